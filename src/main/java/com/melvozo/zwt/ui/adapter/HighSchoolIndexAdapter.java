package com.melvozo.zwt.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvozo.zwt.R;
import com.melvozo.zwt.ui.entity.HighSchool;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * 高中列表，按拼音首字母分组显示悬停标题
 */
public class HighSchoolIndexAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private List<HighSchool> list;

    public HighSchoolIndexAdapter(List<HighSchool> list) {
        this.list = list;
    }

    public void updateList(List<HighSchool> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.index_name)).setText(list.get(position).getSchool_name());
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_header, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.index_letter)).setText(list.get(position).getSortLetter());
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        return list.get(position).getSortLetter().charAt(0);
    }

    /**
     * 首字母为section的第一项的位置，没有时返回-1
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            if (list.get(i).getSortLetter().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
