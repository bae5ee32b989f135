/*
 * Holds one room record as a fixed set of values and gives it value semantics. The constructor
 * takes every value once, in the order the fields are declared, and rejects only a null
 * chat_server. Each accessor then returns its stored value unchanged, and no method alters a field
 * after construction because every field is final. equals, hashCode and toString walk the same
 * fields in the same order. As a result, two instances holding equal values compare equal, hash
 * alike and print alike.
 */
package com.dalvebex.model.game_live;

import android.support.annotation.Nullable;

import com.dalvebex.model.red_envelopes.RedEnvelopesDetailInfo;
import com.dalvebex.model.user_info.types.BasicUser;
import com.dalvebex.model.video.OnMicUser;

import java.util.List;

/**
 * Abstract and package-private, so instances come only from a subclass in this package calling the
 * constructor below. It supplies the RoomInfo accessors it overrides, plus equality, hashing and
 * printing. A new field has to be added to the field list, constructor, equals, hashCode and
 * toString together; otherwise two objects that compare equal could produce different hashes or
 * print differently.
 */
abstract class $$AutoValue_RoomInfo extends RoomInfo {

    /**
     * Primitive fields such as this one can never be null. equals compares them with ==, and
     * hashCode folds a long like this into an int.
     */
    private final long id;
    private final long uid;
    @Nullable
    private final String achievement_level;
    @Nullable
    private final String title;
    @Nullable
    private final Float lat;
    @Nullable
    private final Float lon;
    private final int status;
    @Nullable
    private final Stream stream;
    private final int recommend;
    @Nullable
    private final Long opponent_uid;
    @Nullable
    private final String latest_game_id;
    @Nullable
    private final String latest_game_opponent_uid;
    /**
     * Counts are stored as raw ints with no range or sign check. equals compares them with ==, and
     * hashCode XORs them in as they are.
     */
    private final int online_user_count;
    private final int total_user_count;
    private final int star_count;
    private final String chat_server;
    @Nullable
    private final BasicUser user;
    @Nullable
    private final BasicUser latest_game_opponent_user;
    @Nullable
    private final BasicUser opponent_user;
    private final int gift_count;
    private final long duration;
    @Nullable
    private final String city;
    /**
     * Stored and compared as plain ints. This class attaches no meaning to particular values and
     * does not validate them.
     */
    private final int orientation;
    @Nullable
    private final String latest_game_name;
    @Nullable
    private final String latest_game_icon_url;
    @Nullable
    private final String latest_game_to_url_android;
    private final int mode;
    @Nullable
    private final String latest_game_button_text;
    @Nullable
    private final RedEnvelopesDetailInfo red_envelope;
    @Nullable
    private final String list_image_url;
    @Nullable
    private final String room_tag_icon;
    @Nullable
    private final String room_description;
    @Nullable
    private final String room_description_url;
    @Nullable
    private final String room_background_url;
    @Nullable
    private final RoomActivityInfo activity_info;
    /**
     * List fields keep the exact reference passed to the constructor, and their accessors return
     * that same reference. Their contents take part in equals and hashCode through List.equals and
     * List.hashCode, which depend on element order, so the same seats in a different order make
     * two rooms unequal.
     */
    @Nullable
    private final List<OnMicUser> seat_avatar_urls;
    @Nullable
    private final LivePartyThemeInfo theme_info;
    @Nullable
    private final List<SeatInfo> voice_seat;
    @Nullable
    private final GameAmongSchool game_among_school;
    @Nullable
    private final String party_game_playing;
    @Nullable
    private final RoomActivityInfo activity_info_2;
    /**
     * Boolean fields hash as 1231 for true and 1237 for false, the same values Boolean.hashCode
     * uses, and compare with ==.
     */
    private final boolean star_room;
    @Nullable
    private final String password;
    @Nullable
    private final RoomActivityInfo room_dice;
    @Nullable
    private final RoomActivityInfo room_lucky_card;
    @Nullable
    private final String encrypt_password;
    @Nullable
    private final List<RoomActivityInfo> activity_roll_list;
    @Nullable
    private final RoomActivityInfo room_crazy_countdown;
    @Nullable
    private final RoomActivityInfo room_longzhu;
    @Nullable
    private final RoomRewardInfo online_rewards;
    @Nullable
    private final LuckyBagInfo room_online_lucky_bag;
    private final boolean has_sing;
    @Nullable
    private final String access_token;
    private final boolean hidden_room_lottery_entrance;
    @Nullable
    private final String cover_danmu;

