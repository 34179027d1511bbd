package com.melvozo.zwt.even;

/**
 * 本地保存的用户信息已更新
 */
public class LoginEven {
}
