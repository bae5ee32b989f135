/*
 * Holds home-screen settings for the whole process in static fields, with a private constructor so
 * no instance is made. Setters store values as given, and most getters return them unchanged.
 * canAutoPlay, isDoubleGameEnabled and isRoomSeatUp also require token to be null or empty, so a
 * non-empty token turns all three off without changing the stored flags. Until set, flags read
 * false, themeIndex and lastUpdate read 0, roomGuide, authentication, homeTheme and token read
 * null, and imSkins reads an empty list.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.text.TextUtils;

import com.dalvebex.model.common.AuthenticationConfig;
import com.dalvebex.model.common.HomeThemeInfo;
import com.dalvebex.model.common.RoomGuideConfig;
import com.dalvebex.model.user_info.ImSkinInfo;

import java.util.ArrayList;
import java.util.List;

public final class HomeConfig {
  private static boolean autoPlay;

  private static boolean liveEnabled;

  private static boolean hasGuide;

  private static boolean tipsShown;

  private static boolean skinEnabled;

  private static boolean bannerVisible;

  private static boolean fightEnabled;

  private static boolean rankVisible;

  private static boolean giftEnabled;

  private static boolean chatEnabled;

  private static boolean inviteOpen;

  private static String token;

  private static RoomGuideConfig roomGuide;

  private static AuthenticationConfig authentication;

  private static long lastUpdate;

  /**
   * Starts as an empty list so getImSkins returns non-null before setImSkins is called; that
   * setter stores the caller's reference, so a null argument makes the getter return null.
   */
  private static List<ImSkinInfo> imSkins = new ArrayList<>();

  private static HomeThemeInfo homeTheme;

  private static int themeIndex;

  private HomeConfig() {
  }

  public static void setAutoPlay(boolean autoPlay) {
    HomeConfig.autoPlay = autoPlay;
  }

  public static void setLiveEnabled(boolean liveEnabled) {
    HomeConfig.liveEnabled = liveEnabled;
  }

  public static void setHasGuide(boolean hasGuide) {
    HomeConfig.hasGuide = hasGuide;
  }

  public static void setInviteOpen(boolean inviteOpen) {
    HomeConfig.inviteOpen = inviteOpen;
  }

  public static RoomGuideConfig getRoomGuide() {
    return roomGuide;
  }

  public static long getLastUpdate() {
    return lastUpdate;
  }

  public static boolean canAutoPlay() {
    // TextUtils.isEmpty is true for null or "": autoPlay true with token null gives true, while
    // the same flag with token "abc" gives false.
    return autoPlay && TextUtils.isEmpty(token);
  }

  public static boolean isDoubleGameEnabled() {
    // Reads the static field once into a local so the null check and the double_game() call use
    // the same object even if setAuthentication runs between them.
    AuthenticationConfig authentication = HomeConfig.authentication;
    return authentication != null && authentication.double_game() && TextUtils.isEmpty(token);
  }

  public static boolean isLiveEnabled() {
    return liveEnabled;
  }

  public static boolean hasGuide() {
    return hasGuide;
  }

  public static void setTipsShown(boolean tipsShown) {
    HomeConfig.tipsShown = tipsShown;
  }

  public static boolean isSkinEnabled() {
    return skinEnabled;
  }

  public static boolean isBannerVisible() {
    return bannerVisible;
  }

  public static boolean isFightEnabled() {
    return fightEnabled;
  }

  public static boolean isRoomSeatUp() {
    AuthenticationConfig authentication = HomeConfig.authentication;
    // Follows the same rule as isDoubleGameEnabled, using room_seat_up(): a null authentication or
    // a non-empty token gives false.
    return authentication != null && authentication.room_seat_up() && TextUtils.isEmpty(token);
  }

  public static boolean isRankVisible() {
    return rankVisible;
  }

  public static boolean isGiftEnabled() {
    return giftEnabled;
  }

  public static boolean isTipsShown() {
    return tipsShown;
  }

  public static boolean isChatEnabled() {
    return chatEnabled;
  }

  /**
   * Changing the token also changes the results of canAutoPlay, isDoubleGameEnabled and
   * isRoomSeatUp.
   */
  public static void setToken(String token) {
    HomeConfig.token = token;
  }

  public static String getToken() {
    return token;
  }

  public static List<ImSkinInfo> getImSkins() {
    // Returns the stored list itself, so a caller that adds or removes items changes what every
    // later caller sees.
    return imSkins;
  }

  public static int getThemeIndex() {
    return themeIndex;
  }

  public static void setSkinEnabled(boolean skinEnabled) {
    HomeConfig.skinEnabled = skinEnabled;
  }

  public static void setBannerVisible(boolean bannerVisible) {
    HomeConfig.bannerVisible = bannerVisible;
  }

  public static void setFightEnabled(boolean fightEnabled) {
    HomeConfig.fightEnabled = fightEnabled;
  }

  public static void setGiftEnabled(boolean giftEnabled) {
    HomeConfig.giftEnabled = giftEnabled;
  }

  public static void setChatEnabled(boolean chatEnabled) {
    HomeConfig.chatEnabled = chatEnabled;
  }

  public static boolean isInviteOpen() {
    return inviteOpen;
  }

  public static void setRoomGuide(RoomGuideConfig roomGuide) {
    HomeConfig.roomGuide = roomGuide;
  }

  public static void setRankVisible(boolean rankVisible) {
    HomeConfig.rankVisible = rankVisible;
  }

  public static void setLastUpdate(long lastUpdate) {
    HomeConfig.lastUpdate = lastUpdate;
  }

  public static void setAuthentication(AuthenticationConfig authentication) {
    HomeConfig.authentication = authentication;
  }

  public static void setImSkins(List<ImSkinInfo> imSkins) {
    HomeConfig.imSkins = imSkins;
  }

  public static HomeThemeInfo getHomeTheme() {
    return homeTheme;
  }

  public static void setHomeTheme(HomeThemeInfo homeTheme) {
    HomeConfig.homeTheme = homeTheme;
  }

  public static void setThemeIndex(int themeIndex) {
    HomeConfig.themeIndex = themeIndex;
  }
}
