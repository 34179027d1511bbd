/*
 * Shows a two-level list of majors read from a bundled JSON asset. A radio group chooses which of
 * two files to load, and only one group is open at a time. initData sets up the header, installs
 * the list and radio listeners, then loads the data. Each radio change reloads the list with a
 * fresh adapter. The header's right button opens search and its left button closes the screen.
 */
package com.melvozo.zwt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvozo.zwt.R;
import com.melvozo.zwt.com.FastOk;
import com.melvozo.zwt.develop.helper.AssetJsonHelper;
import com.melvozo.zwt.ui.adapter.QueryZhuanYeAdapter;
import com.melvozo.zwt.ui.adapter.ZhuanYelListAdapter;
import com.melvozo.zwt.ui.basics.BaseActivity;
import com.melvozo.zwt.ui.entity.GetMajor;
import com.melvozo.zwt.ui.entity.Professional;

import java.util.ArrayList;
import java.util.List;

public class QueryZhuanYeOtherActivity extends BaseActivity {
    QueryZhuanYeOtherActivity context;
    @BindView(R.id.emptyLayout)
    View emptyLayout;
    @BindView(R.id.zhuanye_radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.headbar_title)
    TextView titleView;
    @BindView(R.id.headbar_right_btn)
    ImageView imageView;
    @BindView(R.id.headbar_right_container)
    LinearLayout linearLayout;
    @BindView(R.id.listview)
    ExpandableListView expandableListView;
    ZhuanYelListAdapter adpter;
    List<Professional> list = new ArrayList<>();
    public List<GetMajor> infos = new ArrayList<>();
    /**
     * Static, so it is shared across instances. The group listeners write true or false into it by
     * group position.
     */
    public static boolean[] groupOpen;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_queryzhuanye_other);
        ButterKnife.bind(this);
        initData();
    }

    private void initListView() {
        expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                groupOpen[groupPosition] = false;
            }
        });
        // When one group opens, every other group is collapsed, so at most one group is open at
        // once.
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
                // The loop is bounded by infos.size(), the groups of the list shown.
                for (int i = 0; i < infos.size(); i++) {
                    if (groupPosition != i) {
                        expandableListView.collapseGroup(i);

                    }
                }
                groupOpen[groupPosition] = true;
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                getMajorData();
            }
        });
    }

    public void initData() {
        titleView.setText("专业库");
        imageView.setImageDrawable(getResources().getDrawable(R.mipmap.btn_search_q));
        linearLayout.setVisibility(View.VISIBLE);
        // context must be set before getMajorData, which uses it to read the asset and build the
        // adapter.
        context = this;
        // Listeners go in before the first load, so the group expanded by getMajorData is handled
        // like any other expansion.
        initListView();
        getMajorData();
    }

    @OnClick({R.id.headbar_right_container, R.id.headbar_left_btn_container})
    public void modeSwitch(View v) {
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                onFinish();
                break;
            case R.id.headbar_right_container:
                Intent intent = new Intent(context, SearchActivity.class);
                intent.putExtra("show_type", 1);
                startActivity(intent);
                break;
        }
    }

    private void getMajorData() {
        // Only the zhuanye_benke button selects "major_benke". Any other choice, including no
        // button checked, loads "major_zhuanke".
        String fileName = radioGroup.getCheckedRadioButtonId() == R.id.zhuanye_benke ? "major_benke" : "major_zhuanke";
        String json = AssetJsonHelper.getJson(fileName, context);
        List<GetMajor> groups = FastOk.getList(json, GetMajor.class);

        // On a null or empty result, the previous adapter and infos stay in place, so the list
        // keeps showing the last data loaded.
        if (groups != null && groups.size() > 0) {
            infos = groups;
            QueryZhuanYeAdapter adapter = new QueryZhuanYeAdapter(context, groups);
            expandableListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // Opening group 0 after each load leaves the first group expanded by default, and the
            // expand listener collapses the rest.
            expandableListView.expandGroup(0);
        }
    }
}
