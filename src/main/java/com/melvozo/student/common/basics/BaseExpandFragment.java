/*
 * Inflates the layout from bindLayout once and runs init on it. Each time the fragment's view is
 * recreated, it hands back that same root, so subclasses set up their views a single time. A
 * main-thread Handler carries posted work and is cleared in onDestroy.
 */
package com.melvozo.student.common.basics;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvozo.student.common.listener.IBinding;

/**
 * 基Fragment：bindLayout给出布局，init初始化布局。
 * 根布局只创建一次，返回本页时沿用原来的视图和数据，不再重复init。
 */
public abstract class BaseExpandFragment extends BaseFragment implements IBinding {
    private View rootView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On later calls the kept root may still sit in its old container. It is detached first,
        // because adding a view that already has a parent throws IllegalStateException.
        if (rootView == null) {
            rootView = inflater.inflate(bindLayout(), container, false);
            init(rootView, savedInstanceState);
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every runnable still pending from postRunnable, so none runs after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    public <V extends View> V findViewById(@IdRes int id) {
        // Searches only the kept root, which is null until the first onCreateView, so an earlier
        // call throws NullPointerException.
        return rootView.findViewById(id);
    }

    public void postRunnable(Runnable runnable) {
        handler.post(runnable);
    }

    public void setSupportActionBar(Toolbar toolbar) {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    }

    public Fragment getFragment() {
        return this;
    }
}
