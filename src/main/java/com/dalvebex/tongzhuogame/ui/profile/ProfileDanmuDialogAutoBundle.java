/*
 * Passes three optional strings (image URL, voice URL, avatar URL) to ProfileDanmuDialog through
 * its arguments Bundle. The builder starts empty, so builder().createDialog() yields a dialog
 * whose arguments hold no keys, and bind then changes none of its fields. bind reads only keys
 * that are present and pack writes only non-null fields, so neither has a required value to
 * enforce.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class ProfileDanmuDialogAutoBundle {

  @NonNull
  public static ProfileDanmuDialogBuilder builder() {
    return new ProfileDanmuDialogBuilder();
  }

  /**
   * With no arguments set, the method returns without touching any field.
   */
  public static void bind(final @NonNull ProfileDanmuDialog target) {
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  public static void bind(final @NonNull ProfileDanmuDialog target,
      final @NonNull Bundle bundle) {
    if (bundle.containsKey("img_url")) {
      target.imgUrl = bundle.getString("img_url");
    }
    if (bundle.containsKey("voice_url")) {
      target.voiceUrl = bundle.getString("voice_url");
    }
    if (bundle.containsKey("avatar_url")) {
      target.avatarUrl = bundle.getString("avatar_url");
    }
  }

  public static void pack(final @NonNull ProfileDanmuDialog target,
      final @NonNull Bundle bundle) {
    // Null fields are left out of the bundle instead of stored as null, so binding the result
    // keeps the target's existing values for them.
    if (target.imgUrl != null) {
      bundle.putString("img_url", target.imgUrl);
    }
    if (target.voiceUrl != null) {
      bundle.putString("voice_url", target.voiceUrl);
    }
    if (target.avatarUrl != null) {
      bundle.putString("avatar_url", target.avatarUrl);
    }
  }

  public static final class ProfileDanmuDialogBuilder {
    private final Bundle mBundle = new Bundle();

    @NonNull
    public ProfileDanmuDialogBuilder withImgUrl(@Nullable String imgUrl) {
      // A null argument is skipped; a repeated call with a non-null value overwrites the key.
      if (imgUrl != null) {
        mBundle.putString("img_url", imgUrl);
      }
      return this;
    }

    @NonNull
    public ProfileDanmuDialogBuilder withVoiceUrl(@Nullable String voiceUrl) {
      if (voiceUrl != null) {
        mBundle.putString("voice_url", voiceUrl);
      }
      return this;
    }

    @NonNull
    public ProfileDanmuDialogBuilder withAvatarUrl(@Nullable String avatarUrl) {
      if (avatarUrl != null) {
        mBundle.putString("avatar_url", avatarUrl);
      }
      return this;
    }

    @NonNull
    public ProfileDanmuDialog createDialog() {
      ProfileDanmuDialog dialog = new ProfileDanmuDialog();
      // The builder's own bundle is attached, so later with… calls on the same builder also change
      // this dialog's arguments.
      dialog.setArguments(mBundle);
      return dialog;
    }

    @NonNull
    public ProfileDanmuDialog applyTo(@NonNull ProfileDanmuDialog injectee) {
      injectee.setArguments(mBundle);
      return injectee;
    }

    @NonNull
    public Bundle getBundle() {
      return mBundle;
    }
  }
}
