/*
 * Shows the detail screen for one major passed in the intent. The top of the list is a header with
 * the major's summary, level, favourite state and personality-match state, and below it is a paged
 * list of schools that recruit for the major. onCreate puts the header into the list, binds the
 * views, wires pull-to-refresh and load-next to getSchoolByPro, and starts an automatic refresh.
 * onResume calls getMajorInfo each time the screen comes back; it stores the parsed Professional
 * and posts runnable to the main-thread handler, which fills the header. The header button and the
 * match label read professional, and the favourite calls flip its collection_state when they
 * succeed.
 */
package com.melvozo.zwt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvozo.student.common.Config;
import com.melvozo.student.common.module.bean.User;
import com.melvozo.student.common.navigation.NavAttr;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.utils.GlideUtils;
import com.melvozo.student.common.utils.NavigationUtils;
import com.melvozo.student.common.utils.UserCache;
import com.melvozo.zwt.R;
import com.melvozo.zwt.com.FastOk;
import com.melvozo.zwt.develop.helper.BaseAdapterHelper;
import com.melvozo.zwt.develop.helper.HttpManager;
import com.melvozo.zwt.develop.helper.QuickAdapter;
import com.melvozo.zwt.ui.basics.BaseActivity;
import com.melvozo.zwt.ui.entity.ApiModel;
import com.melvozo.zwt.ui.entity.Professional;
import com.melvozo.zwt.ui.entity.School;
import com.melvozo.zwt.ui.entity.SearchMajor;
import com.melvozo.zwt.ui.fragment.school.SchoolDetailFragment;
import com.melvozo.zwt.ui.util.AppLoggerUtils;
import com.melvozo.zwt.ui.util.QToast;
import com.melvozo.zwt.widget.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class MajorActivity extends BaseActivity {
    @BindView(R.id.headbar_title)
    TextView titleView;
    @BindView(R.id.refresh)
    AutoSwipeRefreshLayout refreshLayout;
    @BindView(R.id.listview)
    AutoLoadListView listView;
    @BindView(R.id.msv)
    MultipleStatusView msv;

    @BindView(R.id.tv_major_name)
    TextView majorView;
    @BindView(R.id.tv_empty)
    TextView majorEmptyView;
    @BindView(R.id.tv_parent)
    TextView tv_parent;
    @BindView(R.id.tv_num)
    TextView numView;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.headbar_right_text)
    TextView headbar_right_text;
    @BindView(R.id.tv_kemu)
    TextView tv_kemu;
    @BindView(R.id.tv_is_match)
    TextView tv_is_match;
    @BindView(R.id.iv_is_match)
    ImageView iv_is_match;
    /**
     * The school list's page number, starting at 1. A refresh resets it to 1, and each load-next
     * adds one before its request is sent.
     */
    private int pageIndex = 1;
    /**
     * Holds the school rows. Position p in the list maps to adapter item p - 1, because the header
     * takes position 0.
     */
    private QuickAdapter<School> adapter = null;
    /**
     * The logged-in user, or null. getMajorInfo reads it again from UserCache on every call, while
     * getSchoolByPro reads it only when it is still null.
     */
    private User user = null;
    private SearchMajor major = null;
    private String[] drawbleArr = null;


    /**
     * Header data from the last successful getMajorInfo. It stays null until that call succeeds,
     * which is why the click handlers check it before use.
     */
    private Professional professional = null;
    /**
     * Runs runnable on the main looper, so the header views are only changed on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Fills the header from professional, major and majorName. For example, id 0 hides the
     * favourite button, while id 5 with collection_state 1 shows it with the cancel label.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (professional == null) {
                return;
            }
            if (professional.getId() > 0) {
                headbar_right_text.setVisibility(View.VISIBLE);
                // A collection_state of 0 shows the add label and 1 shows the cancel label. Any
                // other value leaves the text as it was.
                switch (professional.getCollection_state()) {
                    case 0: {//未收藏
                        headbar_right_text.setText("收藏");
                    }
                    break;
                    case 1: {//已经收藏
                        headbar_right_text.setText("取消收藏");
                    }
                    break;
                }
            } else {
                headbar_right_text.setVisibility(View.GONE);
            }
            headbar_right_text.setTextColor(Config.DEFAULT_THEME_COLOR);
            // This sets visibility again from the same id test, so the button is visible exactly
            // when id > 0.
            headbar_right_text.setVisibility(professional.getId() > 0 ? View.VISIBLE : View.GONE);

            // majorName comes from the "major_name" extra. When it is absent or empty, the
            // parent-category row is hidden.
            if (!TextUtils.isEmpty(majorName)) {
                tv_parent.setVisibility(View.VISIBLE);
                tv_parent.setText("专业大类：" + majorName);
            } else {
                tv_parent.setVisibility(View.GONE);
            }
            majorView.setText("专业名称：" + major.getMajor_name());
            // The summary counts as empty when it is null, empty, or equal to the placeholder
            // "暂无数据". In that case the empty view is shown instead of tvDesc.
            boolean empty = TextUtils.isEmpty(professional.getSummary()) || professional.getSummary().equals("暂无数据");
            majorEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
            tvDesc.setVisibility(empty ? View.GONE : View.VISIBLE);
            tvDesc.setText(professional.getSummary());
            // type 1 picks the first level label. Any other value, including 0, picks the second.
            if (professional.getType() == 1) {
                tv_kemu.setText("所属层次：本科");
            } else {
                tv_kemu.setText("所属层次：专科");
            }
            // match_state 0 invites the user to take the test, and 1 and 2 show result labels with
            // their icon and colour. Any other value leaves the previous label, icon and colour in
            // place.
            switch (professional.getMatch_state()) {
                case 0: {
                    tv_is_match.setText("点我测试");
                    iv_is_match.setImageResource(R.mipmap.pre_edu_to_test);
                    tv_is_match.setTextColor(getResources().getColor(R.color.red));
                }
                break;
                case 1: {
                    tv_is_match.setText("非常合适");
                    iv_is_match.setImageResource(R.mipmap.pre_edu_suitable);
                    tv_is_match.setTextColor(getResources().getColor(R.color.blue));
                }
                break;
                case 2: {
                    tv_is_match.setText("无明显特征");
                    iv_is_match.setImageResource(R.mipmap.pre_edu_general);
                    tv_is_match.setTextColor(getResources().getColor(R.color.light_gray));
                }
                break;
            }
        }
    };

    private String majorName;
    /**
     * Read from the "category_code" extra and sent only by getMajorInfo.
     */
    private String category_code;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_major);
        // The header is inflated with no parent, so its layout params are set by hand.
        // addHeaderView runs before setAdapter below, which older platform versions require.
        AutoLoadListView lv_major = this.findViewById(R.id.listview);
        // Inflated with no parent, so the list layout params are set by hand: MATCH_PARENT
        // width and WRAP_CONTENT height.
        LinearLayout layout = (LinearLayout) this.getActivity().getLayoutInflater().inflate(R.layout.activity_zhuanye_indexinfo_head, null);
        layout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lv_major.addHeaderView(layout);
        // Fills the @BindView fields and the @OnClick handlers through MajorActivity_ViewBinding.
        // Those fields are null until this line runs.
        ButterKnife.bind(this);
        // The loading state stays until a school page arrives and calls showContent, or until a
        // failed request shows the no-network state.
        msv.showLoading(true);
        msv.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleView.setText("专业详情");
        Intent intent = getIntent();
        // Both requests read the major's type and name, so the screen needs this extra.
        major = intent.getParcelableExtra(SearchMajor.TAG);
        if (major == null) {
            finish();
        }
        category_code = intent.getStringExtra("category_code");
        majorName = intent.getStringExtra("major_name");
        // Each row shows the school's logo as a circle, its name, and its remark in the flag view,
        // which is forced visible.
        adapter = new QuickAdapter<School>(getActivity(), R.layout.layout_school_item_new) {
            @Override
            protected void convert(BaseAdapterHelper helper, School item, int position) {

                GlideUtils.getInstance().LoadContextCircleBitmap(item.getLogoRealPath(), (ImageView) helper.getView(R.id.school_list_portrait));
                ((TextView) helper.getView(R.id.school_name)).setText(item.getSchool_name());
                TextView view = helper.getView(R.id.school_list_flag_subject);
                view.setVisibility(View.VISIBLE);
                view.setText(item.getRemark());
            }
        };
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from page 1 and replaces the list.
                refreshLayout.setRefreshing(true);
                getSchoolByPro(true);
            }
        });
        listView.setAdapter(adapter);
        listView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                // Load-next hides the refresh spinner and asks for the page after pageIndex.
                refreshLayout.setRefreshing(false);
                getSchoolByPro(false);
            }

            @Override
            public void onFooterClick() {

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                if (position == 0) {
                    return;
                }
                // The header is skipped above, so position - 1 indexes the adapter. The chosen
                // school's id opens the school detail screen.
                NavigationUtils.toNavigation(getActivity(), new NavAttr.Builder().graphRes(R.navigation.nav_school).navId(R.id.nav_school_index).params(SchoolDetailFragment.create(adapter.getItem(position - 1).getSchool_id())).build());
            }
        });
        refreshLayout.autoRefresh();
    }

    /**
     * Sends major_type, major_name, stu_id and category_code; stu_id is an empty string when no
     * one is logged in. A network failure only shows a toast.
     */
    private void getMajorInfo() {
        user = UserCache.getInstance().getUser();
        Map<String, String> map = new HashMap<>();
        map.put("major_type", String.valueOf(major.getMajor_type()));
        map.put("major_name", major.getMajor_name());
        map.put("stu_id", user == null ? "" : user.getId() + "");
        map.put("category_code", category_code);
        HttpManager.commonPost("https://api.studyguide.example/api/baseProfessionals/getProfesByName", map, new HttpManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                ToastUtils.show("请求数据失败");
            }

            @Override
            public void onResponse(String response) {
                ApiModel model = FastOk.get(response.toString(), ApiModel.class);
                // A CODE of 0 counts as an error and shows the server message. Any other CODE with
                // non-null data is parsed into professional, and the header is refreshed. Non-zero
                // with null data changes nothing.
                if (model.getCODE() == 0) {
                    QToast.toast(getActivity(), model.getMsg());
                } else {
                    if (model.getData() != null) {
                        professional = FastOk.get(model.getData().toString(), Professional.class);
                        handler.post(runnable);
                    }
                }
            }
        });
    }

    /**
     * When isFresh is true, the page resets to 1 and the adapter is cleared once the reply
     * arrives; otherwise the next page is appended. For example, after pages 1 and 2 have loaded,
     * load-next sends page 3.
     */
    public void getSchoolByPro(final boolean isFresh) {
        if (isFresh) {
            pageIndex = 1;
        } else {
            pageIndex = pageIndex + 1;
        }
        if (user == null) {
            user = UserCache.getInstance().getUser();
        }
        Map<String, String> map = new HashMap<>();
        map.put("major_type", String.valueOf(major.getMajor_type()));
        map.put("major_name", major.getMajor_name());
        map.put("student_id", user == null ? "" : user.getId() + "");
        map.put("province", user == null ? "" : user.getProvince());
        // subject_type is "1" only when the user's subject equals "文科". A logged-out user or any
        // other subject sends "2".
        map.put("subject_type", user != null && "文科".equals(user.getSubject()) ? "1" : "2");
        map.put("page", String.valueOf(pageIndex));
        HttpManager.commonPost("https://api.studyguide.example/api/school/recruitList", map, new HttpManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // On failure, the no-network state is shown, the spinner stops and a toast
                // appears.
                msv.showNoNetwork(true);
                refreshLayout.setRefreshing(false);
                QToast.toast(getActivity(), R.string.net_error_or_service_exception);
            }

            @Override
            public void onResponse(String response) {
                refreshLayout.setRefreshing(false);
                ApiModel model = FastOk.get(response.toString(), ApiModel.class);
                if (model.getCODE() == 0) {
                    QToast.toast(getActivity(), model.getMsg());
                } else {
                    // total is the server's full count of schools. It is displayed here and used
                    // below to decide when paging ends.
                    numView.setText(String.valueOf(model.getTotal()));
                    List<School> list = FastOk.getList(model.getData().toString(), School.class);
                    if (isFresh) {
                        adapter.clear();
                    }
                    if (list.size() > 0) {
                        adapter.addAll(list);
                    }
                    // Paging ends when a page comes back empty or the adapter holds at least total
                    // items. For example, with total 25: 20 held gives Idle, and a further page of
                    // 5 makes 25, which gives TheEnd.
                    if (list.size() == 0 || adapter.getData().size() >= model.getTotal()) {
                        listView.setState(LoadingFooter.State.TheEnd);
                    } else {
                        listView.setState(LoadingFooter.State.Idle);
                    }
                    msv.showContent();
                }
            }
        });
    }

    /**
     * Handles the back button, the favourite button and the match label, all wired by the binding
     * class.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.tv_is_match, R.id.headbar_right_btn_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container: {
                finish();
            }
            break;
            case R.id.headbar_right_btn_container: {
                // Only state 1 cancels. Any other state tries to add a favourite; with no header yet
                // the tap does nothing.
                if (professional != null && professional.getCollection_state() == 1) {
                    cancelCollectPro();
                } else if (professional != null) {
                    collectPro();
                }
            }
            break;
            case R.id.tv_is_match: {
                // Login is checked before the match state is read. With no header yet the tap does
                // nothing.
                if (UserCache.getInstance().getUser() == null) {
                    LoginActivity.start(getActivity(), null);
                    return;
                }
                // A null professional maps to -1, which no case matches.
                switch (professional == null ? -1 : professional.getMatch_state()) {
                    case 0: {
                        //开始测试
                        PersonalityTestEnterActivity.start(getActivity(), null);
                    }
                    break;
                    case 1:
                    case 2: {
                        //结果展示
                        Intent intent = new Intent(getActivity(), PersonalityTestResultActivity.class);
                        // The level type is passed as a string, and nature_code is passed as the
                        // answer string for the result screen.
                        intent.putExtra("kemu_type", professional.getType() + "");
                        intent.putExtra("answer_string", professional.getNature_code());
                        startActivityForResult(intent, REQUEST_CODE);
                    }
                    break;
                }
            }
            break;
        }
    }

    /**
     * The request code used to start the personality result screen from the match label.
     */
    private static final int REQUEST_CODE = 1001;

    /**
     * Asks the user to log in when no user is cached. Otherwise it posts item_id, stu_id and
     * item_type "1" to cancel the favourite. A network failure does nothing.
     */
    private void cancelCollectPro() {
        User u = UserCache.getInstance().getUser();
        if (u == null) {
            LoginActivity.start(getActivity(), null);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("item_id", String.valueOf(professional.getId()));
        map.put("stu_id", u.getId() + "");
        map.put("item_type", "1");
        HttpManager.customPost("https://api.studyguide.example/api/collection/cancel", map, new HttpManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(String response) {
                AppLoggerUtils.e(response.toString());
                ApiModel model = FastOk.get(response.toString(), ApiModel.class);
                // A CODE of 0 shows the server message. Any other code flips the local state to 0,
                // so the next tap on the button calls collectPro without a refetch.
                if (model.getCODE() == 0) {
                    QToast.makeText(getActivity(), model.getMsg());
                } else {
                    headbar_right_text.setText("收藏");
                    professional.setCollection_state(0);
                }
            }
        });
    }

    /**
     * Mirrors cancelCollectPro with the same three fields, but adds the favourite instead of
     * cancelling it.
     */
    private void collectPro() {
        User u = UserCache.getInstance().getUser();
        if (u == null) {
            LoginActivity.start(getActivity(), null);
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("item_id", String.valueOf(professional.getId()));
        map.put("stu_id", u.getId() + "");
        map.put("item_type", "1");
        HttpManager.customPost("https://api.studyguide.example/api/collection/add", map, new HttpManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onResponse(String response) {
                AppLoggerUtils.e(response.toString());
                ApiModel model = FastOk.get(response.toString(), ApiModel.class);
                // A non-zero CODE flips the local state to 1 and shows the cancel label. A CODE of
                // 0 leaves everything unchanged and shows no message.
                if (model.getCODE() != 0) {
                    headbar_right_text.setText("取消收藏");
                    professional.setCollection_state(1);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the favourite and match state are fetched again
        // after the login or test screens close.
        getMajorInfo();
    }
}
