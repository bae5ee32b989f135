/*
 * Builds partial room update requests. Each static factory fills one or two of the ten nullable
 * values and passes null for the rest, so one call changes a single aspect of a room. Instances
 * are immutable and serialize to JSON through the adapter returned by typeAdapter.
 */
package com.dalvebex.model.game_live;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class PatchRoomParams {

    /**
     * These are the status codes passed by patchStart and patchEnd; status() returns them boxed,
     * or null when a patch leaves the status alone.
     */
    public static final int STATUS_START = 1;
    public static final int STATUS_END = 2;

    @Nullable
    public abstract Integer status();

    @Nullable
    public abstract String opponent_uid();

    @Nullable
    public abstract String latest_game_id();

    @Nullable
    public abstract String latest_game_opponent_uid();

    @Nullable
    public abstract Integer mode();

    @Nullable
    public abstract String room_background_url();

    @Nullable
    public abstract String room_description();

    @Nullable
    public abstract String room_description_url();

    @Nullable
    public abstract String game_among_school_room_id();

    @Nullable
    public abstract String game_among_school_room_password();


    /**
     * Combines STATUS_START with the game id in one request, so the start and the game are sent
     * together.
     */
    public static PatchRoomParams patchStart(String game_id) {
        return new AutoValue_PatchRoomParams(STATUS_START, null, null,
                game_id, null, null, null, null,
                null, null);
    }

    /**
     * Only the status is set, and every other argument is null.
     */
    public static PatchRoomParams patchEnd() {
        return new AutoValue_PatchRoomParams(STATUS_END, null, null,
                null, null, null, null, null,
                null, null);
    }

    public static PatchRoomParams patchOpponent(String opponent_uid) {
        return new AutoValue_PatchRoomParams(null, opponent_uid, null,
                null, null, null, null, null,
                null, null);
    }

    public static PatchRoomParams patchGame(String game_id) {
        return new AutoValue_PatchRoomParams(null, null, null,
                game_id, null, null, null, null,
                null, null);
    }

    /**
     * Sets the two latest-game values together in one request.
     */
    public static PatchRoomParams patchLatestOpponent(String latest_game_id, String latest_game_opponent_uid) {
        return new AutoValue_PatchRoomParams(null, null, latest_game_id,
                latest_game_opponent_uid, null, null, null, null,
                null, null);
    }

    /**
     * The int is boxed into the Integer argument, so the mode passed here can never be null.
     */
    public static PatchRoomParams patchMode(int mode) {
        return new AutoValue_PatchRoomParams(null, null, null,
                null, mode, null, null, null,
                null, null);
    }

    public static PatchRoomParams patchBackgroundUrl(String background_url) {
        return new AutoValue_PatchRoomParams(null, null, null,
                null, null, null, null, background_url, null, null);
    }

    /**
     * Sends the description text and its URL together; either one is null if the caller passes
     * null.
     */
    public static PatchRoomParams patchDescription(String room_description, String room_description_url) {
        return new AutoValue_PatchRoomParams(null, null, null,
                null, null, room_description, room_description_url, null, null, null);
    }

    /**
     * The game room id and the password go out as separate requests, through this factory and
     * patchGameRoomPassword.
     */
    public static PatchRoomParams patchGameRoomId(String gameRoomId) {
        return new AutoValue_PatchRoomParams(null, null, null,
                null, null, null, null, null, gameRoomId, null);
    }

    public static PatchRoomParams patchGameRoomPassword(String gameRoomPassword) {
        return new AutoValue_PatchRoomParams(null, null, null,
                null, null, null, null, null, null, gameRoomPassword);
    }

    public static TypeAdapter<PatchRoomParams> typeAdapter(Gson gson) {
        return new AutoValue_PatchRoomParams.GsonTypeAdapter(gson);
    }
}
