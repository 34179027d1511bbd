/*
 * Hosts a named fragment inside the proxy activity. fetch reads a ProxyAttr from the intent and
 * sets the title. It then loads the fragment class, using a static cache of loaded classes, and
 * creates an instance through the no-argument constructor. The params, string and int values go
 * into the fragment's arguments, and the fragment is added to the frame layout under its class
 * name plus a suffix. The added fragment is kept as the current one. A missing attribute or class
 * name leaves the screen without a fragment.
 */
package com.melvozo.zwt.ui.vm;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.SimpleArrayMap;
import android.text.TextUtils;

import com.melvozo.zwt.R;
import com.melvozo.zwt.databinding.ActivityFragmentProxyBinding;
import com.melvozo.zwt.ui.activity.FragmentProxyActivity;
import com.melvozo.zwt.ui.entity.ProxyAttr;

public class FragmentProxyHelper extends BaseHelper<ActivityFragmentProxyBinding> {
    /**
     * Static cache from class name to loaded class, shared by every helper instance, so each name
     * goes through the class loader only once per process.
     */
    private static final SimpleArrayMap<String, Class<?>> sClassMap = new SimpleArrayMap<>();
    private FragmentProxyActivity activity;
    private FragmentManager fragmentManager = null;
    private static final String TAG = "_proxy";
    private Fragment curFragment;

    public FragmentProxyHelper() {
    }

    /**
     * 获得准备好的页面
     */
    @Override
    public void fetch(Activity activity, ActivityFragmentProxyBinding binding) {
        // This cast requires the host to be a FragmentProxyActivity; any other activity throws
        // ClassCastException here.
        this.activity = (FragmentProxyActivity) activity;
        ProxyAttr attr = this.activity.getIntent().getParcelableExtra("ProxyAttr");
        if (attr == null || attr.getClazzName() == null) return;
        String title = attr.getTitle();
        this.activity.setTitle(TextUtils.isEmpty(title) ? "" : title);
        try {
            String clazzName = attr.getClazzName();
            fragmentManager = this.activity.getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Class<?> aClass = sClassMap.get(clazzName);
            if (null == aClass) {
                aClass = this.activity.getClassLoader().loadClass(clazzName);
                sClassMap.put(clazzName, aClass);
            }
            // newInstance needs an accessible no-argument constructor. A missing class or a failed
            // instantiation is printed, and no fragment is added.
            Fragment baseFragment = (Fragment) aClass.newInstance();
            Bundle bundle = new Bundle();
            // BaseHelper.getParams reads this proxy_params key back and turns the JSON into the
            // fragment's parameter object.
            bundle.putString("proxy_params", attr.getParams());
            bundle.putString("proxy_string", attr.getStringValue());
            bundle.putInt("proxy_int", attr.getIntValue());
            baseFragment.setArguments(bundle);
            if (!baseFragment.isAdded()) {
                ft.add(R.id.frameLayout, baseFragment, clazzName + TAG);
            }else {
                ft.show(baseFragment);
            }
            curFragment = baseFragment;
            ft.commit();
            // Runs the commit immediately, so the fragment is attached before fetch returns.
            fragmentManager.executePendingTransactions();
        } catch (ClassNotFoundException cne) {
            cne.printStackTrace();
        } catch (java.lang.InstantiationException ie) {
            ie.printStackTrace();
        } catch (IllegalAccessException iae) {
            iae.printStackTrace();
        }
    }

    @Override
    public void detach() {
        super.detach();
    }

    public Fragment getCurFragment() {
        return curFragment;
    }
}
