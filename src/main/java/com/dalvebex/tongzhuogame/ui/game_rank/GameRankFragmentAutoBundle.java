/*
 * Moves a GameRankFragment's game name, game id and type strings between its fields and a Bundle,
 * and all three are required on every path. The builder stores them as the fragment's arguments,
 * bind reads them back, and pack writes them out. The type field is kept under the key "mGameType"
 * rather than under its own name. So the key strings, not the field names, must stay in step
 * between pack, bind and the builder.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class GameRankFragmentAutoBundle {

  /**
   * Checks and writes one field at a time, so a null gameId throws after mGameName is already in
   * the bundle.
   */
  public static void pack(@NonNull GameRankFragment mason,
      @NonNull Bundle bundle) {
    if (mason.gameName == null) {
      throw new IllegalStateException("mGameName must not be null.");
    }
    bundle.putString("mGameName", mason.gameName);
    if (mason.gameId == null) {
      throw new IllegalStateException("mGameID must not be null.");
    }
    bundle.putString("mGameID", mason.gameId);
    if (mason.type == null) {
      throw new IllegalStateException("mGameType must not be null.");
    }
    bundle.putString("mGameType", mason.type);
  }

  public static void bind(@NonNull GameRankFragment mason) {
    Bundle bundle = mason.getArguments();
    if (bundle != null) {
      bind(mason, bundle);
    }
  }

  /**
   * Reads in the same order pack writes, so a bundle lacking mGameType sets gameName and gameId
   * before throwing. Only presence is checked, so a key holding null yields a null field.
   */
  public static void bind(@NonNull GameRankFragment mason,
      @NonNull Bundle bundle) {
    if (!bundle.containsKey("mGameName")) {
      throw new IllegalStateException("mGameName is required, but not found in the bundle.");
    }
    mason.gameName = bundle.getString("mGameName");
    if (!bundle.containsKey("mGameID")) {
      throw new IllegalStateException("mGameID is required, but not found in the bundle.");
    }
    mason.gameId = bundle.getString("mGameID");
    if (!bundle.containsKey("mGameType")) {
      throw new IllegalStateException("mGameType is required, but not found in the bundle.");
    }
    mason.type = bundle.getString("mGameType");
  }

  @NonNull
  public static GameRankFragmentBuilder builder(@NonNull String mGameName, @NonNull String mGameID, @NonNull String mGameType) {
    return new GameRankFragmentBuilder(mGameName, mGameID, mGameType);
  }

  public static final class GameRankFragmentBuilder {
    private final Bundle mBundle = new Bundle();

    public GameRankFragmentBuilder(@NonNull String mGameName, @NonNull String mGameID, @NonNull String mGameType) {
      mBundle.putString("mGameName", mGameName);
      mBundle.putString("mGameID", mGameID);
      mBundle.putString("mGameType", mGameType);
    }

    @NonNull
    public GameRankFragment applyTo(@NonNull GameRankFragment mason) {
      mason.setArguments(mBundle);
      return mason;
    }

    @NonNull
    public GameRankFragment createFragment() {
      GameRankFragment mason = new GameRankFragment();
      mason.setArguments(mBundle);
      return mason;
    }

    @NonNull
    public Bundle getBundle() {
      return mBundle;
    }
  }
}
