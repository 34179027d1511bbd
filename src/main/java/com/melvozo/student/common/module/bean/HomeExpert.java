package com.melvozo.student.common.module.bean;

/**
 * 首页专家（调用方只用到类型本身）
 */
public class HomeExpert {
}
