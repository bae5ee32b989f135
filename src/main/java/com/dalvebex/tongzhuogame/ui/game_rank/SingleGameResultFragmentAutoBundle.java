/*
 * Packs and unpacks the result dialog's two arguments: GameData under mGameData and GameResultInfo
 * under info. The builder writes both into a new Bundle and attaches it to a new or a given
 * fragment. bind reads them back, checking mGameData first and then info. pack writes the fields
 * out and rejects a null in either.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.os.Bundle;

import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameResultInfo;

public final class SingleGameResultFragmentAutoBundle {
  public static SingleGameResultFragmentBuilder createFragmentBuilder(GameData mGameData,
      GameResultInfo info) {
    return new SingleGameResultFragmentBuilder(mGameData, info);
  }

  public static void bind(SingleGameResultFragment fragment) {
    bind(fragment, fragment.getArguments());
  }

  /**
   * Each key is checked just before it is read, so a bundle without info still sets mGameData
   * before throwing.
   */
  public static void bind(SingleGameResultFragment fragment, Bundle bundle) {
    if (!bundle.containsKey("mGameData")) {
      throw new IllegalStateException("mGameData is required, but not found in the bundle.");
    }
    fragment.mGameData = (GameData) bundle.getParcelable("mGameData");
    if (!bundle.containsKey("info")) {
      throw new IllegalStateException("info is required, but not found in the bundle.");
    }
    fragment.info = (GameResultInfo) bundle.getParcelable("info");
  }

  public static void pack(SingleGameResultFragment fragment, Bundle bundle) {
    if (fragment.mGameData == null) {
      throw new IllegalStateException("mGameData must not be null.");
    }
    bundle.putParcelable("mGameData", fragment.mGameData);
    if (fragment.info == null) {
      throw new IllegalStateException("info must not be null.");
    }
    bundle.putParcelable("info", fragment.info);
  }

  public static final class SingleGameResultFragmentBuilder {
    final Bundle args = new Bundle();

    /**
     * No null check here; a null game or info is caught only by pack.
     */
    public SingleGameResultFragmentBuilder(GameData mGameData, GameResultInfo info) {
      args.putParcelable("mGameData", mGameData);
      args.putParcelable("info", info);
    }

    public SingleGameResultFragment into(SingleGameResultFragment fragment) {
      fragment.setArguments(args);
      return fragment;
    }

    public SingleGameResultFragment build() {
      SingleGameResultFragment fragment = new SingleGameResultFragment();
      fragment.setArguments(args);
      return fragment;
    }
  }
}
