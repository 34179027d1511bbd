/*
 * Hosts three bottom-navigation tabs, each backed by one fragment in a list whose order matches
 * the tab items. Selecting a tab finds its fragment in the fragment manager by title, adds it on
 * the first visit and shows it afterwards; unselecting a tab hides its fragment. currentItem
 * tracks the fragment on screen and receives activity results. Back must be pressed twice within
 * two seconds to finish every activity. While the activity exists it is registered on the event
 * bus, and incoming push messages are passed to the push helper.
 */
package com.melvozo.zwt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.welritro.tools.ActivityManager;
import com.melvozo.zwt.R;
import com.melvozo.zwt.com.PushHelper;
import com.melvozo.zwt.ui.basics.BaseActivity;
import com.melvozo.zwt.ui.basics.BaseFragment;
import com.melvozo.zwt.ui.entity.PushMessage;
import com.melvozo.zwt.ui.fragment.MainFragment;
import com.melvozo.zwt.ui.fragment.MessageFragment;
import com.melvozo.zwt.ui.fragment.MineFragment;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener {

	private FrameLayout frameLayout;
	private BottomNavigationBar bottomNavigation;

	/**
	 * Built once in initFragment; index i holds the fragment for tab i.
	 */
	private List<BaseFragment> fragmentItems = null;

	/**
	 * The fragment last shown by onTabSelected; activity results are forwarded to it.
	 */
	private Fragment currentItem = null;

	private FragmentManager fragmentManager;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		bottomNavigation = findViewById(R.id.bottomNavigation);
		bottomNavigation.setTabSelectedListener(this);

		frameLayout = findViewById(R.id.frame1);
		fragmentManager = getSupportFragmentManager();

		initFragment();
		// Registration lets onEventMainThread receive PushMessage events; onDestroy unregisters.
		EventBus.getDefault().register(this);
	}

	private void initFragment() {
		if (fragmentItems == null) {
			fragmentItems = new ArrayList<BaseFragment>(3);
			//首页
			MainFragment mainFragment = new MainFragment();
			mainFragment.setTitle("首页");
			bottomNavigation.addItem(new BottomNavigationItem(R.mipmap.tab_msg, "首页"));

			//消息
			MessageFragment messageFragment = new MessageFragment();
			messageFragment.setTitle("消息");
			bottomNavigation.addItem(new BottomNavigationItem(R.mipmap.tab_student, "消息"));

			//我的
			MineFragment mineFragment = new MineFragment();
			mineFragment.setTitle("我的");
			bottomNavigation.addItem(new BottomNavigationItem(R.mipmap.tab_mine, "我的"));

			// This order must match the addItem calls above, because tab positions index this
			// list.
			fragmentItems.add(mainFragment);
			fragmentItems.add(messageFragment);
			fragmentItems.add(mineFragment);

		}
		bottomNavigation.setFirstSelectedPosition(0).initialise();
		// Shows the first fragment directly through the same path a tab tap uses.
		onTabSelected(0);
	}


	@Override
	public void onTabSelected(int position) {
		if (fragmentManager == null) {
			fragmentManager = getSupportFragmentManager();
		}


		FragmentTransaction ft = fragmentManager.beginTransaction();

		BaseFragment newItem = fragmentItems.get(position);

		Fragment showFragment = newItem;

		// The tag is the fragment's title, so titles must be unique; null means the fragment has
		// not been added yet.
		Fragment foundFragment = fragmentManager.findFragmentByTag(getTag(newItem));

		// Menu and visibility hints change only when the fragment actually changes.
		if (foundFragment != currentItem) {
			if (currentItem != null) {
				currentItem.setMenuVisibility(false);
				currentItem.setUserVisibleHint(false);
			}

			if (foundFragment != null) {
				foundFragment.setMenuVisibility(true);
				foundFragment.setUserVisibleHint(true);
			}
		}

		// On the first visit the fragment is added into frame1 under its tag; later visits show
		// the existing instance.
		if (foundFragment == null) {
			ft.add(frameLayout.getId(), showFragment, getTag(newItem));
		} else {
			ft.show(foundFragment);
			showFragment = foundFragment;
		}
		currentItem = showFragment;

		ft.commit();
	}

	@Override
	public void onTabUnselected(int position) {
		if (fragmentManager == null) {
			fragmentManager = getSupportFragmentManager();
		}

		FragmentTransaction ft = fragmentManager.beginTransaction();
		BaseFragment hideItem = fragmentItems.get(position);

		Fragment oldFragment = fragmentManager.findFragmentByTag(getTag(hideItem));
		if (oldFragment != null) {
			// Hiding instead of removing keeps the fragment and its state for the next visit.
			ft.hide(oldFragment);
		}
		ft.commit();
	}

	@Override
	public void onTabReselected(int position) {

	}

	private String getTag(BaseFragment fragment) {
		return fragment.getTitle();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (currentItem != null) {
			// Only the low 16 bits are kept, so a request code of 0x10005 reaches the fragment as
			// 5.
			currentItem.onActivityResult(requestCode & 0xffff, resultCode, data);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * 按两次返回退出
	 * */
	static long exitTime;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			// exitTime is static and shared, so a press at 10000 ms followed by one at 11500 ms
			// finishes everything, while a second press after 12000 ms only restarts the timer.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				exitTime = System.currentTimeMillis();
			} else {
				ActivityManager.getInstance().finishAll();
			}
			// Every back press is consumed, so a single press never closes the activity.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 推送
	 * */
	public void onEventMainThread(PushMessage pushMessage) {
		// If this activity is finishing, a new HomeActivity is started before the message is
		// handled.
		if (isFinishing()) {
			startActivity(new Intent(this, HomeActivity.class));
		}
		// The push is handled against whichever activity ActivityManager reports as the last one.
		PushHelper.getInstance().handle(ActivityManager.getInstance().lastActivity(), pushMessage);
	}
}
