package com.melvozo.student.common.module.bean;

/**
 * 招生学校的比例（调用方只用到类型本身）
 */
public class NewGaokaoPercentage {
}
