/*
 * Holds one long key with a plain getter and setter; the key starts at 0.
 */
package com.melvozo.zwt.ui.entity;

public class BaseModel {
    long key;

    public long getKey() {
        return key;
    }

    public void setKey(long key) {
        this.key = key;
    }
}
