package com.melvozo.student.common.module.bean;

/**
 * 订单（调用方只用到类型本身）
 */
public class OrderInfo {
}
