/*
 * Moves three optional values of SendDanmuActivity, voiceUrl, imageUrl and option, through Intent
 * extras under the keys "voice_url", "image_url" and "option". The builder collects them in one
 * Bundle, and createIntent or fillIntent attaches it. bind reads the extras back into the activity
 * fields, and pack writes the fields out. No key is required, so nothing here throws on a missing
 * value.
 */
package com.dalvebex.tongzhuogame.ui.send_danmu;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class SendDanmuActivityAutoBundle {
  @NonNull
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private final android.os.Bundle mBundle = new android.os.Bundle();

    public Builder() {
    }

    @NonNull
    public Builder setVoiceUrl(@Nullable String voiceUrl) {
      if (voiceUrl != null) {
        mBundle.putString("voice_url", voiceUrl);
      }
      return this;
    }

    @NonNull
    public Builder setImageUrl(@Nullable String imageUrl) {
      if (imageUrl != null) {
        mBundle.putString("image_url", imageUrl);
      }
      return this;
    }

    /**
     * Unlike the URLs, option is always written, so even 0 reaches the activity and overwrites its
     * field on bind.
     */
    @NonNull
    public Builder setOption(int option) {
      mBundle.putInt("option", option);
      return this;
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, SendDanmuActivity.class);
      intent.putExtras(mBundle);
      return intent;
    }

    @NonNull
    public Intent fillIntent(@NonNull Intent intent) {
      intent.putExtras(mBundle);
      return intent;
    }

    @NonNull
    public android.os.Bundle getBundle() {
      return mBundle;
    }
  }

  public static void pack(@NonNull SendDanmuActivity activity, @NonNull android.os.Bundle bundle) {
    if (activity.voiceUrl != null) {
      bundle.putString("voice_url", activity.voiceUrl);
    }
    if (activity.imageUrl != null) {
      bundle.putString("image_url", activity.imageUrl);
    }
    bundle.putInt("option", activity.option);
  }

  /**
   * With no extras at all, nothing is bound and all three fields keep their current values.
   */
  public static void bind(@NonNull SendDanmuActivity activity, @NonNull Intent intent) {
    android.os.Bundle bundle = intent.getExtras();
    if (bundle != null) {
      bind(activity, bundle);
    }
  }

  /**
   * Each key is read only when present. For example, a Bundle holding just option 2 sets option to
   * 2 and leaves both URLs as they were.
   */
  public static void bind(@NonNull SendDanmuActivity activity, @NonNull android.os.Bundle bundle) {
    if (bundle.containsKey("voice_url")) {
      activity.voiceUrl = bundle.getString("voice_url");
    }
    if (bundle.containsKey("image_url")) {
      activity.imageUrl = bundle.getString("image_url");
    }
    if (bundle.containsKey("option")) {
      activity.option = bundle.getInt("option");
    }
  }
}
