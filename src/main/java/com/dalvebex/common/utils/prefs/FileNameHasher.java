package com.dalvebex.common.utils.prefs;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 根据内容得到 Hash
 **/

public final class FileNameHasher {

    private FileNameHasher() {
    }

    /**
     * The hash file names are made from: MD5.
     */
    public static String hash(String input) {
        return md5(input);
    }

    /**
     * Calculate hash with MD5 hash algorithm.
     *
     * @param input The input value to be hashed.
     * @return Hash result that has been transformed to Hex format.
     */
    public static String md5(String input) {
        // Null or empty input returns this fixed string directly, without hashing and without
        // passing through toHex.
        if (TextUtils.isEmpty(input)) {
            return "d41d8cd98f00b204e9800998ecf8427e";
        }

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(input.getBytes("UTF-8"));
            return toHex(md.digest());
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only if the digest or UTF-8 is unavailable, and callers then get an empty
        // string.
        return "";
    }

    /**
     * Calculate hash with SHA-1 hash algorithm.
     *
     * @param input The input value to be hashed.
     * @return Hash result that has been transformed to Hex format.
     */
    public static String sha1(String input) {
        // Same as md5: null or empty input returns this fixed string exactly as written.
        if (TextUtils.isEmpty(input)) {
            return "adc83b19e793491b1c6ea0fd8b46cd9f32e592fc";
        }

        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(input.getBytes("UTF-8"));
            return toHex(md.digest());
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return "";
    }

    protected static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * Transform a byte array to a corresponding Hex format value.
     *
     * @param bytes The byte array to be transformed.
     * @return Hex format result.
     */
    public static String toHex(byte[] bytes) {
        final char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // The mask undoes sign extension, so byte -1 becomes 255 and is written "FF". Output
            // is uppercase, two characters per byte.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_DIGITS[v >>> 4];
            hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(hexChars);
    }

}
