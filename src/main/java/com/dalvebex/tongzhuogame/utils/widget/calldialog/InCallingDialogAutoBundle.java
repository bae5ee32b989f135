/*
 * Transfers InCallingDialog's two required String arguments, toNameStr and toAvatarUrl, between
 * the dialog's fields and a Bundle. The builder puts both strings into one Bundle and sets it as a
 * dialog's arguments. bind copies them from the arguments into the fields, and pack writes the
 * fields into a Bundle, rejecting nulls. All three use the same two key strings.
 */
package com.dalvebex.tongzhuogame.utils.widget.calldialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * Reads and writes the arguments of {@link InCallingDialog}.
 */
public final class InCallingDialogAutoBundle {

  public static void bind(@NonNull InCallingDialog dialog) {
    // If no arguments were ever set, the fields stay as they are.
    if (dialog.getArguments() != null) {
      bind(dialog, dialog.getArguments());
    }
  }

  public static void bind(@NonNull InCallingDialog dialog, @NonNull Bundle bundle) {
    // Only the key's presence is tested; a key mapped to null passes here and leaves toNameStr
    // null, which pack then rejects.
    if (!bundle.containsKey("toNameStr")) {
      throw new IllegalStateException("toNameStr is required, but not found in the bundle.");
    }
    dialog.toNameStr = bundle.getString("toNameStr");

    if (!bundle.containsKey("toAvatarUrl")) {
      throw new IllegalStateException("toAvatarUrl is required, but not found in the bundle.");
    }
    dialog.toAvatarUrl = bundle.getString("toAvatarUrl");

  }

  public static void pack(@NonNull InCallingDialog dialog, @NonNull Bundle bundle) {
    // Fields are handled in order, so a null toAvatarUrl throws after "toNameStr" is already in
    // the bundle.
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
  public static InCallingDialogBundleBuilder builder(@NonNull String toNameStr, @NonNull String toAvatarUrl) {
    return new InCallingDialogBundleBuilder(toNameStr, toAvatarUrl);
  }

  public static final class InCallingDialogBundleBuilder {
    private final Bundle arguments = new Bundle();

    /**
     * These keys are the ones bind requires, so a dialog from build or attachTo passes both
     * presence checks.
     */
    public InCallingDialogBundleBuilder(@NonNull String toNameStr, @NonNull String toAvatarUrl) {
      arguments.putString("toNameStr", toNameStr);
      arguments.putString("toAvatarUrl", toAvatarUrl);
    }

    @NonNull
    public InCallingDialog build() {
      InCallingDialog fragment = new InCallingDialog();
      fragment.setArguments(arguments);
      return fragment;
    }

    @NonNull
    public InCallingDialog attachTo(@NonNull InCallingDialog dialog) {
      dialog.setArguments(arguments);
      return dialog;
    }

    @NonNull
    public Bundle getBundle() {
      return arguments;
    }
  }
}