    /**
     * Assigns each argument to the field of the same name, with no conversion or copying. The
     * argument order must match the field order exactly. Many neighbouring parameters share a
     * type, such as the several int counts and the many Strings, so a swapped pair would still
     * compile but store values in the wrong fields.
     */
    $$AutoValue_RoomInfo(long id, long uid, @Nullable String achievement_level, @Nullable String title, @Nullable Float lat, @Nullable Float lon, int status, @Nullable Stream stream, int recommend, @Nullable Long opponent_uid, @Nullable String latest_game_id, @Nullable String latest_game_opponent_uid, int online_user_count, int total_user_count, int star_count, String chat_server, @Nullable BasicUser user, @Nullable BasicUser latest_game_opponent_user, @Nullable BasicUser opponent_user, int gift_count, long duration, @Nullable String city, int orientation, @Nullable String latest_game_name, @Nullable String latest_game_icon_url, @Nullable String latest_game_to_url_android, int mode, @Nullable String latest_game_button_text, @Nullable RedEnvelopesDetailInfo red_envelope, @Nullable String list_image_url, @Nullable String room_tag_icon, @Nullable String room_description, @Nullable String room_description_url, @Nullable String room_background_url, @Nullable RoomActivityInfo activity_info, @Nullable List<OnMicUser> seat_avatar_urls, @Nullable LivePartyThemeInfo theme_info, @Nullable List<SeatInfo> voice_seat, @Nullable GameAmongSchool game_among_school, @Nullable String party_game_playing, @Nullable RoomActivityInfo activity_info_2, boolean star_room, @Nullable String password, @Nullable RoomActivityInfo room_dice, @Nullable RoomActivityInfo room_lucky_card, @Nullable String encrypt_password, @Nullable List<RoomActivityInfo> activity_roll_list, @Nullable RoomActivityInfo room_crazy_countdown, @Nullable RoomActivityInfo room_longzhu, @Nullable RoomRewardInfo online_rewards, @Nullable LuckyBagInfo room_online_lucky_bag, boolean has_sing, @Nullable String access_token, boolean hidden_room_lottery_entrance, @Nullable String cover_danmu) {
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
        // The only check in the constructor. A null chat_server throws NullPointerException with
        // the message "Null chat_server" before any later field is assigned, so the caller never
        // receives a partly built object.
        if (chat_server == null) {
            throw new NullPointerException("Null chat_server");
        }
        // Assigned only after the check, which keeps the non-null rule that chat_server(), equals
        // and hashCode rely on.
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
    }

    @Override
    @Nullable
    public String access_token() {
        return access_token;
    }

    @Override
    @Nullable
    public String achievement_level() {
        return achievement_level;
    }

    @Nullable
    @Override
    public RoomActivityInfo activity_info() {
        return activity_info;
    }

    @Nullable
    @Override
    public RoomActivityInfo activity_info_2() {
        return activity_info_2;
    }

    /**
     * Returns the stored list or null. Callers must treat null and an empty list as separate
     * cases, because equals considers them different.
     */
    @Nullable
    @Override
    public List<RoomActivityInfo> activity_roll_list() {
        return activity_roll_list;
    }

    /**
     * Never returns null, since the constructor rejects a null value.
     */
    @Override
    public String chat_server() {
        return chat_server;
    }

    @Override
    @Nullable
    public String city() {
        return city;
    }

    @Override
    @Nullable
    public String cover_danmu() {
        return cover_danmu;
    }

    /**
     * Returned as a long. For hashing, its high and low 32 bits are XORed together, so values
     * beyond the int range still affect the hash.
     */
    @Override
    public long duration() {
        return duration;
    }

    @Override
    @Nullable
    public String encrypt_password() {
        return encrypt_password;
    }

