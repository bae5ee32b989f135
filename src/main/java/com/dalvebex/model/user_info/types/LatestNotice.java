package com.dalvebex.model.user_info.types;

import android.support.annotation.Nullable;
import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.model.game.GameInfo;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class LatestNotice {

    @Nullable
    public abstract FeedInfo latest_feed();

    @Nullable
    public abstract LatestGame latest_game();

    public static TypeAdapter<LatestNotice> typeAdapter(Gson gson) {
        return new AutoValue_LatestNotice.GsonTypeAdapter(gson);
    }

    @AutoValue
    public static abstract class LatestGame {

        @Nullable
        public abstract GameInfo game_info();

        public abstract int win_count();

        public static TypeAdapter<LatestNotice.LatestGame> typeAdapter(Gson gson) {
            return new AutoValue_LatestNotice_LatestGame.GsonTypeAdapter(gson);
        }
    }
}
