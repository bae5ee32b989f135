/*
 * Lets a room item travel through an Android Parcel: writeToParcel flattens every field in one
 * fixed sequence, and CREATOR.createFromParcel reads them back in exactly that sequence and hands
 * them to the constructor, which passes them unchanged to the parent class. A Parcel carries no
 * field names, so the two methods are tied by position alone; adding, removing or reordering a
 * field in one without the same change in the other shifts every later read onto the wrong bytes.
 * Nullable strings and boxed numbers carry an extra int flag before the value, and booleans travel
 * as ints.
 */
package com.dalvebex.model.game_live.types;

import android.os.Parcel;
import android.os.Parcelable;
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

final class AutoValue_RoomItem extends $AutoValue_RoomItem {

  /**
   * Android finds this static field by the name CREATOR when unparcelling, so it has to stay
   * public, static and named exactly this.
   */
  public static final Parcelable.Creator<AutoValue_RoomItem> CREATOR = new Parcelable.Creator<AutoValue_RoomItem>() {
    @Override
    public AutoValue_RoomItem createFromParcel(Parcel in) {
      // Each read here matches the write of the same field at the same position in writeToParcel;
      // id and uid are the first two longs.
      long id = in.readLong();
      long uid = in.readLong();
      // The flag reads opposite to a boolean: 0 means a value follows, and 1 means null with
      // nothing after it. A present achievement_level is stored as 0 followed by the string, and a
      // null one as just 1.
      String achievementLevel = (0 == in.readInt()) ? in.readString() : null;
      String title = (0 == in.readInt()) ? in.readString() : null;
      // lat and lon are boxed Float so that null can survive the round trip; readFloat runs only
      // when the flag is 0.
      Float lat = (0 == in.readInt()) ? in.readFloat() : null;
      Float lon = (0 == in.readInt()) ? in.readFloat() : null;
      // Primitive ints such as status can't be null and take no flag.
      int status = in.readInt();
      // Nested parcelables are read with their own class's loader; writeParcelable records the
      // class name, so a null written there comes back as null without any separate flag.
      Stream stream = in.readParcelable(Stream.class.getClassLoader());
      int recommend = in.readInt();
      Long opponentUid = (0 == in.readInt()) ? in.readLong() : null;
      String latestGameId = (0 == in.readInt()) ? in.readString() : null;
      String latestGameOpponentUid = (0 == in.readInt()) ? in.readString() : null;
      int onlineUserCount = in.readInt();
      int totalUserCount = in.readInt();
      int starCount = in.readInt();
      // chat_server is written with a bare writeString and no flag; Parcel's string encoding
      // carries null by itself, so a plain readString stays in step.
      String chatServer = in.readString();
      BasicUser user = in.readParcelable(BasicUser.class.getClassLoader());
      BasicUser latestGameOpponentUser = in.readParcelable(BasicUser.class.getClassLoader());
      BasicUser opponentUser = in.readParcelable(BasicUser.class.getClassLoader());
      int giftCount = in.readInt();
      long duration = in.readLong();
      String city = (0 == in.readInt()) ? in.readString() : null;
      int orientation = in.readInt();
      String latestGameName = (0 == in.readInt()) ? in.readString() : null;
      String latestGameIconUrl = (0 == in.readInt()) ? in.readString() : null;
      String latestGameToUrlAndroid = (0 == in.readInt()) ? in.readString() : null;
      int mode = in.readInt();
      String latestGameButtonText = (0 == in.readInt()) ? in.readString() : null;
      RedEnvelopesDetailInfo redEnvelope = in.readParcelable(RedEnvelopesDetailInfo.class.getClassLoader());
      String listImageUrl = (0 == in.readInt()) ? in.readString() : null;
      String roomTagIcon = (0 == in.readInt()) ? in.readString() : null;
      String roomDescription = (0 == in.readInt()) ? in.readString() : null;
      String roomDescriptionUrl = (0 == in.readInt()) ? in.readString() : null;
      String roomBackgroundUrl = (0 == in.readInt()) ? in.readString() : null;
      RoomActivityInfo activityInfo = in.readParcelable(RoomActivityInfo.class.getClassLoader());
      // readArrayList rebuilds the list written by writeList, unparcelling each element with the
      // given loader; the result is an ArrayList, or null if a null list was written.
      List<OnMicUser> seatAvatarUrls = in.readArrayList(OnMicUser.class.getClassLoader());
      LivePartyThemeInfo themeInfo = in.readParcelable(LivePartyThemeInfo.class.getClassLoader());
      List<SeatInfo> voiceSeat = in.readArrayList(SeatInfo.class.getClassLoader());
      GameAmongSchool gameAmongSchool = in.readParcelable(GameAmongSchool.class.getClassLoader());
      String partyGamePlaying = (0 == in.readInt()) ? in.readString() : null;
      RoomActivityInfo activityInfo2 = in.readParcelable(RoomActivityInfo.class.getClassLoader());
      // Booleans are written as 1 or 0; any value other than 1 reads back as false.
      boolean starRoom = in.readInt() == 1;
      String password = (0 == in.readInt()) ? in.readString() : null;
      RoomActivityInfo roomDice = in.readParcelable(RoomActivityInfo.class.getClassLoader());
      RoomActivityInfo roomLuckCard = in.readParcelable(RoomActivityInfo.class.getClassLoader());
      String encryptPassword = (0 == in.readInt()) ? in.readString() : null;
      List<RoomActivityInfo> activityRollList = in.readArrayList(RoomActivityInfo.class.getClassLoader());
      RoomActivityInfo roomCrazyCountdown = in.readParcelable(RoomActivityInfo.class.getClassLoader());
      RoomActivityInfo roomLoongZhu = in.readParcelable(RoomActivityInfo.class.getClassLoader());
      RoomRewardInfo onlineRewards = in.readParcelable(RoomRewardInfo.class.getClassLoader());
      LuckyBagInfo onlineLuckyBag = in.readParcelable(LuckyBagInfo.class.getClassLoader());
      boolean hasSing = in.readInt() == 1;
      String accessToken = (0 == in.readInt()) ? in.readString() : null;
      boolean hiddenRoomLotteryEntrance = in.readInt() == 1;
      String coverDanmu = (0 == in.readInt()) ? in.readString() : null;
      GameInfo gameInfo = in.readParcelable(GameInfo.class.getClassLoader());
      boolean friend = in.readInt() == 1;
      boolean following = in.readInt() == 1;
      String remark = (0 == in.readInt()) ? in.readString() : null;
      // The last value read belongs to is_title, which writeToParcel writes last; several local
      // names here differ from the constructor's parameter names, so values are matched by
      // position.
      boolean title1 = in.readInt() == 1;
      // Arguments follow the constructor's parameter order, which is also the write order;
      // swapping two neighbouring parameters of the same type here would still compile and quietly
      // mix up the fields.
      return new AutoValue_RoomItem(id, uid, achievementLevel, title, lat, lon, status, stream, recommend, opponentUid, latestGameId, latestGameOpponentUid, onlineUserCount, totalUserCount, starCount, chatServer, user, latestGameOpponentUser, opponentUser, giftCount, duration, city, orientation, latestGameName, latestGameIconUrl, latestGameToUrlAndroid, mode, latestGameButtonText, redEnvelope, listImageUrl, roomTagIcon, roomDescription, roomDescriptionUrl, roomBackgroundUrl, activityInfo, seatAvatarUrls, themeInfo, voiceSeat, gameAmongSchool, partyGamePlaying, activityInfo2, starRoom, password, roomDice, roomLuckCard, encryptPassword, activityRollList, roomCrazyCountdown, roomLoongZhu, onlineRewards, onlineLuckyBag, hasSing, accessToken, hiddenRoomLotteryEntrance, coverDanmu, gameInfo, friend, following, remark, title1);
    }

    // Required by the Parcelable.Creator contract to allocate arrays of this type; every slot
    // starts out null.
    @Override
    public AutoValue_RoomItem[] newArray(int size) {
      return new AutoValue_RoomItem[size];
    }
  };

