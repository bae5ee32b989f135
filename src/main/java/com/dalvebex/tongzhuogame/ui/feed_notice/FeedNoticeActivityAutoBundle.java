/*
 * Passes an optional boolean flag to FeedNoticeActivity through Intent extras under the key
 * "mAll". Builder optionally records the flag, then either builds an explicit Intent or adds its
 * extras to one the caller supplies. bind reads the flag into showAll, and pack saves showAll into
 * a state Bundle.
 */
package com.dalvebex.tongzhuogame.ui.feed_notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class FeedNoticeActivityAutoBundle {
  @NonNull
  public static FeedNoticeActivityAutoBundle.Builder builder() {
    return new FeedNoticeActivityAutoBundle.Builder();
  }

  public static void bind(@NonNull FeedNoticeActivity target, @NonNull Intent intent) {
    Bundle extras = intent.getExtras();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(@NonNull FeedNoticeActivity target, @NonNull Bundle bundle) {
    // The flag is optional: when "mAll" is absent, showAll keeps its existing value, for example
    // when the Intent came from builder() without a call to setAll.
    if (bundle.containsKey("mAll")) {
      target.showAll = bundle.getBoolean("mAll");
    }
  }

  public static void pack(@NonNull FeedNoticeActivity target, @NonNull Bundle state) {
    // Always written, so a Bundle filled by pack will set showAll on the next bind.
    state.putBoolean("mAll", target.showAll);
  }

  /**
   * A class to help create FeedNoticeActivity intent
   */
  public static final class Builder {
    private final Bundle mArguments;

    public Builder() {
      mArguments = new Bundle();
    }

    @NonNull
    public FeedNoticeActivityAutoBundle.Builder setAll(boolean mAll) {
      mArguments.putBoolean("mAll", mAll);
      return this;
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, FeedNoticeActivity.class);
      intent.putExtras(mArguments);
      return intent;
    }

    @NonNull
    public Intent fillIntent(@NonNull Intent intent) {
      intent.putExtras(mArguments);
      return intent;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
