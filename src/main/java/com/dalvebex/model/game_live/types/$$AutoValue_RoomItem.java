/*
 * Holds one immutable snapshot of a room's data: sixty values, from ids, counts and flags to
 * nested user, stream, seat and activity objects. The constructor takes every value in one fixed
 * positional order and stores it unchanged in a final field. Each overriding accessor hands that
 * field back, so an instance cannot change after construction except through mutable objects it
 * refers to. Only chat_server is checked for null; every other reference may be null, matching the
 * @Nullable marks on the constructor and accessors. toString renders all fields under the name
 * RoomItem.
 */
package com.dalvebex.model.game_live.types;

import android.support.annotation.Nullable;

import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game_live.GameAmongSchool;
import com.dalvebex.model.game_live.LivePartyThemeInfo;
import com.dalvebex.model.game_live.LuckyBagInfo;
import com.dalvebex.model.game_live.RoomActivityInfo;
import com.dalvebex.model.game_live.RoomRewardInfo;
import com.dalvebex.model.game_live.SeatInfo;
import com.dalvebex.model.game_live.Stream;
import com.dalvebex.model.red_envelopes.RedEnvelopesDetailInfo;
import com.dalvebex.model.user_info.types.BasicUser;
import com.dalvebex.model.video.OnMicUser;

import java.util.List;

/**
 * Abstract, so it is never built directly; a subclass must call the package-private constructor
 * below with all sixty values, and in return gets the abstract accessors of RoomItem filled in.
 */
abstract class $$AutoValue_RoomItem extends RoomItem {

    /**
     * The two identifiers are primitive longs, so unlike the boxed opponent_uid below they can
     * never be absent; a caller with no value has to pass a number such as 0.
     */
    private final long id;
    private final long uid;
    private final String achievement_level;
    private final String title;
    /**
     * lat and lon are boxed Float rather than float so a missing coordinate can be held as null;
     * code that unboxes them, as in float x = item.lat(), throws NullPointerException when they
     * are null.
     */
    private final Float lat;
    private final Float lon;
    /**
     * status, orientation and mode are raw ints; this class gives their values no meaning and
     * accepts any int.
     */
    private final int status;
    private final Stream stream;
    private final int recommend;
    /**
     * Boxed Long, so null stands for no opponent id; the String latest_game_opponent_uid below is
     * a separate value with its own type.
     */
    private final Long opponent_uid;
    private final String latest_game_id;
    private final String latest_game_opponent_uid;
    /**
     * Plain int counters copied as given; nothing here checks that they are non-negative or that
     * online_user_count stays at or below total_user_count.
     */
    private final int online_user_count;
    private final int total_user_count;
    private final int star_count;
    /**
     * The one reference field that can never be null, guaranteed by the check in the constructor.
     */
    private final String chat_server;
    private final BasicUser user;
    private final BasicUser latest_game_opponent_user;
    private final BasicUser opponent_user;
    private final int gift_count;
    private final long duration;
    private final String city;
    private final int orientation;
    private final String latest_game_name;
    private final String latest_game_icon_url;
    private final String latest_game_to_url_android;
    private final int mode;
    private final String latest_game_button_text;
    private final RedEnvelopesDetailInfo red_envelope;
    private final String list_image_url;
    private final String room_tag_icon;
    private final String room_description;
    private final String room_description_url;
    private final String room_background_url;
    /**
     * Six fields share the type RoomActivityInfo (activity_info, activity_info_2, room_dice,
     * room_lucky_card, room_crazy_countdown, room_longzhu) and differ only by name, so passing two
     * of them in the wrong constructor position gives no compile error.
     */
    private final RoomActivityInfo activity_info;
    /**
     * List fields keep the caller's list object itself, not a copy, so later changes to that list
     * show through this item's accessors.
     */
    private final List<OnMicUser> seat_avatar_urls;
    private final LivePartyThemeInfo theme_info;
    private final List<SeatInfo> voice_seat;
    private final GameAmongSchool game_among_school;
    private final String party_game_playing;
    private final RoomActivityInfo activity_info_2;
    /**
     * Boolean flags are primitives and so always hold true or false, never null.
     */
    private final boolean star_room;
    private final String password;
    private final RoomActivityInfo room_dice;
    private final RoomActivityInfo room_lucky_card;
    private final String encrypt_password;
    private final List<RoomActivityInfo> activity_roll_list;
    private final RoomActivityInfo room_crazy_countdown;
    private final RoomActivityInfo room_longzhu;
    private final RoomRewardInfo online_rewards;
    private final LuckyBagInfo room_online_lucky_bag;
    private final boolean has_sing;
    private final String access_token;
    private final boolean hidden_room_lottery_entrance;
    private final String cover_danmu;
    private final GameInfo game_info;
    private final boolean is_friend;
    private final boolean is_following;
    private final String remark;
    private final boolean is_title;

