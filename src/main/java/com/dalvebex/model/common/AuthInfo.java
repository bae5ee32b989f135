/*
 * Holds one authentication string. With @Expose, Gson keeps the field even when it excludes fields
 * that lack the annotation.
 */
package com.dalvebex.model.common;

import com.google.gson.annotations.Expose;

public class AuthInfo {

    @Expose
    String auth_str;

    public AuthInfo(String authStr) {
        auth_str = authStr;
    }

    public String getAuth_str() {
        return auth_str;
    }
}
