/*
 * Immutable chat payload with a text body and optional seat, at_uid, text_v2 and target-user
 * fields. It is Parcelable for Android hand-off and readable by Gson via typeAdapter. The create
 * overloads and createImpression fill the six constructor slots in declaration order: text,
 * seat_id, at_uid, uid, text_v2, target_user.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import game.dalvebex.im.provider.group.EaseUser;

// 聊天内容
@AutoValue
public abstract class Text implements Parcelable {
    @Nullable
    public abstract String text();

    @Nullable
    public abstract String seat_id();

    @Nullable
    public abstract Long at_uid();

    public abstract long uid();

    @Nullable
    public abstract String text_v2();

    @Nullable
    public abstract EaseUser target_user();

    /**
     * text doubles as text_v2 and uid is 0L, so create("hi") yields text "hi" and text_v2 "hi",
     * with every other reference field null.
     */
    public static Text create(String text) {
        return new AutoValue_Text(text, null, null, 0L, text, null);
    }

    /**
     * targetUid lands in uid, not at_uid; createImpression("x", 7) gives uid 7 and a null at_uid.
     */
    public static Text createImpression(String text, long targetUid) {
        return new AutoValue_Text(text, null, null, targetUid, text, null);
    }

    public static TypeAdapter<Text> typeAdapter(Gson gson) {
        return new $AutoValue_Text.GsonTypeAdapter(gson);
    }

    public static Text create(String text, String seat_id) {
        return new AutoValue_Text(text, seat_id, null, 0L, text, null);
    }

    /**
     * This is the only factory where text_v2 can differ from text.
     */
    public static Text create(String text, String seat_id, String text_v2) {
        return new AutoValue_Text(text, seat_id, null, 0L, text_v2, null);
    }

    /**
     * The Long goes to at_uid while uid stays 0L; create("hi", 42L) gives at_uid 42 and uid 0.
     */
    public static Text create(String text, Long uid) {
        return new AutoValue_Text(text, null, uid, 0L, text, null);
    }

}
