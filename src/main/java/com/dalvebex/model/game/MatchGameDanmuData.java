/*
 * Immutable message read from JSON by the generated Gson adapter for an in-room broadcast tied to
 * a match game, with optional game, room, style, type, ring gift, user and cp_user parts. Every
 * top-level property is nullable, so any of them may be absent without failing the parse.
 */
package com.dalvebex.model.game;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.game_live.DanmuStyleInfo;
import com.dalvebex.model.gift.RingGift;

@AutoValue
public abstract class MatchGameDanmuData {

    @Nullable
    public abstract DanmuGame game_info();

    @Nullable
    public abstract Long room_id();

    @Nullable
    public abstract String room_game_name();

    @Nullable
    public abstract DanmuStyleInfo data();

    @Nullable
    public abstract String type();

    @Nullable
    public abstract RingGift ring_info();

    @Nullable
    public abstract DanmuUser user();

    @Nullable
    public abstract DanmuUser cp_user();

    /**
     * Nested game summary; its id, name and icon_url are not nullable, so AutoValue rejects a game
     * object lacking any of them.
     */
    @AutoValue
    public abstract static class DanmuGame {
        public abstract String id();

        public abstract String name();

        public abstract String icon_url();

        public static TypeAdapter<DanmuGame> typeAdapter(Gson gson) {
            return new AutoValue_MatchGameDanmuData_DanmuGame.GsonTypeAdapter(gson);
        }
    }

    /**
     * Nested user shared by user and cp_user, with required username and avatar_url and optional
     * achievements.
     */
    @AutoValue
    public abstract static class DanmuUser {

        public abstract long uid();

        public abstract String username();

        public abstract String avatar_url();

        @Nullable
        public abstract AchievementInfo achievements();

        public static TypeAdapter<DanmuUser> typeAdapter(Gson gson) {
            return new AutoValue_MatchGameDanmuData_DanmuUser.GsonTypeAdapter(gson);
        }
    }

    public static TypeAdapter<MatchGameDanmuData> typeAdapter(Gson gson) {
        return new AutoValue_MatchGameDanmuData.GsonTypeAdapter(gson);
    }
}