    /**
     * Accepts any RoomInfo, not only this class, and reads the other side through its accessors.
     * The && chain stops at the first field that differs and yields false.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference short-circuits to true without reading any field.
        if (o == this) {
            return true;
        }
        // A null argument or any object that is not a RoomInfo fails instanceof and falls through
        // to false.
        if (o instanceof RoomInfo) {
            RoomInfo that = (RoomInfo) o;
            // Primitives compare with ==. Each nullable reference follows one pattern: if this
            // side is null the other side must be null too, otherwise this side's equals decides.
            // Only this object's own fields are ever dereferenced. For example, two rooms that
            // differ only in title, "a" against null, stop at the title term and return false.
            return this.id == that.id()
                    && this.uid == that.uid()
                    && (this.achievement_level == null ? that.achievement_level() == null : this.achievement_level.equals(that.achievement_level()))
                    && (this.title == null ? that.title() == null : this.title.equals(that.title()))
                    && (this.lat == null ? that.lat() == null : this.lat.equals(that.lat()))
                    && (this.lon == null ? that.lon() == null : this.lon.equals(that.lon()))
                    && this.status == that.status()
                    && (this.stream == null ? that.stream() == null : this.stream.equals(that.stream()))
                    && this.recommend == that.recommend()
                    && (this.opponent_uid == null ? that.opponent_uid() == null : this.opponent_uid.equals(that.opponent_uid()))
                    && (this.latest_game_id == null ? that.latest_game_id() == null : this.latest_game_id.equals(that.latest_game_id()))
                    && (this.latest_game_opponent_uid == null ? that.latest_game_opponent_uid() == null : this.latest_game_opponent_uid.equals(that.latest_game_opponent_uid()))
                    && this.online_user_count == that.online_user_count()
                    && this.total_user_count == that.total_user_count()
                    && this.star_count == that.star_count()
                    && this.chat_server.equals(that.chat_server())
                    && (this.user == null ? that.user() == null : this.user.equals(that.user()))
                    && (this.latest_game_opponent_user == null ? that.latest_game_opponent_user() == null : this.latest_game_opponent_user.equals(that.latest_game_opponent_user()))
                    && (this.opponent_user == null ? that.opponent_user() == null : this.opponent_user.equals(that.opponent_user()))
                    && this.gift_count == that.gift_count()
                    && this.duration == that.duration()
                    && (this.city == null ? that.city() == null : this.city.equals(that.city()))
                    && this.orientation == that.orientation()
                    && (this.latest_game_name == null ? that.latest_game_name() == null : this.latest_game_name.equals(that.latest_game_name()))
                    && (this.latest_game_icon_url == null ? that.latest_game_icon_url() == null : this.latest_game_icon_url.equals(that.latest_game_icon_url()))
                    && (this.latest_game_to_url_android == null ? that.latest_game_to_url_android() == null : this.latest_game_to_url_android.equals(that.latest_game_to_url_android()))
                    && this.mode == that.mode()
                    && (this.latest_game_button_text == null ? that.latest_game_button_text() == null : this.latest_game_button_text.equals(that.latest_game_button_text()))
                    && (this.red_envelope == null ? that.red_envelope() == null : this.red_envelope.equals(that.red_envelope()))
                    && (this.list_image_url == null ? that.list_image_url() == null : this.list_image_url.equals(that.list_image_url()))
                    && (this.room_tag_icon == null ? that.room_tag_icon() == null : this.room_tag_icon.equals(that.room_tag_icon()))
                    && (this.room_description == null ? that.room_description() == null : this.room_description.equals(that.room_description()))
                    && (this.room_description_url == null ? that.room_description_url() == null : this.room_description_url.equals(that.room_description_url()))
                    && (this.room_background_url == null ? that.room_background_url() == null : this.room_background_url.equals(that.room_background_url()))
                    && (this.activity_info == null ? that.activity_info() == null : this.activity_info.equals(that.activity_info()))
                    && (this.seat_avatar_urls == null ? that.seat_avatar_urls() == null : this.seat_avatar_urls.equals(that.seat_avatar_urls()))
                    && (this.theme_info == null ? that.theme_info() == null : this.theme_info.equals(that.theme_info()))
                    && (this.voice_seat == null ? that.voice_seat() == null : this.voice_seat.equals(that.voice_seat()))
                    && (this.game_among_school == null ? that.game_among_school() == null : this.game_among_school.equals(that.game_among_school()))
                    && (this.party_game_playing == null ? that.party_game_playing() == null : this.party_game_playing.equals(that.party_game_playing()))
                    && (this.activity_info_2 == null ? that.activity_info_2() == null : this.activity_info_2.equals(that.activity_info_2()))
                    && this.star_room == that.star_room()
                    && (this.password == null ? that.password() == null : this.password.equals(that.password()))
                    && (this.room_dice == null ? that.room_dice() == null : this.room_dice.equals(that.room_dice()))
                    && (this.room_lucky_card == null ? that.room_lucky_card() == null : this.room_lucky_card.equals(that.room_lucky_card()))
                    && (this.encrypt_password == null ? that.encrypt_password() == null : this.encrypt_password.equals(that.encrypt_password()))
                    && (this.activity_roll_list == null ? that.activity_roll_list() == null : this.activity_roll_list.equals(that.activity_roll_list()))
                    && (this.room_crazy_countdown == null ? that.room_crazy_countdown() == null : this.room_crazy_countdown.equals(that.room_crazy_countdown()))
                    && (this.room_longzhu == null ? that.room_longzhu() == null : this.room_longzhu.equals(that.room_longzhu()))
                    && (this.online_rewards == null ? that.online_rewards() == null : this.online_rewards.equals(that.online_rewards()))
                    && (this.room_online_lucky_bag == null ? that.room_online_lucky_bag() == null : this.room_online_lucky_bag.equals(that.room_online_lucky_bag()))
                    && this.has_sing == that.has_sing()
                    && (this.access_token == null ? that.access_token() == null : this.access_token.equals(that.access_token()))
                    && this.hidden_room_lottery_entrance == that.hidden_room_lottery_entrance()
                    && (this.cover_danmu == null ? that.cover_danmu() == null : this.cover_danmu.equals(that.cover_danmu()));
        }
        // Reached only when o is not a RoomInfo.
        return false;
    }

    @Nullable
    @Override
    public GameAmongSchool game_among_school() {
        return game_among_school;
    }

    @Override
    public int gift_count() {
        return gift_count;
    }

    @Override
    public boolean has_sing() {
        return has_sing;
    }

    /**
     * Combines the fields in the order equals checks them. It starts at 1, then for each field
     * multiplies by 1000003 and XORs in that field's hash, letting int overflow wrap around. Equal
     * objects run the same steps on equal inputs and so give the same result, as the equals
     * contract requires.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // Folds the long into 32 bits the way Long.hashCode does. With id 5 the fold gives 5, and
        // after the multiply h$ goes from 1000003 to 1000003 ^ 5 = 1000006. With id 4294967297 the
        // high word 1 cancels the low word 1, and the fold gives 0.
        h$ ^= (int) ((id >>> 32) ^ id);
        h$ *= 1000003;
        h$ ^= (int) ((uid >>> 32) ^ uid);
        h$ *= 1000003;
        // A null contributes 0, which keeps hashing consistent with equals treating two nulls as
        // equal.
        h$ ^= (achievement_level == null) ? 0 : achievement_level.hashCode();
        h$ *= 1000003;
        h$ ^= (title == null) ? 0 : title.hashCode();
        h$ *= 1000003;
        h$ ^= (lat == null) ? 0 : lat.hashCode();
        h$ *= 1000003;
        h$ ^= (lon == null) ? 0 : lon.hashCode();
        h$ *= 1000003;
        // int fields enter the hash as their own value, with no transformation.
        h$ ^= status;
        h$ *= 1000003;
        h$ ^= (stream == null) ? 0 : stream.hashCode();
        h$ *= 1000003;
        h$ ^= recommend;
        h$ *= 1000003;
        h$ ^= (opponent_uid == null) ? 0 : opponent_uid.hashCode();
        h$ *= 1000003;
        h$ ^= (latest_game_id == null) ? 0 : latest_game_id.hashCode();
        h$ *= 1000003;
        h$ ^= (latest_game_opponent_uid == null) ? 0 : latest_game_opponent_uid.hashCode();
        h$ *= 1000003;
        h$ ^= online_user_count;
        h$ *= 1000003;
        h$ ^= total_user_count;
        h$ *= 1000003;
        h$ ^= star_count;
        h$ *= 1000003;
        // No null guard is needed here because the constructor guarantees chat_server is non-null.
        h$ ^= chat_server.hashCode();
        h$ *= 1000003;
        h$ ^= (user == null) ? 0 : user.hashCode();
        h$ *= 1000003;
        h$ ^= (latest_game_opponent_user == null) ? 0 : latest_game_opponent_user.hashCode();
        h$ *= 1000003;
        h$ ^= (opponent_user == null) ? 0 : opponent_user.hashCode();
        h$ *= 1000003;
        h$ ^= gift_count;
        h$ *= 1000003;
        // Uses the same 32-bit fold as id and uid, so only durations that fold to equal ints can
        // collide at this step.
        h$ ^= (int) ((duration >>> 32) ^ duration);
        h$ *= 1000003;
        h$ ^= (city == null) ? 0 : city.hashCode();
        h$ *= 1000003;
        h$ ^= orientation;
        h$ *= 1000003;
        h$ ^= (latest_game_name == null) ? 0 : latest_game_name.hashCode();
        h$ *= 1000003;
        h$ ^= (latest_game_icon_url == null) ? 0 : latest_game_icon_url.hashCode();
        h$ *= 1000003;
        h$ ^= (latest_game_to_url_android == null) ? 0 : latest_game_to_url_android.hashCode();
        h$ *= 1000003;
        h$ ^= mode;
        h$ *= 1000003;
        h$ ^= (latest_game_button_text == null) ? 0 : latest_game_button_text.hashCode();
        h$ *= 1000003;
        h$ ^= (red_envelope == null) ? 0 : red_envelope.hashCode();
        h$ *= 1000003;
        h$ ^= (list_image_url == null) ? 0 : list_image_url.hashCode();
        h$ *= 1000003;
        h$ ^= (room_tag_icon == null) ? 0 : room_tag_icon.hashCode();
        h$ *= 1000003;
        h$ ^= (room_description == null) ? 0 : room_description.hashCode();
        h$ *= 1000003;
        h$ ^= (room_description_url == null) ? 0 : room_description_url.hashCode();
        h$ *= 1000003;
        h$ ^= (room_background_url == null) ? 0 : room_background_url.hashCode();
        h$ *= 1000003;
        h$ ^= (activity_info == null) ? 0 : activity_info.hashCode();
        h$ *= 1000003;
        h$ ^= (seat_avatar_urls == null) ? 0 : seat_avatar_urls.hashCode();
        h$ *= 1000003;
        h$ ^= (theme_info == null) ? 0 : theme_info.hashCode();
        h$ *= 1000003;
        h$ ^= (voice_seat == null) ? 0 : voice_seat.hashCode();
        h$ *= 1000003;
        h$ ^= (game_among_school == null) ? 0 : game_among_school.hashCode();
        h$ *= 1000003;
        h$ ^= (party_game_playing == null) ? 0 : party_game_playing.hashCode();
        h$ *= 1000003;
        h$ ^= (activity_info_2 == null) ? 0 : activity_info_2.hashCode();
        h$ *= 1000003;
        // 1231 for true and 1237 for false, matching Boolean.hashCode.
        h$ ^= star_room ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= (password == null) ? 0 : password.hashCode();
        h$ *= 1000003;
        h$ ^= (room_dice == null) ? 0 : room_dice.hashCode();
        h$ *= 1000003;
        h$ ^= (room_lucky_card == null) ? 0 : room_lucky_card.hashCode();
        h$ *= 1000003;
        h$ ^= (encrypt_password == null) ? 0 : encrypt_password.hashCode();
        h$ *= 1000003;
        h$ ^= (activity_roll_list == null) ? 0 : activity_roll_list.hashCode();
        h$ *= 1000003;
        h$ ^= (room_crazy_countdown == null) ? 0 : room_crazy_countdown.hashCode();
        h$ *= 1000003;
        h$ ^= (room_longzhu == null) ? 0 : room_longzhu.hashCode();
        h$ *= 1000003;
        h$ ^= (online_rewards == null) ? 0 : online_rewards.hashCode();
        h$ *= 1000003;
        h$ ^= (room_online_lucky_bag == null) ? 0 : room_online_lucky_bag.hashCode();
        h$ *= 1000003;
        h$ ^= has_sing ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= (access_token == null) ? 0 : access_token.hashCode();
        h$ *= 1000003;
        h$ ^= hidden_room_lottery_entrance ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= (cover_danmu == null) ? 0 : cover_danmu.hashCode();
        // After overflow the result may be any int, including a negative one.
        return h$;
    }

    @Override
    public boolean hidden_room_lottery_entrance() {
        return hidden_room_lottery_entrance;
    }

    @Override
    public long id() {
        return id;
    }

    /**
     * Returns null when no latitude was stored. Unboxing the result into a float without a check
     * would throw NullPointerException.
     */
    @Override
    @Nullable
    public Float lat() {
        return lat;
    }

