/*
 * Shows one major of a school: a header row built from the major detail LiveData, followed by a
 * paged list of resembling majors. init reads majorId from the arguments written by create,
 * requests the recruit detail behind a progress dialog, and then autoRefresh drives reqData for
 * the resembling list. The list observer dismisses the dialog and refreshes the rows. The detail
 * observer only rebinds position 0. Tapping a body row makes that major the current one and
 * reloads both the detail and page 1, so the screen walks from major to major.
 */
package com.melvozo.zwt.ui.fragment.school;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.TextView;

import com.melvozo.student.common.basics.BaseRefreshFragment;
import com.melvozo.student.common.module.bean.MajorResemble;
import com.melvozo.student.common.module.bean.MajorScore;
import com.melvozo.student.common.module.bean.SchoolMajor;
import com.melvozo.student.common.module.bean.SchoolMajorDetail;
import com.melvozo.student.common.utils.SpanUtils;
import com.melvozo.student.common.view.abslist.adapter.AbsAdapter;
import com.melvozo.student.common.view.recycler.ViewHolder;
import com.melvozo.student.common.view.recycler.adapter.MultiItemAdapter;
import com.melvozo.student.common.view.recycler.adapter.QuickAdapter;
import com.melvozo.zwt.R;
import com.melvozo.zwt.develop.control.SchoolMajorControl;
import com.melvozo.zwt.develop.helper.ServiceHelper;
import com.melvozo.zwt.ui.activity.PersonalityTestEnterActivity;
import com.melvozo.zwt.ui.activity.PersonalityTestResultActivity;
import com.melvozo.zwt.widget.DialogUtils;

public class SchoolMajorDetailFragment extends BaseRefreshFragment<MajorResemble> {

    private DialogUtils dialog;
    /**
     * The header takes adapter position 0, so data index = adapter position - HEADER_COUNT; for
     * example, tapping position 3 reads data item 2.
     */
    private final int HEADER_COUNT = 1;
    private SchoolMajorControl schoolMajorControl;
    private String majorId;

    /**
     * The id is stored as a string, so 42 becomes "42", and init reads it back under the same
     * "majorId" key.
     */
    public static Bundle create(int majorId) {
        Bundle args = new Bundle();
        args.putString("majorId", String.valueOf(majorId));
        return args;
    }

    @Override
    public void init(@Nullable Bundle state) {
        setTitle(R.string.title_school_major_detail);
        schoolMajorControl = ViewModelProviders.of(this).get(SchoolMajorControl.class);

        majorId = getArguments() != null ? getArguments().getString("majorId") : "";
        // With no id, init returns before the dialog, the observers, the click listener or
        // autoRefresh are set up, so the screen stays empty and never requests anything.
        if (TextUtils.isEmpty(majorId)) return;
        dialog = new DialogUtils(getContext());
        schoolMajorControl.getMajorRecruitDetail(majorId);
        dialog.show();

        schoolMajorControl.getMajorListLiveData().observe(this, apiModel -> {
            // The dialog is dismissed on every emission, including null, so a failed load still
            // clears it.
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
            if (apiModel != null) refreshData(apiModel.getData());
        });

        getAdapter().setItemClickListener((parent, itemView, position) -> {
            // Position 0 is the header and does not navigate.
            if (position == 0) return;
            majorId = String.valueOf(getAdapter().getItem(position - HEADER_COUNT).getId());
            dialog.show();
            schoolMajorControl.getMajorRecruitDetail(majorId);
            // Page 1 reloads the resembling list for the newly chosen majorId; the recruit detail
            // request above refreshes the header through the detail observer.
            reqData(1);
        });

        schoolMajorControl.getMajorDetailLiveData().observe(this, schoolMajor -> {
            // Only the header row is redrawn, because the body rows come from the list LiveData.
            if (schoolMajor != null) getAdapter().notifyItemChanged(0);
        });
        autoRefresh();
    }

    @Override
    public void reqData(int pageNum) {
        schoolMajorControl.reqResembleMajorList(majorId, pageNum);
    }

    @Override
    public QuickAdapter<MajorResemble> initAdapter() {
        // Two view types: HEADER for position 0 and BODY for every other position.
        return new MultiItemAdapter<MajorResemble>() {
            private final int HEADER = 0;
            private final int BODY = 1;

            {
                addItemType(HEADER, R.layout.header_school_major);
                addItemType(BODY, R.layout.item_text_arrow);
            }

            @Override
            protected void convert(ViewHolder holder, int position, MajorResemble item) {
                switch (getItemViewType(position)) {
                    case HEADER:
                        initHeader(holder);
                        break;
                    case BODY:
                        // The position is shifted by HEADER_COUNT because data item 0 sits at
                        // adapter position 1.
                        holder.setText(R.id.text1, getItem(position - HEADER_COUNT).getMajor_name());
                        ((TextView) holder.getView(R.id.text1)).setMaxLines(1);
                        break;
                }
            }

            @Override
            public int getItemCount() {
                // Adding HEADER_COUNT keeps the header row present even when the resembling list
                // is empty.
                return super.getItemCount() + HEADER_COUNT;
            }

            @Override
            public int getItemViewType(int position) {
                return position == 0 ? HEADER : BODY;
            }
        };
    }

