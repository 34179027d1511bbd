package com.melvozo.student.common.module.bean;

/**
 * 职业对应的专业（调用方只用到类型本身）
 */
public class ProfessionalModel {
}
