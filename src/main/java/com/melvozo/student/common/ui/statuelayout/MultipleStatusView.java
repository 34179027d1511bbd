/*
 * A FrameLayout that switches between its own child views and two status pages, loading and no
 * network, each inflated the first time it is shown and then kept as a child. showOnly walks every
 * child and sets visibility, telling status pages from content by reference. Both status pages use
 * one back button id whose clicks go to the current back listener.
 */
package com.melvozo.student.common.ui.statuelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.melvozo.student.common.R;

/**
 * 多状态布局：内容（布局里的子view）、加载中、无网络。
 * 加载中和无网络页可带返回按钮（showLoading(true)/showNoNetwork(true)），点击交给setOnBackListener。
 */
public class MultipleStatusView extends FrameLayout {
    private View loadingView;
    private View noNetworkView;
    /**
     * Read at click time, so setting it after a status page was inflated still takes effect.
     */
    private OnClickListener onBackListener;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showContent() {
        showOnly(null);
    }

    public void showLoading(boolean showBack) {
        if (loadingView == null) {
            // Inflated once and cached; later calls only change visibility.
            loadingView = inflateStatus(R.layout.view_status_loading);
        }
        showStatus(loadingView, showBack);
    }

    public void showNoNetwork(boolean showBack) {
        if (noNetworkView == null) {
            noNetworkView = inflateStatus(R.layout.view_status_no_network);
        }
        showStatus(noNetworkView, showBack);
    }

    public void setOnBackListener(OnClickListener listener) {
        this.onBackListener = listener;
    }

    private View inflateStatus(int layoutId) {
        // Inflated with this view as parent for its layout params and attached by addView below;
        // each status layout must contain a view with id status_back.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        view.findViewById(R.id.status_back).setOnClickListener(v -> {
            if (onBackListener != null) {
                onBackListener.onClick(v);
            }
        });
        addView(view);
        return view;
    }

    private void showStatus(View statusView, boolean showBack) {
        statusView.findViewById(R.id.status_back).setVisibility(showBack ? VISIBLE : GONE);
        showOnly(statusView);
    }

    /**
     * statusView为null时只显示内容
     */
    private void showOnly(View statusView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // E.g. with children list, loading and noNetwork, showContent shows only list, while
            // showNoNetwork shows only noNetwork and hides list and loading.
            boolean isStatus = child == loadingView || child == noNetworkView;
            if (statusView == null) {
                child.setVisibility(isStatus ? GONE : VISIBLE);
            } else {
                child.setVisibility(child == statusView ? VISIBLE : GONE);
            }
        }
    }
}
