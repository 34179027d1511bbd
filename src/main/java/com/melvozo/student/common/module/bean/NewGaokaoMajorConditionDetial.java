package com.melvozo.student.common.module.bean;

/**
 * 专业的选科组合条件（调用方只用到类型本身）
 */
public class NewGaokaoMajorConditionDetial {
}
