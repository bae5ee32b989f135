/*
 * Carries a required ShareInnerInfo under "mRoomInfo" and an optional mGroupShare flag through the
 * arguments Bundle of ShareInnerFragment. The builder starts from the info. build creates a new
 * fragment with the Bundle as its arguments, and applyTo attaches the Bundle to an existing one.
 * bind reads the arguments back into the fields, and pack writes the fields into a Bundle.
 */
package com.dalvebex.tongzhuogame.ui.share_inner;

import android.support.annotation.NonNull;

import com.dalvebex.model.game_live.ShareInnerInfo;

public final class ShareInnerFragmentAutoBundle {
  @NonNull
  public static Builder builder(@NonNull ShareInnerInfo info) {
    return new Builder(info);
  }

  public static final class Builder {
    private final android.os.Bundle mArguments = new android.os.Bundle();

    public Builder(@NonNull ShareInnerInfo info) {
      mArguments.putParcelable("mRoomInfo", info);
    }

    /**
     * Without this call the key is absent, and bind leaves mGroupShare at its current value.
     */
    @NonNull
    public Builder setGroupShare(boolean groupShare) {
      mArguments.putBoolean("mGroupShare", groupShare);
      return this;
    }

    @NonNull
    public ShareInnerFragment build() {
      ShareInnerFragment fragment = new ShareInnerFragment();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public ShareInnerFragment applyTo(@NonNull ShareInnerFragment fragment) {
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public android.os.Bundle getBundle() {
      return mArguments;
    }
  }

  /**
   * mGroupShare is written every time, so a Bundle from pack always contains both keys and a later
   * bind restores both.
   */
  public static void pack(@NonNull ShareInnerFragment fragment, @NonNull android.os.Bundle bundle) {
    if (fragment.mRoomInfo == null) {
      throw new IllegalStateException("mRoomInfo must not be null.");
    }
    bundle.putParcelable("mRoomInfo", fragment.mRoomInfo);
    bundle.putBoolean("mGroupShare", fragment.mGroupShare);
  }

  public static void bind(@NonNull ShareInnerFragment fragment) {
    android.os.Bundle bundle = fragment.getArguments();
    if (bundle != null) {
      bind(fragment, bundle);
    }
  }

  public static void bind(@NonNull ShareInnerFragment fragment, @NonNull android.os.Bundle bundle) {
    if (!bundle.containsKey("mRoomInfo")) {
      throw new IllegalStateException("mRoomInfo is required, but not found in the bundle.");
    }
    fragment.mRoomInfo = bundle.getParcelable("mRoomInfo");
    if (bundle.containsKey("mGroupShare")) {
      fragment.mGroupShare = bundle.getBoolean("mGroupShare");
    }
  }
}
