package com.ixnefen.pi_iroom.data;

import javax.annotation.Nullable;

abstract class $AutoValue_MscPeer extends MscPeer {

  private final User user;
  private final int s;
  private final int t;
  private final int l;
  private final int w;
  private final int h;
  private final int a;
  private final int v;

  $AutoValue_MscPeer(
      @Nullable User user,
      int s,
      int t,
      int l,
      int w,
      int h,
      int a,
      int v) {
    this.user = user;
    this.s = s;
    this.t = t;
    this.l = l;
    this.w = w;
    this.h = h;
    this.a = a;
    this.v = v;
  }

  @Nullable
  @Override
  public User user() {
    return user;
  }

  @Override
  public int s() {
    return s;
  }

  @Override
  public int t() {
    return t;
  }

  @Override
  public int l() {
    return l;
  }

  @Override
  public int w() {
    return w;
  }

  @Override
  public int h() {
    return h;
  }

  @Override
  public int a() {
    return a;
  }

  @Override
  public int v() {
    return v;
  }

  @Override
  public String toString() {
    return "MscPeer{"
        + "user=" + user + ", "
        + "s=" + s + ", "
        + "t=" + t + ", "
        + "l=" + l + ", "
        + "w=" + w + ", "
        + "h=" + h + ", "
        + "a=" + a + ", "
        + "v=" + v
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MscPeer) {
      MscPeer that = (MscPeer) o;
      return (this.user == null ? that.user() == null : this.user.equals(that.user()))
          && this.s == that.s()
          && this.t == that.t()
          && this.l == that.l()
          && this.w == that.w()
          && this.h == that.h()
          && this.a == that.a()
          && this.v == that.v();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (user == null) ? 0 : user.hashCode();
    h$ *= 1000003;
    h$ ^= s;
    h$ *= 1000003;
    h$ ^= t;
    h$ *= 1000003;
    h$ ^= l;
    h$ *= 1000003;
    h$ ^= w;
    h$ *= 1000003;
    h$ ^= h;
    h$ *= 1000003;
    h$ ^= a;
    h$ *= 1000003;
    h$ ^= v;
    return h$;
  }

  @Override
  public Builder toBuilder() {
    return new Builder(this);
  }

  static class Builder extends MscPeer.Builder {
    private User user;
    private Integer s;
    private Integer t;
    private Integer l;
    private Integer w;
    private Integer h;
    private Integer a;
    private Integer v;
    Builder() {
    }
    private Builder(MscPeer source) {
      this.user = source.user();
      this.s = source.s();
      this.t = source.t();
      this.l = source.l();
      this.w = source.w();
      this.h = source.h();
      this.a = source.a();
      this.v = source.v();
    }
    @Override
    public MscPeer.Builder s(int s) {
      this.s = s;
      return this;
    }
    @Override
    public MscPeer.Builder t(int t) {
      this.t = t;
      return this;
    }
    @Override
    public MscPeer.Builder l(int l) {
      this.l = l;
      return this;
    }
    @Override
    public MscPeer.Builder w(int w) {
      this.w = w;
      return this;
    }
    @Override
    public MscPeer.Builder h(int h) {
      this.h = h;
      return this;
    }
    @Override
    public MscPeer.Builder a(int a) {
      this.a = a;
      return this;
    }
    @Override
    public MscPeer.Builder v(int v) {
      this.v = v;
      return this;
    }
    @Override
    public MscPeer.Builder user(@Nullable User user) {
      this.user = user;
      return this;
    }
    @Override
    public MscPeer build() {
      String missing = "";
      if (this.s == null) {
        missing += " s";
      }
      if (this.t == null) {
        missing += " t";
      }
      if (this.l == null) {
        missing += " l";
      }
      if (this.w == null) {
        missing += " w";
      }
      if (this.h == null) {
        missing += " h";
      }
      if (this.a == null) {
        missing += " a";
      }
      if (this.v == null) {
        missing += " v";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_MscPeer(
          this.user,
          this.s,
          this.t,
          this.l,
          this.w,
          this.h,
          this.a,
          this.v);
    }
  }
}
