/*
 * Holds two fixed int identifiers inside a nested user class.
 */
package com.melvozo.zwt.com;

public final class ResID {

    public static final class user {
        public static final int register = 0x100A0001;
        public static final int forget_password = 0x100A0002;
    }
}
