/*
 * Shows a school's detail screen with a header, tags, follow and share icons in the toolbar, three
 * tab pages, up to three teachers to chat with, and a register button. initContent reads the
 * school id and batch from the arguments that the create overloads build, shows a dialog, and asks
 * the activity-scoped SchoolControl for the school. When the school arrives, the header and tabs
 * are filled and the teacher list is requested. Three LiveData observers handle the school, the
 * teachers and the registration result, and the shared clickListener handles follow, share,
 * consult and register taps.
 */
package com.melvozo.zwt.ui.fragment.school;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvozo.student.common.adapter.FragmentAdapter;
import com.melvozo.student.common.basics.BaseFragment;
import com.melvozo.student.common.basics.BaseToolbarFragment;
import com.melvozo.student.common.listener.MultiClickUtil;
import com.melvozo.student.common.listener.OnPositionClickListener;
import com.melvozo.student.common.module.bean.RongyUser;
import com.melvozo.student.common.module.bean.SchoolDetail;
import com.melvozo.student.common.utils.GlideUtils;
import com.melvozo.student.common.utils.ToastUtils;
import com.melvozo.student.common.view.abslist.adapter.AbsAdapter;
import com.melvozo.zwt.R;
import com.melvozo.zwt.develop.control.SchoolControl;
import com.melvozo.zwt.develop.helper.ShareHelper;
import com.melvozo.zwt.develop.helper.ViewHelper;
import com.melvozo.zwt.ui.activity.ChatPrivateActivity;
import com.melvozo.zwt.ui.entity.AppShareParam;
import com.melvozo.zwt.ui.entity.ChatPrivateAttr;
import com.melvozo.zwt.widget.DialogUtils;
import com.melvozo.zwt.widget.SchoolConsultFragment;
import com.melvozo.zwt.widget.SchoolSubscribeFragment;

