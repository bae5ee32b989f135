/*
 * Carries the required SenderInfo between BeInvitedToPlayDialog and its argument Bundle under the
 * key "mSenderInfo". Builder creates a dialog with these arguments or applies them to an existing
 * one, bind copies them back onto the field, and pack writes the field into a Bundle.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;

public final class BeInvitedToPlayDialogAutoBundle {
  @NonNull
  public static Builder builder(@NonNull SenderInfo mSenderInfo) {
    return new Builder(mSenderInfo);
  }

  /**
   * With no arguments set, this does nothing and mSenderInfo keeps its current value.
   */
  public static void bind(@NonNull BeInvitedToPlayDialog target) {
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  public static void bind(@NonNull BeInvitedToPlayDialog target, @NonNull Bundle source) {
    // Only a missing key throws; a key that is present but holds null is accepted and sets the
    // field to null.
    if (!source.containsKey("mSenderInfo")) {
      throw new IllegalStateException("mSenderInfo is required, but not found in the bundle.");
    }
    target.mSenderInfo = source.getParcelable("mSenderInfo");
  }

  public static void pack(@NonNull BeInvitedToPlayDialog source, @NonNull Bundle args) {
    if (source.mSenderInfo == null) {
      throw new IllegalStateException("mSenderInfo must not be null.");
    }
    args.putParcelable("mSenderInfo", source.mSenderInfo);
  }

  public static final class Builder {
    private final Bundle bundle = new Bundle();

    public Builder(@NonNull SenderInfo mSenderInfo) {
      bundle.putParcelable("mSenderInfo", mSenderInfo);
    }

    @NonNull
    public BeInvitedToPlayDialog build() {
      BeInvitedToPlayDialog fragment = new BeInvitedToPlayDialog();
      fragment.setArguments(bundle);
      return fragment;
    }

    @NonNull
    public BeInvitedToPlayDialog into(@NonNull BeInvitedToPlayDialog fragment) {
      // setArguments replaces any arguments the fragment already had; every fragment from one
      // Builder gets the same Bundle instance.
      fragment.setArguments(bundle);
      return fragment;
    }

    @NonNull
    public Bundle getBundle() {
      return bundle;
    }
  }
}
