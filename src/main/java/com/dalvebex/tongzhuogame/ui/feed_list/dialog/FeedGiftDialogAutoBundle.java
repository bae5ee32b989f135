/*
 * Moves the single required FeedBusinessUser of a FeedGiftDialog through an argument Bundle under
 * the key "mToUser". Builder stores the user and attaches its Bundle to a new or an existing
 * dialog. bind later copies the entry into the dialog's user field, and pack writes that field
 * back into a saved-state Bundle.
 */
package com.dalvebex.tongzhuogame.ui.feed_list.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalvebex.model.user_info.types.FeedBusinessUser;

public final class FeedGiftDialogAutoBundle {
  @NonNull
  public static FeedGiftDialogAutoBundle.Builder builder(@NonNull FeedBusinessUser mToUser) {
    return new FeedGiftDialogAutoBundle.Builder(mToUser);
  }

  public static void bind(@NonNull FeedGiftDialog target) {
    // With no arguments there is no check and no assignment, so user keeps whatever value it held.
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(@NonNull FeedGiftDialog target, @NonNull Bundle bundle) {
    // Throws before assigning, so a Bundle without the key leaves user unchanged.
    if (!bundle.containsKey("mToUser")) {
      throw new IllegalStateException("mToUser is required, but not found in the bundle.");
    }
    target.user = (FeedBusinessUser) bundle.getParcelable("mToUser");
  }

  public static void pack(@NonNull FeedGiftDialog target, @NonNull Bundle state) {
    // Unlike bind, pack rejects a null user, so the field must be set before pack is called.
    if (target.user != null) {
      state.putParcelable("mToUser", target.user);
    } else {
      throw new IllegalStateException("mToUser must not be null.");
    }
  }

  /**
   * A class to help create FeedGiftDialog fragment
   */
  public static final class Builder {
    private final Bundle mArguments;

    public Builder(@NonNull FeedBusinessUser mToUser) {
      mArguments = new Bundle();
      mArguments.putParcelable("mToUser", mToUser);
    }

    @NonNull
    public FeedGiftDialog create() {
      FeedGiftDialog fragment = new FeedGiftDialog();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public FeedGiftDialog applyTo(@NonNull FeedGiftDialog fragment) {
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
