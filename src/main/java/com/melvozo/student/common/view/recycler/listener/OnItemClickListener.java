/*
 * Callback from QuickAdapter rows; parent is the RecyclerView the holder was created for.
 */
package com.melvozo.student.common.view.recycler.listener;

import android.view.View;
import android.view.ViewGroup;

/**
 * 列表项点击，position为adapter中的位置
 */
public interface OnItemClickListener {
    void onItemClick(ViewGroup parent, View view, int position);
}
