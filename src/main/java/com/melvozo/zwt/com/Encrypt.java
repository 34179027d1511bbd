/*
 * String helpers for request signing and encoding: reversal, MD5 to lowercase hex, a hand-written
 * Base64 encoder and an emptiness check. HttpRequest.customPost chains reversal and MD5 to build
 * its sign, and Constant hashes one key through md5.
 */
package com.melvozo.zwt.com;

import java.security.MessageDigest;

public class Encrypt {

    /**
     * Reverses by characters through a StringBuffer; 200 is only the starting capacity, and longer
     * input grows it. Example: "123abc" becomes "cba321".
     */
    public static String getReverseString(String strings) {
        StringBuffer buffer = new StringBuffer(200);
        buffer.append(strings);
        buffer = buffer.reverse();
        return buffer.toString();
    }

    /**
     * Hashes the UTF-8 bytes and returns 32 lowercase hex chars for the 16-byte digest; any
     * exception, including one from a null argument, ends in a null return.
     */
    public static String md5(String plainText) {
        char[] HEX = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            byte[] plainTextBytes = plainText.getBytes("UTF-8");
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(plainTextBytes);
            byte[] tmp = messageDigest.digest();
            char[] chars = new char[2 * tmp.length];
            int index = 0;
            for (byte b : tmp) {
                // The masks undo sign extension: byte 0xA7 is -89, and -89 >>> 4 & 0xF gives 10,
                // so the pair is "a7".
                chars[index++] = HEX[b >>> 4 & 0xF];
                chars[index++] = HEX[b & 0xF];
            }
            return new String(chars);
        } catch (Exception e) {
        }
        return null;
    }

    //加密
    public static String base64(String unencoded) {
        // Uses the platform default charset, unlike md5, which fixes UTF-8.
        byte[] raw = unencoded.getBytes();
        int len = raw.length;
        char[] alphaTable = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '+', '/'};
        StringBuffer encoded = new StringBuffer(raw.length * 3 / 2);
        // Counts the bytes handled as full three-byte groups: the length rounded down to a
        // multiple of three, so 7 bytes give 6 here and leave one tail byte.
        int leftover = len - len % 3;
        int chunk = 0;
        // a space is appended after every 15 groups
        int groups = 0;
        for (int i = 0; i < leftover; i += 3) {
            chunk = ((raw[i] & 0xFF) << 16) | ((raw[i + 1] & 0xFF) << 8) | (raw[i + 2] & 0xFF);
            encoded.append(alphaTable[(chunk >> 18) & 0x3F]);
            encoded.append(alphaTable[(chunk >> 12) & 0x3F]);
            encoded.append(alphaTable[(chunk >> 6) & 0x3F]);
            encoded.append(alphaTable[chunk & 0x3F]);
            if (++groups >= 15) {
                groups = 0;
                encoded.append(" ");
            }
        }
        // A tail of two bytes yields three symbols and one '=', and one byte yields two symbols
        // and "=="; for example, the single byte 'M' encodes as "TQ==".
        if (leftover == len - 2) {
            chunk = ((raw[len - 2] & 0xFF) << 16) | ((raw[len - 1] & 0xFF) << 8);
            encoded.append(alphaTable[(chunk >> 18) & 0x3F]);
            encoded.append(alphaTable[(chunk >> 12) & 0x3F]);
            encoded.append(alphaTable[(chunk >> 6) & 0x3F]);
            encoded.append("=");
        } else if (leftover == len - 1) {
            chunk = (raw[len - 1] & 0xFF) << 16;
            encoded.append(alphaTable[(chunk >> 18) & 0x3F]);
            encoded.append(alphaTable[(chunk >> 12) & 0x3F]);
            encoded.append("==");
        }
        return encoded.toString();
    }


    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static void main(String[] args) {
    }
}
