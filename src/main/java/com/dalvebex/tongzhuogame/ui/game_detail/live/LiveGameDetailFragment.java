/*
 * Detail page for a live game that shows the user's score, and their rank when there is one, and
 * starts matching. bindViews fills in the avatar and title icon, wires a throttled start button
 * and loads the score through onMatchEnded. Games of type "doudizhu" get their score from
 * douDiZhuApi and a score label; others get it from gameApi and a win-count label. A start click
 * is recorded as a statistic and then goes either to the base class's start handling or to
 * detailHost, which opens the match page.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.live;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.doudizhu.DouDiZhuApi;
import com.dalvebex.model.game.types.UserTalent;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.game_detail.ResultCallback;
import com.dalvebex.tongzhuogame.ui.game_detail.component.GameDetailComponent;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.ChallengePresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.ChallengeView;
import com.dalvebex.tongzhuogame.ui.live.LiveStateHolder;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * General-game detail page. It shows the user's rank and score and starts matching through
 * detailHost.
 */
public class LiveGameDetailFragment extends LiveBaseGameDetailFragment<ChallengeView, ChallengePresenter>
        implements ChallengeView, ResultCallback {


    @Inject
    EventBus detailEventBus;


    @Inject
    GameApi gameApi;

    @Inject
    DouDiZhuApi douDiZhuApi;

    /**
     * Used by subscribeWsMessages to record the "game_match" event.
     */
    @Inject
    StatisticRepo statisticRepo2;

    @BindView(R.id.mSelfAvatar)
    SimpleDraweeView mSelfAvatar;

    @BindView(R.id.titleIcon)
    SimpleDraweeView mTitleIcon;

    @BindView(R.id.mUserTalant)
    View mUserTalantContainer;

    @BindView(R.id.mRankView)
    View mRankView;

    @BindView(R.id.mWinCount)
    TextView mWinCountView;

    @BindView(R.id.mWinUnit)
    TextView mWinUnit;

    @BindView(R.id.rank)
    TextView mRantTV;

    @BindView(R.id.mBtStart)
    View mBtStart;

    @BindView(R.id.mDivider)
    View mDivider;

    @Inject
    Resources resources;

    /**
     * The last score loaded; null until the first load finishes, and a "doudizhu" start click does
     * nothing more while it is null.
     */
    private UserTalent userTalent;

    public static LiveGameDetailFragment newInstance(GameInfo gameInfo, boolean firstPage) {
        Bundle args = new Bundle();
        args.putParcelable("GAME_DATA_KEY", gameInfo);
        args.putBoolean("first_page", firstPage);
        LiveGameDetailFragment fragment = new LiveGameDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * True for games of type "doudizhu".
     */
    private boolean restartGame() {
        return TextUtils.equals(gameInfo.type(), "doudizhu");
    }


    @NonNull
    @Override
    protected EventBus getEventBus() {
        return detailEventBus;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mSelfAvatar.setImageURI(AppLike.selfAvatar());
        mTitleIcon.setImageURI(gameInfo.icon_title_url());
        // throttleFirst passes the first click and drops any other within one second; taps at 0.0
        // s, 0.4 s and 1.2 s pass only the first and the last. Errors are ignored.
        addSubscription(RxView.clicks(mBtStart)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> subscribeWsMessages(), RxUtils.IgnoreErrorProcessor));
        // Loads the score when the view is first built as well as after each match.
        onMatchEnded();

        if (!restartGame()) {
            // The label matches what the number means: wins for general games, today's score for
            // "doudizhu".
            mWinUnit.setText(R.string.game_detail_win_count);
        } else {
            mWinUnit.setText(R.string.rank_tips_score_today);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_game_detail;
    }

    @Override
    protected void initView() {
        GameDetailComponent component = getComponent(GameDetailComponent.class);
        component.injectLiveGameDetailFragment(this);
        // The presenter comes from the component rather than from field injection.
        presenter = component.getDetailPresenter();
    }


    @Override
    public void onMatchEnded() {
        // The same type test as restartGame chooses which API gives the score.
        if (!TextUtils.equals(gameInfo.type(), "doudizhu")) {
            addSubscription(gameApi.userTalent(gameInfo.id())
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(talent -> showUserTalent(talent), RxUtils.NetErrorProcessor));
        } else {
            addSubscription(douDiZhuApi.douDiZhuTalent()
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(talent -> showUserTalent(talent), RxUtils.NetErrorProcessor));
        }
    }

    private void showUserTalent(UserTalent userTalent) {
        Timber.d("showUserTalent:" + gameInfo.name());
        this.userTalent = userTalent;
        // The rank row and divider show only when the rank is non-zero. A "doudizhu" game always
        // shows the block, and other games hide it with INVISIBLE, which keeps its space.
        if (hasPlayedOrScored(userTalent) || restartGame()) {
            if (userTalent.rank() == 0) {
                mUserTalantContainer.setVisibility(View.VISIBLE);
                mRankView.setVisibility(View.GONE);
                mDivider.setVisibility(View.GONE);
                mWinCountView.setText(String.valueOf(userTalent.score()));
            } else {
                mRantTV.setText(String.valueOf(userTalent.rank()));
                mWinCountView.setText(String.valueOf(userTalent.score()));
                mRankView.setVisibility(View.VISIBLE);
                mDivider.setVisibility(View.VISIBLE);
                mUserTalantContainer.setVisibility(View.VISIBLE);
            }
        } else {
            mUserTalantContainer.setVisibility(View.INVISIBLE);
        }
    }

    private boolean hasPlayedOrScored(UserTalent userTalent) {
        // Played-today check: a preference stored under the id plus "_has_playd" is compared with
        // today's date formatted by DateUtils.formatDateSplit. So a score of 0 still shows the
        // block if that stored date is today.
        String key = gameInfo.id() + "_has_playd";
        return userTalent.score() != 0 || PreferenceUtils.getString(key, "")
                .equals(DateUtils.formatDateSplit(ZonedDateTime.now()));
    }

    /**
     * With a non-null LiveStateHolder.getSenderInfo(), the base start handling runs and the record carries its
     * uid. Otherwise the record carries null, and matching or switchTab follows with the loaded
     * score.
     */
    public void subscribeWsMessages() {
        if (LiveStateHolder.getSenderInfo() != null) {
            super.onStartGameClick();

            statisticRepo2.gameRecords(gameInfo.id(), "game_match", LiveStateHolder.getSenderInfo().uid(), "live",
                            AppLike.selfUid(), getContext().getApplicationContext());
            return;
        }

        statisticRepo2.gameRecords(gameInfo.id(), "game_match", null, "live",
                AppLike.selfUid(), getContext().getApplicationContext());
        // Without sender info, other games start matching on gameInfo, while "doudizhu" opens the
        // match page with the loaded score.
        if (!restartGame()) {
            detailHost.startMatch(false);
        } else if (userTalent != null) {
            detailHost.switchTab(userTalent.score());
        }
        // Tracked only on this path, because the sender-info branch returns earlier.
        AppLike.getTrackManager().trackEvent("match_button_click", StatisticJsonBuilder.liveStatusJson(gameInfo.id(), true));
    }
}
