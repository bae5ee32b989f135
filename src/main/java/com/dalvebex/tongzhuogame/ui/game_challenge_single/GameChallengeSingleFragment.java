/*
 * Shows the intro screen: the user's avatar and pendant, their challenge score, rank and best
 * score, and a start button. Binding the views asks the presenter to load the challenge score and
 * user score. The presenter's callbacks arrive in showOtherGameData and showGameRecord, and both
 * forward their data to the host activity. The start click calls presenter.retry. A record that
 * comes back through showGameRecord is handed to the host with autoStart true, which switches to
 * the game screen. The rank button opens the ranking only after game data has arrived, and it is
 * hidden when the host is the live activity.
 */
package com.dalvebex.tongzhuogame.ui.game_challenge_single;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.game.challenge.ChallengeScore;
import com.dalvebex.model.game.challenge.GameChallengeSingleRecord;
import com.dalvebex.model.game.doll.OtherGameData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.di.GameChallengeSingleComponent;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp.GameChallengeSingleScorePresenter;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp.GameChallengeSingleScoreView;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.live.LiveGameChallengeSingleActivity;
import com.dalvebex.tongzhuogame.ui.game_rank.GameRankActivity;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GameChallengeSingleFragment extends
        BaseFragment<GameChallengeSingleScoreView, GameChallengeSingleScorePresenter>
        implements GameChallengeSingleScoreView {

    @Inject
    EventBus eventBus;

    @BindView(R.id.mBack)
    View mBack;

    @BindView(R.id.mSelfAvatar)
    SimpleDraweeView mSimpleDraweeView;

    @BindView(R.id.mPendantView)
    PendantView mPendantView;

    @BindView(R.id.mUserTalant)
    View mUserTalantContainer;

    @BindView(R.id.mWinCount)
    TextView mWinCountView;

    @BindView(R.id.mRankView)
    View mRankView;

    @BindView(R.id.rank)
    TextView mRantTV;

    @BindView(R.id.mDivider)
    View mDivider;

    @BindView(R.id.mLevelTv)
    TextView mBestTv;

    @BindView(R.id.mBtStart)
    View mBtStart;

    @BindView(R.id.mChallengeRank)
    View mChallengeRank;


    /**
     * Stays null if the activity does not implement GameChallengeSingleView. The callbacks check
     * for null, but bindViews calls host.isFeature directly, so the host activity must implement
     * the interface.
     */
    private GameChallengeSingleView host;
    /**
     * Null until showOtherGameData runs. Until then onRankClick ignores clicks.
     */
    private OtherGameData gameInfo;

    private boolean isLiveMode() {
        return getActivity() instanceof LiveGameChallengeSingleActivity;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        if (getActivity() instanceof GameChallengeSingleView) {
            host = (GameChallengeSingleView) getActivity();
        }

        mSimpleDraweeView.setImageURI(AppLike.selfAvatar());
        mPendantView.setPendantURI(AppLike.selfInfo().pendant_decoration_url());

        // Both loads are requested every time the views are bound, so recreating the view
        // refreshes the scores.
        presenter.loadChallengeScore();
        presenter.getUserScore();

        // When the host reports the feature, the back button's top margin becomes 35dp, converted
        // to pixels for the screen density.
        if (host.isFeature()) {
            ((RelativeLayout.LayoutParams) mBack.getLayoutParams()).topMargin = DisplayUtils.dpToPx(35);
        }

        // Live mode is detected by the activity's class. INVISIBLE hides the rank entry but keeps
        // its space in the layout.
        if (isLiveMode()) {
            mChallengeRank.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showOtherGameData(OtherGameData gameData) {
        gameInfo = gameData;
        // The start button appears only once game data is known, so a start cannot happen before
        // the host has its game info.
        mBtStart.setVisibility(View.VISIBLE);
        if (host != null) {
            host.setOtherGameData(gameData);
        }
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_challenge_single;
    }

    @Override
    protected void initView() {
        // The component comes from the hosting activity through HasComponent, so any host must
        // supply a GameChallengeSingleComponent. The presenter is taken from it rather than
        // injected.
        GameChallengeSingleComponent component = getComponent(GameChallengeSingleComponent.class);
        component.inject(this);
        presenter = component.getPresenter();
    }

    @OnClick(R.id.mBack)
    public void onBackClicked() {
        getActivity().finish();
    }

    @OnClick(R.id.mChallengeRank)
    public void onRankClick() {
        if (gameInfo == null) {
            return;
        }
        // Passes the game's name plus fixed strings that mark this as the single challenge mode.
        startActivity(GameRankActivity.getInstanse(getContext(), gameInfo.name(),
                "challenge_single", "ChallengeSingle"));
    }

    @OnClick(R.id.mBtStart)
    public void onStartClick() {
        presenter.retry();
    }

    @Override
    public void showChallengeScore(ChallengeScore score) {

        // A score of 0 hides the whole block, keeping its space. A score with rank 0 shows only
        // the count, with rank and divider GONE; for example, score 150000 at rank 0 shows the
        // count at size 20. A score of 500 at rank 12 shows "12", the divider and the count.
        if (score.score() == 0) {
            mUserTalantContainer.setVisibility(View.INVISIBLE);
        } else {
            if (score.rank() == 0) {
                mUserTalantContainer.setVisibility(View.VISIBLE);
                mRankView.setVisibility(View.GONE);
                mDivider.setVisibility(View.GONE);
                mWinCountView.setText(getString(R.string.game_challenge_single_count, score.score()));
                if (score.score() > 100000) {
                    mWinCountView.setTextSize(20);
                }
            } else {
                mRantTV.setText(String.valueOf(score.rank()));
                mRankView.setVisibility(View.VISIBLE);
                mDivider.setVisibility(View.VISIBLE);
                mWinCountView.setText(getString(R.string.game_challenge_single_count, score.score()));
                mUserTalantContainer.setVisibility(View.VISIBLE);
            }
        }

        // Updated only for a positive best score; otherwise the text from the layout or from an
        // earlier call remains.
        if (score.best_score() > 0) {
            mBestTv.setText(getString(R.string.game_challenge_single_best, score.best_score()));
        }
    }

    @Override
    public void showGameRecord(GameChallengeSingleRecord record) {
        if (host != null) {
            // autoStart is true, so the host switches to the game screen as soon as the record
            // arrives.
            host.setRecord(record, true);
        }
    }
}
