/*
 * Searches majors by keyword and shows the results in a pull-to-refresh list that loads more rows
 * as the user scrolls, optionally limited to the category passed in the intent. Typing,
 * pull-to-refresh and the first load all call searchMajor with refresh true, while reaching the
 * list end calls it with refresh false. searchMajor keeps the page index and the recruit-header
 * flag, and posts the keyword, page, category and the cached user's province and subject. The
 * response adds standard-library rows and then recruit-plan rows, with a header over the first row
 * of each group. Tapping a header loads its tag text into a dialog, and tapping a row opens the
 * major detail screen.
 */
package com.melvozo.zwt.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvozo.student.common.module.bean.User;
import com.melvozo.student.common.navigation.NavAttr;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.utils.NavigationUtils;
import com.melvozo.student.common.utils.UserCache;
import com.melvozo.zwt.R;
import com.melvozo.zwt.com.FastOk;
import com.melvozo.zwt.develop.helper.BaseAdapterHelper;
import com.melvozo.zwt.develop.helper.HttpManager;
import com.melvozo.zwt.develop.helper.QuickAdapter;
import com.melvozo.zwt.ui.basics.BaseActivity;
import com.melvozo.zwt.ui.entity.ApiModel;
import com.melvozo.zwt.ui.entity.GetMajor;
import com.melvozo.zwt.ui.entity.SearchMajor;
import com.melvozo.zwt.ui.entity.SearchMajorList;
import com.melvozo.zwt.ui.fragment.school.major.MajorDetailFragment;
import com.melvozo.zwt.ui.util.DialogTwoBtn;
import com.melvozo.zwt.ui.util.TextHelp;
import com.melvozo.zwt.widget.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * @des：专业查询列表
 */
public class QueryZhuanyeNewActivity extends BaseActivity {

    @BindView(R.id.headbar_title)
    TextView titleView;

    /**
     * Category read from the intent, or null; its code filters the search and, with its name, is
     * passed to the detail screen.
     */
    private GetMajor major = null;
    private QuickAdapter<SearchMajor> adapter = null;
    /**
     * Page number of the request, starting at 1; reset by a refreshing search and increased before
     * each load-next request.
     */
    private int majorPageIndex = 1;

    @BindView(R.id.query_zy_edit)
    EditText editText;

    @BindView(R.id.query_zy_refresh)
    AutoSwipeRefreshLayout refreshLayout;

    @BindView(R.id.query_zy_listview)
    AutoLoadListView listView;

    /**
     * Loaded from UserCache on the first search and reused; while null, province and subject go
     * out as empty strings.
     */
    private User user = null;

