package com.ixnefen.pi_iroom.data;

import javax.annotation.Nullable;

abstract class $AutoValue_ChangeRefreshResultSpec_Sig extends ChangeRefreshResultSpec.Sig {

  private final String url;
  private final int timeout;
  private final int reconnection_attempts;
  private final int reconnection_delay;
  private final int transport;

  $AutoValue_ChangeRefreshResultSpec_Sig(
      @Nullable String url,
      int timeout,
      int reconnection_attempts,
      int reconnection_delay,
      int transport) {
    this.url = url;
    this.timeout = timeout;
    this.reconnection_attempts = reconnection_attempts;
    this.reconnection_delay = reconnection_delay;
    this.transport = transport;
  }

  @Nullable
  @Override
  public String url() {
    return url;
  }

  @Override
  public int timeout() {
    return timeout;
  }

  @Override
  public int reconnection_attempts() {
    return reconnection_attempts;
  }

  @Override
  public int reconnection_delay() {
    return reconnection_delay;
  }

  @Override
  public int transport() {
    return transport;
  }

  @Override
  public String toString() {
    return "Sig{"
        + "url=" + url + ", "
        + "timeout=" + timeout + ", "
        + "reconnection_attempts=" + reconnection_attempts + ", "
        + "reconnection_delay=" + reconnection_delay + ", "
        + "transport=" + transport
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChangeRefreshResultSpec.Sig) {
      ChangeRefreshResultSpec.Sig that = (ChangeRefreshResultSpec.Sig) o;
      return (this.url == null ? that.url() == null : this.url.equals(that.url()))
          && this.timeout == that.timeout()
          && this.reconnection_attempts == that.reconnection_attempts()
          && this.reconnection_delay == that.reconnection_delay()
          && this.transport == that.transport();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (url == null) ? 0 : url.hashCode();
    h$ *= 1000003;
    h$ ^= timeout;
    h$ *= 1000003;
    h$ ^= reconnection_attempts;
    h$ *= 1000003;
    h$ ^= reconnection_delay;
    h$ *= 1000003;
    h$ ^= transport;
    return h$;
  }

  static class Builder extends ChangeRefreshResultSpec.Sig.Builder {
    private String url;
    private Integer timeout;
    private Integer reconnection_attempts;
    private Integer reconnection_delay;
    private Integer transport;
    Builder() {
    }
    @Override
    public ChangeRefreshResultSpec.Sig.Builder url(@Nullable String url) {
      this.url = url;
      return this;
    }
    @Override
    public ChangeRefreshResultSpec.Sig.Builder timeout(int timeout) {
      this.timeout = timeout;
      return this;
    }
    @Override
    public ChangeRefreshResultSpec.Sig.Builder reconnection_attempts(int reconnection_attempts) {
      this.reconnection_attempts = reconnection_attempts;
      return this;
    }
    @Override
    public ChangeRefreshResultSpec.Sig.Builder reconnection_delay(int reconnection_delay) {
      this.reconnection_delay = reconnection_delay;
      return this;
    }
    @Override
    public ChangeRefreshResultSpec.Sig.Builder transport(int transport) {
      this.transport = transport;
      return this;
    }
    @Override
    public ChangeRefreshResultSpec.Sig build() {
      String missing = "";
      if (this.timeout == null) {
        missing += " timeout";
      }
      if (this.reconnection_attempts == null) {
        missing += " reconnection_attempts";
      }
      if (this.reconnection_delay == null) {
        missing += " reconnection_delay";
      }
      if (this.transport == null) {
        missing += " transport";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ChangeRefreshResultSpec_Sig(
          this.url,
          this.timeout,
          this.reconnection_attempts,
          this.reconnection_delay,
          this.transport);
    }
  }
}
