/*
 * Event that carries the phone number and code that went with the reset.
 */
package com.melvozo.zwt.even;

/**
 * 密码重置成功
 */
public class RestPassEven {
    private String phone;
    private String code;

    public RestPassEven(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }

    public String getPhone() {
        return phone;
    }

    public String getCode() {
        return code;
    }
}