    /**
     * Assigns each argument to the field of the same name; callers must pass all sixty values
     * positionally, so swapping two of the same type, such as online_user_count and
     * total_user_count, compiles and goes unnoticed.
     */
    $$AutoValue_RoomItem(
            long id,
            long uid,
            @Nullable String achievement_level,
            @Nullable String title,
            @Nullable Float lat,
            @Nullable Float lon,
            int status,
            @Nullable Stream stream,
            int recommend,
            @Nullable Long opponent_uid,
            @Nullable String latest_game_id,
            @Nullable String latest_game_opponent_uid,
            int online_user_count,
            int total_user_count,
            int star_count,
            String chat_server,
            @Nullable BasicUser user,
            @Nullable BasicUser latest_game_opponent_user,
            @Nullable BasicUser opponent_user,
            int gift_count,
            long duration,
            @Nullable String city,
            int orientation,
            @Nullable String latest_game_name,
            @Nullable String latest_game_icon_url,
            @Nullable String latest_game_to_url_android,
            int mode,
            @Nullable String latest_game_button_text,
            @Nullable RedEnvelopesDetailInfo red_envelope,
            @Nullable String list_image_url,
            @Nullable String room_tag_icon,
            @Nullable String room_description,
            @Nullable String room_description_url,
            @Nullable String room_background_url,
            @Nullable RoomActivityInfo activity_info,
            @Nullable List<OnMicUser> seat_avatar_urls,
            @Nullable LivePartyThemeInfo theme_info,
            @Nullable List<SeatInfo> voice_seat,
            @Nullable GameAmongSchool game_among_school,
            @Nullable String party_game_playing,
            @Nullable RoomActivityInfo activity_info_2,
            boolean star_room,
            @Nullable String password,
            @Nullable RoomActivityInfo room_dice,
            @Nullable RoomActivityInfo room_lucky_card,
            @Nullable String encrypt_password,
            @Nullable List<RoomActivityInfo> activity_roll_list,
            @Nullable RoomActivityInfo room_crazy_countdown,
            @Nullable RoomActivityInfo room_longzhu,
            @Nullable RoomRewardInfo online_rewards,
            @Nullable LuckyBagInfo room_online_lucky_bag,
            boolean has_sing,
            @Nullable String access_token,
            boolean hidden_room_lottery_entrance,
            @Nullable String cover_danmu,
            @Nullable GameInfo game_info,
            boolean is_friend,
            boolean is_following,
            @Nullable String remark,
            boolean is_title) {
        // Fields before chat_server are assigned ahead of its null check, but a throw aborts
        // construction, so no half-filled instance is ever returned.
        this.id = id;
        this.uid = uid;
        this.achievement_level = achievement_level;
        this.title = title;
        this.lat = lat;
        this.lon = lon;
        this.status = status;
        this.stream = stream;
        this.recommend = recommend;
        this.opponent_uid = opponent_uid;
        this.latest_game_id = latest_game_id;
        this.latest_game_opponent_uid = latest_game_opponent_uid;
        this.online_user_count = online_user_count;
        this.total_user_count = total_user_count;
        this.star_count = star_count;
        // Rejects a null chat_server at once with a NullPointerException whose message is "Null
        // chat_server", so the accessor, which carries no @Nullable, can promise a non-null value;
        // every other reference argument is stored without a check.
        if (chat_server == null) {
            throw new NullPointerException("Null chat_server");
        }
        this.chat_server = chat_server;
        this.user = user;
        this.latest_game_opponent_user = latest_game_opponent_user;
        this.opponent_user = opponent_user;
        this.gift_count = gift_count;
        this.duration = duration;
        this.city = city;
        this.orientation = orientation;
        this.latest_game_name = latest_game_name;
        this.latest_game_icon_url = latest_game_icon_url;
        this.latest_game_to_url_android = latest_game_to_url_android;
        this.mode = mode;
        this.latest_game_button_text = latest_game_button_text;
        this.red_envelope = red_envelope;
        this.list_image_url = list_image_url;
        this.room_tag_icon = room_tag_icon;
        this.room_description = room_description;
        this.room_description_url = room_description_url;
        this.room_background_url = room_background_url;
        this.activity_info = activity_info;
        this.seat_avatar_urls = seat_avatar_urls;
        this.theme_info = theme_info;
        this.voice_seat = voice_seat;
        this.game_among_school = game_among_school;
        this.party_game_playing = party_game_playing;
        this.activity_info_2 = activity_info_2;
        this.star_room = star_room;
        this.password = password;
        this.room_dice = room_dice;
        this.room_lucky_card = room_lucky_card;
        this.encrypt_password = encrypt_password;
        this.activity_roll_list = activity_roll_list;
        this.room_crazy_countdown = room_crazy_countdown;
        this.room_longzhu = room_longzhu;
        this.online_rewards = online_rewards;
        this.room_online_lucky_bag = room_online_lucky_bag;
        this.has_sing = has_sing;
        this.access_token = access_token;
        this.hidden_room_lottery_entrance = hidden_room_lottery_entrance;
        this.cover_danmu = cover_danmu;
        this.game_info = game_info;
        this.is_friend = is_friend;
        this.is_following = is_following;
        this.remark = remark;
        this.is_title = is_title;
    }

