package com.norrobex.net.protocol.json;

import org.json.JSONObject;

/** Reads a member of a JSON object, or a default when it is missing. */
public class JsonHelper {

    public static int getInt(String key, JSONObject json) {
        return json.optInt(key, 0);
    }

    public static String getString(String key, JSONObject json) {
        return json.optString(key, "");
    }
}
