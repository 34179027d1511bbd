/*
 * Shows guide pages in a ViewPager, with the enter button visible only on the last page. Tapping
 * it goes to login when no user is stored; otherwise it hands off to UserManager.initTripartite.
 * Either way this screen closes.
 */
package com.melvozo.zwt.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.melvozo.zwt.R;
import com.melvozo.zwt.com.UserManager;
import com.melvozo.zwt.ui.adapter.ColorPagerAdapter;
import com.melvozo.zwt.ui.basics.BaseActivity;
import com.welritro.tools.IntentHelper;

/**
 * 首次启动的引导页，最后一页点“立即体验”进入登录或按资料完成情况跳转
 */
public class SplashActivity extends BaseActivity {

    private ViewPager viewPager;
    private View enterView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        viewPager = findViewById(R.id.viewPager);
        enterView = findViewById(R.id.enter);
        final ColorPagerAdapter adapter = new ColorPagerAdapter(this);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With 4 pages, the button shows only at position 3 and hides again when the user
                // swipes back.
                enterView.setVisibility(position == adapter.getCount() - 1 ? View.VISIBLE : View.GONE);
            }
        });
        enterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enter();
            }
        });
    }

    private void enter() {
        if (UserManager.SINGLETON.getInstance().getUser() == null) {
            IntentHelper.jump(getActivity(), LoginActivity.class);
        } else {
            UserManager.SINGLETON.getInstance().initTripartite(getActivity());
        }
        // finish runs after either branch, so the guide does not stay in the back stack.
        finish();
    }
}
