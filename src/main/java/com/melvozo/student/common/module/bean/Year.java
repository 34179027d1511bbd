/*
 * Pairs a numeric year with its display text for a picker list: getPickerViewText returns showYear
 * as the row label, while year keeps the number read back from the chosen item.
 */
package com.melvozo.student.common.module.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class Year  implements IPickerViewData {
    private int year;
    private String showYear;

    public Year(int year, String showYear) {
        this.year = year;
        this.showYear = showYear;
    }

    public int getYear() {
        return year;
    }

    public String getShowYear() {
        return showYear;
    }

    @Override
    public String getPickerViewText() {
        return showYear;
    }
}
