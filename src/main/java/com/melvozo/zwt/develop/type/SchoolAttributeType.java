/*
 * A two-level school attribute filter. Type picks 本科 (1) or 专科 (2), and child_type picks a
 * subcategory within that level, with 0 meaning the whole level.
 */
package com.melvozo.zwt.develop.type;

public enum SchoolAttributeType {
    ALL("", "", "", "全部院校"),

    BEN_KE("1", "0", "本科", "全部本科院校"),
    NINE_EIGHTY_FIVE("1", "1", "本科", "985院校"),
    TWO_ONE_ONE("1", "2", "本科", "211院校"),
    BEST("1", "3", "本科", "双一流院校"),

    ZHUAN_KE("2", "0", "专科", "全部专科院校"),
    DEMONSTRATION("2", "1", "专科", "国家示范高职院校"),
    SKELETON("2", "2", "专科", "国家骨干高职院校"),;

    private String type;
    private String child_type;
    private String type_name;
    private String desc;

    SchoolAttributeType(String type, String child_type, String type_name, String desc) {
        this.type = type;
        this.child_type = child_type;
        this.type_name = type_name;
        this.desc = desc;
    }

    public String getType_name() {
        return type_name;
    }

    public String getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    public String getChild_type() {
        return child_type;
    }

    /**
     * Returns the constant whose type and child type both match exactly, or null when none does.
     * For example, ("1", "2") gives TWO_ONE_ONE.
     */
    public static SchoolAttributeType getbytype(String type, String childType) {
        for (SchoolAttributeType item : values()) {
            if (item.getType().equals(type) && item.getChild_type().equals(childType)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Any value other than 1 yields the 专科 list, so 2, 0 or -1 all return ZHUAN_KE, DEMONSTRATION
     * and SKELETON. ALL is in neither list, and each call builds a new array.
     */
    public static SchoolAttributeType[] getListbytype(int type) {
        return type==1?new SchoolAttributeType[]{BEN_KE,NINE_EIGHTY_FIVE,TWO_ONE_ONE,BEST}:new SchoolAttributeType[]{ZHUAN_KE,DEMONSTRATION,SKELETON};
    }
}
