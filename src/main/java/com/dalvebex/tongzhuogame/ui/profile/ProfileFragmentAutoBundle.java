/*
 * Copies a profile fragment's arguments between a Bundle and the fields of ProfileFragment, using
 * fixed string keys. Builder fills a Bundle that starts with the required uid and attaches it as
 * the fragment's arguments. bind reads those keys back into the fields, and pack writes the fields
 * out again. The three paths must use the same keys, and some keys differ from the field names:
 * beginFrom is stored as "mBeginFrom" and imageUrl as "img_url".
 */
package com.dalvebex.tongzhuogame.ui.profile;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class ProfileFragmentAutoBundle {
  @NonNull
  public static Builder builder(long uid) {
    return new Builder(uid);
  }

  /**
   * A fragment with no arguments is left alone, so its fields keep their defaults and no exception
   * is raised even though uid is required.
   */
  public static void bind(@NonNull ProfileFragment target) {
    Bundle args = target.getArguments();
    if (args != null) bind(target, args);
  }

  /**
   * A missing uid throws IllegalStateException. Each optional key that is absent leaves its field
   * as it was, rather than resetting it to null or false.
   */
  public static void bind(@NonNull ProfileFragment target, @NonNull Bundle bundle) {
    if (bundle.containsKey("uid")) {
      target.uid = bundle.getLong("uid");
    } else {
      throw new IllegalStateException("uid is required, but not found in the bundle.");
    }
    if (bundle.containsKey("channel")) target.channel = bundle.getString("channel");
    if (bundle.containsKey("mBeginFrom")) target.beginFrom = bundle.getString("mBeginFrom");
    if (bundle.containsKey("img_url")) target.imageUrl = bundle.getString("img_url");
    if (bundle.containsKey("voice_url")) target.voiceUrl = bundle.getString("voice_url");
    if (bundle.containsKey("danmuResponse")) target.danmuResponse = bundle.getBoolean("danmuResponse");
  }

  /**
   * uid and danmuResponse are always written, but null strings are skipped. Binding a packed
   * Bundle therefore never overwrites a field with null.
   */
  public static void pack(@NonNull ProfileFragment source, @NonNull Bundle args) {
    args.putLong("uid", source.uid);
    if (source.channel != null) {
      args.putString("channel", source.channel);
    }
    if (source.beginFrom != null) {
      args.putString("mBeginFrom", source.beginFrom);
    }
    if (source.imageUrl != null) {
      args.putString("img_url", source.imageUrl);
    }
    if (source.voiceUrl != null) {
      args.putString("voice_url", source.voiceUrl);
    }
    args.putBoolean("danmuResponse", source.danmuResponse);
  }

  public static final class Builder {
    /**
     * One Bundle per builder, and the same instance is returned by into and getBundle.
     */
    private final Bundle bundle = new Bundle();

    public Builder(long uid) {
      bundle.putLong("uid", uid);
    }

    @NonNull
    public ProfileFragmentAutoBundle.Builder channel(@Nullable String channel) {
      // A null argument is ignored instead of removing the key, so channel("a") followed by
      // channel(null) still leaves "a" in the bundle.
      if (channel != null) bundle.putString("channel", channel);
      return this;
    }

    @NonNull
    public ProfileFragmentAutoBundle.Builder beginFrom(@Nullable String beginFrom) {
      if (beginFrom != null) bundle.putString("mBeginFrom", beginFrom);
      return this;
    }

    @NonNull
    public ProfileFragmentAutoBundle.Builder imgUrl(@Nullable String imgUrl) {
      if (imgUrl != null) bundle.putString("img_url", imgUrl);
      return this;
    }

    @NonNull
    public ProfileFragmentAutoBundle.Builder voiceUrl(@Nullable String voiceUrl) {
      if (voiceUrl != null) bundle.putString("voice_url", voiceUrl);
      return this;
    }

    @NonNull
    public ProfileFragmentAutoBundle.Builder danmuResponse(boolean danmuResponse) {
      // Written on every call, so the last value passed wins.
      bundle.putBoolean("danmuResponse", danmuResponse);
      return this;
    }

    /**
     * ProfileFragment is abstract, so the bundle goes into an instance of one of its subclasses.
     * Each into call hands over this same Bundle instance, so later setter calls also change
     * fragments already filled.
     */
    @NonNull
    public ProfileFragment into(@NonNull ProfileFragment target) {
      target.setArguments(bundle);
      return target;
    }

    @NonNull
    public Bundle getBundle() {
      // Returns the live bundle rather than a copy, so later setter calls also change what callers
      // already hold.
      return bundle;
    }
  }
}
