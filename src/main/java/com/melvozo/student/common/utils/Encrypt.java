/*
 * String helpers for hashing, encoding, reversing and checking for emptiness. md5 hashes UTF-8
 * bytes and returns lowercase hex. base64 encodes the platform-default bytes of the string with
 * the standard alphabet and padding, and inserts a space after every 60 output characters.
 */
package com.melvozo.student.common.utils;

import java.security.MessageDigest;

public class Encrypt {

    public static String getReverseString(String str) {
        return new StringBuffer(200).append(str).reverse().toString();
    }

    //MD5加密
    public static String md5(String string) {
        char hexDigits[] = {'0', '1', '2', '3', '4',
                '5', '6', '7', '8', '9', 'a', 'b',
                'c', 'd', 'e', 'f'};
        try {
            // Any exception, such as MD5 being unavailable, is caught below and turns the result
            // into an empty string.
            byte[] btInput = string.getBytes("UTF-8");
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得密文
            byte[] md = mdInst.digest();
            // 把密文转换成十六进制的字符串形式
            int j = md.length;
            char str[] = new char[j * 2];
            int l = 0;
            for (int i = 0; i < j; i++) {
                byte b = md[i];
                // The byte is sign-extended to an int, and the mask keeps only the high nibble.
                // Byte 0xA3 gives 'a' and then '3'. The 16-byte digest yields 32 characters.
                str[l++] = hexDigits[b >>> 4 & 0xf];
                str[l++] = hexDigits[b & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //Base64算法
    public static String base64(String string) {
        // Uses the platform default charset, while md5 uses UTF-8, so non-ASCII input can give
        // different bytes on different devices.
        byte[] src = string.getBytes();
        char[] chs = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
        return getEncode64(src, chs);
    }

    private static String getEncode64(byte[] src, char[] chs) {
        int sp = 0;
        int sl = src.length;
        // This is only the builder's starting capacity; the builder grows as needed.
        int olen = sl * 3 / 2;
        StringBuilder builder = new StringBuilder(olen);
        // Do encoding
        int sl0 = sl - 3;
        int throughLine = 0;
        // The loop consumes whole 3-byte groups. For 5 bytes, sl0 is 2, one group is written, and
        // sp ends at 3.
        while (sp <= sl0) {
            // First Byte
            int bit24 = (src[sp++] & 0xff) << 16;
            // Second Byte
            bit24 = bit24 | ((src[sp++] & 0xff) << 8);
            // Third Byte
            bit24 = bit24 | (src[sp++] & 0xff);
            // Write first char
            builder.append(chs[(bit24 >> 18) & 0x3F]);
            // Write second char
            builder.append(chs[(bit24 >> 12) & 0x3F]);
            // Write third char
            builder.append(chs[(bit24 >> 6) & 0x3F]);
            // Write fourth char
            builder.append(chs[bit24 & 0x3F]);
            if (throughLine++ >= 14) {
                // 每15组后写入一个空格
                builder.append(" ");
                throughLine = 0;
            }
        }
        // With sp at 3 and sl at 5, this branch runs: three characters plus one '='. For 2 input
        // bytes the loop is skipped and this branch handles both bytes.
        if ((sp - 0) == (sl - 2)) {
            // 当长度除以3的余数为2时
            // 2 bytes to go
            int bit24 = (src[sp++] & 0xff) << 16;
            bit24 |= (src[sp++] & 0xff) << 8;

            // Write first char
            builder.append(chs[(bit24 >> 18) & 0x3F]);
            // Write second char
            builder.append(chs[(bit24 >> 12) & 0x3F]);
            // Write third char
            builder.append(chs[(bit24 >> 6) & 0x3F]);
            // Write pad
            builder.append("=");
        } else if ((sp - 0) == (sl - 1)) {
            // 当长度除以3的余数为1时
            // 1 byte to go
            int bit24 = (src[sp++] & 0xff) << 16;
            // Write first char
            builder.append(chs[(bit24 >> 18) & 0x3F]);
            // Write second char
            builder.append(chs[(bit24 >> 12) & 0x3F]);
            // Write pad
            builder.append("==");
        }
        return builder.toString();
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static void main(String[] args) {
    }
}
