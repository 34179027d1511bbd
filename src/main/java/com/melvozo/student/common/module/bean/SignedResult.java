package com.melvozo.student.common.module.bean;

/**
 * 签到结果（调用方只用到类型本身）
 */
public class SignedResult {
}
