/*
 * Carries a required ShareInnerInfo under the key "mInfo", not "mRoomInfo" as in the other share
 * classes, and an optional "isOutside" flag between an Intent and ShareRankActivity. The builder
 * starts from the info, and createIntent or fillIntent attach its Bundle. bind copies the extras
 * into the activity fields, and pack writes them out. A missing or null mInfo makes bind or pack
 * throw IllegalStateException.
 */
package com.dalvebex.tongzhuogame.ui.share_inner;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.dalvebex.model.game_live.ShareInnerInfo;

public final class ShareRankActivityAutoBundle {
  @NonNull
  public static Builder builder(@NonNull ShareInnerInfo info) {
    return new Builder(info);
  }

  public static final class Builder {
    private final android.os.Bundle mBundle = new android.os.Bundle();

    public Builder(@NonNull ShareInnerInfo info) {
      mBundle.putParcelable("mInfo", info);
    }

    @NonNull
    public Builder setOutside(boolean outside) {
      mBundle.putBoolean("isOutside", outside);
      return this;
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, ShareRankActivity.class);
      intent.putExtras(mBundle);
      return intent;
    }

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

  /**
   * Writes isOutside every time, so the packed Bundle holds both keys.
   */
  public static void pack(@NonNull ShareRankActivity activity, @NonNull android.os.Bundle bundle) {
    if (activity.mInfo == null) {
      throw new IllegalStateException("mInfo must not be null.");
    }
    bundle.putParcelable("mInfo", activity.mInfo);
    bundle.putBoolean("isOutside", activity.isOutside);
  }

  public static void bind(@NonNull ShareRankActivity activity, @NonNull Intent intent) {
    android.os.Bundle bundle = intent.getExtras();
    if (bundle != null) {
      bind(activity, bundle);
    }
  }

  /**
   * isOutside is read only when present, so an Intent built without setOutside keeps the
   * activity's current value.
   */
  public static void bind(@NonNull ShareRankActivity activity, @NonNull android.os.Bundle bundle) {
    if (!bundle.containsKey("mInfo")) {
      throw new IllegalStateException("mInfo is required, but not found in the bundle.");
    }
    activity.mInfo = bundle.getParcelable("mInfo");
    if (bundle.containsKey("isOutside")) {
      activity.isOutside = bundle.getBoolean("isOutside");
    }
  }
}
