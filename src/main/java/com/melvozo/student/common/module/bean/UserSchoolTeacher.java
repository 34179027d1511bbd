package com.melvozo.student.common.module.bean;

/**
 * 留学老师（调用方只用到类型本身）
 */
public class UserSchoolTeacher {
}
