/*
 * Carries one required ShareInnerInfo under the key "mRoomInfo" between an Intent and
 * ShareInnerActivity. The builder sets it in its constructor, and createIntent or fillIntent
 * attach it. bind restores it from the extras, and pack writes it out, for example to saved state.
 * Both pack and bind throw IllegalStateException if it is absent.
 */
package com.dalvebex.tongzhuogame.ui.share_inner;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.dalvebex.model.game_live.ShareInnerInfo;

public final class ShareInnerActivityAutoBundle {
  @NonNull
  public static Builder builder(@NonNull ShareInnerInfo info) {
    return new Builder(info);
  }

  public static final class Builder {
    private final android.os.Bundle mBundle = new android.os.Bundle();

    public Builder(@NonNull ShareInnerInfo info) {
      mBundle.putParcelable("mRoomInfo", info);
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, ShareInnerActivity.class);
      intent.putExtras(mBundle);
      return intent;
    }

    @NonNull
    public Intent fillIntent(@NonNull Intent intent) {
      intent.putExtras(mBundle);
      return intent;
    }

    /**
     * Returns the builder's own Bundle, not a copy, so later changes to it also reach Intents
     * filled afterwards.
     */
    @NonNull
    public android.os.Bundle getBundle() {
      return mBundle;
    }
  }

  public static void pack(@NonNull ShareInnerActivity activity, @NonNull android.os.Bundle bundle) {
    if (activity.mRoomInfo == null) {
      throw new IllegalStateException("mRoomInfo must not be null.");
    }
    bundle.putParcelable("mRoomInfo", activity.mRoomInfo);
  }

  public static void bind(@NonNull ShareInnerActivity activity, @NonNull Intent intent) {
    android.os.Bundle bundle = intent.getExtras();
    if (bundle != null) {
      bind(activity, bundle);
    }
  }

  /**
   * The presence test comes before the read, so a missing key throws instead of setting mRoomInfo
   * to null.
   */
  public static void bind(@NonNull ShareInnerActivity activity, @NonNull android.os.Bundle bundle) {
    if (!bundle.containsKey("mRoomInfo")) {
      throw new IllegalStateException("mRoomInfo is required, but not found in the bundle.");
    }
    activity.mRoomInfo = bundle.getParcelable("mRoomInfo");
  }
}
