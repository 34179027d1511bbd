package com.melvozo.zwt.even;

/**
 * 融云连上或发出一条消息后发出；它是一次会话变化，所以订阅 MsgEven 的消息页也会收到
 */
public class RongMsg extends MsgEven {
}
