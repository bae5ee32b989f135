/*
 * A stateless Rx Func1 that passes the string list to GameDetailActivity.access$23400 and returns
 * that same list.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import java.util.List;

import rx.functions.Func1;

public final class GameDetailListFunc implements Func1<List<String>, List<String>> {

  /**
   * The private constructor makes this the only instance.
   */
  public static final GameDetailListFunc INSTANCE = new GameDetailListFunc();

  private GameDetailListFunc() {
  }

  @Override
  public final List<String> call(List<String> list) {
    GameDetailActivity.access$23400(list);
    return list;
  }
}
