/*
 * Shows one major's details in a header row above a paged list of schools that recruit for it. The
 * major is looked up either by id or by name, type and code taken from the arguments, and
 * SchoolMajorControl publishes it as a StandardMajor. When that arrives, the fragment stores the
 * major's name, subject and type and starts a refresh, which asks the same control for recruiting
 * schools page by page. The school LiveData then closes the loading dialog and feeds the adapter.
 * The header row is rebuilt from the control's current StandardMajor each time it binds, and it
 * also drives the follow button and the personality-test links.
 */
package com.melvozo.zwt.ui.fragment.school.major;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.melvozo.student.common.basics.BaseRefreshFragment;
import com.melvozo.student.common.module.bean.RecruitSchool;
import com.melvozo.student.common.module.bean.StandardMajor;
import com.melvozo.student.common.utils.BindingUtils;
import com.melvozo.student.common.utils.GlideUtils;
import com.melvozo.student.common.utils.NavigationUtils;
import com.melvozo.student.common.utils.SpanUtils;
import com.melvozo.student.common.view.recycler.ViewHolder;
import com.melvozo.student.common.view.recycler.adapter.MultiItemAdapter;
import com.melvozo.student.common.view.recycler.adapter.QuickAdapter;
import com.melvozo.zwt.R;
import com.melvozo.zwt.develop.control.SchoolMajorControl;
import com.melvozo.zwt.develop.helper.ServiceHelper;
import com.melvozo.zwt.develop.type.BenZhuanBatchType;
import com.melvozo.zwt.ui.activity.PersonalityTestEnterActivity;
import com.melvozo.zwt.ui.activity.PersonalityTestResultActivity;
import com.melvozo.zwt.ui.activity.WebViewActivity;
import com.melvozo.zwt.ui.entity.SearchMajor;
import com.melvozo.zwt.ui.entity.WebAttr;
import com.melvozo.zwt.ui.fragment.school.SchoolMajorDetailFragment;
import com.melvozo.zwt.widget.DialogUtils;

public class MajorDetailFragment extends BaseRefreshFragment<RecruitSchool> {

	/**
	 * Number of rows placed before the school rows; adapter positions minus this give indexes into
	 * the school data.
	 */
	private final int HEADER_COUNT = 1;
	private SchoolMajorControl schoolMajorControl;
	private DialogUtils       dialog;
	private String            type;
	private String            majorName;
	private String            name;

	/**
	 * Arguments for a name lookup; init uses them only when the SearchMajor is present and both
	 * code and name are non-empty.
	 */
	public static Bundle params(SearchMajor param, String code, String name) {
		Bundle bundle = new Bundle();
		bundle.putParcelable(SearchMajor.TAG, param);
		bundle.putString("code", code);
		bundle.putString("name", name);
		return bundle;
	}

	/**
	 * Arguments for an id lookup; the id is stored as a string, and init prefers it over the
	 * name-lookup arguments whenever it is non-empty.
	 */
	public static Bundle params(int param) {
		Bundle bundle = new Bundle();
		bundle.putString("majorId", String.valueOf(param));
		return bundle;
	}

