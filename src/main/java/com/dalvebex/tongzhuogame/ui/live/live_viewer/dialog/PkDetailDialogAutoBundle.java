/*
 * Transfers a title, a data string and two optional flags between a PkDetailDialog and a Bundle.
 * The Builder takes the two strings in its constructor and the flags through chained setters, then
 * attaches its Bundle as arguments. bind treats the strings as required and reads the flags only
 * when present, and pack writes all four.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class PkDetailDialogAutoBundle {
  public static void bind(@NonNull PkDetailDialog target) {
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  /**
   * mTitle and mDataStr are required and are checked in that order; either one missing throws
   * IllegalStateException.
   */
  public static void bind(@NonNull PkDetailDialog target, @NonNull Bundle source) {
    if (!source.containsKey("mTitle")) {
      throw new IllegalStateException("mTitle is required, but not found in the bundle.");
    }
    target.mTitle = source.getString("mTitle");
    if (!source.containsKey("mDataStr")) {
      throw new IllegalStateException("mDataStr is required, but not found in the bundle.");
    }
    target.mDataStr = source.getString("mDataStr");
    // Both flags are optional, so a missing mIsEnd or isParty leaves the field's current value. A
    // dialog built without setIsEnd or setIsParty therefore keeps its own values for them.
    if (source.containsKey("mIsEnd")) {
      target.mIsEnd = source.getBoolean("mIsEnd");
    }
    if (source.containsKey("isParty")) {
      target.isParty = source.getBoolean("isParty");
    }
  }

  public static void pack(@NonNull PkDetailDialog source, @NonNull Bundle target) {
    if (source.mTitle == null) {
      throw new IllegalStateException("mTitle must not be null.");
    }
    target.putString("mTitle", source.mTitle);
    if (source.mDataStr == null) {
      throw new IllegalStateException("mDataStr must not be null.");
    }
    target.putString("mDataStr", source.mDataStr);
    target.putBoolean("mIsEnd", source.mIsEnd);
    target.putBoolean("isParty", source.isParty);
  }

  @NonNull
  public static Builder builder(@NonNull String mTitle, @NonNull String mDataStr) {
    return new Builder(mTitle, mDataStr);
  }

  public static final class Builder {
    private final Bundle mArguments = new Bundle();

    public Builder(@NonNull String mTitle, @NonNull String mDataStr) {
      mArguments.putString("mTitle", mTitle);
      mArguments.putString("mDataStr", mDataStr);
    }

    /**
     * Each setter writes into the same Bundle and returns this, so calls can be chained; calling a
     * setter again replaces the earlier value under its key.
     */
    @NonNull
    public Builder setIsEnd(boolean isEnd) {
      mArguments.putBoolean("mIsEnd", isEnd);
      return this;
    }

    @NonNull
    public Builder setIsParty(boolean isParty) {
      mArguments.putBoolean("isParty", isParty);
      return this;
    }

    @NonNull
    public PkDetailDialog build() {
      PkDetailDialog fragment = new PkDetailDialog();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public PkDetailDialog applyTo(@NonNull PkDetailDialog target) {
      target.setArguments(mArguments);
      return target;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
