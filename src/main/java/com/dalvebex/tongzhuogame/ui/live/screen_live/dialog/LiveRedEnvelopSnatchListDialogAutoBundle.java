/*
 * Passes a required envelope id and an optional isParty flag between a
 * LiveRedEnvelopSnatchListDialog and a Bundle. The builder always stores the id and adds isParty
 * only when setParty is called. bind requires the id but accepts a Bundle without the flag, while
 * pack writes both keys, so a Bundle it fills always holds isParty.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class LiveRedEnvelopSnatchListDialogAutoBundle {
  public static void bind(@NonNull LiveRedEnvelopSnatchListDialog target) {
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  @NonNull
  public static LiveRedEnvelopSnatchListDialogAutoBundle.LiveRedEnvelopSnatchListDialogBuilder builder(long mEnvelopeId) {
    return new LiveRedEnvelopSnatchListDialogAutoBundle.LiveRedEnvelopSnatchListDialogBuilder(mEnvelopeId);
  }

  public static void bind(@NonNull LiveRedEnvelopSnatchListDialog target, @NonNull Bundle state) {
    if (!state.containsKey("mEnvelopeId")) {
      throw new IllegalStateException("mEnvelopeId is required, but not found in the bundle.");
    }
    target.envelopeId = state.getLong("mEnvelopeId");
    // When isParty is absent, the field keeps its existing value instead of being reset to false.
    // A dialog built without setParty therefore keeps its own default.
    if (state.containsKey("isParty")) {
      target.isParty = state.getBoolean("isParty");
    }
  }

  public static void pack(@NonNull LiveRedEnvelopSnatchListDialog source, @NonNull Bundle state) {
    state.putLong("mEnvelopeId", source.envelopeId);
    state.putBoolean("isParty", source.isParty);
  }

  public static final class LiveRedEnvelopSnatchListDialogBuilder {
    private final Bundle mArguments;

    public LiveRedEnvelopSnatchListDialogBuilder(long mEnvelopeId) {
      mArguments = new Bundle();
      mArguments.putLong("mEnvelopeId", mEnvelopeId);
    }

    @NonNull
    public LiveRedEnvelopSnatchListDialogAutoBundle.LiveRedEnvelopSnatchListDialogBuilder setParty(boolean isParty) {
      mArguments.putBoolean("isParty", isParty);
      return this;
    }

    @NonNull
    public LiveRedEnvelopSnatchListDialog build() {
      LiveRedEnvelopSnatchListDialog fragment = new LiveRedEnvelopSnatchListDialog();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public LiveRedEnvelopSnatchListDialog into(@NonNull LiveRedEnvelopSnatchListDialog target) {
      target.setArguments(mArguments);
      return target;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
