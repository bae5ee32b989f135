/*
 * Carries a required ShareInnerInfo under the key "mRoomInfo" and two optional flags,
 * "isVoiceChat" and "isParty", between an Intent and ShareBottomActivity. The builder takes the
 * info in its constructor, so every Intent it produces has that key. pack and bind throw
 * IllegalStateException when the info is missing. pack writes the flags every time, but bind reads
 * them only if present.
 */
package com.dalvebex.tongzhuogame.ui.share_inner;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.dalvebex.model.game_live.ShareInnerInfo;

public final class ShareBottomActivityAutoBundle {
  @NonNull
  public static Builder builder(@NonNull ShareInnerInfo info) {
    return new Builder(info);
  }

  public static final class Builder {
    private final android.os.Bundle mBundle = new android.os.Bundle();

    public Builder(@NonNull ShareInnerInfo info) {
      mBundle.putParcelable("mRoomInfo", info);
    }

    /**
     * If this is never called, the key is absent and bind keeps the activity's current
     * isVoiceChat. setParty works the same way.
     */
    @NonNull
    public Builder setVoiceChat(boolean voiceChat) {
      mBundle.putBoolean("isVoiceChat", voiceChat);
      return this;
    }

    @NonNull
    public Builder setParty(boolean party) {
      mBundle.putBoolean("isParty", party);
      return this;
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, ShareBottomActivity.class);
      intent.putExtras(mBundle);
      return intent;
    }

    /**
     * Adds the builder's entries to the extras an existing Intent already has, for callers that
     * create the Intent themselves.
     */
    @NonNull
    public Intent fillIntent(@NonNull Intent intent) {
      intent.putExtras(mBundle);
      return intent;
    }

    @NonNull
    public android.os.Bundle getBundle() {
      return mBundle;
    }
  }

  public static void pack(@NonNull ShareBottomActivity activity, @NonNull android.os.Bundle bundle) {
    if (activity.mRoomInfo == null) {
      throw new IllegalStateException("mRoomInfo must not be null.");
    }
    bundle.putParcelable("mRoomInfo", activity.mRoomInfo);
    bundle.putBoolean("isVoiceChat", activity.isVoiceChat);
    bundle.putBoolean("isParty", activity.isParty);
  }

  /**
   * An Intent with no extras skips binding, so the mRoomInfo check is not reached and every field
   * keeps its current value.
   */
  public static void bind(@NonNull ShareBottomActivity activity, @NonNull Intent intent) {
    android.os.Bundle bundle = intent.getExtras();
    if (bundle != null) {
      bind(activity, bundle);
    }
  }

  public static void bind(@NonNull ShareBottomActivity activity, @NonNull android.os.Bundle bundle) {
    if (!bundle.containsKey("mRoomInfo")) {
      throw new IllegalStateException("mRoomInfo is required, but not found in the bundle.");
    }
    activity.mRoomInfo = bundle.getParcelable("mRoomInfo");
    if (bundle.containsKey("isVoiceChat")) {
      activity.isVoiceChat = bundle.getBoolean("isVoiceChat");
    }
    if (bundle.containsKey("isParty")) {
      activity.isParty = bundle.getBoolean("isParty");
    }
  }
}
