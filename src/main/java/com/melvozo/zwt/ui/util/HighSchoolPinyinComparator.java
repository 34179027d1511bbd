/*
 * Orders HighSchool entries by sort letter, putting "@" first, "#" last and all others in String
 * order. Example: "B" against "#" returns -1, so B comes before #. Equal letters return 0 before
 * any special case is checked.
 */
package com.melvozo.zwt.ui.util;

import com.melvozo.zwt.ui.entity.HighSchool;

import java.util.Comparator;

//按字母顺序排序
public class HighSchoolPinyinComparator implements Comparator<HighSchool> {

    public int compare(HighSchool o1, HighSchool o2) {
        if (o1.getSortLetter().equals(o2.getSortLetter())) {
            return 0;
        } else if (o1.getSortLetter().equals("@")
                || o2.getSortLetter().equals("#")) {
            return -1;
        } else if (o1.getSortLetter().equals("#")
                || o2.getSortLetter().equals("@")) {
            return 1;
        } else {
            return o1.getSortLetter().compareTo(o2.getSortLetter());
        }
    }

}
