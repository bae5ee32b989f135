/*
 * Moves SendCallDialog's three arguments between its fields and a Bundle: a long toUid plus the
 * Strings toName and toAvatarUrl. The name key here is "toName", not the "toNameStr" used by the
 * other dialogs, so a dialog cannot read arguments packed for them. The builder fills one Bundle
 * and attaches it. bind reads the Bundle into the fields, throwing on any absent key, and pack
 * writes the fields out.
 */
package com.dalvebex.tongzhuogame.utils.widget.calldialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * Reads and writes the arguments of {@link SendCallDialog}.
 */
public final class SendCallDialogAutoBundle {

  public static void bind(@NonNull SendCallDialog dialog) {
    // Without arguments, the call returns and all three fields keep their existing values.
    if (dialog.getArguments() != null) {
      bind(dialog, dialog.getArguments());
    }
  }

  public static void bind(@NonNull SendCallDialog dialog, @NonNull Bundle bundle) {
    // getLong returns 0 for an absent key, so without this check a missing uid would silently
    // become 0 instead of failing.
    if (!bundle.containsKey("toUid")) {
      throw new IllegalStateException("toUid is required, but not found in the bundle.");
    }
    dialog.toUid = bundle.getLong("toUid");

    if (!bundle.containsKey("toName")) {
      throw new IllegalStateException("toName is required, but not found in the bundle.");
    }
    dialog.toName = bundle.getString("toName");

    if (!bundle.containsKey("toAvatarUrl")) {
      throw new IllegalStateException("toAvatarUrl is required, but not found in the bundle.");
    }
    dialog.toAvatarUrl = bundle.getString("toAvatarUrl");

  }

  public static void pack(@NonNull SendCallDialog dialog, @NonNull Bundle bundle) {
    // toUid is a primitive and is put with no check; for example, with toUid 42 and a null toName,
    // the bundle already holds 42 when pack throws.
    bundle.putLong("toUid", dialog.toUid);

    if (dialog.toName == null) {
      throw new IllegalStateException("toName must not be null.");
    }
    bundle.putString("toName", dialog.toName);

    if (dialog.toAvatarUrl == null) {
      throw new IllegalStateException("toAvatarUrl must not be null.");
    }
    bundle.putString("toAvatarUrl", dialog.toAvatarUrl);

  }

  @NonNull
  public static SendCallDialogBundleBuilder builder(long toUid, @NonNull String toName, @NonNull String toAvatarUrl) {
    return new SendCallDialogBundleBuilder(toUid, toName, toAvatarUrl);
  }

  public static final class SendCallDialogBundleBuilder {
    private final Bundle arguments = new Bundle();

    /**
     * The same three keys bind requires are written, so a dialog made from this builder passes
     * every presence check.
     */
    public SendCallDialogBundleBuilder(long toUid, @NonNull String toName, @NonNull String toAvatarUrl) {
      arguments.putLong("toUid", toUid);
      arguments.putString("toName", toName);
      arguments.putString("toAvatarUrl", toAvatarUrl);
    }

    @NonNull
    public SendCallDialog build() {
      SendCallDialog fragment = new SendCallDialog();
      fragment.setArguments(arguments);
      return fragment;
    }

    @NonNull
    public SendCallDialog attachTo(@NonNull SendCallDialog dialog) {
      dialog.setArguments(arguments);
      return dialog;
    }

    @NonNull
    public Bundle getBundle() {
      return arguments;
    }
  }
}
