/*
 * Carries a required user id and five optional values (channel, image URL, voice URL, danmu flag,
 * begin-from string) to ProfileActivity through Intent extras. The builder takes the id up front
 * and the rest through chainable with… methods, createIntent or fillIntent put the bundle into an
 * Intent, bind reads the extras into the activity's fields, and pack writes them back out.
 * Optional values that are absent are neither read nor written, so the target keeps its existing
 * field values for them.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class ProfileActivityAutoBundle {

  @NonNull
  public static ProfileActivityBuilder builder(long uid) {
    return new ProfileActivityBuilder(uid);
  }

  public static void bind(final @NonNull ProfileActivity target, final @NonNull Intent intent) {
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  public static void bind(final @NonNull ProfileActivity target,
      final @NonNull Bundle bundle) {
    // uid is a primitive long, so the presence check is what tells a missing id apart from
    // getLong's default of 0.
    if (!bundle.containsKey("uid")) {
      throw new IllegalStateException("uid is required, but not found in the bundle.");
    }
    target.uid = bundle.getLong("uid");

    // Absent optional keys leave the field as it was; for example builder(42).createIntent(c)
    // binds uid 42 and keeps channel, imgUrl, voiceUrl, danmuResponse and beginFrom at their
    // current values.
    if (bundle.containsKey("channel")) {
      target.channel = bundle.getString("channel");
    }
    if (bundle.containsKey("img_url")) {
      target.imgUrl = bundle.getString("img_url");
    }
    if (bundle.containsKey("voice_url")) {
      target.voiceUrl = bundle.getString("voice_url");
    }
    if (bundle.containsKey("danmuResponse")) {
      target.danmuResponse = bundle.getBoolean("danmuResponse");
    }
    if (bundle.containsKey("mBeginFrom")) {
      target.beginFrom = bundle.getString("mBeginFrom");
    }
  }

  public static void pack(final @NonNull ProfileActivity target, final @NonNull Bundle bundle) {
    // uid and danmuResponse are primitives and always written; the strings are written only when
    // non-null, so a later bind leaves those fields untouched rather than setting them to null.
    bundle.putLong("uid", target.uid);
    if (target.channel != null) {
      bundle.putString("channel", target.channel);
    }
    if (target.imgUrl != null) {
      bundle.putString("img_url", target.imgUrl);
    }
    if (target.voiceUrl != null) {
      bundle.putString("voice_url", target.voiceUrl);
    }
    bundle.putBoolean("danmuResponse", target.danmuResponse);
    if (target.beginFrom != null) {
      bundle.putString("mBeginFrom", target.beginFrom);
    }
  }

  public static final class ProfileActivityBuilder {
    private final Bundle mBundle = new Bundle();

    public ProfileActivityBuilder(long uid) {
      mBundle.putLong("uid", uid);
    }

    @NonNull
    public ProfileActivityBuilder withChannel(@Nullable String channel) {
      // A null argument is ignored rather than stored, and a later non-null call for the same key
      // overwrites the earlier value.
      if (channel != null) {
        mBundle.putString("channel", channel);
      }
      return this;
    }

    @NonNull
    public ProfileActivityBuilder withImgUrl(@Nullable String imgUrl) {
      if (imgUrl != null) {
        mBundle.putString("img_url", imgUrl);
      }
      return this;
    }

    @NonNull
    public ProfileActivityBuilder withVoiceUrl(@Nullable String voiceUrl) {
      if (voiceUrl != null) {
        mBundle.putString("voice_url", voiceUrl);
      }
      return this;
    }

    @NonNull
    public ProfileActivityBuilder withDanmuResponse(boolean danmuResponse) {
      // Unlike the string setters this always writes, so passing false still adds the key and bind
      // will then assign false.
      mBundle.putBoolean("danmuResponse", danmuResponse);
      return this;
    }

    @NonNull
    public ProfileActivityBuilder withBeginFrom(@Nullable String beginFrom) {
      if (beginFrom != null) {
        mBundle.putString("mBeginFrom", beginFrom);
      }
      return this;
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, ProfileActivity.class);
      intent.putExtras(mBundle);
      return intent;
    }

    @NonNull
    public Intent fillIntent(@NonNull Intent intent) {
      intent.putExtras(mBundle);
      return intent;
    }

    @NonNull
    public Bundle getBundle() {
      return mBundle;
    }
  }
}
