package com.norrobex.protocol;

/** Function ids of content urls: the positive ones are read from the server. */
public class FunidUtil {

    public static boolean isOnline(int funid) {
        return funid > 0;
    }
}
