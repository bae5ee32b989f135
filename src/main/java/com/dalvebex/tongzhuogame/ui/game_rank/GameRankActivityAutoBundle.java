/*
 * Passes a GameRankActivity's required type and its optional game name and game id through Intent
 * extras, under "mType", "mGameName" and "mGameID". The builder collects the values into a Bundle
 * and either adds them to an existing Intent or builds one aimed at GameRankActivity. bind reads
 * them back from the Intent's extras, and pack writes the fields into a bundle.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class GameRankActivityAutoBundle {

  public static void pack(@NonNull GameRankActivity mason, @NonNull Bundle bundle) {
    if (mason.type == null) {
      throw new IllegalStateException("mType must not be null.");
    }
    bundle.putString("mType", mason.type);
    if (mason.gameName != null) {
      bundle.putString("mGameName", mason.gameName);
    }
    if (mason.gameId != null) {
      bundle.putString("mGameID", mason.gameId);
    }
  }

  /**
   * An Intent with no extras leaves all three fields unchanged. With extras but no mType, the
   * Bundle overload throws.
   */
  public static void bind(@NonNull GameRankActivity mason, @NonNull Intent intent) {
    if (intent.getExtras() != null) {
      bind(mason, intent.getExtras());
    }
  }

  /**
   * Optional keys that are absent from the bundle leave their fields as they were.
   */
  public static void bind(@NonNull GameRankActivity mason, @NonNull Bundle bundle) {
    if (!bundle.containsKey("mType")) {
      throw new IllegalStateException("mType is required, but not found in the bundle.");
    }
    mason.type = bundle.getString("mType");
    if (bundle.containsKey("mGameName")) {
      mason.gameName = bundle.getString("mGameName");
    }
    if (bundle.containsKey("mGameID")) {
      mason.gameId = bundle.getString("mGameID");
    }
  }

  @NonNull
  public static GameRankActivityBuilder builder(@NonNull String mType) {
    return new GameRankActivityBuilder(mType);
  }

  public static final class GameRankActivityBuilder {
    private final Bundle mBundle = new Bundle();

    public GameRankActivityBuilder(@NonNull String mType) {
      mBundle.putString("mType", mType);
    }

    @NonNull
    public GameRankActivityBuilder setGameName(@Nullable String mGameName) {
      if (mGameName != null) {
        mBundle.putString("mGameName", mGameName);
      }
      return this;
    }

    @NonNull
    public GameRankActivityBuilder setGameID(@Nullable String mGameID) {
      if (mGameID != null) {
        mBundle.putString("mGameID", mGameID);
      }
      return this;
    }

    @NonNull
    public Intent applyTo(@NonNull Intent intent) {
      intent.putExtras(mBundle);
      return intent;
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, GameRankActivity.class);
      intent.putExtras(mBundle);
      return intent;
    }

    @NonNull
    public Bundle getBundle() {
      return mBundle;
    }
  }
}
