/*
 * Shows one game's detail page and starts play from it. Each time the views are bound or a match
 * ends, the player's talent is fetched from the doudizhu, multi-player or single-player API, and
 * showUserTalent fills the score, rank and unit views with the result. Clicks on the start button
 * are throttled and go to onDetailReady. That method either switches the parent's tab, starts a
 * multi-player launch (asking for the microphone permission for voice games) or asks the parent to
 * start a match. Most paths also record a statistic.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.Manifest;
import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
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
import com.dalvebex.tongzhuogame.ui.game_detail.component.GameDetailComponent;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.ChallengePresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.ChallengeView;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;
import com.dalvebex.tongzhuogame.ui.play_game.launch.GameLauncher;
import com.dalvebex.tongzhuogame.utils.DatePeriodChecker;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class GameDetailFragment extends BaseGameDetailFragment<ChallengeView, ChallengePresenter> implements ChallengeView, ResultCallback {

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    @BindView(R.id.mRankView)
    View mRankView;

    @BindView(R.id.mSelfAvatar)
    SimpleDraweeView mSelfAvatar;

    @BindView(R.id.mPendantView)
    PendantView mPendantView;

    @BindView(R.id.titleIcon)
    SimpleDraweeView mTitleIcon;

    @BindView(R.id.mUserTalant)
    View mUserTalantContainer;

    @BindView(R.id.mWinCount)
    TextView mWinCountView;

    @BindView(R.id.mWinUnit)
    TextView mWinUnit;

    @BindView(R.id.rank)
    TextView mRantTV;

    @BindView(R.id.mDivider)
    View mDivider;

    @BindView(R.id.mBtStart)
    View mBtStart;

    @BindView(R.id.mBtStartTv)
    TextView mBtStartTv;

    @BindView(R.id.mRankLayout)
    View mRankLayout;

    @BindView(R.id.mBtCreate)
    View mBtCreate;

    @Inject
    GameApi gameApi;

    @Inject
    DouDiZhuApi douDiZhuApi;

    @Inject
    StatisticRepo statisticRepo;

    /**
     * Last talent handed to showUserTalent; it stays null until the first fetch succeeds, and
     * onDetailReady ignores doudizhu clicks until then.
     */
    private UserTalent userTalent;

    /**
     * Counts as played when the score is non-zero or when the stored date under "<game
     * id>_has_playd" equals today's formatted date, e.g. key "g1_has_playd" for a game with id
     * "g1".
     */
    private boolean hasPlayedToday(UserTalent userTalent) {
        return userTalent.score() != 0
                || PreferenceUtils.getString(gameInfo.id() + "_has_playd", "").equals(
                DateUtils.formatDateSplit(ZonedDateTime.now()));
    }

    private void showUserTalent(UserTalent userTalent) {
        Timber.d("showUserTalent:" + gameInfo.name());
        this.userTalent = userTalent;
        // Doudizhu games show the block even when not played today.
        if (hasPlayedToday(userTalent) || addRandomAvatar()) {
            // A rank of 0 hides the rank view and divider but still shows the score.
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
            mUserTalantContainer.setVisibility(View.INVISIBLE); // 保留占位
        }

        // Reads the field just set above, so it matches the parameter; a score_type of 1 replaces
        // the unit text chosen in bindViews.
        if (this.userTalent.score_type() == 1) {
            mWinUnit.setText(R.string.rank_tips_score_today);
        }
    }

    public static GameDetailFragment newInstance(GameInfo info, boolean first) {
        GameDetailFragment fragment = new GameDetailFragment();
        Bundle bundle = new Bundle();
        // These string keys are the ones under which the game info and first-page flag are stored
        // in the arguments.
        bundle.putParcelable("GAME_DATA_KEY", info);
        bundle.putBoolean("first_page", first);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Called from bindViews for the random-game entry, hiding both the rank layout and the
     * create-live button.
     */
    private void loadVipStatus() {
        mRankLayout.setVisibility(View.GONE);
        mBtCreate.setVisibility(View.GONE);
    }

    /**
     * True for games whose type is "doudizhu"; that type picks its own talent API, visibility and
     * click path throughout this class.
     */
    private boolean addRandomAvatar() {
        return TextUtils.equals(gameInfo.type(), "doudizhu");
    }

    private boolean isRandomGame() {
        if ("RandomGame".equals(gameInfo.id())) {
            return true;
        }
        return false;
    }

    private void checkRecordPermissionAndStart() {
        // When the permission is missing, a tips dialog is shown first and the permission request
        // runs only from its confirm button; otherwise the request runs at once.
        if (!PermissionDialogs.hasAllPermissions(getContext(), new String[]{Manifest.permission.RECORD_AUDIO})) {
            new TipsFragment
                    .Builder(getContext())
                    .setMessage(getString(R.string.send_audio_request_permission_fail))
                    .setLeftText(getString(R.string.text_cancel))
                    .setConfirmText(getString(R.string.text_go_setting))
                    .setRightListener(view -> addSubscription(new RxPermissions(getActivity())
                            .request(Manifest.permission.RECORD_AUDIO)
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(granted -> GameLauncher.with(this)
                                            .setGame(gameInfo, "multi", statisticRepo.getRecordId())
                                            .launch(),
                                    RxUtils.IgnoreErrorProcessor)))
                    .show(getChildFragmentManager());
        } else {
            // The game is launched in "multi" mode with the current record id when the request
            // emits, and request errors are ignored.
            addSubscription(new RxPermissions(getActivity())
                    .request(Manifest.permission.RECORD_AUDIO)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(granted -> GameLauncher.with(this)
                                    .setGame(gameInfo, "multi", statisticRepo.getRecordId())
                                    .launch(),
                            RxUtils.IgnoreErrorProcessor));
        }
    }

    private void startMultiGame() {
        Activity activity = getActivity();
        // Returns without recording or launching when the fragment is not the resumed, visible
        // page or its activity is gone or finishing, so a click cannot launch from a page that is
        // off screen.
        if (isDetached() || !isResumed() || !getUserVisibleHint() || activity == null || activity.isFinishing()) {
            return;
        }
        // The "game_multi" record is written before the launch, so getRecordId below can pass it
        // to the launcher.
        statisticRepo.gameRecords(gameInfo.id(), "game_multi", null, "game", AppLike.selfUid(), getContext().getApplicationContext());
        if (gameInfo.isVoiceGame()) {
            checkRecordPermissionAndStart();
        } else {
            GameLauncher.with(this)
                    .setGame(gameInfo, "multi", statisticRepo.getRecordId())
                    .launch();
        }
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // Scrolling is enabled on the parent before anything else is set up.
        parentCallback.setScrollEnable(true);
        mSelfAvatar.setImageURI(AppLike.selfAvatar());
        mTitleIcon.setImageURI(gameInfo.icon_title_url());
        // throttleFirst lets through at most one click per second, so a double tap cannot start
        // two matches or launches.
        addSubscription(RxView.clicks(mBtStart)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> onDetailReady(),
                        RxUtils.IgnoreErrorProcessor));
        // Loads the talent when the views are bound, through the same path used after a match
        // ends.
        onMatchEnded();
        if (gameInfo.isMulti()) {
            mBtStartTv.setText(R.string.start_game);
        } else {
            if (!addRandomAvatar()) {
                mWinUnit.setText(R.string.game_detail_win_count);
            } else {
                mWinUnit.setText(R.string.rank_tips_score_today);
            }
        }
        mPendantView.setPendantURI(AppLike.selfInfo().pendant_decoration_url());
        if (isRandomGame()) {
            loadVipStatus();
        }
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        // Set by injection in initView, so it must not be read before initView runs.
        return eventBus;
    }

    @Override
    protected void initView() {
        // Injection comes before taking the presenter, since the injected fields are needed by the
        // rest of the fragment.
        GameDetailComponent component = getComponent(GameDetailComponent.class);
        component.injectGameDetailFragment(this);
        presenter = component.getDetailPresenter();
    }

    @Override
    public void onDetailReady() {
        // When both checks hold, the click is blocked with a warning toast and a
        // "teenager_mode_intercept" event, and nothing else is recorded.
        if (HomeConfig.isTipsShown() && DatePeriodChecker.isInPromotionWindow()) {
            ToastUtils.showWarningToast(R.string.teenager_fobbiden_game);
            AppLike.getTrackManager().trackEvent("teenager_mode_intercept", StatisticJsonBuilder.referJson("game"));
            return;
        }
        if (addRandomAvatar()) {
            if (userTalent == null) {
                return;
            }
            // Hands the loaded score to the parent's tab switch in place of starting a match here.
            parentCallback.switchTab(userTalent.score());
            statisticRepo.gameRecords(gameInfo.id(), "game_match", null, "game", AppLike.selfUid(), getContext().getApplicationContext());
        } else {
            if (gameInfo.isMulti()) {
                startMultiGame();
            } else {
                // Single-player games ask the parent to start matching and record "game_match".
                parentCallback.startMatch(false);
                statisticRepo.gameRecords(gameInfo.id(), "game_match", null, "game", AppLike.selfUid(), getContext().getApplicationContext());
            }
        }

        // Tracked on every path that reaches here, including a multi-player click that
        // startMultiGame drops at its guard.
        AppLike.getTrackManager().trackEvent("match_button_click", StatisticJsonBuilder.liveStatusJson(gameInfo.id(), false));
    }


    @OnClick(R.id.mBtCreate)
    public void onCreateLiveClick() {
        AppLike.getTrackManager().trackEvent("create_game_live", StatisticJsonBuilder.referJson("game_detail"));
        // Opens the live screen on its game tab and finishes the hosting activity, so back does
        // not return to this page.
        startActivity(ScreenLiveActivity.getGameTabInstance());
        getActivity().finish();
    }

    @Override
    public void onMatchEnded() {
        // Chooses the talent endpoint the same way onDetailReady chooses the click path; each
        // result goes to showUserTalent, and network errors go to NetErrorProcessor.
        if (addRandomAvatar()) {
            addSubscription(douDiZhuApi.douDiZhuTalent()
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(this::showUserTalent, RxUtils.NetErrorProcessor));
        } else {
            if (gameInfo.isMulti()) {
                addSubscription(gameApi.multiTalent(gameInfo.id())
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(this::showUserTalent, RxUtils.NetErrorProcessor));
            } else {
                addSubscription(gameApi.userTalent(gameInfo.id())
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(this::showUserTalent, RxUtils.NetErrorProcessor));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_detail;
    }
}
