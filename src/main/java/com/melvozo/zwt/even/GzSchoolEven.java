package com.melvozo.zwt.even;

/**
 * Posted after a school is followed; id is the school's id.
 */
public class GzSchoolEven {
    private int id;

    public GzSchoolEven(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
