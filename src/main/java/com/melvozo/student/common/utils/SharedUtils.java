/*
 * Gives access to the common library's key-value store, opened by file name through the
 * com.welritro SharedUtils with the context from ContextUtils.
 */
package com.melvozo.student.common.utils;

/**
 * 公共库的配置存储，存在一个SharedPreferences文件里
 */
public class SharedUtils {

    private static final String FILE_NAME = "student_common";

    public static com.welritro.db.SharedUtils get() {
        return com.welritro.db.SharedUtils.getInstance(ContextUtils.getInstance().getContext(), FILE_NAME);
    }
}