  /**
   * Takes all sixty values in parcel order and passes them unchanged to the parent constructor.
   */
  AutoValue_RoomItem(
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
      RedEnvelopesDetailInfo red_envelope,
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
      GameInfo game_info,
      boolean is_friend,
      boolean is_following,
      @Nullable String remark,
      boolean is_title) {
    super(id, uid, achievement_level, title, lat, lon, status, stream, recommend, opponent_uid, latest_game_id, latest_game_opponent_uid, online_user_count, total_user_count, star_count, chat_server, user, latest_game_opponent_user, opponent_user, gift_count, duration, city, orientation, latest_game_name, latest_game_icon_url, latest_game_to_url_android, mode, latest_game_button_text, red_envelope, list_image_url, room_tag_icon, room_description, room_description_url, room_background_url, activity_info, seat_avatar_urls, theme_info, voice_seat, game_among_school, party_game_playing, activity_info_2, star_room, password, room_dice, room_lucky_card, encrypt_password, activity_roll_list, room_crazy_countdown, room_longzhu, online_rewards, room_online_lucky_bag, has_sing, access_token, hidden_room_lottery_entrance, cover_danmu, game_info, is_friend, is_following, remark, is_title);
  }

  /**
   * Returning 0 declares that the flattened form holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes fields in the one order createFromParcel reads them; flags is passed on to each nested
   * writeParcelable so child objects get the same write context.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(id());
    dest.writeLong(uid());
    // Flag 1 alone marks null; flag 0 is followed by the string itself.
    if (achievement_level() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(achievement_level());
    }
    if (title() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(title());
    }
    // lat is unboxed only after the null check, since writeFloat takes a primitive.
    if (lat() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeFloat(lat());
    }
    if (lon() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeFloat(lon());
    }
    dest.writeInt(status());
    dest.writeParcelable(stream(), flags);
    dest.writeInt(recommend());
    if (opponent_uid() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      // opponent_uid is unboxed to a primitive long only on the non-null branch.
      dest.writeLong(opponent_uid());
    }
    if (latest_game_id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(latest_game_id());
    }
    if (latest_game_opponent_uid() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(latest_game_opponent_uid());
    }
    dest.writeInt(online_user_count());
    dest.writeInt(total_user_count());
    dest.writeInt(star_count());
    dest.writeString(chat_server());
    dest.writeParcelable(user(), flags);
    dest.writeParcelable(latest_game_opponent_user(), flags);
    dest.writeParcelable(opponent_user(), flags);
    dest.writeInt(gift_count());
    dest.writeLong(duration());
    if (city() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(city());
    }
    dest.writeInt(orientation());
    if (latest_game_name() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(latest_game_name());
    }
    if (latest_game_icon_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(latest_game_icon_url());
    }
    if (latest_game_to_url_android() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(latest_game_to_url_android());
    }
    dest.writeInt(mode());
    if (latest_game_button_text() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(latest_game_button_text());
    }
    dest.writeParcelable(red_envelope(), flags);
    if (list_image_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(list_image_url());
    }
    if (room_tag_icon() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(room_tag_icon());
    }
    if (room_description() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(room_description());
    }
    if (room_description_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(room_description_url());
    }
    if (room_background_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(room_background_url());
    }
    dest.writeParcelable(activity_info(), flags);
    // writeList records the list's size and each element's type, which readArrayList needs to
    // rebuild it.
    dest.writeList(seat_avatar_urls());
    dest.writeParcelable(theme_info(), flags);
    dest.writeList(voice_seat());
    dest.writeParcelable(game_among_school(), flags);
    if (party_game_playing() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(party_game_playing());
    }
    dest.writeParcelable(activity_info_2(), flags);
    // star_room is stored as an int, 1 for true and 0 for false.
    dest.writeInt(star_room() ? 1 : 0);
    if (password() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(password());
    }
    dest.writeParcelable(room_dice(), flags);
    dest.writeParcelable(room_lucky_card(), flags);
    if (encrypt_password() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(encrypt_password());
    }
    dest.writeList(activity_roll_list());
    dest.writeParcelable(room_crazy_countdown(), flags);
    dest.writeParcelable(room_longzhu(), flags);
    dest.writeParcelable(online_rewards(), flags);
    dest.writeParcelable(room_online_lucky_bag(), flags);
    dest.writeInt(has_sing() ? 1 : 0);
    if (access_token() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(access_token());
    }
    dest.writeInt(hidden_room_lottery_entrance() ? 1 : 0);
    if (cover_danmu() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(cover_danmu());
    }
    dest.writeParcelable(game_info(), flags);
    dest.writeInt(is_friend() ? 1 : 0);
    dest.writeInt(is_following() ? 1 : 0);
    if (remark() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(remark());
    }
    // is_title is written last, so it is the last value createFromParcel reads.
    dest.writeInt(is_title() ? 1 : 0);
  }
}
