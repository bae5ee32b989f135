/*
 * Response of the URL-shortening call, holding the ae_url string; typeAdapter gives Gson the
 * adapter that parses it.
 */
package com.dalvebex.model.url;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class WeiboUrlShortenResult {

    public abstract String ae_url();

    public static TypeAdapter<WeiboUrlShortenResult> typeAdapter(Gson gson) {
        return new AutoValue_WeiboUrlShortenResult.GsonTypeAdapter(gson);
    }
}
