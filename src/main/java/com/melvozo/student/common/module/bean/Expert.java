package com.melvozo.student.common.module.bean;

/**
 * 专家（调用方只用到类型本身）
 */
public class Expert {
}
