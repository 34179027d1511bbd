package com.melvozo.student.common.module.bean;

/**
 * 机构产品（调用方只用到类型本身）
 */
public class OrgProduct {
}
