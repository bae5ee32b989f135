/*
 * Presence payload for a user appearing in a room, covering identity, name styling flags, VIP
 * level and icon, achievements, family, entry effect and optional labels. It has no factory, so it
 * is only read from JSON through the Gson adapter, and uid, username and avatar_url must be
 * present while the nullable fields may be absent.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.user_info.types.FamilyData;

import java.util.List;

@AutoValue
public abstract class OnlineData {

    public abstract Long uid();

    public abstract String username();

    public abstract String avatar_url();

    public abstract boolean username_cool();

    public abstract boolean username_gold();

    public abstract int vip_level();

    public abstract float vip_icon_scale();

    public abstract
    @Nullable
    String vip_icon_url();

    public abstract
    @Nullable
    AchievementInfo achievements();

    public abstract
    @Nullable
    List<String> username_effect();

    public abstract
    @Nullable
    FamilyData family();

    public abstract
    @Nullable
    EnterEffectData enter_effect();

    public abstract
    @Nullable
    Boolean is_vip();

    public abstract
    @Nullable
    String which_door();

    public abstract
    @Nullable
    String recommend_username();

    public static TypeAdapter<OnlineData> typeAdapter(Gson gson) {
        return new AutoValue_OnlineData.GsonTypeAdapter(gson);
    }
}
