/*
 * Holds one record of fourteen fields as an immutable value: content_type, other_uid and refer are
 * primitives, and the rest are nullable wrappers, strings and lists of ids. Equality compares
 * every field, primitives with == and the rest null-safely, and hashCode mixes the same fields in
 * the same order, so equal records hash alike. The nested Builder keeps every field as a nullable
 * wrapper so it can tell unset from zero. Its build() rejects a builder whose three primitive
 * fields were never set. A builder can also start from an existing IMRecord to produce an edited
 * copy.
 */
package com.dalvebex.model.statistic.types;

import android.support.annotation.Nullable;

import java.util.List;

 abstract class $AutoValue_IMRecord extends IMRecord {

  /**
   * Primitive fields are always present once built, since the builder refuses to build without
   * them.
   */
  private final int content_type;
  private final long other_uid;
  private final Integer message_type;
  private final Integer is_forbiden;
  private final int refer;
  private final String message_id;
  private final Integer duration;
  private final Long to_uid;
  private final String gift_id;
  private final String game_id;
  /**
   * The lists are kept as the references passed in, so changing such a list after construction
   * changes what equals, hashCode and toString see for this record.
   */
  private final List<Long> play_uids;
  private final List<Long> win_uids;
  private final Integer end_type;
  private final Long group_id;

   /**
    * Stores the arguments as given, with no null or range checks; the three primitive parameters
    * are the ones build() requires.
    */
   $AutoValue_IMRecord(
      int content_type,
      long other_uid,
      @Nullable Integer message_type,
      @Nullable Integer is_forbiden,
      int refer,
      @Nullable String message_id,
      @Nullable Integer duration,
      @Nullable Long to_uid,
      @Nullable String gift_id,
      @Nullable String game_id,
      @Nullable List<Long> play_uids,
      @Nullable List<Long> win_uids,
      @Nullable Integer end_type,
      @Nullable Long group_id) {
    this.content_type = content_type;
    this.other_uid = other_uid;
    this.message_type = message_type;
    this.is_forbiden = is_forbiden;
    this.refer = refer;
    this.message_id = message_id;
    this.duration = duration;
    this.to_uid = to_uid;
    this.gift_id = gift_id;
    this.game_id = game_id;
    this.play_uids = play_uids;
    this.win_uids = win_uids;
    this.end_type = end_type;
    this.group_id = group_id;
  }

  @Override
  public int content_type() {
    return content_type;
  }

  @Override
  public long other_uid() {
    return other_uid;
  }

  @Nullable
  @Override
  public Integer message_type() {
    return message_type;
  }

  @Nullable
  @Override
  public Integer is_forbiden() {
    return is_forbiden;
  }

  @Override
  public int refer() {
    return refer;
  }

  @Nullable
  @Override
  public String message_id() {
    return message_id;
  }

  @Nullable
  @Override
  public Integer duration() {
    return duration;
  }

  @Nullable
  @Override
  public Long to_uid() {
    return to_uid;
  }

  @Nullable
  @Override
  public String gift_id() {
    return gift_id;
  }

  @Nullable
  @Override
  public String game_id() {
    return game_id;
  }

  @Nullable
  @Override
  public List<Long> play_uids() {
    return play_uids;
  }

  @Nullable
  @Override
  public List<Long> win_uids() {
    return win_uids;
  }

  @Nullable
  @Override
  public Integer end_type() {
    return end_type;
  }

  @Nullable
  @Override
  public Long group_id() {
    return group_id;
  }

  @Override
  public String toString() {
    // Prints every field in declaration order; nullable fields print as null and lists use their
    // own toString.
    return "IMRecord{"
        + "content_type=" + content_type + ", "
        + "other_uid=" + other_uid + ", "
        + "message_type=" + message_type + ", "
        + "is_forbiden=" + is_forbiden + ", "
        + "refer=" + refer + ", "
        + "message_id=" + message_id + ", "
        + "duration=" + duration + ", "
        + "to_uid=" + to_uid + ", "
        + "gift_id=" + gift_id + ", "
        + "game_id=" + game_id + ", "
        + "play_uids=" + play_uids + ", "
        + "win_uids=" + win_uids + ", "
        + "end_type=" + end_type + ", "
        + "group_id=" + group_id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // The identity shortcut skips all fourteen field comparisons when a record is compared with
    // itself.
    if (o == this) {
      return true;
    }
    if (o instanceof IMRecord) {
      IMRecord that = (IMRecord) o;
      // Primitives compare with ==, and nullable fields match when both are null or equals()
      // holds; the other side is read through accessors, so any IMRecord implementation can be
      // equal.
      return (this.content_type == that.content_type())
           && (this.other_uid == that.other_uid())
           && ((this.message_type == null) ? (that.message_type() == null) : this.message_type.equals(that.message_type()))
           && ((this.is_forbiden == null) ? (that.is_forbiden() == null) : this.is_forbiden.equals(that.is_forbiden()))
           && (this.refer == that.refer())
           && ((this.message_id == null) ? (that.message_id() == null) : this.message_id.equals(that.message_id()))
           && ((this.duration == null) ? (that.duration() == null) : this.duration.equals(that.duration()))
           && ((this.to_uid == null) ? (that.to_uid() == null) : this.to_uid.equals(that.to_uid()))
           && ((this.gift_id == null) ? (that.gift_id() == null) : this.gift_id.equals(that.gift_id()))
           && ((this.game_id == null) ? (that.game_id() == null) : this.game_id.equals(that.game_id()))
           && ((this.play_uids == null) ? (that.play_uids() == null) : this.play_uids.equals(that.play_uids()))
           && ((this.win_uids == null) ? (that.win_uids() == null) : this.win_uids.equals(that.win_uids()))
           && ((this.end_type == null) ? (that.end_type() == null) : this.end_type.equals(that.end_type()))
           && ((this.group_id == null) ? (that.group_id() == null) : this.group_id.equals(that.group_id()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts from 1 and, for each field, multiplies by 1000003 and then XORs in the field's hash,
    // so the result depends on field order.
    int h = 1;
    h *= 1000003;
    // Int fields are XORed in directly, so a content_type of 0 leaves h unchanged at this step,
    // though later multiplies still mix it.
    h ^= this.content_type;
    h *= 1000003;
    // Folds the 64-bit other_uid into an int by XORing its high and low halves; e.g. other_uid 5
    // contributes 5.
    h ^= (int) ((this.other_uid >>> 32) ^ this.other_uid);
    h *= 1000003;
    h ^= (message_type == null) ? 0 : this.message_type.hashCode();
    h *= 1000003;
    h ^= (is_forbiden == null) ? 0 : this.is_forbiden.hashCode();
    h *= 1000003;
    h ^= this.refer;
    h *= 1000003;
    h ^= (message_id == null) ? 0 : this.message_id.hashCode();
    h *= 1000003;
    h ^= (duration == null) ? 0 : this.duration.hashCode();
    h *= 1000003;
    h ^= (to_uid == null) ? 0 : this.to_uid.hashCode();
    h *= 1000003;
    h ^= (gift_id == null) ? 0 : this.gift_id.hashCode();
    h *= 1000003;
    h ^= (game_id == null) ? 0 : this.game_id.hashCode();
    h *= 1000003;
    // List hashes come from List.hashCode, which depends on element order, so [1, 2] and [2, 1]
    // contribute different values.
    h ^= (play_uids == null) ? 0 : this.play_uids.hashCode();
    h *= 1000003;
    h ^= (win_uids == null) ? 0 : this.win_uids.hashCode();
    h *= 1000003;
    h ^= (end_type == null) ? 0 : this.end_type.hashCode();
    h *= 1000003;
    h ^= (group_id == null) ? 0 : this.group_id.hashCode();
    return h;
  }

  /**
   * Every field, even a primitive one, is a nullable wrapper here, so null means its setter was
   * never called.
   */
  static final class Builder extends IMRecord.Builder {
    private Integer content_type;
    private Long other_uid;
    private Integer message_type;
    private Integer is_forbiden;
    private Integer refer;
    private String message_id;
    private Integer duration;
    private Long to_uid;
    private String gift_id;
    private String game_id;
    private List<Long> play_uids;
    private List<Long> win_uids;
    private Integer end_type;
    private Long group_id;
    Builder() {
    }
    /**
     * Copies each field from source, boxing the primitives, so all three required fields are set
     * and build() succeeds without further calls.
     */
    Builder(IMRecord source) {
      this.content_type = source.content_type();
      this.other_uid = source.other_uid();
      this.message_type = source.message_type();
      this.is_forbiden = source.is_forbiden();
      this.refer = source.refer();
      this.message_id = source.message_id();
      this.duration = source.duration();
      this.to_uid = source.to_uid();
      this.gift_id = source.gift_id();
      this.game_id = source.game_id();
      this.play_uids = source.play_uids();
      this.win_uids = source.win_uids();
      this.end_type = source.end_type();
      this.group_id = source.group_id();
    }
    /**
     * Primitive setters box into the wrapper field; calling one with 0 still counts as set for
     * build().
     */
    @Override
    public IMRecord.Builder content_type(int content_type) {
      this.content_type = content_type;
      return this;
    }
    @Override
    public IMRecord.Builder other_uid(long other_uid) {
      this.other_uid = other_uid;
      return this;
    }
    @Override
    public IMRecord.Builder message_type(@Nullable Integer message_type) {
      this.message_type = message_type;
      return this;
    }
    @Override
    public IMRecord.Builder is_forbiden(@Nullable Integer is_forbiden) {
      this.is_forbiden = is_forbiden;
      return this;
    }
    @Override
    public IMRecord.Builder refer(int refer) {
      this.refer = refer;
      return this;
    }
    @Override
    public IMRecord.Builder message_id(@Nullable String message_id) {
      this.message_id = message_id;
      return this;
    }
    @Override
    public IMRecord.Builder duration(@Nullable Integer duration) {
      this.duration = duration;
      return this;
    }
    @Override
    public IMRecord.Builder to_uid(@Nullable Long to_uid) {
      this.to_uid = to_uid;
      return this;
    }
    @Override
    public IMRecord.Builder gift_id(@Nullable String gift_id) {
      this.gift_id = gift_id;
      return this;
    }
    @Override
    public IMRecord.Builder game_id(@Nullable String game_id) {
      this.game_id = game_id;
      return this;
    }
    /**
     * Keeps the list reference itself; no copy is made here.
     */
    @Override
    public IMRecord.Builder play_uids(@Nullable List<Long> play_uids) {
      this.play_uids = play_uids;
      return this;
    }
    @Override
    public IMRecord.Builder win_uids(@Nullable List<Long> win_uids) {
      this.win_uids = win_uids;
      return this;
    }
    @Override
    public IMRecord.Builder end_type(@Nullable Integer end_type) {
      this.end_type = end_type;
      return this;
    }
    @Override
    public IMRecord.Builder group_id(@Nullable Long group_id) {
      this.group_id = group_id;
      return this;
    }
    @Override
    public IMRecord build() {
      // Collects the names of all unset required fields before failing, so one exception reports
      // them together; e.g. a builder with only content_type set throws "Missing required
      // properties: other_uid refer".
      String missing = "";
      if (this.content_type == null) {
        missing += " content_type";
      }
      if (this.other_uid == null) {
        missing += " other_uid";
      }
      if (this.refer == null) {
        missing += " refer";
      }
      // An empty string means nothing was appended, so all three required fields were set.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Passes the nullable fields through unchanged; only the three fields checked above are
      // known to be non-null here.
      return new AutoValue_IMRecord(
          this.content_type,
          this.other_uid,
          this.message_type,
          this.is_forbiden,
          this.refer,
          this.message_id,
          this.duration,
          this.to_uid,
          this.gift_id,
          this.game_id,
          this.play_uids,
          this.win_uids,
          this.end_type,
          this.group_id);
    }
  }

}
