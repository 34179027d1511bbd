/*
 * Admission batches, each paired with a numeric code and a display name.
 */
package com.melvozo.zwt.develop.type;

/**
 * 招生批次（0.全部，1.本科一批，2：本科二批，3：专科批）
 */
public enum BenZhuanBatchType {
    ALL(0, "全部"),
    BEN_ONE(1, "本科一批"),
    BEN_TWO(2, "本科二批"),
    ZHUAN(3, "专科批");

    private final int bat;
    private final String name;

    BenZhuanBatchType(int bat, String name) {
        this.bat = bat;
        this.name = name;
    }

    public int getBat() {
        return this.bat;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Linear search over the four values: getNameByBat(2) gives "本科二批", and an unknown code such
     * as 5 gives an empty string.
     */
    public static String getNameByBat(int bat) {
        for (BenZhuanBatchType type : values()) {
            if (type.bat == bat) {
                return type.name;
            }
        }
        return "";
    }
}
