package com.ixnefen.pi_iroom.data;

import java.util.List;
import javax.annotation.Nullable;

abstract class $AutoValue_ReportAliveRequest extends ReportAliveRequest {

  private final String uid;
  private final String client_sdk_version;
  private final String device;
  private final String group_id;
  private final List<String> srids;
  private final int os;

  $AutoValue_ReportAliveRequest(
      @Nullable String uid,
      String client_sdk_version,
      String device,
      String group_id,
      @Nullable List<String> srids,
      int os) {
    this.uid = uid;
    if (client_sdk_version == null) {
      throw new NullPointerException("Null client_sdk_version");
    }
    this.client_sdk_version = client_sdk_version;
    if (device == null) {
      throw new NullPointerException("Null device");
    }
    this.device = device;
    if (group_id == null) {
      throw new NullPointerException("Null group_id");
    }
    this.group_id = group_id;
    this.srids = srids;
    this.os = os;
  }

  @Nullable
  @Override
  public String uid() {
    return uid;
  }

  @Override
  public String client_sdk_version() {
    return client_sdk_version;
  }

  @Override
  public String device() {
    return device;
  }

  @Override
  public String group_id() {
    return group_id;
  }

  @Nullable
  @Override
  public List<String> srids() {
    return srids;
  }

  @Override
  public int os() {
    return os;
  }

  @Override
  public String toString() {
    return "ReportAliveRequest{"
        + "uid=" + uid + ", "
        + "client_sdk_version=" + client_sdk_version + ", "
        + "device=" + device + ", "
        + "group_id=" + group_id + ", "
        + "srids=" + srids + ", "
        + "os=" + os
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReportAliveRequest) {
      ReportAliveRequest that = (ReportAliveRequest) o;
      return (this.uid == null ? that.uid() == null : this.uid.equals(that.uid()))
          && this.client_sdk_version.equals(that.client_sdk_version())
          && this.device.equals(that.device())
          && this.group_id.equals(that.group_id())
          && (this.srids == null ? that.srids() == null : this.srids.equals(that.srids()))
          && this.os == that.os();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (uid == null) ? 0 : uid.hashCode();
    h$ *= 1000003;
    h$ ^= client_sdk_version.hashCode();
    h$ *= 1000003;
    h$ ^= device.hashCode();
    h$ *= 1000003;
    h$ ^= group_id.hashCode();
    h$ *= 1000003;
    h$ ^= (srids == null) ? 0 : srids.hashCode();
    h$ *= 1000003;
    h$ ^= os;
    return h$;
  }
}
