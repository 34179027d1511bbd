/*
 * Runs a search screen with a school tab and a major tab, chosen by the radio group. On the school
 * tab, typing requests paged name suggestions. Tapping a suggestion, a history entry or the
 * header's right button runs a full school search, which also saves the query to a history list of
 * at most five entries kept in Preferences. On the major tab, only the right button searches. Each
 * of the four auto-load lists fetches pages from its own endpoint: a refresh sets its page counter
 * to 1, and load-next adds one. Paging stops when a page comes back empty or the adapter holds at
 * least the server's total. Every search calls resetVisible first to hide all panels, then shows
 * its own list.
 */
package com.melvozo.zwt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.melvozo.student.common.listener.MultiClickUtil;
import com.melvozo.student.common.module.bean.LibrarySchool;
import com.melvozo.student.common.module.bean.User;
import com.melvozo.student.common.navigation.NavAttr;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.utils.GlideUtils;
import com.melvozo.student.common.utils.NavigationUtils;
import com.melvozo.student.common.utils.ShapeUtils;
import com.melvozo.student.common.utils.SharedUtils;
import com.melvozo.student.common.utils.UserCache;
import com.melvozo.zwt.R;
import com.melvozo.zwt.com.FastOk;
import com.melvozo.zwt.develop.helper.BaseAdapterHelper;
import com.melvozo.zwt.develop.helper.HttpManager;
import com.melvozo.zwt.develop.helper.QuickAdapter;
import com.melvozo.zwt.develop.type.BenZhuanBatchType;
import com.melvozo.zwt.ui.basics.BaseActivity;
import com.melvozo.zwt.ui.entity.ApiModel;
import com.melvozo.zwt.ui.entity.HotCollege;
import com.melvozo.zwt.ui.entity.School;
import com.melvozo.zwt.ui.entity.SearchMajor;
import com.melvozo.zwt.ui.entity.SearchMajorList;
import com.melvozo.zwt.ui.fragment.school.SchoolDetailFragment;
import com.melvozo.zwt.ui.util.AppLoggerUtils;
import com.melvozo.zwt.ui.util.Preferences;
import com.melvozo.zwt.ui.util.QToast;
import com.melvozo.zwt.ui.util.TextHelp;
import com.melvozo.zwt.widget.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 功能描述：搜索页
 */
public class SearchActivity extends BaseActivity {
    /**
     * Hidden in onCreate in favour of the right image; the right button container starts a search
     * for whichever tab is checked.
     */
    @BindView(R.id.headbar_right_text)
    TextView rightTextView;
    @BindView(R.id.headbar_right_img)
    ImageView rightImageView;
    /**
     * Passed as forResult when toSchoolIndex opens the school detail destination.
     */
    private static final int REQUEST_CODE = 10001;

    /**
     * Read from the "collegeTag" intent extra and sent as "tag" with suggestion requests, or as an
     * empty string when the extra is absent.
     */
    private String collegeTag;

    //搜索学校，历史记录
    @BindView(R.id.search_history_layout)
    LinearLayout historyLayout;
    /**
     * Shows saved school queries; tapping a row runs a full school search for that text.
     */
    @BindView(R.id.history_listview)
    ListView historyListView;
    //搜索框
    @BindView(R.id.et_search)
    ClearEditText editText;
    //热搜提示
    @BindView(R.id.search_hot_college_hint)
    TextView hintView;
    //热门搜索
    @BindView(R.id.search_hot_college_layout)
    LinearLayout hotCollegeLayout;
    /**
     * Lists hot colleges; pull-to-refresh on refreshLayout and the load-next footer both feed it
     * through getHotCollege.
     */
    @BindView(R.id.search_listview)
    AutoLoadListView hotCollegeListView;
    //最外层SwipeRefreshLayout
    @BindView(R.id.search_refreshlayout)
    AutoSwipeRefreshLayout refreshLayout;
    //点击搜索的结果
    @BindView(R.id.search_result_school_listview)
    AutoLoadListView resultSchoolListView;
    /**
     * Adapter for full school search results, filled by searchCollegeResult.
     */
    private QuickAdapter<LibrarySchool> resultSchoolAdapter = null;
    /**
     * Adapter for the hot college list, cleared on a refresh and appended to on load-next.
     */
    private QuickAdapter<HotCollege> hotCollegeAdapter = null;
    /**
     * Adapter for major search results; each page appends its norm entries, then its recruit
     * entries.
     */
    private QuickAdapter<SearchMajor> professionalAdapter = null;

