/*
 * Immutable room snapshot built by AutoValue, with Gson and Parcelable support, plus static
 * factories that fill its 55-slot generated constructor. createFrom and createFromItem copy a
 * RoomItem field for field. The fake overloads build placeholder rooms from mostly null, zero or
 * empty values. fakeLiver and setPassword copy an existing RoomInfo and swap in a different user
 * or password pair. Every factory passes arguments by position, so each argument list must follow
 * the property order. Deserialized instances come from the Gson adapter, which defaults
 * orientation to 1.
 */
package com.dalvebex.model.game_live;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.game_live.types.IRoomInfo;
import com.dalvebex.model.game_live.types.RoomItem;
import com.dalvebex.model.user_info.types.BasicUser;

/**
 * No accessors are declared in this class body, so the properties AutoValue builds come from
 * inherited abstract methods; adding or reordering one changes the positional argument list every
 * factory below must pass.
 */
@AutoValue
public abstract class RoomInfo implements IRoomInfo, Parcelable {

    /**
     * Maps a RoomItem one-to-one into a RoomInfo, keeping every value including mode, so item and
     * result agree on all 55 properties.
     */
    public static RoomInfo createFrom(RoomItem item) {
        // Each argument sits at the position of its same-named property; swapping two slots of the
        // same type, such as the two float coordinates or the count ints, would still compile but
        // mix the values.
        return new AutoValue_RoomInfo(
                item.id(),
                item.uid(),
                item.achievement_level(),
                item.title(),
                item.lat(),
                item.lon(),
                item.status(),
                item.stream(),
                item.recommend(),
                item.opponent_uid(),
                item.latest_game_id(),
                item.latest_game_opponent_uid(),
                item.online_user_count(),
                item.total_user_count(),
                item.star_count(),
                item.chat_server(),
                item.user(),
                item.latest_game_opponent_user(),
                item.opponent_user(),
                item.gift_count(),
                item.duration(),
                item.city(),
                item.orientation(),
                item.latest_game_name(),
                item.latest_game_icon_url(),
                item.latest_game_to_url_android(),
                item.mode(),
                item.latest_game_button_text(),
                item.red_envelope(),
                item.list_image_url(),
                item.room_tag_icon(),
                item.room_description(),
                item.room_description_url(),
                item.room_background_url(),
                item.activity_info(),
                item.seat_avatar_urls(),
                item.theme_info(),
                item.voice_seat(),
                item.game_among_school(),
                item.party_game_playing(),
                item.activity_info_2(),
                item.star_room(),
                item.password(),
                item.room_dice(),
                item.room_lucky_card(),
                item.encrypt_password(),
                item.activity_roll_list(),
                item.room_crazy_countdown(),
                item.room_longzhu(),
                item.online_rewards(),
                item.room_online_lucky_bag(),
                item.has_sing(),
                item.access_token(),
                item.hidden_room_lottery_entrance(),
                item.cover_danmu()
        );
    }

    /**
     * mode 值固定为1
     */
    public static RoomInfo createFromItem(RoomItem item) {
        // Same copy as createFrom except the 27th slot, where the item's mode is replaced by the
        // literal; for example, an item with mode 2 yields a RoomInfo whose mode() is 1 while
        // every other accessor matches the item.
        return new AutoValue_RoomInfo(
                item.id(),
                item.uid(),
                item.achievement_level(),
                item.title(),
                item.lat(),
                item.lon(),
                item.status(),
                item.stream(),
                item.recommend(),
                item.opponent_uid(),
                item.latest_game_id(),
                item.latest_game_opponent_uid(),
                item.online_user_count(),
                item.total_user_count(),
                item.star_count(),
                item.chat_server(),
                item.user(),
                item.latest_game_opponent_user(),
                item.opponent_user(),
                item.gift_count(),
                item.duration(),
                item.city(),
                item.orientation(),
                item.latest_game_name(),
                item.latest_game_icon_url(),
                item.latest_game_to_url_android(),
                1,
                item.latest_game_button_text(),
                item.red_envelope(),
                item.list_image_url(),
                item.room_tag_icon(),
                item.room_description(),
                item.room_description_url(),
                item.room_background_url(),
                item.activity_info(),
                item.seat_avatar_urls(),
                item.theme_info(),
                item.voice_seat(),
                item.game_among_school(),
                item.party_game_playing(),
                item.activity_info_2(),
                item.star_room(),
                item.password(),
                item.room_dice(),
                item.room_lucky_card(),
                item.encrypt_password(),
                item.activity_roll_list(),
                item.room_crazy_countdown(),
                item.room_longzhu(),
                item.online_rewards(),
                item.room_online_lucky_bag(),
                item.has_sing(),
                item.access_token(),
                item.hidden_room_lottery_entrance(),
                item.cover_danmu()
        );
    }

