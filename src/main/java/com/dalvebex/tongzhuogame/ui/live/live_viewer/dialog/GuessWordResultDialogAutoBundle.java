/*
 * Moves a list of GuessWordInfo entries between a GuessWordResultDialog and a Bundle as a
 * Parcelable ArrayList under the key mData. The Builder stores the list and sets it as the
 * dialog's arguments. bind requires the key and reads it into resultList, and pack refuses a null
 * list.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalvebex.tongzhuogame.ws.messages.guess_word.GuessWordInfo;

import java.util.ArrayList;

public final class GuessWordResultDialogAutoBundle {
  public static void bind(@NonNull GuessWordResultDialog target) {
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(@NonNull GuessWordResultDialog target, @NonNull Bundle source) {
    if (!source.containsKey("mData")) {
      throw new IllegalStateException("mData is required, but not found in the bundle.");
    }
    // Only the key's presence is checked: an empty list passes, and the element type is not
    // verified by this call.
    target.resultList = source.getParcelableArrayList("mData");
  }

  public static void pack(@NonNull GuessWordResultDialog source, @NonNull Bundle target) {
    if (source.resultList == null) {
      throw new IllegalStateException("mData must not be null.");
    }
    target.putParcelableArrayList("mData", source.resultList);
  }

  @NonNull
  public static Builder builder(@NonNull ArrayList<GuessWordInfo> mData) {
    return new Builder(mData);
  }

  public static final class Builder {
    private final Bundle mArguments = new Bundle();

    public Builder(@NonNull ArrayList<GuessWordInfo> mData) {
      mArguments.putParcelableArrayList("mData", mData);
    }

    @NonNull
    public GuessWordResultDialog build() {
      GuessWordResultDialog fragment = new GuessWordResultDialog();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public GuessWordResultDialog applyTo(@NonNull GuessWordResultDialog target) {
      target.setArguments(mArguments);
      return target;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
