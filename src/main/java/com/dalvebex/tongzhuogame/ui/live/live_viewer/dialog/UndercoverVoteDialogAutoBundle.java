/*
 * Carries a list of UndercoverInfo players, an isLiver flag and an optional title into an
 * UndercoverVoteDialog through an Android Bundle. The builder constructor takes both required
 * values, and setTitleStr may add the title. build or applyTo attach the Bundle as arguments. bind
 * fills players, liver and titleStr, and pack writes them back for saved state.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalvebex.tongzhuogame.ws.messages.undercover.UndercoverInfo;

import java.util.ArrayList;

public final class UndercoverVoteDialogAutoBundle {
  @NonNull
  public static UndercoverVoteDialogAutoBundle.Builder builder(
      @NonNull ArrayList<UndercoverInfo> datas, boolean isLiver) {
    return new UndercoverVoteDialogAutoBundle.Builder(datas, isLiver);
  }

  public static void bind(@NonNull UndercoverVoteDialog target) {
    if (target.getArguments() != null) {
      UndercoverVoteDialogAutoBundle.bind(target, target.getArguments());
    }
  }

  public static void bind(@NonNull UndercoverVoteDialog target, @NonNull Bundle state) {
    if (!state.containsKey("datas")) {
      throw new IllegalStateException("datas is required, but not found in the bundle.");
    }
    // players is assigned before isLiver is checked. So when only "isLiver" is missing, the
    // exception is thrown after players has already been replaced.
    target.players = state.getParcelableArrayList("datas");
    if (!state.containsKey("isLiver")) {
      throw new IllegalStateException("isLiver is required, but not found in the bundle.");
    }
    target.liver = state.getBoolean("isLiver");
    // The title is optional: without "mTitleStr", titleStr keeps its current value.
    if (state.containsKey("mTitleStr")) {
      target.titleStr = state.getString("mTitleStr");
    }
  }

  public static void pack(@NonNull UndercoverVoteDialog source, @NonNull Bundle state) {
    if (source.players == null) {
      throw new IllegalStateException("datas must not be null.");
    }
    state.putParcelableArrayList("datas", source.players);
    state.putBoolean("isLiver", source.liver);
    // A null title is simply left out, and bind treats the missing key as absent rather than as an
    // error.
    if (source.titleStr != null) {
      state.putString("mTitleStr", source.titleStr);
    }
  }

  public static final class Builder {
    private final Bundle mState = new Bundle();

    public Builder(@NonNull ArrayList<UndercoverInfo> datas, boolean isLiver) {
      mState.putParcelableArrayList("datas", datas);
      mState.putBoolean("isLiver", isLiver);
    }

    @NonNull
    public UndercoverVoteDialogAutoBundle.Builder setTitleStr(@Nullable String titleStr) {
      // Null is ignored, so calling setTitleStr(null) after setting a real title keeps the earlier
      // title instead of clearing it.
      if (titleStr != null) {
        mState.putString("mTitleStr", titleStr);
      }
      return this;
    }

    @NonNull
    public UndercoverVoteDialog build() {
      UndercoverVoteDialog fragment = new UndercoverVoteDialog();
      fragment.setArguments(mState);
      return fragment;
    }

    @NonNull
    public UndercoverVoteDialog applyTo(@NonNull UndercoverVoteDialog target) {
      target.setArguments(mState);
      return target;
    }

    @NonNull
    public Bundle getBundle() {
      return mState;
    }
  }
}
