/*
 * Supplies a fixed shell layout with a toolbar and a content frame. Inside init, it inflates the
 * subclass's content layout into that frame and passes it to initContent. Because init runs once
 * per root view, the toolbar and right-side views are looked up once and kept in fields, and the
 * setters below act on those fields.
 */
package com.melvozo.student.common.basics;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melvozo.student.common.R;
import com.melvozo.student.common.utils.NavigationUtils;
import com.melvozo.student.common.view.Toolbar;

/**
 * 带标题栏的基Fragment：标题居中，左边返回，右边可放图标或自定义布局；
 * bindContentView给出内容布局，initContent初始化内容。
 */
public abstract class BaseToolbarFragment extends BaseExpandFragment {
    private LinearLayout rootLayout;
    private Toolbar toolbar;
    private LinearLayout rightLayout;
    private ImageView rightImage;

    @Override
    public int bindLayout() {
        return R.layout.fragment_toolbar;
    }

    @Override
    public void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rootLayout = view.findViewById(R.id.layout_root);
        toolbar = view.findViewById(R.id.toolbar);
        rightLayout = view.findViewById(R.id.layout_right);
        rightImage = view.findViewById(R.id.image_right);
        // Applies any title set before the view existed; until this runs, setTitle can only store
        // the title.
        toolbar.setTitle(getTitle());
        toolbar.setNavigationOnClickListener(v -> NavigationUtils.goBack(getFragment()));

        FrameLayout contentLayout = view.findViewById(R.id.layout_content);
        // Inflated against the frame without attaching, so the frame's layout params apply. It is
        // then added by hand before initContent runs on it.
        View contentView = LayoutInflater.from(getContext()).inflate(bindContentView(), contentLayout, false);
        contentLayout.addView(contentView);
        initContent(contentView, savedInstanceState);
    }

    public abstract int bindContentView();

    public abstract void initContent(View contentView, @Nullable Bundle savedInstanceState);

    @Override
    public BaseFragment setTitle(String title) {
        super.setTitle(title);
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
        return this;
    }

    /**
     * getString needs the fragment attached to a context, so this overload works only after
     * attach.
     */
    public BaseFragment setTitle(@StringRes int title) {
        return setTitle(getString(title));
    }

    public void setRightImage(@DrawableRes int resId) {
        // rightImage is set in init, so this setter and the other right-side setters throw
        // NullPointerException if called before onCreateView.
        rightImage.setImageResource(resId);
        rightImage.setVisibility(View.VISIBLE);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }

    /**
     * 用自定义布局替换标题栏右边的内容
     */
    public void setRightLayout(View view) {
        rightLayout.removeAllViews();
        rightLayout.addView(view);
    }

    /**
     * 在标题栏和内容之间加入一个view
     */
    public void addMiddleView(View view) {
        // Index 1 places the view right after the first child of layout_root.
        rootLayout.addView(view, 1);
    }
}
