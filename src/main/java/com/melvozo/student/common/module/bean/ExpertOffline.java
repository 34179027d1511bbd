package com.melvozo.student.common.module.bean;

/**
 * 线下讲座的专家（调用方只用到类型本身）
 */
public class ExpertOffline {
}
