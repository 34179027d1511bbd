/*
 * Base fragment with a search toolbar, a keyword field, a cancel button and a container for extra
 * views, above a pull-to-refresh list run by a PullRefreshDelegate. When set up it takes the input
 * method service, wires the views, binds the delegate and then calls initContent; about 100 ms
 * later it focuses the field and forces the keyboard open. A search action with a non-empty
 * keyword hides the keyboard and asks the subclass for data with the page index the delegate has
 * reset. Any paged request from the delegate goes through reqData(int), which adds the current
 * keyword, so subclasses only implement reqData(int, String).
 */
package com.melvozo.student.common.basics;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvozo.student.common.R;
import com.melvozo.student.common.delegate.IPullRefresh;
import com.melvozo.student.common.delegate.PullRefreshDelegate;
import com.melvozo.student.common.utils.NavigationUtils;
import com.melvozo.student.common.utils.ToastUtils;
import com.melvozo.student.common.view.recycler.adapter.QuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Objects;

/**
 * <p>
 * 抽象类描述：
 * 基类，如果包含 搜索内容输入框，刷新控件可继承于此类
 * 继承于BaseExpandFragment 实现的是IPullRefresh
 * 开发者无需手动初始化隐藏输入keyboard。在利用逻辑中只需要在 reqData(int pageIndex, String search)事件中获取想要的
 * search就可以
 * <p>
 */

public abstract class BaseSearchRefreshFragment<T> extends BaseExpandFragment implements IPullRefresh<T> {
    /**
     * Null until init runs; the methods below check it before use.
     */
    public EditText editText;
    private LinearLayout layout1;
    /**
     * Set in init and used without a null check wherever editText is non-null, so those paths rely
     * on init having run.
     */
    private InputMethodManager imm = null;
    private final PullRefreshDelegate<T> delegate = new PullRefreshDelegate<>(this);

    @Override
    public int bindLayout() {
        return R.layout.fragment_search_refresh;
    }

    @Override
    public void init(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        // Throws NullPointerException if the fragment has no activity at this point.
        imm = (InputMethodManager) Objects.requireNonNull(getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
        setSupportActionBar(rootView.findViewById(R.id.toolbar));
        editText = rootView.findViewById(R.id.edit1);
        layout1 = rootView.findViewById(R.id.layout1);
        TextView cancelView = rootView.findViewById(R.id.cancel);
        // Hides the keyboard before going back, so it does not stay open over the previous screen.
        cancelView.setOnClickListener(v -> {
            if (editText != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
            goback();
        });
        // Bound before initContent, so subclasses can reach the adapter and refresh view there.
        delegate.init(rootView);
        initContent(savedInstanceState);

        // Empty input only shows a hint toast and returns true to use up the action. A valid
        // search returns false, as do all other actions, so the default handling still runs.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String search = editText.getText().toString();
                if (TextUtils.isEmpty(search)) {
                    ToastUtils.toast(R.string.hint_search);
                    return true;
                } else {
                    if (editText != null) {
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    }
                    // The value that resetPageIndex returns is passed on as the page index, so
                    // each new search starts from the reset page.
                    reqData(delegate.resetPageIndex(), search);
                }
            }
            return false;
        });
        // Delayed by 100 ms, so the keyboard is asked for after the field is attached and can take
        // focus.
        editText.postDelayed(() -> {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }, 100);

    }

    public void addMiddleView(View v) {
        // Index 1 puts the view after layout1's first child; it requires that layout1 already
        // holds at least one child.
        addMiddleView(v, 1);
    }

    /**
     * 初始化 中间view
     *
     * @param v
     */
    public void addMiddleView(View v, int index) {
        // Ignored before init, while layout1 is still null.
        if (layout1 != null) {
            layout1.addView(v, index);
        }
    }

    public String getKeyword() {
        // Gives an empty keyword before init instead of failing.
        if (editText == null) {
            return "";
        }
        return editText.getText().toString();
    }

    /**
     * 隐藏输入法后，以当前输入框中的关键字执行reqData(int pageIndex, String keyword)方法
     *
     * @param pageIndex pageIndex
     */
    @Override
    final public void reqData(int pageIndex) {
        // Before init no request is made at all, since editText is still null.
        if (editText != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            reqData(pageIndex, getKeyword());
        }
    }

    /**
     * 设置好 业务逻辑接口 请求的参数
     *
     * @param pageIndex
     * @param keyword
     */
    public abstract void reqData(int pageIndex, String keyword);

    public QuickAdapter<T> getAdapter() {
        return delegate.getAdapter();
    }

    @Override
    public void refreshData(List<T> data) {
        delegate.refreshData(data);
    }

    @Override
    public void emptyView(View emptyView) {

    }

    @Override
    public void autoRefresh() {
        delegate.autoRefresh();
    }

    /**
     * 返回
     */
    public void goback() {
        // Going back is left to NavigationUtils, acting on this fragment.
        NavigationUtils.goBack(getFragment());
    }

    public SmartRefreshLayout getRefreshView() {
        return delegate.getSmartRefreshView();
    }

    @Override
    public void setEmptyViewLayout(int emptyLayoutId) {
        // Does nothing if the delegate has no stub.
        if (delegate.getViewStub() != null) {
            delegate.getViewStub().setLayoutResource(emptyLayoutId);
        }
    }

    public abstract void initContent(@Nullable Bundle savedInstanceState);
}