    //输入框下的联想
    //学校列表
    @BindView(R.id.search_school_listview)
    AutoLoadListView schoolListView;
    /**
     * Adapter for the suggestion list that updates while the user types on the school tab.
     */
    private QuickAdapter<School> schoolAdapter = null;
    //选择专业
    @BindView(R.id.search_major_listview)
    AutoLoadListView majorListView;
    //历史记录
    private QuickAdapter<String> historyAdapter = null;
    /**
     * The checked id (search_school or search_major) decides what typing, the right button and
     * saveSearchHistory do.
     */
    @BindView(R.id.search_radiogroup)
    RadioGroup radioGroup;

    //页码
    private int hotPageIndex = 1;//热搜
    /**
     * Used by both searchCollegeResult and searchCollegeRecommend, so a refresh of either one sets
     * the count back to 1 for both.
     */
    private int searchPageIndex = 1;//搜索学校
    /**
     * Page counter for searchMajor, reset to 1 by a new search and incremented by load-next.
     */
    private int majorPageIndex = 1;//搜索专业


    //键盘管理器
    private InputMethodManager imm = null;
    //用户信息
    private User user = null;

    /**
     * Binds the views and builds the adapters and listeners, then selects the starting tab from
     * the "show_type" extra. The radio group listener is registered before radioGroup.check runs
     * at the end, so any change of checked tab also runs that tab's setup.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Bound fields are used from here on, so binding has to follow setContentView and come
        // before any listener setup.
        ButterKnife.bind(this);
        //用户信息
        user = UserCache.getInstance().getUser();
        //右边
        rightTextView.setVisibility(View.GONE);
        rightImageView.setVisibility(View.VISIBLE);

        // Cached so every listener can show or hide the keyboard without another lookup.
        imm = ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE));
        collegeTag = getIntent().getStringExtra("collegeTag");
        //设置输入框不能编辑，获取焦点……
        editText.setFocusable(false);
        // While the school tab is active the field is not focusable, so a tap arrives here as a
        // click. The listener turns focus on, hides the hint and forces the keyboard open. If the
        // field is empty on the school tab, it also shows the saved history.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                hintView.setVisibility(View.GONE);
                editText.requestFocus();
                imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);

                //重置可见性
                resetVisible();
                // v is the edit text this listener is attached to, so the cast reads the current
                // query.
                String searchStr = ((TextView) v).getText().toString().trim();

                //学校历史
                if (radioGroup.getCheckedRadioButtonId() == R.id.search_school && TextUtils.isEmpty(searchStr)) {
                    // History is stored as a JSON string array under this key, and the clear
                    // button writes an empty string to it. The null-and-size check below keeps the
                    // history panel hidden when nothing is stored.
                    List<String> schoolHistory = FastOk.getList((String) Preferences.getParam("sp_search_history_school_new", ""), String.class);
                    if (null != schoolHistory && schoolHistory.size() > 0) {
                        historyLayout.setVisibility(View.VISIBLE);
                        historyAdapter.clear();
                        historyAdapter.addAll(schoolHistory);
                    }
                }
            }
        });
        // Only afterTextChanged acts: it searches suggestions on the school tab for each non-empty
        // change to the text.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field, including setText("") on a tab switch, triggers no request.
                if (s.length() == 0) {
                    return;
                }
                // On the major tab, typing starts no request; searchMajor runs only from the right
                // button.
                if (radioGroup.getCheckedRadioButtonId() == R.id.search_school) {
                    //搜索学校
                    searchCollegeRecommend(true, s.toString());
                }
            }
        });
        // Each tab change hides every panel, clears the field and sets the hint. The major tab
        // focuses the field and opens the keyboard. The school tab makes the field unfocusable
        // again, so the next tap goes through the click listener that shows history.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                resetVisible();
                switch (checkedId) {
                    case R.id.search_major:
                        editText.setHint("搜专业，查在招院校");
                        // Clearing the text here means the previous tab's query is not carried
                        // into the new tab's search.
                        editText.setText("");
                        editText.setFocusable(true);
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus();
                        hintView.setVisibility(View.GONE);
                        hotCollegeLayout.setVisibility(View.GONE);
                        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                        break;
                    case R.id.search_school:
                        // The keyboard is closed before the field loses focusability, while its
                        // window token is still used by the school tab view.
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                        editText.setHint("搜学校，查历年分数线");
                        editText.setText("");
                        editText.setFocusable(false);
                        editText.setFocusableInTouchMode(false);
                        hintView.setVisibility(View.VISIBLE);
                        hotCollegeLayout.setVisibility(View.VISIBLE);
                        //设置热搜内容
                        hintView.setText("热门搜索");
                        // Each switch back to the school tab reloads the hot list from page 1.
                        getHotCollege(true);
                        break;
                }
            }
        });

        //搜索结果的学校ListView
        resultSchoolAdapter = new QuickAdapter<LibrarySchool>(getActivity(), R.layout.item_select_college_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, final LibrarySchool item, final int position) {
                //学校
                helper.setText(R.id.text1, item.getSchool_name());
                //标签
                TextView textView = helper.getView(R.id.text2);
                ImageView imageView = helper.getView(R.id.image);
                GlideUtils.getInstance().LoadContextCircleBitmap(item.getLogo(), imageView);
                //单招
                if ("1".equals(item.getIs_admissions())) {
                    ShapeUtils.getInstance()
                            .reset()
                            .setRadius(5)
                            .setStroke(2, R.color.colorAccent)
                            .intoView(textView);
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }

                //批次
                helper.setText(R.id.text3, BenZhuanBatchType.getNameByBat(Integer.parseInt(item.getBat())));
            }
        };
        resultSchoolListView.setAdapter(resultSchoolAdapter);
        // Load-next reuses the trimmed field text, so paging continues the query currently shown
        // in the field.
        resultSchoolListView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                String keyword = editText.getText().toString().trim();
                searchCollegeResult(false, keyword);
            }

            @Override
            public void onFooterClick() {

            }
        });
        resultSchoolListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The numeric school id is converted to a String, which is what toSchoolIndex
                // takes.
                toSchoolIndex(String.valueOf(resultSchoolAdapter.getItem(position).getSchool_id()));
            }
        });


        // 热搜ListView
        hotCollegeAdapter = new QuickAdapter<HotCollege>(getActivity(), R.layout.item_select_college_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, final HotCollege item, final int position) {
                //学校
                helper.setText(R.id.text1, item.getSchool_name());
                //标签
                TextView textView = helper.getView(R.id.text2);
                ImageView imageView = helper.getView(R.id.image);
                // Same row layout as the search results, but the logo comes from getLogoRealPath
                // rather than getLogo.
                GlideUtils.getInstance().LoadContextCircleBitmap(item.getLogoRealPath(), imageView);
                //单招
                if ("1".equals(item.getIs_admissions())) {
                    ShapeUtils.getInstance()
                            .reset()
                            .setRadius(5)
                            .setStroke(2, R.color.colorAccent)
                            .intoView(textView);
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }
                //批次
                helper.setText(R.id.text3, BenZhuanBatchType.getNameByBat(Integer.parseInt(item.getBat())));
            }
        };
        hotCollegeListView.setAdapter(hotCollegeAdapter);
        hotCollegeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toSchoolIndex(String.valueOf(hotCollegeAdapter.getItem(position).getSchool_id()));
            }
        });
        hotCollegeListView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                // Stops the pull-to-refresh spinner so it does not show while a footer load of the
                // next page is running.
                refreshLayout.setRefreshing(false);
                getHotCollege(false);
            }

            @Override
            public void onFooterClick() {

            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the hot list from page 1; the response callback turns the spinner
                // off on both success and failure.
                refreshLayout.setRefreshing(true);
                getHotCollege(true);
            }
        });

        //搜索专业
        professionalAdapter = new QuickAdapter<SearchMajor>(getActivity(), R.layout.view_search_major_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, final SearchMajor item, final int position) {
                //专业名称
                TextView majorNameTv = helper.getView(R.id.search_major_name);
                // Passes the current field text along with the major name, so each row is built
                // against the query that is in the field when the row is bound.
                majorNameTv.setText(TextHelp.makeKeyword(getActivity(), item.getMajor_name(), editText.getText().toString()));
                //专业类型
                TextView majorTypeTv = helper.getView(R.id.search_major_type);
                // A major_type of 1 shows 本科; any other value shows 专科.
                majorTypeTv.setText(item.getMajor_type() == 1 ? "本科" : "专科");
                //在招院校数量
                TextView majorRecruitTv = helper.getView(R.id.search_major_recruit_num);
                majorRecruitTv.setText("在招院校数量：" + item.getSchool_num());
            }
        };
        majorListView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                // Requests the next page; searchMajor reads the keyword from the field again, not
                // from a saved copy.
                searchMajor(false);
            }

            @Override
            public void onFooterClick() {

            }
        });
        majorListView.setAdapter(professionalAdapter);
        majorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closes the keyboard, then opens MajorActivity with the SearchMajor passed as a
                // Parcelable under SearchMajor.TAG and its category code as a string.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                Intent intent = new Intent(getActivity(), MajorActivity.class);
                intent.putExtra(SearchMajor.TAG, (Parcelable) professionalAdapter.getItem(position));
                intent.putExtra("category_code", String.valueOf(professionalAdapter.getItem(position).getCategory_code()));
                startActivity(intent);
            }
        });





        //输入框下的联想的学校列表
        schoolAdapter = new QuickAdapter<School>(getActivity(), R.layout.view_text_pad15) {
            @Override
            protected void convert(BaseAdapterHelper helper, School item, int position) {
                // The no-argument getView returns the row root; the cast relies on view_text_pad15
                // having a TextView as its root.
                TextView textView = (TextView) helper.getView();
                textView.setText(TextHelp.makeKeyword(getActivity(), item.getSchool_name(), editText.getText().toString()));
            }
        };
        schoolListView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                searchCollegeRecommend(false, editText.getText().toString().trim());
            }

            @Override
            public void onFooterClick() {

            }
        });
        schoolListView.setAdapter(schoolAdapter);
        schoolListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The body runs only when MultiClickUtil.isFastClick returns true for this view.
                if (MultiClickUtil.isFastClick(view)) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    String name = schoolAdapter.getItem(position).getSchool_name();
                    // The field is filled with the chosen name and the cursor placed at its end. A
                    // null or empty name gives an empty field, and searchCollegeResult then shows
                    // "输入不能为空" and stops.
                    editText.setText(!TextUtils.isEmpty(name) ? name : "");
                    editText.setSelection(!TextUtils.isEmpty(name) ? name.length() : 0);
                    //重置页码
                    searchCollegeResult(true, name);
                }
            }
        });

        //搜索历史
        historyAdapter = new QuickAdapter<String>(getActivity(), R.layout.view_text_pad15) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item, int position) {
                TextView textView = (TextView) helper.getView();
                textView.setText(item);
            }
        };

        historyListView.setAdapter(historyAdapter);
        historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                String name = historyAdapter.getItem(position);
                editText.setText(name);
                // setText fires afterTextChanged, which starts a suggestion search on the school
                // tab. searchCollegeResult must run after it, because its
                // resetVisible call hides the suggestion list and leaves only the result list
                // visible.
                editText.setSelection(name.length());
                searchCollegeResult(true, name);
            }
        });
        //初始化显示
        if (getIntent().getIntExtra("show_type", 0) != 0) {
            radioGroup.check(R.id.search_major);
            editText.setHint("搜专业，查在招院校");
        }else {
            radioGroup.check(R.id.search_school);
            editText.setHint("搜学校，查历年分数线");
            // The hot list is also requested directly here, alongside the check call above.
            getHotCollege(true);
        }
    }

    /**
     * Increments a click counter in SharedUtils, then navigates to the school index destination of
     * nav_school with parameters built by SchoolDetailFragment.create. The counter stops at 3: a
     * stored 2 becomes 3 and is saved, and a stored 3 is left unchanged.
     */
    private void toSchoolIndex(String schoolId) {
            //院校库点击次数，最多记到3次
            int number = (int) SharedUtils.get().get("school_lib_clicks", 0);
            if (number < 3) {
                number += 1;
                SharedUtils.get().put("school_lib_clicks", number);
            }
        NavigationUtils.toNavigation(getActivity(), new NavAttr.Builder().graphRes(R.navigation.nav_school).navId(R.id.nav_school_index).params(SchoolDetailFragment.create(schoolId)).forResult(REQUEST_CODE).build());
    }

