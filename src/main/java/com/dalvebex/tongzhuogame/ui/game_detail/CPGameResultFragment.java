/*
 * Shows a finished collaboration game's result on top of BaseGameResultFragment. It adds a grade
 * panel whose color depends on the level, the score with its unit, and the level name. bindViews
 * asks the presenter for the collaboration result and switches the waiting, leave and next-game
 * texts to this mode. showCollaboration fills the extra views after the parent's own display.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.model.collaboration.CollaborationResult;
import com.dalvebex.model.game.GameData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class CPGameResultFragment extends BaseGameResultFragment {
  @BindView(R.id.mGradeFl)
  FrameLayout mGradeFl;
  @BindView(R.id.mResultTV)
  TextView mResultTV;
  @BindView(R.id.mLevelTv)
  TextView mLevel;

  /**
   * Maps level keys to name resources; initLevelStrings fills it once.
   */
  private Map<String, Integer> levelStrings = new HashMap<>();

  public static CPGameResultFragment newInstance(GameData data, GameResultEvent event) {
    CPGameResultFragment fragment = new CPGameResultFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("data", data);
    bundle.putParcelable("event", event);
    fragment.setArguments(bundle);
    return fragment;
  }

  private void initLevelStrings() {
    if (levelStrings.size() == 0) {
      levelStrings.put("level_1", R.string.cp_level_1);
      levelStrings.put("level_2", R.string.cp_level_2);
      levelStrings.put("level_3", R.string.cp_level_3);
      levelStrings.put("level_4", R.string.cp_level_4);
      levelStrings.put("level_5", R.string.cp_level_5);
      levelStrings.put("level_6", R.string.cp_level_6);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_game_result_cp;
  }

  @Override
  protected void bindViews(View view) {
    // The map is filled before super.bindViews runs.
    initLevelStrings();
    super.bindViews(view);
    // The request uses the fight id from the event, the map info from the game data, and resultId.
    presenter.fetchCollaborationResult(gameResultEvent.fightId(), gameData.mapInfo(), resultId);
    mGotoRank.setVisibility(View.VISIBLE);
    // These text ids are set after super.bindViews, so anything the parent reads during bindViews
    // still sees the earlier values.
    waitingText = R.string.cp_game_end_waitting;
    leaveText = R.string.cp_game_end_leave;
    startNextText = R.string.cp_game_end_start_next;
  }

  @Override
  public void showCollaboration(CollaborationResult result) {
    super.showCollaboration(result);
    Timber.i("CollaborationResult = " + result.toString());
    // result must be non-null, since toString is called on it above. level_1 to level_3 get the
    // default grade background; any other value, level_4 or null included, gets the orange one.
    if (TextUtils.equals(result.level(), "level_1") ||
        TextUtils.equals(result.level(), "level_2") ||
        TextUtils.equals(result.level(), "level_3")){
      mGradeFl.setBackgroundResource(R.drawable.bg_game_result_grade);
    } else {
      mGradeFl.setBackgroundResource(R.drawable.bg_game_result_grade_orange);
    }
    mResultTV.setText(result.score() + result.unit());
    // Only one of the six keys has a level name; any other value, including null, sets no level text.
    Integer levelRes = levelStrings.get(result.level());
    // levelRes is null for a level outside the six keys, including a null level, and then the
    // level text stays as it was.
    if (levelRes != null) {
      mLevel.setText(levelRes);
    }
  }

}
