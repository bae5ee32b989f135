package com.dalvebex.tongzhuogame.ui.send_danmu;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Moves voiceUrl between AudioDanmuFragment and its arguments Bundle under the key "voice_url".
 * The builder, pack and bind must all use that same key.
 */
public final class AudioDanmuFragmentAutoBundle {
  @NonNull
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private final android.os.Bundle mArguments = new android.os.Bundle();

    public Builder() {
    }

    @NonNull
    public Builder setVoiceUrl(@Nullable String voiceUrl) {
      // A null URL leaves the key out. bind then leaves voiceUrl untouched instead of writing
      // null.
      if (voiceUrl != null) {
        mArguments.putString("voice_url", voiceUrl);
      }
      return this;
    }

    @NonNull
    public AudioDanmuFragment build() {
      AudioDanmuFragment fragment = new AudioDanmuFragment();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public AudioDanmuFragment applyTo(@NonNull AudioDanmuFragment fragment) {
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public android.os.Bundle getBundle() {
      return mArguments;
    }
  }

  public static void pack(@NonNull AudioDanmuFragment fragment, @NonNull android.os.Bundle bundle) {
    if (fragment.voiceUrl != null) {
      bundle.putString("voice_url", fragment.voiceUrl);
    }
  }

  public static void bind(@NonNull AudioDanmuFragment fragment) {
    // Without arguments nothing is bound, and voiceUrl keeps its current value.
    android.os.Bundle bundle = fragment.getArguments();
    if (bundle != null) {
      bind(fragment, bundle);
    }
  }

  public static void bind(@NonNull AudioDanmuFragment fragment, @NonNull android.os.Bundle bundle) {
    if (bundle.containsKey("voice_url")) {
      fragment.voiceUrl = bundle.getString("voice_url");
    }
  }
}
