/*
 * Plain holder of one push payload, with no parsing of its own.
 */
package com.melvozo.zwt.ui.entity;

/**
 * 推送消息：msg_type 3 公告（msg_content 为公告 id），5 院校资讯（msg_content 为资讯 id）
 */
public class PushMessage {
    private int msg_type;
    private String msg_title;
    /**
     * A String even when it carries an id, so readers convert it themselves and must handle text
     * that is not a number.
     */
    private String msg_content;

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public String getMsg_title() {
        return msg_title;
    }

    public void setMsg_title(String msg_title) {
        this.msg_title = msg_title;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }
}
