/*
 * Adds an entry to the Rong chat extension panel that shows the app launcher icon and a fixed
 * title. Tapping it only shows a toast with that same title, and activity results are ignored.
 */
package com.melvozo.zwt.rong.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.melvozo.zwt.R;
import com.melvozo.zwt.widget.ToastUtils;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class EvaluatePlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.ic_launcher);
    }

    @Override
    public String obtainTitle(Context context) {
        return "邀请评价";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        ToastUtils.show("邀请评价");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

}
