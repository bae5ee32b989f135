package com.dalvebex.tongzhuogame.ui.im_red_envelope;

import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * Keeps a RedEnvelopeDetailFragment's envelope id in its arguments Bundle under "mEnvelopeId". The
 * builder stores the id and attaches the Bundle to a new or given fragment, bind(target) reads it
 * back, and pack writes it out for a later bind.
 */
public final class RedEnvelopeDetailFragmentAutoBundle {
  public static void bind(@NonNull RedEnvelopeDetailFragment target) {
    Bundle args = target.getArguments();
    // Without arguments the fragment is not bound at all, so envelopeId keeps its prior value
    // instead of raising the required-key error.
    if (args != null) bind(target, args);
  }

  public static void bind(@NonNull RedEnvelopeDetailFragment target, @NonNull Bundle state) {
    // The id is mandatory here, unlike in the red envelope dialog and activity binders, which skip
    // a missing key; getLong alone would yield 0.
    if (!state.containsKey("mEnvelopeId")) {
      throw new IllegalStateException("mEnvelopeId is required, but not found in the bundle.");
    }
    target.envelopeId = state.getLong("mEnvelopeId");
  }

  public static void pack(@NonNull RedEnvelopeDetailFragment source, @NonNull Bundle state) {
    state.putLong("mEnvelopeId", source.envelopeId);
  }

  @NonNull
  public static RedEnvelopeDetailFragmentBundleBuilder builder(long envelopeId) {
    return new RedEnvelopeDetailFragmentBundleBuilder(envelopeId);
  }

  public static final class RedEnvelopeDetailFragmentBundleBuilder {
    private final Bundle mBundle = new Bundle();

    public RedEnvelopeDetailFragmentBundleBuilder(long envelopeId) {
      mBundle.putLong("mEnvelopeId", envelopeId);
    }

    @NonNull
    public Bundle getBundle() {
      return mBundle;
    }

    @NonNull
    public RedEnvelopeDetailFragment createFragment() {
      RedEnvelopeDetailFragment fragment = new RedEnvelopeDetailFragment();
      fragment.setArguments(mBundle);
      return fragment;
    }

    @NonNull
    public RedEnvelopeDetailFragment fillFragment(@NonNull RedEnvelopeDetailFragment fragment) {
      fragment.setArguments(mBundle);
      return fragment;
    }
  }
}
