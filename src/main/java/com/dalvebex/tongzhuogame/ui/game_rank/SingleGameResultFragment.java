/*
 * Shows a fixed-size dialog with the result of one single-mode game: a level image, the score with
 * an optional new-record prefix, and the score needed for the next level. The game and the result
 * arrive as arguments. initView maps the result's level name to an image and a hint text through
 * levelInfos. The two buttons either close the dialog or start another single game through the
 * hosting activity, which must implement GameRankController.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameResultInfo;
import com.dalvebex.tongzhuogame.R;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.HashMap;
import java.util.Map;

public class SingleGameResultFragment extends BaseDialogFragment {
    @BindView(R.id.level)
    ImageView level;

    @BindView(R.id.result)
    TextView result;

    @BindView(R.id.next_level)
    TextView nextLevel;

    @AutoBundleField GameResultInfo info;
    @AutoBundleField GameData mGameData;

    private GameRankController controller;

    /**
     * Maps a level name to its image and next-level text; filled on first use in initView.
     */
    public Map<String, LevelInfo> levelInfos = new HashMap<>();

    /**
     * A textRes of 0 marks the top level, which has no next-level line.
     */
    class LevelInfo {
        int imageRes;
        int textRes;
        public LevelInfo(int imageRes, int textRes) {
            this.imageRes = imageRes;
            this.textRes = textRes;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_game_result;
    }

    @Override
    protected void initData() {

    }

    /**
     * Dialog size in dp, turned into pixels with the screen density; for example, 260 dp at
     * density 2 gives 520 px.
     */
    public static final int DIALOG_WIDTH_DP = 260;
    public static final int DIALOG_HEIGHT_DP = 335;

    @Override
    protected int getDialogWidth() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                DIALOG_WIDTH_DP, getResources().getDisplayMetrics());
    }

    @Override
    protected int getDialogHeight() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                DIALOG_HEIGHT_DP, getResources().getDisplayMetrics());
    }

    @Override
    protected void initView(View view) {
        initLevelInfos();
        // Level keys are the ones filled in initLevelInfos: begin, high, master and king.
        LevelInfo levelInfo = levelInfos.get(info.level());
        level.setImageResource(levelInfo.imageRes);
        // Skipped for king, so nextLevel keeps its layout text there.
        if (levelInfo.textRes != 0) {
            nextLevel.setText(getString(levelInfo.textRes) + info.next_level_score() + info.unit());
        }
        String score = getString(R.string.result_score) + info.score() + info.unit();
        // For a new record, the new-record text is put in front of the score text, giving new
        // record + score label + value + unit.
        String content = info.new_record() ? getString(R.string.result_new_record) + score : score;
        result.setText(content);
    }

    @Override
    protected void releaseController() {
        controller = null;
    }

    @Override
    protected float getDimAmount() {
        return 0.5f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        if (activity instanceof GameRankController) {
            controller = (GameRankController) activity;
        } else {
            throw new RuntimeException(activity.getClass().getSimpleName() + " must implements " +
                    "GameRankController");
        }
    }

    @OnClick(R.id.close)
    public void onCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.onceMore)
    public void onceMore() {
        // Starts the next round through the activity with mode "single", then closes this dialog.
        controller.startSingleGame(mGameData, "single");
        dismiss();
    }

    private void initLevelInfos() {
        // Stops the entries being added again if initView runs a second time on the same instance.
        if (levelInfos.isEmpty()) {
            levelInfos.put("begin", new LevelInfo(R.drawable.ic_novice_level, R.string.high_level_bz));
            levelInfos.put("high", new LevelInfo(R.drawable.ic_brilliant_level, R.string.marster_level_bz));
            levelInfos.put("master", new LevelInfo(R.drawable.ic_master_level, R.string.king_level_bz));
            levelInfos.put("king", new LevelInfo(R.drawable.ic_king_level, 0));
        }
    }
}
