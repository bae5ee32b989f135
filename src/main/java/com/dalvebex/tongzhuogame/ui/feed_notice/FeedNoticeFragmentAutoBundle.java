/*
 * Passes an optional boolean flag to FeedNoticeFragment through its argument Bundle under the key
 * "mAll". Builder records the flag if it is set and attaches the Bundle to a new or existing
 * fragment. bind reads the flag into showAll, and pack saves showAll back.
 */
package com.dalvebex.tongzhuogame.ui.feed_notice;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class FeedNoticeFragmentAutoBundle {
  @NonNull
  public static FeedNoticeFragmentAutoBundle.Builder builder() {
    return new FeedNoticeFragmentAutoBundle.Builder();
  }

  public static void bind(@NonNull FeedNoticeFragment target) {
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(@NonNull FeedNoticeFragment target, @NonNull Bundle bundle) {
    // An absent key leaves showAll unchanged; for example, builder().create() followed by bind
    // keeps the field's default.
    if (bundle.containsKey("mAll")) {
      target.showAll = bundle.getBoolean("mAll");
    }
  }

  public static void pack(@NonNull FeedNoticeFragment target, @NonNull Bundle state) {
    state.putBoolean("mAll", target.showAll);
  }

  /**
   * A class to help create FeedNoticeFragment fragment
   */
  public static final class Builder {
    private final Bundle mArguments;

    public Builder() {
      mArguments = new Bundle();
    }

    @NonNull
    public FeedNoticeFragmentAutoBundle.Builder setAll(boolean mAll) {
      mArguments.putBoolean("mAll", mAll);
      return this;
    }

    @NonNull
    public FeedNoticeFragment create() {
      FeedNoticeFragment fragment = new FeedNoticeFragment();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public FeedNoticeFragment applyTo(@NonNull FeedNoticeFragment fragment) {
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
