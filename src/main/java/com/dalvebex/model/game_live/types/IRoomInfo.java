/*
 * Declares read-only accessors for the data of a live room: identity, owner and opponents, counts,
 * media stream, display text and image URLs, activity panels, seats, and access fields. Each
 * method takes no arguments and returns one value; those marked @Nullable may be absent, while
 * primitive returns such as counts and flags always hold a value. The accessor names and types
 * match, one for one, the first fifty-five fields that AutoValue_RoomItem writes to and reads from
 * a parcel.
 */
package com.dalvebex.model.game_live.types;

import android.support.annotation.Nullable;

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

public interface IRoomInfo {

  long id();

  long uid();

  @Nullable
  String achievement_level();

  @Nullable
  String title();

  /**
   * Coordinates are boxed Float so that absence is null, distinct from 0.0.
   */
  @Nullable
  Float lat();

  @Nullable
  Float lon();

  int status();

  @Nullable
  Stream stream();

  int recommend();

  /**
   * Boxed Long, unlike uid, so that the lack of an opponent can be expressed as null.
   */
  @Nullable
  Long opponent_uid();

  @Nullable
  String latest_game_id();

  @Nullable
  String latest_game_opponent_uid();

  int online_user_count();

  int total_user_count();

  int star_count();

  String chat_server();

  @Nullable
  BasicUser user();

  @Nullable
  BasicUser latest_game_opponent_user();

  @Nullable
  BasicUser opponent_user();

  int gift_count();

  long duration();

  @Nullable
  String city();

  int orientation();

  @Nullable
  String latest_game_name();

  @Nullable
  String latest_game_icon_url();

  @Nullable
  String latest_game_to_url_android();

  int mode();

  @Nullable
  String latest_game_button_text();

  @Nullable
  RedEnvelopesDetailInfo red_envelope();

  @Nullable
  String list_image_url();

  @Nullable
  String room_tag_icon();

  @Nullable
  String room_description();

  @Nullable
  String room_description_url();

  @Nullable
  String room_background_url();

  @Nullable
  RoomActivityInfo activity_info();

  @Nullable
  List<OnMicUser> seat_avatar_urls();

  @Nullable
  LivePartyThemeInfo theme_info();

  @Nullable
  List<SeatInfo> voice_seat();

  @Nullable
  GameAmongSchool game_among_school();

  @Nullable
  String party_game_playing();

  @Nullable
  RoomActivityInfo activity_info_2();

  /**
   * Plain boolean accessors such as star_room, has_sing and hidden_room_lottery_entrance can't
   * return null.
   */
  boolean star_room();

  @Nullable
  String password();

  @Nullable
  RoomActivityInfo room_dice();

  @Nullable
  RoomActivityInfo room_lucky_card();

  @Nullable
  String encrypt_password();

  @Nullable
  List<RoomActivityInfo> activity_roll_list();

  @Nullable
  RoomActivityInfo room_crazy_countdown();

  @Nullable
  RoomActivityInfo room_longzhu();

  @Nullable
  RoomRewardInfo online_rewards();

  @Nullable
  LuckyBagInfo room_online_lucky_bag();

  boolean has_sing();

  @Nullable
  String access_token();

  boolean hidden_room_lottery_entrance();

  @Nullable
  String cover_danmu();

}
