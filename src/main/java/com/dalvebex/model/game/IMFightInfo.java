/*
 * Immutable payload of a game challenge sent as a chat message. A game factory creates it with
 * status "valid", id 0 and empty room and result fields. The merge methods attach the message id
 * and, with a FightInfo, the server's fight id, room, result type, server URL and the uid stored
 * as with_uid. The remaining factories copy the instance while changing status to "expired",
 * "accepted" or "end", the last with a result. Each of the fifteen constructor arguments is passed
 * by position in property declaration order.
 */
package com.dalvebex.model.game;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.fights.FightInfo;
import com.dalvebex.model.user_info.AIGameInfo;

@AutoValue
public abstract class IMFightInfo {

    @Nullable
    public abstract String fight_msg_id();

    public abstract long fight_id();

    /**
     * Status strings written here are "valid", "accepted", "expired" and "end"; the two message-id
     * merge methods keep the status from info.
     */
    @Nullable
    public abstract String fight_status();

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
    public abstract String room_id();

    @Nullable
    public abstract String result_type();

    @Nullable
    public abstract String result_winner_avatar_url();

    @Nullable
    public abstract String play_type();

    @Nullable
    public abstract Boolean is_random();

    @Nullable
    public abstract String server_url();

    /**
     * Boxed so it can stay null; only the FightInfo merge sets it, and the copying factories carry
     * it forward.
     */
    @Nullable
    public abstract Long with_uid();

    /**
     * Copies orientation and play_type from the game, leaves with_uid null and is_random false;
     * fromRandom is identical except is_random is true.
     */
    public static IMFightInfo from(GameInfo gameInfo) {
        return new AutoValue_IMFightInfo(
                "",
                0L,
                "valid",
                gameInfo.id(),
                gameInfo.name(),
                gameInfo.icon_url(),
                gameInfo.html_url(),
                gameInfo.screen_orientation(),
                "",
                "",
                "",
                gameInfo.play_type(),
                false,
                "", null);
    }

    public static IMFightInfo fromRandom(GameInfo gameInfo) {
        return new AutoValue_IMFightInfo(
                "",
                0L,
                "valid",
                gameInfo.id(),
                gameInfo.name(),
                gameInfo.icon_url(),
                gameInfo.html_url(),
                gameInfo.screen_orientation(),
                "",
                "",
                "",
                gameInfo.play_type(),
                true,
                "", null);
    }

    /**
     * Attaches the message id and keeps fight_id, status and game fields, but forces play_type to
     * "fight", is_random to false, server_url to empty and with_uid to null, and clears room and
     * result fields, dropping whatever info held for them.
     */
    public static IMFightInfo merge(String messageId, IMFightInfo info) {
        return new AutoValue_IMFightInfo(
                messageId,
                info.fight_id(),
                info.fight_status(),
                info.game_id(),
                info.game_name(),
                info.game_icon_url(),
                info.game_double_url(),
                info.game_screen_orientation(),
                "",
                "",
                "",
                "fight",
                false,
                "", null);
    }

    /**
     * Takes fight_id, room_id, result_type, server_url and with_uid from the server's FightInfo
     * and keeps status, play_type and is_random from info; the winner avatar is cleared.
     */
    public static IMFightInfo merge(String messageId, IMFightInfo info, FightInfo fightInfo) {
        return new AutoValue_IMFightInfo(
                messageId,
                fightInfo.id(),
                info.fight_status(),
                info.game_id(),
                info.game_name(),
                info.game_icon_url(),
                info.game_double_url(),
                info.game_screen_orientation(),
                fightInfo.room_id(),
                fightInfo.result_type(),
                "",
                info.play_type(),
                info.is_random(),
                fightInfo.server_url(), fightInfo.uid());
    }

    /**
     * Copies every field and sets status "expired"; updatePlayed below does the same with
     * "accepted".
     */
    public static IMFightInfo updateExpired(IMFightInfo info) {
        return new AutoValue_IMFightInfo(
                info.fight_msg_id(),
                info.fight_id(),
                "expired",
                info.game_id(),
                info.game_name(),
                info.game_icon_url(),
                info.game_double_url(),
                info.game_screen_orientation(),
                info.room_id(),
                info.result_type(),
                info.result_winner_avatar_url(),
                info.play_type(),
                info.is_random(),
                info.server_url(), info.with_uid());
    }

    /**
     * Only the status differs from the input, so any earlier result fields stay attached.
     */
    public static IMFightInfo updatePlayed(IMFightInfo info) {
        return new AutoValue_IMFightInfo(
                info.fight_msg_id(),
                info.fight_id(),
                "accepted",
                info.game_id(),
                info.game_name(),
                info.game_icon_url(),
                info.game_double_url(),
                info.game_screen_orientation(),
                info.room_id(),
                info.result_type(),
                info.result_winner_avatar_url(),
                info.play_type(),
                info.is_random(),
                info.server_url(), info.with_uid());
    }

    /**
     * Ends the fight with the caller's result type and winner avatar, both stored unchecked, so
     * null values stay null; all other fields are copied.
     */
    public static IMFightInfo merge(IMFightInfo info, String result_type, String result_winner_avatar_url) {
        return new AutoValue_IMFightInfo(
                info.fight_msg_id(),
                info.fight_id(),
                "end",
                info.game_id(),
                info.game_name(),
                info.game_icon_url(),
                info.game_double_url(),
                info.game_screen_orientation(),
                info.room_id(),
                result_type,
                result_winner_avatar_url,
                info.play_type(),
                info.is_random(),
                info.server_url(), info.with_uid());
    }

    /**
     * Ends with result_type "draw" but keeps whatever winner avatar info already held.
     */
    public static IMFightInfo updateDraw(IMFightInfo info) {
        return new AutoValue_IMFightInfo(
                info.fight_msg_id(),
                info.fight_id(),
                "end",
                info.game_id(),
                info.game_name(),
                info.game_icon_url(),
                info.game_double_url(),
                info.game_screen_orientation(),
                info.room_id(),
                "draw",
                info.result_winner_avatar_url(),
                info.play_type(),
                info.is_random(),
                info.server_url(), info.with_uid());
    }

    /**
     * The AI game supplies game_url as game_double_url; orientation is fixed to portrait and
     * play_type to "fight", the same play_type the two-argument merge forces.
     */
    public static IMFightInfo from(AIGameInfo gameInfo) {
        return new AutoValue_IMFightInfo(
                "",
                0L,
                "valid",
                gameInfo.id(),
                gameInfo.name(),
                gameInfo.icon_url(),
                gameInfo.game_url(),
                "portrait",
                "",
                "",
                "",
                "fight",
                false,
                "", null);
    }

    public static TypeAdapter<IMFightInfo> typeAdapter(Gson gson) {
        return new AutoValue_IMFightInfo.GsonTypeAdapter(gson);
    }
}
