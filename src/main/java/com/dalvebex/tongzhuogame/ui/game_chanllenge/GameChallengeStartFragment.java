/*
 * Shows the player's challenge start screen: avatar, pendant, score, rank, best score and a button
 * that starts matching. When bound, it captures the host activity and asks the presenter for the
 * score and for the game data. showScore, showOtherGameData and showChallengeRecord apply the
 * results. A tap on start calls presenter.reset, and a record that arrives afterwards is handed to
 * the host, which moves on to matching.
 */
package com.dalvebex.tongzhuogame.ui.game_chanllenge;

import android.app.Activity;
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
import com.dalvebex.model.game.challenge.GameChallengeRecord;
import com.dalvebex.model.game.doll.OtherGameData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.di.GameChallengeComponent;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.live.LiveGameChallengeActivity;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.view.ChallengeScorePresenter;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.view.ChallengeScoreView;
import com.dalvebex.tongzhuogame.ui.game_rank.GameRankActivity;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GameChallengeStartFragment
        extends BaseFragment<ChallengeScoreView, ChallengeScorePresenter>
        implements ChallengeScoreView {

    @Inject
    EventBus eventBus;

    @BindView(R.id.mBack)
    View mBack;
    @BindView(R.id.mSelfAvatar)
    SimpleDraweeView mSimpleDraweeView;
    @BindView(R.id.mPendantView)
    PendantView mPendantView;
    @BindView(R.id.mLevelTv)
    TextView mBestTv;
    @BindView(R.id.mUserTalant)
    View mUserTalantContainer;
    @BindView(R.id.mRankView)
    View mRankView;
    @BindView(R.id.mDivider)
    View mDivider;
    @BindView(R.id.mWinCount)
    TextView mWinCountView;//得分
    @BindView(R.id.mBtStart)
    View mBtStart;//开始匹配
    @BindView(R.id.mChallengeRank)
    View mChallengeRank;
    @BindView(R.id.rank)
    TextView mRantTV;//排名

    GameChallengeView host;

    /**
     * Null until showOtherGameData runs. Until then, taps on the rank button do nothing.
     */
    private OtherGameData otherGameData;

    /**
     * True when hosted by the live challenge activity, where the rank button is hidden.
     */
    private boolean newInstance() {
        Activity activity = getActivity();
        return activity instanceof LiveGameChallengeActivity;
    }

    /**
     * host is assigned here, before the presenter calls that report back through it. The isFeature
     * call has no null check, so the activity must implement GameChallengeView.
     */
    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        if (getActivity() instanceof GameChallengeView) {
            host = (GameChallengeView) getActivity();
        }
        mSimpleDraweeView.setImageURI(AppLike.selfAvatar());
        mPendantView.setPendantURI(AppLike.selfInfo().pendant_decoration_url());
        presenter.loadScore();
        presenter.getUserScore();

        if (host.isFeature()) {
            ((RelativeLayout.LayoutParams) mBack.getLayoutParams()).topMargin = DisplayUtils.dpToPx(55);
        }

        if (newInstance()) {
            mChallengeRank.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showOtherGameData(OtherGameData otherGameData) {
        this.otherGameData = otherGameData;
        // The start button becomes visible only once game data has arrived.
        mBtStart.setVisibility(View.VISIBLE);//开启匹配按钮
        // The presenter callbacks tolerate a missing host, unlike bindViews.
        if (host != null) {
            host.setOtherGameData(otherGameData);
        }
    }

    @Override
    public void showChallengeRecord(GameChallengeRecord record) {
        if (host != null) {
            host.setGameRecord(record);
            host.gotoMatch();
        }
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_challenge_start;
    }

    @Override
    protected void initView() {
        GameChallengeComponent component = getComponent(GameChallengeComponent.class);
        component.injectGameChallengeStartFragment(this);
        presenter = component.getGameChallengeHost();
    }

    @OnClick(R.id.mBack)
    public void onBackClicked() {
        getActivity().finish();
    }

    @OnClick(R.id.mBtStart)
    public void onMatchClick() {
        presenter.reset();
    }

    @OnClick(R.id.mChallengeRank)
    public void onRankClick() {
        if (otherGameData == null) {
            return;
        }
        startActivity(GameRankActivity.getInstanse(getContext(),
                otherGameData.name(), "challenge", "Challenge"));
    }

    /**
     * A score of 0 hides the whole score block. With rank 0, only the score shows, and rank and
     * divider are removed. Otherwise rank, divider and score are all shown.
     */
    @Override
    public void showScore(ChallengeScore score) {
        if (score.score() == 0) {
            mUserTalantContainer.setVisibility(View.INVISIBLE);
        } else {
            if (score.rank() == 0) {
                mUserTalantContainer.setVisibility(View.VISIBLE);
                mRankView.setVisibility(View.GONE);
                mDivider.setVisibility(View.GONE);
                mWinCountView.setText(String.valueOf(score.score()));
                // For example, 100001 switches to size 20, while 100000 keeps the layout size.
                if (score.score() > 100000) {//>= 6位数
                    mWinCountView.setTextSize(20);
                }
            } else {
                mRantTV.setText(String.valueOf(score.rank()));
                mWinCountView.setText(String.valueOf(score.score()));
                mRankView.setVisibility(View.VISIBLE);
                mDivider.setVisibility(View.VISIBLE);
                mUserTalantContainer.setVisibility(View.VISIBLE);
            }
        }
        // With no best score above 0, the text from the layout is left as it is.
        if (score.best_score() > 0) {
            mBestTv.setText(getString(R.string.game_challenge_best, score.best_score()));
        }
    }
}
