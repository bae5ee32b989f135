/*
 * Moves a ShareRankFragment's ShareInnerInfo between its shareInfo field and a Bundle, as a
 * Parcelable under "mInfo". The builder sets it as the fragment's arguments, bind reads it back,
 * and pack writes it out.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalvebex.model.game_live.ShareInnerInfo;

public final class ShareRankFragmentAutoBundle {

  public static void pack(@NonNull ShareRankFragment mason, @NonNull Bundle bundle) {
    if (mason.shareInfo == null) {
      throw new IllegalStateException("mInfo must not be null.");
    }
    bundle.putParcelable("mInfo", mason.shareInfo);
  }

  /**
   * Without arguments the call does nothing and shareInfo keeps its value. With arguments but no
   * mInfo key, it throws.
   */
  public static void bind(@NonNull ShareRankFragment mason) {
    Bundle bundle = mason.getArguments();
    if (bundle != null) {
      bind(mason, bundle);
    }
  }

  public static void bind(@NonNull ShareRankFragment mason, @NonNull Bundle bundle) {
    if (!bundle.containsKey("mInfo")) {
      throw new IllegalStateException("mInfo is required, but not found in the bundle.");
    }
    mason.shareInfo = bundle.getParcelable("mInfo");
  }

  @NonNull
  public static ShareRankFragmentBuilder builder(@NonNull ShareInnerInfo mInfo) {
    return new ShareRankFragmentBuilder(mInfo);
  }

  public static final class ShareRankFragmentBuilder {
    private final Bundle mBundle = new Bundle();

    public ShareRankFragmentBuilder(@NonNull ShareInnerInfo mInfo) {
      mBundle.putParcelable("mInfo", mInfo);
    }

    @NonNull
    public ShareRankFragment applyTo(@NonNull ShareRankFragment mason) {
      mason.setArguments(mBundle);
      return mason;
    }

    /**
     * Builds a fresh fragment with its no-argument constructor and attaches the builder's own
     * Bundle rather than a new one.
     */
    @NonNull
    public ShareRankFragment createFragment() {
      ShareRankFragment mason = new ShareRankFragment();
      mason.setArguments(mBundle);
      return mason;
    }

    @NonNull
    public Bundle getBundle() {
      return mBundle;
    }
  }
}