	@Override
	public void init(@Nullable Bundle savedInstanceState) {
		setTitle(R.string.title_major_detail);
		schoolMajorControl = ViewModelProviders.of(this)
		                                       .get(SchoolMajorControl.class);
		dialog = new DialogUtils(getActivity());
		// Missing arguments give a null majorId, which sends control into the name-lookup branch.
		String majorId = getArguments() != null ? getArguments().getString("majorId") : null;
		if(TextUtils.isEmpty(majorId)){
			SearchMajor param = getArguments() != null ? getArguments().getParcelable(SearchMajor.TAG) : null;
			String code = getArguments() != null ? getArguments().getString("code") : "";
			name = getArguments() != null ? getArguments().getString("name") : "";
			if(param != null && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(name)){
				majorName = param.getMajor_name();
				type = String.valueOf(param.getMajor_type());
				schoolMajorControl.getProfesByName(String.valueOf(param.getMajor_type()), code, majorName);
			} else{
				// With incomplete name-lookup arguments, init ends before the dialog is shown and
				// before any observer or click listener is attached, so nothing is requested or
				// displayed.
				return;
			}
		} else{
			schoolMajorControl.getProfesById(majorId);
		}
		dialog.show();
		// The fetched major can overwrite the subject and major names read from the arguments, but
		// only with non-empty values; type is always replaced.
		schoolMajorControl.getStandardMajorLiveData()
		                  .observe(this, bean -> {
			                  if(bean != null){
				                  if(!TextUtils.isEmpty(bean.getSubjectName())){
					                  name = bean.getSubjectName();
				                  }
				                  if(!TextUtils.isEmpty(bean.getName())){
					                  majorName = bean.getName();
				                  }
				                  type = String.valueOf(bean.getType());
				                  // The fields are set before autoRefresh so the school request
				                  // that follows uses the fetched major's type and name.
				                  autoRefresh();
			                  }
		                  });
		schoolMajorControl.getRecruitSchoolLiveData()
		                  .observe(this, model -> {
			                  // The dialog opened for the lookup closes on the first school
			                  // result, even when that result is null.
			                  if(dialog != null && dialog.isShowing()){
				                  dialog.dismiss();
			                  }
			                  if(model != null){
				                  refreshData(model.getData());
			                  }
		                  });
		getAdapter().setItemClickListener((item_type, view, position) -> {
			// Row 0 is the header, so it has no school behind it; for example, a tap on row 3
			// opens the school at data index 2.
			if(position == 0){
				return;
			}
			RecruitSchool bean = getAdapter()
			                             .getItem(position - HEADER_COUNT);
			NavigationUtils.jump(getFragment(), R.id.nav_school_major, SchoolMajorDetailFragment.create(
					bean.getId()));
		});
	}

	@Override
	public void reqData(int page) {
		// The school query is keyed by the major's type and name stored by init, not by its id.
		schoolMajorControl.reqRecruitSchool(type, majorName, page);
	}

	@Override
	public QuickAdapter<RecruitSchool> initAdapter() {
		return new MultiItemAdapter<RecruitSchool>() {
			private final int HEADER = 0;
			private final int BODY   = 1;

			{
				addItemType(HEADER, R.layout.header_major_detail);
				addItemType(BODY, R.layout.item_major_school);
			}

			@Override
			public int getItemCount() {
				// The header row is always counted, so an empty school list still yields one row.
				return super.getItemCount() + HEADER_COUNT;
			}

			@Override
			protected void convert(ViewHolder holder, int position, RecruitSchool item) {
				switch(getItemViewType(position)){
					case HEADER:
						initHeader(holder);
						break;
					case BODY:
						// The item passed in is replaced by the entry one position earlier,
						// because every school row sits one place after its data index; row 1
						// shows item 0.
						item = getItem(position - HEADER_COUNT);
						GlideUtils.getInstance()
						          .LoadContextCircleBitmap(item.getLogoRealPath(), holder.getView(R.id.image1));
						holder.setText(R.id.text1, item.getSchool_name());
						holder.setText(R.id.text2, BenZhuanBatchType.getNameByBat(item.getBat()));
						break;
				}
			}

			@Override
			public int getItemViewType(int position) {
				// Only position 0 uses the header layout; every other position is a school row.
				return position == 0 ? HEADER : BODY;
			}
		};
	}

