/*
 * Carries FightCountDownDialog's three arguments between its fields and a Bundle: a parcelable
 * matchUser, a parcelable mGameInfo and a boolean mIsRandom. The builder fills one Bundle with all
 * three and sets it as the arguments of a new or given dialog. bind reads a Bundle back into the
 * fields, throwing if any key is absent, and pack writes the fields out. The key strings here must
 * match between builder, bind and pack.
 */
package com.dalvebex.tongzhuogame.utils.widget.calldialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalvebex.model.game.GameInfo;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;

/**
 * Reads and writes the arguments of {@link FightCountDownDialog}.
 */
public final class FightCountDownDialogAutoBundle {

  public static void bind(@NonNull FightCountDownDialog dialog) {
    // A dialog without arguments is left untouched rather than failing.
    if (dialog.getArguments() != null) {
      bind(dialog, dialog.getArguments());
    }
  }

  public static void bind(@NonNull FightCountDownDialog dialog, @NonNull Bundle bundle) {
    // Checks run in field order, so a missing "mIsRandom" throws after matchUser and mGameInfo
    // have already been assigned.
    if (!bundle.containsKey("matchUser")) {
      throw new IllegalStateException("matchUser is required, but not found in the bundle.");
    }
    dialog.matchUser = bundle.getParcelable("matchUser");

    if (!bundle.containsKey("mGameInfo")) {
      throw new IllegalStateException("mGameInfo is required, but not found in the bundle.");
    }
    dialog.mGameInfo = bundle.getParcelable("mGameInfo");

    // getBoolean would return false for an absent key, so this presence check is what makes
    // mIsRandom required instead of silently defaulting to false.
    if (!bundle.containsKey("mIsRandom")) {
      throw new IllegalStateException("mIsRandom is required, but not found in the bundle.");
    }
    dialog.mIsRandom = bundle.getBoolean("mIsRandom");

  }

  public static void pack(@NonNull FightCountDownDialog dialog, @NonNull Bundle bundle) {
    // matchUser is checked and put before mGameInfo, so a null mGameInfo throws with "matchUser"
    // already in the bundle.
    if (dialog.matchUser == null) {
      throw new IllegalStateException("matchUser must not be null.");
    }
    bundle.putParcelable("matchUser", dialog.matchUser);

    if (dialog.mGameInfo == null) {
      throw new IllegalStateException("mGameInfo must not be null.");
    }
    bundle.putParcelable("mGameInfo", dialog.mGameInfo);

    // A primitive boolean cannot be null, so it is written without a check; once pack finishes,
    // bind's "mIsRandom" check is satisfied.
    bundle.putBoolean("mIsRandom", dialog.mIsRandom);

  }

  @NonNull
  public static FightCountDownDialogBundleBuilder builder(@NonNull MatchUser matchUser, @NonNull GameInfo mGameInfo, boolean mIsRandom) {
    return new FightCountDownDialogBundleBuilder(matchUser, mGameInfo, mIsRandom);
  }

  public static final class FightCountDownDialogBundleBuilder {
    /**
     * This single Bundle is what build, attachTo and getBundle all use, so dialogs made from one
     * builder share it.
     */
    private final Bundle arguments = new Bundle();

    public FightCountDownDialogBundleBuilder(@NonNull MatchUser matchUser, @NonNull GameInfo mGameInfo, boolean mIsRandom) {
      arguments.putParcelable("matchUser", matchUser);
      arguments.putParcelable("mGameInfo", mGameInfo);
      arguments.putBoolean("mIsRandom", mIsRandom);
    }

    @NonNull
    public FightCountDownDialog build() {
      FightCountDownDialog fragment = new FightCountDownDialog();
      fragment.setArguments(arguments);
      return fragment;
    }

    @NonNull
    public FightCountDownDialog attachTo(@NonNull FightCountDownDialog dialog) {
      dialog.setArguments(arguments);
      return dialog;
    }

    @NonNull
    public Bundle getBundle() {
      return arguments;
    }
  }
}
