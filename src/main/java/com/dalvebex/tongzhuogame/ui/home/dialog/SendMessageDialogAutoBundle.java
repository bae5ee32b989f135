/*
 * Supplies the send-message dialog with an optional user to address, as the long "atUid" and the
 * string "atName", which fill atUserId and atName. Builder sets them as arguments, bind restores
 * them and pack saves them. Neither is required, so missing keys leave the fields unchanged.
 */
package com.dalvebex.tongzhuogame.ui.home.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class SendMessageDialogAutoBundle {
  @NonNull
  public static SendMessageDialogAutoBundle.Builder builder() {
    return new SendMessageDialogAutoBundle.Builder();
  }

  public static void bind(@NonNull SendMessageDialog target) {
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  public static void bind(@NonNull SendMessageDialog target, @NonNull Bundle state) {
    if (state.containsKey("atUid")) {
      target.atUserId = state.getLong("atUid");
    }
    if (state.containsKey("atName")) {
      target.atName = state.getString("atName");
    }
  }

  /**
   * atUserId is always written, so after a pack-and-bind round trip it holds whatever the field
   * held, or 0 if it was never set. A null atName writes no key.
   */
  public static void pack(@NonNull SendMessageDialog source, @NonNull Bundle state) {
    state.putLong("atUid", source.atUserId);
    if (source.atName != null) {
      state.putString("atName", source.atName);
    }
  }

  public static final class Builder {
    private final Bundle mArguments;

    public Builder() {
      mArguments = new Bundle();
    }

    @NonNull
    public SendMessageDialogAutoBundle.Builder withAtUid(long value) {
      mArguments.putLong("atUid", value);
      return this;
    }

    /**
     * Passing null leaves any name set by an earlier call in place rather than clearing it.
     */
    @NonNull
    public SendMessageDialogAutoBundle.Builder withAtName(@Nullable String value) {
      if (value != null) {
        mArguments.putString("atName", value);
      }
      return this;
    }

    @NonNull
    public SendMessageDialog build() {
      SendMessageDialog dialog = new SendMessageDialog();
      dialog.setArguments(mArguments);
      return dialog;
    }

    @NonNull
    public SendMessageDialog into(@NonNull SendMessageDialog dialog) {
      dialog.setArguments(mArguments);
      return dialog;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
