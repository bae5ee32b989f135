/*
 * Event carrying one removed-or-not flag. The two factory methods return
 * BeenRemovedGroupEventValue objects set to true or false.
 */
package com.dalvebex.tongzhuogame.ui.group_setting.model;

public abstract class BeenRemovedGroupEvent {

  public abstract boolean getBeenRemoved();

  public static BeenRemovedGroupEvent createNotRemoved() {
    return new BeenRemovedGroupEventValue(false);
  }

  public static BeenRemovedGroupEvent createRemoved() {
    return new BeenRemovedGroupEventValue(true);
  }
}
