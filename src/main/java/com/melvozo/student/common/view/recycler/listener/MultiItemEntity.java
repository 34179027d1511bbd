/*
 * A row item that reports its view type to MultiItemAdapter.
 */
package com.melvozo.student.common.view.recycler.listener;

/**
 * 多布局列表的数据项，getItemType给出该项的布局类型
 */
public interface MultiItemEntity {
    int getItemType();
}