    /**
     * Keeps the "招生计划专业" header to the first recruit row of one search across all its pages;
     * cleared before each refreshing search so the new results get it again.
     */
    private boolean recruitHintShown;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_zhuanye_new);
        ButterKnife.bind(this);

        initData();
    }

    public void initData() {
        major = getIntent().getParcelableExtra(GetMajor.TAG);
        if (major != null) {
            titleView.setText(major.getName());
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied box starts no search, so the previous results stay in the list.
                if (s.length() == 0) {
                    return;
                }
                recruitHintShown = false;
                // Each non-empty edit starts a new search at page 1 with the raw text, while
                // refresh and load-next send the trimmed text.
                searchMajor(true, s.toString());
            }
        });

        adapter = new QuickAdapter<SearchMajor>(getActivity(), R.layout.layout_zhuanye_item_new) {
            @Override
            protected void convert(BaseAdapterHelper helper, final SearchMajor item, int position) {

                LinearLayout hintLayout = helper.getView(R.id.zhuanye_hint_ll);
                TextView hint = helper.getView(R.id.zhuanye_hint);

                TextView nameText = helper.getView(R.id.zhuanye_name);
                TextView countText = helper.getView(R.id.zhuanye_enrollment_num);

                // The keyword is read from the box at bind time, so the highlight follows what is
                // typed now, not what was searched.
                nameText.setText(TextHelp.makeKeyword(context, item.getMajor_name(),
                        editText.getText().toString()));
                countText.setText("在招院校数量 " + item.getSchool_num());

                // Only rows given a hint string in onResponse show a header: the first standard
                // row of a page and the first recruit row of a search.
                if (TextUtils.isEmpty(item.getHintStr())) {
                    hintLayout.setVisibility(View.GONE);
                } else {
                    hintLayout.setVisibility(View.VISIBLE);
                    hint.setText(item.getHintStr());

                    // Each header carries its row's tag, which loadTagHint sends to fetch the
                    // explanation for that group.
                    hintLayout.setOnClickListener(new ClickListener(item.getTag()));
                }
            }
        };
        listView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                recruitHintShown = false;
                searchMajor(true, editText.getText().toString().trim());
            }
        });
        listView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                searchMajor(false, editText.getText().toString().trim());
            }

            @Override
            public void onFooterClick() {

            }
        });
        listView.setEmptyView(findViewById(R.id.emptyLayout));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the clicked row with the category code and name, both null when the
                // activity was opened without a category.
                NavigationUtils.toNavigation(getActivity(), new NavAttr.Builder()
                        .graphRes(R.navigation.nav_school).navId(R.id.nav_major_detail)
                        .params(MajorDetailFragment.params(adapter.getItem(position), major == null ? null : major.getCode(),
                                major == null ? null : major.getName()))
                        .build());
            }
        });

        // First load: page 1 with an empty keyword, so the list fills before the user types.
        searchMajor(true, "");
    }

    @OnClick(R.id.headbar_left_btn_container)
    public void onClick(View v) {
        if (v.getId() == R.id.headbar_left_btn_container) {
            finish();
        }
    }

    /**
     * With refresh true, a new search starts at page 1 and the list is cleared once a successful
     * response arrives. With refresh false, the next page is appended. Pages hold 10 rows.
     */
    private void searchMajor(final boolean refresh, String keyword) {
        // Example: a refresh requests page 1, and two later load-next calls request pages 2 and 3.
        if (refresh) {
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
        map.put("category_code", major == null ? "" : major.getCode());
        map.put("rows", "10");
        // "文科" maps to "1" and any other subject to "2"; with no user the field is empty.
        map.put("subject_type", user == null ? "" : user.getSubject().equals("文科") ? "1" : "2");

        HttpManager.commonPost("https://api.app-host.example/api/major/search", map, new HttpManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Both callbacks stop the refresh spinner, whether the request fails or returns.
                refreshLayout.setRefreshing(false);
                ToastUtils.show("搜索专业失败");
            }

            @Override
            public void onResponse(String response) {
                refreshLayout.setRefreshing(false);
                ApiModel apiModel = FastOk.get(response, ApiModel.class);
                // CODE 1 marks success; any other code shows the server's message and leaves the
                // list as it is.
                if (apiModel.getCODE() == 1) {
                    // The list is cleared only after a successful refreshing response, so a failed
                    // refresh keeps the old rows on screen.
                    if (refresh) {
                        adapter.clear();
                    }
                    SearchMajorList searchMajorList = FastOk.get(apiModel.getData().toString(),
                            SearchMajorList.class);

                    // Standard rows go in before recruit rows, so each page lists its standard
                    // majors first.
                    if (searchMajorList.getNorm().size() > 0) {
                        searchMajorList.getNorm().get(0).setHintStr("国家标准专业库");
                        searchMajorList.getNorm().get(0).setTag("rule_major");
                        adapter.addAll(searchMajorList.getNorm());
                    }
                    if (searchMajorList.getRecruit().size() > 0) {
                        if (!recruitHintShown) {
                            searchMajorList.getRecruit().get(0).setHintStr("招生计划专业");
                            searchMajorList.getRecruit().get(0).setTag("no_rule_major");
                            recruitHintShown = true;
                        }
                        adapter.addAll(searchMajorList.getRecruit());
                    }

                    // The footer shows the end when a page brings no rows or the list holds as
                    // many rows as the server total. Example: total 25, 20 rows after two pages
                    // gives Idle, and the third page reaching 25 gives TheEnd.
                    if (searchMajorList.getNorm().size() + searchMajorList.getRecruit().size() == 0 ||
                            adapter.getData().size() >= apiModel.getTotal()) {
                        listView.setState(LoadingFooter.State.TheEnd);
                    } else {
                        listView.setState(LoadingFooter.State.Idle);
                    }
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }

    /**
     * Created on the first successful tag load and reused for later ones.
     */
    private DialogTwoBtn dialogTwoBtn = null;

    /**
     * Click handler for a group header that remembers which tag to load.
     */
    private class ClickListener implements View.OnClickListener {

        private String tag;

        public ClickListener(String tag) {
            this.tag = tag;
        }

        @Override
        public void onClick(View v) {
            loadTagHint(this.tag);
        }
    }

    /**
     * Posts the tag code behind a waiting dialog, which is closed on both outcomes. On success the
     * returned text is shown in the shared dialog with the left button hidden and a single "我知道了"
     * button that closes it.
     */
    private void loadTagHint(String tag_code) {
        Map<String, String> map = new HashMap<>();
        map.put("tag_code", tag_code);
        showWaitingDialog();
        HttpManager.commonPost("https://api.app-host.example/api/major/tag", map, new HttpManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                dissWaitingDialog();
                ToastUtils.show("加载失败，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                dissWaitingDialog();
                ApiModel apiModel = FastOk.get(response, ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    if (dialogTwoBtn == null) {
                        dialogTwoBtn = new DialogTwoBtn(getActivity(), R.style.MyDialogStyleTop2);
                    }
                    dialogTwoBtn.show();
                    dialogTwoBtn.setMessage(apiModel.getData().toString());
                    dialogTwoBtn.setLeftBtnVisible(false);
                    dialogTwoBtn.setRight_btn("我知道了");
                    dialogTwoBtn.setRight_Ocl(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogTwoBtn.dismiss();
                        }
                    });
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }
}
