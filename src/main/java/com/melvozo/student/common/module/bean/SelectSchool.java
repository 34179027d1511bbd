package com.melvozo.student.common.module.bean;

/**
 * 院校洞察中选出的学校（调用方只用到类型本身）
 */
public class SelectSchool {
}