    /**
     * Each accessor below returns its stored field with no extra work or copying; together they
     * implement the abstract methods of RoomItem.
     */
    @Override
    public long id() {
        return id;
    }

    @Override
    public long uid() {
        return uid;
    }

    @Nullable
    @Override
    public String achievement_level() {
        return achievement_level;
    }

    @Nullable
    @Override
    public String title() {
        return title;
    }

    /**
     * May return null; see the note on the lat and lon fields about unboxing.
     */
    @Nullable
    @Override
    public Float lat() {
        return lat;
    }

    @Nullable
    @Override
    public Float lon() {
        return lon;
    }

    @Override
    public int status() {
        return status;
    }

    @Nullable
    @Override
    public Stream stream() {
        return stream;
    }

    @Override
    public int recommend() {
        return recommend;
    }

    /**
     * Null when no opponent id was supplied; compare against null before unboxing to long.
     */
    @Nullable
    @Override
    public Long opponent_uid() {
        return opponent_uid;
    }

    @Nullable
    @Override
    public String latest_game_id() {
        return latest_game_id;
    }

    @Nullable
    @Override
    public String latest_game_opponent_uid() {
        return latest_game_opponent_uid;
    }

    @Override
    public int online_user_count() {
        return online_user_count;
    }

    @Override
    public int total_user_count() {
        return total_user_count;
    }

    @Override
    public int star_count() {
        return star_count;
    }

    /**
     * Never null, because the constructor refuses a null chat_server.
     */
    @Override
    public String chat_server() {
        return chat_server;
    }

    @Nullable
    @Override
    public BasicUser user() {
        return user;
    }

    @Nullable
    @Override
    public BasicUser latest_game_opponent_user() {
        return latest_game_opponent_user;
    }

    @Nullable
    @Override
    public BasicUser opponent_user() {
        return opponent_user;
    }

    @Override
    public int gift_count() {
        return gift_count;
    }

    @Override
    public long duration() {
        return duration;
    }

    @Nullable
    @Override
    public String city() {
        return city;
    }

    @Override
    public int orientation() {
        return orientation;
    }

    @Nullable
    @Override
    public String latest_game_name() {
        return latest_game_name;
    }

    @Nullable
    @Override
    public String latest_game_icon_url() {
        return latest_game_icon_url;
    }

    @Nullable
    @Override
    public String latest_game_to_url_android() {
        return latest_game_to_url_android;
    }

    @Override
    public int mode() {
        return mode;
    }

    @Nullable
    @Override
    public String latest_game_button_text() {
        return latest_game_button_text;
    }

    @Nullable
    @Override
    public RedEnvelopesDetailInfo red_envelope() {
        return red_envelope;
    }

    @Nullable
    @Override
    public String list_image_url() {
        return list_image_url;
    }

    @Nullable
    @Override
    public String room_tag_icon() {
        return room_tag_icon;
    }

    @Nullable
    @Override
    public String room_description() {
        return room_description;
    }

    @Nullable
    @Override
    public String room_description_url() {
        return room_description_url;
    }

    @Nullable
    @Override
    public String room_background_url() {
        return room_background_url;
    }

    @Nullable
    @Override
    public RoomActivityInfo activity_info() {
        return activity_info;
    }

    /**
     * Returns the stored list itself; an item built with null returns null here, not an empty
     * list.
     */
    @Nullable
    @Override
    public List<OnMicUser> seat_avatar_urls() {
        return seat_avatar_urls;
    }

    @Nullable
    @Override
    public LivePartyThemeInfo theme_info() {
        return theme_info;
    }

    @Nullable
    @Override
    public List<SeatInfo> voice_seat() {
        return voice_seat;
    }

    @Nullable
    @Override
    public GameAmongSchool game_among_school() {
        return game_among_school;
    }

    @Nullable
    @Override
    public String party_game_playing() {
        return party_game_playing;
    }

    @Nullable
    @Override
    public RoomActivityInfo activity_info_2() {
        return activity_info_2;
    }

    @Override
    public boolean star_room() {
        return star_room;
    }

    @Nullable
    @Override
    public String password() {
        return password;
    }

    @Nullable
    @Override
    public RoomActivityInfo room_dice() {
        return room_dice;
    }

    @Nullable
    @Override
    public RoomActivityInfo room_lucky_card() {
        return room_lucky_card;
    }

