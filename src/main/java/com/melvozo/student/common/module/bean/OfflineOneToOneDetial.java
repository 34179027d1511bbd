/*
 * Holds a link to a service introduction, an image address and a list of ExpertOffline entries,
 * with no logic between them. Each getter returns its field as stored, null until its setter runs,
 * and the list is shared by reference with whoever set it.
 */
package com.melvozo.student.common.module.bean;

import java.util.List;

public class OfflineOneToOneDetial {


    /**
     * offLineServiceUrl : ""   -----服务介绍地址
     * serviceImg : ""       -----服务介绍图片地址
     */

    private String offLineServiceUrl;
    private List<ExpertOffline> expertList;
    private String serviceImg;

    public String getOffLineServiceUrl() {
        return offLineServiceUrl;
    }

    public void setOffLineServiceUrl(String offLineServiceUrl) {
        this.offLineServiceUrl = offLineServiceUrl;
    }

    public List<ExpertOffline> getExpertList() {
        return expertList;
    }

    public void setExpertList(List<ExpertOffline> expertList) {
        this.expertList = expertList;
    }

    public String getServiceImg() {
        return serviceImg;
    }

    public void setServiceImg(String serviceImg) {
        this.serviceImg = serviceImg;
    }


}
