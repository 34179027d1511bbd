package com.melvozo.student.common.module.bean;

/**
 * 留学院校（调用方只用到类型本身）
 */
public class AbroadSchool {
}