    /**
     * Handles the header back and search buttons and the history clear button.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.headbar_right_btn_container, R.id.llClear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headbar_left_btn_container: {
                // imm is null-checked before the keyboard is closed, and the activity then
                // finishes.
                if (null != imm) {
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
                finish();
            }
            break;

            case R.id.headbar_right_btn_container: {
                // The trimmed field text is passed on for a school search; searchMajor reads the
                // field by itself.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                if (radioGroup.getCheckedRadioButtonId() == R.id.search_school) {
                    //搜索学校
                    searchCollegeResult(true, editText.getText().toString().trim());
                } else {
                    //搜索专业
                    searchMajor(true);
                }
            }
            break;
            case R.id.llClear: {
                // Writes the same empty string that the history reads use as their default, then
                // empties and hides the history panel.
                Preferences.setParam("sp_search_history_school_new", "");
                historyAdapter.clear();
                historyLayout.setVisibility(View.GONE);
            }
            break;

        }
    }

    /**
     * 功能描述：获取热搜院校
     */
    private void getHotCollege(final boolean isRefresh) {
        if (isRefresh) {
            hotPageIndex = 1;
        } else {
            hotPageIndex++;
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(hotPageIndex));
        // A missing user sends an empty province, as searchMajor does.
        map.put("stu_province", user == null ? "" : user.getProvince());
        HttpManager.commonPost("https://api.campus-search.example/api/school/searchHotList", map, new HttpManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                refreshLayout.setRefreshing(false);
                ToastUtils.show("加载失败");
            }

            @Override
            public void onResponse(String response) {
                refreshLayout.setRefreshing(false);
                ApiModel apiModel = FastOk.get(response, ApiModel.class);
                // This endpoint is treated as successful only when CODE is 1; any other code shows
                // the server message and leaves the list as it is.
                if (apiModel.getCODE() == 1) {
                    if (isRefresh) {
                       hotCollegeAdapter.clear();
                    }
                    // The data field is turned back into text with toString and parsed again into
                    // the list type.
                    List<HotCollege> list = FastOk.getList(apiModel.getData().toString(), HotCollege.class);
                    hotCollegeAdapter.addAll(list);
                    //判断是否需要加载更多了
                    if (list.size() == 0 || hotCollegeAdapter.getData().size() >= apiModel.getTotal()) {
                        hotCollegeListView.setState(LoadingFooter.State.TheEnd);
                    } else {
                        hotCollegeListView.setState(LoadingFooter.State.Idle);
                    }
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }

    /**
     * 功能描述：搜索结果
     */
    private void searchCollegeResult(boolean isRefresh, String schoolName) {
        resetVisible();
        if (TextUtils.isEmpty(schoolName)) {
            ToastUtils.show("输入不能为空");
            return;
        }
        //保存学校搜索历史
        saveSearchHistory();
        resultSchoolListView.setVisibility(View.VISIBLE);
        if (isRefresh) {
            searchPageIndex = 1;
        } else {
            searchPageIndex++;
        }
        showWaitingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("school_name", schoolName);
        map.put("page", String.valueOf(searchPageIndex));
        HttpManager.commonPost("https://api.campus-search.example/api/school/querySchoolList", map, new HttpManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                dissWaitingDialog();
            }

            @Override
            public void onResponse(String response) {
                dissWaitingDialog();
                AppLoggerUtils.e(response.toString());
                ApiModel apiModel = FastOk.get(response.toString(), ApiModel.class);
                // Here CODE 0 is the failure case; any other code goes down the success path.
                if (apiModel.getCODE() == 0) {
                    QToast.toast(getActivity(), apiModel.getMsg());
                } else {
                    // A new search clears the old rows and puts the server's total into the hint,
                    // for example "共12条记录".
                    if (isRefresh) {
                        resultSchoolAdapter.clear();
                        //显示提示
                        hintView.setVisibility(View.VISIBLE);
                        //显示记录总数
                        hintView.setText("共" + apiModel.getTotal() + "条记录");
                    }
                    List<LibrarySchool> list = FastOk.getList(apiModel.getData().toString(), LibrarySchool.class);
                    // A null parse result becomes an empty list, so addAll runs and the size check
                    // below ends paging.
                    if (null == list) {
                        list = new ArrayList<>();
                    }
                    resultSchoolAdapter.addAll(list);
                    //判断是否需要加载更多了
                    if (list.size() == 0 || resultSchoolAdapter.getData().size() >= apiModel.getTotal()) {
                        resultSchoolListView.setState(LoadingFooter.State.TheEnd);
                    } else {
                        resultSchoolListView.setState(LoadingFooter.State.Idle);
                    }
                }
            }
        });
    }


