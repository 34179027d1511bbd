/*
 * Holds two NewGaokaoMajor lists, bblist and zzlist, the same pair NewGaokaoMajorBase keeps, but
 * with package-private rather than private access.
 */
package com.melvozo.student.common.module.bean;

import java.util.List;

public class NewGaokaoChildMajor {
    List<NewGaokaoMajor> bblist;//本科
    List<NewGaokaoMajor> zzlist;//专科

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
