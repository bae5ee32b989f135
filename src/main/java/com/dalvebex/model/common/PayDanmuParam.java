/*
 * Immutable AutoValue value for a paid danmu request. createDanmu starts a Builder with the
 * required text and style_id, optional voice_url and img_url can then be set on the builder, and
 * map() flattens the built value into string key/value pairs. The adapter from typeAdapter reads
 * and writes the same value as JSON.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.HashMap;
import java.util.Map;

@AutoValue
public abstract class PayDanmuParam {
    public abstract String text();

    @Nullable
    public abstract String voice_url();

    @Nullable
    public abstract String img_url();

    public abstract String style_id();

    /**
     * text and style_id always go in, while img_url and voice_url are added only when non-empty.
     * For example, text "hi", style_id "2" and img_url "" yield {text=hi, style_id=2}. A new
     * HashMap is built on each call.
     */
    public Map<String, String> map() {
        Map<String, String> map = new HashMap<>();
        map.put("text", text());
        map.put("style_id", style_id());
        if (!TextUtils.isEmpty(img_url())) map.put("img_url", img_url());
        if (!TextUtils.isEmpty(voice_url())) map.put("voice_url", voice_url());

        return map;
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder text(String text);

        public abstract Builder voice_url(String voice_url);

        public abstract Builder img_url(String img_url);

        public abstract Builder style_id(String style_id);

        public abstract PayDanmuParam build();
    }

    /**
     * Returns a builder rather than a finished value, so callers can add voice_url or img_url
     * before calling build().
     */
    public static Builder createDanmu(String text, String style_id) {
        return new $AutoValue_PayDanmuParam.Builder()
                .text(text)
                .style_id(style_id);
    }

    public static TypeAdapter<PayDanmuParam> typeAdapter(Gson gson) {
        return new AutoValue_PayDanmuParam.GsonTypeAdapter(gson);
    }
}