    /**
     * Placeholder room for a known id and owner uid: title, stream and most extras are null,
     * counts are zero, star_room, has_sing and the hidden lottery entrance flag are false,
     * orientation is 1 and mode is 2.
     */
    public static RoomInfo fake(long roomId, long uid) {
        // Slot walk: the 11th and 12th are empty strings for the latest game id and opponent uid,
        // the 16th is an empty chat server, the 17th a BasicUser.fake() user, the 23rd orientation
        // 1, the 27th mode 2, the 28th empty button text, and the last, cover_danmu, is null.
        return new AutoValue_RoomInfo(roomId, uid, "level_1", null, 0.0f,
                0.0f, 0, null, 0, null, "", "", 0, 0, 0, "",
                BasicUser.fake(), null, null, 0, 0L, null, 1, null, null, null, 2, "", null, null, null,
                null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null,
                null, null, null, false, null, false, null);
    }

    /**
     * Placeholder for a named room: uid is -1, title is roomName, the user comes from
     * BasicUser.fake(userName), and mode is 1 rather than the 2 used by fake(roomId, uid).
     */
    public static RoomInfo fake(long roomId, String roomName, String userName) {
        // Differs from fake(roomId, uid) only in slots 2, 4, 17 and 27; every other value is the
        // same.
        return new AutoValue_RoomInfo(roomId, -1L, "level_1", roomName, 0.0f,
                0.0f, 0, null, 0, null, "", "", 0, 0, 0, "", BasicUser.fake(userName),
                null, null, 0, 0L, null, 1, null, null, null, 1, "", null, null, null,
                null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null,
                null, null, null, false, null, false, null);
    }

    /**
     * Same values as the three-argument overload, except that the caller supplies status (7th
     * slot) and uid (2nd slot) instead of 0 and -1.
     */
    public static RoomInfo fake(long roomId, String roomName, String userName, int status, long uid) {
        return new AutoValue_RoomInfo(roomId, uid, "level_1", roomName, 0.0f,
                0.0f, status, null, 0, null, "", "", 0, 0, 0, "", BasicUser.fake(userName),
                null, null, 0, 0L, null, 1, null, null, null, 1, "", null, null, null,
                null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null,
                null, null, null, false, null, false, null);
    }

    /**
     * Placeholder with no real identity: id and uid are both -1, mode is 2, and the rest matches
     * fake(roomId, uid).
     */
    public static RoomInfo fake() {
        return new AutoValue_RoomInfo(-1L, -1L, "level_1", null, 0.0f,
                0.0f, 0, null, 0, null, "", "", 0, 0, 0, "", BasicUser.fake(),
                null, null, 0, 0L, null, 1, null, null, null, 2, "", null, null, null,
                null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null,
                null, null, null, false, null, false, null);
    }

