/*
 * Carries a required ShareInnerInfo under "mRoomInfo" and two optional flags, "isVoiceChat" and
 * "isParty", through the arguments of ShareWithConversationFragment, using the same keys as the
 * ShareBottomActivity extras. The builder collects them, and build or applyTo set them as
 * arguments. bind copies them into the fragment's fields, and pack writes the fields into a
 * Bundle. A null or absent mRoomInfo makes pack or bind throw IllegalStateException.
 */
package com.dalvebex.tongzhuogame.ui.share_inner;

import android.support.annotation.NonNull;

import com.dalvebex.model.game_live.ShareInnerInfo;

public final class ShareWithConversationFragmentAutoBundle {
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
    public Builder setVoiceChat(boolean voiceChat) {
      mArguments.putBoolean("isVoiceChat", voiceChat);
      return this;
    }

    @NonNull
    public Builder setParty(boolean party) {
      mArguments.putBoolean("isParty", party);
      return this;
    }

    @NonNull
    public ShareWithConversationFragment build() {
      ShareWithConversationFragment fragment = new ShareWithConversationFragment();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public ShareWithConversationFragment applyTo(@NonNull ShareWithConversationFragment fragment) {
      fragment.setArguments(mArguments);
      return fragment;
    }

    /**
     * Returns the live Bundle, so keys added to it later are seen by any fragment built afterwards
     * from this builder.
     */
    @NonNull
    public android.os.Bundle getBundle() {
      return mArguments;
    }
  }

  public static void pack(@NonNull ShareWithConversationFragment fragment,
      @NonNull android.os.Bundle bundle) {
    if (fragment.mRoomInfo == null) {
      throw new IllegalStateException("mRoomInfo must not be null.");
    }
    bundle.putParcelable("mRoomInfo", fragment.mRoomInfo);
    bundle.putBoolean("isVoiceChat", fragment.isVoiceChat);
    bundle.putBoolean("isParty", fragment.isParty);
  }

  public static void bind(@NonNull ShareWithConversationFragment fragment) {
    android.os.Bundle bundle = fragment.getArguments();
    if (bundle != null) {
      bind(fragment, bundle);
    }
  }

  /**
   * Each flag is read only when its key exists. For example, arguments holding mRoomInfo and
   * isParty true set mRoomInfo and isParty and leave isVoiceChat as it was.
   */
  public static void bind(@NonNull ShareWithConversationFragment fragment,
      @NonNull android.os.Bundle bundle) {
    if (!bundle.containsKey("mRoomInfo")) {
      throw new IllegalStateException("mRoomInfo is required, but not found in the bundle.");
    }
    fragment.mRoomInfo = bundle.getParcelable("mRoomInfo");
    if (bundle.containsKey("isVoiceChat")) {
      fragment.isVoiceChat = bundle.getBoolean("isVoiceChat");
    }
    if (bundle.containsKey("isParty")) {
      fragment.isParty = bundle.getBoolean("isParty");
    }
  }
}
