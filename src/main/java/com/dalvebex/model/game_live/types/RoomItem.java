/*
 * Builds room list entries that join a room's fields with game info, follow and friend flags, a
 * remark and a title flag, so they can be read by Gson and passed as Parcelable. Four factories
 * make them: two placeholders, one from a movie listing and one copied from a RoomInfo. All four
 * pass one long positional argument list. Equality is the room id alone, so two entries for the
 * same room match in sets and maps even when their other fields differ.
 */
package com.dalvebex.model.game_live.types;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.user_info.types.BasicUser;
import com.dalvebex.model.video.MovieListData;

@AutoValue
public abstract class RoomItem implements IRoomInfo, Parcelable {

    /**
     * Reads and writes RoomItem JSON through the given Gson. The value 1 passed to
     * setDefaultOrientation is the same value the placeholder and movie factories put in the
     * orientation slot, the twenty-third argument.
     */
    public static TypeAdapter<RoomItem> typeAdapter(Gson gson) {
        return new $AutoValue_RoomItem.GsonTypeAdapter(gson).setDefaultOrientation(1);
    }

    // for room list title
    public static RoomItem fakeTitle() {
        Float loc = 0f;
        BasicUser basicUser = BasicUser.fake();
        GameInfo gameInfo = GameInfo.fake();
        // Differs from fake() only in the final argument, is_title, which is true here.
        return new AutoValue_RoomItem(0L, -1L, "level_1", null,
                loc, loc, 0, null, 0, null, "", "", 0,
                0, 0, "", basicUser, null, null, 0, 0L, null, 1, null, null, null,
                1, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, false, null, null, null, null,
                null, null, null, null, null, false, null, false, null, gameInfo,
                false, false, null, true);
    }

    /**
     * Placeholder with id 0, uid -1, empty strings and nulls, stub user and game objects, and
     * is_title false.
     */
    public static RoomItem fake() {
        Float loc = 0f;
        BasicUser basicUser = BasicUser.fake();
        GameInfo gameInfo = GameInfo.fake();
        return new AutoValue_RoomItem(0L, -1L, "level_1", null,
                loc, loc, 0, null, 0, null, "", "", 0,
                0, 0, "", basicUser, null, null, 0, 0L, null, 1, null, null, null,
                1, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, false, null, null, null, null,
                null, null, null, null, null, false, null, false, null, gameInfo,
                false, false, null, false);
    }

    /**
     * movie_theater_id becomes the id, the movie name the title, cover_image_url the
     * list_image_url slot, and data.title() fills both room_description and remark. Other values
     * match fake(), except the mode slot, which gets 100 instead of 1. If movie() returns null,
     * this throws a NullPointerException.
     */
    public static RoomItem create(MovieListData data) {
        Float loc = 0f;
        BasicUser basicUser = BasicUser.fake();
        GameInfo gameInfo = GameInfo.fake();
        return new AutoValue_RoomItem(
                data.movie_theater_id(), -1L, "level_1", data.movie().name(), loc, loc,
                0, null, 0, null, "",
                "", data.online_user_count(), data.total_user_count(), 0,
                data.chat_server(), basicUser, null, null, 0, 0L,
                null, 1, null, null, null, 100,
                null, null, data.movie().cover_image_url(), null, data.title(),
                null, null, null, null, null,
                null, null, null, null, false, null,
                null, null, null, null, null,
                null, null, null, false, null, false,
                null, gameInfo,
                false, false, data.title(), false);
    }

    /**
     * Copies RoomInfo's fields in order and adds the caller's game, relationship and remark
     * values. The slot between access_token and cover_danmu is always false, and is_title is
     * false. Because the constructor is positional, a new slot means editing all four factories.
     */
    public static RoomItem create(GameInfo gameInfo, boolean isFollowing, boolean isFriend, String remark, RoomInfo roomInfo) {
        return new AutoValue_RoomItem(roomInfo.id(), roomInfo.uid(), roomInfo.achievement_level(), roomInfo.title(), roomInfo.lat(), roomInfo.lon(),
                roomInfo.status(), roomInfo.stream(), roomInfo.recommend(), roomInfo.opponent_uid(), roomInfo.latest_game_id(), roomInfo.latest_game_opponent_uid(),
                roomInfo.online_user_count(), roomInfo.total_user_count(), roomInfo.star_count(), roomInfo.chat_server(), roomInfo.user(),
                roomInfo.latest_game_opponent_user(), roomInfo.opponent_user(), roomInfo.gift_count(), roomInfo.duration(),
                roomInfo.city(), roomInfo.orientation(), roomInfo.latest_game_name(), roomInfo.latest_game_icon_url(), roomInfo.latest_game_to_url_android(),
                roomInfo.mode(), roomInfo.latest_game_button_text(), roomInfo.red_envelope(), roomInfo.list_image_url(), roomInfo.room_tag_icon(),
                roomInfo.room_description(), roomInfo.room_description_url(), roomInfo.room_background_url(), roomInfo.activity_info(),
                roomInfo.seat_avatar_urls(), roomInfo.theme_info(), roomInfo.voice_seat(), roomInfo.game_among_school(), roomInfo.party_game_playing(),
                roomInfo.activity_info_2(), roomInfo.star_room(), roomInfo.password(), roomInfo.room_dice(), roomInfo.room_lucky_card(),
                roomInfo.encrypt_password(), roomInfo.activity_roll_list(), roomInfo.room_crazy_countdown(), roomInfo.room_longzhu(),
                roomInfo.online_rewards(), roomInfo.room_online_lucky_bag(), roomInfo.has_sing(), roomInfo.access_token(), false, roomInfo.cover_danmu(),
                gameInfo, isFollowing, isFriend, remark, false);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // An exact runtime class check, not instanceof.
        if (getClass() != obj.getClass()) {
            return false;
        }
        RoomItem other = (RoomItem) obj;
        // Game info, flags and remark are ignored; only ids decide.
        if (id() != other.id()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the decimal string of the id, so equal ids give equal hashes, as equals requires.
        return String.valueOf(id()).hashCode();
    }

    @Nullable
    public abstract GameInfo game_info();

    public abstract boolean is_following();

    public abstract boolean is_friend();

    @Nullable
    public abstract String remark();

    /**
     * True only for entries from fakeTitle().
     */
    public abstract boolean is_title();

}
