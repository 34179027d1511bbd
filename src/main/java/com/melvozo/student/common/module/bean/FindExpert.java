/*
 * Bundles the data for finding experts: a count, a list of HotExpert entries, and a list of
 * ExpertModule groups, each of which holds its own list of Expert. appHotCount is set on its own
 * and not taken from appHotList's size, so the two can differ.
 */
package com.melvozo.student.common.module.bean;

import java.util.List;

public class FindExpert {
    private int appHotCount;
    private List<HotExpert> appHotList;
    private List<ExpertModule> expertList;

    public int getAppHotCount() {
        return appHotCount;
    }

    public void setAppHotCount(int appHotCount) {
        this.appHotCount = appHotCount;
    }

    public List<HotExpert> getAppHotList() {
        return appHotList;
    }

    public void setAppHotList(List<HotExpert> appHotList) {
        this.appHotList = appHotList;
    }

    public List<ExpertModule> getExpertList() {
        return expertList;
    }

    public void setExpertList(List<ExpertModule> expertList) {
        this.expertList = expertList;
    }
}
