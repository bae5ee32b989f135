/*
 * Moves OnlineFragment's list of online user ids and its party flag between its fields and a
 * Bundle, both required. The list is stored with putSerializable under mOnlineUserList and read
 * back with getSerializable and a cast to ArrayList into the onlineUserIds field. The builder
 * takes both values in its constructor, and pack refuses a null list, so Bundles filled by pack
 * satisfy bind.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import android.os.Bundle;
import android.support.annotation.NonNull;

import java.util.ArrayList;

public final class OnlineFragmentAutoBundle {
  public static void bind(@NonNull OnlineFragment target) {
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(@NonNull OnlineFragment target, @NonNull Bundle extras) {
    // The list key is checked and assigned before isParty is checked, so a Bundle missing only
    // isParty sets onlineUserIds and then throws.
    if (!extras.containsKey("mOnlineUserList")) {
      throw new IllegalStateException("mOnlineUserList is required, but not found in the bundle.");
    }
    // An empty list passes the key check and binds as an empty list.
    target.onlineUserIds = (ArrayList) extras.getSerializable("mOnlineUserList");
    if (!extras.containsKey("isParty")) {
      throw new IllegalStateException("isParty is required, but not found in the bundle.");
    }
    target.isParty = extras.getBoolean("isParty");
  }

  public static void pack(@NonNull OnlineFragment source, @NonNull Bundle args) {
    // Refused here because putSerializable would store the key with a null value, and bind would
    // then find the key and assign null.
    if (source.onlineUserIds == null) {
      throw new IllegalStateException("mOnlineUserList must not be null.");
    }
    args.putSerializable("mOnlineUserList", source.onlineUserIds);
    args.putBoolean("isParty", source.isParty);
  }

  public static final class OnlineFragmentBuilder {
    private final Bundle args = new Bundle();

    public OnlineFragmentBuilder(@NonNull ArrayList<Long> mOnlineUserList, boolean isParty) {
      this.args.putSerializable("mOnlineUserList", mOnlineUserList);
      this.args.putBoolean("isParty", isParty);
    }

    @NonNull
    public OnlineFragment build() {
      OnlineFragment fragment = new OnlineFragment();
      fragment.setArguments(this.args);
      return fragment;
    }

    @NonNull
    public OnlineFragment injectInto(@NonNull OnlineFragment fragment) {
      fragment.setArguments(this.args);
      return fragment;
    }

    @NonNull
    public Bundle getArgs() {
      return this.args;
    }
  }

  @NonNull
  public static OnlineFragmentBuilder builder(@NonNull ArrayList<Long> mOnlineUserList,
      boolean isParty) {
    return new OnlineFragmentBuilder(mOnlineUserList, isParty);
  }
}
