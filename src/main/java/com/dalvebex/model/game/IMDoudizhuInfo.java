/*
 * Immutable payload of a group card-game chat message, holding the room, status, game fields and
 * the list of users in the room. The creating factory starts it with status "valid" and a one-user
 * list. The update methods build new instances that take message id, room id and user list from
 * one instance and the game fields from another, replacing the status. Every constructor call
 * passes the eight properties in declaration order.
 */
package com.dalvebex.model.game;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;
import java.util.List;

@AutoValue
public abstract class IMDoudizhuInfo implements Parcelable {

    @Nullable
    public abstract String group_fight_msg_id();

    @Nullable
    public abstract String game_room_id();

    public abstract long doudizhu_id();

    @Nullable
    public abstract String game_status();

    @Nullable
    public abstract String game_id();

    @Nullable
    public abstract String game_name();

    @Nullable
    public abstract String game_icon_url();

    @Nullable
    public abstract List<IMDoudizhuUser> room_users_info();

    /**
     * Starts with empty message and room ids, doudizhu_id 0 and a new mutable list holding only
     * the given user.
     */
    public static IMDoudizhuInfo from(GameInfo gameInfo, IMDoudizhuUser doudizhuUser) {
        List<IMDoudizhuUser> doudizhuUsers = new ArrayList<>();
        doudizhuUsers.add(doudizhuUser);
        return new AutoValue_IMDoudizhuInfo(
                "",
                "",
                0,
                "valid",
                gameInfo.id(),
                gameInfo.name(),
                gameInfo.icon_url(),
                doudizhuUsers);
    }

    /**
     * Status becomes "accepted" when uid appears among doudizhuInfo's room users and stays "valid"
     * otherwise: with users 7 and 9, uid 9 gives "accepted" and uid 5 gives "valid". The user list
     * is copied unchanged, doudizhu_id resets to 0, and room_users_info must be non-null because
     * its size is read directly.
     */
    public static IMDoudizhuInfo updateLeave(IMDoudizhuInfo gameInfo, IMDoudizhuInfo doudizhuInfo, long uid) {
        String game_status = "valid";
        // The loop has no break, so it scans every user; repeated entries for uid change nothing.
        for (int index = 0; index < doudizhuInfo.room_users_info().size(); index++) {
            long uid_ = doudizhuInfo.room_users_info().get(index).uid();
            if (uid == uid_) {
                game_status = "accepted";
            }
        }

        return new AutoValue_IMDoudizhuInfo(
                doudizhuInfo.group_fight_msg_id(),
                doudizhuInfo.game_room_id(),
                0,
                game_status,
                gameInfo.game_id(),
                gameInfo.game_name(),
                gameInfo.game_icon_url(),
                doudizhuInfo.room_users_info());
    }

    /**
     * Computes exactly what updateLeave does: the same membership check, doudizhu_id reset to 0
     * and unchanged user list; neither method adds uid to or removes it from the list.
     */
    public static IMDoudizhuInfo updateJoin(IMDoudizhuInfo gameInfo, IMDoudizhuInfo doudizhuInfo, long uid) {
        String game_status = "valid";
        for (int index = 0; index < doudizhuInfo.room_users_info().size(); index++) {
            long uid_ = doudizhuInfo.room_users_info().get(index).uid();
            if (uid == uid_) {
                game_status = "accepted";
            }
        }

        return new AutoValue_IMDoudizhuInfo(
                doudizhuInfo.group_fight_msg_id(),
                doudizhuInfo.game_room_id(),
                0,
                game_status,
                gameInfo.game_id(),
                gameInfo.game_name(),
                gameInfo.game_icon_url(),
                doudizhuInfo.room_users_info());
    }

    /**
     * Only transition that keeps doudizhu_id; status becomes "playing" and the game fields come
     * from gameInfo rather than doudizhuInfo.
     */
    public static IMDoudizhuInfo updatePlaying(IMDoudizhuInfo gameInfo, IMDoudizhuInfo doudizhuInfo) {
        return new AutoValue_IMDoudizhuInfo(
                doudizhuInfo.group_fight_msg_id(),
                doudizhuInfo.game_room_id(),
                doudizhuInfo.doudizhu_id(),
                "playing",
                gameInfo.game_id(),
                gameInfo.game_name(),
                gameInfo.game_icon_url(),
                doudizhuInfo.room_users_info());
    }

    /**
     * Sets status "end" and resets doudizhu_id to 0, taking every other field from the single
     * instance given.
     */
    public static IMDoudizhuInfo updateEnd(IMDoudizhuInfo doudizhuInfo) {
        return new AutoValue_IMDoudizhuInfo(
                doudizhuInfo.group_fight_msg_id(),
                doudizhuInfo.game_room_id(),
                0,
                "end",
                doudizhuInfo.game_id(),
                doudizhuInfo.game_name(),
                doudizhuInfo.game_icon_url(),
                doudizhuInfo.room_users_info());
    }

    public static TypeAdapter<IMDoudizhuInfo> typeAdapter(Gson gson) {
        return new AutoValue_IMDoudizhuInfo.GsonTypeAdapter(gson);
    }
}
