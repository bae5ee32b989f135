/*
 * Describes one numbered question with optional text and a required list of ImAnswerInfo entries.
 * Equality and hashing cascade into that list, so two questions match only when every answer
 * matches in order.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

import java.util.List;

abstract class $$AutoValue_ImQuestionInfo extends ImQuestionInfo {

  private final int q_no;

  private final String content;

  private final List<ImAnswerInfo> answers;

  $$AutoValue_ImQuestionInfo(
      int q_no,
      @Nullable String content,
      List<ImAnswerInfo> answers) {
    this.q_no = q_no;
    this.content = content;
    // Only answers is rejected when null. content may be null, and q_no takes any int, including
    // zero or negative values.
    if (answers == null) {
      throw new NullPointerException("Null answers");
    }
    this.answers = answers;
  }

  @Override
  public int q_no() {
    return q_no;
  }

  @Nullable
  @Override
  public String content() {
    return content;
  }

  @Override
  public List<ImAnswerInfo> answers() {
    return answers;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ImQuestionInfo) {
      ImQuestionInfo that = (ImQuestionInfo) o;
      // The list is compared with List.equals, which calls ImAnswerInfo.equals element by element.
      return (this.q_no == that.q_no())
           && ((this.content == null) ? (that.content() == null) : this.content.equals(that.content()))
           && this.answers.equals(that.answers());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The int is XOR-ed in as-is. For example, q_no 3 flips the two low bits of the running hash.
    h ^= this.q_no;
    h *= 1000003;
    h ^= (content == null) ? 0 : this.content.hashCode();
    h *= 1000003;
    h ^= this.answers.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "ImQuestionInfo{"
         + "q_no=" + q_no + ", "
         + "content=" + content + ", "
         + "answers=" + answers
        + "}";
  }

}