import java.util.Arrays;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class SchoolDetailFragment extends BaseToolbarFragment
{
	/**
	 * Taken from the activity's ViewModelProviders, so this instance is shared with other
	 * fragments of that activity and outlives this fragment's view.
	 */
	private SchoolControl schoolControl;

	private String schoolId;
	/**
	 * This is 0 when the caller gave no batch, and it is passed on to SchoolRecruitMajorFragment.
	 */
	private int schoolBat;
	private DialogUtils dialog;
	private AbsAdapter<RongyUser> adapter;
	private Holder holder;
	private View baomingbG;
	private TextView baoming;

	/**
	 * Every overload ends in create(String, int); an int id becomes its string form and a missing
	 * batch becomes 0, so create(12) gives "12" and 0.
	 */
	public static Bundle create(int schoolId)
	{
		return create(String.valueOf(schoolId), 0);
	}

	public static Bundle create(String schoolId)
	{
		return create(schoolId, 0);
	}

	public static Bundle create(int schoolId, int schoolBat)
	{
		return create(String.valueOf(schoolId), schoolBat);
	}

	public static Bundle create(String schoolId, int schoolBat)
	{
		Bundle bundle = new Bundle();
		// These keys must match the ones read back in initContent.
		bundle.putString("schoolId", schoolId);
		bundle.putInt("schoolBat", schoolBat);
		return bundle;
	}

	@Override
	public int bindContentView()
	{
		return R.layout.fragment_school;
	}

	@Override
	public void initContent(View contentView, @Nullable Bundle savedInstanceState)
	{
		setTitle(R.string.title_school_detail);

		dialog = new DialogUtils(getContext());
		holder = new Holder(contentView);
		schoolControl = ViewModelProviders.of(getActivity()).get(SchoolControl.class);

		// With no arguments the id is empty and the batch is 0; a bundle without the "schoolId"
		// key yields a null id.
		schoolId = getArguments() != null ? getArguments().getString("schoolId") : "";
		schoolBat = getArguments() != null ? getArguments().getInt("schoolBat") : 0;
		baomingbG = findViewById(R.id.layout2);
		baoming = findViewById(R.id.baoming);
		// The dialog is dismissed at the start of the observer for every result, including null.
		dialog.show();
		schoolControl.getSchoolById(schoolId).observe(this, schoolDetail ->
		{
			dialog.dismiss();
			if (schoolDetail != null && holder != null)
			{
				// This only switches to the registered look; an unregistered school keeps the
				// layout's default button.
				if(schoolDetail.isIs_reg()){
					baomingbG.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.reg_bg));
					baoming.setText("已报名");
				}

				GlideUtils.getInstance().LoadContextCircleBitmap(schoolDetail.getLogoRealPath(), holder.image1);
				holder.text1.setText(schoolDetail.getSchool_name());
				holder.text2.setText(schoolDetail.getAddress());
				if(!TextUtils.isEmpty(schoolDetail.getTag())){
					ViewHelper.buildCollegeTag(getContext(), getLayoutInflater(), holder.flowLayout, schoolDetail.getTag(), null);
				}
				holder.menu1.setImageResource(schoolDetail.isIs_att() ? R.mipmap.icon_btn_yxxq_follow_s : R.mipmap.icon_btn_yxxq_follow);

				// Teachers are requested only after a school has loaded; the list comes back
				// through getRongUserLiveData below.
				schoolControl.teacherListBySchoolId();

				// Each school update builds a new adapter with three fresh pages in the order
				// intro, major, conduct; setupWithViewPager must come after setAdapter so the tabs
				// are built for these pages.
				holder.viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), Arrays.asList(new BaseFragment[]{
						new SchoolIntroFragment().setTitle(getString(R.string.school_intro)),
						SchoolRecruitMajorFragment.getInstance(schoolId, schoolBat).setTitle(getString(R.string.school_major)),
						new SchoolConductFragment().setTitle(getString(R.string.school_conduct))
				})));
				holder.tabLayout.setupWithViewPager(holder.viewPager);
				holder.viewPager.setCurrentItem(0);
			}
		});

		// One drawable is created and shared as the background of every chat button in the grid.
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setColor(Color.parseColor("#ff7a52"));
		gradientDrawable.setCornerRadius(8);
		adapter = new AbsAdapter<RongyUser>(getContext(), R.layout.item_school_teacher)
		{
			@Override
			protected void bindView(View itemView, int position, RongyUser item)
			{
				// The divider is hidden only for the first item, so it appears only between
				// entries.
				if (position == 0)
					itemView.findViewById(R.id.tv_divider).setVisibility(View.GONE);
				else
					itemView.findViewById(R.id.tv_divider).setVisibility(View.VISIBLE);
				GlideUtils.getInstance().LoadContextCircleBitmap(item.getPicRealPath(), itemView.findViewById(R.id.image1));
				setText(itemView, R.id.text1, item.getName());
				TextView text2 = itemView.findViewById(R.id.text2);
				text2.setBackground(gradientDrawable);
				// The position is captured at bind time, and the tap reads that adapter item to
				// open a private chat; only have_question equal to 1 counts as having a question.
				text2.setOnClickListener(new OnPositionClickListener(position)
				{
					@Override
					public void onPositionClick(View view, int position)
					{
						RongyUser rongyUser = adapter.getItem(position);
						ChatPrivateAttr chatPrivateAttr = new ChatPrivateAttr();
						chatPrivateAttr.setTitle(rongyUser.getName());
						chatPrivateAttr.setTargetId(String.valueOf(rongyUser.getAccount_id()));
						chatPrivateAttr.setHasComProblem(rongyUser.getHave_question() == 1);
						chatPrivateAttr.setSchoolId(String.valueOf(rongyUser.getSchool_id()));
						chatPrivateAttr.setSchoolName(rongyUser.getSchool_name());
						Intent intent = new Intent(getContext(), ChatPrivateActivity.class);
						intent.putExtra("ChatPrivateAttr", chatPrivateAttr);
						getActivity().startActivity(intent);
					}
				});
			}
		};
		holder.gridView.setAdapter(adapter);
		schoolControl.getRongUserLiveData().observe(this, model ->
		{
			if (model != null && holder != null)
			{
				List<RongyUser> data = model.getData();
				if (data != null && data.size() > 0)
				{
					holder.gridView.setVisibility(View.VISIBLE);
					// These padding values are in pixels.
					holder.gridView.setPadding(10, 15, 10, 15);
					// At most three teachers are shown. For example, 5 returned gives the first 3,
					// and 2 returned gives both. A list that comes again replaces the shown one.
					adapter.clear();
					adapter.addCollection(data.size() > 3 ? data.subList(0, 3) : data);
					adapter.notifyDataSetChanged();
				}
				else
				{
					// A null or empty teacher list hides the whole grid.
					holder.gridView.setVisibility(View.GONE);
				}
			}
		});

		schoolControl.getRegistrationLiveData().observe(this, model ->
		{
			if (model != null)
			{
				// Only code 1 counts as success; any other code leaves the button unchanged
				// without telling the user.
				if (model.getCode() == 1)
				{
					// Marks the cached school as registered, so a later tap on layout2 sees it and
					// shows the repeat-registration toast instead of sending again.
					SchoolDetail school = schoolControl.getSchoolLiveData().getValue();
					if(school!=null){
						school.setIs_reg(true);
					}
					baomingbG.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.reg_bg));
					baoming.setText("已报名");
					SchoolSubscribeFragment.create().show(getChildFragmentManager(), "SchoolSubscribeFragment");
				}
			}
		});
	}

	/**
	 * Looks up the content views once and connects layout1, layout2 and the two toolbar icons to
	 * clickListener; clickListener is a field initializer, so it is already set when initContent
	 * creates this Holder.
	 */
	private class Holder
	{
		ImageView image1; // 头像
		TextView text1; // 标题
		TextView text2; // 地址
		FlowLayout flowLayout; // 标签
		GridView gridView; // 招办
		TabLayout tabLayout; // 专业
		ViewPager viewPager;
		ImageView menu1;

		Holder(View contentView)
		{
			image1 = contentView.findViewById(R.id.image1);
			text1 = contentView.findViewById(R.id.text1);
			text2 = contentView.findViewById(R.id.text2);
			flowLayout = contentView.findViewById(R.id.flowLayout);
			gridView = contentView.findViewById(R.id.gridView);
			tabLayout = contentView.findViewById(R.id.tabLayout);
			viewPager = contentView.findViewById(R.id.viewPager);

			contentView.findViewById(R.id.layout1).setOnClickListener(clickListener);
			contentView.findViewById(R.id.layout2).setOnClickListener(clickListener);

			if (getContext() != null)
				tabLayout.setTabTextColors(ContextCompat.getColor(getContext(), R.color.black), ContextCompat
						.getColor(getContext(), R.color.colorAccent));

			tabLayout.setTabMode(TabLayout.MODE_FIXED);
			// Three columns match the cap of three teachers, so they fill a single row.
			gridView.setNumColumns(3);

			View titleView = View.inflate(getContext(), R.layout.title_school, null);
			// This image1 belongs to the title layout, not the header; only this one gets the
			// listener, so the R.id.image1 case in clickListener means the follow icon.
			menu1 = titleView.findViewById(R.id.image1);
			menu1.setOnClickListener(clickListener);
			titleView.findViewById(R.id.image2).setOnClickListener(clickListener);
			setRightLayout(titleView);
		}
	}

	private View.OnClickListener clickListener = view ->
	{
		// The switch runs only when MultiClickUtil.isFastClick returns true; otherwise the tap is
		// ignored.
		if (!MultiClickUtil.isFastClick(view))
			return;
		switch (view.getId())
		{
			case R.id.image1:
			{
				// 关注
				if (holder != null)
					schoolControl.follow(SchoolDetailFragment.this, holder.menu1);
			}
			break;
			case R.id.image2:
			{
				// 分享
				SchoolDetail schoolDetail = schoolControl.getSchoolLiveData().getValue();
				// Sharing needs a loaded school; before it loads, the tap does nothing.
				if (schoolDetail != null)
				{
					AppShareParam param = new AppShareParam();
					param.setTitle("快来看看，我是你了解的" + schoolDetail.getSchool_name() + "吗？");
					param.setText("学校详细介绍，录取分数，最新招生计划，这些信息通通有，更有招办老师等你来撩");
					param.setInstallUrl("http://www.app-download.example/app/student/download.html");
					param.setTitleUrl(schoolDetail.getShare_url());
					param.setImageUrl(schoolDetail.getLogoRealPath());
					param.setSiteUrl("http://www.app-download.example/app/student/download.html");
					ShareHelper.share(getActivity(), param);
				}
			}
			break;
			case R.id.layout1:
			{
				// 咨询
				SchoolConsultFragment.create().show(getChildFragmentManager(), "SchoolConsultFragment");
			}
			break;
			case R.id.layout2:
			{
				// 报名
				SchoolDetail schoolDetail = schoolControl.getSchoolLiveData().getValue();
				// A request is sent only for a loaded school that is not registered yet; a school
				// that has not loaded also gets the toast.
				if (schoolDetail != null && ! schoolDetail.isIs_reg() )
					schoolControl.saveStudentRegistration();
				else
					ToastUtils.toast(getContext(), "不能重复报名");
			}
			break;
		}
	};
}
