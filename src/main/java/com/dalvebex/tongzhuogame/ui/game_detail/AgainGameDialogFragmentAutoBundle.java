/*
 * Moves the two required fragment fields, mGameResultEvent and mGameData, into and out of a Bundle
 * under keys equal to their field names. FragmentBuilder fills a new Bundle and passes it to a
 * fragment through g. bind reads the fields back from target.n(), and pack writes the current
 * fields into a given Bundle.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.os.Bundle;

import com.dalvebex.model.game.GameData;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;

public final class AgainGameDialogFragmentAutoBundle {
  public static FragmentBuilder createFragmentBuilder(GameResultEvent gameResultEvent, GameData gameData) {
    return new FragmentBuilder(gameResultEvent, gameData);
  }

  public static void bind(AgainGameDialogFragment target) {
    Bundle extras = target.n();
    bind(target, extras);
  }

  public static void bind(AgainGameDialogFragment target, Bundle source) {
    // A key that is present but maps to null passes this check and sets the field to null.
    if (!source.containsKey("mGameResultEvent")) {
      throw new IllegalStateException("mGameResultEvent is required, but not found in the bundle.");
    }
    target.mGameResultEvent = (GameResultEvent) source.getParcelable("mGameResultEvent");
    if (!source.containsKey("mGameData")) {
      throw new IllegalStateException("mGameData is required, but not found in the bundle.");
    }
    target.mGameData = (GameData) source.getParcelable("mGameData");
  }

  public static void pack(AgainGameDialogFragment source, Bundle target) {
    // pack rejects null fields, while FragmentBuilder stores whatever it is given, null included.
    if (source.mGameResultEvent == null) {
      throw new IllegalStateException("mGameResultEvent must not be null.");
    }
    target.putParcelable("mGameResultEvent", source.mGameResultEvent);
    if (source.mGameData == null) {
      throw new IllegalStateException("mGameData must not be null.");
    }
    target.putParcelable("mGameData", source.mGameData);
  }

  public static final class FragmentBuilder {
    final Bundle bundle;

    public FragmentBuilder(GameResultEvent gameResultEvent, GameData gameData) {
      bundle = new Bundle();
      bundle.putParcelable("mGameResultEvent", gameResultEvent);
      bundle.putParcelable("mGameData", gameData);
    }

    public AgainGameDialogFragment build() {
      AgainGameDialogFragment result = new AgainGameDialogFragment();
      result.g(bundle);
      return result;
    }

    /**
     * Gives an existing fragment the same bundle that build would give a new one.
     */
    public AgainGameDialogFragment into(AgainGameDialogFragment target) {
      target.g(bundle);
      return target;
    }
  }
}
