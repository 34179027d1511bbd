package com.melvozo.student.common.module.bean;

/**
 * 符合选科条件的专业（调用方只用到类型本身）
 */
public class Subject {
}
