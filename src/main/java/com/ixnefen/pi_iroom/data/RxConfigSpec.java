/*
 * Immutable, Gson-serializable set of runtime tuning values: refresh and heartbeat intervals,
 * broadcast intervals, timeouts and a retry count, transport thresholds and two boolean switches.
 * Every property is a primitive and builder() presets each of the twenty-two, so builder().build()
 * always succeeds and yields the defaults. The generated adapter from typeAdapter() is the other
 * way instances are produced. There is no toBuilder(), so changing one value means building a new
 * instance from scratch.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.j2objc.annotations.ObjectiveCName;

@AutoValue
public abstract class RxConfigSpec {

  public abstract int refresh();
  public abstract int hb();
  public abstract int fs_bc_interval();
  public abstract int fs_bc_self_interval();
  public abstract int a50_refresh_interval();
  public abstract int a50_state_check_interval();
  public abstract int ve_sync_play_interval();
  public abstract int hb_timeout();
  public abstract int rx_timeout();
  public abstract int rx_retry();
  public abstract boolean play_one_auto_ve_change();
  /**
   * The only long property; its builder setter also takes a long, so values beyond the int range
   * pass through unchanged.
   */
  public abstract long a50_inactive_threshold();
  public abstract int http_over_ptcp_th();
  public abstract int ws_over_ptcp_th();
  public abstract int ws_over_ptcp_hb();
  public abstract int vrecv_bufev_th();
  public abstract int rs_transport();
  public abstract int bg_no_play_leave_th();
  public abstract boolean bg_no_play_leave_ignore_self_ve();
  /**
   * The only float property, defaulting to 0.5f in builder().
   */
  public abstract float nt_mdr();
  public abstract int nt_mar();
  public abstract int fs_bc_self_controlled_timeout();

  /**
   * Defaults fall into groups: refresh, hb, the five *_interval values, hb_timeout,
   * a50_inactive_threshold, bg_no_play_leave_th and fs_bc_self_controlled_timeout start at -1;
   * both ptcp thresholds, ws_over_ptcp_hb and rs_transport at 0; rx_timeout gets 5000, rx_retry 3,
   * vrecv_bufev_th 2000 and nt_mar 500. Both booleans default to false.
   */
  public static Builder builder() {
    return new AutoValue_RxConfigSpec.Builder()
        .refresh(-1)
        .hb(-1)
        .fs_bc_interval(-1)
        .fs_bc_self_interval(-1)
        .a50_refresh_interval(-1)
        .a50_state_check_interval(-1)
        .ve_sync_play_interval(-1)
        .hb_timeout(-1)
        .rx_timeout(5000)
        .rx_retry(3)
        .play_one_auto_ve_change(false)
        .a50_inactive_threshold(-1)
        .http_over_ptcp_th(0)
        .ws_over_ptcp_th(0)
        .ws_over_ptcp_hb(0)
        .vrecv_bufev_th(2000)
        .rs_transport(0)
        .bg_no_play_leave_th(-1)
        .bg_no_play_leave_ignore_self_ve(false)
        .nt_mdr(0.5f)
        .nt_mar(500)
        .fs_bc_self_controlled_timeout(-1);
  }

  /**
   * Every setter takes the raw value with no range check, and calling one after builder() replaces
   * that preset.
   */
  @AutoValue.Builder
  public abstract static class Builder {
    @ObjectiveCName("refresh:")
    public abstract Builder refresh(int t);
    @ObjectiveCName("hb:")
    public abstract Builder hb(int t);
    @ObjectiveCName("fs_bc_interval:")
    public abstract Builder fs_bc_interval(int t);
    @ObjectiveCName("fs_bc_self_interval:")
    public abstract Builder fs_bc_self_interval(int t);
    @ObjectiveCName("a50_refresh_interval:")
    public abstract Builder a50_refresh_interval(int t);
    @ObjectiveCName("a50_state_check_interval:")
    public abstract Builder a50_state_check_interval(int t);
    @ObjectiveCName("ve_sync_play_interval:")
    public abstract Builder ve_sync_play_interval(int t);
    @ObjectiveCName("hb_timeout:")
    public abstract Builder hb_timeout(int t);
    @ObjectiveCName("rx_timeout:")
    public abstract Builder rx_timeout(int t);
    @ObjectiveCName("rx_retry:")
    public abstract Builder rx_retry(int t);
    @ObjectiveCName("play_one_auto_ve_change:")
    public abstract Builder play_one_auto_ve_change(boolean v);
    @ObjectiveCName("a50_inactive_threshold:")
    public abstract Builder a50_inactive_threshold(long t);
    @ObjectiveCName("http_over_ptcp_th:")
    public abstract Builder http_over_ptcp_th(int t);
    @ObjectiveCName("ws_over_ptcp_th:")
    public abstract Builder ws_over_ptcp_th(int t);
    @ObjectiveCName("ws_over_ptcp_hb:")
    public abstract Builder ws_over_ptcp_hb(int t);
    @ObjectiveCName("vrecv_bufev_th:")
    public abstract Builder vrecv_bufev_th(int t);
    @ObjectiveCName("rs_transport:")
    public abstract Builder rs_transport(int t);
    @ObjectiveCName("bg_no_play_leave_th:")
    public abstract Builder bg_no_play_leave_th(int t);
    @ObjectiveCName("bg_no_play_leave_ignore_self_ve:")
    public abstract Builder bg_no_play_leave_ignore_self_ve(boolean v);
    @ObjectiveCName("nt_mdr:")
    public abstract Builder nt_mdr(float t);
    @ObjectiveCName("nt_mar:")
    public abstract Builder nt_mar(int t);
    @ObjectiveCName("fs_bc_self_controlled_timeout:")
    public abstract Builder fs_bc_self_controlled_timeout(int t);
    public abstract RxConfigSpec build();
  }

  public static TypeAdapter<RxConfigSpec> typeAdapter(Gson gson) {
    return new AutoValue_RxConfigSpec.GsonTypeAdapter(gson);
  }
}
