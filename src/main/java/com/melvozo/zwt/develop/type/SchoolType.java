/*
 * A flat school category filter with string codes, plus per-level option lists that each begin
 * with ALL.
 */
package com.melvozo.zwt.develop.type;

public enum SchoolType {
    ALL("", "全部院校"),
    BEN_KE("1", "本科院校"),
    NINE_EIGHTY_FIVE("2", "985院校"),
    TWO_ONE_ONE("3", "211院校"),
    BEST("4", "双一流院校"),
    ZHUAN_KE("5", "专科院校"),;
    private String type;
    private String desc;

    SchoolType(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public String getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Linear exact match on type. Any unmatched or null code falls back to BEN_KE, never null. As
     * an instance method it needs a constant to be called on.
     */
    public SchoolType findByType(String type) {
        for (SchoolType item : values()) {
            if (item.getType().equals(type)) {
                return item;
            }
        }
        return BEN_KE;
    }

    /**
     * An argument of 1 gives the five 本科-side options; every other value gives only ALL and
     * ZHUAN_KE.
     */
    public static SchoolType[] getListbytype(int type) {
        return type==1?new SchoolType[]{ALL,BEN_KE,NINE_EIGHTY_FIVE,TWO_ONE_ONE,BEST}:new SchoolType[]{ALL,ZHUAN_KE};
    }
}
