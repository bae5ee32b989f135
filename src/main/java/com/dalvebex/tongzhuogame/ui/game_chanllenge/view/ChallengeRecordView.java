/*
 * MVP view contract for challenge records: show one record, show its details, or show that there
 * are none.
 */
package com.dalvebex.tongzhuogame.ui.game_chanllenge.view;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.game.challenge.GameChallengeRecord;

public interface ChallengeRecordView extends MvpView {

  void showRecord(GameChallengeRecord gameChallengeRecord);

  void showRecordDetail(GameChallengeRecord gameChallengeRecord);

  void showEmptyRecords();
}
