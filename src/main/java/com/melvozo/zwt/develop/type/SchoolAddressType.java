/*
 * Location filters for school searches, each with a display hint and province codes. GROUP lists
 * three codes that match AreaProvinceType constants.
 */
package com.melvozo.zwt.develop.type;

public enum SchoolAddressType {
    LOCAL("", new String[]{}),//本省
    ALL("全国", new String[]{""}),//全国
    GROUP("北上广", new String[]{"110000", "310000", "440000"});//北京，上海，广东


    private final String hint;
    private final String[] code;

    SchoolAddressType(String hint, String[] code) {
        this.hint = hint;
        this.code = code;
    }

    public String[] getCode() {
        return this.code;
    }

    public String getHint() {
        return this.hint;
    }
}
