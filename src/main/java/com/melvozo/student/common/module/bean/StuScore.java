package com.melvozo.student.common.module.bean;

/**
 * 学生的一条成绩记录，与用户缓存里的 StudScore 同一结构
 */
public class StuScore extends StudScore {
}
