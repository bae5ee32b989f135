/*
 * Immutable value holding the flag behind BeenRemovedGroupEvent, with equals, hashCode and
 * toString derived from that flag alone.
 */
package com.dalvebex.tongzhuogame.ui.group_setting.model;

final class BeenRemovedGroupEventValue extends BeenRemovedGroupEvent {
  private final boolean beenRemoved;

  BeenRemovedGroupEventValue(
      boolean beenRemoved) {
    this.beenRemoved = beenRemoved;
  }

  @Override
  public boolean getBeenRemoved() {
    return beenRemoved;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any BeenRemovedGroupEvent subclass compares equal when its getBeenRemoved result matches,
    // not only this class.
    if (o instanceof BeenRemovedGroupEvent) {
      BeenRemovedGroupEvent that = (BeenRemovedGroupEvent) o;
      return (this.beenRemoved == that.getBeenRemoved());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // 1 times 1000003 gives 1000003. XOR with 1231 for true gives 1001100, and XOR with 1237 for
    // false gives 1001110.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= beenRemoved ? 1231 : 1237;
    return h$;
  }

  @Override
  public String toString() {
    return "BeenRemovedGroupEvent{"
        + "beenRemoved=" + beenRemoved
        + "}";
  }
}
