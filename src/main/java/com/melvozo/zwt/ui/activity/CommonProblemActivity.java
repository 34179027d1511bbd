/*
 * Shows a school's common questions from one POST endpoint in two paged lists: the main list,
 * queried with an empty keyword, and a dropdown of matches while the search box holds text. Both
 * go through query, which sends the school and enroll type from the intent's ProblemParams. page
 * and keywordPage record the last page each list applied, so loading more asks for the page after
 * it. Picking a question from either list fetches its answer and shows it in a dialog.
 */
package com.melvozo.zwt.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.zwt.R;
import com.melvozo.zwt.com.Api;
import com.melvozo.zwt.com.HttpRequest;
import com.melvozo.zwt.com.HttpResponse;
import com.melvozo.zwt.develop.helper.BaseAdapterHelper;
import com.melvozo.zwt.develop.helper.QuickAdapter;
import com.melvozo.zwt.ui.basics.BaseBarActivity;
import com.melvozo.zwt.ui.entity.CollegeQuestion;
import com.melvozo.zwt.ui.entity.ProblemParams;
import com.melvozo.zwt.ui.util.HintDialog;
import com.welritro.http.Values;
import com.welritro.tools.JsonUtils;

import java.util.List;

/**
 * 院校常见问题：问题列表，输入关键字时在搜索框下弹出匹配的问题，点击问题查看回答。
 */
public class CommonProblemActivity extends BaseBarActivity {

    /**
     * The page size is sent with every query and is also used to spot the last page when fewer
     * rows come back.
     */
    private static final int ROWS = 10;

    private ProblemParams params = null;
    private EditText searchView;
    private AutoLoadListView listView;
    private QuickAdapter<CollegeQuestion> adapter = null;
    private QuestionKeywordWindow keywordWindow = null;
    private int page = 1;
    /**
     * The last page applied to the keyword dropdown; each new keyword's first answer sets it back
     * to 1.
     */
    private int keywordPage = 1;

    @Override
    public void init() {
        params = getIntent().getParcelableExtra(ProblemParams.TAG);
        // Without ProblemParams no query can be built, so the page closes before any view is set
        // up.
        if (params == null) {
            finish();
            return;
        }
        setTitle("常见问题");
        searchView = findViewById(R.id.edit_search);
        listView = findViewById(R.id.list_view);
        adapter = new QuickAdapter<CollegeQuestion>(getActivity(), R.layout.view_text_pad15) {
            @Override
            protected void convert(BaseAdapterHelper helper, CollegeQuestion item, int position) {
                ((TextView) helper.getView()).setText(item.getTitle());
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The check skips positions beyond the adapter's items.
                if (position < adapter.getCount()) showDetail(adapter.getItem(position));
            }
        });
        listView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                // Asks for the page after the last one applied; page only advances when that
                // answer arrives.
                loadList(page + 1);
            }

            @Override
            public void onFooterClick() {
            }
        });
        keywordWindow = new QuestionKeywordWindow(getActivity(), new QuestionKeywordWindow.onSelectListener() {
            @Override
            public void onSelect(CollegeQuestion collegeQuestion) {
                showDetail(collegeQuestion);
            }

            @Override
            public void onLoadMore(String keyword) {
                // Uses the keyword passed back by the window, with keywordPage + 1.
                loadKeyword(keyword, keywordPage + 1);
            }
        });
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit queries page 1 of the trimmed text; blank text hides the dropdown
                // instead.
                String keyword = s.toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    keywordWindow.dismiss();
                } else {
                    loadKeyword(keyword, 1);
                }
            }
        });
        loadList(1);
    }

    private void loadList(final int p) {
        query("", p, new OnQuestions() {
            @Override
            public void onQuestions(List<CollegeQuestion> list, int total) {
                // page is set only on success, so a failed load is retried with the same number.
                page = p;
                if (p == 1) adapter.clear();
                adapter.addAll(list);
                // The footer ends when a page comes back short or the adapter holds total items.
                // For example, with total 25, pages of 10, 10 and 5 rows end on the third page,
                // whose 5 rows are fewer than ROWS.
                listView.setState(list.size() < ROWS || adapter.getCount() >= total ? LoadingFooter.State.TheEnd : LoadingFooter.State.Idle);
            }
        });
    }

    private void loadKeyword(final String keyword, final int p) {
        query(keyword, p, new OnQuestions() {
            @Override
            public void onQuestions(List<CollegeQuestion> list, int total) {
                // An answer for an older keyword is dropped.
                if (!keyword.equals(searchView.getText().toString().trim())) return;
                keywordPage = p;
                // The first page of a keyword replaces the old matches; later pages append to
                // them.
                if (p == 1) keywordWindow.clear();
                keywordWindow.addAll(list, keyword, total);
                // The dropdown opens under the search box on the first answer and stays open while
                // later answers arrive.
                if (!keywordWindow.isShowing()) keywordWindow.showAsDropDown(searchView);
            }
        });
    }

    private void query(String keyword, int p, final OnQuestions onQuestions) {
        Values values = Values.newInstance()
                .put("school_id", params.getSchool_id())
                .put("enroll_type", params.getEnroll_type())
                .put("page", String.valueOf(p))
                .put("rows", String.valueOf(ROWS))
                .put("keyword", keyword);
        HttpRequest.comPost(Api.STU_QUESTIONLIST, values, new HttpResponse() {
            @Override
            public void onSuccess(boolean isOk, String data, int total, String msg) {
                // An answer with a false isOk calls nothing, so neither list nor page changes.
                if (isOk) onQuestions.onQuestions(JsonUtils.toList(data, CollegeQuestion.class), total);
            }

            @Override
            public void onFailure(String reason) {
                // A network failure resets the main list's footer to Idle, even when the failed
                // request was a keyword query.
                listView.setState(LoadingFooter.State.Idle);
            }
        });
    }

    private void showDetail(final CollegeQuestion question) {
        HttpRequest.comPost(Api.STU_QUESTIONDETAIL, Values.newInstance().put("id", String.valueOf(question.getId())), new HttpResponse() {
            @Override
            public void onSuccess(boolean isOk, String data, int total, String msg) {
                // A false isOk, a null parse or a missing answer field all lead to the placeholder
                // text.
                JSONObject detail = isOk ? JSON.parseObject(data) : null;
                String answer = detail == null ? null : detail.getString("answer");
                new HintDialog(getActivity()).setHint(question.getTitle() + "\n\n" + (TextUtils.isEmpty(answer) ? "暂无回答" : answer)).show();
            }

            @Override
            public void onFailure(String reason) {
            }
        });
    }

    private interface OnQuestions {
        void onQuestions(List<CollegeQuestion> list, int total);
    }

    @Override
    public int bindLayoutId() {
        return R.layout.activity_common_problem;
    }
}
