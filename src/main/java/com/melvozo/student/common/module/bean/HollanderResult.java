package com.melvozo.student.common.module.bean;

/**
 * 霍兰德测评结果（调用方只用到类型本身）
 */
public class HollanderResult {
}
