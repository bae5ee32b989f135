/*
 * Builds a URL by appending query parameters to a base URL. The Builder collects key/value pairs
 * in insertion order and can percent-encode each value with Uri.encode; build rejects an empty
 * base. toUrl then adds the right separator and joins the pairs as key=value with '&'. Keys are
 * never encoded, and values added without the encode flag go in as given.
 */
package com.dalvebex.tongzhuogame.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UrlBuilder {

    private Map<String, String> params;
    private String baseUrl;

    private static String encode(String param) {
        return Uri.encode(param);
    }

    /**
     * The map is the Builder's own instance, so addParam calls after build still change what this
     * object's toUrl produces.
     */
    private UrlBuilder(Map<String, String> params, String baseUrl) {
        this.params = params;
        this.baseUrl = baseUrl;
    }

    /**
     * Appends '?' when the base has no query string; otherwise appends '&' unless the base already
     * ends with '?' or '&'.
     */
    public String toUrl() {
        StringBuilder base = new StringBuilder(baseUrl);
        if (base.indexOf("?") < 0) {
            base.append('?');
        } else if (base.charAt(base.length() - 1) != '?' && base.charAt(base.length() - 1) != '&') {
            base.append('&');
        }

        StringBuilder tail = new StringBuilder();
        if (params != null && params.size() > 0) {
            for (String key : params.keySet()) {
                tail.append(key).append('=').append(params.get(key)).append('&');
            }
            tail.deleteCharAt(tail.length() - 1);
        }

        base.append(tail);
        return base.toString();
    }

    public static class Builder {

        private Map<String, String> params;
        private String baseUrl;

        public Builder(String base) {
            baseUrl = base;
            // LinkedHashMap keeps the insertion order; adding an existing key again replaces its
            // value but keeps its first position.
            params = new LinkedHashMap<>();
        }

        public Builder addParam(String key, String value) {
            return addParam(key, value, false);
        }

        public Builder addParam(String key, String value, boolean needEncode) {
            if (needEncode) {
                params.put(key, UrlBuilder.encode(value));
            } else {
                params.put(key, value);
            }
            return this;
        }

        public UrlBuilder build() {
            // Both a null and an empty base throw here.
            if (TextUtils.isEmpty(baseUrl)) {
                throw new NullPointerException("baseUrl can not be null");
            }
            return new UrlBuilder(params, baseUrl);
        }
    }
}
