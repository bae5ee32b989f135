/*
 * Moves the fragment's one argument, the GameData under key mGameData, through a Bundle. The
 * builder puts it into new arguments, bind reads it back into the field, and pack writes the field
 * out.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.os.Bundle;

import com.dalvebex.model.game.GameData;

public final class SingleGameRankFragmentAutoBundle {
  public static SingleGameRankFragmentBuilder createFragmentBuilder(GameData mGameData) {
    return new SingleGameRankFragmentBuilder(mGameData);
  }

  public static void bind(SingleGameRankFragment fragment) {
    // Reads getArguments(), so the fragment must have been given its arguments through build or
    // into first.
    bind(fragment, fragment.getArguments());
  }

  public static void bind(SingleGameRankFragment fragment, Bundle bundle) {
    // Only the key's presence is checked, so a stored null passes here and leaves mGameData null.
    if (!bundle.containsKey("mGameData")) {
      throw new IllegalStateException("mGameData is required, but not found in the bundle.");
    }
    fragment.mGameData = (GameData) bundle.getParcelable("mGameData");
  }

  public static void pack(SingleGameRankFragment fragment, Bundle bundle) {
    if (fragment.mGameData == null) {
      throw new IllegalStateException("mGameData must not be null.");
    }
    bundle.putParcelable("mGameData", fragment.mGameData);
  }

  public static final class SingleGameRankFragmentBuilder {
    final Bundle args = new Bundle();

    /**
     * No null check here; pack is the method that rejects a null game.
     */
    public SingleGameRankFragmentBuilder(GameData mGameData) {
      args.putParcelable("mGameData", mGameData);
    }

    public SingleGameRankFragment into(SingleGameRankFragment fragment) {
      fragment.setArguments(args);
      return fragment;
    }

    public SingleGameRankFragment build() {
      SingleGameRankFragment fragment = new SingleGameRankFragment();
      fragment.setArguments(args);
      return fragment;
    }
  }
}
