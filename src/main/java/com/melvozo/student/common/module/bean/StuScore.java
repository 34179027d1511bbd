package com.melvozo.student.common.module.bean;

/**
 * 学生的一条成绩记录（调用方只用到类型本身）
 */
public class StuScore {
}
