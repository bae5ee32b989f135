package com.ixnefen.pi_iroom.data;

import java.util.List;
import javax.annotation.Nullable;

abstract class $AutoValue_MscControlMessage extends MscControlMessage {

  private final String bg;
  private final List<MscPeer> p;

  $AutoValue_MscControlMessage(
      @Nullable String bg,
      List<MscPeer> p) {
    this.bg = bg;
    if (p == null) {
      throw new NullPointerException("Null p");
    }
    this.p = p;
  }

  @Nullable
  @Override
  public String bg() {
    return bg;
  }

  @Override
  public List<MscPeer> p() {
    return p;
  }

  @Override
  public String toString() {
    return "MscControlMessage{"
        + "bg=" + bg + ", "
        + "p=" + p
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MscControlMessage) {
      MscControlMessage that = (MscControlMessage) o;
      return (this.bg == null ? that.bg() == null : this.bg.equals(that.bg()))
          && this.p.equals(that.p());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (bg == null) ? 0 : bg.hashCode();
    h$ *= 1000003;
    h$ ^= p.hashCode();
    return h$;
  }

  static class Builder extends MscControlMessage.Builder {
    private String bg;
    private List<MscPeer> p;
    Builder() {
    }
    @Override
    public MscControlMessage.Builder p(List<MscPeer> p) {
      if (p == null) {
        throw new NullPointerException("Null p");
      }
      this.p = p;
      return this;
    }
    @Override
    public MscControlMessage.Builder bg(@Nullable String bg) {
      this.bg = bg;
      return this;
    }
    @Override
    public MscControlMessage build() {
      String missing = "";
      if (this.p == null) {
        missing += " p";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_MscControlMessage(
          this.bg,
          this.p);
    }
  }
}
