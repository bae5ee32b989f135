package com.ixnefen.pi_iroom.data;

import javax.annotation.Nullable;

abstract class $AutoValue_ConfigResult extends ConfigResult {

  private final CaptureParam capture_param;
  private final RxConfigSpec rx_config;

  $AutoValue_ConfigResult(
      @Nullable CaptureParam capture_param,
      @Nullable RxConfigSpec rx_config) {
    this.capture_param = capture_param;
    this.rx_config = rx_config;
  }

  @Nullable
  @Override
  public CaptureParam capture_param() {
    return capture_param;
  }

  @Nullable
  @Override
  public RxConfigSpec rx_config() {
    return rx_config;
  }

  @Override
  public String toString() {
    return "ConfigResult{"
        + "capture_param=" + capture_param + ", "
        + "rx_config=" + rx_config
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConfigResult) {
      ConfigResult that = (ConfigResult) o;
      return (this.capture_param == null ? that.capture_param() == null : this.capture_param.equals(that.capture_param()))
          && (this.rx_config == null ? that.rx_config() == null : this.rx_config.equals(that.rx_config()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (capture_param == null) ? 0 : capture_param.hashCode();
    h$ *= 1000003;
    h$ ^= (rx_config == null) ? 0 : rx_config.hashCode();
    return h$;
  }
}
