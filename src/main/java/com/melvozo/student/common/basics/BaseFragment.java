/*
 * A Fragment with one stored title; setTitle returns this for chaining, and getTitle is null until
 * set.
 */
package com.melvozo.student.common.basics;

import android.support.v4.app.Fragment;

/**
 * 基Fragment，带一个标题（用作Tab标题）
 */
public class BaseFragment extends Fragment {
    private String title;

    public BaseFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }
}
