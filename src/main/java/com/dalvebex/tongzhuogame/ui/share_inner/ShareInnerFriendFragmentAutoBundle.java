/*
 * Carries a single required ShareInnerInfo under "mRoomInfo" through the arguments of
 * ShareInnerFriendFragment. The builder holds it from construction, and build or applyTo set the
 * arguments. bind restores mRoomInfo from them, and pack writes it into a Bundle such as saved
 * state.
 */
package com.dalvebex.tongzhuogame.ui.share_inner;

import android.support.annotation.NonNull;

import com.dalvebex.model.game_live.ShareInnerInfo;

public final class ShareInnerFriendFragmentAutoBundle {
  @NonNull
  public static Builder builder(@NonNull ShareInnerInfo info) {
    return new Builder(info);
  }

  public static final class Builder {
    private final android.os.Bundle mArguments = new android.os.Bundle();

    public Builder(@NonNull ShareInnerInfo info) {
      mArguments.putParcelable("mRoomInfo", info);
    }

    @NonNull
    public ShareInnerFriendFragment build() {
      ShareInnerFriendFragment fragment = new ShareInnerFriendFragment();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public ShareInnerFriendFragment applyTo(@NonNull ShareInnerFriendFragment fragment) {
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public android.os.Bundle getBundle() {
      return mArguments;
    }
  }

  /**
   * Refuses to write a null mRoomInfo and throws IllegalStateException instead, so a Bundle from
   * pack always passes the check in bind.
   */
  public static void pack(@NonNull ShareInnerFriendFragment fragment,
      @NonNull android.os.Bundle bundle) {
    if (fragment.mRoomInfo == null) {
      throw new IllegalStateException("mRoomInfo must not be null.");
    }
    bundle.putParcelable("mRoomInfo", fragment.mRoomInfo);
  }

  /**
   * A fragment without arguments is left unbound and does not throw, even though mRoomInfo is
   * required.
   */
  public static void bind(@NonNull ShareInnerFriendFragment fragment) {
    android.os.Bundle bundle = fragment.getArguments();
    if (bundle != null) {
      bind(fragment, bundle);
    }
  }

  public static void bind(@NonNull ShareInnerFriendFragment fragment,
      @NonNull android.os.Bundle bundle) {
    if (!bundle.containsKey("mRoomInfo")) {
      throw new IllegalStateException("mRoomInfo is required, but not found in the bundle.");
    }
    fragment.mRoomInfo = bundle.getParcelable("mRoomInfo");
  }
}
