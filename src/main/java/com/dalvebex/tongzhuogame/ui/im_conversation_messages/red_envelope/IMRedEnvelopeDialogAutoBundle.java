package com.dalvebex.tongzhuogame.ui.im_conversation_messages.red_envelope;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalvebex.model.red_envelopes.RedEnvelopesDetailInfo;

/**
 * Transfers an IMRedEnvelopeDialog's envelope id and a Parcelable RedEnvelopesDetailInfo through
 * its arguments Bundle. Both values are optional: the builder's with-methods add them one at a
 * time, bind copies only the keys that are present, and pack omits a null detail object.
 */
public final class IMRedEnvelopeDialogAutoBundle {
  public static void bind(@NonNull IMRedEnvelopeDialog target) {
    Bundle args = target.getArguments();
    if (args != null) bind(target, args);
  }

  public static void bind(@NonNull IMRedEnvelopeDialog target, @NonNull Bundle state) {
    // A missing key leaves envelopeId at whatever value it already held rather than resetting it
    // to 0.
    if (state.containsKey("mEnvelopeId")) {
      target.envelopeId = state.getLong("mEnvelopeId");
    }
    if (state.containsKey("mDetailInfo")) {
      target.detailInfo = (RedEnvelopesDetailInfo) state.getParcelable("mDetailInfo");
    }
  }

  public static void pack(@NonNull IMRedEnvelopeDialog source, @NonNull Bundle state) {
    // envelopeId is always written, so a later bind restores whatever value the field held.
    state.putLong("mEnvelopeId", source.envelopeId);
    if (source.detailInfo != null) {
      state.putParcelable("mDetailInfo", source.detailInfo);
    }
  }

  @NonNull
  public static IMRedEnvelopeDialogBundleBuilder builder() {
    return new IMRedEnvelopeDialogBundleBuilder();
  }

  public static final class IMRedEnvelopeDialogBundleBuilder {
    private final Bundle mBundle = new Bundle();

    @NonNull
    public IMRedEnvelopeDialogBundleBuilder withEnvelopeId(long envelopeId) {
      mBundle.putLong("mEnvelopeId", envelopeId);
      return this;
    }

    @NonNull
    public IMRedEnvelopeDialogBundleBuilder withDetailInfo(
        @Nullable RedEnvelopesDetailInfo detailInfo) {
      // Passing null adds nothing, so a value from an earlier withDetailInfo call stays in the
      // Bundle rather than being cleared.
      if (detailInfo != null) {
        mBundle.putParcelable("mDetailInfo", detailInfo);
      }
      return this;
    }

    @NonNull
    public Bundle getBundle() {
      return mBundle;
    }

    @NonNull
    public IMRedEnvelopeDialog createDialog() {
      IMRedEnvelopeDialog dialog = new IMRedEnvelopeDialog();
      dialog.setArguments(mBundle);
      return dialog;
    }

    @NonNull
    public IMRedEnvelopeDialog fillDialog(@NonNull IMRedEnvelopeDialog dialog) {
      dialog.setArguments(mBundle);
      return dialog;
    }
  }
}
