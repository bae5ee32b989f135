/*
 * Moves a SharePicOutsideFragment's ShareInnerInfo between its shareInfo field and a Bundle, as a
 * Parcelable under "mInfo". The builder stores it as the fragment's arguments, bind reads it back,
 * and pack writes it out, throwing when the field is null.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalvebex.model.game_live.ShareInnerInfo;

public final class SharePicOutsideFragmentAutoBundle {

  public static void pack(@NonNull SharePicOutsideFragment mason, @NonNull Bundle bundle) {
    if (mason.shareInfo == null) {
      throw new IllegalStateException("mInfo must not be null.");
    }
    bundle.putParcelable("mInfo", mason.shareInfo);
  }

  public static void bind(@NonNull SharePicOutsideFragment mason) {
    Bundle bundle = mason.getArguments();
    if (bundle != null) {
      bind(mason, bundle);
    }
  }

  /**
   * Throws when mInfo is absent. A present key whose value is null still binds and sets shareInfo
   * to null.
   */
  public static void bind(@NonNull SharePicOutsideFragment mason, @NonNull Bundle bundle) {
    if (!bundle.containsKey("mInfo")) {
      throw new IllegalStateException("mInfo is required, but not found in the bundle.");
    }
    mason.shareInfo = bundle.getParcelable("mInfo");
  }

  @NonNull
  public static SharePicOutsideFragmentBuilder builder(@NonNull ShareInnerInfo mInfo) {
    return new SharePicOutsideFragmentBuilder(mInfo);
  }

  public static final class SharePicOutsideFragmentBuilder {
    private final Bundle mBundle = new Bundle();

    public SharePicOutsideFragmentBuilder(@NonNull ShareInnerInfo mInfo) {
      mBundle.putParcelable("mInfo", mInfo);
    }

    @NonNull
    public SharePicOutsideFragment applyTo(@NonNull SharePicOutsideFragment mason) {
      mason.setArguments(mBundle);
      return mason;
    }

    @NonNull
    public SharePicOutsideFragment createFragment() {
      SharePicOutsideFragment mason = new SharePicOutsideFragment();
      mason.setArguments(mBundle);
      return mason;
    }

    @NonNull
    public Bundle getBundle() {
      return mBundle;
    }
  }
}
