/*
 * Plain holder of one live room's data: its id, name, cover picture, group, service and item
 * names, the review state with its reason, and the start time. It does no checking, so a status
 * outside the listed codes passes through unchanged, and handling it is left to whoever reads it.
 */
package com.melvozo.zwt.ui.entity;

/**
 * 直播间: carried by LiveInviteMsg and returned by api/chatRoom/liveDetail.
 */
public class ChatRoom {
    private int id;
    //1 审核中，4 已结束，5 未通过（见reason），6 可回看
    private int status;
    private String reason;
    private String name;
    private String coverImgRealPath;
    //开播时间（毫秒）
    private long live_start_time;
    private String group_name;
    private String service_id;
    private String item_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverImgRealPath() {
        return coverImgRealPath;
    }

    public void setCoverImgRealPath(String coverImgRealPath) {
        this.coverImgRealPath = coverImgRealPath;
    }

    /**
     * A time in milliseconds is beyond the int range, hence long.
     */
    public long getLive_start_time() {
        return live_start_time;
    }

    public void setLive_start_time(long live_start_time) {
        this.live_start_time = live_start_time;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }
}
