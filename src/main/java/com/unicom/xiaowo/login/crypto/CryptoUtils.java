/*
 * String encryption helpers built on AES in CBC mode with PKCS5 padding, with key bytes taken
 * straight from the key string. encrypt turns the ciphertext into Base64-alphabet text through
 * base64Encode. decrypt expects hex text, which it parses with hexToBytes. Both return null on any
 * exception. generateRandomKey produces a 16-character key that fits AES-128.
 */
package com.unicom.xiaowo.login.crypto;

import android.text.TextUtils;

import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils {
    private static final char[] BASE64_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    private static byte[] iv = "0000000000000000".getBytes();

    static {
        char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    }

    public static String encrypt(String srcStr, String pKey) {
        try {
            // getBytes uses the platform charset, and AES accepts only 16, 24 or 32 key bytes, so
            // any other length makes init throw and the method return null.
            SecretKeySpec secretKey = new SecretKeySpec(pKey.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The IV is a block-size array of zero bytes, which is the default content of a new
            // Java array.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(new byte[cipher.getBlockSize()]));
            return base64Encode(cipher.doFinal(srcStr.getBytes("UTF-8")));
        } catch (Exception e) {
            return null;
        }
    }

    private static String base64Encode(byte[] in) {
        int iLen = in.length;
        StringBuffer out = new StringBuffer((iLen * 3 / 2));
        int start = 0;
        int end = iLen - 3;
        int lineCnt = 0;

        int i;
        // Consumes whole three-byte groups, each giving four characters; with 7 input bytes the
        // loop runs at i = 0 and 3 and stops at 6.
        for (i = start; i <= end; i += 3) {
            int bits = (in[i] & 255) << 16 | (in[i + 1] & 255) << 8 | in[i + 2] & 255;
            out.append(BASE64_ALPHABET[bits >> 18 & 63]).append(BASE64_ALPHABET[bits >> 12 & 63]).append(BASE64_ALPHABET[bits >> 6 & 63]).append(BASE64_ALPHABET[bits & 63]);
            // 每15组之后插入一个空格
            if (lineCnt++ >= 14) {
                lineCnt = 0;
                out.append(" ");
            }
        }

        String addition;
        // Two leftover bytes give three characters: 8 input bytes leave i = 6, which equals 8 - 2.
        // No '=' padding is added in any case, and empty input yields an empty string.
        if (i == start + iLen - 2) {
            addition = "";
            int bits = (in[i] & 255) << 16 | (in[i + 1] & 255) << 8;
            out.append(BASE64_ALPHABET[bits >> 18 & 63]).append(BASE64_ALPHABET[bits >> 12 & 63]).append(BASE64_ALPHABET[bits >> 6 & 63]).append(addition);
        } else if (i == --iLen) {
            addition = "";
            int bits = (in[i] & 255) << 16;
            out.append(BASE64_ALPHABET[bits >> 18 & 63]).append(BASE64_ALPHABET[bits >> 12 & 63]).append(addition);
        }

        return out.toString();
    }

    private static byte[] hexToBytes(String src) {
        if (src == null) {
            return null;
        } else {
            char[] hex = src.toCharArray();
            byte[] rawHex = new byte[hex.length / 2];

            // An odd trailing character is ignored, because the array holds length / 2 bytes.
            for (int i = 0; i < rawHex.length; ++i) {
                int high = Character.digit(hex[i * 2], 16) << 4;
                int low = Character.digit(hex[i * 2 + 1], 16);
                int value = high | low;
                // Maps values above 127 into Java's signed byte range, so "FF" gives 255, which is
                // stored as -1.
                if (value > 127) {
                    value -= 256;
                }

                rawHex[i] = (byte) value;
            }

            return rawHex;
        }
    }

    public static String decrypt(String srcStr, String pKey) {
        try {
            IvParameterSpec zeroIv = new IvParameterSpec(iv);
            SecretKeySpec key = new SecretKeySpec(pKey.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, zeroIv);
            // A null srcStr gives a null array here, which doFinal rejects, so the method returns
            // null.
            byte[] encrypted1 = hexToBytes(srcStr);
            byte[] original = cipher.doFinal(encrypted1);
            // The plaintext bytes are decoded with the platform's default charset.
            return new String(original);
        } catch (Exception e) {
            return null;
        }
    }

    public static String generateRandomKey() {
        String randomkey = "";

        try {
            UUID randomUuid = UUID.randomUUID();
            String uuid = randomUuid.toString();
            if (TextUtils.isEmpty(uuid)) {
                return randomkey;
            }

            // A UUID string has 32 hex digits once its four hyphens are removed; keeping the first
            // 16 gives 16 ASCII bytes, which is a 128-bit AES key.
            randomkey = uuid.replace("-", "");

            try {
                if (randomkey.length() >= 16) {
                    randomkey = randomkey.substring(0, 16);
                }
            } catch (Exception ignored) {
            }

            return randomkey;
        } catch (Exception e) {
            return randomkey;
        }
    }
}
