/*
 * Orders City entries by sort letter, with "@" first, "#" last and all others by String.compareTo.
 * Example: "@" against "A" returns -1, and "#" against "A" returns 1.
 */
package com.melvozo.zwt.ui.util;

import com.melvozo.zwt.ui.entity.City;

import java.util.Comparator;

//按字母顺序排序
public class PinyinComparator implements Comparator<City> {

    public int compare(City o1, City o2) {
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
