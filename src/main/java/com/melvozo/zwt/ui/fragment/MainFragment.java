/*
 * Shows the main screen by supplying the fragment_main layout and a MainHelper to the binding base
 * fragment, with no behavior of its own.
 */
package com.melvozo.zwt.ui.fragment;

import com.melvozo.zwt.R;
import com.melvozo.zwt.ui.basics.BaseBindingFragment;
import com.melvozo.zwt.ui.vm.BaseHelper;
import com.melvozo.zwt.ui.vm.MainHelper;

public class MainFragment extends BaseBindingFragment {

    @Override
    public BaseHelper initHelper() {
        return new MainHelper();
    }


    @Override
    public int bindLayoutId() {
        return R.layout.fragment_main;
    }
}
