package com.dalvebex.tongzhuogame.ui.im_red_envelope;

import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * Carries a SendRedEnvelopeFragment's String imGroupId and long groupId in its arguments Bundle
 * under "mImGroupId" and "mGroupId". The builder requires both, bind(target) copies them back and
 * throws if either key is missing, and pack writes them out.
 */
public final class SendRedEnvelopeFragmentAutoBundle {
  public static void bind(@NonNull SendRedEnvelopeFragment target) {
    Bundle args = target.getArguments();
    if (args != null) bind(target, args);
  }

  public static void bind(@NonNull SendRedEnvelopeFragment target, @NonNull Bundle state) {
    if (!state.containsKey("mImGroupId")) {
      throw new IllegalStateException("mImGroupId is required, but not found in the bundle.");
    }
    // Checking presence first matters most for the long, because getLong returns 0 for an absent
    // key and bind would otherwise accept that 0.
    target.imGroupId = state.getString("mImGroupId");
    if (!state.containsKey("mGroupId")) {
      throw new IllegalStateException("mGroupId is required, but not found in the bundle.");
    }
    target.groupId = state.getLong("mGroupId");
  }

  public static void pack(@NonNull SendRedEnvelopeFragment source, @NonNull Bundle state) {
    // Only the String needs a null check, since the primitive long always has a value.
    if (source.imGroupId == null) {
      throw new IllegalStateException("mImGroupId must not be null.");
    }
    state.putString("mImGroupId", source.imGroupId);
    state.putLong("mGroupId", source.groupId);
  }

  @NonNull
  public static SendRedEnvelopeFragmentBundleBuilder builder(@NonNull String imGroupId,
      long groupId) {
    return new SendRedEnvelopeFragmentBundleBuilder(imGroupId, groupId);
  }

  public static final class SendRedEnvelopeFragmentBundleBuilder {
    private final Bundle mBundle = new Bundle();

    public SendRedEnvelopeFragmentBundleBuilder(@NonNull String imGroupId, long groupId) {
      mBundle.putString("mImGroupId", imGroupId);
      mBundle.putLong("mGroupId", groupId);
    }

    @NonNull
    public Bundle getBundle() {
      return mBundle;
    }

    @NonNull
    public SendRedEnvelopeFragment createFragment() {
      SendRedEnvelopeFragment fragment = new SendRedEnvelopeFragment();
      // The attached Bundle holds both keys that bind requires, so a fragment made here passes its
      // checks.
      fragment.setArguments(mBundle);
      return fragment;
    }

    @NonNull
    public SendRedEnvelopeFragment fillFragment(@NonNull SendRedEnvelopeFragment fragment) {
      fragment.setArguments(mBundle);
      return fragment;
    }
  }
}
