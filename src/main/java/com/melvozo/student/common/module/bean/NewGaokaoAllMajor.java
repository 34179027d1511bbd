/*
 * Splits majors into two lists of NewGaokaoMajor, one per level as the field comments mark them.
 * Both fields are package-private, so code in the same package can reach them without the getters.
 */
package com.melvozo.student.common.module.bean;

import java.util.List;

public class NewGaokaoAllMajor {
    List<NewGaokaoMajor> juniorCollegeStudent;//专科
    List<NewGaokaoMajor> undergraduates;//本科

    public List<NewGaokaoMajor> getJuniorCollegeStudent() {
        return juniorCollegeStudent;
    }

    public void setJuniorCollegeStudent(List<NewGaokaoMajor> juniorCollegeStudent) {
        this.juniorCollegeStudent = juniorCollegeStudent;
    }

    public List<NewGaokaoMajor> getUndergraduates() {
        return undergraduates;
    }

    public void setUndergraduates(List<NewGaokaoMajor> undergraduates) {
        this.undergraduates = undergraduates;
    }
}
