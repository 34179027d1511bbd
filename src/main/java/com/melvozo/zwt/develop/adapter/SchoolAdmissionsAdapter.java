/*
 * Builds a school page list with two sections: one shows the score lines of a chosen admission
 * batch, and the other shows that batch's recruited majors. Two SchoolControl queries run here:
 * one returns major groups per batch and the other returns score lines per batch. Each query
 * merges its result into the same SparseArray of Admission, keyed by batch number, and publishes
 * it through admissionLiveData. The observer on that LiveData refills the batch popup and shows
 * the batch that matches the constructor's batch. That in turn fills the major popup with a
 * synthetic all-majors entry followed by each group. Nothing is drawn until convert has captured
 * the section header views.
 */
package com.melvozo.zwt.develop.adapter;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melvozo.student.common.Config;
import com.melvozo.student.common.module.bean.Admission;
import com.melvozo.student.common.module.bean.MajorBat;
import com.melvozo.student.common.module.bean.MajorChild;
import com.melvozo.student.common.module.bean.MajorParent;
import com.melvozo.student.common.module.bean.ScoreBat;
import com.melvozo.student.common.module.bean.ScoreLine;
import com.melvozo.student.common.module.bean.User;
import com.melvozo.student.common.navigation.NavAttr;
import com.melvozo.student.common.utils.BindingUtils;
import com.melvozo.student.common.utils.NavigationUtils;
import com.melvozo.student.common.utils.UserCache;
import com.melvozo.student.common.view.abslist.adapter.AbsAdapter;
import com.melvozo.student.common.view.abslist.bean.ExpandableEntity;
import com.melvozo.student.common.view.popup.ListPopupWindow;
import com.melvozo.student.common.view.recycler.ViewHolder;
import com.melvozo.student.common.view.recycler.adapter.NestingAdapter;
import com.melvozo.zwt.R;
import com.melvozo.zwt.develop.control.SchoolControl;
import com.melvozo.zwt.develop.type.BenZhuanBatchType;
import com.melvozo.zwt.ui.fragment.school.SchoolMajorDetailFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SchoolAdmissionsAdapter extends NestingAdapter {

    /**
     * 分数段
     */
    private final int SCORE=0x0000;
    /**
     * View type ids for the two sections; the constructor registers each one with its layout.
     */
    private final int MAJOR=0x0001;
    private final Fragment fragment;
    /**
     * Label of the synthetic all-majors popup entry; refreshMajorBySelect recognises that entry by
     * comparing its parent name to this string.
     */
    private final String ALL_MAJOR;
    /**
     * Captured in convert: text1 shows the chosen batch name and opens the batch popup; text2
     * shows the chosen major group and opens the major popup.
     */
    private TextView text1,text2;
    /**
     * Expand/collapse toggle for the major list; checked means the list is collapsed to five rows.
     */
    private CheckedTextView text3;
    private AbsAdapter<MajorChild> majorAdapter;
    private ListPopupWindow<ExpandableEntity<MajorParent, MajorChild>> majorWindow;
    private ListPopupWindow<Admission> scoreWindow;
    /**
     * Batch number to Admission; each query reads the current map and appends to it, so whichever
     * query finishes second adds to what the first one stored.
     */
    private MutableLiveData<SparseArray<Admission>> admissionLiveData;
    private AbsAdapter<ScoreLine>scoreAdapter;
    /**招生批次**/
    private int batch;
    /**
     * Header that shows the year of the first listed major, followed by the enrollment-plan
     * suffix.
     */
    private TextView text4;

    /**
     * Source list for the expand/collapse toggle: refreshScore fills it with every major of the
     * batch, and refreshMajorBySelect fills it with the chosen group's majors.
     */
    private List<MajorChild> allMajorList;
    public SchoolAdmissionsAdapter(Fragment fragment, String schoolId,int batch){
        admissionLiveData=new MutableLiveData<>();
        allMajorList=new ArrayList<>(40);
        this.batch=batch;
        this.fragment=fragment;
        ALL_MAJOR=fragment.getString(R.string.hint_all_major);
        // Scoped to the activity, so this SchoolControl instance is shared with other fragments of
        // the same activity.
        SchoolControl schoolControl= ViewModelProviders.of(fragment.getActivity()).get(SchoolControl.class);
        addItemType(SCORE,R.layout.item_school_score);
        addItemType(MAJOR,R.layout.item_school_major);
        majorAdapter=new AbsAdapter<MajorChild>(fragment.getContext(),R.layout.item_school_major_list) {
            @Override
            protected void bindView(View convertView, int position, MajorChild model) {
                // A recruit count of zero or less is shown as "-".
                setText(convertView,R.id.text1,model.getRecruit_num()>0? String.valueOf(model.getRecruit_num()):"-");
                setText(convertView,R.id.text2,model.getMajor_name());
            }
        };
        scoreAdapter=new AbsAdapter<ScoreLine>(fragment.getContext(),R.layout.item_school_score_line) {
            @Override
            protected void bindView(View convertView, int position, ScoreLine model) {
                convertView.setBackgroundResource(android.R.color.white);
                // A zero in any score column is shown as "-"; for example, a year without a
                // minimum score shows "-" in that column.
                setText(convertView,R.id.text1,model.getYear()==0?"-":String.valueOf(model.getYear()));
                setText(convertView,R.id.text2,model.getScore_avg()==0?"-":String.valueOf(model.getScore_avg()));
                setText(convertView,R.id.text3,model.getScore_top()==0?"-":String.valueOf(model.getScore_top()));
                setText(convertView,R.id.text4,model.getScove_min()==0?"-":String.valueOf(model.getScove_min()));
                setText(convertView,R.id.text5,model.getControlline()==0?"-":String.valueOf(model.getControlline()));
            }
        };
        admissionLiveData.observe(fragment, sparseArray -> {
            // Returns until convert has bound both the score and major headers; a map published
            // before that is not displayed by this emission.
            if(text1==null||text2==null){
                return;
            }
            if(sparseArray==null||sparseArray.size()<=0){
                text1.setText(fragment.getString(R.string.hint_not_data));
            }else{
                handleData();
            }
        });

        /**查询学校各批次的专业列表**/
        schoolControl.getSchoolRecruitMajor(schoolId).observe(fragment, majorBats -> {
            // A null result leaves the existing map untouched.
            if(majorBats==null){return;}
            // Starts from the map already published, so batches that the score query has added are
            // kept.
            SparseArray<Admission> admissions=loadAdmissions();
            for(MajorBat bat:majorBats){
                List<MajorParent> groups=bat.getData();
                // A batch without major groups gets no entry from this query.
                if(groups==null||groups.size()==0){continue;}
                // Reuses an Admission that the score query may already have created for this
                // batch, so its score lines survive.
                Admission admission=loadAdmission(admissions,bat.getBat());
                admission.setBatch(bat.getBat());
                admission.setBatchName(bat.getName());
                for(MajorParent model:groups){
                    admission.addExpandableEntity(new ExpandableEntity<>(model,model.getChildrens()));
                }
                // For an existing key, append falls back to put and stores the same object again;
                // keys stay in ascending order.
                admissions.append(bat.getBat(),admission);
            }
            // Publishing the same array instance still notifies the observer, which then rebuilds
            // both popups.
            admissionLiveData.setValue(admissions);
        });
        /**查询学校各批次的分数线**/
        schoolControl.getSchoolScore(schoolId).observe(fragment, scoreBats -> {
            if(scoreBats==null){return;}
            SparseArray<Admission> admissions=loadAdmissions();
            for(ScoreBat bat:scoreBats){
                List<ScoreLine> scoreLines=bat.getData();
                // Batches with no score lines are skipped and keep any score lines they already
                // had.
                if(scoreLines==null||scoreLines.size()==0){continue;}
                Admission admission=loadAdmission(admissions,bat.getBat());
                admission.setBatch(bat.getBat());
                admission.setBatchName(bat.getName());
                admission.setScoreLineList(scoreLines);
                admissions.append(admission.getBatch(),admission);
            }
            admissionLiveData.setValue(admissions);
        });

    }
    /**
     * Copies the map values into the batch popup in key order and finds the index whose key equals
     * batch. If no key matches, it defaults to 0, which is the lowest batch. For example, keys 1,
     * 2, 3 with batch 2 give select = 1.
     */
    private void handleData(){
        int select=0;
        if(admissionLiveData==null){return;}
        SparseArray<Admission> array=admissionLiveData.getValue();
        if(array==null||array.size()<=0){return;}
        List<Admission>  dataList=new ArrayList<>(array.size());
        for(int i=0;i<array.size();i++){
            if(batch==array.keyAt(i)){
                select=i;
            }
            dataList.add(array.valueAt(i));
        }
        // Creates the popup on first use before it is cleared.
        checkedScoreWindow();
        scoreWindow.clear();
        scoreWindow.addAll(dataList);
        // The index from the loop is valid because the popup keeps the order in which addAll
        // received the items.
        refreshScore(scoreWindow.getItem(select));
    }
    /**
     * Score rows are replaced by this batch's score lines; a batch without score lines empties
     * the table.
     */
    private void refreshScore(Admission admission){
        // The header name comes from the batch number through BenZhuanBatchType, not from the
        // batch name stored by the queries.
        text1.setText(BenZhuanBatchType.getNameByBat(admission.getBatch()));
        if(admission.getScoreLineList()!=null&&admission.getScoreLineList().size()>0) {
            scoreAdapter.clear();
            scoreAdapter.addCollection(admission.getScoreLineList());
            scoreAdapter.notifyDataSetChanged();
        }else{
            scoreAdapter.clear();
            scoreAdapter.notifyDataSetChanged();
        }

        // The major popup is rebuilt only when the batch has major groups.
        if(admission.getMajorBatList().size()>0) {
            checkedMajorWindow();
            majorWindow.clear();
            // The synthetic first entry holds every group's majors joined together; for example,
            // groups of 3 and 4 majors give 7.
            ExpandableEntity<MajorParent, MajorChild> all = new ExpandableEntity<>();
            MajorParent allParent = new MajorParent();
            allParent.setName(ALL_MAJOR);
            all.setParent(allParent);
            allMajorList.clear();
            for (ExpandableEntity<MajorParent,MajorChild> group:admission.getMajorBatList()){
                allMajorList.addAll(group.getChild());
            }
            all.setChild(allMajorList);
            majorWindow.add(all);
            majorWindow.addAll(admission.getMajorBatList());
            // After a batch change, the major section starts on the all-majors entry.
            refreshMajor(all);
        }else{
            majorAdapter.clear();
            majorAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Sorts the group's own child list in place using MajorChild's natural order. If there are
     * more than five majors, it shows the first five and a checked toggle; for example, 8 majors
     * give 5 rows and an "open all" toggle. text2 shows the group name, or the no-data hint when
     * no rows were added.
     */
    private void refreshMajor(ExpandableEntity<MajorParent, MajorChild> model){
        // Returns until the major section has been bound in convert.
        if(text3==null||text2==null)return;
        if(text4!=null&&!model.getChild().isEmpty()) {
            text4.setText(model.getChild().get(0).getYear() + "年招生计划");
        }
        majorAdapter.clear();
        List<MajorChild> majorChildList=model.getChild();
        if(majorChildList.size()>0) {
            Collections.sort(majorChildList);
        }
        // With five or fewer majors, the toggle is hidden and every row is shown.
        if(majorChildList.size()>5){
            text3.setVisibility(View.VISIBLE);
            text3.setChecked(true);
            text3.setText(R.string.open_all);
            majorAdapter.addCollection(majorChildList.subList(0,5));
        }else{
            text3.setVisibility(View.GONE);
            majorAdapter.addCollection(majorChildList);
        }

        text2.setText(majorAdapter.getCount()==0?fragment.getString(R.string.hint_not_data):model.getParent().getName());
        majorAdapter.notifyDataSetChanged();
    }
    /**
     * Reloads allMajorList for the toggle to match the chosen popup entry, then redraws the list
     * through refreshMajor.
     */
    private void refreshMajorBySelect(ExpandableEntity<MajorParent, MajorChild> model) {
        allMajorList.clear();
        // Any group whose name equals the all-majors label is treated as the synthetic entry.
        if(model.getParent().getName().equals(ALL_MAJOR)){
            List<ExpandableEntity<MajorParent,MajorChild>> allMajors=majorWindow.getData();
            for(ExpandableEntity<MajorParent, MajorChild> allModel:allMajors){
                allMajorList.addAll(allModel.getChild());
            }
        }else{
            allMajorList.addAll(model.getChild());
            // In the order refreshMajor sorts the group's own list into, so the toggle shows the
            // same majors first.
            Collections.sort(allMajorList);
        }
        refreshMajor(model);
    }

    @Override
    protected void convert(ViewHolder holder, int position) {
        // Each bind stores the header views into fields, which the data path and popups then write
        // to. Each ListView's setup runs only while it has no adapter, so later binds of the same
        // view skip it.
        switch (getItemViewType(position)){
            case SCORE:
                holder.setText(R.id.tag_text1,R.string.hint_school_score);
                User user= UserCache.getInstance().getUser();
                // Without a cached user, the default province and a fixed subject label are shown.
                if(user==null){
                    holder.setText(R.id.text1,Config.DEFAULT_PROVINCE.getArea_name()+":理科");
                }else{
                    holder.setText(R.id.text1,user.getProvince_name()+":"+user.getSubject());
                }
                text1= holder.getView(R.id.text2);
                text1.setOnClickListener(view1 -> {
                    checkedScoreWindow();
                    // Flips the arrow icon before showing: down if the popup is already showing,
                    // otherwise up. The dismiss listener resets it to down.
                    if(scoreWindow.isShowing()){
                        BindingUtils.setTextDrawable(text1,R.mipmap.down);
                    }else{
                        BindingUtils.setTextDrawable(text1,R.mipmap.up);
                    }
                    // Makes the popup as wide as the header it drops from.
                    scoreWindow.setWidth(text1.getWidth());
                    scoreWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
                    scoreWindow.showAsDropDown(text1);
                });

                ListView listView=holder.getView(R.id.listView);
                if(listView.getAdapter()==null) {
                    listView.setAdapter(scoreAdapter);
                    listView.setEmptyView(holder.getView(R.id.empty_text1));
                    listView.setDividerHeight(0);
                    listView.setBackgroundResource(R.color.colorDivider);
                }
                break;
            case MAJOR:
                holder.setText(R.id.tag_text1,R.string.hint_school_recruit);
                 text4=holder.getView(R.id.text1);
                 text2=holder.getView(R.id.text2);
                 text2.setOnClickListener(view -> {
                    checkedMajorWindow();
                    if(majorWindow.isShowing()){
                        BindingUtils.setTextDrawable(text2,R.mipmap.down);
                    }else{
                        BindingUtils.setTextDrawable(text2,R.mipmap.up);
                    }
                    majorWindow.setWidth(text2.getWidth());
                    majorWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
                    majorWindow.showAsDropDown(text2);
                });
                text3=holder.getView(R.id.text3);
                text3.setOnClickListener(clickListener);
                ListView majorListView=holder.getView(R.id.listView);
                // Setup is skipped while the fragment has no context.
                if(majorListView.getAdapter()==null&&fragment.getContext()!=null) {
                    majorListView.setAdapter(majorAdapter);
                    majorListView.setDivider(ContextCompat.getDrawable(fragment.getContext(), R.drawable.list_divider_1));
                    majorListView.setEmptyView(holder.getView(R.id.empty_text1));
                    // Row index i refers to majorAdapter's current rows, so the id opened is the
                    // one from the collapsed or expanded list as shown.
                    majorListView.setOnItemClickListener((adapterView, view, i, l) -> {
                        NavigationUtils.toNavigation(fragment.getContext(),new NavAttr.Builder()
                                .graphRes(R.navigation.nav_school)
                                .navId(R.id.nav_school_major)
                                .params(SchoolMajorDetailFragment.create(majorAdapter.getItem(i).getId()))
                                .build());
                    });
                }
                break;
        }
    }
    /**
     * Toggle handler. After toggling, unchecked shows every major in allMajorList with a close
     * label, and checked collapses back to its first five. text3 is made visible only when the
     * list shown has more than five majors.
     */
    private View.OnClickListener clickListener=v->{
        majorAdapter.clear();
        text3.toggle();
        if(!text3.isChecked()){
            text3.setText(R.string.close);
            majorAdapter.addCollection(allMajorList);
        }else{
            text3.setText(R.string.open_all);
            majorAdapter.addCollection(allMajorList.subList(0,5));
        }
        majorAdapter.notifyDataSetChanged();
    };
    /**
     * Creates the major popup on first use; every caller of majorWindow runs this first. Picking
     * an item dismisses the popup, then redraws the list for that group.
     */
    private void checkedMajorWindow(){
        if (majorWindow == null) {
            majorWindow = new ListPopupWindow<>(fragment.getContext());
            majorWindow.setAdapter(new AbsAdapter<ExpandableEntity<MajorParent, MajorChild>>(fragment.getContext(), R.layout.view_text) {
                @Override
                protected void bindView(View convertView, int position, ExpandableEntity<MajorParent, MajorChild> model) {
                    setText(convertView, R.id.text1, model.getParent().getName());
                }
            });
            majorWindow.setOnItemClickListener((adapterView, view, i, l) -> {
                majorWindow.dismiss();
                refreshMajorBySelect(majorWindow.getItem(i));
            });
            // Any dismissal restores the down arrow on text2.
            majorWindow.setOnDismissListener(() -> BindingUtils.setTextDrawable(text2,R.mipmap.down));
            majorWindow.setDivider(ContextCompat.getDrawable(fragment.getContext(), R.color.colorDivider));
            majorWindow.setDividerHeight(2);
        }
    }
    /**
     * Creates the batch popup on first use; picking a batch dismisses it and refreshes both
     * sections for that batch.
     */
    private void checkedScoreWindow(){
        if (scoreWindow == null) {
            scoreWindow = new ListPopupWindow<>(fragment.getContext());
            scoreWindow.setAdapter(new AbsAdapter<Admission>(fragment.getContext(), R.layout.view_text) {
                @Override
                protected void bindView(View convertView, int position, Admission model) {
                    setText(convertView, R.id.text1,BenZhuanBatchType.getNameByBat(model.getBatch()));
                }
            });
            scoreWindow.setOnItemClickListener((adapterView, view, i, l) -> {
                scoreWindow.dismiss();
                refreshScore(scoreWindow.getItem(i));
            });
            scoreWindow.setOnDismissListener(() -> BindingUtils.setTextDrawable(text1,R.mipmap.down));
            scoreWindow.setDivider(ContextCompat.getDrawable(fragment.getContext(), R.color.colorDivider));
            scoreWindow.setDividerHeight(2);
        }
    }

    /**
     * Returns the published map itself, so callers change it in place; a new array with capacity 5
     * is used while nothing has been published.
     */
    private SparseArray<Admission> loadAdmissions() {
        if(admissionLiveData==null){
            admissionLiveData=new MutableLiveData<>();
        }
        return admissionLiveData.getValue()==null?new SparseArray<>(5):admissionLiveData.getValue();
    }
    /**
     * A new Admission is not yet in the array; the caller must append it.
     */
    private Admission loadAdmission(SparseArray<Admission> array,int bat){
        Admission admission=array.get(bat);
        return admission==null?new Admission():admission;
    }
}
