/*
 * Shows one major's details and the paged list of schools that offer it, with the detail views in
 * a header above that list. onCreate takes the major id from the launch intent, requests the
 * details once, and starts a refresh that loads page 1 of schools. Reaching the list footer raises
 * page and appends the next page. Both requests read the shared id and user fields, so initView
 * must set id before either request is sent. The favourite toggle and the match-test tap act on
 * the loaded professional. A successful school follow is posted on EventBus and comes back through
 * onEventMainThread, which marks the matching rows.
 */
package com.melvozo.zwt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welritro.tools.JsonUtils;
import com.melvozo.student.common.module.bean.User;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.utils.UserCache;
import com.melvozo.zwt.R;
import com.melvozo.zwt.develop.adapter.ZhuanYeAboutAdapter;
import com.melvozo.zwt.develop.helper.HttpManager;
import com.melvozo.zwt.even.GzSchoolEven;
import com.melvozo.zwt.ui.basics.BaseActivity;
import com.melvozo.zwt.ui.entity.ApiModel;
import com.melvozo.zwt.ui.entity.FavoritePro;
import com.melvozo.zwt.ui.entity.Professional;
import com.melvozo.zwt.ui.entity.School;
import com.melvozo.zwt.ui.util.CommonUtils;
import com.melvozo.zwt.ui.util.QToast;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class ZhuanYeIndexActivity extends BaseActivity {
	@BindView(R.id.headbar_title)
	TextView headbar_title;
	@BindView(R.id.headbar_left_btn_container)
	View headbar_left_btn_container;
	@BindView(R.id.tv_desc)TextView tvDesc;
	@BindView(R.id.tv_empty)
	TextView majorEmptyView;
	@BindView(R.id.headbar_right_text)
	TextView headbar_right_text;
	@BindView(R.id.tv_kemu) TextView tv_kemu;
	@BindView(R.id.tv_parent) TextView tv_parent;
	@BindView(R.id.tv_match) TextView tv_match;
	@BindView(R.id.tv_is_match) TextView tv_is_match;
	@BindView(R.id.iv_is_match) ImageView iv_is_match;
	@BindView(R.id.refresh) AutoSwipeRefreshLayout refreshLayout;
	ZhuanYeAboutAdapter adapter;
	/**
	 * Major id sent with every request; it stays 0 if the intent has none of the extras initView
	 * looks for.
	 */
	private int id;
	/**
	 * Filled only by a parsed getProfessional response; until then the favourite and match taps do
	 * nothing.
	 */
	private Professional professional;
	/**
	 * gzSchool reads this and gzBtn without checks, so both must be assigned before showGzDialog
	 * is called for a logged-in user.
	 */
	public School school;
	AutoLoadListView listview;
	@BindView(R.id.tv_major_name)TextView majorView;
	public Button gzBtn;
	LinearLayout headerLayout;
	/**
	 * getProfessional and showGzDialog re-read this from the cache; getSchoolByPro only fills it
	 * while it is null.
	 */
	private User user;
	/**
	 * Backing list shared with the adapter: page 1 replaces its contents and later pages append to
	 * it.
	 */
	List<School> list = new ArrayList<School>();
	/**
	 * One-based page of schools to request next; a pull-to-refresh resets it to 1.
	 */
	private int page = 1;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhuanye_indexinfo);
		// Needed for onEventMainThread to receive GzSchoolEven; onDestroy unregisters.
		EventBus.getDefault().register(this);
		listview = findViewById(R.id.listview);
		// The header is inflated with no parent, so it gets no layout params and is given
		// full-width, wrap-content list params before it is added.
		headerLayout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.activity_zhuanye_indexinfo_head, null);
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		headerLayout.setLayoutParams(lp);
		listview.addHeaderView(headerLayout);
		// initView writes to bound views, so binding has to come before it.
		ButterKnife.bind(this);
		initView();
		listview.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
			@Override
			public void onLoadNext() {
				// The page is raised before the fetch and is not lowered if the request fails.
				page++;
				getSchoolByPro();
			}

			@Override
			public void onFooterClick() {

			}
		});
		getProfessional();
		refreshLayout.setOnRefreshListener(() -> {
			page = 1;
			getSchoolByPro();
		});
		refreshLayout.autoRefresh();
	}
	private void initView(){
		headbar_right_text.setText("收藏");
		headbar_right_text.setTextColor(Color.parseColor("#00ddba"));
		headbar_right_text.setVisibility(View.VISIBLE);
		Intent intent = getIntent();
		// Each later check overwrites id, so favorite_pro wins, then proId, then pro, then id. For
		// example, id=5 with proId=9 yields 9.
		int proId = intent.getIntExtra("proId",0);
		Professional pro = intent.getParcelableExtra("pro");
		FavoritePro favoritePro = intent.getParcelableExtra("favorite_pro");
		int idExtra = intent.getIntExtra("id", 0);
		if (idExtra !=0){
			id = idExtra;
		}
		if(pro!= null){
			id = pro.getId();
		}
		if (proId!=0){
			id = proId ;
		}
		if (favoritePro !=null){
			id = favoritePro.getItem_id();
		}
		headbar_title.setText(getString(R.string.title_zhuanyejieshao));
		// The adapter reads list directly, so later changes only need notifyDataSetChanged.
		adapter  = new ZhuanYeAboutAdapter(this,list);
		listview.setAdapter(adapter);
	}

	@OnClick({R.id.headbar_left_btn_container,R.id.headbar_right_btn_container,R.id.tv_is_match})
	public void modeSwitch(View v) {
		switch (v.getId()) {
			case R.id.headbar_left_btn_container:
				finish();
				break;
			case R.id.headbar_right_btn_container:
				// A collection_state of 1 cancels the favourite; any other value adds it.
				if (professional != null){
					if(professional.getCollection_state()==1){
						cancelCollectPro();
					}else {
						collectPro();
					}
				}
				break;
			case R.id.tv_is_match:
				// Opening the match test or result requires a logged-in user. Taps do nothing until
				// the details have loaded.
				if(UserCache.getInstance().getUser()==null){
					LoginActivity.start(getActivity(),null);
					return;
				}
				// Missing details map to -1, which falls into default, so no screen opens.
				switch (professional == null ? -1 : professional.getMatch_state()) {
					case 0: //点击测试
						PersonalityTestEnterActivity.start(getActivity(),null);
						break;
					case 1:
					case 2:
						Intent intent = new Intent();
						// The test-result screen gets the level type as a string and the stored
						// answer in nature_code.
						intent.putExtra("kemu_type", professional.getType()+"");
						intent.putExtra("answer_string", professional.getNature_code());
						PersonalityTestResultActivity.start(getActivity(),intent);
						break;
					default:
						break;
				}
				break;
		}
	}

	//收藏操作
	private void cancelCollectPro() {
		User user = UserCache.getInstance().getUser();
		if(user==null){
			LoginActivity.start(getActivity(),null);
			return;
		}
		Map<String,String> params = new HashMap<>();
		params.put("item_id",id+"");
		params.put("stu_id",user.getId()+"");
		params.put("item_type","1");
		HttpManager.customPost("https://api.study-app.example/api/collection/cancel", params, new HttpManager.StringCallback() {
			@Override
			public void onResponse(String response) {
				ApiModel model = JsonUtils.toBean(response, ApiModel.class);
				if (model!=null&&model.getCODE()==0){
					QToast.makeText(getActivity(),model.getMsg());
				}else{
					headbar_right_text.setText("收藏");
					professional.setCollection_state(0);
				}
			}

			@Override
			public void onFailure(Request request, IOException e) {

			}
		});

	}
	private void collectPro() {
		User user = UserCache.getInstance().getUser();
		if(user==null){
			LoginActivity.start(getActivity(),null);
			return;
		}
		Map<String,String> params = new HashMap<>();
		params.put("item_id",id+"");
		params.put("stu_id",user.getId()+"");
		params.put("item_type","1");
		HttpManager.customPost("https://api.study-app.example/api/collection/add", params, new HttpManager.StringCallback() {
			@Override
			public void onResponse(String response) {
				ApiModel model = JsonUtils.toBean(response, ApiModel.class);
					// As elsewhere in this class, a non-zero CODE counts as success, so the label
					// becomes "取消收藏" and collection_state becomes 1. A CODE of 0 changes nothing.
					if(model.getCODE()!=0){
						headbar_right_text.setText("取消收藏");
						professional.setCollection_state(1);
					}
			}

			@Override
			public void onFailure(Request request, IOException e) {

			}
		});

	}

	//关注院校之前的登录判断
	public void showGzDialog(){
		user = UserCache.getInstance().getUser();
		if(user==null){
			return;
		}
		gzSchool();
	}

	/**
	 * 获取专业详细信息
	 */
	public void getProfessional(){
		user = UserCache.getInstance().getUser();
		showWaitingDialog();
		Map<String,String> params = new HashMap<>();
		params.put("id",id+"");
		// A guest sends an empty stu_id.
		params.put("stu_id",user == null ? "" : user.getId()+"");
		HttpManager.commonPost("https://api.study-app.example/api/baseProfessionals/getProfesById", params, new HttpManager.StringCallback() {
			@Override
			public void onFailure(Request request, IOException e) {
				dissWaitingDialog();
				QToast.toast(getActivity(), R.string.net_error_or_service_exception);
			}
			@Override
			public void onResponse(String response) {
				dissWaitingDialog();
				ApiModel model = JsonUtils.toBean(response, ApiModel.class);
				// CODE 0 is this API's error case: the message is toasted and professional keeps
				// its old value.
				if (model.getCODE() == 0) {
					QToast.toast(getActivity(), model.getMsg());
				} else{
					if (model.getData()!=null){
						// The data payload is parsed a second time into Professional; showBaseMsg
						// runs only if that parse succeeds.
						professional = JsonUtils.toBean(model.getData(), Professional.class);
						if (professional!=null){
							showBaseMsg();
						}
					}
				}
			}
		});
	}
	//专业信息
	private void showBaseMsg() {
		headbar_title.setText("专业详情");
		// A collection_state other than 0 or 1 leaves the label as initView set it.
		switch (professional.getCollection_state()){
			case 0:
				headbar_right_text.setText("收藏");
				break;
			case 1:
				headbar_right_text.setText("取消收藏");
				break;
		}
		majorView.setText("专业名称：" +professional.getName());
		// The empty view is shown instead of the description when the summary is empty or equals
		// "暂无数据".
		boolean isEmpty = TextUtils.isEmpty(professional.getSummary()) || professional.getSummary().equals("暂无数据");
		majorEmptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
		tvDesc.setVisibility(isEmpty ? View.GONE:View.VISIBLE);
		tvDesc.setText(professional.getSummary());
		// Type 1 is shown as 本科; every other value is shown as 专科.
		if(professional.getType() == 1){
			tv_kemu.setText("所属层次：本科");
		}else{
			tv_kemu.setText("所属层次：专科");
		}
		// Only match_state 0, 1 and 2 set the text, icon and colour; any other value leaves the
		// layout defaults.
		switch (professional.getMatch_state()) {
			case 0:
				tv_is_match.setText("点我测试");
				iv_is_match.setImageResource(R.mipmap.pre_edu_to_test);
				tv_is_match.setTextColor(getResources().getColor(R.color.red));
				break;
			case 1:
				tv_is_match.setText("非常合适");
				iv_is_match.setImageResource(R.mipmap.pre_edu_suitable);
				tv_is_match.setTextColor(getResources().getColor(R.color.blue));
				break;
			case 2:
				tv_is_match.setText("无明显特征");
				iv_is_match.setImageResource(R.mipmap.pre_edu_general);
				tv_is_match.setTextColor(getResources().getColor(R.color.light_gray));
				break;
		}
			tv_parent.setText("专业大类："+professional.getSubjectName());
		}

	/**
	 * 获取开设该专业的院校
	 */
	public void getSchoolByPro() {
		// The cached user is read again only if this field is still null.
		if(user == null){
			user = UserCache.getInstance().getUser();
		}
		Map<String,String> params = new HashMap<>();
		params.put("profess", id + "");
		params.put("student_id", user == null ? "" : user.getId() + "");
		params.put("province",user == null ? "" : user.getProvince());
		// "1" is sent for 文科 and "2" for any other subject or a guest.
		params.put("subject_type",user != null && user.getSubject().equals("文科") ? "1" : "2");
		params.put("page", String.valueOf(page));
		HttpManager.commonPost("https://api.study-app.example/api/school/listbyprofess", params, new HttpManager.StringCallback() {
			@Override
			public void onFailure(Request request, IOException e) {
				refreshLayout.setRefreshing(false);
				QToast.toast(getActivity(), R.string.net_error_or_service_exception);
			}
			@Override
			public void onResponse(String response) {
				refreshLayout.setRefreshing(false);
				ApiModel model = JsonUtils.toBean(response.toString(), ApiModel.class);
				// CODE 0 toasts the message and leaves the list and footer as they were.
				if (model.getCODE() == 0) {
					QToast.toast(getActivity(), model.getMsg());
				} else {
					if(headerLayout!=null){
						// The header shows the server's total count, not the number of rows
						// loaded.
						TextView tvResultNum = headerLayout.findViewById(R.id.tv_num);
						tvResultNum.setText(String.valueOf(model.getTotal()));
					}
					List<School> schools = JsonUtils.toList(model.getData(), School.class);
					// Clearing on page 1 makes a refresh replace the rows instead of adding
					// duplicates.
					if (page == 1) {
						list.clear();
					}
					// An empty page sets the footer to TheEnd. For example, if page 3 returns 0
					// schools, page stays 3 and earlier rows remain.
					if (schools.size() > 0) {
						list.addAll(schools);
						listview.setState(LoadingFooter.State.Idle);
					} else {
						listview.setState(LoadingFooter.State.TheEnd);
					}
					adapter.notifyDataSetChanged();
				}

			}
		});
	}
	/** 关注院校 */
	private void gzSchool(){
		Map<String,String> params = new HashMap<String, String>();
		params.put("school_id", school.getId() + "");
		params.put("student_id", user.getId() + "");
		HttpManager.customPost("https://api.study-app.example/api/studentAttention/save", params, new HttpManager.StringCallback() {
			@Override
			public void onResponse(String response) {
				ApiModel model = JsonUtils.toBean(response, ApiModel.class);
				if(model.getCODE() ==0){
					QToast.toast(getActivity(),model.getMsg());
				}else{
					QToast.toast(getActivity(),getString(R.string.gz_success));
					gzBtn.setEnabled(false);
					gzBtn.setText(R.string.txt_ygz);
					gzBtn.setBackgroundResource(R.drawable.gray_rectangle);
					CommonUtils.cacheTeacher(school.getId());
					EventBus.getDefault().post(new GzSchoolEven(school.getId()));
				}
			}

			@Override
			public void onFailure(Request request, IOException e) {

			}
		});
	}
	/**
	 * EventBus's onEventMainThread naming delivers this on the main thread, so the adapter can be
	 * refreshed here. Every row whose id matches is marked as followed.
	 */
	public void onEventMainThread(GzSchoolEven event){
		if(list ==null ||list.size()==0){
			return;
		}
		for(int i=0;i<list.size();i++){
			if(list.get(i).getId()== event.getId()){
				list.get(i).setIs_att(true);
				adapter.notifyDataSetChanged();
			}
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in onCreate, so the destroyed activity stops receiving
		// events.
		EventBus.getDefault().unregister(this);
	}
	/**
	 * Copies any given extras onto an explicit intent. With a null extra, initView finds no id
	 * extras and id stays 0.
	 */
	public static void start(Context context, Intent extra) {
		Intent intent = new Intent(context, ZhuanYeIndexActivity.class);
		if (extra != null) {
			intent.putExtras(extra);
		}
		context.startActivity(intent);
	}
}
