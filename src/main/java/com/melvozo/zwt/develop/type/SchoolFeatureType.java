/*
 * School feature tags keyed by the string codes 1 to 3. The constant ALL carries code 3 and the
 * hint 双一流.
 */
package com.melvozo.zwt.develop.type;

public enum SchoolFeatureType {
    SCHOOL985("1", "985"),
    SCHOOL211("2", "211"),
    ALL("3", "双一流"),;

    private final String type;
    private final String hint;

    SchoolFeatureType(String type, String hint) {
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
