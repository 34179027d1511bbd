/*
 * Plain data holder for one integer result code, read and written through a getter and setter with
 * no other logic.
 */
package com.melvozo.zwt.ui.entity;

/**
 * 服务区域校验结果，return_code为1时可进入应用
 */
public class ServiceArea {
    private int return_code;

    public int getReturn_code() {
        return return_code;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }
}
