/*
 * Event that carries the chosen City and the action string naming where the choice started.
 */
package com.melvozo.zwt.even;

import com.melvozo.zwt.ui.entity.City;

/**
 * 地区选择完成，action为发起选择的来源
 */
public class AreaEven {
    private City city;
    private String action;

    public AreaEven(City city, String action) {
        this.city = city;
        this.action = action;
    }

    public City getCity() {
        return city;
    }

    public String getAction() {
        return action;
    }
}
