/*
 * Packs a large room record into an Android Parcel and rebuilds it from one, so the record can
 * pass between components. writeToParcel and the creator must walk the fields in one fixed order,
 * and they share a small wire convention. Nullable strings, boxed floats and boxed longs are
 * preceded by an int flag: 0 means a value follows and 1 means null. Booleans are written as 1 or
 * 0, nested objects go through writeParcelable, and lists go through writeList. Adding, removing
 * or reordering a field therefore needs the same change on both sides.
 */
package com.dalvebex.model.game_live;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvebex.model.red_envelopes.RedEnvelopesDetailInfo;
import com.dalvebex.model.user_info.types.BasicUser;
import com.dalvebex.model.video.OnMicUser;

import java.util.List;

final class AutoValue_RoomInfo extends $AutoValue_RoomInfo {

    /**
     * The creator and writeToParcel depend on position alone, because no field names travel in the
     * parcel; a mismatch shifts every later value into the wrong constructor argument.
     */
    public static final Parcelable.Creator<AutoValue_RoomInfo> CREATOR = new Parcelable.Creator<AutoValue_RoomInfo>() {
        @Override
        public AutoValue_RoomInfo createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, which lets this single constructor call read
            // the parcel in field order. Each ternary reads its flag first and reads the value
            // only if the flag is 0, so a 1 flag consumes nothing more. Example: a null title was
            // written as just the int 1; here readInt() returns 1, the string read is skipped and
            // title becomes null, which leaves the next readInt() on the lat flag.
            return new AutoValue_RoomInfo(
                    in.readLong(), 
                    in.readLong(), 
                    in.readInt() == 0 ? in.readString() : null, 
                    in.readInt() == 0 ? in.readString() : null, 
                    in.readInt() == 0 ? in.readFloat() : null, 
                    in.readInt() == 0 ? in.readFloat() : null, 
                    in.readInt(), 
                    (Stream) in.readParcelable(Stream.class.getClassLoader()), 
                    in.readInt(), 
                    in.readInt() == 0 ? in.readLong() : null, 
                    in.readInt() == 0 ? in.readString() : null, 
                    in.readInt() == 0 ? in.readString() : null, 
                    in.readInt(), 
                    in.readInt(), 
                    in.readInt(), 
                    in.readString(), 
                    (BasicUser) in.readParcelable(BasicUser.class.getClassLoader()), 
                    (BasicUser) in.readParcelable(BasicUser.class.getClassLoader()), 
                    (BasicUser) in.readParcelable(BasicUser.class.getClassLoader()), 
                    in.readInt(), 
                    in.readLong(), 
                    in.readInt() == 0 ? in.readString() : null, 
                    in.readInt(), 
                    in.readInt() == 0 ? in.readString() : null, 
                    in.readInt() == 0 ? in.readString() : null, 
                    in.readInt() == 0 ? in.readString() : null, 
                    in.readInt(), 
                    in.readInt() == 0 ? in.readString() : null, 
                    (RedEnvelopesDetailInfo) in.readParcelable(RedEnvelopesDetailInfo.class.getClassLoader()), 
                    in.readInt() == 0 ? in.readString() : null, 
                    in.readInt() == 0 ? in.readString() : null, 
                    in.readInt() == 0 ? in.readString() : null, 
                    in.readInt() == 0 ? in.readString() : null, 
                    in.readInt() == 0 ? in.readString() : null, 
                    (RoomActivityInfo) in.readParcelable(RoomActivityInfo.class.getClassLoader()), 
                    in.readArrayList(OnMicUser.class.getClassLoader()), 
                    (LivePartyThemeInfo) in.readParcelable(LivePartyThemeInfo.class.getClassLoader()), 
                    in.readArrayList(SeatInfo.class.getClassLoader()), 
                    (GameAmongSchool) in.readParcelable(GameAmongSchool.class.getClassLoader()), 
                    in.readInt() == 0 ? in.readString() : null, 
                    (RoomActivityInfo) in.readParcelable(RoomActivityInfo.class.getClassLoader()), 
                    in.readInt() == 1, 
                    in.readInt() == 0 ? in.readString() : null, 
                    (RoomActivityInfo) in.readParcelable(RoomActivityInfo.class.getClassLoader()), 
                    (RoomActivityInfo) in.readParcelable(RoomActivityInfo.class.getClassLoader()), 
                    in.readInt() == 0 ? in.readString() : null, 
                    in.readArrayList(RoomActivityInfo.class.getClassLoader()), 
                    (RoomActivityInfo) in.readParcelable(RoomActivityInfo.class.getClassLoader()), 
                    (RoomActivityInfo) in.readParcelable(RoomActivityInfo.class.getClassLoader()), 
                    (RoomRewardInfo) in.readParcelable(RoomRewardInfo.class.getClassLoader()), 
                    (LuckyBagInfo) in.readParcelable(LuckyBagInfo.class.getClassLoader()), 
                    in.readInt() == 1, 
                    in.readInt() == 0 ? in.readString() : null, 
                    in.readInt() == 1, 
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public AutoValue_RoomInfo[] newArray(int size) {
            // Lets Parcel code create typed arrays of this record, for example when reading a
            // Parcelable array.
            return new AutoValue_RoomInfo[size];
        }
    };

    /**
     * Forwards every field, in declaration order, to the superclass constructor; this order must
     * match both the creator's arguments and the superclass signature.
     */
    AutoValue_RoomInfo(
            final long id, 
            final long uid, 
            final String achievement_level, 
            final String title, 
            final Float lat, 
            final Float lon, 
            final int status, 
            final Stream stream, 
            final int recommend, 
            final Long opponent_uid, 
            final String latest_game_id, 
            final String latest_game_opponent_uid, 
            final int online_user_count, 
            final int total_user_count, 
            final int star_count, 
            final String chat_server, 
            final BasicUser user, 
            final BasicUser latest_game_opponent_user, 
            final BasicUser opponent_user, 
            final int gift_count, 
            final long duration, 
            final String city, 
            final int orientation, 
            final String latest_game_name, 
            final String latest_game_icon_url, 
            final String latest_game_to_url_android, 
            final int mode, 
            final String latest_game_button_text, 
            final RedEnvelopesDetailInfo red_envelope, 
            final String list_image_url, 
            final String room_tag_icon, 
            final String room_description, 
            final String room_description_url, 
            final String room_background_url, 
            final RoomActivityInfo activity_info, 
            final List<OnMicUser> seat_avatar_urls, 
            final LivePartyThemeInfo theme_info, 
            final List<SeatInfo> voice_seat, 
            final GameAmongSchool game_among_school, 
            final String party_game_playing, 
            final RoomActivityInfo activity_info_2, 
            final boolean star_room, 
            final String password, 
            final RoomActivityInfo room_dice, 
            final RoomActivityInfo room_lucky_card, 
            final String encrypt_password, 
            final List<RoomActivityInfo> activity_roll_list, 
            final RoomActivityInfo room_crazy_countdown, 
            final RoomActivityInfo room_longzhu, 
            final RoomRewardInfo online_rewards, 
            final LuckyBagInfo room_online_lucky_bag, 
            final boolean has_sing, 
            final String access_token, 
            final boolean hidden_room_lottery_entrance, 
            final String cover_danmu) {
        super(id, uid, achievement_level, title, lat, lon, status, stream, recommend, opponent_uid, latest_game_id, 
                latest_game_opponent_uid, online_user_count, total_user_count, star_count, chat_server, user, 
                latest_game_opponent_user, opponent_user, gift_count, duration, city, orientation, latest_game_name, 
                latest_game_icon_url, latest_game_to_url_android, mode, latest_game_button_text, red_envelope, 
                list_image_url, room_tag_icon, room_description, room_description_url, room_background_url, 
                activity_info, seat_avatar_urls, theme_info, voice_seat, game_among_school, party_game_playing, 
                activity_info_2, star_room, password, room_dice, room_lucky_card, encrypt_password, activity_roll_list, 
                room_crazy_countdown, room_longzhu, online_rewards, room_online_lucky_bag, has_sing, access_token, 
                hidden_room_lottery_entrance, cover_danmu);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two ids are primitive longs, so they need no null flag; they are written first to
        // match the first two reads in createFromParcel.
        dest.writeLong(this.id());
        dest.writeLong(this.uid());
        // A flag of 1 on its own marks a null string, and a flag of 0 is followed by the string
        // itself; writing the string without its flag would desynchronise every field after it.
        if (this.achievement_level() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.achievement_level());
        }
        if (this.title() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.title());
        }
        // lat and lon are boxed Floats, so the null check must come before writeFloat, because
        // unboxing a null throws a NullPointerException.
        if (this.lat() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeFloat(this.lat());
        }
        if (this.lon() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeFloat(this.lon());
        }
        // Primitive ints such as status and recommend always have a value and are written with no
        // flag.
        dest.writeInt(this.status());
        // writeParcelable records the object's class along with its data and writes a null marker
        // when stream is null, so no extra flag is needed here.
        dest.writeParcelable(this.stream(), flags);
        dest.writeInt(this.recommend());
        // opponent_uid is a boxed Long, so it uses the same 0/1 flag as the strings; when reading,
        // a 0 flag is followed by readLong().
        if (this.opponent_uid() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(this.opponent_uid());
        }
        if (this.latest_game_id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.latest_game_id());
        }
        if (this.latest_game_opponent_uid() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.latest_game_opponent_uid());
        }
        dest.writeInt(this.online_user_count());
        dest.writeInt(this.total_user_count());
        dest.writeInt(this.star_count());
        // chat_server is written with a plain writeString and no flag, and createFromParcel reads
        // it with a plain readString, so the two sides stay aligned.
        dest.writeString(this.chat_server());
        // Three BasicUser objects are written in the order user, latest game opponent, opponent,
        // and the creator casts three readParcelable results in that same order; swapping two of
        // them here would swap those users after a round trip.
        dest.writeParcelable(this.user(), flags);
        dest.writeParcelable(this.latest_game_opponent_user(), flags);
        dest.writeParcelable(this.opponent_user(), flags);
        dest.writeInt(this.gift_count());
        dest.writeLong(this.duration());
        if (this.city() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.city());
        }
        dest.writeInt(this.orientation());
        if (this.latest_game_name() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.latest_game_name());
        }
        if (this.latest_game_icon_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.latest_game_icon_url());
        }
        if (this.latest_game_to_url_android() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.latest_game_to_url_android());
        }
        dest.writeInt(this.mode());
        if (this.latest_game_button_text() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.latest_game_button_text());
        }
        // The red envelope goes through writeParcelable, and the creator passes the
        // RedEnvelopesDetailInfo class loader so the nested class can be found when unparcelling.
        dest.writeParcelable(this.red_envelope(), flags);
        if (this.list_image_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.list_image_url());
        }
        if (this.room_tag_icon() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.room_tag_icon());
        }
        if (this.room_description() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.room_description());
        }
        if (this.room_description_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.room_description_url());
        }
        if (this.room_background_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.room_background_url());
        }
        dest.writeParcelable(this.activity_info(), flags);
        // writeList writes the list's size followed by each element, and readArrayList rebuilds an
        // ArrayList using the OnMicUser class loader for the elements.
        dest.writeList(this.seat_avatar_urls());
        dest.writeParcelable(this.theme_info(), flags);
        // voice_seat elements are SeatInfo, which is itself Parcelable, so each seat is nested
        // using the flag layout in AutoValue_SeatInfo.
        dest.writeList(this.voice_seat());
        dest.writeParcelable(this.game_among_school(), flags);
        if (this.party_game_playing() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.party_game_playing());
        }
        dest.writeParcelable(this.activity_info_2(), flags);
        // Booleans use 1 for true and 0 for false; the creator tests readInt() == 1, so any value
        // other than 1 reads back as false.
        dest.writeInt(this.star_room() ? 1 : 0);
        // password and encrypt_password are separate optional strings, each with its own flag; an
        // empty string stays distinct from null because it is written with flag 0.
        if (this.password() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.password());
        }
        dest.writeParcelable(this.room_dice(), flags);
        dest.writeParcelable(this.room_lucky_card(), flags);
        if (this.encrypt_password() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.encrypt_password());
        }
        // activity_roll_list holds RoomActivityInfo elements and is read back with readArrayList,
        // unlike the single RoomActivityInfo fields around it, which use writeParcelable.
        dest.writeList(this.activity_roll_list());
        dest.writeParcelable(this.room_crazy_countdown(), flags);
        dest.writeParcelable(this.room_longzhu(), flags);
        // online_rewards uses the same RoomRewardInfo parcel layout as AutoValue_PickUpRewardInfo,
        // so both records nest it identically.
        dest.writeParcelable(this.online_rewards(), flags);
        dest.writeParcelable(this.room_online_lucky_bag(), flags);
        dest.writeInt(this.has_sing() ? 1 : 0);
        if (this.access_token() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.access_token());
        }
        // hidden_room_lottery_entrance follows has_sing and the access_token flag; the writes from
        // has_sing onward must mirror the creator's final four arguments.
        dest.writeInt(this.hidden_room_lottery_entrance() ? 1 : 0);
        // cover_danmu is the last value in the layout, so a field appended after it needs a
        // matching read only at the end of the creator's argument list.
        if (this.cover_danmu() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.cover_danmu());
        }
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no field carries a file descriptor.
        return 0;
    }

}
