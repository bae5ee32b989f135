package com.ixnefen.pi_iroom.data;

import javax.annotation.Nullable;

abstract class $AutoValue_IAEvent extends IAEvent {

  private final int eventtype;
  private final String msg;
  private final String iroom_data;
  private final Integer msg_id;
  private final Integer num;
  private final Integer index;

  $AutoValue_IAEvent(
      int eventtype,
      @Nullable String msg,
      @Nullable String iroom_data,
      @Nullable Integer msg_id,
      @Nullable Integer num,
      @Nullable Integer index) {
    this.eventtype = eventtype;
    this.msg = msg;
    this.iroom_data = iroom_data;
    this.msg_id = msg_id;
    this.num = num;
    this.index = index;
  }

  @Override
  public int eventtype() {
    return eventtype;
  }

  @Nullable
  @Override
  public String msg() {
    return msg;
  }

  @Nullable
  @Override
  public String iroom_data() {
    return iroom_data;
  }

  @com.google.gson.annotations.SerializedName("a")
  @Nullable
  @Override
  public Integer msg_id() {
    return msg_id;
  }

  @com.google.gson.annotations.SerializedName("b")
  @Nullable
  @Override
  public Integer num() {
    return num;
  }

  @com.google.gson.annotations.SerializedName("c")
  @Nullable
  @Override
  public Integer index() {
    return index;
  }

  @Override
  public String toString() {
    return "IAEvent{"
        + "eventtype=" + eventtype + ", "
        + "msg=" + msg + ", "
        + "iroom_data=" + iroom_data + ", "
        + "msg_id=" + msg_id + ", "
        + "num=" + num + ", "
        + "index=" + index
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IAEvent) {
      IAEvent that = (IAEvent) o;
      return this.eventtype == that.eventtype()
          && (this.msg == null ? that.msg() == null : this.msg.equals(that.msg()))
          && (this.iroom_data == null ? that.iroom_data() == null : this.iroom_data.equals(that.iroom_data()))
          && (this.msg_id == null ? that.msg_id() == null : this.msg_id.equals(that.msg_id()))
          && (this.num == null ? that.num() == null : this.num.equals(that.num()))
          && (this.index == null ? that.index() == null : this.index.equals(that.index()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= eventtype;
    h$ *= 1000003;
    h$ ^= (msg == null) ? 0 : msg.hashCode();
    h$ *= 1000003;
    h$ ^= (iroom_data == null) ? 0 : iroom_data.hashCode();
    h$ *= 1000003;
    h$ ^= (msg_id == null) ? 0 : msg_id.hashCode();
    h$ *= 1000003;
    h$ ^= (num == null) ? 0 : num.hashCode();
    h$ *= 1000003;
    h$ ^= (index == null) ? 0 : index.hashCode();
    return h$;
  }
}
