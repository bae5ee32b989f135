/*
 * Result screen shown inside a parent GameDetailView fragment after a two-player game, offering a
 * rematch, a new opponent, a recommended or promoted game, the leaderboard, sharing and adding the
 * opponent as a friend. bindViews reads the GameData and GameResultEvent arguments, asks the
 * presenter for the opponent's profile and starts listening on RxWsMessageBus, while presenter
 * callbacks such as showOwner, showFightResult and updateFavorite fill in the views. The rematch
 * button's current text doubles as its state: onAgainGameClicked, onRematch and the result
 * callbacks read and rewrite it, gated by RequestThrottle keyed on the opponent's uid. A fight or
 * collaboration message for this game marks the fragment matched and launches the game; leaving
 * without a match calls sendChatMessage with 3.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.collaboration.CollaborationResult;
import com.dalvebex.model.fights.FightResult;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameLevelInfo;
import com.dalvebex.model.game.PromotionGame;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.statistic.types.GameRecordBody;
import com.dalvebex.model.user_info.types.ExtraVariable;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.user_info.types.VipCheck;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.push.NewFriendsEvent;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActFullScreenActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.component.GameDetailComponent;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.GameInfoPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.GameInfoView;
import com.dalvebex.tongzhuogame.ui.game_detail.effects.BounceInterpolator2;
import com.dalvebex.tongzhuogame.ui.game_detail.effects.RequestThrottle;
import com.dalvebex.tongzhuogame.ui.game_detail.lobby.RecommendGameEvent;
import com.dalvebex.tongzhuogame.ui.game_detail.lobby.RematchEvent;
import com.dalvebex.tongzhuogame.ui.game_rank.GameRankActivity;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.home.holders.StateHolder;
import com.dalvebex.tongzhuogame.ui.home.util.ConnectionTypes;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;
import com.dalvebex.tongzhuogame.ui.play_game.launch.GameLauncher;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;
import com.dalvebex.tongzhuogame.utils.DatePeriodChecker;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.RateLimitUtils;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.widget.ColorClickableSpan;
import com.dalvebex.tongzhuogame.utils.widget.CustomDialog;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.BottomShareFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.SelfShareOption;
import com.dalvebex.tongzhuogame.ws.events.StopWsServiceEvent;
import com.dalvebex.tongzhuogame.ws.messages.CollaborationData;
import com.dalvebex.tongzhuogame.ws.messages.FightData;
import com.dalvebex.tongzhuogame.ws.messages.MessageBody;
import com.dalvebex.tongzhuogame.ws.type.RxWsMessageBus;
import com.dalvebex.tongzhuogame.ws.utils.SocketUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

public class BaseGameResultFragment extends BaseFragment<GameInfoView, GameInfoPresenter> implements GameInfoView {

    public static final int COUNT_LIMIT = 10;

    /**
     * Argument keys: bindViews reads a parcelable GameData under KEY_DATA and a GameResultEvent
     * under KEY_EVENT and dereferences both without null checks, so whoever creates this fragment
     * must supply both.
     */
    public static final String KEY_DATA = "data";
    public static final String KEY_EVENT = "event";

    @BindView(R.id.mAvatarBig)
    SimpleDraweeView mAvatarBig;

    /**
     * Layouts may leave out this view, mPendantView and mPendantView1, so each use of them is
     * guarded by a null check.
     */
    @Nullable
    @BindView(R.id.mOpAvatarBig)
    SimpleDraweeView mOpAvatarBig;

    @BindView(R.id.mOpAvatar)
    PendantView mOpAvatar;

    @BindView(R.id.mPendantView)
    @Nullable
    PendantView mPendantView;

    @BindView(R.id.mPendantView1)
    @Nullable
    PendantView mPendantView1;

    /**
     * Label depends on whether the game is a collaboration (set in bindViews); tapping it runs
     * onChangeUser.
     */
    @BindView(R.id.mRightTv)
    TextView mChangeOpTv;

    @BindView(R.id.mNameTV)
    TextView mNameTV;

    @BindView(R.id.mGenderIv)
    ImageView mGender;

    @BindView(R.id.mConstellationTV)
    TextView mConstellationTv;

    @BindView(R.id.mAgeTV)
    TextView mAgeTV;

    @BindView(R.id.mAddFriend)
    TextView mAddFriend;

    @BindView(R.id.mGotoRank)
    View mGotoRank;

    @BindView(R.id.mAgainGame)
    TextView mAgainGame;

    @BindView(R.id.mRecommendFl)
    FrameLayout mRecommendFl;

    @BindView(R.id.mRecommendThumb)
    SimpleDraweeView mRecommendThumb;

    @BindView(R.id.mRecommendTv)
    TextView mRecommendTv;

    @BindView(R.id.mAdTv)
    View mAdTv;

    @BindView(R.id.mShimmer)
    ShimmerFrameLayout mShimmerFrameLayout;

    @BindView(R.id.mVipTips)
    TextView mVipTips;

    @Inject
    Resources resources;

    @Inject
    EventBus eventBus;

    @Inject
    DeepLinkRouter utils;

    @Inject
    StatisticRepo statisticRepo;

    protected GameData gameData;
    /**
     * Zero until showOwner stores the loaded opponent; onAgainGameClicked and onAvatarClick return
     * early while it is zero.
     */
    protected long opponentUid;
    /**
     * Set by the avatar, change-opponent and rank clicks; the websocket filter then drops match
     * messages, so no game launches behind the screen the user moved to.
     */
    protected boolean leavingGame;
    protected String gameId;
    /**
     * Uid of the matched user from the GameResultEvent; it is the RequestThrottle key, the target
     * of chat messages and the uid onRematch filters on.
     */
    protected long resultId;
    /**
     * Becomes true only when startFightMatch or startCollaborationMatch launches a game; while
     * false, onChangeUser, onDestroyView and setUserVisibleHint(false) call sendChatMessage with
     * 3.
     */
    protected boolean matched = false;
    /**
     * Both host references are cleared in releaseHolders and restored in onViewStateRestored, so
     * they can be null between those calls.
     */
    protected GameDetailView resultHost;
    protected GameDetailControllerView resultHostActivity;
    /**
     * These ids encode the rematch state: onAgainGameClicked and onRematch compare mAgainGame's
     * current text with getString of them.
     */
    protected int waitingText = R.string.game_end_waitting;
    protected int leaveText = R.string.game_end_leave;
    protected int startNextText = R.string.game_end_start_next;
    GameResultEvent gameResultEvent;
    private UserInfoModel opponent;
    private ObjectAnimator recommendAnimator;
    private GameData recommendedGame;
    /**
     * Set by onRematch when a non-playing event arrives before this user asked for a rematch; the
     * next click then shows leaveText instead of sending a request.
     */
    private boolean rematchPending;


    @Override
    public void showGameData(GameData game) {

    }

    @Override
    public void showPlayers(int count) {

    }

    @Override
    public void showLevelInfo(GameLevelInfo gameLevelInfo) {

    }

    /**
     * Shows a tips dialog; showGameEmpty does the same with a different message.
     */
    @Override
    public void hideGameInfo() {
        showTips(R.string.limit_greet_day_tip);
    }

    @Override
    public void showGameEmpty() {
        showTips(R.string.greeted_tips_title);
    }

    /**
     * Ends the progress indicator with false and shows the default error toast.
     */
    @Override
    public void showGameLoading() {
        stopProgress(false);
        ToastUtils.showErrorToast(R.string.error_default);
    }

    private void showTips(int notice) {
        new TipsFragment.Builder(getContext())
                .setMessageRes(notice)
                .show(getFragmentManager());
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // Both arguments are required; a missing GameResultEvent fails at the gameId lookup just
        // below.
        gameData = getArguments().getParcelable(KEY_DATA);
        gameResultEvent = getArguments().getParcelable(KEY_EVENT);
        // The casts require the parent fragment to implement GameDetailView and the activity
        // GameDetailControllerView.
        resultHost = (GameDetailView) getParentFragment();
        resultHostActivity = (GameDetailControllerView) getActivity();
        resultHost.setScrollEnable(true);
        gameId = gameResultEvent.gameId();
        resultId = gameResultEvent.matchUserUid();
        // Records this opponent in the throttle; later canRequest calls on the same key decide
        // whether rematch requests are still offered or the button falls back to checking the
        // conversation.
        RequestThrottle.recordRequest(String.valueOf(resultId));
        // opponentUid stays zero, and rematch and avatar taps are ignored, until showOwner
        // receives the opponent.
        presenter.refreshUserInfo(resultId);
        subscribeWsMessages();
        if (gameData.isCollaboration()) {
            mChangeOpTv.setText(getString(R.string.game_detail_change_user_cp));
        } else {
            mChangeOpTv.setText(getString(R.string.game_detail_change_use));
        }

        if (mPendantView != null) {
            mPendantView.setPendantURI(AppLike.selfInfo().pendant_decoration_url());
        }

        mAvatarBig.setImageURI(AppLike.selfAvatar());

        // Asks for a recommended game using this game's id and the city from ConnectionTypes.
        presenter.loadRecommendGame(gameData.id(), ConnectionTypes.getLocationCity(getContext()));
        // The VIP tip is only shown to users who are neither VIP nor new; loadVipStatus hides it
        // again if VIP info later reports VIP.
        if (!AppLike.isVip() && !AppLike.getInstance().isNewUser()) {
            mVipTips.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.vip_no_ad));
            ColorClickableSpan colorClickableSpan = new ColorClickableSpan(Color.parseColor("#FFFF4DA1")) {
                @Override
                public void onClick(View v) {
                    getContext().startActivity(DynamicActActivity.newToHomeIntent(getContext(), WebUrls.myVipPageUrl(), true, false));
                }

                // Overridden so the link keeps the same color as the span plus an underline,
                // instead of the default link color.
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#FFFF4DA1"));
                    ds.setUnderlineText(true);
                }
            };
            // Only the first five characters of the vip_no_ad text become the link to the VIP
            // page; setSpan throws if that string is shorter than five characters.
            builder.setSpan(colorClickableSpan, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is needed for the span's onClick to receive taps.
            mVipTips.setMovementMethod(LinkMovementMethod.getInstance());
            mVipTips.setText(builder, TextView.BufferType.SPANNABLE);
            loadVipStatus();
        }


    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        // Injects resources, eventBus, utils and statisticRepo and takes the presenter from the
        // component's getTimer(); bindViews uses both, so they must be in place before it runs.
        GameDetailComponent gameDetailComponent = getComponent(GameDetailComponent.class);
        gameDetailComponent.injectBaseGameResultFragment(this);
        presenter = gameDetailComponent.getTimer();
    }

    /**
     * Forwards only while attached, since releaseHolders clears resultHost.
     */
    @Override
    public void getRecommendGame(String gameId) {
        if (resultHost != null) {
            resultHost.getRecommendGame(gameId);
        }
    }

    /**
     * Ends the progress started by the add-friend tap with false, then maps each code to a toast
     * or tips dialog; 20406 and 20407 share a message and any other code gets the generic failure
     * toast.
     */
    @Override
    public void showRank(int code) {
        stopProgress(false);
        // error codes returned for a failed friend request
        switch (code) {
            case 20403:
                ToastUtils.showInfoToast(R.string.add_friend_you_block_him);
                break;
            case 20402:
                ToastUtils.showInfoToast(R.string.add_friend_you_had_been_block);
                break;
            case 20406:
            case 20407:

                new TipsFragment.Builder(getContext())
                        .setMessageRes(R.string.add_friend_num_limit_hint)
                        .show(getFragmentManager());
                break;
            case 20305:
                new TipsFragment.Builder(getContext())
                        .setMessageRes(R.string.limit_request_friend_tip)
                        .show(getFragmentManager());
                break;
            default:
                ToastUtils.showInfoToast(R.string.add_friend_request_send_fail);
                break;
        }
    }


    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        unsubscribeClicks();
        // Posts StopWsServiceEvent(3) and drops both host references so the fragment no longer
        // holds its parent or activity.
        eventBus.post(new StopWsServiceEvent(3));
        timber.log.Timber.d("unbindResultView:" + this, new Object[0]);
        resultHost = null;
        resultHostActivity = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a canceled result for request code 1024 closes this screen through the host.
        if (requestCode == 1024 && resultCode == Activity.RESULT_CANCELED) {
            if (resultHost != null) {
                resultHost.popBackStack();
            }
        }
    }

    @OnClick(R.id.mAgainGame)
    public void onAgainGameClicked() {
        // No opponent loaded yet, so there is nobody to rematch.
        if (opponentUid == 0) {
            return;
        }
        // Same restriction check as onChangeUser: when HomeConfig.isTipsShown and the promotion
        // window both hold, the tap is refused with a warning toast and a tracking event.
        if (HomeConfig.isTipsShown() && DatePeriodChecker.isInPromotionWindow()) {
            ToastUtils.showWarningToast(R.string.teenager_fobbiden_game);
            AppLike.getTrackManager().trackEvent("teenager_mode_intercept", StatisticJsonBuilder.referJson("game"));
            return;
        }
        AppLike.getTrackManager().trackEvent("game_again_click",
                StatisticJsonBuilder.idOptionalReferJson(gameData.id(), false));
        // While the throttle allows requests for this opponent the tap drives the rematch;
        // otherwise the presenter checks the conversation with the opponent instead.
        if (RequestThrottle.canRequest(String.valueOf(resultId))) {
            // startNextText is only set by onRematch after a playing event, so the opponent is
            // already in and the rematch starts without another chat message.
            if (TextUtils.equals(mAgainGame.getText(), getString(startNextText))) {
                restartGame();
            } else {
                // The opponent already sent a non-playing event, so the button just shows
                // leaveText and locks.
                if (rematchPending) {
                    mAgainGame.setText(leaveText);
                    mAgainGame.setEnabled(false);
                } else {
                    // First request: show waitingText and lock the button so repeated taps send
                    // nothing, send chat message 2 to the opponent, then start the rematch.
                    mAgainGame.setText(waitingText);
                    mAgainGame.setEnabled(false);
                    presenter.sendChatMessage(resultId, gameId, 2);
                    restartGame();
                }
            }
        } else {
            presenter.checkConversation(opponentUid);
        }
    }

    @OnClick(R.id.mOpAvatar)
    public void onAvatarClick() {
        if (opponentUid == 0) {
            return;
        }
        // leavingGame is set before popping this screen, so a match message arriving meanwhile is
        // ignored.
        startActivity(ProfileActivity.newInstance(getActivity(), opponentUid, "game", "game"));
        leavingGame = true;
        resultHost.popBackStack();
    }

    @OnClick(R.id.mRightTv)
    public void onChangeUser() {
        if (HomeConfig.isTipsShown() && DatePeriodChecker.isInPromotionWindow()) {
            ToastUtils.showWarningToast(R.string.teenager_fobbiden_game);
            AppLike.getTrackManager().trackEvent("teenager_mode_intercept", StatisticJsonBuilder.referJson("game"));
            return;
        }
        // Notifies the opponent with 3 unless a game already launched, records a game_match
        // statistic, then sets leavingGame before the host starts a fresh match so this screen's
        // subscription can no longer launch games.
        if (!matched) {
            presenter.sendChatMessage(resultId, gameId, 3);
        }
        statisticRepo.gameRecords(gameId, "game_match", null,
                "game", AppLike.selfUid(), getContext().getApplicationContext());
        leavingGame = true;
        resultHost.startMatch(true);
        AppLike.getTrackManager().trackEvent("change_user_click",
                StatisticJsonBuilder.idOptionalReferJson(gameData.id(), false));

    }

    @Override
    public void onDestroyView() {
        // Sends 3 if no game launched from here; the pulse animation repeats without end, so it is
        // cancelled before the view goes away.
        if (!matched) {
            presenter.sendChatMessage(resultId, gameId, 3);
        }
        if (recommendAnimator != null && recommendAnimator.isRunning()) {
            recommendAnimator.cancel();
        }
        super.onDestroyView();
    }

    @Subscribe
    public void onNewFriend(NewFriendsEvent event) {
        // Only events for this opponent trigger a new profile request.
        if (event.getUid() == resultId) {
            presenter.refreshUserInfo(resultId);
        }
    }

    @Override
    public void onPause() {
        // dismissAllowingStateLoss avoids the state-loss exception a plain dismiss can throw once
        // the activity may save its state during pause.
        CustomDialog fragmentByTag = (CustomDialog) getFragmentManager().findFragmentByTag("CustomDialog");
        if (fragmentByTag != null && fragmentByTag.isVisible()) {
            fragmentByTag.dismissAllowingStateLoss();
        }
        super.onPause();
    }

    @OnClick(R.id.mGotoRank)
    public void onRankClick() {
        startActivity(GameRankActivity.getInstanse(getContext(), gameData.name(), gameData.type(), gameData.id()));
        // Marks the screen as left before popping, as in onAvatarClick.
        leavingGame = true;
        resultHost.popBackStack();
    }

    @Subscribe
    public void onRecommendGameEvent(RecommendGameEvent event) {
        final GameData game = event.getGameData();
        // The recommended thumbnail is requested at 22dp square; the click listener reads
        // recommendedGame when tapped, so a later event changes the target.
        mRecommendThumb.setImageURI(ImageUtils.getSizedWebpUrl(game.icon_url(), DisplayUtils.dpToPx(22), DisplayUtils.dpToPx(22)));
        addClickListener(mRecommendFl, v -> {
            switchToNextGame();
        });

        recommendedGame = game;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRematch(RematchEvent event) {
        // Events can arrive after the fragment left its activity; the views are not touched then.
        if (getActivity() == null || isDetached()) return;

        // Ignores events for another opponent or game.
        if (!event.matchesUid(resultId) || !event.matchesName(gameId)) return;

        // Non-playing event: if this user is already waiting, the button shows leaveText and
        // locks; if not, rematchPending makes the next tap do that instead of sending a request.
        // Nothing changes once the throttle refuses this opponent.
        if (!event.isPlaying()) {
            if (RequestThrottle.canRequest(String.valueOf(resultId))) {
                if (TextUtils.equals(mAgainGame.getText(), getString(waitingText))) {
                    mAgainGame.setText(leaveText);
                    mAgainGame.setEnabled(false);
                } else {
                    rematchPending = true;
                }
            }
        } else {
            // Playing event: the button turns green with startNextText, which onAgainGameClicked
            // treats as a direct restart.
            mAgainGame.setBackgroundResource(R.drawable.bg_game_result_btn_green_selector);
            mAgainGame.setText(startNextText);
            mAgainGame.setTextColor(Color.WHITE);
            mAgainGame.setEnabled(true);
        }
    }

    @OnClick(R.id.mShare)
    public void onShareClick() {
        new BottomShareFragment.Builder(getFragmentManager())
                .setListener(new SelfShareOption(getContext()))
                .show();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Restores host references from the current parent and activity when they are null,
        // checking the types first instead of casting.
        if (resultHost == null && getParentFragment() instanceof GameDetailView) {
            resultHost = (GameDetailView) getParentFragment();
        }
        if (resultHostActivity == null && getActivity() instanceof GameDetailControllerView) {
            resultHostActivity = (GameDetailControllerView) getActivity();
        }
    }

    @Override
    public void hideRecommend() {
        // Ends progress with true without changing the friend button.
        stopProgress(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming invisible counts as leaving: 3 is sent unless a game launched or the presenter
        // isn't injected yet (this hint can be set before injection), and the host pops this
        // screen.
        if (!isVisibleToUser) {
            if (!matched && presenter != null) {
                presenter.sendChatMessage(resultId, gameId, 3);
            }

            if (resultHost != null) {
                resultHost.popBackStack();
            }
        }
    }

    @Override
    public void showRecommend() {
        // Ends progress with true and switches the friend button to its followed, disabled look.
        stopProgress(true);
        showAlreadyFriend();
    }

    private void backToHomeGameTab() {
        // Posts StateHolder(2) and finishes the activity; setLoading calls this before starting
        // the conversation activity.
        eventBus.post(new StateHolder(2));
        getActivity().finish();
    }

    private void showAlreadyFriend() {
        setAddFriendButton(R.string.add_friend_followed, false, R.drawable.shape_game_result_had_friend);
    }


    private void subscribeWsMessages() {
        // The filter runs before observeOn; only while the user hasn't left, the fragment is
        // visible and gameId is known do messages reach the main-thread handler. Errors go to
        // RxUtils.IgnoreErrorProcessor.
        addSubscription(RxWsMessageBus.getDefault().toObservable(MessageBody.class)
                .filter(messageBody -> !leavingGame && getUserVisibleHint() && gameId != null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageBody -> {
                    // Fight and collaboration messages must both belong to this gameId. The casts
                    // assume each type string always carries its matching data class.
                    if (TextUtils.equals(messageBody.getType(), "fight") && TextUtils.equals(((FightData) messageBody.getData()).fight().game_id(), gameId)) {
                        startFightMatch((FightData) messageBody.getData());
                    } else if (TextUtils.equals(messageBody.getType(), "collaboration") && TextUtils.equals(((CollaborationData) messageBody.getData()).collaboration().game_id(), gameId)) {
                        startCollaborationMatch((CollaborationData) messageBody.getData());
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    private void startFightMatch(FightData fightData) {
        // Order matters: the record is patched with the opponent's uid, clicks are dropped so no
        // button acts during launch, and matched is set so leaving no longer sends 3; the game
        // then launches tagged double_match with the fight's server, id, room and the message's
        // user type.
        statisticRepo.patchGameRecords(GameRecordBody.patchEnterWithUid(Long.valueOf(fightData.user().uid())),
                AppLike.selfUid(), getContext().getApplicationContext());
        unsubscribeClicks();
        matched = true;
        GameLauncher.with(this)
                .setGameWithTag(gameData.mapInfo(), "double_match", fightData.fight().server_url(), statisticRepo.getRecordId())
                .setMatch(fightData.user(), fightData.fight().id(), fightData.fight().room_id(), fightData.user_type())
                .launch();
    }

    private void startCollaborationMatch(CollaborationData collaborationData) {
        // Same sequence as startFightMatch, using the collaboration's server, id and room and a
        // fixed user type of real.
        statisticRepo.patchGameRecords(GameRecordBody.patchEnterWithUid(Long.valueOf(collaborationData.user().uid())),
                AppLike.selfUid(), getContext().getApplicationContext());
        unsubscribeClicks();
        matched = true;
        GameLauncher.with(this)
                .setGameWithTag(gameData.mapInfo(), "double_match",
                        collaborationData.collaboration().server_url(), statisticRepo.getRecordId())
                .setMatch(collaborationData.user(), collaborationData.collaboration().id(),
                        collaborationData.collaboration().room_id(), "real")
                .launch();
    }

    private void loadVipStatus() {
        // The filter drops updates while mVipTips is null; a VIP result hides the tip with
        // INVISIBLE, which keeps its layout space.
        addSubscription(AppLike.getVipManager().getVipInfoSubject()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(info -> mVipTips != null)
                .subscribe(info -> {
                    if (info != null && info.is_vip()) {
                        mVipTips.setVisibility(View.INVISIBLE);
                    }
                }, RxUtils.NetErrorProcessor));
    }


    private void switchToNextGame() {
        // Does nothing until onRecommendGameEvent has stored a game; then tracks the tap and asks
        // the host to switch to that game.
        if (recommendedGame != null) {
            AppLike.getTrackManager().trackEvent("game_change_click",
                    StatisticJsonBuilder.idOptionalReferJson(recommendedGame.id(), false));
            resultHost.nextGame(recommendedGame);
        }
    }

    private void restartGame() {
        // Locks the rank and avatar buttons so the user can't leave mid-rematch, then asks
        // SocketUtils to start the rematch and records a game_rematch statistic.
        mGotoRank.setEnabled(false);
        mOpAvatar.setEnabled(false);
        SocketUtils.startAgainGame(getContext(), gameId, resultId);
        statisticRepo.gameRecords(gameId, "game_rematch", null,
                "game", AppLike.selfUid(), getContext().getApplicationContext());
    }

    private void startRecommendPulse() {
        // Fades mRecommendFl between 0.7 and full alpha over 2000 ms with BounceInterpolator2,
        // repeating without end until onDestroyView cancels it.
        recommendAnimator = ObjectAnimator.ofFloat(mRecommendFl, "alpha", 0.7f, 1.0f);
        recommendAnimator.setDuration(2000);
        BounceInterpolator2 interpolator = new BounceInterpolator2();
        recommendAnimator.setInterpolator(interpolator);
        recommendAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        recommendAnimator.start();
    }

    @Override
    public void showPromotion(PromotionGame promotionGame) {
        // Turns the recommend slot into an ad: shows the ad label, swaps background, 22dp
        // thumbnail and name, starts the pulse, and a tap opens the promotion's Android URL full
        // screen.
        mAdTv.setVisibility(View.VISIBLE);
        mRecommendFl.setBackgroundResource(R.drawable.bg_game_result_left_btn);
        mRecommendThumb.setImageURI(ImageUtils.getSizedWebpUrl(promotionGame.icon_url(), DisplayUtils.dpToPx(22), DisplayUtils.dpToPx(22)));
        mRecommendTv.setText(promotionGame.name());
        startRecommendPulse();
        addClickListener(mRecommendFl, v -> {
            getContext().startActivity(DynamicActFullScreenActivity.newIntent(getContext(), promotionGame.to_url_android()));
        });
    }

    @Override
    public void updateFavorite(long targetId, boolean isAddressBookFriend) {
        // Address-book friends get the disabled followed button; everyone else gets an enabled add
        // button bound to targetId.
        if (isAddressBookFriend) {
            showAlreadyFriend();
        } else {
            showAddFriend(targetId);
        }
    }

    private void showAddFriend(long targetId) {
        setAddFriendButton(R.string.add_friend_following_has_add, true, R.drawable.bg_live_challenging);
        // The tap runs only when AccountRestrictions allows it; it shows progress and asks the
        // presenter to follow, passing opponent.username(), so showOwner must have set opponent
        // before the tap.
        addClickListener(mAddFriend, v ->
                AccountRestrictions.runIfNotRestricted(getContext(), getChildFragmentManager(), AppLike.selfInfo(), () -> {
                    showProgress();
                    presenter.followUser(targetId, "game", opponent.username(), gameId);
                })
        );
    }

    private void setAddFriendButton(int addFriendText, boolean enable, int background) {
        mAddFriend.setText(resources.getString(addFriendText));
        mAddFriend.setEnabled(enable);
        mAddFriend.setBackgroundResource(background);
    }


    @Override
    public void setLoading(boolean isGreet) {
        // Needs the opponent from showOwner for the conversation's name and avatar.
        if (opponent == null) {
            return;
        }
        // A greeting that RateLimitUtils refuses only shows a tip and stays on this screen.
        if (isGreet && !RateLimitUtils.canGreet()) {
            showTips(R.string.limit_greet_minute_tip);
        } else {
            // finish only schedules the activity's teardown, so the fragment can still start the
            // conversation right after; FLAG_ACTIVITY_CLEAR_TOP clears activities above an
            // existing conversation activity in the task.
            backToHomeGameTab();
            Intent intent = IMConversationMessagesActivity.getInstanse(
                    getContext(), String.valueOf(resultId),
                    opponent.username(), opponent.avatar_url(),
                    4, isGreet, null, -1,
                    "game", "game", false
            );
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void showFightResult(FightResult result) {
        // Each branch changes the button only while the throttle allows requests for this
        // opponent: a draw or a win by this user offers again_game_single, a loss offers
        // again_game_fight_again.
        if (TextUtils.equals(result.result_type(), "draw")) {
            if (RequestThrottle.canRequest(String.valueOf(resultId))) {
                mAgainGame.setText(R.string.again_game_single);
                mAgainGame.setEnabled(true);
            }
        } else {
            if (AppLike.isMyself(result.result_winner_uid())) {
                if (RequestThrottle.canRequest(String.valueOf(resultId))) {
                    mAgainGame.setText(R.string.again_game_single);
                    mAgainGame.setEnabled(true);
                }
            } else {
                if (RequestThrottle.canRequest(String.valueOf(resultId))) {
                    mAgainGame.setText(R.string.again_game_fight_again);
                    mAgainGame.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void showCollaboration(CollaborationResult collaborationResult) {
        // Collaboration results offer again_game_single whenever the throttle allows.
        if (RequestThrottle.canRequest(String.valueOf(resultId))) {
            mAgainGame.setText(R.string.again_game_single);
            mAgainGame.setEnabled(true);
        }
    }

    @Override
    public void showOwner(UserInfoModel owner) {
        // A non-zero opponentUid unlocks the rematch and avatar taps; the large avatar uses the
        // 120 image URL and the small one a 50dp circle thumbnail.
        opponent = owner;
        opponentUid = opponent.uid();
        if (mOpAvatarBig != null) {
            mOpAvatarBig.setImageURI(Uri.parse(ImageUtils.get120Url(owner.avatar_url())));
        }
        if (mPendantView1 != null) {
            mPendantView1.setPendantURI(owner.pendant_decoration_url());
        }
        mOpAvatar.setImageURI(ImageUtils.getCircleThumbUrl(owner.avatar_url(), DisplayUtils.dpToPx(50)));
        mOpAvatar.setPendantURI(owner.pendant_decoration_url());
        mNameTV.setText(owner.username());
        bindUserProfile(owner);
        // The casts require the model object to also implement ExtraVariable and VipCheck,
        // otherwise a ClassCastException is thrown.
        ExtraVariable extraVariable = (ExtraVariable) owner;
        VipViewUtils.applyVipIconNameStyle(mNameTV, ((VipCheck) owner).vip_level(),
                extraVariable.username_gold(), extraVariable.username_cool(), extraVariable.username_effect(), mShimmerFrameLayout, 0);
    }

    private void bindUserProfile(UserInfoModel userInfo) {

        int gender = userInfo.gender();
        // Gender 1 shows the male icon; every other value, including unknown ones, shows the
        // female icon.
        int genderResId = gender == 1 ? R.drawable.ic_profile_male : R.drawable.ic_profile_female;
        mGender.setImageResource(genderResId);

        // Any value of -1 or below from DateUtils.daysSince clears the text; for example 0 is
        // shown as "0".
        int age = DateUtils.daysSince(userInfo.birthday());
        if (age > -1) {
            mAgeTV.setText(String.valueOf(age));
        } else {
            mAgeTV.setText("");
        }

        mConstellationTv.setText(DateUtils.getConstellationName(userInfo.birthday()));

        // Once the throttle refuses this opponent, the button resets to game_end_go_on and stays
        // enabled, so a tap goes to the checkConversation branch of onAgainGameClicked.
        if (!RequestThrottle.canRequest(String.valueOf(resultId))) {
            mAgainGame.setText(R.string.game_end_go_on);
            mAgainGame.setEnabled(true);
        }
    }
}
