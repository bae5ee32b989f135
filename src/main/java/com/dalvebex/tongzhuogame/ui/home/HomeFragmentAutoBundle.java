/*
 * Moves the home fragment's five launch options between a Bundle and the fragment's fields.
 * Builder collects values into a Bundle and attaches it as the fragment's arguments, bind copies
 * values back out of arguments or saved state, and pack writes the current fields into a Bundle.
 * Every option is optional, so bind only overwrites a field whose key is present, and pack and the
 * builder skip null strings. The keys must stay the same across all three paths.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class HomeFragmentAutoBundle {
  @NonNull
  public static HomeFragmentAutoBundle.Builder builder() {
    return new HomeFragmentAutoBundle.Builder();
  }

  /**
   * Does nothing when the fragment has no arguments, leaving all five fields at their current
   * values.
   */
  public static void bind(@NonNull HomeFragment target) {
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  /**
   * Keys here differ from the field names, e.g. "checkCollaborationUid" fills collaborationUid, so
   * renaming a key means changing it in pack and Builder too.
   */
  public static void bind(@NonNull HomeFragment target, @NonNull Bundle state) {
    if (state.containsKey("checkCollaborationUid")) {
      target.collaborationUid = state.getLong("checkCollaborationUid");
    }
    if (state.containsKey("checkClawDollInvitation")) {
      target.checkClawDollInvitation = state.getBoolean("checkClawDollInvitation");
    }
    if (state.containsKey("mGotoType")) {
      target.gotoType = state.getString("mGotoType");
    }
    if (state.containsKey("mDefaultPage")) {
      target.defaultPage = state.getInt("mDefaultPage");
    }
    if (state.containsKey("mScheme")) {
      target.scheme = state.getString("mScheme");
    }
  }

  /**
   * Primitives are always written, so a later bind resets them even if they were never set. A null
   * string writes no key, and a later bind then keeps the field's old value.
   */
  public static void pack(@NonNull HomeFragment source, @NonNull Bundle state) {
    state.putLong("checkCollaborationUid", source.collaborationUid);
    state.putBoolean("checkClawDollInvitation", source.checkClawDollInvitation);
    if (source.gotoType != null) {
      state.putString("mGotoType", source.gotoType);
    }
    state.putInt("mDefaultPage", source.defaultPage);
    if (source.scheme != null) {
      state.putString("mScheme", source.scheme);
    }
  }

  public static final class Builder {
    private final Bundle mArguments;

    public Builder() {
      mArguments = new Bundle();
    }

    @NonNull
    public HomeFragmentAutoBundle.Builder withCheckCollaborationUid(long value) {
      mArguments.putLong("checkCollaborationUid", value);
      return this;
    }

    @NonNull
    public HomeFragmentAutoBundle.Builder withCheckClawDollInvitation(boolean value) {
      mArguments.putBoolean("checkClawDollInvitation", value);
      return this;
    }

    @NonNull
    public HomeFragmentAutoBundle.Builder withGotoType(@Nullable String value) {
      if (value != null) {
        mArguments.putString("mGotoType", value);
      }
      return this;
    }

    @NonNull
    public HomeFragmentAutoBundle.Builder withDefaultPage(int value) {
      mArguments.putInt("mDefaultPage", value);
      return this;
    }

    @NonNull
    public HomeFragmentAutoBundle.Builder withScheme(@Nullable String value) {
      if (value != null) {
        mArguments.putString("mScheme", value);
      }
      return this;
    }

    @NonNull
    public HomeFragment build() {
      HomeFragment fragment = new HomeFragment();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public HomeFragment into(@NonNull HomeFragment fragment) {
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
