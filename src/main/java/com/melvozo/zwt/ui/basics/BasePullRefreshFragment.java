/*
 * Subclasses supply only the BaseHelper through initHelper, because the layout is fixed here.
 */
package com.melvozo.zwt.ui.basics;

import com.melvozo.zwt.R;

/**
 * 下拉刷新列表页，布局固定为fragment_base_refresh，由BaseRefreshHelper驱动
 */
public abstract class BasePullRefreshFragment extends BaseBindingFragment {

    @Override
    public int bindLayoutId() {
        return R.layout.fragment_base_refresh;
    }
}
