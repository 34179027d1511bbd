/*
 * Replaces BaseFragment's view creation with a data-binding inflate. As a result, no ButterKnife
 * binding is made, and init runs from onViewCreated after the helper has started rather than
 * during view creation. The helper from initHelper gets attach and then init when the view is
 * created, and detach before the view is torn down. A null helper is allowed and simply skipped.
 */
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
    private ViewDataBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager adds the returned root to the container.
        binding = DataBindingUtil.inflate(inflater, bindLayoutId(), container, false);
        return binding.getRoot();
    }

    /**
     * The helper starts once the view is in the activity's window: helpers look up views of the
     * whole screen (ChatHelper the input bar of its conversation).
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        helper = initHelper();
        if (helper != null) {
            helper.attach(binding);
            helper.init(getActivity());
        }
        init();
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