	/**
	 * Reads the control's current StandardMajor rather than a stored copy, so the header shows
	 * whatever value was last published.
	 */
	private void initHeader(ViewHolder holder) {
		//标准专业详情
		StandardMajor majorBean = schoolMajorControl.getStandardMajorLiveData()
		                                            .getValue();
		// Before the major has arrived, the header keeps its layout defaults and gets no
		// listeners.
		if(majorBean == null){
			return;
		}
		int id = majorBean.getId();
		// The follow button is set up only for a positive id; collection_state 1 selects the
		// filled icon.
		if(id > 0){
			boolean canView = majorBean.getCollection_state() == 1;
			int viewImage = canView ? R.mipmap.icon_btn_yxxq_follow_s : R.mipmap.icon_btn_yxxq_follow;
			setRightImage(viewImage);
			// At tap time the click re-reads the LiveData value for the id and current state
			// instead of using majorBean, so it sees the state written back by earlier taps.
			setRightClickListener(view -> ServiceHelper.collection(this, String.valueOf(schoolMajorControl.getStandardMajorLiveData()
			                                                                                                               .getValue()
			                                                                                                               .getId()),
			                                                       "1", schoolMajorControl.getStandardMajorLiveData()
			                                                                                       .getValue()
			                                                                                       .getCollection_state() == 1, (canView1) -> {
				// The new state is written back into the LiveData value so the next bind shows the
				// same icon and the next tap reads it.
				setRightImage(canView1 ? R.mipmap.icon_btn_yxxq_follow_s : R.mipmap.icon_btn_yxxq_follow);
				schoolMajorControl.getStandardMajorLiveData()
				                           .getValue()
				                           .setCollection_state(canView1 ? 1 : 0);
			}));
		}
		holder.setText(R.id.text1, majorName);
		// Type 1 is labelled with the ben_ke string; every other type gets the zhuan_ke string.
		String status = majorBean.getType() == 1 ? getString(R.string.ben_ke) : getString(R.string.zhuan_ke);
		holder.setText(R.id.text2, String.format(getString(R.string.hint_school_major_hierarchy), status));
		holder.setText(R.id.text3, String.format(getString(R.string.hint_school_major_frist_class), name));
		// Match states 0, 1 and 2 each set their own text and icon; any other value leaves text4
		// and the match icon as they were.
		switch(majorBean.getMatch_state()){
			case 0:
				//未测试
				String hint = String.format(getString(R.string.hint_school_major_second_class), "点我测试");
				holder.setText(R.id.text4, SpanUtils.from(hint)
				                                    .setColor(R.color.red, 7)
				                                    .build());
				holder.setImageResource(R.id.iv_is_match, R.mipmap.pre_edu_to_test);
				break;
			case 1:
				//高度匹配
				holder.setText(R.id.text4, SpanUtils.from(String.format(getString(R.string.hint_school_major_second_class), "非常合适"))
				                                    .setColor(R.color.blue, 7)
				                                    .build());
				holder.setImageResource(R.id.iv_is_match, R.mipmap.pre_edu_suitable);
				break;
			case 2:
				//无明显特征
				holder.setText(R.id.text4, SpanUtils.from(String.format(getString(R.string.hint_school_major_second_class), "无明显特征"))
				                                    .setColor(R.color.light_gray, 7)
				                                    .build());
				holder.setImageResource(R.id.iv_is_match, R.mipmap.pre_edu_general);
				break;
		}
		// This listener uses majorBean as captured at bind time: state 0 opens the test entry, 1
		// or 2 open the result screen with the major's type and nature code as extras, and other
		// states do nothing.
		holder.setOnClickListener(R.id.text4, v -> {
			switch(majorBean.getMatch_state()){
				case 0:
					//未测试
					PersonalityTestEnterActivity.start(getActivity(), null);
					break;
				case 1:
				case 2:
					//已测试
					Intent intent = new Intent();
					intent.putExtra("kemu_type", "" + majorBean.getType());
					intent.putExtra("answer_string", majorBean.getNature_code());
					PersonalityTestResultActivity.start(getActivity(), intent);
					break;
			}
		});
		// A summary that is empty or equal to the placeholder text counts as no data: a centred
		// hint is shown and the expand control is hidden.
		boolean isNotHasData = TextUtils.isEmpty(majorBean.getSummary()) || "暂无数据".equals(majorBean.getSummary());
		holder.setText(R.id.text5, isNotHasData ? getString(R.string.hint_not_data) : majorBean.getSummary());
		holder.setVisible(R.id.text6, !isNotHasData);
		holder.setGravity(R.id.text5, isNotHasData ? Gravity.CENTER : Gravity.START | Gravity.TOP);
		if(!isNotHasData){
			// The expand listener is attached only when there is a real summary to show.
			holder.setOnClickListener(R.id.text6, view -> {
				CheckedTextView cv = (CheckedTextView) view;
				cv.toggle();
				// The first tap checks the view, lifts text5's line limit, changes the label and
				// removes its drawable; a tap while checked unchecks it and opens the web page
				// instead, and the summary stays expanded.
				if(cv.isChecked()){
					cv.setText(R.string.hint_major_detail);
					TextView textView = holder.getView(R.id.text5);
					textView.setMaxLines(Integer.MAX_VALUE);
					BindingUtils.setTextDrawable(cv, null);
					cv.setChecked(true);
				} else{
					Intent intent1 = new Intent(getContext(), WebViewActivity.class);
					WebAttr webAttr = new WebAttr();
					webAttr.setTitle("下载求学宝");
					webAttr.setUrl("http://www.download.example/app/stu.html");
					intent1.putExtra("WebAttr", webAttr);
					startActivity(intent1);
				}
			});
		}
	}
}
