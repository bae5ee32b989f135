package com.dalvebex.tongzhuogame.utils.widget.calldialog;

import android.os.Bundle;

public final class CallSomeoneDialogAutoBundle {

  /**
   * Start building FragmentBuilder for CallSomeoneDialog.class.
   */
  public static FragmentBuilder createFragmentBuilder(String argToNameStr,
      String argToAvatarUrl) {
    return new FragmentBuilder(argToNameStr,
        argToAvatarUrl);
  }

  /**
   * Bind arguments from source (CallSomeoneDialog.class) to target field.
   */
  public static void bind(CallSomeoneDialog target) {
    bind(target, target.getArguments());
  }

  /**
   * Bind arguments from bundle to target field.
   */
  public static void bind(CallSomeoneDialog target, Bundle source) {
    // Both keys must be present or binding throws; a present key with a null value is accepted.
    if (!source.containsKey("toNameStr")) {
      throw new IllegalStateException("toNameStr is required, but not found in the bundle.");
    }
    target.toNameStr = source.getString("toNameStr");

    if (!source.containsKey("toAvatarUrl")) {
      throw new IllegalStateException("toAvatarUrl is required, but not found in the bundle.");
    }
    target.toAvatarUrl = source.getString("toAvatarUrl");
  }

  /**
   * Stricter than bind: null field values throw here, so a FragmentBuilder given null arguments
   * builds a dialog that later fails to pack.
   */
  public static void pack(CallSomeoneDialog source, Bundle target) {
    if (source.toNameStr == null) {
      throw new IllegalStateException("toNameStr must not be null.");
    }
    target.putString("toNameStr", source.toNameStr);
    if (source.toAvatarUrl == null) {
      throw new IllegalStateException("toAvatarUrl must not be null.");
    }
    target.putString("toAvatarUrl", source.toAvatarUrl);
  }

  public static final class FragmentBuilder {
    final Bundle mArguments;

    /**
     * Creates a new FragmentBuilder.
     */
    public FragmentBuilder(String toNameStr, String toAvatarUrl) {
      mArguments = new Bundle();
      mArguments.putString("toNameStr", toNameStr);
      mArguments.putString("toAvatarUrl", toAvatarUrl);
    }

    /**
     * Create the CallSomeoneDialog using the given bundle.
     */
    public CallSomeoneDialog build() {
      CallSomeoneDialog fragment = new CallSomeoneDialog();
      // Sets the arguments that bind later reads back through getArguments().
      fragment.setArguments(mArguments);
      return fragment;
    }

    /**
     * Bind arguments for next usage.
     */
    public CallSomeoneDialog buildInto(CallSomeoneDialog target) {
      // Overwrites any arguments the given dialog already held.
      target.setArguments(mArguments);
      return target;
    }
  }
}
