/*
 * Moves the required title String of a FeedVoiceInputDialog through an argument Bundle under the
 * key "mTitleString". Builder stores the title and attaches the Bundle to a new or existing
 * dialog. bind copies it into the dialog's title field, and pack writes that field into a
 * saved-state Bundle.
 */
package com.dalvebex.tongzhuogame.ui.feed_list.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class FeedVoiceInputDialogAutoBundle {
  @NonNull
  public static FeedVoiceInputDialogAutoBundle.Builder builder(@NonNull String mTitleString) {
    return new FeedVoiceInputDialogAutoBundle.Builder(mTitleString);
  }

  public static void bind(@NonNull FeedVoiceInputDialog target) {
    // When the dialog has no arguments, bind returns without checking, and title keeps its current
    // value.
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(@NonNull FeedVoiceInputDialog target, @NonNull Bundle bundle) {
    if (!bundle.containsKey("mTitleString")) {
      throw new IllegalStateException("mTitleString is required, but not found in the bundle.");
    }
    target.title = bundle.getString("mTitleString");
  }

  public static void pack(@NonNull FeedVoiceInputDialog target, @NonNull Bundle state) {
    // A null title throws instead of being saved, so call pack only once title has been set by
    // bind or by direct assignment.
    if (target.title != null) {
      state.putString("mTitleString", target.title);
    } else {
      throw new IllegalStateException("mTitleString must not be null.");
    }
  }

  /**
   * A class to help create FeedVoiceInputDialog fragment
   */
  public static final class Builder {
    private final Bundle mArguments;

    public Builder(@NonNull String mTitleString) {
      mArguments = new Bundle();
      mArguments.putString("mTitleString", mTitleString);
    }

    @NonNull
    public FeedVoiceInputDialog create() {
      FeedVoiceInputDialog fragment = new FeedVoiceInputDialog();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public FeedVoiceInputDialog applyTo(@NonNull FeedVoiceInputDialog fragment) {
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
