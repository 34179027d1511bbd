package com.melvozo.student.common.module.bean;

/**
 * 一段分数（调用方只用到类型本身）
 */
public class ParagraphScorePart {
}
