/*
 * Stores the twenty-two properties of a DanmuStyleInfo, fifteen nullable reference fields and
 * seven primitives, and exposes each through an overriding accessor, plus a toString that prints
 * them all. The class is abstract and package-private, so it is instantiated through a subclass in
 * this package that passes every value to the constructor in declaration order.
 */
package com.dalvebex.model.game_live;

import android.support.annotation.Nullable;

import java.util.List;

abstract class $$AutoValue_DanmuStyleInfo extends DanmuStyleInfo {

  private final String id;
  private final String name;
  private final String color;
  private final String currency;
  private final int coin_amount;
  private final String theme_background_url;
  private final String theme_background_url_ios;
  private final int rate;
  private final boolean room_whole;
  private final String danmu_txt;
  private final int remaining_times;
  private final String origin;
  private final String theme_type;
  private final boolean has_comment_area;
  private final int vip_level;
  private final List<String> text_effect;
  private final String feed_uniq_id;
  private final String content;
  private final String pic_url;
  private final String voice_url;
  private final String webp_url;
  private final boolean cover_show;

  /**
   * Parameter order is the contract and must match field declaration order. Because long runs of
   * neighbouring parameters are all Strings, swapping two of them still compiles but stores the
   * values in the wrong fields.
   */
  $$AutoValue_DanmuStyleInfo(
      @Nullable String id,
      @Nullable String name,
      @Nullable String color,
      @Nullable String currency,
      int coin_amount,
      @Nullable String theme_background_url,
      @Nullable String theme_background_url_ios,
      int rate,
      boolean room_whole,
      @Nullable String danmu_txt,
      int remaining_times,
      @Nullable String origin,
      @Nullable String theme_type,
      boolean has_comment_area,
      int vip_level,
      @Nullable List<String> text_effect,
      @Nullable String feed_uniq_id,
      @Nullable String content,
      @Nullable String pic_url,
      @Nullable String voice_url,
      @Nullable String webp_url,
      boolean cover_show) {
    // Each reference value is stored as given with no null check, so any String field or
    // text_effect may be null and callers must test it before use.
    this.id = id;
    this.name = name;
    this.color = color;
    this.currency = currency;
    // The int and boolean values cannot be null. coin_amount, rate, remaining_times and vip_level
    // are not validated, so zero or negative numbers pass through unchanged.
    this.coin_amount = coin_amount;
    this.theme_background_url = theme_background_url;
    this.theme_background_url_ios = theme_background_url_ios;
    this.rate = rate;
    this.room_whole = room_whole;
    this.danmu_txt = danmu_txt;
    this.remaining_times = remaining_times;
    this.origin = origin;
    this.theme_type = theme_type;
    this.has_comment_area = has_comment_area;
    this.vip_level = vip_level;
    // text_effect is kept by reference rather than copied, so later edits to the caller's list are
    // visible through text_effect().
    this.text_effect = text_effect;
    this.feed_uniq_id = feed_uniq_id;
    this.content = content;
    this.pic_url = pic_url;
    this.voice_url = voice_url;
    this.webp_url = webp_url;
    this.cover_show = cover_show;
  }

  @Nullable
  @Override
  public String id() {
    return id;
  }

  @Nullable
  @Override
  public String name() {
    return name;
  }

  @Nullable
  @Override
  public String color() {
    return color;
  }

  @Nullable
  @Override
  public String currency() {
    return currency;
  }

  @Override
  public int coin_amount() {
    return coin_amount;
  }

  @Nullable
  @Override
  public String theme_background_url() {
    return theme_background_url;
  }

  @Nullable
  @Override
  public String theme_background_url_ios() {
    return theme_background_url_ios;
  }

  @Override
  public int rate() {
    return rate;
  }

  @Override
  public boolean room_whole() {
    return room_whole;
  }

  @Nullable
  @Override
  public String danmu_txt() {
    return danmu_txt;
  }

  @Override
  public int remaining_times() {
    return remaining_times;
  }

  @Nullable
  @Override
  public String origin() {
    return origin;
  }

  @Nullable
  @Override
  public String theme_type() {
    return theme_type;
  }

  @Override
  public boolean has_comment_area() {
    return has_comment_area;
  }

  @Override
  public int vip_level() {
    return vip_level;
  }

  /**
   * Returns the stored list itself, not a copy, and it may be null.
   */
  @Nullable
  @Override
  public List<String> text_effect() {
    return text_effect;
  }

  @Nullable
  @Override
  public String feed_uniq_id() {
    return feed_uniq_id;
  }

  @Nullable
  @Override
  public String content() {
    return content;
  }

  @Nullable
  @Override
  public String pic_url() {
    return pic_url;
  }

  @Nullable
  @Override
  public String voice_url() {
    return voice_url;
  }

  @Nullable
  @Override
  public String webp_url() {
    return webp_url;
  }

  @Override
  public boolean cover_show() {
    return cover_show;
  }

  /**
   * Prints fields in declaration order as name=value pairs, and a null prints as the text null.
   * For example, a null id and a name of a start the output as DanmuStyleInfo{id=null, name=a, and
   * so on.
   */
  @Override
  public String toString() {
    return "DanmuStyleInfo{"
         + "id=" + id + ", "
         + "name=" + name + ", "
         + "color=" + color + ", "
         + "currency=" + currency + ", "
         + "coin_amount=" + coin_amount + ", "
         + "theme_background_url=" + theme_background_url + ", "
         + "theme_background_url_ios=" + theme_background_url_ios + ", "
         + "rate=" + rate + ", "
         + "room_whole=" + room_whole + ", "
         + "danmu_txt=" + danmu_txt + ", "
         + "remaining_times=" + remaining_times + ", "
         + "origin=" + origin + ", "
         + "theme_type=" + theme_type + ", "
         + "has_comment_area=" + has_comment_area + ", "
         + "vip_level=" + vip_level + ", "
         + "text_effect=" + text_effect + ", "
         + "feed_uniq_id=" + feed_uniq_id + ", "
         + "content=" + content + ", "
         + "pic_url=" + pic_url + ", "
         + "voice_url=" + voice_url + ", "
         + "webp_url=" + webp_url + ", "
         + "cover_show=" + cover_show
        + "}";
  }

}