    @Nullable
    @Override
    public String latest_game_button_text() {
        return latest_game_button_text;
    }

    @Nullable
    @Override
    public String latest_game_icon_url() {
        return latest_game_icon_url;
    }

    @Nullable
    @Override
    public String latest_game_id() {
        return latest_game_id;
    }

    @Nullable
    @Override
    public String latest_game_name() {
        return latest_game_name;
    }

    @Nullable
    @Override
    public String latest_game_opponent_uid() {
        return latest_game_opponent_uid;
    }

    @Nullable
    @Override
    public BasicUser latest_game_opponent_user() {
        return latest_game_opponent_user;
    }

    @Nullable
    @Override
    public String latest_game_to_url_android() {
        return latest_game_to_url_android;
    }

    @Override
    @Nullable
    public String list_image_url() {
        return list_image_url;
    }

    @Override
    @Nullable
    public Float lon() {
        return lon;
    }

    @Override
    public int mode() {
        return mode;
    }

    @Nullable
    @Override
    public RoomRewardInfo online_rewards() {
        return online_rewards;
    }

    @Override
    public int online_user_count() {
        return online_user_count;
    }

    /**
     * May be null, unlike uid(). Unboxing the result into a long without a check would throw
     * NullPointerException.
     */
    @Override
    @Nullable
    public Long opponent_uid() {
        return opponent_uid;
    }

