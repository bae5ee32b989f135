/*
 * Holds an immutable result made of a required list of UndercoverInfo and three optional values:
 * title, winning role and word provider. The constructor rejects a null list; the other three may
 * be null. equals and hashCode cover all four fields and match null to null, so two results with
 * equal contents are interchangeable as map keys.
 */
package com.dalvebex.tongzhuogame.ws.messages.undercover;

import android.support.annotation.Nullable;

import java.util.List;

abstract class $$AutoValue_UndercoverResult extends UndercoverResult {

  private final List<UndercoverInfo> list;
  private final String message_title;
  private final Integer winning_role;
  private final String word_provider;

  $$AutoValue_UndercoverResult(
      List<UndercoverInfo> list,
      @Nullable String message_title,
      @Nullable Integer winning_role,
      @Nullable String word_provider) {
    // Guarding list here lets equals, hashCode and toString use it with no null check.
    if (list == null) {
      throw new NullPointerException("Null list");
    }
    this.list = list;
    this.message_title = message_title;
    this.winning_role = winning_role;
    this.word_provider = word_provider;
  }

  @Override
  public List<UndercoverInfo> list() {
    return list;
  }

  @Nullable
  @Override
  public String message_title() {
    return message_title;
  }

  @Nullable
  @Override
  public Integer winning_role() {
    return winning_role;
  }

  @Nullable
  @Override
  public String word_provider() {
    return word_provider;
  }

  @Override
  public String toString() {
    return "UndercoverResult{"
        + "list=" + list + ", "
        + "message_title=" + message_title + ", "
        + "winning_role=" + winning_role + ", "
        + "word_provider=" + word_provider
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UndercoverResult) {
      UndercoverResult that = (UndercoverResult) o;
      // List.equals makes element order matter, and it compares each UndercoverInfo by its own
      // equals.
      return (this.list.equals(that.list()))
           && ((this.message_title == null) ? (that.message_title() == null) : this.message_title.equals(that.message_title()))
           && ((this.winning_role == null) ? (that.winning_role() == null) : this.winning_role.equals(that.winning_role()))
           && ((this.word_provider == null) ? (that.word_provider() == null) : this.word_provider.equals(that.word_provider()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003 and XOR fold as the player value, with each null optional
    // field adding 0.
    int h = 1;
    h *= 1000003;
    h ^= list.hashCode();
    h *= 1000003;
    h ^= (message_title == null) ? 0 : message_title.hashCode();
    h *= 1000003;
    h ^= (winning_role == null) ? 0 : winning_role.hashCode();
    h *= 1000003;
    h ^= (word_provider == null) ? 0 : word_provider.hashCode();
    return h;
  }

}
