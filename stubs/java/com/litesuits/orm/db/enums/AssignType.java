// Stand-in for LiteOrm (not available from a registry): who gives a row its key: the code (BY_MYSELF) or the database (AUTO_INCREMENT).
package com.litesuits.orm.db.enums;

public enum AssignType {
    BY_MYSELF, AUTO_INCREMENT
}
