package com.melvozo.student.common.module.bean;

/**
 * 累计签到可兑换的奖励（调用方只用到类型本身）
 */
public class Cumulative {
}