    /**
     * 功能描述：搜索学校
     */
    private void searchCollegeRecommend(boolean isRefresh, String schoolName) {
        resetVisible();
        schoolListView.setVisibility(View.VISIBLE);
        if (isRefresh) {
            searchPageIndex = 1;
        } else {
            searchPageIndex++;
        }
        showWaitingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("school_name", schoolName);
        map.put("tag", collegeTag == null ? "" : collegeTag);
        map.put("page", String.valueOf(searchPageIndex));
        HttpManager.commonPost("https://api.campus-search.example/api/school/list", map, new HttpManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                dissWaitingDialog();
            }

            @Override
            public void onResponse(String response) {
                dissWaitingDialog();
                AppLoggerUtils.e(response.toString());
                ApiModel apiModel = FastOk.get(response.toString(), ApiModel.class);
                // CODE 0 shows the server message; any other code clears on refresh and appends
                // the page.
                if (apiModel.getCODE() == 0) {
                    QToast.toast(getActivity(), apiModel.getMsg());
                } else {
                    if (isRefresh) {
                        schoolAdapter.clear();
                    }
                    List<School> list = FastOk.getList(apiModel.getData().toString(), School.class);
                    schoolAdapter.addAll(list);
                    //判断是否需要加载更多了
                    if (list.size() == 0 || schoolAdapter.getData().size() >= apiModel.getTotal()) {
                        schoolListView.setState(LoadingFooter.State.TheEnd);
                    } else {
                        schoolListView.setState(LoadingFooter.State.Idle);
                    }
                }
            }
        });
    }


    //搜索专业
    private void searchMajor(boolean isRefresh) {
        resetVisible();
        String keyword = editText.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show("输入不能为空");
            return;
        }
        majorListView.setVisibility(View.VISIBLE);
        if (isRefresh) {
            majorPageIndex = 1;
        } else {
            majorPageIndex++;
        }
        Map<String, String> map = new HashMap<>();
        if (user == null) {
            user = UserCache.getInstance().getUser();
        }
        map.put("province", user == null ? "" : user.getProvince());
        map.put("page", String.valueOf(majorPageIndex));
        map.put("major_name", keyword);
        // Without a user the subject type is an empty string; otherwise a subject of 文科 sends "1"
        // and every other subject sends "2".
        map.put("subject_type", user == null ? "" : user.getSubject().equals("文科") ? "1" : "2");
        HttpManager.commonPost("https://api.campus-search.example/api/major/search", map, new HttpManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                ToastUtils.show("搜索专业失败");
            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = FastOk.get(response, ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    if (isRefresh) {
                        professionalAdapter.clear();
                        //显示提示
                        hintView.setVisibility(View.VISIBLE);
                        //显示记录总数
                        hintView.setText("共" + apiModel.getTotal() + "条记录");
                    }
                    // The data object holds two lists, norm and recruit. They are appended in that
                    // order, so norm entries come first on every page.
                    SearchMajorList searchMajorList = FastOk.get(apiModel.getData().toString(), SearchMajorList.class);
                    if (searchMajorList.getNorm().size() > 0) {
                        professionalAdapter.addAll(searchMajorList.getNorm());
                    }
                    if (searchMajorList.getRecruit().size() > 0) {
                        professionalAdapter.addAll(searchMajorList.getRecruit());
                    }
                    //判断是否需要加载更多了
                    int items = searchMajorList.getNorm().size() + searchMajorList.getRecruit().size();
                    if (items == 0 || professionalAdapter.getData().size() >= apiModel.getTotal()) {
                        majorListView.setState(LoadingFooter.State.TheEnd);
                    } else {
                        majorListView.setState(LoadingFooter.State.Idle);
                    }
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }


    //保存历史记录
    private void saveSearchHistory() {
        String schoolName = editText.getText().toString();
        if (TextUtils.isEmpty(schoolName)) {
            return;
        }
        if (radioGroup.getCheckedRadioButtonId() == R.id.search_school) {
            List<String> list = FastOk.getList((String) Preferences.getParam("sp_search_history_school_new", ""), String.class);
            if (null == list) {
                list = new ArrayList<>();
            }
            if (list.contains(schoolName)) {
                list.remove(schoolName);
            }
            list.add(0, schoolName);
            // New entries are inserted at index 0, so subList(0, 5) keeps the five most recent.
            Preferences.setParam("sp_search_history_school_new", JSON.toJSONString(list.size() > 5 ? list.subList(0, 5) : list));
            return;
        }

    }


    //重置可见性
    private void resetVisible() {
        hotCollegeLayout.setVisibility(View.GONE);
        historyLayout.setVisibility(View.GONE);
        schoolListView.setVisibility(View.GONE);
        majorListView.setVisibility(View.GONE);
        resultSchoolListView.setVisibility(View.GONE);
    }


}
