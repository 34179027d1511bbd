/*
 * Plain holder with no logic. Callers parse the data text themselves into whatever type they
 * expect.
 */
package com.melvozo.zwt.ui.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 接口统一返回体 {code, msg, data, total}，data不论是对象、数组还是字符串都以JSON文本保存
 */
public class ApiModel {
    @JSONField(name = "code")
    private int CODE;
    private String msg;
    private String data;
    /**
     * Stays 0 when the response has no total.
     */
    private int total;

    @JSONField(name = "code")
    public int getCODE() {
        return CODE;
    }

    @JSONField(name = "code")
    public void setCODE(int CODE) {
        this.CODE = CODE;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
