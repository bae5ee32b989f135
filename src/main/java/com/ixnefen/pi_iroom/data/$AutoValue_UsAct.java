package com.ixnefen.pi_iroom.data;

import javax.annotation.Nullable;

abstract class $AutoValue_UsAct extends UsAct {

  private final long us_act_seq;
  private final String key;
  private final int type;
  private final String probe;
  private final int state;
  private final int hint_state;
  private final int action;
  private final int ax_mode;
  private final String action_param;

  $AutoValue_UsAct(
      long us_act_seq,
      String key,
      int type,
      String probe,
      int state,
      int hint_state,
      int action,
      int ax_mode,
      @Nullable String action_param) {
    this.us_act_seq = us_act_seq;
    if (key == null) {
      throw new NullPointerException("Null key");
    }
    this.key = key;
    this.type = type;
    if (probe == null) {
      throw new NullPointerException("Null probe");
    }
    this.probe = probe;
    this.state = state;
    this.hint_state = hint_state;
    this.action = action;
    this.ax_mode = ax_mode;
    this.action_param = action_param;
  }

  @Override
  public long us_act_seq() {
    return us_act_seq;
  }

  @Override
  public String key() {
    return key;
  }

  @Override
  public int type() {
    return type;
  }

  @Override
  public String probe() {
    return probe;
  }

  @Override
  public int state() {
    return state;
  }

  @Override
  public int hint_state() {
    return hint_state;
  }

  @Override
  public int action() {
    return action;
  }

  @Override
  public int ax_mode() {
    return ax_mode;
  }

  @Nullable
  @Override
  public String action_param() {
    return action_param;
  }

  @Override
  public String toString() {
    return "UsAct{"
        + "us_act_seq=" + us_act_seq + ", "
        + "key=" + key + ", "
        + "type=" + type + ", "
        + "probe=" + probe + ", "
        + "state=" + state + ", "
        + "hint_state=" + hint_state + ", "
        + "action=" + action + ", "
        + "ax_mode=" + ax_mode + ", "
        + "action_param=" + action_param
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UsAct) {
      UsAct that = (UsAct) o;
      return this.us_act_seq == that.us_act_seq()
          && this.key.equals(that.key())
          && this.type == that.type()
          && this.probe.equals(that.probe())
          && this.state == that.state()
          && this.hint_state == that.hint_state()
          && this.action == that.action()
          && this.ax_mode == that.ax_mode()
          && (this.action_param == null ? that.action_param() == null : this.action_param.equals(that.action_param()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((us_act_seq >>> 32) ^ us_act_seq);
    h$ *= 1000003;
    h$ ^= key.hashCode();
    h$ *= 1000003;
    h$ ^= type;
    h$ *= 1000003;
    h$ ^= probe.hashCode();
    h$ *= 1000003;
    h$ ^= state;
    h$ *= 1000003;
    h$ ^= hint_state;
    h$ *= 1000003;
    h$ ^= action;
    h$ *= 1000003;
    h$ ^= ax_mode;
    h$ *= 1000003;
    h$ ^= (action_param == null) ? 0 : action_param.hashCode();
    return h$;
  }
}
