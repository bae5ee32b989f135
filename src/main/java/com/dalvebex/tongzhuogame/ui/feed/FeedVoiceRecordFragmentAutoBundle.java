/*
 * Carries FeedVoiceRecordFragment's required VoiceCardInfo argument in and out of a Bundle under
 * the key "mVoiceCardInfo". Builder puts the value into a fresh Bundle and sets it as the
 * arguments of a new or a given fragment. bind reads the value back into the fragment's
 * voiceCardInfo field, and pack writes that field into a bundle. bind throws when the key is
 * missing, and pack throws when the field is null.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalvebex.model.feed.VoiceCardInfo;

public final class FeedVoiceRecordFragmentAutoBundle {
  @NonNull
  public static Builder builder(@NonNull VoiceCardInfo mVoiceCardInfo) {
    return new Builder(mVoiceCardInfo);
  }

  public static void bind(@NonNull FeedVoiceRecordFragment target) {
    android.os.Bundle extras = target.getArguments();
    // A fragment with no arguments at all is left untouched; only a bundle that lacks the key
    // throws.
    if (extras != null) bind(target, extras);
  }

  public static void bind(@NonNull FeedVoiceRecordFragment target, @NonNull Bundle bundle) {
    if (!bundle.containsKey("mVoiceCardInfo")) {
      throw new IllegalStateException("mVoiceCardInfo is required, but not found in the bundle.");
    }
    // A key that is present but holds null passes the check above and sets the field to null.
    target.voiceCardInfo = (VoiceCardInfo) bundle.getParcelable("mVoiceCardInfo");
  }

  public static void pack(@NonNull FeedVoiceRecordFragment source, @NonNull Bundle bundle) {
    if (source.voiceCardInfo == null) {
      throw new IllegalStateException("mVoiceCardInfo must not be null.");
    }
    bundle.putParcelable("mVoiceCardInfo", source.voiceCardInfo);
  }

  public static final class Builder {
    /**
     * build and injectInto both pass this same Bundle to setArguments, and getBundle returns it
     * rather than a copy.
     */
    private final Bundle mArguments = new Bundle();

    public Builder(@NonNull VoiceCardInfo mVoiceCardInfo) {
      mArguments.putParcelable("mVoiceCardInfo", mVoiceCardInfo);
    }

    @NonNull
    public FeedVoiceRecordFragment build() {
      FeedVoiceRecordFragment fragment = new FeedVoiceRecordFragment();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public FeedVoiceRecordFragment injectInto(@NonNull FeedVoiceRecordFragment fragment) {
      // Sets the arguments on an existing fragment instead of creating a new one.
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
