/*
 * Describes the extra data attached to a danmu message, where every field may be null. The
 * factories build instances for the common cases, and typeAdapter supplies the Gson JSON adapter.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class DanmuExt {

    @Nullable
    public abstract DanmuUser with_user();

    @Nullable
    public abstract String game_id();

    @Nullable
    public abstract String to_url();

    @Nullable
    public abstract String style_id();

    @Nullable
    public abstract String img_url();

    @Nullable
    public abstract String gift_icon_url();

    @Nullable
    public abstract String voice_url();

    @Nullable
    public abstract Float lon();

    @Nullable
    public abstract Float lat();

    public static TypeAdapter<DanmuExt> typeAdapter(Gson gson) {
        return new AutoValue_DanmuExt.GsonTypeAdapter(gson);
    }

    /**
     * The url and user go into the constructor by position, and the other string slots are filled
     * with empty strings rather than null.
     */
    public static DanmuExt create(String url) {
        return new AutoValue_DanmuExt("", null, "", "", "", "", url, null, null);
    }

    /**
     * Same pattern, but it also passes the given user and puts url in a different position than
     * the one-argument overload.
     */
    public static DanmuExt create(DanmuUser danmuUser, String url) {
        return new AutoValue_DanmuExt("", danmuUser, "", url, "", "", "", null, null);
    }

}
