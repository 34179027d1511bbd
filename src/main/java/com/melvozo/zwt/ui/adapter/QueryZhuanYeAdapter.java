/*
 * Backs an expandable list whose groups are GetMajor entries and whose children are each group's
 * childs. A tapped child starts QueryZhuanyeNewActivity with that GetMajor under the GetMajor.TAG
 * extra. The constructor hands the group list to the host activity and sizes the static groupOpen
 * array to it. getGroupView reads that array rather than its isExpanded argument to pick the up or
 * down arrow, so groupOpen must be updated before the list redraws.
 */
package com.melvozo.zwt.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvozo.zwt.R;
import com.melvozo.zwt.ui.activity.QueryZhuanYeOtherActivity;
import com.melvozo.zwt.ui.activity.QueryZhuanyeNewActivity;
import com.melvozo.zwt.ui.entity.GetMajor;

import java.util.List;

/**
 * The offline major library: a group per discipline (门类), a child per major category (专业类).
 * A tapped category opens its majors. The screen's groups and the open state of each group are
 * kept in QueryZhuanYeOtherActivity.infos and groupOpen, which its expand and collapse listeners
 * use to keep one group open.
 */
public class QueryZhuanYeAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<GetMajor> groups;

    /**
     * context must be a QueryZhuanYeOtherActivity: the constructor casts it to set that activity's
     * infos, and any other Context throws ClassCastException there.
     */
    public QueryZhuanYeAdapter(Context context, List<GetMajor> groups) {
        this.context = context;
        this.groups = groups;
        ((QueryZhuanYeOtherActivity) context).infos = groups;
        // A new all-false array per adapter, one slot per group, so every group starts with the
        // down arrow; with 3 groups, index 2 is the last valid position.
        QueryZhuanYeOtherActivity.groupOpen = new boolean[groups.size()];
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose childs is null shows no children instead of failing.
        List<GetMajor> childs = groups.get(groupPosition).getChilds();
        return childs == null ? 0 : childs.size();
    }

    @Override
    public GetMajor getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public GetMajor getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getChilds().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so an id carries no identity across
        // data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflated only when no recycled row is given; a recycled row still gets its text and
        // arrow rewritten on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_query_zhuanye_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.text1)).setText(getGroup(groupPosition).getName());
        ((ImageView) convertView.findViewById(R.id.image1)).setImageResource(
                QueryZhuanYeOtherActivity.groupOpen[groupPosition] ? R.mipmap.up : R.mipmap.down);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_query_zhuanye_child, parent, false);
        }
        // Final so the listener can capture it; the listener is replaced on each bind, so a
        // recycled row opens the major it now shows.
        final GetMajor major = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.text1)).setText(major.getName());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QueryZhuanyeNewActivity.class);
                intent.putExtra(GetMajor.TAG, major);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
