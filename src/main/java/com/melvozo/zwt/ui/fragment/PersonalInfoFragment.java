/*
 * Gives BaseBindingFragment the fragment_personal_info layout and returns no helper, so initHelper
 * yields null for this screen.
 */
package com.melvozo.zwt.ui.fragment;

import com.melvozo.zwt.R;
import com.melvozo.zwt.ui.basics.BaseBindingFragment;
import com.melvozo.zwt.ui.vm.BaseHelper;

public class PersonalInfoFragment extends BaseBindingFragment {

    @Override
    public int bindLayoutId() {
        return R.layout.fragment_personal_info;
    }

    @Override
    public BaseHelper initHelper() {
        return null;
    }

}
