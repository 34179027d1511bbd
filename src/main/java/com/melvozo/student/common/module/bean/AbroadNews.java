package com.melvozo.student.common.module.bean;

/**
 * 留学资讯（调用方只用到类型本身）
 */
public class AbroadNews {
}
