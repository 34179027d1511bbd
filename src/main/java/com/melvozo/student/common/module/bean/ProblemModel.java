package com.melvozo.student.common.module.bean;

/**
 * 专家问答的问题（调用方只用到类型本身）
 */
public class ProblemModel {
}
