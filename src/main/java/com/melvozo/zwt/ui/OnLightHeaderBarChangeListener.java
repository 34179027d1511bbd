/*
 * Callback reporting a list's transparency change with a type and three ints.
 */
package com.melvozo.zwt.ui;

import android.widget.AbsListView;

public interface OnLightHeaderBarChangeListener {
    void onTransparencyChange(int type, AbsListView absListView, int i, int i1, int i2);
}
