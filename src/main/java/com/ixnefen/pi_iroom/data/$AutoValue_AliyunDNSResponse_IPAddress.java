package com.ixnefen.pi_iroom.data;

import javax.annotation.Nullable;

abstract class $AutoValue_AliyunDNSResponse_IPAddress extends AliyunDNSResponse.IPAddress {

  private final String ip;
  private final int spdy;

  $AutoValue_AliyunDNSResponse_IPAddress(
      @Nullable String ip,
      int spdy) {
    this.ip = ip;
    this.spdy = spdy;
  }

  @Nullable
  @Override
  public String ip() {
    return ip;
  }

  @Override
  public int spdy() {
    return spdy;
  }

  @Override
  public String toString() {
    return "IPAddress{"
        + "ip=" + ip + ", "
        + "spdy=" + spdy
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AliyunDNSResponse.IPAddress) {
      AliyunDNSResponse.IPAddress that = (AliyunDNSResponse.IPAddress) o;
      return (this.ip == null ? that.ip() == null : this.ip.equals(that.ip()))
          && this.spdy == that.spdy();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (ip == null) ? 0 : ip.hashCode();
    h$ *= 1000003;
    h$ ^= spdy;
    return h$;
  }
}
