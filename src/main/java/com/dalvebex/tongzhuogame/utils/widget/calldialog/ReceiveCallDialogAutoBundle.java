/*
 * Handles ReceiveCallDialog's two required String arguments, toNameStr and toAvatarUrl, stored
 * under keys of the same names. A builder writes both into one Bundle and attaches it to a new or
 * given dialog. bind restores the fields from a Bundle and throws when a key is absent, and pack
 * writes the fields back and throws when one is null.
 */
package com.dalvebex.tongzhuogame.utils.widget.calldialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * Reads and writes the arguments of {@link ReceiveCallDialog}.
 */
public final class ReceiveCallDialogAutoBundle {

  public static void bind(@NonNull ReceiveCallDialog dialog) {
    // No arguments means no reading and no exception; the fields keep their current values.
    if (dialog.getArguments() != null) {
      bind(dialog, dialog.getArguments());
    }
  }

  public static void bind(@NonNull ReceiveCallDialog dialog, @NonNull Bundle bundle) {
    // If "toNameStr" is present but "toAvatarUrl" is not, toNameStr is assigned before the
    // exception is thrown.
    if (!bundle.containsKey("toNameStr")) {
      throw new IllegalStateException("toNameStr is required, but not found in the bundle.");
    }
    dialog.toNameStr = bundle.getString("toNameStr");

    if (!bundle.containsKey("toAvatarUrl")) {
      throw new IllegalStateException("toAvatarUrl is required, but not found in the bundle.");
    }
    dialog.toAvatarUrl = bundle.getString("toAvatarUrl");

  }

  public static void pack(@NonNull ReceiveCallDialog dialog, @NonNull Bundle bundle) {
    // A null toAvatarUrl still leaves "toNameStr" written, because each field is checked just
    // before it is put.
    if (dialog.toNameStr == null) {
      throw new IllegalStateException("toNameStr must not be null.");
    }
    bundle.putString("toNameStr", dialog.toNameStr);

    if (dialog.toAvatarUrl == null) {
      throw new IllegalStateException("toAvatarUrl must not be null.");
    }
    bundle.putString("toAvatarUrl", dialog.toAvatarUrl);

  }

  @NonNull
  public static ReceiveCallDialogBundleBuilder builder(@NonNull String toNameStr, @NonNull String toAvatarUrl) {
    return new ReceiveCallDialogBundleBuilder(toNameStr, toAvatarUrl);
  }

  public static final class ReceiveCallDialogBundleBuilder {
    /**
     * build, attachTo and getBundle all return or attach this same instance, so more than one
     * dialog can end up sharing it.
     */
    private final Bundle arguments = new Bundle();

    public ReceiveCallDialogBundleBuilder(@NonNull String toNameStr, @NonNull String toAvatarUrl) {
      arguments.putString("toNameStr", toNameStr);
      arguments.putString("toAvatarUrl", toAvatarUrl);
    }

    @NonNull
    public ReceiveCallDialog build() {
      ReceiveCallDialog fragment = new ReceiveCallDialog();
      fragment.setArguments(arguments);
      return fragment;
    }

    @NonNull
    public ReceiveCallDialog attachTo(@NonNull ReceiveCallDialog dialog) {
      dialog.setArguments(arguments);
      return dialog;
    }

    @NonNull
    public Bundle getBundle() {
      return arguments;
    }
  }
}
