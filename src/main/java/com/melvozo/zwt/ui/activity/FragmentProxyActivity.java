/*
 * Hosts a Fragment chosen by FragmentProxyHelper. init binds the layout, attaches the helper to
 * the binding and lets the helper set up from this activity. Results from started activities are
 * passed to the helper's current fragment, and onDestroy detaches the helper before the activity's
 * own teardown.
 */
package com.melvozo.zwt.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.melvozo.zwt.R;
import com.melvozo.zwt.databinding.ActivityFragmentProxyBinding;
import com.melvozo.zwt.ui.basics.BaseBarActivity;
import com.melvozo.zwt.ui.vm.FragmentProxyHelper;

/**
 * 代理页面：按 Intent 中的 ProxyAttr 加载一个 Fragment 并设置标题
 */
public class FragmentProxyActivity extends BaseBarActivity {
    private FragmentProxyHelper helper = null;

    @Override
    public int bindLayoutId() {
        return R.layout.activity_fragment_proxy;
    }

    @Override
    public void init() {
        ActivityFragmentProxyBinding binding = ActivityFragmentProxyBinding.bind(findViewById(R.id.frameLayout));
        helper = new FragmentProxyHelper();
        helper.attach(binding);
        helper.init(this);
    }

    /**
     * 页面中的 Fragment 以 Activity 的身份 startActivityForResult，结果要交回给它
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // helper is null if init never ran, and the current fragment may also be null; in either
        // case nothing is forwarded.
        Fragment fragment = helper == null ? null : helper.getCurFragment();
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (helper != null) {
            helper.detach();
        }
        super.onDestroy();
    }
}
