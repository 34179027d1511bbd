/*
 * Subclasses the parent ListView without adding behaviour; its three constructors pass context,
 * attributes and default style straight through, so layouts can declare it under this package.
 */
package com.melvozo.student.common.view.abslist;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 高度随内容展开的ListView（即com.welritro的ListView），可嵌套在可滚动的列表或弹窗中
 */
public class ListView extends com.welritro.view.abslist.ListView {

    public ListView(Context context) {
        super(context);
    }

    public ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
