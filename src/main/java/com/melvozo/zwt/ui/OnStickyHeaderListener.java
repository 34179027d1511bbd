/*
 * Callback invoked with a list and three ints to show a sticky header.
 */
package com.melvozo.zwt.ui;

import android.widget.AbsListView;

public interface OnStickyHeaderListener {
    void stickyShow(AbsListView absListView, int i, int i1, int i2);
}
