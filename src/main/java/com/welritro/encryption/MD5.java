/*
 * Hashes the UTF-8 bytes of text with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters. The checked exception is rethrown unchecked, so callers need no try.
 */
package com.welritro.encryption;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要，结果为32位小写十六进制
 */
public class MD5 {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            char[] chars = new char[digest.length * 2];
            int i = 0;
            for (byte b : digest) {
                // Each byte becomes two characters, high nibble first. >>> followed by & 0xF keeps
                // only bits 4 to 7 even for negative bytes, so the byte 0xA3 gives "a3".
                chars[i++] = HEX[(b >>> 4) & 0xF];
                chars[i++] = HEX[b & 0xF];
            }
            return new String(chars);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
