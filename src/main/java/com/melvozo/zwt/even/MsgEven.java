package com.melvozo.zwt.even;

/**
 * 会话列表有变化，消息页重新加载第一页
 */
public class MsgEven {
}