    /**
     * Reads the current detail at bind time. If it or its cmr part is null, the method returns and
     * leaves the header's views as they were last bound.
     */
    private void initHeader(ViewHolder holder) {
        SchoolMajor schoolMajor = schoolMajorControl.getMajorDetailLiveData().getValue();
        if (schoolMajor == null) return;
        SchoolMajorDetail detail = schoolMajor.getCmr();
        if (detail == null) return;

        // The follow button is set only for a positive id. The click reads the collection state
        // from the LiveData at click time, and the callback writes the new state back, so repeated
        // taps alternate.
        if (detail.getId() > 0) {
            setRightImage(detail.getCollection_state() == 1 ? R.mipmap.icon_btn_yxxq_follow_s : R.mipmap.icon_btn_yxxq_follow);
            setRightClickListener(view -> ServiceHelper.collection(SchoolMajorDetailFragment.this, majorId, "4", schoolMajorControl.getMajorDetailLiveData().getValue().getCmr().getCollection_state() == 1, selected -> {
                setRightImage(selected ? R.mipmap.icon_btn_yxxq_follow_s : R.mipmap.icon_btn_yxxq_follow);
                schoolMajorControl.getMajorDetailLiveData().getValue().getCmr().setCollection_state(selected ? 1 : 0);
            }));
        }
        holder.setText(R.id.text8, detail.getMajor_name());
        holder.setText(R.id.text7, detail.getSchool_name());
        // A major_type of 1 picks the ben_ke string; any other value picks zhuan_ke.
        holder.setText(R.id.text6, String.format(getString(R.string.hint_school_major_hierarchy), getString(detail.getMajor_type() == 1 ? R.string.ben_ke : R.string.zhuan_ke)));
        holder.setText(R.id.text3, String.format(getString(R.string.hint_school_major_frist_class), detail.getPsubject_name()));
        holder.setText(R.id.text5, String.format(getString(R.string.hint_school_major_recruit), detail.getRecruit_num()));
        // Only match_state 0, 1 and 2 set text4 and the match icon; any other value leaves
        // whatever was bound before.
        switch (detail.getMatch_state()) {
            case 0:
                holder.setText(R.id.text4, SpanUtils.from(String.format(getString(R.string.hint_school_major_second_class), "点我测试")).setColor(R.color.red, 7).build());
                holder.setImageResource(R.id.iv_is_match, R.mipmap.pre_edu_to_test);
                break;
            case 1:
                holder.setText(R.id.text4, SpanUtils.from(String.format(getString(R.string.hint_school_major_second_class), "非常合适")).setColor(R.color.blue, 7).build());
                holder.setImageResource(R.id.iv_is_match, R.mipmap.pre_edu_suitable);
                break;
            case 2:
                holder.setText(R.id.text4, SpanUtils.from(String.format(getString(R.string.hint_school_major_second_class), "无明显特征")).setColor(R.color.light_gray, 7).build());
                holder.setImageResource(R.id.iv_is_match, R.mipmap.pre_edu_general);
                break;
        }

        holder.setOnClickListener(R.id.text4, view -> {
            // The listener uses the detail captured at this bind. State 0 opens the test entry;
            // states 1 and 2 open the result screen with major_type as a string and nature_code.
            // Other states do nothing.
            switch (detail.getMatch_state()) {
                case 0:
                    PersonalityTestEnterActivity.start(getActivity(), null);
                    break;
                case 1:
                case 2:
                    Intent intent = new Intent();
                    intent.putExtra("kemu_type", detail.getMajor_type() + "");
                    intent.putExtra("answer_string", detail.getNature_code());
                    PersonalityTestResultActivity.start(getActivity(), intent);
                    break;
            }
        });

        ViewStub viewStub = holder.getView(R.id.viewStub);
        viewStub.setLayoutResource(R.layout.header_school_major_score);
        // A ViewStub inflates only once and then leaves its parent, so later rebinds skip this
        // block; the score list takes the scores of every bind, as the major may have changed.
        if (viewStub.getParent() != null) {
            View enrollScore = viewStub.inflate();
            ListView listView = enrollScore.findViewById(R.id.listView);
            listView.setDivider(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.colorDesc)));
            listView.setDividerHeight(2);
            enrollScore.findViewById(R.id.emptyView).setVisibility(View.GONE);
        }
        ((ListView) holder.getView(R.id.listView)).setAdapter(new AbsAdapter<MajorScore>(getContext(), R.layout.item_school_major_score_list, detail.getMajor_scores()) {
            @Override
            protected void bindView(View view, int pos, MajorScore item) {
                //数据为空，占位一层
                if (item.getYear() == 0) return;

                setText(view, R.id.text1, String.format(getString(R.string.hint_year), item.getYear()));
                // A score of 0 is shown as "-" rather than as a number.
                setText(view, R.id.text2, item.getAvg_score() == 0 ? "-" : String.valueOf(item.getAvg_score()));
                setText(view, R.id.text3, item.getMax_score() == 0 ? "-" : String.valueOf(item.getMax_score()));
                setText(view, R.id.text4, item.getMin_score() == 0 ? "-" : String.valueOf(item.getMin_score()));
            }

            @Override
            public int getCount() {
                // An empty list gets one blank MajorScore, so the count becomes 1; that row has
                // year 0, and bindView leaves it unfilled.
                if (getData().size() == 0)
                    getData().add(new MajorScore());
                return super.getCount();
            }
        });
        holder.setText(R.id.tag_text1, R.string.hint_school_major_desc);
        String noMsg = getString(R.string.hint_not_data);
        // An empty remark, or one equal to the no-data text, shows the no-data text.
        holder.setText(R.id.text1, (TextUtils.isEmpty(detail.getRemark()) || noMsg.equals(detail.getRemark())) ? noMsg : detail.getRemark());
        holder.setGravity(R.id.text1, Gravity.TOP | Gravity.START);
        ((TextView) holder.getView(R.id.text1)).setMaxLines(Integer.MAX_VALUE);
    }
}
