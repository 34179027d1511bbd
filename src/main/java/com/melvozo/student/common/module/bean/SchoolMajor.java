/*
 * Wraps a single SchoolMajorDetail in the field cmr, exposed through a getter and a setter.
 */
package com.melvozo.student.common.module.bean;

public class SchoolMajor {
    SchoolMajorDetail cmr;

    public SchoolMajorDetail getCmr() {
        return cmr;
    }

    public void setCmr(SchoolMajorDetail cmr) {
        this.cmr = cmr;
    }
}
