package com.melvozo.student.common.module.bean;

/**
 * 新高考招生学校（调用方只用到类型本身）
 */
public class NewGaokaoSchool {
}
