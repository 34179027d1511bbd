package com.melvozo.student.common.module.bean;

/**
 * 新高考专业详情（调用方只用到类型本身）
 */
public class NewGaokaoMajorDetail {
}
