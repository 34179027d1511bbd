package com.melvozo.student.common.module.bean;

/**
 * 专家一对一服务详情（调用方只用到类型本身）
 */
public class ExpertOneToOneServiceDetail {
}
