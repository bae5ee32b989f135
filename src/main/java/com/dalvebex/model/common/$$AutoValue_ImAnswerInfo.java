/*
 * Holds an answer's text, its item and an optional list of avatar URLs as an immutable value. The
 * constructor enforces that the first two are non-null, and equals and hashCode rely on that rule
 * to skip null checks for them.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

import java.util.List;

abstract class $$AutoValue_ImAnswerInfo extends ImAnswerInfo {

  private final String q_answer;

  private final String item;

  private final List<String> choose_avatar_urls;

  $$AutoValue_ImAnswerInfo(
      String q_answer,
      String item,
      @Nullable List<String> choose_avatar_urls) {
    // The checks run in order, so when both strings are null the exception names q_answer. The
    // list is stored as passed, without a check or a copy.
    if (q_answer == null) {
      throw new NullPointerException("Null q_answer");
    }
    this.q_answer = q_answer;
    if (item == null) {
      throw new NullPointerException("Null item");
    }
    this.item = item;
    this.choose_avatar_urls = choose_avatar_urls;
  }

  @Override
  public String q_answer() {
    return q_answer;
  }

  @Override
  public String item() {
    return item;
  }

  @Nullable
  @Override
  public List<String> choose_avatar_urls() {
    return choose_avatar_urls;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ImAnswerInfo) {
      ImAnswerInfo that = (ImAnswerInfo) o;
      // q_answer and item are called directly because the constructor guarantees they are
      // non-null. The list uses List.equals, so element order matters.
      return this.q_answer.equals(that.q_answer())
           && this.item.equals(that.item())
           && ((this.choose_avatar_urls == null) ? (that.choose_avatar_urls() == null) : this.choose_avatar_urls.equals(that.choose_avatar_urls()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.q_answer.hashCode();
    h *= 1000003;
    h ^= this.item.hashCode();
    h *= 1000003;
    h ^= (choose_avatar_urls == null) ? 0 : this.choose_avatar_urls.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "ImAnswerInfo{"
         + "q_answer=" + q_answer + ", "
         + "item=" + item + ", "
         + "choose_avatar_urls=" + choose_avatar_urls
        + "}";
  }

}
