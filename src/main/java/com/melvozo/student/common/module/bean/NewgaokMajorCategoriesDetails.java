package com.melvozo.student.common.module.bean;

/**
 * 专业一级类目详情（调用方只用到类型本身）
 */
public class NewgaokMajorCategoriesDetails {
}
