/*
 * Variable ids for data binding: _all is 0 and title is 1.
 */
package com.melvozo.zwt;

public class BR {
        public static final int _all = 0;
        public static final int title = 1;
}
