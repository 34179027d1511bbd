/*
 * On init, opens FragmentProxyActivity with a ProxyAttr carrying the "首页" title and MainFragment's
 * class name, so the home screen is shown through that proxy. bindLayoutId gives the base class
 * the activity_login layout.
 */
package com.melvozo.zwt.ui.activity;

import android.content.Intent;

import com.melvozo.zwt.R;
import com.melvozo.zwt.ui.basics.BaseBarActivity;
import com.melvozo.zwt.ui.entity.ProxyAttr;
import com.melvozo.zwt.ui.fragment.MainFragment;

public class MainActivity extends BaseBarActivity {
    @Override
    public void init() {
        Intent intent = new Intent(this, FragmentProxyActivity.class);

        ProxyAttr attr = new ProxyAttr();
        attr.setTitle("首页");
        // The fragment is passed by its fully qualified class name, not as a Class object.
        attr.setClazzName(MainFragment.class.getName());
        intent.putExtra("ProxyAttr", attr);
        startActivity(intent);
    }

    @Override
    public int bindLayoutId() {
        return R.layout.activity_login;
    }
}
