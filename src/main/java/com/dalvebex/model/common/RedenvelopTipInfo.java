/*
 * Immutable AutoValue model of a red envelope tip for a room, read from JSON. isValid tests for a
 * room, some avatar source and a description. fake() builds an instance directly through the
 * generated constructor with fixed values.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;
import java.util.List;

@AutoValue
public abstract class RedenvelopTipInfo {

    public abstract long room_id();

    @Nullable
    public abstract String avatar_url();

    @Nullable
    public abstract String background_color();

    @Nullable
    public abstract String desc();

    @Nullable
    public abstract List<String> avatar_urls();

    @Nullable
    public abstract String coin();

    public static TypeAdapter<RedenvelopTipInfo> typeAdapter(Gson gson) {
        return new AutoValue_RedenvelopTipInfo.GsonTypeAdapter(gson);
    }

    /**
     * Requires room_id to be non-zero, desc to be non-empty, and either avatar_url to be non-empty
     * or avatar_urls to have exactly three entries. For example, with avatar_url null, two urls
     * give false and three give true.
     */
    public boolean isValid() {
        return room_id() != 0
                && (!TextUtils.isEmpty(avatar_url()) || (avatar_urls() != null && avatar_urls().size() == 3))
                && !TextUtils.isEmpty(desc());
    }

    public static RedenvelopTipInfo fake() {
        List<String> avatarList = new ArrayList<>();
        avatarList.add("https://static.example/headimgs/bd6f6797-b234-45bf-8f2d-0b41782fac04.jpeg");
        avatarList.add("https://static.example/headimgs/bd6f6797-b234-45bf-8f2d-0b41782fac04.jpeg");
        avatarList.add("https://static.example/headimgs/bd6f6797-b234-45bf-8f2d-0b41782fac04.jpeg");
        // The arguments follow declaration order: room_id 1, avatar_url, background_color, desc,
        // avatar_urls and coin null, so the same text fills both background_color and desc. With
        // room_id 1, a non-empty avatar_url and a non-empty desc, isValid returns true.
        return new AutoValue_RedenvelopTipInfo(1,
                "https://static.example/headimgs/bd6f6797-b234-45bf-8f2d-0b41782fac04.jpeg",
                "快点来戳我吧", "快点来戳我吧", avatarList, null);
    }
}
