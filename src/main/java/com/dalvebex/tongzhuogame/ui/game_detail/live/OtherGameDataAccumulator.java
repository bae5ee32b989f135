package com.dalvebex.tongzhuogame.ui.game_detail.live;

import com.dalvebex.model.game.doll.OtherGameData;

import java.util.List;

import reactive.functions.Function2;

/** Folds each OtherGameData into the accumulated list and returns that same list. */
public final class OtherGameDataAccumulator implements Function2 {
  /**
   * Holds no state, so one shared instance serves every fold.
   */
  public static final OtherGameDataAccumulator INSTANCE = new OtherGameDataAccumulator();

  private OtherGameDataAccumulator() {
  }

  @Override
  public final Object call(Object accum, Object t) {
    List list = (List) accum;
    LiveGameDetailActivity.appendOtherGameData(list, (OtherGameData) t);
    return list;
  }
}
