/*
 * Holds three nullable fields as an immutable value, any of which may be left unset. Equality and
 * hashing go field by field in declaration order, with null matching only null. The nested Builder
 * gathers values through chained setters, optionally starting from an existing GameRecordBody. Its
 * build() hands them unchecked to the AutoValue_GameRecordBody constructor, so a builder with
 * nothing set still yields an all-null record.
 */
package com.dalvebex.model.statistic.types;

import android.support.annotation.Nullable;

 abstract class $AutoValue_GameRecordBody extends GameRecordBody {

  private final Long enter_with_uid;
  private final String exit_from;
  private final String result;

   $AutoValue_GameRecordBody(
      @Nullable Long enter_with_uid,
      @Nullable String exit_from,
      @Nullable String result) {
    this.enter_with_uid = enter_with_uid;
    this.exit_from = exit_from;
    this.result = result;
  }

  @Nullable
  @Override
  public Long enter_with_uid() {
    return enter_with_uid;
  }

  @Nullable
  @Override
  public String exit_from() {
    return exit_from;
  }

  @Nullable
  @Override
  public String result() {
    return result;
  }

  @Override
  public String toString() {
    return "GameRecordBody{"
        + "enter_with_uid=" + enter_with_uid + ", "
        + "exit_from=" + exit_from + ", "
        + "result=" + result
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GameRecordBody) {
      GameRecordBody that = (GameRecordBody) o;
      // Reads the other side through its accessors rather than its fields, so any GameRecordBody
      // implementation holding equal values compares equal.
      return ((this.enter_with_uid == null) ? (that.enter_with_uid() == null) : this.enter_with_uid.equals(that.enter_with_uid()))
           && ((this.exit_from == null) ? (that.exit_from() == null) : this.exit_from.equals(that.exit_from()))
           && ((this.result == null) ? (that.result() == null) : this.result.equals(that.result()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Null fields add 0, and multiplying by 1000003 before each XOR makes field order matter, so
    // swapping the exit_from and result values usually changes the hash.
    int h = 1;
    h *= 1000003;
    h ^= (enter_with_uid == null) ? 0 : this.enter_with_uid.hashCode();
    h *= 1000003;
    h ^= (exit_from == null) ? 0 : this.exit_from.hashCode();
    h *= 1000003;
    h ^= (result == null) ? 0 : this.result.hashCode();
    return h;
  }

  static final class Builder extends GameRecordBody.Builder {
    private Long enter_with_uid;
    private String exit_from;
    private String result;
    Builder() {
    }
    /**
     * Seeds the builder from an existing record, so a caller can change one field and build a
     * modified copy.
     */
    Builder(GameRecordBody source) {
      this.enter_with_uid = source.enter_with_uid();
      this.exit_from = source.exit_from();
      this.result = source.result();
    }
    @Override
    public GameRecordBody.Builder enter_with_uid(@Nullable Long enter_with_uid) {
      this.enter_with_uid = enter_with_uid;
      return this;
    }
    @Override
    public GameRecordBody.Builder exit_from(@Nullable String exit_from) {
      this.exit_from = exit_from;
      return this;
    }
    @Override
    public GameRecordBody.Builder result(@Nullable String result) {
      this.result = result;
      return this;
    }
    @Override
    public GameRecordBody build() {
      return new AutoValue_GameRecordBody(
          this.enter_with_uid,
          this.exit_from,
          this.result);
    }
  }

}
