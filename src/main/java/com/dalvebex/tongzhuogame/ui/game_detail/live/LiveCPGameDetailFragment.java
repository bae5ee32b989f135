/*
 * Shows a game's collaboration detail page inside a live room, with the player's score, rank,
 * partner and level title, and a random-match button. bindViews binds the views, fills levelMap
 * once, sets the avatar and title icon, subscribes to button clicks and then calls onMatchEnded,
 * so the score is fetched when the page first appears and again each time a match ends.
 * onMatchEnded asks GameApi for the score and passes the reply, or null on failure, to
 * showCollaborationOutcome, which chooses what to show. Clicks go through onStartGameClick, which
 * either starts a match through detailHost or hands the click to the base class.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.live;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.collaboration.CollaborationResult;
import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.CollaborationPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.CollaborationView;
import com.dalvebex.tongzhuogame.ui.game_detail.ResultCallback;
import com.dalvebex.tongzhuogame.ui.game_detail.component.GameDetailComponent;
import com.dalvebex.tongzhuogame.ui.live.LiveStateHolder;

import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LiveCPGameDetailFragment extends LiveBaseGameDetailFragment<CollaborationView,
        CollaborationPresenter> implements CollaborationView, ResultCallback {

    @BindView(R.id.mUserTalant)
    View mUserTalantContainer;
    @BindView(R.id.mWinCount)
    TextView mWinCountView;
    @BindView(R.id.mSelfAvatar)
    SimpleDraweeView mSelfAvatar;
    @BindView(R.id.mIvAvatar)
    SimpleDraweeView mIvAvatar;
    @BindView(R.id.mIvAvatar2)
    SimpleDraweeView mIvAvatar2;
    @BindView(R.id.mBtRandomMatch)
    View mBtRandomMatch;
    @BindView(R.id.mRankView)
    View mRankView;
    @BindView(R.id.mTvLevel)
    TextView mTvLevel;
    @BindView(R.id.titleIcon)
    SimpleDraweeView mTitleIcon;
    @BindView(R.id.header)
    View header;
    @BindView(R.id.rank)
    TextView mRantTV;
    @BindView(R.id.mDivider)
    View mDivider;

    // Title of a level and of the next one (0 for the last level)
    class LevelInfo{

        LevelInfo(int res, int nextRes) {
            titleRes = res;
            nextTitleRes = nextRes;
        }
       private int titleRes;
        private int nextTitleRes;

        public int getTitleRes() {
            return titleRes;
        }

        public int getNextTitleRes() {
            return nextTitleRes;
        }
    }

    /**
     * gameApi and eventBus are filled by the injection call in initView; onMatchEnded and
     * getEventBus read them.
     */
    @Inject
    GameApi gameApi;

    @Inject
    EventBus eventBus;

    /**
     * Maps the server's level key, for example "level_3", to its titles; a key outside "level_1"
     * to "level_6" leaves the level text unchanged.
     */
    private Map<String, LevelInfo> levelMap = new HashMap<>();

    /**
     * Stores the game under "GAME_DATA_KEY" and the flag under "first_page"; setArguments is
     * called before the fragment is returned, so it is never attached without them.
     */
    public static LiveCPGameDetailFragment newInstance(GameInfo gameInfo, boolean first) {
        LiveCPGameDetailFragment fragment = new LiveCPGameDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("GAME_DATA_KEY", gameInfo);
        args.putBoolean("first_page", first);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The size check makes refilling a no-op when bindViews runs again on the same instance, for
     * example after the view is recreated.
     */
    private void initLevelMap() {
        if (levelMap.size() == 0) {
            levelMap.put("level_1", new LevelInfo(R.string.cp_level_1, R.string.cp_level_2));
            levelMap.put("level_2", new LevelInfo(R.string.cp_level_2, R.string.cp_level_3));
            levelMap.put("level_3", new LevelInfo(R.string.cp_level_3, R.string.cp_level_4));
            levelMap.put("level_4", new LevelInfo(R.string.cp_level_4, R.string.cp_level_5));
            levelMap.put("level_5", new LevelInfo(R.string.cp_level_5, R.string.cp_level_6));
            levelMap.put("level_6", new LevelInfo(R.string.cp_level_6, 0));
        }
    }

    @Override
    protected void initView() {
        // The component injects this fragment's fields and also provides the presenter, so the
        // presenter is assigned from the same component.
        GameDetailComponent mComponent = getComponent(GameDetailComponent.class);
        mComponent.injectLiveCPGameDetailFragment(this);
        presenter = mComponent.getAdapter();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        initLevelMap();
        mSelfAvatar.setImageURI(Uri.parse(AppLike.selfAvatar()));
        mTitleIcon.setImageURI(gameInfo.icon_title_url());
        // throttleFirst lets the first tap through and drops further taps for one second: taps at
        // 0 ms and 400 ms start one match, and a tap at 1200 ms starts another.
        addSubscription(
                RxView.clicks(mBtRandomMatch)
                        .throttleFirst(1L, TimeUnit.SECONDS)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(aVoid -> onStartGameClick(), RxUtils.IgnoreErrorProcessor)
        );
        // Loads the score right away instead of waiting for a match to end, so the page shows it
        // on first display.
        onMatchEnded();

    }

    @Override
    public void onStartGameClick() {
        // With no sender info in LiveStateHolder the fragment starts a match itself; otherwise the
        // base class handles the click and scrolling is turned off.
        if (LiveStateHolder.getSenderInfo() == null) {
            controllerView.operate();
            if (gameInfo.isVoiceGame()) {
                // The subscriber ignores the granted flag, so startMatch(false) runs once the
                // permission request emits, whether access was given or refused.
                addSubscription(new RxPermissions(getActivity())
                        .request(Manifest.permission.RECORD_AUDIO)
                        .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(granted -> detailHost.startMatch(false), RxUtils.IgnoreErrorProcessor));
            } else {
                detailHost.startMatch(false);
            }
        } else {
            super.onStartGameClick();
            controllerView.setScrollEnable(false);
        }
    }

    @Override
    public void onMatchEnded() {
        addSubscription(
                gameApi.getCollaborationScore(gameInfo.id())
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(this::showCollaborationOutcome, throwable -> {
                            // A failed request is shown like an empty result, which hides the
                            // score panel, and the error is then passed to the ignoring handler.
                            showCollaborationOutcome((CollaborationResult) null);
                            RxUtils.IgnoreErrorProcessor.call(throwable);
                        })
        );
    }

    @Override
    public void showCollaborationOutcome(CollaborationResult collaborationResult) {
        // A null result or a score of 0 counts as no score; the panel is made INVISIBLE rather
        // than GONE, so it keeps its space in the layout.
        if (null != collaborationResult && collaborationResult.score() != 0) {
            // Rank 0 shows the score without a rank, so the rank view and its divider are removed
            // from the layout.
            if (collaborationResult.rank() == 0) {
                mUserTalantContainer.setVisibility(View.VISIBLE);
                mRankView.setVisibility(View.GONE);
                mDivider.setVisibility(View.GONE);
                mWinCountView.setText(String.valueOf(collaborationResult.score()) + collaborationResult.unit());
                mSelfAvatar.setVisibility(View.INVISIBLE);
                header.setVisibility(View.VISIBLE);
                mIvAvatar.setImageURI(AppLike.selfAvatar());
                mIvAvatar2.setImageURI(ImageUtils.get120Url(collaborationResult.with_user().avatar_url()));
                if (levelMap.containsKey(collaborationResult.level())) {
                    mTvLevel.setText(levelMap.get(collaborationResult.level()).getTitleRes());
                }
            } else {
                mRantTV.setText(String.valueOf(collaborationResult.rank()));
                mWinCountView.setText(String.valueOf(collaborationResult.score()) + collaborationResult.unit());
                // The check counts characters of score plus unit: a score of 12345 with a
                // two-character unit gives 7 characters, more than 5, so the text size drops to
                // 20.
                if (mWinCountView.getText().toString().toCharArray().length > 5) {
                    mWinCountView.setTextSize(20);
                }
                mRankView.setVisibility(View.VISIBLE);
                mDivider.setVisibility(View.VISIBLE);
                mUserTalantContainer.setVisibility(View.VISIBLE);
                mSelfAvatar.setVisibility(View.INVISIBLE);
                header.setVisibility(View.VISIBLE);
                mIvAvatar.setImageURI(AppLike.selfAvatar());
                mIvAvatar2.setImageURI(ImageUtils.get120Url(collaborationResult.with_user().avatar_url()));
                if (levelMap.containsKey(collaborationResult.level())) {
                    mTvLevel.setText(levelMap.get(collaborationResult.level()).getTitleRes());
                }
            }
        } else {
            mUserTalantContainer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_game_detail_cp;
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }
}
