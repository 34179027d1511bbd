package com.melvozo.student.common.module.bean;

/**
 * 留学群组（调用方只用到类型本身）
 */
public class SysGroup {
}
