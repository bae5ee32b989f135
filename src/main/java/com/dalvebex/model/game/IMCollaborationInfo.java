/*
 * Immutable payload of a collaboration-game chat message, built from a game description and then
 * replaced, never mutated, as the invitation moves through its states. Factories from game data
 * start with status "valid", an empty message id and id 0. The merge methods attach the chat
 * message id and, when given, the server's collaboration id and room. The update methods copy
 * everything but swap collaboration_status to "accepted", "expired" or "end". Every factory passes
 * the thirteen constructor arguments in property declaration order, so adding or reordering a
 * property means editing each of them.
 */
package com.dalvebex.model.game;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.collaboration.CollaborationInfo;
import com.dalvebex.model.user_info.AIGameInfo;

@AutoValue
public abstract class IMCollaborationInfo {

    @Nullable
    public abstract String collaboration_msg_id();

    public abstract long collaboration_id();

    /**
     * Status strings the factories in this class write are "valid", "accepted", "expired" and
     * "end"; both merge methods keep whatever info held.
     */
    @Nullable
    public abstract String collaboration_status();

    @Nullable
    public abstract String game_id();

    @Nullable
    public abstract String game_name();

    @Nullable
    public abstract String game_icon_url();

    @Nullable
    public abstract String game_double_url();

    @Nullable
    public abstract String game_screen_orientation();

    @Nullable
    public abstract String play_type();

    @Nullable
    public abstract String room_id();

    /**
     * Set only by updateFail, which uses "level_1", and by updateResult; every other factory
     * blanks it to the empty string.
     */
    @Nullable
    public abstract String result_level();

    /**
     * Boxed so it may be null from JSON, though every factory here either sets it or copies it
     * from another instance.
     */
    @Nullable
    public abstract Boolean is_random();

    @Nullable
    public abstract String server_url();

    /**
     * The AI game supplies no orientation or play type here, so portrait and an empty play_type
     * are fixed, and its game_url fills game_double_url.
     */
    public static IMCollaborationInfo from(AIGameInfo gameInfo) {
        return new AutoValue_IMCollaborationInfo(
                "",
                0,
                "valid",
                gameInfo.id(),
                gameInfo.name(),
                gameInfo.icon_url(),
                gameInfo.game_url(),
                "portrait",
                "",
                "",
                "",
                false,
                "");
    }

    /**
     * Copies orientation and play_type from the game and marks the invite as not random;
     * fromRandom differs only in is_random being true.
     */
    public static IMCollaborationInfo from(GameInfo gameInfo) {
        return new AutoValue_IMCollaborationInfo(
                "",
                0,
                "valid",
                gameInfo.id(),
                gameInfo.name(),
                gameInfo.icon_url(),
                gameInfo.html_url(),
                gameInfo.screen_orientation(),
                gameInfo.play_type(),
                "",
                "",
                false,
                "");
    }

    public static IMCollaborationInfo fromRandom(GameInfo gameInfo) {
        return new AutoValue_IMCollaborationInfo(
                "",
                0,
                "valid",
                gameInfo.id(),
                gameInfo.name(),
                gameInfo.icon_url(),
                gameInfo.html_url(),
                gameInfo.screen_orientation(),
                gameInfo.play_type(),
                "",
                "",
                true,
                "");
    }


    /**
     * Attaches a chat message id while resetting collaboration_id to 0 and room_id and
     * result_level to empty; status, game fields, is_random and server_url carry over from info.
     */
    public static IMCollaborationInfo merge(String messageId, IMCollaborationInfo info) {
        return new AutoValue_IMCollaborationInfo(
                messageId,
                0,
                info.collaboration_status(),
                info.game_id(),
                info.game_name(),
                info.game_icon_url(),
                info.game_double_url(),
                info.game_screen_orientation(),
                info.play_type(),
                "",
                "",
                info.is_random(),
                info.server_url());
    }

    /**
     * Like the two-argument merge, but collaboration_id and room_id come from the server's
     * CollaborationInfo, so the result points at the server-side collaboration and its room.
     */
    public static IMCollaborationInfo merge(String messageId, IMCollaborationInfo info, CollaborationInfo collaborationInfo) {
        return new AutoValue_IMCollaborationInfo(
                messageId,
                collaborationInfo.id(),
                info.collaboration_status(),
                info.game_id(),
                info.game_name(),
                info.game_icon_url(),
                info.game_double_url(),
                info.game_screen_orientation(),
                info.play_type(),
                collaborationInfo.room_id(),
                "",
                info.is_random(),
                info.server_url());
    }

    /**
     * Marks the invite accepted while keeping its message id, collaboration id and room;
     * result_level is cleared even if one had been set.
     */
    public static IMCollaborationInfo updatePlayed(IMCollaborationInfo info) {
        return new AutoValue_IMCollaborationInfo(
                info.collaboration_msg_id(),
                info.collaboration_id(),
                "accepted",
                info.game_id(),
                info.game_name(),
                info.game_icon_url(),
                info.game_double_url(),
                info.game_screen_orientation(),
                info.play_type(),
                info.room_id(),
                "",
                info.is_random(),
                info.server_url());
    }

    /**
     * Same copy as updatePlayed with status "expired"; result_level is likewise cleared.
     */
    public static IMCollaborationInfo updateExpired(IMCollaborationInfo info) {
        return new AutoValue_IMCollaborationInfo(
                info.collaboration_msg_id(),
                info.collaboration_id(),
                "expired",
                info.game_id(),
                info.game_name(),
                info.game_icon_url(),
                info.game_double_url(),
                info.game_screen_orientation(),
                info.play_type(),
                info.room_id(),
                "",
                info.is_random(),
                info.server_url());
    }

    /**
     * Ends the collaboration with the fixed result level "level_1", keeping ids, room and game
     * fields.
     */
    public static IMCollaborationInfo updateFail(IMCollaborationInfo info) {
        return new AutoValue_IMCollaborationInfo(
                info.collaboration_msg_id(),
                info.collaboration_id(),
                "end",
                info.game_id(),
                info.game_name(),
                info.game_icon_url(),
                info.game_double_url(),
                info.game_screen_orientation(),
                info.play_type(),
                info.room_id(),
                "level_1",
                info.is_random(),
                info.server_url());
    }

    /**
     * Ends the collaboration with the caller's level, passed through unchecked, so a null
     * result_level is stored as null.
     */
    public static IMCollaborationInfo updateResult(IMCollaborationInfo info, String result_level) {
        return new AutoValue_IMCollaborationInfo(
                info.collaboration_msg_id(),
                info.collaboration_id(),
                "end",
                info.game_id(),
                info.game_name(),
                info.game_icon_url(),
                info.game_double_url(),
                info.game_screen_orientation(),
                info.play_type(),
                info.room_id(),
                result_level,
                info.is_random(),
                info.server_url());
    }

    public static TypeAdapter<IMCollaborationInfo> typeAdapter(Gson gson) {
        return new AutoValue_IMCollaborationInfo.GsonTypeAdapter(gson);
    }

}
