/*
 * Describes one game's launch data (name, URLs, server domains, rank, live player count, update
 * timestamp) as an immutable value that can be parcelled and converted to and from JSON by Gson
 * through a generated type adapter. Repositories cache instances after clearPlayingCount zeroes
 * the live count. fake() builds a placeholder whose name marks it invalid, so callers can test
 * isValid() instead of handling a missing value.
 */
package com.dalvebex.model.game.doll;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class OtherGameData implements Parcelable {

    public abstract String name();

    @Nullable
    public abstract String game_url();

    @Nullable
    public abstract String game_zip_url();

    @Nullable
    public abstract String icon_url();

    @Nullable
    public abstract String icon_big_url();

    @Nullable
    public abstract String icon_title_url();

    @Nullable
    public abstract String icon_background_url();

    @Nullable
    public abstract Integer rank();

    public abstract int playing_count();

    @Nullable
    public abstract String type();

    @Nullable
    public abstract String to_url();

    @Nullable
    public abstract Long update_timestamp();

    @Nullable
    public abstract String match_server_domain();

    @Nullable
    public abstract String game_server_domain();

    @Nullable
    public abstract String rtd_server_domain();

    @Nullable
    public abstract String bgm_url();

    /**
     * Copies every field of info into a new instance except playing_count, which is set to 0, so a
     * game showing 37 players is copied with 0.
     */
    public static OtherGameData clearPlayingCount(OtherGameData info) {
        return new AutoValue_OtherGameData(info.name(), info.game_url(), info.game_zip_url(), info.icon_url(), info.icon_big_url(),
                info.icon_title_url(), info.icon_background_url(), info.rank(), 0, info.type(), info.to_url(),
                info.update_timestamp(), info.match_server_domain(), info.game_server_domain(), info.rtd_server_domain(), info.bgm_url());
    }

    /**
     * Sentinel name that isValid compares against, so a real game with this exact name would also
     * read as invalid.
     */
    private static final String FAKE_NAME = "INVALID";

    public boolean isValid() {
        return !TextUtils.equals(FAKE_NAME, name());
    }

    /**
     * Placeholder with empty strings, rank -1, player count 0 and timestamp 0, so only its name
     * sets it apart through isValid.
     */
    public static OtherGameData fake() {
        return new AutoValue_OtherGameData(FAKE_NAME, "", "", "", "",
                "", "", -1, 0, "", "", 0L, "", "", "", "");
    }

    /**
     * Supplies the generated adapter so Gson can read and write this abstract type.
     */
    public static TypeAdapter<OtherGameData> typeAdapter(Gson gson) {
        return new $AutoValue_OtherGameData.GsonTypeAdapter(gson);
    }
}
