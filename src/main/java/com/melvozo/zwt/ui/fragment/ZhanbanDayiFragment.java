/*
 * A pull-to-refresh fragment whose only custom behavior is to return a new ZhanbanDayiHelper each
 * time the base class calls initHelper.
 */
package com.melvozo.zwt.ui.fragment;

import com.melvozo.zwt.ui.basics.BasePullRefreshFragment;
import com.melvozo.zwt.ui.vm.BaseHelper;
import com.melvozo.zwt.ui.vm.ZhanbanDayiHelper;

public class ZhanbanDayiFragment extends BasePullRefreshFragment {

    @Override
    public BaseHelper initHelper() {
        return new ZhanbanDayiHelper();
    }
}
