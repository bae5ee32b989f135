/*
 * Carries VoiceCardListFragment's two required arguments, the string "mTag" and the int "pagePos",
 * in and out of a Bundle. Builder writes both into a fresh Bundle and sets it as the arguments of
 * a new or a given fragment. bind reads the two values back into the fields tag and pagePos, and
 * pack writes those fields out again.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class VoiceCardListFragmentAutoBundle {
  @NonNull
  public static Builder builder(@NonNull String mTag, int pagePos) {
    return new Builder(mTag, pagePos);
  }

  public static void bind(@NonNull VoiceCardListFragment target) {
    android.os.Bundle extras = target.getArguments();
    if (extras != null) bind(target, extras);
  }

  public static void bind(@NonNull VoiceCardListFragment target, @NonNull Bundle bundle) {
    // The keys are checked in order, so a bundle holding only pagePos fails on mTag before pagePos
    // is read.
    if (!bundle.containsKey("mTag")) {
      throw new IllegalStateException("mTag is required, but not found in the bundle.");
    }
    target.tag = bundle.getString("mTag");
    // This check is needed because getInt returns 0 for an absent key, which could not be told
    // apart from page 0.
    if (!bundle.containsKey("pagePos")) {
      throw new IllegalStateException("pagePos is required, but not found in the bundle.");
    }
    target.pagePos = bundle.getInt("pagePos");
  }

  public static void pack(@NonNull VoiceCardListFragment source, @NonNull Bundle bundle) {
    // Only tag is checked, since pagePos is a primitive and is always written.
    if (source.tag == null) {
      throw new IllegalStateException("mTag must not be null.");
    }
    bundle.putString("mTag", source.tag);
    bundle.putInt("pagePos", source.pagePos);
  }

  public static final class Builder {
    private final Bundle mArguments = new Bundle();

    public Builder(@NonNull String mTag, int pagePos) {
      mArguments.putString("mTag", mTag);
      // pagePos is stored as an int, so any value, including 0 or a negative one, passes bind's
      // presence check.
      mArguments.putInt("pagePos", pagePos);
    }

    @NonNull
    public VoiceCardListFragment build() {
      VoiceCardListFragment fragment = new VoiceCardListFragment();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public VoiceCardListFragment injectInto(@NonNull VoiceCardListFragment fragment) {
      // Sets the arguments on an existing fragment instead of creating one; the same Bundle is
      // shared with build and getBundle.
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