    /**
     * Builds a new instance from roomInfo with the user replaced by liver; roomInfo itself is left
     * as it was, since the type has no setters.
     */
    public static RoomInfo fakeLiver(RoomInfo roomInfo, BasicUser liver) {
        // Every property is read back from roomInfo except the 17th slot, which takes liver, and
        // the final cover_danmu slot, which is passed as null, so the copy never keeps the
        // source's cover_danmu.
        return new AutoValue_RoomInfo(roomInfo.id(), roomInfo.uid(), roomInfo.achievement_level(),
                roomInfo.title(), roomInfo.lat(), roomInfo.lon(), roomInfo.status(), roomInfo.stream(),
                roomInfo.recommend(), roomInfo.opponent_uid(), roomInfo.latest_game_id(),
                roomInfo.latest_game_opponent_uid(),
                roomInfo.online_user_count(), roomInfo.total_user_count(), roomInfo.star_count(),
                roomInfo.chat_server(), liver,
                roomInfo.latest_game_opponent_user(), roomInfo.opponent_user(), roomInfo.gift_count(),
                roomInfo.duration(), roomInfo.city(), roomInfo.orientation(),
                roomInfo.latest_game_name(), roomInfo.latest_game_icon_url(),
                roomInfo.latest_game_to_url_android(),
                roomInfo.mode(), roomInfo.latest_game_button_text(), roomInfo.red_envelope(),
                roomInfo.list_image_url(),
                roomInfo.room_tag_icon(), roomInfo.room_description(), roomInfo.room_description_url(),
                roomInfo.room_background_url(), roomInfo.activity_info(), roomInfo.seat_avatar_urls(), roomInfo.theme_info(), roomInfo.voice_seat(),
                roomInfo.game_among_school(), roomInfo.party_game_playing(), roomInfo.activity_info_2(), roomInfo.star_room(),
                roomInfo.password(), roomInfo.room_dice(), roomInfo.room_lucky_card(),
                roomInfo.encrypt_password(), roomInfo.activity_roll_list(), roomInfo.room_crazy_countdown(),
                roomInfo.room_longzhu(), roomInfo.online_rewards(), roomInfo.room_online_lucky_bag(), roomInfo.has_sing(),
                roomInfo.access_token(), roomInfo.hidden_room_lottery_entrance(), null);
    }

    /**
     * Returns a copy of roomInfo carrying the given plain and encrypted passwords; both go in as
     * given, and neither is derived from the other.
     */
    public static RoomInfo setPassword(RoomInfo roomInfo, String password, String encryptPassword) {
        // password goes into slot 43 and encryptPassword into slot 46; as in fakeLiver,
        // cover_danmu is passed as null while all other values come from roomInfo.
        return new AutoValue_RoomInfo(roomInfo.id(), roomInfo.uid(), roomInfo.achievement_level(),
                roomInfo.title(), roomInfo.lat(), roomInfo.lon(), roomInfo.status(), roomInfo.stream(), roomInfo.recommend(), roomInfo.opponent_uid(),
                roomInfo.latest_game_id(), roomInfo.latest_game_opponent_uid(), roomInfo.online_user_count(),
                roomInfo.total_user_count(), roomInfo.star_count(), roomInfo.chat_server(), roomInfo.user(), roomInfo.latest_game_opponent_user(),
                roomInfo.opponent_user(), roomInfo.gift_count(), roomInfo.duration(), roomInfo.city(), roomInfo.orientation(), roomInfo.latest_game_name(),
                roomInfo.latest_game_icon_url(), roomInfo.latest_game_to_url_android(),
                roomInfo.mode(), roomInfo.latest_game_button_text(), roomInfo.red_envelope(), roomInfo.list_image_url(),
                roomInfo.room_tag_icon(), roomInfo.room_description(), roomInfo.room_description_url(), roomInfo.room_background_url(),
                roomInfo.activity_info(), roomInfo.seat_avatar_urls(), roomInfo.theme_info(), roomInfo.voice_seat(),
                roomInfo.game_among_school(), roomInfo.party_game_playing(), roomInfo.activity_info_2(),
                roomInfo.star_room(), password, roomInfo.room_dice(), roomInfo.room_lucky_card(), encryptPassword,
                roomInfo.activity_roll_list(), roomInfo.room_crazy_countdown(), roomInfo.room_longzhu(),
                roomInfo.online_rewards(), roomInfo.room_online_lucky_bag(), roomInfo.has_sing(), roomInfo.access_token(),
                roomInfo.hidden_room_lottery_entrance(), null);
    }


    /**
     * The Gson adapter is built from the $-prefixed generated class, while the factories above
     * construct AutoValue_RoomInfo directly.
     */
    public static TypeAdapter<RoomInfo> typeAdapter(Gson gson) {
        // A JSON room without an orientation value gets 1, the same orientation every fake factory
        // uses, rather than the int default 0.
        return new $AutoValue_RoomInfo.GsonTypeAdapter(gson)
                .setDefaultOrientation(1);
    }
}