    @Nullable
    @Override
    public String encrypt_password() {
        return encrypt_password;
    }

    @Nullable
    @Override
    public List<RoomActivityInfo> activity_roll_list() {
        return activity_roll_list;
    }

    @Nullable
    @Override
    public RoomActivityInfo room_crazy_countdown() {
        return room_crazy_countdown;
    }

    @Nullable
    @Override
    public RoomActivityInfo room_longzhu() {
        return room_longzhu;
    }

    @Nullable
    @Override
    public RoomRewardInfo online_rewards() {
        return online_rewards;
    }

    @Nullable
    @Override
    public LuckyBagInfo room_online_lucky_bag() {
        return room_online_lucky_bag;
    }

    @Override
    public boolean has_sing() {
        return has_sing;
    }

    @Nullable
    @Override
    public String access_token() {
        return access_token;
    }

    @Override
    public boolean hidden_room_lottery_entrance() {
        return hidden_room_lottery_entrance;
    }

    @Nullable
    @Override
    public String cover_danmu() {
        return cover_danmu;
    }

    @Nullable
    @Override
    public GameInfo game_info() {
        return game_info;
    }

    @Override
    public boolean is_friend() {
        return is_friend;
    }

    @Override
    public boolean is_following() {
        return is_following;
    }

    @Nullable
    @Override
    public String remark() {
        return remark;
    }

    @Override
    public boolean is_title() {
        return is_title;
    }

    /**
     * Joins every field in declaration order as name=value pairs separated by ", " inside
     * RoomItem{...}; null references print as null, and nested objects and lists use their own
     * toString, so the text grows with the size of the seat and activity lists.
     */
    @Override
    public String toString() {
        return "RoomItem{"
                + "id=" + id + ", "
                + "uid=" + uid + ", "
                + "achievement_level=" + achievement_level + ", "
                + "title=" + title + ", "
                + "lat=" + lat + ", "
                + "lon=" + lon + ", "
                + "status=" + status + ", "
                + "stream=" + stream + ", "
                + "recommend=" + recommend + ", "
                + "opponent_uid=" + opponent_uid + ", "
                + "latest_game_id=" + latest_game_id + ", "
                + "latest_game_opponent_uid=" + latest_game_opponent_uid + ", "
                + "online_user_count=" + online_user_count + ", "
                + "total_user_count=" + total_user_count + ", "
                + "star_count=" + star_count + ", "
                + "chat_server=" + chat_server + ", "
                + "user=" + user + ", "
                + "latest_game_opponent_user=" + latest_game_opponent_user + ", "
                + "opponent_user=" + opponent_user + ", "
                + "gift_count=" + gift_count + ", "
                + "duration=" + duration + ", "
                + "city=" + city + ", "
                + "orientation=" + orientation + ", "
                + "latest_game_name=" + latest_game_name + ", "
                + "latest_game_icon_url=" + latest_game_icon_url + ", "
                + "latest_game_to_url_android=" + latest_game_to_url_android + ", "
                + "mode=" + mode + ", "
                + "latest_game_button_text=" + latest_game_button_text + ", "
                + "red_envelope=" + red_envelope + ", "
                + "list_image_url=" + list_image_url + ", "
                + "room_tag_icon=" + room_tag_icon + ", "
                + "room_description=" + room_description + ", "
                + "room_description_url=" + room_description_url + ", "
                + "room_background_url=" + room_background_url + ", "
                + "activity_info=" + activity_info + ", "
                + "seat_avatar_urls=" + seat_avatar_urls + ", "
                + "theme_info=" + theme_info + ", "
                + "voice_seat=" + voice_seat + ", "
                + "game_among_school=" + game_among_school + ", "
                + "party_game_playing=" + party_game_playing + ", "
                + "activity_info_2=" + activity_info_2 + ", "
                + "star_room=" + star_room + ", "
                + "password=" + password + ", "
                + "room_dice=" + room_dice + ", "
                + "room_lucky_card=" + room_lucky_card + ", "
                + "encrypt_password=" + encrypt_password + ", "
                + "activity_roll_list=" + activity_roll_list + ", "
                + "room_crazy_countdown=" + room_crazy_countdown + ", "
                + "room_longzhu=" + room_longzhu + ", "
                + "online_rewards=" + online_rewards + ", "
                + "room_online_lucky_bag=" + room_online_lucky_bag + ", "
                + "has_sing=" + has_sing + ", "
                + "access_token=" + access_token + ", "
                + "hidden_room_lottery_entrance=" + hidden_room_lottery_entrance + ", "
                + "cover_danmu=" + cover_danmu + ", "
                + "game_info=" + game_info + ", "
                + "is_friend=" + is_friend + ", "
                + "is_following=" + is_following + ", "
                + "remark=" + remark + ", "
                + "is_title=" + is_title
                + "}";
    }

}
