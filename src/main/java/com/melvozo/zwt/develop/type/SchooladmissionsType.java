/*
 * Filters schools on whether their admissions office has joined, using codes 0 and 1. Its two
 * lookups differ only in their fallback.
 */
package com.melvozo.zwt.develop.type;

public enum SchooladmissionsType {
    ALL("全部院校", "0"),
    IS_ADMISSIONS("招办入驻院校", "1");

    private final String name;
    private final String type;

    SchooladmissionsType(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return this.name;

    }

    public String getType() {
        return this.type;
    }

    /**
     * Returns the label for a code, or the empty string for an unknown or null code.
     */
    public static String getNameByType(String type) {
        for (SchooladmissionsType item : values()) {
            if (item.getType().equals(type)) {
                return item.getName();
            }
        }
        return "";
    }

    /**
     * Unlike getNameByType, an unknown or null code falls back to ALL, so "5" yields the same
     * constant as "0".
     */
    public static SchooladmissionsType getByType(String type) {
        for (SchooladmissionsType item : values()) {
            if (item.getType().equals(type)) {
                return item;
            }
        }
        return ALL;
    }

}
