/*
 * Two school levels, each with a string type code and a Chinese label: 1 for 本科 and 2 for 专科.
 */
package com.melvozo.zwt.develop.type;

public enum SchoolAttrType {
    BEN("1", "本科"),  ZHUAN("2", "专科");

    private final String type;
    private final String hint;

    SchoolAttrType(String type, String hint) {
        this.type = type;
        this.hint = hint;
    }

    public String getType() {
        return this.type;
    }

    public String getHint() {
        return this.hint;
    }


}
