/*
 * Fills a list of schools for ZhuanYeIndexActivity, one inflated row per School, reusing rows
 * through a tagged ViewHolder. Each bind sets the logo, names and remark, rebuilds the tag chips,
 * and styles the follow button from the school's is_att flag. Follow taps send a logged-out user
 * to LoginActivity. Otherwise the school and its button are stored on the activity before
 * showGzDialog is called, so the dialog acts on that pair. A tap on the row opens the school
 * detail screen.
 */
package com.melvozo.zwt.develop.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvozo.student.common.navigation.NavAttr;
import com.melvozo.student.common.utils.GlideUtils;
import com.melvozo.student.common.utils.NavigationUtils;
import com.melvozo.student.common.utils.UserCache;
import com.melvozo.zwt.R;
import com.melvozo.zwt.ui.activity.LoginActivity;
import com.melvozo.zwt.ui.activity.ZhuanYeIndexActivity;
import com.melvozo.zwt.ui.entity.School;
import com.melvozo.zwt.ui.fragment.school.SchoolDetailFragment;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class ZhuanYeAboutAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ZhuanYeIndexActivity context;

    private Resources resources;
    /**
     * Held as passed in; getCount and getView read it on each call, so changes show once the list
     * is told to refresh.
     */
    List<School> mDatas;

    public ZhuanYeAboutAdapter(ZhuanYeIndexActivity context, List<School> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(context);
        resources = context.getResources();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id follows the slot, not the School in it.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        final School item = mDatas.get(i);
        // A row is inflated and its holder stored as the tag only when no recycled view is
        // offered; otherwise the holder tagged earlier is reused.
        if (view == null) {
            view = View.inflate(context, R.layout.layout_zhuanye_school_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        GlideUtils.getInstance().loadImage(holder.schoolListPortrait, item.getLogoRealPath());
        holder.schoolArea.setText(item.getProvince_name());
        holder.schoolName.setText(item.getSchool_name());
        holder.schoolListFlagSubject.setText(item.getRemark());
        buildTag(item, holder);
        // Replaced on every bind so that a recycled row never acts on the School it showed before.
        holder.btnSchoolGz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserCache.getInstance().isLogin()) {
                    LoginActivity.start(context, null);
                } else {
                    context.school = item;
                    context.gzBtn = holder.btnSchoolGz;
                    context.showGzDialog();

                }
            }
        });
        // Both branches set the enabled state, text and background, so a recycled row never keeps
        // another school's look.
        if (item.isIs_att()) {
            holder.btnSchoolGz.setEnabled(false);
            holder.btnSchoolGz.setText(R.string.txt_ygz);
            holder.btnSchoolGz.setBackgroundResource(R.drawable.guan_zhu_gray_rectangle);
        } else {
            holder.btnSchoolGz.setEnabled(true);
            holder.btnSchoolGz.setText(R.string.txt_gz);
            holder.btnSchoolGz.setBackgroundResource(R.drawable.btn_green_gz_selector);
        }
        holder.schoolListParent.setOnClickListener(v -> {
            // Copies school_id into id because the detail arguments are built from id and bat.
            item.setId(item.getSchool_id());
            NavigationUtils.toNavigation(context, new NavAttr.Builder()
                    .graphRes(R.navigation.nav_school)
                    .navId(R.id.nav_school_index)
                    .params(SchoolDetailFragment.create(item.getId(),item.getBat()))
                    .build());
        });
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.school_list_portrait)
        ImageView schoolListPortrait;
        @BindView(R.id.btn_school_gz)
        Button btnSchoolGz;
        @BindView(R.id.school_name)
        TextView schoolName;
        @BindView(R.id.school_area)
        TextView schoolArea;
        @BindView(R.id.school_list_flag_subject)
        TextView schoolListFlagSubject;
        @BindView(R.id.school_list_tag)
        FlowLayout schoolListTag;
        @BindView(R.id.school_list_parent)
        LinearLayout schoolListParent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * 为标签页面填充内容
     */
    private void buildTag(School school, ViewHolder holder) {
        String tag = school.getTag();
        // Old chips are cleared first since the FlowLayout may come from a recycled row.
        holder.schoolListTag.removeAllViews();
        if (!TextUtils.isEmpty(tag)) {

            // Full-width comma, full-width semicolon, ASCII semicolon and space all become commas,
            // so "a；b c" splits into a, b, c; adjacent separators yield empty chips, while
            // trailing ones are dropped by split.
            tag = tag.replaceAll("，", ",");
            tag = tag.replaceAll("；", ",");
            tag = tag.replaceAll(";", ",");
            tag = tag.replaceAll(" ", ",");
            String[] strings = tag.split(",");
            for (int x = 0; x < strings.length; x++) {
                String name = strings[x];
                LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.tag, holder.schoolListTag, false);
                TextView nameView = linearLayout.findViewById(R.id.tv_name);
                nameView.setText(name);
                // Each chip goes in at index 0, so chips show in reverse order: a, b, c appear as
                // c, b, a.
                holder.schoolListTag.addView(linearLayout, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            }

        }
    }

}
