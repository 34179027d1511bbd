/*
 * A pull-to-refresh fragment that creates a ZhanbanHelper tied to itself and keeps a reference to
 * it so activity results can be passed on.
 */
package com.melvozo.zwt.ui.fragment;

import android.content.Intent;

import com.melvozo.zwt.ui.basics.BasePullRefreshFragment;
import com.melvozo.zwt.ui.vm.BaseHelper;
import com.melvozo.zwt.ui.vm.ZhanbanHelper;

public class ZhanbanNewsFragment extends BasePullRefreshFragment {

    private ZhanbanHelper mZhanbanHelper = null;

    @Override
    public BaseHelper initHelper() {
        mZhanbanHelper = new ZhanbanHelper(this);
        return mZhanbanHelper;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the fact that a result arrived is passed on: requestCode, resultCode and data are
        // ignored, and nothing happens before initHelper has run.
        if (mZhanbanHelper != null)
            mZhanbanHelper.onActivityResult();
    }
}