    @Override
    @Nullable
    public BasicUser opponent_user() {
        return opponent_user;
    }

    @Override
    public int orientation() {
        return orientation;
    }

    @Nullable
    @Override
    public String party_game_playing() {
        return party_game_playing;
    }

    @Nullable
    @Override
    public String password() {
        return password;
    }

    @Override
    public int recommend() {
        return recommend;
    }

    @Override
    @Nullable
    public RedEnvelopesDetailInfo red_envelope() {
        return red_envelope;
    }

    @Override
    @Nullable
    public String room_background_url() {
        return room_background_url;
    }

    @Nullable
    @Override
    public RoomActivityInfo room_crazy_countdown() {
        return room_crazy_countdown;
    }

    @Override
    @Nullable
    public String room_description() {
        return room_description;
    }

    @Override
    @Nullable
    public String room_description_url() {
        return room_description_url;
    }

    @Nullable
    @Override
    public RoomActivityInfo room_dice() {
        return room_dice;
    }

    @Nullable
    @Override
    public RoomActivityInfo room_longzhu() {
        return room_longzhu;
    }

    @Nullable
    @Override
    public RoomActivityInfo room_lucky_card() {
        return room_lucky_card;
    }

    @Nullable
    @Override
    public LuckyBagInfo room_online_lucky_bag() {
        return room_online_lucky_bag;
    }

