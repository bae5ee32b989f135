/*
 * Moves a NewGameRankFragment's game name, game id and game type strings between its fields and a
 * Bundle, and all three are required. The builder sets them as the fragment's arguments, bind
 * reads them back, and pack writes them out. The gameType field uses the key "mType", while
 * GameRankFragment keeps a similar value under "mGameType". A bundle made for one of these
 * fragments therefore throws when bound into the other.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class NewGameRankFragmentAutoBundle {

  /**
   * Each null field throws at its own check, after any earlier keys have been written. A null
   * gameType, for example, leaves mGameName and mGameID already in the bundle.
   */
  public static void pack(@NonNull NewGameRankFragment mason, @NonNull Bundle bundle) {
    if (mason.gameName == null) {
      throw new IllegalStateException("mGameName must not be null.");
    }
    bundle.putString("mGameName", mason.gameName);
    if (mason.gameId == null) {
      throw new IllegalStateException("mGameID must not be null.");
    }
    bundle.putString("mGameID", mason.gameId);
    if (mason.gameType == null) {
      throw new IllegalStateException("mType must not be null.");
    }
    bundle.putString("mType", mason.gameType);
  }

  public static void bind(@NonNull NewGameRankFragment mason) {
    Bundle bundle = mason.getArguments();
    if (bundle != null) {
      bind(mason, bundle);
    }
  }

  /**
   * Only key presence is checked. A key put with null, for instance through a null builder
   * argument despite the annotation, passes and sets the field to null.
   */
  public static void bind(@NonNull NewGameRankFragment mason, @NonNull Bundle bundle) {
    if (!bundle.containsKey("mGameName")) {
      throw new IllegalStateException("mGameName is required, but not found in the bundle.");
    }
    mason.gameName = bundle.getString("mGameName");
    if (!bundle.containsKey("mGameID")) {
      throw new IllegalStateException("mGameID is required, but not found in the bundle.");
    }
    mason.gameId = bundle.getString("mGameID");
    if (!bundle.containsKey("mType")) {
      throw new IllegalStateException("mType is required, but not found in the bundle.");
    }
    mason.gameType = bundle.getString("mType");
  }

  @NonNull
  public static NewGameRankFragmentBuilder builder(@NonNull String mGameName, @NonNull String mGameID, @NonNull String mType) {
    return new NewGameRankFragmentBuilder(mGameName, mGameID, mType);
  }

  public static final class NewGameRankFragmentBuilder {
    private final Bundle mBundle = new Bundle();

    public NewGameRankFragmentBuilder(@NonNull String mGameName, @NonNull String mGameID, @NonNull String mType) {
      mBundle.putString("mGameName", mGameName);
      mBundle.putString("mGameID", mGameID);
      mBundle.putString("mType", mType);
    }

    @NonNull
    public NewGameRankFragment applyTo(@NonNull NewGameRankFragment mason) {
      mason.setArguments(mBundle);
      return mason;
    }

    @NonNull
    public NewGameRankFragment createFragment() {
      NewGameRankFragment mason = new NewGameRankFragment();
      mason.setArguments(mBundle);
      return mason;
    }

    @NonNull
    public Bundle getBundle() {
      return mBundle;
    }
  }
}
