/*
 * Carries a required ShareInnerInfo under "mRoomInfo" and an optional "mGroupShare" flag through
 * the arguments of ShareInnerGroupFragment, using the same keys as the ShareInnerFragment bundle.
 * Builder output goes in through build or applyTo, and bind copies it back into the fragment's
 * fields. pack writes those fields into a Bundle. A null or absent mRoomInfo makes pack or bind
 * throw IllegalStateException.
 */
package com.dalvebex.tongzhuogame.ui.share_inner;

import android.support.annotation.NonNull;

import com.dalvebex.model.game_live.ShareInnerInfo;

public final class ShareInnerGroupFragmentAutoBundle {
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
     * For example, setGroupShare(true) stores true, and a later bind sets mGroupShare to true.
     * Skipping this call leaves the key out and the field unchanged.
     */
    @NonNull
    public Builder setGroupShare(boolean groupShare) {
      mArguments.putBoolean("mGroupShare", groupShare);
      return this;
    }

    @NonNull
    public ShareInnerGroupFragment build() {
      ShareInnerGroupFragment fragment = new ShareInnerGroupFragment();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public ShareInnerGroupFragment applyTo(@NonNull ShareInnerGroupFragment fragment) {
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public android.os.Bundle getBundle() {
      return mArguments;
    }
  }

  public static void pack(@NonNull ShareInnerGroupFragment fragment,
      @NonNull android.os.Bundle bundle) {
    if (fragment.mRoomInfo == null) {
      throw new IllegalStateException("mRoomInfo must not be null.");
    }
    bundle.putParcelable("mRoomInfo", fragment.mRoomInfo);
    bundle.putBoolean("mGroupShare", fragment.mGroupShare);
  }

  public static void bind(@NonNull ShareInnerGroupFragment fragment) {
    android.os.Bundle bundle = fragment.getArguments();
    if (bundle != null) {
      bind(fragment, bundle);
    }
  }

  /**
   * mRoomInfo is checked first, so an arguments Bundle without it throws before mGroupShare is
   * read.
   */
  public static void bind(@NonNull ShareInnerGroupFragment fragment,
      @NonNull android.os.Bundle bundle) {
    if (!bundle.containsKey("mRoomInfo")) {
      throw new IllegalStateException("mRoomInfo is required, but not found in the bundle.");
    }
    fragment.mRoomInfo = bundle.getParcelable("mRoomInfo");
    if (bundle.containsKey("mGroupShare")) {
      fragment.mGroupShare = bundle.getBoolean("mGroupShare");
    }
  }
}
