/*
 * Declares a danmu sender profile with an id, name, avatar URL, VIP flag and a numeric gender,
 * plus gender tests, a factory and a Gson adapter.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class DanmuUser {

    public abstract long uid();

    public abstract String username();

    public abstract String avatar_url();

    public abstract boolean is_vip();

    // 1:男 2:女
    public abstract int gender();

    public boolean isMale() {
        // Only 1 counts as male and only 2 as female, so any other gender value, such as 0, makes
        // both isMale and isFemale false.
        return gender() == 1;
    }

    public boolean isFemale() {
        return gender() == 2;
    }

    public static TypeAdapter<DanmuUser> typeAdapter(Gson gson) {
        return new AutoValue_DanmuUser.GsonTypeAdapter(gson);
    }

    public static DanmuUser create(long uid, String username, String avatar_url, boolean is_vip, int gender) {
        return new AutoValue_DanmuUser(uid, username, avatar_url, is_vip, gender);
    }
}
