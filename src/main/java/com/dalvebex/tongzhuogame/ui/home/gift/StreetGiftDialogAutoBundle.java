/*
 * Gives the street gift dialog two optional values, a list of online user ids and a receiver uid,
 * under "mOnlineUsers" and "mToUid". Builder sets them as arguments, bind restores them into
 * onlineUserIds and toUid, and pack saves them. Absent keys leave the fields unchanged.
 */
package com.dalvebex.tongzhuogame.ui.home.gift;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;

public final class StreetGiftDialogAutoBundle {
  @NonNull
  public static StreetGiftDialogAutoBundle.Builder builder() {
    return new StreetGiftDialogAutoBundle.Builder();
  }

  public static void bind(@NonNull StreetGiftDialog target) {
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  public static void bind(@NonNull StreetGiftDialog target, @NonNull Bundle state) {
    if (state.containsKey("mOnlineUsers")) {
      // The list is stored as Serializable, so it comes back as a plain Serializable and is cast
      // to ArrayList<Long>. Any other type under this key would fail with ClassCastException.
      target.onlineUserIds = (ArrayList<Long>) state.getSerializable("mOnlineUsers");
    }
    if (state.containsKey("mToUid")) {
      target.toUid = state.getLong("mToUid");
    }
  }

  /**
   * toUid is always written, while a null list writes no key, so a later bind keeps the existing
   * list.
   */
  public static void pack(@NonNull StreetGiftDialog source, @NonNull Bundle state) {
    if (source.onlineUserIds != null) {
      state.putSerializable("mOnlineUsers", source.onlineUserIds);
    }
    state.putLong("mToUid", source.toUid);
  }

  public static final class Builder {
    private final Bundle mArguments;

    public Builder() {
      mArguments = new Bundle();
    }

    @NonNull
    public StreetGiftDialogAutoBundle.Builder withOnlineUsers(@Nullable ArrayList<Long> value) {
      if (value != null) {
        mArguments.putSerializable("mOnlineUsers", value);
      }
      return this;
    }

    @NonNull
    public StreetGiftDialogAutoBundle.Builder withToUid(long value) {
      mArguments.putLong("mToUid", value);
      return this;
    }

    @NonNull
    public StreetGiftDialog build() {
      StreetGiftDialog dialog = new StreetGiftDialog();
      dialog.setArguments(mArguments);
      return dialog;
    }

    @NonNull
    public StreetGiftDialog into(@NonNull StreetGiftDialog dialog) {
      dialog.setArguments(mArguments);
      return dialog;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
