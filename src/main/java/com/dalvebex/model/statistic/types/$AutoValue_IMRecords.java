/*
 * Holds three nullable identifiers (with_uid, group_id, from) and nine required int counters as an
 * immutable value. Equals and hashCode cover all twelve fields in declaration order, the wrappers
 * null-safely and the ints by value. The nested Builder stores the nine ints as nullable wrappers,
 * so build() can tell unset from zero and list every missing counter in a single
 * IllegalStateException. The three identifiers may stay null. A builder can also be seeded from an
 * existing IMRecords, which fills every field, to build an edited copy.
 */
package com.dalvebex.model.statistic.types;

import android.support.annotation.Nullable;

 abstract class $AutoValue_IMRecords extends IMRecords {

  private final Long with_uid;
  private final Long group_id;
  private final String from;
  /**
   * The nine int fields from here on cannot be null; the builder requires each one before build().
   */
  private final int duration;
  private final int double_game_count;
  private final int single_game_count;
  private final int send_txt_count;
  private final int send_image_count;
  private final int send_voice_count;
  private final int receive_txt_count;
  private final int receive_image_count;
  private final int receive_voice_count;

   /**
    * Assigns each argument as given, with no checks on sign or range, so negative counts are kept.
    */
   $AutoValue_IMRecords(
      @Nullable Long with_uid,
      @Nullable Long group_id,
      @Nullable String from,
      int duration,
      int double_game_count,
      int single_game_count,
      int send_txt_count,
      int send_image_count,
      int send_voice_count,
      int receive_txt_count,
      int receive_image_count,
      int receive_voice_count) {
    this.with_uid = with_uid;
    this.group_id = group_id;
    this.from = from;
    this.duration = duration;
    this.double_game_count = double_game_count;
    this.single_game_count = single_game_count;
    this.send_txt_count = send_txt_count;
    this.send_image_count = send_image_count;
    this.send_voice_count = send_voice_count;
    this.receive_txt_count = receive_txt_count;
    this.receive_image_count = receive_image_count;
    this.receive_voice_count = receive_voice_count;
  }

  @Nullable
  @Override
  public Long with_uid() {
    return with_uid;
  }

  @Nullable
  @Override
  public Long group_id() {
    return group_id;
  }

  @Nullable
  @Override
  public String from() {
    return from;
  }

  @Override
  public int duration() {
    return duration;
  }

  @Override
  public int double_game_count() {
    return double_game_count;
  }

  @Override
  public int single_game_count() {
    return single_game_count;
  }

  @Override
  public int send_txt_count() {
    return send_txt_count;
  }

  @Override
  public int send_image_count() {
    return send_image_count;
  }

  @Override
  public int send_voice_count() {
    return send_voice_count;
  }

  @Override
  public int receive_txt_count() {
    return receive_txt_count;
  }

  @Override
  public int receive_image_count() {
    return receive_image_count;
  }

  @Override
  public int receive_voice_count() {
    return receive_voice_count;
  }

  @Override
  public String toString() {
    // Prints all twelve fields in declaration order, with null fields printed as null.
    return "IMRecords{"
        + "with_uid=" + with_uid + ", "
        + "group_id=" + group_id + ", "
        + "from=" + from + ", "
        + "duration=" + duration + ", "
        + "double_game_count=" + double_game_count + ", "
        + "single_game_count=" + single_game_count + ", "
        + "send_txt_count=" + send_txt_count + ", "
        + "send_image_count=" + send_image_count + ", "
        + "send_voice_count=" + send_voice_count + ", "
        + "receive_txt_count=" + receive_txt_count + ", "
        + "receive_image_count=" + receive_image_count + ", "
        + "receive_voice_count=" + receive_voice_count
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // The identity shortcut skips the twelve field comparisons when a record is compared with
    // itself.
    if (o == this) {
      return true;
    }
    // An object of any other type, or null, fails the instanceof test and yields false.
    if (o instanceof IMRecords) {
      IMRecords that = (IMRecords) o;
      // Nullable fields match when both are null or equals() holds, and counters compare with ==.
      // The other side is read through accessors, so any IMRecords implementation holding equal
      // values compares equal.
      return ((this.with_uid == null) ? (that.with_uid() == null) : this.with_uid.equals(that.with_uid()))
           && ((this.group_id == null) ? (that.group_id() == null) : this.group_id.equals(that.group_id()))
           && ((this.from == null) ? (that.from() == null) : this.from.equals(that.from()))
           && (this.duration == that.duration())
           && (this.double_game_count == that.double_game_count())
           && (this.single_game_count == that.single_game_count())
           && (this.send_txt_count == that.send_txt_count())
           && (this.send_image_count == that.send_image_count())
           && (this.send_voice_count == that.send_voice_count())
           && (this.receive_txt_count == that.receive_txt_count())
           && (this.receive_image_count == that.receive_image_count())
           && (this.receive_voice_count == that.receive_voice_count());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
    // that field's hash, with null counting as 0.
    int h = 1;
    h *= 1000003;
    // Long.hashCode also folds the high and low 32 bits, so a null with_uid and a with_uid of 0
    // both add 0 here.
    h ^= (with_uid == null) ? 0 : this.with_uid.hashCode();
    h *= 1000003;
    h ^= (group_id == null) ? 0 : this.group_id.hashCode();
    h *= 1000003;
    h ^= (from == null) ? 0 : this.from.hashCode();
    h *= 1000003;
    // Counters are XORed in directly; swapping the values of two counters normally changes the
    // hash, because each is mixed at a different multiply step.
    h ^= this.duration;
    h *= 1000003;
    h ^= this.double_game_count;
    h *= 1000003;
    h ^= this.single_game_count;
    h *= 1000003;
    h ^= this.send_txt_count;
    h *= 1000003;
    h ^= this.send_image_count;
    h *= 1000003;
    h ^= this.send_voice_count;
    h *= 1000003;
    h ^= this.receive_txt_count;
    h *= 1000003;
    h ^= this.receive_image_count;
    h *= 1000003;
    h ^= this.receive_voice_count;
    return h;
  }

  /**
   * Counters are held as Integer, so null marks a setter that was never called, while a 0 set
   * explicitly counts as present.
   */
  static final class Builder extends IMRecords.Builder {
    private Long with_uid;
    private Long group_id;
    private String from;
    private Integer duration;
    private Integer double_game_count;
    private Integer single_game_count;
    private Integer send_txt_count;
    private Integer send_image_count;
    private Integer send_voice_count;
    private Integer receive_txt_count;
    private Integer receive_image_count;
    private Integer receive_voice_count;
    /**
     * An empty builder starts with every field null, so build() fails until all nine counters are
     * set.
     */
    Builder() {
    }
    /**
     * Copies every field from source, boxing the counters, so a seeded builder passes build()
     * without further calls.
     */
    Builder(IMRecords source) {
      this.with_uid = source.with_uid();
      this.group_id = source.group_id();
      this.from = source.from();
      this.duration = source.duration();
      this.double_game_count = source.double_game_count();
      this.single_game_count = source.single_game_count();
      this.send_txt_count = source.send_txt_count();
      this.send_image_count = source.send_image_count();
      this.send_voice_count = source.send_voice_count();
      this.receive_txt_count = source.receive_txt_count();
      this.receive_image_count = source.receive_image_count();
      this.receive_voice_count = source.receive_voice_count();
    }
    /**
     * The nullable setters accept null, which leaves the field as if it were never set; build()
     * does not require these three.
     */
    @Override
    public IMRecords.Builder with_uid(@Nullable Long with_uid) {
      this.with_uid = with_uid;
      return this;
    }
    @Override
    public IMRecords.Builder group_id(@Nullable Long group_id) {
      this.group_id = group_id;
      return this;
    }
    @Override
    public IMRecords.Builder from(@Nullable String from) {
      this.from = from;
      return this;
    }
    /**
     * Boxes the value into the wrapper field; from this point build() treats duration as set.
     */
    @Override
    public IMRecords.Builder duration(int duration) {
      this.duration = duration;
      return this;
    }
    @Override
    public IMRecords.Builder double_game_count(int double_game_count) {
      this.double_game_count = double_game_count;
      return this;
    }
    @Override
    public IMRecords.Builder single_game_count(int single_game_count) {
      this.single_game_count = single_game_count;
      return this;
    }
    @Override
    public IMRecords.Builder send_txt_count(int send_txt_count) {
      this.send_txt_count = send_txt_count;
      return this;
    }
    @Override
    public IMRecords.Builder send_image_count(int send_image_count) {
      this.send_image_count = send_image_count;
      return this;
    }
    @Override
    public IMRecords.Builder send_voice_count(int send_voice_count) {
      this.send_voice_count = send_voice_count;
      return this;
    }
    @Override
    public IMRecords.Builder receive_txt_count(int receive_txt_count) {
      this.receive_txt_count = receive_txt_count;
      return this;
    }
    @Override
    public IMRecords.Builder receive_image_count(int receive_image_count) {
      this.receive_image_count = receive_image_count;
      return this;
    }
    @Override
    public IMRecords.Builder receive_voice_count(int receive_voice_count) {
      this.receive_voice_count = receive_voice_count;
      return this;
    }
    @Override
    public IMRecords build() {
      // Appends a space and the name of each unset counter in declaration order; e.g. a builder
      // where only duration and send_txt_count were set fails with "Missing required properties:
      // double_game_count single_game_count send_image_count send_voice_count receive_txt_count
      // receive_image_count receive_voice_count".
      String missing = "";
      if (this.duration == null) {
        missing += " duration";
      }
      if (this.double_game_count == null) {
        missing += " double_game_count";
      }
      if (this.single_game_count == null) {
        missing += " single_game_count";
      }
      if (this.send_txt_count == null) {
        missing += " send_txt_count";
      }
      if (this.send_image_count == null) {
        missing += " send_image_count";
      }
      if (this.send_voice_count == null) {
        missing += " send_voice_count";
      }
      if (this.receive_txt_count == null) {
        missing += " receive_txt_count";
      }
      if (this.receive_image_count == null) {
        missing += " receive_image_count";
      }
      if (this.receive_voice_count == null) {
        missing += " receive_voice_count";
      }
      // Throws before constructing, so this builder never produces an IMRecords with an unset
      // counter.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // with_uid, group_id and from pass through even when null; only the counters were checked.
      return new AutoValue_IMRecords(
          this.with_uid,
          this.group_id,
          this.from,
          this.duration,
          this.double_game_count,
          this.single_game_count,
          this.send_txt_count,
          this.send_image_count,
          this.send_voice_count,
          this.receive_txt_count,
          this.receive_image_count,
          this.receive_voice_count);
    }
  }

}
