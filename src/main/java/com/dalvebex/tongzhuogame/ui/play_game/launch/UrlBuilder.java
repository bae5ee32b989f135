/*
 * Builds a URL by appending query parameters to a base URL. The nested Builder collects parameters
 * in insertion order and checks the base. build on the result joins them as key=value pairs with
 * Uri-encoded values, choosing the separator from what the base already holds.
 */
package com.dalvebex.tongzhuogame.ui.play_game.launch;

import android.net.Uri;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UrlBuilder {

    private Map<String, String> params;
    private String baseUrl;

    private UrlBuilder(Map<String, String> params, String baseUrl) {
        this.params = params;
        this.baseUrl = baseUrl;
    }

    public String build() {
        StringBuilder url = new StringBuilder(baseUrl);
        // A '?' is appended when the base has no query; an existing query is continued with '&'.
        int q = url.indexOf("?");
        // Examples with x=1: /play gives /play?x=1, /play?m=2 gives /play?m=2&x=1, and /play? or
        // /play?m=2& get no extra separator. With no params, /play still becomes /play?.
        if (q < 0) {
            url.append('?');
        } else if (q != url.length() - 1 && url.charAt(url.length() - 1) != '&'
                && this.params != null && this.params.size() > 0) {
            url.append('&');
        }

        StringBuilder params = new StringBuilder();
        if (this.params != null && this.params.size() > 0) {
            for (String key: this.params.keySet()) {
                // Only values are encoded; keys are written as given. The trailing '&' is dropped
                // below.
                params.append(key).append('=').append(encode(this.params.get(key))).append('&');
            }
            params.deleteCharAt(params.length() - 1);
        }
        return url.append(params).toString();
    }

    private String encode(String s) {
        return Uri.encode(s);
    }

    public static class Builder {

        private String baseUrl;
        private Map<String, String> params;

        public Builder(String baseUrl) {
            this.baseUrl = baseUrl;
            // LinkedHashMap keeps parameters in the order first added. Adding a key again replaces
            // its value but keeps its place.
            params = new LinkedHashMap<>();
        }

        public Builder addParam(String k, String v) {
            // Null or empty string values are skipped, while the primitive overloads always add.
            if (!TextUtils.isEmpty(v)) {
                params.put(k, v);
            }
            return this;
        }

        public Builder addParam(String k, boolean v) {
            params.put(k, String.valueOf(v));
            return this;
        }

        public Builder addParam(String k, int v) {
            params.put(k, String.valueOf(v));
            return this;
        }

        public Builder addParam(String k, long v) {
            params.put(k, String.valueOf(v));
            return this;
        }

        public Builder addParam(String k, float v) {
            params.put(k, String.valueOf(v));
            return this;
        }

        public Builder addParam(String k, double v) {
            params.put(k, String.valueOf(v));
            return this;
        }


        public UrlBuilder build() {
            if (TextUtils.isEmpty(baseUrl)) {
                throw new NullPointerException("baseUrl can not be null");
            }
            return new UrlBuilder(params, baseUrl);
        }
    }
}
