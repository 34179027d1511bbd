/*
 * Subclass of the com.welritro GridView that only adds its three constructors, so it can be used
 * in layouts from this package with the same behaviour.
 */
package com.melvozo.student.common.view.abslist;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 高度随内容展开的GridView（即com.welritro的GridView），可嵌套在可滚动的列表或弹窗中
 */
public class GridView extends com.welritro.view.abslist.GridView {

    public GridView(Context context) {
        super(context);
    }

    public GridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
