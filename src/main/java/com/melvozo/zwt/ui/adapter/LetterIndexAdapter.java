/*
 * Backs a sticky-header list from one List<T>. Subclasses give each item's name and sort letter;
 * rows show the name, and adjacent rows with the same header id share one header showing the
 * letter. getPositionForSection finds where a letter's group starts, and updateList swaps in a
 * whole new list.
 */
package com.melvozo.zwt.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvozo.zwt.R;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * 按拼音首字母分组、显示悬停标题的列表（地区、高中）
 */
public abstract class LetterIndexAdapter<T> extends BaseAdapter implements StickyListHeadersAdapter {
    /**
     * The list is held by reference; updateList replaces it and refreshes the view.
     */
    private List<T> list;

    public LetterIndexAdapter(List<T> list) {
        this.list = list;
    }

    protected abstract String nameOf(T item);

    protected abstract String letterOf(T item);

    public void updateList(List<T> list) {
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
            // A row is inflated only when no recycled view is given.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.index_name)).setText(nameOf(list.get(position)));
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_header, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.index_letter)).setText(letterOf(list.get(position)));
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the first char of the sort letter as given, e.g. "B" gives 66, so items
        // form one group only when same-letter items sit next to each other.
        return letterOf(list.get(position)).charAt(0);
    }

    /**
     * 首字母为section的第一项的位置，没有时返回-1
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            // The letter is upper-cased before the comparison, so section 'B' (66) matches letters
            // starting with b or B. The scan is linear and returns the first match.
            if (letterOf(list.get(i)).toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
