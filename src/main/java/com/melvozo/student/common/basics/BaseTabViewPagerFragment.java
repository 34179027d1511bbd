/*
 * Toolbar fragment whose content is a TabLayout tied to a ViewPager from the
 * fragment_tab_viewpager layout. The subclass supplies the pager adapter, built on the child
 * fragment manager; once the adapter is set, the tabs are linked to the pager.
 */
package com.melvozo.student.common.basics;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.melvozo.student.common.R;
import com.melvozo.student.common.adapter.FragmentAdapter;

/**
 * <p>
 * 类描述：
 * 基Fragment 如果使用 TabLayout 配合ViewPager 可继承此类
 * <p>
 */

public abstract class BaseTabViewPagerFragment extends BaseToolbarFragment {

    @Override
    public int bindContentView() {
        return R.layout.fragment_tab_viewpager;
    }

    @Override
    public void initContent(View contentView, @Nullable Bundle savedInstanceState) {
        TabLayout tabLayout = contentView.findViewById(R.id.tabLayout);
        ViewPager viewPager = contentView.findViewById(R.id.viewPager);
        // The adapter is set before linking, so the tabs are built from its pages. The child
        // fragment manager nests the page fragments under this fragment.
        viewPager.setAdapter(initChildFragmentAdapter(getChildFragmentManager(), tabLayout, viewPager));
        // false tells TabLayout not to watch the adapter, so its tabs are not rebuilt when the
        // adapter's data changes.
        tabLayout.setupWithViewPager(viewPager, false);
    }

    public abstract FragmentAdapter initChildFragmentAdapter(FragmentManager childFragmentManager, TabLayout tabLayout, ViewPager viewPager);
}
