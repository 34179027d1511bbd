/*
 * Single-method callback; implementers receive the Teacher object.
 */
package com.melvozo.zwt.listener;

import com.melvozo.zwt.ui.entity.Teacher;

/**
 * 本地没有的老师从服务器取回后回调
 */
public interface OnRefTeaListener {
    void onTeacher(Teacher teacher);
}
