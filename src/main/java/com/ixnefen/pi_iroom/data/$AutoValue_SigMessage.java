package com.ixnefen.pi_iroom.data;

import java.util.List;
import javax.annotation.Nullable;

abstract class $AutoValue_SigMessage extends SigMessage {

  private final String type;
  private final String data;
  private final User from;
  private final User to;
  private final String register_uniq_id;
  private final List<String> rids;
  private final List<String> old_rids;

  $AutoValue_SigMessage(
      @Nullable String type,
      @Nullable String data,
      @Nullable User from,
      @Nullable User to,
      @Nullable String register_uniq_id,
      @Nullable List<String> rids,
      @Nullable List<String> old_rids) {
    this.type = type;
    this.data = data;
    this.from = from;
    this.to = to;
    this.register_uniq_id = register_uniq_id;
    this.rids = rids;
    this.old_rids = old_rids;
  }

  @Nullable
  @Override
  public String type() {
    return type;
  }

  @Nullable
  @Override
  public String data() {
    return data;
  }

  @Nullable
  @Override
  public User from() {
    return from;
  }

  @Nullable
  @Override
  public User to() {
    return to;
  }

  @Nullable
  @Override
  public String register_uniq_id() {
    return register_uniq_id;
  }

  @Nullable
  @Override
  public List<String> rids() {
    return rids;
  }

  @Nullable
  @Override
  public List<String> old_rids() {
    return old_rids;
  }

  @Override
  public String toString() {
    return "SigMessage{"
        + "type=" + type + ", "
        + "data=" + data + ", "
        + "from=" + from + ", "
        + "to=" + to + ", "
        + "register_uniq_id=" + register_uniq_id + ", "
        + "rids=" + rids + ", "
        + "old_rids=" + old_rids
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SigMessage) {
      SigMessage that = (SigMessage) o;
      return (this.type == null ? that.type() == null : this.type.equals(that.type()))
          && (this.data == null ? that.data() == null : this.data.equals(that.data()))
          && (this.from == null ? that.from() == null : this.from.equals(that.from()))
          && (this.to == null ? that.to() == null : this.to.equals(that.to()))
          && (this.register_uniq_id == null ? that.register_uniq_id() == null : this.register_uniq_id.equals(that.register_uniq_id()))
          && (this.rids == null ? that.rids() == null : this.rids.equals(that.rids()))
          && (this.old_rids == null ? that.old_rids() == null : this.old_rids.equals(that.old_rids()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (type == null) ? 0 : type.hashCode();
    h$ *= 1000003;
    h$ ^= (data == null) ? 0 : data.hashCode();
    h$ *= 1000003;
    h$ ^= (from == null) ? 0 : from.hashCode();
    h$ *= 1000003;
    h$ ^= (to == null) ? 0 : to.hashCode();
    h$ *= 1000003;
    h$ ^= (register_uniq_id == null) ? 0 : register_uniq_id.hashCode();
    h$ *= 1000003;
    h$ ^= (rids == null) ? 0 : rids.hashCode();
    h$ *= 1000003;
    h$ ^= (old_rids == null) ? 0 : old_rids.hashCode();
    return h$;
  }

  @Override
  public Builder toBuilder() {
    return new Builder(this);
  }

  static class Builder extends SigMessage.Builder {
    private String type;
    private String data;
    private User from;
    private User to;
    private String register_uniq_id;
    private List<String> rids;
    private List<String> old_rids;
    Builder() {
    }
    private Builder(SigMessage source) {
      this.type = source.type();
      this.data = source.data();
      this.from = source.from();
      this.to = source.to();
      this.register_uniq_id = source.register_uniq_id();
      this.rids = source.rids();
      this.old_rids = source.old_rids();
    }
    @Override
    public SigMessage.Builder type(@Nullable String type) {
      this.type = type;
      return this;
    }
    @Override
    public SigMessage.Builder data(@Nullable String data) {
      this.data = data;
      return this;
    }
    @Override
    public SigMessage.Builder from(@Nullable User from) {
      this.from = from;
      return this;
    }
    @Override
    public SigMessage.Builder to(@Nullable User to) {
      this.to = to;
      return this;
    }
    @Override
    public SigMessage.Builder register_uniq_id(@Nullable String register_uniq_id) {
      this.register_uniq_id = register_uniq_id;
      return this;
    }
    @Override
    public SigMessage.Builder rids(@Nullable List<String> rids) {
      this.rids = rids;
      return this;
    }
    @Override
    public SigMessage.Builder old_rids(@Nullable List<String> old_rids) {
      this.old_rids = old_rids;
      return this;
    }
    @Override
    public SigMessage build() {
      return new AutoValue_SigMessage(
          this.type,
          this.data,
          this.from,
          this.to,
          this.register_uniq_id,
          this.rids,
          this.old_rids);
    }
  }
}