    @Override
    @Nullable
    public String room_tag_icon() {
        return room_tag_icon;
    }

    /**
     * Returns the same list reference passed to the constructor, or null. Its element order
     * matters to equals and hashCode.
     */
    @Nullable
    @Override
    public List<OnMicUser> seat_avatar_urls() {
        return seat_avatar_urls;
    }

    @Override
    public int star_count() {
        return star_count;
    }

    @Override
    public boolean star_room() {
        return star_room;
    }

    @Override
    public int status() {
        return status;
    }

    @Override
    @Nullable
    public Stream stream() {
        return stream;
    }

    @Nullable
    @Override
    public LivePartyThemeInfo theme_info() {
        return theme_info;
    }

    @Override
    @Nullable
    public String title() {
        return title;
    }

    /**
     * Builds "RoomInfo{name=value, ...}" with every field in declaration order. String
     * concatenation prints null fields as "null", and nested objects and lists appear through
     * their own toString.
     */
    @Override
    public String toString() {
        return "RoomInfo{"
                + "id=" + id
                + ", uid=" + uid
                + ", achievement_level=" + achievement_level
                + ", title=" + title
                + ", lat=" + lat
                + ", lon=" + lon
                + ", status=" + status
                + ", stream=" + stream
                + ", recommend=" + recommend
                + ", opponent_uid=" + opponent_uid
                + ", latest_game_id=" + latest_game_id
                + ", latest_game_opponent_uid=" + latest_game_opponent_uid
                + ", online_user_count=" + online_user_count
                + ", total_user_count=" + total_user_count
                + ", star_count=" + star_count
                + ", chat_server=" + chat_server
                + ", user=" + user
                + ", latest_game_opponent_user=" + latest_game_opponent_user
                + ", opponent_user=" + opponent_user
                + ", gift_count=" + gift_count
                + ", duration=" + duration
                + ", city=" + city
                + ", orientation=" + orientation
                + ", latest_game_name=" + latest_game_name
                + ", latest_game_icon_url=" + latest_game_icon_url
                + ", latest_game_to_url_android=" + latest_game_to_url_android
                + ", mode=" + mode
                + ", latest_game_button_text=" + latest_game_button_text
                + ", red_envelope=" + red_envelope
                + ", list_image_url=" + list_image_url
                + ", room_tag_icon=" + room_tag_icon
                + ", room_description=" + room_description
                + ", room_description_url=" + room_description_url
                + ", room_background_url=" + room_background_url
                + ", activity_info=" + activity_info
                + ", seat_avatar_urls=" + seat_avatar_urls
                + ", theme_info=" + theme_info
                + ", voice_seat=" + voice_seat
                + ", game_among_school=" + game_among_school
                + ", party_game_playing=" + party_game_playing
                + ", activity_info_2=" + activity_info_2
                + ", star_room=" + star_room
                + ", password=" + password
                + ", room_dice=" + room_dice
                + ", room_lucky_card=" + room_lucky_card
                + ", encrypt_password=" + encrypt_password
                + ", activity_roll_list=" + activity_roll_list
                + ", room_crazy_countdown=" + room_crazy_countdown
                + ", room_longzhu=" + room_longzhu
                + ", online_rewards=" + online_rewards
                + ", room_online_lucky_bag=" + room_online_lucky_bag
                + ", has_sing=" + has_sing
                + ", access_token=" + access_token
                + ", hidden_room_lottery_entrance=" + hidden_room_lottery_entrance
                + ", cover_danmu=" + cover_danmu
                + "}";
    }

    @Override
    public int total_user_count() {
        return total_user_count;
    }

    /**
     * A primitive long, unlike the nullable opponent_uid. It compares by == in equals and is
     * hashed with the same 32-bit fold as id.
     */
    @Override
    public long uid() {
        return uid;
    }

    /**
     * May be null, and equals matches it against the other side's user() through BasicUser.equals.
     */
    @Override
    @Nullable
    public BasicUser user() {
        return user;
    }

    @Nullable
    @Override
    public List<SeatInfo> voice_seat() {
        // Returns the stored seat list or null. As with the other lists, null and empty are not
        // equal to each other in equals.
        return voice_seat;
    }
}
