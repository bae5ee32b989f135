/*
 * Shows the outcome of a finished collaboration game in a live room: the score with its unit, a
 * level title, and a grade background picked by level. bindViews fills the level map, runs the
 * base binding, asks the presenter for the result of this fight and sets the texts for waiting,
 * leaving and starting the next game. The presenter's reply comes back through showCollaboration,
 * which fills the score, level and background.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.live;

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

public class LiveCPGameResultFragment extends LiveBaseGameResultFragment {

    @BindView(R.id.mLevelTv)
    TextView mLevel;
    @BindView(R.id.mResultTV)
    TextView mResultTV;
    @BindView(R.id.mGradeFl)
    FrameLayout mGradeFl;

    /**
     * Maps level keys "level_1" to "level_6" to their title strings; any other key leaves the
     * level text unchanged.
     */
    private Map<String, Integer> levelResMap = new HashMap<>();

    public static LiveCPGameResultFragment newInstance(GameData gameData, GameResultEvent event) {
        LiveCPGameResultFragment fragment = new LiveCPGameResultFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", gameData);
        args.putParcelable("event", event);
        fragment.setArguments(args);
        return fragment;
    }

    private void  initLevelMap() {
        if (levelResMap.size() == 0) {
            levelResMap.put("level_1", R.string.cp_level_1);
            levelResMap.put("level_2", R.string.cp_level_2);
            levelResMap.put("level_3", R.string.cp_level_3);
            levelResMap.put("level_4", R.string.cp_level_4);
            levelResMap.put("level_5", R.string.cp_level_5);
            levelResMap.put("level_6", R.string.cp_level_6);
        }
    }

    @Override
    protected void bindViews(View view) {
        // The map is filled before the base binding runs, so it is ready before the presenter can
        // deliver a result.
        initLevelMap();
        super.bindViews(view);
        // The request uses the fight id from the result event, the map info from the game data,
        // and the target uid.
        presenter.fetchCollaborationResult(gameResultEvent.fightId(), gameData.mapInfo(), targetUid);
        waitingTextRes = R.string.cp_game_end_waitting;
        leaveTextRes = R.string.cp_game_end_leave;
        startNextTextRes = R.string.cp_game_end_start_next;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_game_result_cp;
    }

    /**
     * Expects a non-null result, since its toString is logged right after the base class handles
     * it.
     */
    @Override
    public void showCollaboration(CollaborationResult collaborationResult) {
        super.showCollaboration(collaborationResult);
        Timber.i("CollaborationResult = " +  collaborationResult.toString());
        // TextUtils.equals accepts null, so a null or unknown level matches none of the three and
        // gets the orange background; "level_4" through "level_6" also get orange.
        if (TextUtils.equals(collaborationResult.level(), "level_1")
                || TextUtils.equals(collaborationResult.level(), "level_2")
                || TextUtils.equals(collaborationResult.level(), "level_3")) {
            mGradeFl.setBackgroundResource(R.drawable.bg_game_result_grade);
        } else {
            mGradeFl.setBackgroundResource(R.drawable.bg_game_result_grade_orange);
        }

        mResultTV.setText(collaborationResult.score() + collaborationResult.unit());
        Integer levelRes = levelResMap.get(collaborationResult.level());
        if (levelRes != null) {
            mLevel.setText(levelRes);
        }
    }
}
