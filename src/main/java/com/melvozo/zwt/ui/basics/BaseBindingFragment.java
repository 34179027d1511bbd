package com.melvozo.zwt.ui.basics;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvozo.zwt.ui.vm.BaseHelper;

/**
 * 通过DataBinding加载布局，并把binding交给initHelper返回的BaseHelper
 */
public abstract class BaseBindingFragment extends BaseFragment {

    private BaseHelper helper = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, bindLayoutId(), container, false);
        helper = initHelper();
        if (helper != null) {
            helper.attach(binding);
            helper.init(getActivity());
        }
        init();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (helper != null) {
            helper.detach();
        }
        super.onDestroyView();
    }

    public abstract BaseHelper initHelper();

    @Override
    public void init() {
    }
}
