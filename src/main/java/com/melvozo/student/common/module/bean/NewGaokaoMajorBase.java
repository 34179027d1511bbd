/*
 * Holds two private lists of NewGaokaoMajor, bblist and zzlist, which the getters return by
 * reference. NewGaokaoChildMajor has the same pair of lists.
 */
package com.melvozo.student.common.module.bean;

import java.util.List;

/**
 * 新高考志愿专业的基本信息
 */

public class NewGaokaoMajorBase {
    private List<NewGaokaoMajor> bblist;
    private List<NewGaokaoMajor> zzlist;

    public List<NewGaokaoMajor> getBblist() {
        return bblist;
    }

    public void setBblist(List<NewGaokaoMajor> bblist) {
        this.bblist = bblist;
    }

    public List<NewGaokaoMajor> getZzlist() {
        return zzlist;
    }

    public void setZzlist(List<NewGaokaoMajor> zzlist) {
        this.zzlist = zzlist;
    }
}
