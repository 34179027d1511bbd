package com.melvozo.student.common;

import android.graphics.Color;

import com.melvozo.student.common.module.bean.Area;

/**
 * 公共配置
 */
public class Config {

    /**
     * 单例创建和用户缓存读写共用的锁
     */
    public static final Object LOCK = new Object();

    /**
     * 没有用户时使用的省份
     */
    public static final Area DEFAULT_PROVINCE = new Area("420000", "湖北省");

    /**
     * 主题色
     */
    public static final int DEFAULT_THEME_COLOR = Color.parseColor("#1FB3F4");
}
