/*
 * Carries the liver uid, a RedEnvelopesDetailInfo parcelable and an optional isParty flag between
 * an OpenRedenvelopFragment and a Bundle. The builder requires the first two values and adds
 * isParty only through setParty. bind checks the keys in the order uid, then detail info, then
 * flag. A Bundle missing both required keys therefore reports only mLiverUid.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalvebex.model.red_envelopes.RedEnvelopesDetailInfo;

public final class OpenRedenvelopFragmentAutoBundle {
  public static void bind(@NonNull OpenRedenvelopFragment target) {
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  @NonNull
  public static OpenRedenvelopFragmentAutoBundle.OpenRedenvelopFragmentBuilder builder(
      long mLiverUid, @NonNull RedEnvelopesDetailInfo mRedEnvelopesDetailInfo) {
    return new OpenRedenvelopFragmentAutoBundle.OpenRedenvelopFragmentBuilder(mLiverUid, mRedEnvelopesDetailInfo);
  }

  public static void bind(@NonNull OpenRedenvelopFragment target, @NonNull Bundle state) {
    if (!state.containsKey("mLiverUid")) {
      throw new IllegalStateException("mLiverUid is required, but not found in the bundle.");
    }
    target.liverUid = state.getLong("mLiverUid");
    if (!state.containsKey("mRedEnvelopesDetailInfo")) {
      throw new IllegalStateException("mRedEnvelopesDetailInfo is required, but not found in the bundle.");
    }
    // The cast throws ClassCastException if another Parcelable type sits under this key.
    target.detailInfo = (RedEnvelopesDetailInfo) state.getParcelable("mRedEnvelopesDetailInfo");
    // When the flag is absent, isParty keeps its current value rather than becoming false.
    if (state.containsKey("isParty")) {
      target.isParty = state.getBoolean("isParty");
    }
  }

  public static void pack(@NonNull OpenRedenvelopFragment source, @NonNull Bundle state) {
    state.putLong("mLiverUid", source.liverUid);
    // The uid has already been written by the time this throws. A caller that catches the
    // exception is left with a state Bundle holding mLiverUid but neither mRedEnvelopesDetailInfo
    // nor isParty.
    if (source.detailInfo == null) {
      throw new IllegalStateException("mRedEnvelopesDetailInfo must not be null.");
    }
    state.putParcelable("mRedEnvelopesDetailInfo", source.detailInfo);
    state.putBoolean("isParty", source.isParty);
  }

  public static final class OpenRedenvelopFragmentBuilder {
    private final Bundle mArguments;

    public OpenRedenvelopFragmentBuilder(long mLiverUid,
        @NonNull RedEnvelopesDetailInfo mRedEnvelopesDetailInfo) {
      mArguments = new Bundle();
      mArguments.putLong("mLiverUid", mLiverUid);
      mArguments.putParcelable("mRedEnvelopesDetailInfo", mRedEnvelopesDetailInfo);
    }

    @NonNull
    public OpenRedenvelopFragmentAutoBundle.OpenRedenvelopFragmentBuilder setParty(boolean isParty) {
      // Each call overwrites the previous flag in the shared argument Bundle, so the last setParty
      // before build() wins.
      mArguments.putBoolean("isParty", isParty);
      return this;
    }

    @NonNull
    public OpenRedenvelopFragment build() {
      OpenRedenvelopFragment fragment = new OpenRedenvelopFragment();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public OpenRedenvelopFragment into(@NonNull OpenRedenvelopFragment target) {
      target.setArguments(mArguments);
      return target;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
