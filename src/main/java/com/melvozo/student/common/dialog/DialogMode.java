package com.melvozo.student.common.dialog;

/**
 * Selects which kind of content a dialog presents.
 */
public enum DialogMode {
    /**
     * 消息框
     */
    MESSAGE,
    /**
     * 列表
     */
    LIST,
    /**
     * 输入框
     */
    INPUT,
    /**
     * 进度
     */
    PROGRESSBAR,
    /**
     * 缓冲框
     */
    LOADING,
    /**
     * 自定义view
     */
    CUSTOM
}
