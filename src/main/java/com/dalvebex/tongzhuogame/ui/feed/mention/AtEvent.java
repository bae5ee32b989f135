/*
 * Carries a picked user's id and name; the pickers in this package post it on the event bus when a
 * user is chosen.
 */
package com.dalvebex.tongzhuogame.ui.feed.mention;

public class AtEvent {

  private long uid;

  private String username;

  public AtEvent(long uid, String username) {
    this.uid = uid;
    this.username = username;
  }

  public long uid() {
    return uid;
  }

  public String username() {
    return username;
  }
}
