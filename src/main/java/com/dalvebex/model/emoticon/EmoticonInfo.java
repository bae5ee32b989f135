package com.dalvebex.model.emoticon;

import java.util.Random;
import java.util.List;
import android.text.TextUtils;
import android.support.annotation.Nullable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class EmoticonInfo {

    public abstract String url();

    public abstract String type();

    public abstract long duration();

    @Nullable
    public abstract String result_url();

    public abstract boolean hasPlayed();

    public static TypeAdapter<EmoticonInfo> typeAdapter(Gson gson) {
        return new AutoValue_EmoticonInfo.GsonTypeAdapter(gson);
    }

    public static EmoticonInfo fromNormal(String url, String type) {
        return new AutoValue_EmoticonInfo(url, type, 0, null, false);
    }

    /**
     * The local file path, when there is one, goes into result_url.
     */
    public static EmoticonInfo fromCustom(String url, String type, @Nullable String filePath) {
        return new AutoValue_EmoticonInfo(url, type, 0, filePath, false);
    }

    /**
     * The result shown after the gif is drawn at random from resultUrls.
     */
    public static EmoticonInfo fromGifPlus(String type, Long duration, String gifUrl, List<String> resultUrls) {
        String result = resultUrls == null || resultUrls.isEmpty() ? null
                : resultUrls.get(new Random().nextInt(resultUrls.size()));
        return new AutoValue_EmoticonInfo(gifUrl, type, duration == null ? 0 : duration, result, false);
    }

    public static EmoticonInfo markPlayed(EmoticonInfo info) {
        return new AutoValue_EmoticonInfo(info.url(), info.type(), info.duration(), info.result_url(), true);
    }

    public boolean isCustom() {
        return TextUtils.equals(type(), "custom");
    }

    public boolean isGifPlus() {
        return TextUtils.equals(type(), "gif_plus");
    }

    public boolean isNormal() {
        return !isCustom() && !isGifPlus();
    }
}
