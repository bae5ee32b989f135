/*
 * Records an exchange between two users: three long ids, an int status, two optional BasicUser
 * values, optional result text and an optional list of ImQuestionInfo. The constructor stores
 * every argument without checking it. equals and hashCode walk all nine fields in declaration
 * order, so nested users, questions and their answers all affect equality.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

import com.dalvebex.model.user_info.types.BasicUser;

import java.util.List;

abstract class $$AutoValue_ImTacitInfo extends ImTacitInfo {

  private final long id;

  private final long uid;

  private final long with_uid;

  private final int status;

  private final BasicUser user;

  private final BasicUser with_user;

  private final String result_title;

  private final String result_desc;

  private final List<ImQuestionInfo> question;

  /**
   * Nothing is validated here. The longs and status accept any value, the object fields may be
   * null, and the list is kept as passed.
   */
  $$AutoValue_ImTacitInfo(
      long id,
      long uid,
      long with_uid,
      int status,
      @Nullable BasicUser user,
      @Nullable BasicUser with_user,
      @Nullable String result_title,
      @Nullable String result_desc,
      @Nullable List<ImQuestionInfo> question) {
    this.id = id;
    this.uid = uid;
    this.with_uid = with_uid;
    this.status = status;
    this.user = user;
    this.with_user = with_user;
    this.result_title = result_title;
    this.result_desc = result_desc;
    this.question = question;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public long uid() {
    return uid;
  }

  @Override
  public long with_uid() {
    return with_uid;
  }

  @Override
  public int status() {
    return status;
  }

  @Nullable
  @Override
  public BasicUser user() {
    return user;
  }

  @Nullable
  @Override
  public BasicUser with_user() {
    return with_user;
  }

  @Nullable
  @Override
  public String result_title() {
    return result_title;
  }

  @Nullable
  @Override
  public String result_desc() {
    return result_desc;
  }

  @Nullable
  @Override
  public List<ImQuestionInfo> question() {
    return question;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ImTacitInfo) {
      ImTacitInfo that = (ImTacitInfo) o;
      // Primitives are compared first, which is cheap and short-circuits before the nested
      // comparisons. user and with_user rely on BasicUser.equals. question compares element by
      // element through ImQuestionInfo.equals, which goes on into each answer list.
      return (this.id == that.id())
           && (this.uid == that.uid())
           && (this.with_uid == that.with_uid())
           && (this.status == that.status())
           && ((this.user == null) ? (that.user() == null) : this.user.equals(that.user()))
           && ((this.with_user == null) ? (that.with_user() == null) : this.with_user.equals(that.with_user()))
           && ((this.result_title == null) ? (that.result_title() == null) : this.result_title.equals(that.result_title()))
           && ((this.result_desc == null) ? (that.result_desc() == null) : this.result_desc.equals(that.result_desc()))
           && ((this.question == null) ? (that.question() == null) : this.question.equals(that.question()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each long is folded to 32 bits by XOR-ing its high half into its low half. For example, id
    // 4294967297 (2^32 + 1) gives 1 XOR 4294967297 = 4294967296, which casts to int 0, so that id
    // contributes nothing, the same as id 0.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= (int) ((uid >>> 32) ^ uid);
    h *= 1000003;
    h ^= (int) ((with_uid >>> 32) ^ with_uid);
    h *= 1000003;
    // status is XOR-ed directly, with no folding, because it is already an int.
    h ^= this.status;
    h *= 1000003;
    h ^= (user == null) ? 0 : this.user.hashCode();
    h *= 1000003;
    h ^= (with_user == null) ? 0 : this.with_user.hashCode();
    h *= 1000003;
    h ^= (result_title == null) ? 0 : this.result_title.hashCode();
    h *= 1000003;
    h ^= (result_desc == null) ? 0 : this.result_desc.hashCode();
    h *= 1000003;
    h ^= (question == null) ? 0 : this.question.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "ImTacitInfo{"
         + "id=" + id + ", "
         + "uid=" + uid + ", "
         + "with_uid=" + with_uid + ", "
         + "status=" + status + ", "
         + "user=" + user + ", "
         + "with_user=" + with_user + ", "
         + "result_title=" + result_title + ", "
         + "result_desc=" + result_desc + ", "
         + "question=" + question
        + "}";
  }

}
