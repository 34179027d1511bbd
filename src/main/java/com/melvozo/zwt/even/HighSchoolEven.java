/*
 * Event that carries the HighSchool object the user picked.
 */
package com.melvozo.zwt.even;

import com.melvozo.zwt.ui.entity.HighSchool;

/**
 * 选中了高中
 */
public class HighSchoolEven {
    private HighSchool highSchool;

    public HighSchoolEven(HighSchool highSchool) {
        this.highSchool = highSchool;
    }

    public HighSchool getHighSchool() {
        return highSchool;
    }
}
