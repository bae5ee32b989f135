/*
 * Moves the two required parcelable arguments of DoudizhuCountDownDialog between its fields and a
 * Bundle under the keys "mDoudizhuInfo" and "mGameInfo". The builder puts both keys into one
 * Bundle and sets it as the arguments of a new or given dialog. bind then reads those arguments
 * back into the dialog's fields, and pack writes the fields into a Bundle. The builder, bind and
 * pack spell the same key strings, so a rename must touch all three.
 */
package com.dalvebex.tongzhuogame.utils.widget.calldialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.IMDoudizhuInfo;

/**
 * Reads and writes the arguments of {@link DoudizhuCountDownDialog}.
 */
public final class DoudizhuCountDownDialogAutoBundle {

  public static void bind(@NonNull DoudizhuCountDownDialog dialog) {
    // With no arguments set, nothing is read and both fields keep whatever values they already
    // hold.
    if (dialog.getArguments() != null) {
      bind(dialog, dialog.getArguments());
    }
  }

  public static void bind(@NonNull DoudizhuCountDownDialog dialog, @NonNull Bundle bundle) {
    // Keys are checked one after another, so if only "mGameInfo" is missing, mDoudizhuInfo has
    // already been assigned when the exception is thrown.
    if (!bundle.containsKey("mDoudizhuInfo")) {
      throw new IllegalStateException("mDoudizhuInfo is required, but not found in the bundle.");
    }
    dialog.mDoudizhuInfo = bundle.getParcelable("mDoudizhuInfo");

    if (!bundle.containsKey("mGameInfo")) {
      throw new IllegalStateException("mGameInfo is required, but not found in the bundle.");
    }
    dialog.mGameInfo = bundle.getParcelable("mGameInfo");

  }

  public static void pack(@NonNull DoudizhuCountDownDialog dialog, @NonNull Bundle bundle) {
    // A null mGameInfo throws only after mDoudizhuInfo has been put, leaving the bundle partly
    // filled.
    if (dialog.mDoudizhuInfo == null) {
      throw new IllegalStateException("mDoudizhuInfo must not be null.");
    }
    bundle.putParcelable("mDoudizhuInfo", dialog.mDoudizhuInfo);

    if (dialog.mGameInfo == null) {
      throw new IllegalStateException("mGameInfo must not be null.");
    }
    bundle.putParcelable("mGameInfo", dialog.mGameInfo);

  }

  @NonNull
  public static DoudizhuCountDownDialogBundleBuilder builder(@NonNull IMDoudizhuInfo mDoudizhuInfo, @NonNull GameInfo mGameInfo) {
    return new DoudizhuCountDownDialogBundleBuilder(mDoudizhuInfo, mGameInfo);
  }

  public static final class DoudizhuCountDownDialogBundleBuilder {
    /**
     * build, attachTo and getBundle all hand out this one Bundle instance, so two dialogs built
     * from one builder share the same arguments object.
     */
    private final Bundle arguments = new Bundle();

    public DoudizhuCountDownDialogBundleBuilder(@NonNull IMDoudizhuInfo mDoudizhuInfo, @NonNull GameInfo mGameInfo) {
      arguments.putParcelable("mDoudizhuInfo", mDoudizhuInfo);
      arguments.putParcelable("mGameInfo", mGameInfo);
    }

    @NonNull
    public DoudizhuCountDownDialog build() {
      DoudizhuCountDownDialog fragment = new DoudizhuCountDownDialog();
      fragment.setArguments(arguments);
      return fragment;
    }

    @NonNull
    public DoudizhuCountDownDialog attachTo(@NonNull DoudizhuCountDownDialog dialog) {
      dialog.setArguments(arguments);
      return dialog;
    }

    @NonNull
    public Bundle getBundle() {
      return arguments;
    }
  }
}
