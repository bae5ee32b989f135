package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.views.refresh_header.RefreshLoadView;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.gift.MultiSend;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.BasicUser;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.model.red_envelopes.RedEnvelopesDetailInfo;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragment;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActFullScreenActivity;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameChallengeSingleActivity;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengeActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.effects.BounceInterpolator2;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.live.UsersSpeakEvent;
import com.dalvebex.tongzhuogame.ui.live.LiveStateHolder;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.events.ViewerTag;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.events.GiftRecord;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.RoomGiftView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.RoomInteractionView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.LiveActionDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.SendGiftConfirmDialog;
import com.dalvebex.tongzhuogame.ui.live.message_cache.PartyDanmuController;
import com.dalvebex.tongzhuogame.ui.live.viewholder.LiveViewerHeadViewHolder;
import com.dalvebex.tongzhuogame.ui.live.viewholder.LiveViewerOpponentHeadViewHolder;
import com.dalvebex.tongzhuogame.ui.play_game.launch.GameLauncher;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;
import com.dalvebex.tongzhuogame.utils.EventTracker;
import com.dalvebex.tongzhuogame.utils.LiveUiUtils;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;
import com.dalvebex.tongzhuogame.utils.widget.PulsatorLayout;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.UserInfoCarFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.dalvebex.tongzhuogame.utils.widget.like.PeriscopeLayout;
import com.dalvebex.tongzhuogame.utils.widget.live.BatterMenuView;
import com.dalvebex.tongzhuogame.ws.events.SendMessageEvent;
import com.dalvebex.tongzhuogame.ws.events.StopWsServiceEvent;
import com.dalvebex.tongzhuogame.ws.messages.CollaborationData;
import com.dalvebex.tongzhuogame.ws.messages.FightData;
import com.dalvebex.tongzhuogame.ws.messages.GiftData;
import com.dalvebex.tongzhuogame.ws.messages.MessageBody;
import com.dalvebex.tongzhuogame.ws.messages.ReceiveOpponentData;
import com.dalvebex.tongzhuogame.ws.messages.RedEnvelopesData;
import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;
import com.dalvebex.tongzhuogame.ws.messages.StarData;
import com.dalvebex.tongzhuogame.ws.messages.SyncData;
import com.dalvebex.tongzhuogame.ws.messages.UserListData;
import com.dalvebex.tongzhuogame.ws.messages.VoiceListData;
import com.dalvebex.tongzhuogame.ws.messages.WsGameData;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;
import com.dalvebex.tongzhuogame.ws.type.RxWsMessageBus;
import com.dalvebex.tongzhuogame.ws.utils.SocketUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

import rx.schedulers.Schedulers;

/**
 * Parameterises BasicViewerFragment with this fragment's own view and gift view types, and
 * implements the callback interfaces so the opponent head holder, the gift confirm dialog, the
 * user card, the head holder and the viewer controls can all call back into this one instance.
 */
public class LiveViewerFragment extends BasicViewerFragment<RoomInteractionView, RoomGiftView>
        implements RoomInteractionView, LiveViewerOpponentHeadViewHolder.OpponentCallback,
        SendGiftConfirmDialog.GiftConfirmListener, UserInfoCarFragment.UserCardListener,
        LiveViewerHeadViewHolder.ViewerActions, LiveViewerControls {

    /**
     * These ids are compared with Gift.id() in showLiveGifts, passed to SendGiftConfirmDialog, and
     * used as EventTracker flag keys that record whether the first-send confirmation has been
     * shown.
     */
    public static final String FLOWER_GIFT_ID = "l_flower", PICK_GIFT_ID = "l_pick";
    /**
     * Static, so every instance of this class shares them; isInVoiceOrChallenge exposes them to
     * other code, and onDestroyView resets both to false so a new room does not start in voice or
     * challenge mode.
     */
    private static boolean inVoice, inChallenge;
    /**
     * Set true in bindViews and false in onDestroyView; isWatchingLive reads it.
     */
    private static boolean watchingLive;

    @BindView(R.id.mApplyForVoiceIv)           ImageView         mApplyForVoiceIv;
    @BindView(R.id.mAudioIv)                   ImageView         mAudioIv;
    @BindView(R.id.mLikeView)                  PeriscopeLayout   mLikeView;
    /**
     * ViewStubs are inflated on demand; once a stub is inflated it leaves the view tree, so its
     * getParent() becomes null, which exit uses to avoid inflating the guide twice.
     */
    @BindView(R.id.mBackpackGiftGuide)         ViewStub          mBackpackGiftGuide;
    @BindView(R.id.mChangeLiveGuideVs)         ViewStub          mChangeLiveGuideVs;
    @BindView(R.id.mGameThumb)                 SimpleDraweeView  mGameThumb;
    @BindView(R.id.mGotoGameFl)                FrameLayout       mGotoGameFl;
    @BindView(R.id.mLoadingTxt)                TextView          mLoadingTxt;
    @BindView(R.id.mRefreshView)               RefreshLoadView   mRefreshLoadView;
    /**
     * User items carry their uid as a Long tag; the divider has no tag, and a PK item is tagged
     * with the host uid only, so tag searches treat the pair as the host.
     */
    @BindView(R.id.mViewersContainer)          LinearLayout      mViewersContainer;
    @BindView(R.id.mViewerCount)               TextView          mViewerCount;
    @BindView(R.id.mViewerLl)                  LinearLayout      mViewerLl;
    @BindView(R.id.mFlowerView)                BatterMenuView    mFlowerView;
    @BindView(R.id.mPickMeView)                BatterMenuView    mPickMeView;
    @BindView(R.id.mVoiceBg)                   TextView          mVoiceBg;
    @BindView(R.id.mLiveHeader)                View              mLiveHeader;
    @BindView(R.id.mLiveViewerChat)            View              mLiveViewerChat;
    @BindView(R.id.mOpsContainerCopy)          View              mOpsContainerCopy;
    @BindView(R.id.mLoadingView)               View              mLoadingView;

    @Inject StatisticRepo statisticRepo;
    @Inject UserRepo userRepo;
    @Inject Resources resources;

    /**
     * Built in initHeadViewHolder during bindViews; initHeader and the rank and follow callbacks
     * use it, so it must exist before those run.
     */
    private LiveViewerHeadViewHolder headViewHolder;
    /**
     * Created on the first challenge in updateVoiceMode and registered with addHolder; null until
     * then, which is why onPause and onResume check it.
     */
    private LiveViewerOpponentHeadViewHolder opponentHeadViewHolder;

    private GameInfo gameInfo;
    private LiveActionDialog challengeDialog;
    private LiveActionDialog voiceInviteDialog;
    /**
     * wsSubscription listens on RxWsMessageBus for match messages after a challenge game starts;
     * gameTimeoutSubscription is the three-second timer started alongside it.
     */
    private Subscription wsSubscription, gameTimeoutSubscription;
    /**
     * Local star total: raised by one on each tap and replaced by the server total in onSync, so
     * taps made here are not animated a second time when the sync arrives.
     */
    private int starCount;
    private Subscription starAnimSubscription;
    /**
     * Zero means the room has no PK opponent; onUserList, clearViewerAnimations and
     * onUsersSpeakEvent branch on it.
     */
    private long opponentUid; // default 0
    /**
     * Holds the 15-second follower timer from showOftenOnLook so accepting a challenge or a voice
     * invite can cancel it before it fires.
     */
    private Subscription challengeSubscription;
    /**
     * Cleared by requestVoice and set again by a ten-second timer, so a second request inside that
     * window is silently skipped.
     */
    private boolean canRequestVoice = true;
    /**
     * Number of hearts the current sync animation plays, capped at 45 in onSync.
     */
    int starDelta;
    /**
     * Users in voice, shown with a state icon between the host item and the divider.
     */
    private List<UserInfoModel> viewerList = new ArrayList<>();
    /**
     * Other online viewers, shown after the divider without a state icon; onUserList removes as
     * many trailing items as this list holds before loading a new batch.
     */
    private List<UserInfoModel> onlineViewerList = new ArrayList<>();
    private View changeLiveGuideView;
    /**
     * Start of the current voice or challenge session in milliseconds; notifyVoiceOff turns the
     * gap to now into a duration.
     */
    private long voiceStartTime;
    private int voiceMode = 1; // room mode; 0 shows the voice background

    /**
     * The two argument keys set here are read back by the same names in bindViews; the room id and
     * host data all come from this RoomInfo.
     */
    public static LiveViewerFragment newInstance(RoomInfo info, String chatChannel) {
        LiveViewerFragment fragment = new LiveViewerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("roomInfo", info);
        bundle.putString("chatChannel", chatChannel);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fills index 0 with either the PK pair, remembering the opponent uid, or the host item with
     * its state icon, then adds the divider. With no opponent the strip starts as [host, divider].
     */
    private void initViewers() {
        if (roomInfo.opponent_user() != null) {
            addPkViewer(roomInfo.user(), roomInfo.opponent_user());
            opponentUid = roomInfo.opponent_user().uid();
        } else {
            addViewer(roomInfo.user(), 0, true);
        }
        addViewerDivider();
    }

    /**
     * A 1.5 by 8 dp bar with 7.5 dp side margins. It is left untagged on purpose: tag loops skip
     * it and onUserInfoLoaded uses the first untagged child as its insertion point.
     */
    private void addViewerDivider() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                DisplayUtils.dpToPxFloat(1.5f), DisplayUtils.dpToPx(8));
        View div = new View(getContext());
        div.setBackgroundResource(R.drawable.bg_game_result_divider);
        layoutParams.leftMargin = DisplayUtils.dpToPxFloat(7.5f);
        layoutParams.rightMargin = DisplayUtils.dpToPxFloat(7.5f);
        mViewersContainer.addView(div, layoutParams);
    }

    /**
     * Switches the layout between challenge and normal viewing. In challenge it restarts the
     * session clock, swaps the host header for the opponent header, hides the gift and chat
     * containers, shows the copy of the ops bar, starts the audio animation and hides the voice
     * and viewer controls; otherwise it restores each of these.
     */
    private void updateVoiceMode() {
        if (inChallenge) {
            voiceStartTime = System.currentTimeMillis();
            headViewHolder.hideHeader();
            if (opponentHeadViewHolder == null) {
                opponentHeadViewHolder = new LiveViewerOpponentHeadViewHolder(this.getView(), this, false, eventBus, null, userRepo);
                addHolder(opponentHeadViewHolder);
            }
            opponentHeadViewHolder.showHeader();
            opponentHeadViewHolder.resume();
            giftAnimHolder.setContainerVisibility(View.GONE);
            chatHolder.setContainerVisibility(View.GONE);
            mOpsContainerCopy.setVisibility(View.VISIBLE);
            mAudioIv.setImageResource(R.drawable.chat_audio_anim);
            ((AnimationDrawable) mAudioIv.getDrawable()).start();
            mApplyForVoiceIv.setVisibility(View.GONE);
            mViewerLl.setVisibility(View.GONE);
        } else {
            headViewHolder.showHeader();
            opponentHeadViewHolder.hideHeader();
            opponentHeadViewHolder.pause();
            giftAnimHolder.setContainerVisibility(View.VISIBLE);
            chatHolder.setContainerVisibility(View.VISIBLE);
            mOpsContainerCopy.setVisibility(View.GONE);
            // The drawable may already be the static icon, so the stop is only attempted when an
            // animation is present.
            if (mAudioIv.getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) mAudioIv.getDrawable()).stop();
            }
            mAudioIv.setImageResource(R.drawable.ic_chat_audio_3);
            mApplyForVoiceIv.setVisibility(View.VISIBLE);
            mViewerLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the first seven characters and appends "...": "abcdefghij" becomes "abcdefg...", while
     * a string of seven or fewer characters is returned unchanged. The argument must not be null.
     */
    private String ellipsize(String string) {
        if (string.length() > 7) {
            return string.substring(0, 7) + "...";
        }
        return string;
    }

    /**
     * Sends the acceptance to the host, then sets the challenge flag before updateVoiceMode,
     * because updateVoiceMode picks its branch from that flag. The pending follower timer is
     * dropped last.
     */
    private void acceptChallenge() {
        eventBus.post(new SendMessageEvent(new WsMessage("challenge_accept", roomInfo.id(), AppLike.selfUid(), roomInfo.uid()), 10));
        inChallenge = true;
        // Passes false while the challenge is on, so the host activity is told not to let the view
        // pager slide.
        hostActivity.setCanSlideViewPager(!inChallenge);
        updateVoiceMode();
        removeSubscription(challengeSubscription);
    }

    /**
     * Records the session start, then sends two messages in order: the acceptance to the host and
     * voice_on for the room. It then sets inVoice, marks the voice button selected, blocks pager
     * sliding, starts listening to this user's volume and cancels the follower timer.
     */
    private void acceptVoiceInvite() {
        voiceStartTime = System.currentTimeMillis();
        eventBus.post(new SendMessageEvent(new WsMessage("voice_invite_accept", roomInfo.id(), AppLike.selfUid(), roomInfo.uid()), 10));
        eventBus.post(new SendMessageEvent(new WsMessage("voice_on", roomInfo.id(), AppLike.selfUid()), 10));
        inVoice = true;
        mApplyForVoiceIv.setSelected(true);
        hostActivity.setCanSlideViewPager(!inVoice);
        hostActivity.listenMyVolume(inVoice);
        ToastUtils.showWarningToast(getString(R.string.live_has_in_voice, ""));
        removeSubscription(challengeSubscription);
    }

    /**
     * Confirming asks the host activity to exit voice and then calls quitVoice(false), which also
     * sends voice_off to the room.
     */
    private void showExitVoiceDialog() {
        new TipsFragment.Builder(getContext())
                .setMessageRes(R.string.live_sure_exit_voice)
                .setConfirmTextRes(R.string.voice_prompt_reject)
                .setLeftTextRes(R.string.live_viewers_kick_voice)
                .setRightListener(v -> {
                    hostActivity.exitVoice();
                    quitVoice(false);
                })
                .show(getChildFragmentManager());
    }

    /**
     * Sends voice_request and blocks further requests for ten seconds; the re-enable runs on the
     * main thread and ignores errors. The tracking event records the room id and this user's uid.
     */
    private void requestVoice() {
        eventBus.post(new SendMessageEvent(new WsMessage("voice_request", roomInfo.id(), AppLike.selfUid()), 10));
        canRequestVoice = false;
        // Registered with addSubscription so the timer belongs to the fragment's subscription set.
        addSubscription(Observable.timer(10L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> canRequestVoice = true, RxUtils.IgnoreErrorProcessor));
        AppLike.getTrackManager().trackEvent("room_voice_request", StatisticJsonBuilder.roomUidJson(roomInfo.id(), AppLike.selfUid()));
    }

    /**
     * The quit message has to go out while inChallenge is still true, because
     * cancelChallengeIfNeeded only sends it in that state. The viewer then stays in voice: inVoice
     * becomes true and updateVoiceMode restores the normal layout.
     */
    private void quitChallenge() {
        cancelChallengeIfNeeded();
        inChallenge = false;
        inVoice = true;
        mApplyForVoiceIv.setSelected(true);
        updateVoiceMode();
        ToastUtils.showWarningToast(getString(R.string.live_me_quit));
    }

    // Polls the presenter every two minutes
    private void startHeartbeat() {
        // The initial delay of zero loads backpack gifts at once, then every two minutes; errors
        // are ignored so one failed load does not end the interval.
        addSubscription(Observable.interval(0L, 2L, TimeUnit.MINUTES)
                .doOnNext(aLong -> presenter.loadBackpackGifts())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }

    /**
     * The listeners are cleared first, so a button whose gift is missing from the list does
     * nothing. The first send of each gift shows a confirm dialog until EventTracker marks that
     * id; later sends go straight out with the button's count. When HomeConfig.isTipsShown() holds, flower
     * sends are blocked with a toast.
     */
    @Override
    public void showLiveGifts(List<Gift> giftList) {
        mFlowerView.setOnClickListener(null);
        mPickMeView.setOnClickListener(null);
        for (Gift gift : giftList) {
            if (TextUtils.equals(gift.id(), FLOWER_GIFT_ID)) {
                // The lambda captures this gift object, and value is the count supplied by the
                // BatterMenuView, passed on as the count to sendRoomGift.
                mFlowerView.bind(eventBus, value -> {
                    if (HomeConfig.isTipsShown()) {
                        ToastUtils.showWarningToast(R.string.teenager_forbbiden_gift);
                        AppLike.getTrackManager().trackEvent("teenager_mode_intercept", StatisticJsonBuilder.referJson("gift"));
                        return;
                    }
                    if (!EventTracker.isFlagSet(FLOWER_GIFT_ID)) {
                        // The confirm path sends through onGiftConfirmed, which always sends a
                        // count of 1 whatever value the button supplied.
                        SendGiftConfirmDialog.newInstance(FLOWER_GIFT_ID).show(getChildFragmentManager(), "SendGiftConfirmDialog");
                    } else {
                        sendRoomGift(roomInfo.uid(), gift, roomInfo.id(), value, 0, null);
                    }
                });
            }
            if (TextUtils.equals(gift.id(), PICK_GIFT_ID)) {
                mPickMeView.bind(eventBus, value -> {
                    if (!EventTracker.isFlagSet(PICK_GIFT_ID)) {
                        SendGiftConfirmDialog.newInstance(PICK_GIFT_ID).show(getChildFragmentManager(), "SendGiftConfirmDialog");
                    } else {
                        sendRoomGift(roomInfo.uid(), gift, roomInfo.id(), value, 0, null);
                    }
                });
            }
        }
    }

    /**
     * The null check skips the work when the bound views are gone; otherwise it hides the loading
     * overlay and restarts the chat server.
     */
    @Override
    public void onNetworkConnected() {
        if (mRefreshLoadView != null) {
            mRefreshLoadView.stopAnimation();
            mLoadingView.setVisibility(View.INVISIBLE);
            startChatServer();
        }
    }

    /**
     * Shows the host name cut to seven characters by ellipsize; confirming runs quitChallenge,
     * which keeps the viewer in voice.
     */
    @Override
    public void onQuitClick() {
        new TipsFragment.Builder(getContext())
                .setMessage(getString(R.string.live_me_quit_as_opponent, ellipsize(roomInfo.user().username())))
                .setConfirmTextRes(R.string.live_me_quit_sure)
                .setLeftTextRes(R.string.live_me_quit_cancel)
                .setRightListener(v -> quitChallenge())
                .show(getChildFragmentManager());
    }

    /**
     * The duration is whole seconds, truncated by integer division: a start at 1,000,000 ms and a
     * call at 1,065,500 ms gives 65.
     */
    public void notifyVoiceOff() {
        eventBus.post(new SendMessageEvent(new WsMessage("voice_off", roomInfo.id(), AppLike.selfUid()), 10));
        long duration = (System.currentTimeMillis() - voiceStartTime) / 1000L;
        AppLike.getTrackManager().trackEvent("room_voice_quit", StatisticJsonBuilder.roomUidDurationTypeJson(roomInfo.id(), AppLike.selfUid(), duration, 1));
    }

    /**
     * Each user is appended at the current end, after the divider, without a state icon; the
     * incoming list replaces onlineViewerList as well.
     */
    @Override
    public void onUserInfoListLoaded(List<UserInfoModel> userList) {
        onlineViewerList = userList;
        for (int i = 0; i < onlineViewerList.size(); i++) {
            int childCount = mViewersContainer.getChildCount();
            addViewerModel(onlineViewerList.get(i), childCount, false);
        }
    }

    /**
     * Inserts the voice users from index 1 onward, ahead of the divider: starting from [host,
     * divider], the first goes to 1 giving [host, v1, divider] and the second to 2 giving [host,
     * v1, v2, divider]. Polling of the user list starts afterwards.
     */
    @Override
    public void onUserInfoTilesLoaded(List<UserInfoModel> viewers) {
        viewerList = viewers;
        for (int i = 0; i < viewers.size(); i++) {
            UserInfoModel userInfoModel = viewers.get(i);
            addViewerModel(userInfoModel, i + 1, true);
        }
        startUserListPolling();
    }

    /**
     * After 15 seconds on the computation scheduler it posts a follower message on the main
     * thread; the subscription is kept so acceptChallenge and acceptVoiceInvite can cancel it.
     */
    @Override
    public void showOftenOnLook() {
        challengeSubscription = Observable.timer(15L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> eventBus.post(new SendMessageEvent(new WsMessage("follower", roomInfo.id(), AppLike.selfUid(), roomInfo.uid()), 10)), RxUtils.IgnoreErrorProcessor);
        addSubscription(challengeSubscription);
    }

    @Override
    public void onAvatarClick() {
        showUserCard(roomInfo.user().uid(), roomInfo.id(), false);
    }

    /**
     * Runs only while the loading view is bound: it shows the network-failure overlay, starts the
     * refresh animation and posts StopWsServiceEvent with 10.
     */
    @Override
    public void onNetworkLost() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingTxt.setText(R.string.live_net_failed);
            mRefreshLoadView.startAnimation();
            eventBus.post(new StopWsServiceEvent(10));
        }
    }

    /**
     * Stores gameInfo, which onGotoGameClick and the match launchers read. For AmongSchoolMulti it
     * shows a 30 dp circular icon and the go-to-game button.
     */
    @Override
    public void showGameLive(GameInfo gameInfo, boolean fromWs) {
        this.gameInfo = gameInfo;
        if ("AmongSchoolMulti".equals(gameInfo.id())) {
            mGameThumb.setImageURI(ImageUtils.getCircleThumbUrl(gameInfo.icon_url(), DisplayUtils.dpToPx(30)));
            mGotoGameFl.setVisibility(View.VISIBLE);
        }

        // The bus subscription is made before startAgainGame and the three-second timer, so a
        // fight or collaboration message after the game starts is seen by subscribeWsMessages.
        if (fromWs) {
            subscribeWsMessages();
            SocketUtils.startAgainGame(getContext(), gameInfo.id(), roomInfo.uid());

            startGameTimeout();
        }
    }

    /**
     * Until the guide flag is set, exit only shows the change-room guide; tapping the guide sets
     * the flag and hides it, and the next exit actually leaves. If the stub was already inflated
     * but the flag is still unset, this call does nothing.
     */
    @Override
    public void exit() {
        if (!EventTracker.isFlagSet("live_change_publisher_guide")) {
            if (mChangeLiveGuideVs != null && mChangeLiveGuideVs.getParent() != null) {
                changeLiveGuideView = mChangeLiveGuideVs.inflate();
                changeLiveGuideView.setOnClickListener(v -> {
                    EventTracker.setFlag("live_change_publisher_guide");
                    v.setVisibility(View.GONE);
                });
            }
        } else {
            // Voice is left through quitVoice(false), which sends voice_off before the host
            // activity exits.
            if (inVoice) {
                quitVoice(false);
            }
            if (hostActivity != null) {
                hostActivity.exit();
            }
        }
    }

    /**
     * Removes every match by uid from onlineViewerList only; viewerList is left unchanged, and the
     * matching items are then removed from the strip.
     */
    private void removeViewerFromLists(UserInfoModel userInfoModel) {
        Iterator<UserInfoModel> iterator = onlineViewerList.iterator();
        while (iterator.hasNext()) {
            UserInfoModel next = iterator.next();
            if (next.uid() == userInfoModel.uid()) {
                iterator.remove();
            }
        }
        removeViewerViews(userInfoModel);
    }

    /**
     * Moves a user from the online section into the voice section: it is dropped from the online
     * list and the strip, added to viewerList, and inserted at the first untagged child, the
     * divider, so it lands just before it. Example: [host, v1, divider, o1] puts the new user at
     * index 2.
     */
    @Override
    public void onUserInfoLoaded(UserInfoModel userInfoModel) {
        removeViewerFromLists(userInfoModel);
        viewerList.add(userInfoModel);
        int childCount = mViewersContainer.getChildCount();
        // Stays 0 when no untagged child exists, so the user is then inserted at the front.
        int position = 0;
        for (int i = 0; i < childCount; i++) {
            Object tag = mViewersContainer.getChildAt(i).getTag();
            if (tag == null) {
                position = i;
                break;
            }
        }
        addViewerModel(userInfoModel, position, true);
    }

    /**
     * Used when the loaded user becomes the opponent: the user's other items are removed, the host
     * item at index 0 is dropped, and a PK pair for host and opponent takes its place.
     */
    @Override
    public void onUserInfoLoadedNeedA(UserInfoModel userInfoModel) {
        removeViewer(userInfoModel);
        mViewersContainer.removeViewAt(0);
        addPkViewerModel(roomInfo.user(), userInfoModel);
    }

    /**
     * Injects this fragment and takes its presenter from the same component.
     */
    @Override
    protected void initView() {
        LiveViewerComponent liveViewerComponent = getComponent(LiveViewerComponent.class);
        liveViewerComponent.inject(this);
        presenter = liveViewerComponent.getViewerRankProvider();
    }

    @Override
    public void showGiftRankAvatars(List<String> uidList) {
        headViewHolder.bindAvatars(uidList);
    }

    /**
     * Runs after the base release and clears hostActivity; exit, onRoomEnd and onGotoGameClick
     * check it for null before using it.
     */
    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        hostActivity = null;
    }

    /**
     * The whole handler runs inside hostActivity.safeAction. When HomeConfig.isRoomSeatUp() holds,
     * only the auth dialog appears. In voice it offers to leave; otherwise it shows an apply
     * dialog whose kind depends on voiceMode.
     */
    @OnClick(R.id.mApplyForVoiceIv)
    public void onApplyForVoiceClick() {
        hostActivity.safeAction(() -> {
            if (HomeConfig.isRoomSeatUp()) {
                AuthDialogFragment.newInstance("live").show(getChildFragmentManager(), "AuthDialogFragment");
                return;
            }
            if (inVoice) {
                showExitVoiceDialog();
            } else {
                LiveActionDialog liveActionDialog = LiveActionDialog.newInstance(voiceMode == 1 ? LiveActionDialog.TYPE_APPLY_FOR_GAME : LiveActionDialog.TYPE_APPLY_FOR_VOICE);
                liveActionDialog
                        .setCallback(integer -> {
                            // A confirm inside the ten-second cooldown does nothing, because
                            // requestVoice is called only while canRequestVoice is true.
                            if (integer == LiveActionDialog.RESULT_SURE && canRequestVoice) {
                                requestVoice();
                            }
                        });
                liveActionDialog.show(getChildFragmentManager(), "LiveActionDialog");
            }
        });
    }

    /**
     * During a challenge, back asks to quit the challenge instead of leaving the room; otherwise
     * exit runs, which may show the guide first.
     */
    @Override
    public void onBackPressed() {
        if (inChallenge) {
            onQuitClick();
        } else {
            exit();
        }
    }

    /**
     * The quit message is sent before the static flags are cleared, since cancelChallengeIfNeeded
     * reads inChallenge. Clearing the flags here keeps isInVoiceOrChallenge and isWatchingLive
     * from reporting a room this fragment no longer shows.
     */
    @Override
    public void onDestroyView() {
        clearViewerAnimations();
        disposeWsSubscription();
        cancelChallengeIfNeeded();
        inChallenge = false;
        inVoice = false;
        watchingLive = false;
        super.onDestroyView();
    }

    /**
     * Both copy controls, shown during a challenge, open the same gift flow as the normal gift
     * button.
     */
    @OnClick({R.id.mGiftIvCopy, R.id.mGiftTvCopy})
    public void onGiftIvCopyClick() {
        onGiftClick();
    }

    /**
     * Runs inside hostActivity.safeAction. AmongSchoolMulti opens a deep link and exits at once;
     * for other games the viewer leaves voice, and if the activity is still alive and gameInfo is
     * set, the matching screen opens and the host activity exits.
     */
    @OnClick(R.id.mGotoGameFl)
    public void onGotoGameClick() {
        hostActivity.safeAction(() -> {
            if ("AmongSchoolMulti".equals(gameInfo.id())) {
                String gamePassword = roomInfo.game_among_school().game_room_password();
                String sfx = "_isPassword1";
                // An empty password or "0" selects the _isPassword0 suffix; any other value keeps
                // _isPassword1.
                if (TextUtils.isEmpty(gamePassword) || "0".equals(gamePassword)) {
                    sfx = "_isPassword0";
                }
                deepLinkRouter.handleLink(getActivity(), "gameapp://games/AmongSchoolMulti/start/roomid" + roomInfo.game_among_school().game_room_id() + sfx);
                hostActivity.exit();
                return;
            }

            if (inVoice) {
                quitVoice(false);
            }

            // Nothing opens when the activity is gone or finishing; in that case the host activity
            // is not told to exit either.
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                if (gameInfo != null) {
                    if ("Challenge".equals(gameInfo.id())) {
                        startActivity(GameChallengeActivity.getInstance(getContext().getApplicationContext()));
                    } else if ("ChallengeSingle".equals(gameInfo.id())) {
                        startActivity(GameChallengeSingleActivity.getInstance(getContext().getApplicationContext()));
                    } else if ("advert".equals(gameInfo.id())) {
                        startActivity(DynamicActFullScreenActivity.newToHomeIntent(getContext().getApplicationContext(), gameInfo.html_url(), true, true));
                    } else {
                        startActivity(GameDetailActivity.newIntent(getContext(), gameInfo));
                    }

                    if (hostActivity != null) {
                        hostActivity.exit();
                    }
                }
            }
        });
    }

    /**
     * roomInfo is read first because every later step uses it. The red envelope holder is
     * initialised before it is refreshed. Game info is fetched when latest_game_name is null and
     * built locally otherwise. danmuController must exist before startChatServer, because showDanmu writes
     * to it for every message.
     */
    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        watchingLive = true;
        // Every later step uses roomInfo, so it is read before anything else; LiveStateHolder
        // receives the same object for other code to read.
        roomInfo = getArguments().getParcelable("roomInfo");
        chatServerToken = getArguments().getString("chatChannel");
        LiveStateHolder.setRoomInfo(roomInfo);
        redEnvelopDetail = roomInfo.red_envelope();
        initRedEnvelopHolder(view);

        if (redEnvelopDetail != null) {
            redEnvelopHolder.inflateEnvelope();
            presenter.loadRedEnvelope(redEnvelopDetail.id());
        }

        // AmongSchoolMulti is loaded only when the room has a non-empty game room id; this is
        // independent of the latest-game branch below.
        if (roomInfo.game_among_school() != null && !TextUtils.isEmpty(roomInfo.game_among_school().game_room_id())) {
            presenter.loadGameLive("AmongSchoolMulti", false);
        }
        if (roomInfo.latest_game_name() == null) {
            presenter.loadGameLive(roomInfo.latest_game_id(), false);
        } else {
            GameInfo gameInfo = GameInfo.createGameInfo(roomInfo.latest_game_name(), roomInfo.latest_game_icon_url(), roomInfo.latest_game_to_url_android());
            mGameThumb.setImageURI(ImageUtils.getCircleThumbUrl(gameInfo.icon_url(), DisplayUtils.dpToPx(30)));
            // This test reads voiceMode before it is assigned from roomInfo.mode() further down,
            // so on a fresh instance it sees the default of 1.
            if (voiceMode != 0 && !inChallenge) {
                mGotoGameFl.setVisibility(View.VISIBLE);
                // 修改按钮文案
                if (!TextUtils.isEmpty(roomInfo.latest_game_button_text())) {
                    ((TextView) mGotoGameFl.findViewById(R.id.mGotoTv)).setText(roomInfo.latest_game_button_text());
                }
            }
            // Passing false shows the game without subscribing to the match bus or starting the
            // game.
            showGameLive(gameInfo, false);
        }

        danmuController = new PartyDanmuController(view, eventBus, false);

        presenter.subscribeChatMessages();
        startHeartbeat();
        // The head holder is built before initHeader, whose checkFollowing result goes to
        // headViewHolder, and before loadRoomGiftRank, whose avatars go to it as well.
        initHeadViewHolder(view);
        initHeader();
        startChatServer();
        presenter.loadRoomGiftRank(roomInfo.id());
        // The room's own mode is applied only now; 0 shows the voice background and any other
        // value hides it.
        voiceMode = roomInfo.mode();
        mVoiceBg.setVisibility(voiceMode != 0 ? View.GONE : View.VISIBLE);
        // Only signed-in users fetch the watch-status timer trigger and the guide text.
        if (AppLike.isLogin()) {
            presenter.getIsOftenOnLook(roomInfo.id());
            presenter.loadGuideText();
        }
    }

    /**
     * Updates both the base follow guide and the head holder's follow button from the same flag.
     */
    @Override
    public void onFollowResult(boolean enabled) {
        super.updateFollowGuide(enabled);
        headViewHolder.setFollowState(enabled);
    }

    @Override
    public void showGuideText(List<String> noticeList) {
        if (chatHolder != null) {
            chatHolder.showGuides(noticeList);
        }
    }

    @OnClick(R.id.mInviteIv)
    public void onInviteClick() {
        onReportClick();
    }

    /**
     * TAG_EXIT quits the challenge; TAG_LOGIN stops the socket service and restarts it under the
     * new account, reloads gifts and updates the chat avatar; TAG_SCROLL dismisses a visible guide
     * and marks it seen; TAG_FOLLOW announces the follow to the room.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveViewerEvent(ViewerTag event) {
        if ("TAG_EXIT".equals(event.getTag())) {
            quitChallenge();
        } else if ("TAG_LOGIN".equals(event.getTag())) {
            // The stop is posted before startChatServer so the reconnection begins from a stopped
            // service.
            eventBus.post(new StopWsServiceEvent(10));
            startChatServer();
            presenter.loadLiveGifts(getContext());
            chatHolder.setAvatar(AppLike.selfAvatar());
        } else if ("TAG_SCROLL".equals(event.getTag())) {
            if (changeLiveGuideView != null) {
                if (changeLiveGuideView.getVisibility() == View.VISIBLE) {
                    EventTracker.setFlag("live_change_publisher_guide");
                    changeLiveGuideView.setVisibility(View.GONE);
                }
            }
        } else if ("TAG_FOLLOW".equals(event.getTag())) {
            eventBus.post(new SendMessageEvent(new WsMessage("new_follow", roomInfo.id(), AppLike.selfUid()), 10));
        }
    }

    /**
     * The opponent holder is paused before the base pause runs; it exists only after a first
     * challenge.
     */
    @Override
    public void onPause() {
        if (opponentHeadViewHolder != null) {
            opponentHeadViewHolder.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Only a visible opponent header is resumed, so after a challenge ends the hidden holder
        // stays paused.
        if (opponentHeadViewHolder != null && opponentHeadViewHolder.isHeaderVisible()) {
            opponentHeadViewHolder.resume();
        }
        super.onResume();
    }

    /**
     * Each tap adds a heart and raises starCount so the next sync does not replay it. The per-room
     * preference keyed by room id starts true: the first tap in a room sends StarData true and
     * stores false, so later taps, also in later visits, send false.
     */
    @OnClick({R.id.mStarFl, R.id.mStarIv, R.id.mStarTv})
    public void onStarClick() {
        hostActivity.safeAction(() -> {
            mLikeView.addHeart(true);
            starCount++;
            StarData starData;
            if (PreferenceUtils.getBoolean(String.valueOf(roomInfo.id()), true)) {
                starData = StarData.create(true);
                PreferenceUtils.putBoolean(String.valueOf(roomInfo.id()), false);
            } else {
                starData = StarData.create(false);
            }
            eventBus.post(new SendMessageEvent(new WsMessage("star", roomInfo.id(), starData, AppLike.selfUid()), 10));
        });
    }

    /**
     * A match against the opponent uid pulses the opponent parts of the PK item at index 0.
     * Otherwise every tagged item whose uid matches is pulsed; a PK item is tagged with the host
     * uid, so a speaking host pulses its left half.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUsersSpeakEvent(UsersSpeakEvent usersSpeakEvent) {
        if (LiveUiUtils.isNumberPrefix(usersSpeakEvent.getUid(), opponentUid)) {
            View childAt = mViewersContainer.getChildAt(0);//PK主播
            PulsatorLayout pulsatorLayout = (PulsatorLayout) childAt.findViewById(R.id.mOpponentPl);
            startPulsator(pulsatorLayout);
            ImageView ivState = (ImageView) childAt.findViewById(R.id.mOpponentState);
            pulseAlpha(ivState);
        } else {
            int childCount = mViewersContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = mViewersContainer.getChildAt(i);
                // The divider has no tag, and the null check also keeps the long cast from failing
                // on it.
                if (childAt.getTag() != null) {
                    if (LiveUiUtils.isNumberPrefix(usersSpeakEvent.getUid(), (long) childAt.getTag())) {
                        PulsatorLayout pulsatorLayout = (PulsatorLayout) childAt.findViewById(R.id.mPulsatorLayout);
                        startPulsator(pulsatorLayout);
                        ImageView ivState = (ImageView) childAt.findViewById(R.id.mStateIv);
                        pulseAlpha(ivState);
                    }
                }
            }
        }
    }

    /**
     * Type 1 opens the user card for the uid carried in getCount(), after setting loading from
     * hasText. Type 2 moves to another room unless this viewer is in voice or a challenge. Type 3
     * starts an at-mention of that uid with the event text.
     */
    @Subscribe
    public void onVoiceChatEvent(GiftRecord event) {
        if (event.getType() == 1) {
            loading = event.hasText();
            showUserCard(event.getCount(), roomInfo.id(), true);
        } else if (event.getType() == 2) {
            // While in voice or a challenge only a tip is shown, and the room switch is not made.
            if (isInVoiceOrChallenge()) {
                ToastUtils.showInfoToast(R.string.live_voice_room_tips);
            } else {
                ((LiveViewerActivity) getActivity()).tzRouterRoom(event.getCount(), "danmu");
            }
        } else if (event.getType() == 3) {
            loading = true;
            onAtUser(event.getCount(), event.getText());
        }
    }

    /**
     * Hides the header and chat while keeping their space, as INVISIBLE does; onExitLandscape
     * makes them visible again.
     */
    @Override
    public void onEnterLandscape() {
        mLiveHeader.setVisibility(View.INVISIBLE);
        mLiveViewerChat.setVisibility(View.INVISIBLE);
    }

    public void checkFollowing(long uId) {
        presenter.checkFollowing(uId);
    }

    /**
     * Runs inside safeAction and opens the room gift rank page built from the room id and the
     * current token.
     */
    @Override
    public void onGuardClick() {
        hostActivity.safeAction(() -> startActivity(DynamicActFullScreenActivity.newIntent(getContext(), WebUrls.roomGiftRankUrl(roomInfo.id(), AppLike.token()))));
    }

    @Override
    public void onExitLandscape() {
        mLiveHeader.setVisibility(View.VISIBLE);
        mLiveViewerChat.setVisibility(View.VISIBLE);
    }

    /**
     * Asks the server for the voice users; the reply arrives as voice_user_list and is handled by
     * onVoiceUserList.
     */
    @Override
    protected void initLiveState() {
        eventBus.post(new SendMessageEvent(new WsMessage("voice_user_list", roomInfo.id(), AppLike.selfUid()), 10));
    }

    /**
     * Builds the viewer strip, checks whether the host is followed and, when signed in, loads the
     * gift buttons. The placeholder images are set in both cases.
     */
    private void initHeader() {
        initViewers();
        presenter.checkFollowing(roomInfo.user().uid());
        if (AppLike.isLogin()) {
            presenter.loadLiveGifts(getContext());
        } else {
            // Signed-out taps call hostActivity.safeAction with no action; showLiveGifts later
            // replaces these listeners.
            mFlowerView.setOnClickListener(v -> hostActivity.safeAction(null));
            mPickMeView.setOnClickListener(v -> hostActivity.safeAction(null));
        }
        mFlowerView.setPlaceHolderImage(R.drawable.ic_gift_flower);
        mPickMeView.setPlaceHolderImage(R.drawable.ic_gift_pick_me);
    }

    /**
     * Reports whether a viewer fragment currently has its views bound.
     */
    public static boolean isWatchingLive() {
        return watchingLive;
    }

    /**
     * True while the shared state is in voice or in a challenge; onVoiceChatEvent uses it to block
     * room switching.
     */
    public static boolean isInVoiceOrChallenge() {
        return inChallenge || inVoice;
    }

    /**
     * Multi lucky gifts reach the chat after ten seconds, while single lucky gifts in
     * appendLuckyGiftLater wait five.
     */
    private void appendMultiLuckyGiftLater(WsMessage<GiftData> wsMessage) {
        int delay = 10;
        addSubscription(Observable.timer(delay, TimeUnit.SECONDS)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(aLong -> chatHolder.appendMessage(wsMessage)));
    }

    /**
     * Any previous bus subscription is disposed first, so only one listener handles a match. Fight
     * and collaboration messages start the match; other types are ignored and errors are
     * swallowed.
     */
    private void subscribeWsMessages() {
        disposeWsSubscription();
        // StopWsServiceEvent with 3 is posted before listening begins.
        eventBus.post(new StopWsServiceEvent(3));

        wsSubscription = RxWsMessageBus.getDefault().toObservable(MessageBody.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageBody -> {
                    switch (messageBody.getType()) {
                        case "fight":
                            startFightMatch((FightData) messageBody.getData());
                            break;
                        case "collaboration":
                            startCollaborationMatch((CollaborationData) messageBody.getData());
                            break;
                    }
                }, RxUtils.IgnoreErrorProcessor);
    }

    @Override
    public void onLivePartyClick() {

    }

    public void verifyChatText(String first, String second) {
        presenter.verifyChatText(first, second);
    }

    /**
     * party_room_danmu is shown whatever its room id. Other types are shown only for this room.
     * Every message goes to danmuController.
     */
    @Override
    public void showDanmu(WsMessage wsMessage) {
        if ("party_room_danmu".equals(wsMessage.getType()) || wsMessage.getRoom_id().longValue() == roomInfo.id()) {
            chatHolder.appendMessage(wsMessage);
        }
        danmuController.enqueue(wsMessage);
    }

    /**
     * Routes each socket message by type; any type not listed falls to the default case and is
     * dropped.
     */
    @Override
    public void onChatMessage(WsMessage wsMessage) {
        switch (wsMessage.getType()) {
            case "online":
                onOnlineMessage(wsMessage);
                break;
            case "chat":
            case "new_follow":
            case "new_giver":
            case "first_giver":
            case "red_envelope_snatch":
            case "room_warning":
                chatHolder.appendMessage(wsMessage);
                break;
            case "red_envelope_new":
                // A new envelope replaces the stored detail with one mapped from the message for
                // this room, then the envelope view is rebuilt.
                redEnvelopDetail = ((RedEnvelopesData) wsMessage.getData()).mapInfo(false, roomInfo.id());
                redEnvelopHolder.inflateEnvelope();
                chatHolder.appendMessage(wsMessage);
                break;
            case "red_envelope_end":
                redEnvelopDetail = null;
                redEnvelopHolder.inflateEnvelope();
                chatHolder.appendMessage(wsMessage);

                break;
            case "red_envelope_start":
                // The started state is derived from the current redEnvelopDetail, set in bindViews
                // or by a red_envelope_new message.
                redEnvelopDetail = redEnvelopDetail.snatchStart();
                redEnvelopHolder.inflateEnvelope();
                redEnvelopHolder.updateEnvelopeView();
                break;
            case "red_envelope_overtime":
                redEnvelopDetail = null;
                redEnvelopHolder.inflateEnvelope();
                break;
            case "chat_history":
                chatHolder.addHistory(wsMessage);
                break;
            case "star":
                chatHolder.appendMessage(wsMessage);
                break;
            case "directional_gift_text":
            case "directional_all_seat_gift_text":
                chatHolder.appendMessage(wsMessage);
                break;
            case "gift":
            case "directional_gift":
            case "all_seat_gift":
                // Plain, directional and all-seat gifts go to the gift animation holder, not the
                // chat list.
                giftAnimHolder.onGiftMessage(wsMessage, null);
                break;
            case "lucky_gift":
                appendLuckyGiftLater(wsMessage);
                break;
            case "multi_lucky_gift":
                appendMultiLuckyGiftLater(wsMessage);
                break;
            case "gift_whole":
            case "all_seat_gift_whole":
            case "lucky_gift_whole":
                // Whole-room gift broadcasts are queued on backpackHolder, while the three types
                // below are queued on chatServerHolder.
                backpackHolder.enqueue(wsMessage);
                break;
            case "meet_to_room_gift_whole":
            case "activity_gift_whole":
            case "room_common_whole":
                chatServerHolder.enqueue(wsMessage);
                break;
            case "sync":
                onSync(wsMessage);
                break;
            case "room_gift_rank_change":
                presenter.loadRoomGiftRank(roomInfo.id());
                break;
            case "game":
                onGameMessage(wsMessage);
                break;
            case "opponent_change":
                onOpponentChange(wsMessage);
                break;
            case "challenge_new":
                onChallengeNew(wsMessage);
                break;
            case "challenge_kick":
                onChallengeKicked();
                break;
            case "challenge_cancel":
                onChallengeCancel(wsMessage);
                break;
            case "challenge_game_start":
                onChallengeGameStart(wsMessage);
                break;
            case "voice_invite":
                onVoiceInvite(wsMessage);
                break;
            case "voice_kick":
                onVoiceKicked();
                break;
            case "leave":
                // The host stepped away: the overlay shows the be-back-soon text until come_back
                // hides it.
                mLoadingView.setVisibility(View.VISIBLE);
                mLoadingTxt.setText(R.string.live_be_back_soon);
                mRefreshLoadView.startAnimation();
                break;
            case "come_back":
                mRefreshLoadView.stopAnimation();
                mLoadingView.setVisibility(View.INVISIBLE);
                break;
            case "room_end":
                onRoomEnd();
                break;
            case "user_list":
                onUserList(wsMessage);
                break;
            case "voice_user_list":
                onVoiceUserList(wsMessage);
                break;
            case "voice_request":
                chatHolder.appendMessage(wsMessage);
                break;
            case "voice_on":
                onVoiceOn(wsMessage);
                break;
            case "voice_off":
                onVoiceOff(wsMessage);
                // The tile is always removed first; when the sender is this user and still in
                // voice, leaveVoice resets local state without sending voice_off back.
                if (wsMessage.getSender_info() != null && AppLike.isMyself(wsMessage.getSender_info().uid()) && inVoice) {
                    leaveVoice();
                }
                break;
            case "game_mode_start":
                onGameModeStart(wsMessage);
                break;
            case "game_mode_end":
                onGameModeEnd(wsMessage);
                break;
            case "party_room_danmu":
            case "party_room_danmu_whole":
                presenter.showDanmuStyle(wsMessage);
                break;
            default:
                break;
        }
    }

    /**
     * Game mode sets voiceMode to 1 and hides the voice background; onGameModeEnd does the
     * opposite.
     */
    private void onGameModeStart(WsMessage wsMessage) {
        voiceMode = 1;
        chatHolder.appendMessage(wsMessage);
        mVoiceBg.setVisibility(voiceMode == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Sends challenge_quit only while inChallenge is true, so callers must run it before clearing
     * the flag.
     */
    private void cancelChallengeIfNeeded() {
        if (inChallenge) {
            eventBus.post(new SendMessageEvent(new WsMessage("challenge_quit", roomInfo.id(), AppLike.selfUid(), roomInfo.uid()), 10));
        }
    }

    /**
     * After three seconds on the computation scheduler it posts StopWsServiceEvent with 3 unless
     * the timer was unsubscribed; both match starters remove it before they launch.
     */
    private void startGameTimeout() {
        gameTimeoutSubscription = Observable.timer(3L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .subscribe(aLong -> {
                    if (gameTimeoutSubscription != null && !gameTimeoutSubscription.isUnsubscribed()) {
                        eventBus.post(new StopWsServiceEvent(3));
                    }
                }, RxUtils.NetErrorProcessor);
        addSubscription(gameTimeoutSubscription);
    }

    /**
     * Safe to call repeatedly: an absent or already disposed subscription is left alone.
     */
    private void disposeWsSubscription() {
        if (wsSubscription != null && !wsSubscription.isUnsubscribed()) {
            wsSubscription.unsubscribe();
        }
    }

    /**
     * Stops listening, cancels the timeout and stops the service with 3 before recording the match
     * and launching the game muted with the match user, collaboration id, room id and user type
     * "real".
     */
    private void startCollaborationMatch(CollaborationData collaborationData) {
        disposeWsSubscription();
        removeSubscription(gameTimeoutSubscription);
        eventBus.post(new StopWsServiceEvent(3));

        statisticRepo.gameRecords(collaborationData.collaboration().game_id(),
                "game_match", collaborationData.user().uid(), "live",
                AppLike.selfUid(), getContext().getApplicationContext());
        GameLauncher.with(this)
                .setGameWithTag(gameInfo, "double_match", collaborationData.collaboration().server_url(), 0L)
                .setMatch(collaborationData.user(), collaborationData.collaboration().id(),
                        collaborationData.collaboration().room_id(), "real")
                .setMuted(true)
                .launch();
    }

    /**
     * Same order as the collaboration path, but the match is launched with the user type taken
     * from the fight data.
     */
    private void startFightMatch(FightData fightData) {
        disposeWsSubscription();
        removeSubscription(gameTimeoutSubscription);
        eventBus.post(new StopWsServiceEvent(3));

        statisticRepo.gameRecords(fightData.fight().game_id(),
                "game_match", fightData.user().uid(), "live",
                AppLike.selfUid(), getContext().getApplicationContext());
        GameLauncher.with(this)
                .setGameWithTag(gameInfo, "double_match", fightData.fight().server_url(), 0L)
                .setMatch(fightData.user(), fightData.fight().id(),
                        fightData.fight().room_id(), fightData.user_type())
                .setMuted(true)
                .launch();
    }

    /**
     * Removes the user from onlineViewerList by uid, from viewerList by object equality, and from
     * the strip by tag.
     */
    private void removeViewer(UserInfoModel userInfoModel) {
        Iterator<UserInfoModel> iterator = onlineViewerList.iterator();
        while (iterator.hasNext()) {
            UserInfoModel model = iterator.next();
            if (model.uid() == userInfoModel.uid()) {
                iterator.remove();
            }
        }
        // List.remove(Object) relies on UserInfoModel equality, unlike the uid comparison used for
        // the online list.
        viewerList.remove(userInfoModel);
        removeViewerViews(userInfoModel);
    }

    /**
     * Matching items are collected first and removed afterwards, because removing while walking by
     * index would shift the next child into the current slot and skip it.
     */
    private void removeViewerViews(UserInfoModel userInfoModel) {
        List<View> viewRemoveList = new ArrayList<>();
        for (int i = 0; i < mViewersContainer.getChildCount(); i++) {
            View childAt = mViewersContainer.getChildAt(i);
            if (childAt.getTag() == null) {
                continue;
            }
            if (userInfoModel.uid() == (long) childAt.getTag()) {
                viewRemoveList.add(childAt);
            }
        }

        for (int i = 0; i < viewRemoveList.size(); i++) {
            mViewersContainer.removeView(viewRemoveList.get(i));
        }
    }


    /**
     * Binds the host into the head holder, registers it with addHolder, then sets up the base view
     * holders.
     */
    private void initHeadViewHolder(View view) {
        headViewHolder = new LiveViewerHeadViewHolder(view, this, getChildFragmentManager());
        headViewHolder.bindUser(roomInfo.user());
        addHolder(headViewHolder);
        initViewHolders(view);
    }

    /**
     * Loads the game with the flag set to true, unlike onGameMessage, which passes false.
     */
    private void onChallengeGameStart(WsMessage<WsGameData> wsMessage) {
        presenter.loadGameLive(wsMessage.getData().game_id(), true);
    }

    /**
     * Single lucky gifts reach the chat after five seconds.
     */
    private void appendLuckyGiftLater(WsMessage<GiftData> wsMessage) {
        int delay = 5;
        addSubscription(Observable.timer(delay, TimeUnit.SECONDS)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(aLong -> chatHolder.appendMessage(wsMessage)));
    }

    /**
     * A new opponent is stored and loaded with true, and the change is shown in chat. When the
     * opponent leaves, the old uid is loaded with false before it is cleared, then the PK item at
     * index 0 is replaced with a plain host item.
     */
    private void onOpponentChange(WsMessage<ReceiveOpponentData> wsMessage) {
        SenderInfo opponentInfo = wsMessage.getData().opponent_user_info();
        if (opponentInfo != null) {
            opponentUid = opponentInfo.uid();
            presenter.loadUserInfo(opponentUid, true);
            chatHolder.appendMessage(wsMessage);
        } else {
            presenter.loadUserInfo(opponentUid, false);
            opponentUid = 0;
            mViewersContainer.removeViewAt(0);
            addViewer(roomInfo.user(), 0, true);
        }

    }

    /**
     * Filters the incoming uid list in place and rebuilds only the online section. Example: [host,
     * opponent, voiceUser, 5, self] becomes [5, self], then self moves to the front giving [self,
     * 5]. A null or empty list changes nothing, not even the count.
     */
    private void onUserList(WsMessage<UserListData> wsMessage) {
        List<Long> uids = wsMessage.getData().user_list();
        if (uids != null && uids.size() != 0) {
            uids.remove(Long.valueOf(roomInfo.uid()));
            if (opponentUid != 0) {
                uids.remove(Long.valueOf(opponentUid));
            }
            int viewerListSize = viewerList.size();
            if (viewerListSize > 0) {
                for (int i = 0; i < viewerList.size(); i++) {
                    UserInfoModel userInfoModel = viewerList.get(i);
                    uids.remove(Long.valueOf(userInfoModel.uid()));
                }
            }

            // List.remove(Object) returns whether self was present, so self is re-added at index 0
            // only when the server listed it.
            boolean contains = uids.remove(Long.valueOf(AppLike.selfUid()));
            if (contains) {
                uids.add(0, AppLike.selfUid());
            }
            // When filtering leaves nothing, the existing online items stay on screen.
            if (uids.size() > 0) {
                int viewersSize = onlineViewerList.size();
                if (viewersSize > 0) {
                    // Online items sit at the end of the strip, so removing the last child once
                    // per online viewer clears exactly that section; the loop bound is read each
                    // pass but the list is not changed inside it.
                    for (int i = 0; i < onlineViewerList.size(); i++) {
                        int childCount = mViewersContainer.getChildCount();
                        mViewersContainer.removeViewAt(childCount - 1);
                    }
                }
                presenter.loadUserInfoList(uids);
            }
            // The count comes from the server total, not from the size of the filtered list, and
            // the same total is stored as the opponent holder's last sync.
            mViewerCount.setText(String.valueOf(wsMessage.getData().online_user_count()));
            LiveViewerOpponentHeadViewHolder.setLastSyncData(SyncData.create(wsMessage.getData().online_user_count()));
        }
    }

    /**
     * Builds a two-head PK item: the host head opens its card with true and the opponent head with
     * false. The whole item is tagged with the host uid and placed at index 0.
     */
    private void addPkViewer(BasicUser prev, BasicUser pker) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View childAt = inflater.inflate(R.layout.item_viewer_pk, null);
        PendantView pvHead = (PendantView) childAt.findViewById(R.id.mPublisherHead);
        ImageView stateIv = (ImageView) childAt.findViewById(R.id.mStateIv);
        PulsatorLayout pulsatorLayout = (PulsatorLayout) childAt.findViewById(R.id.mPulsatorLayout);
        pvHead.setImageURI(ImageUtils.getCircleThumbUrl(prev.avatar_url(), DisplayUtils.dpToPx(40)));
        pvHead.setStaticPendantURI(prev.pendant_static_decoration_url());
        LiveUiUtils.setGenderIcon(stateIv, prev.gender(), false);
        LiveUiUtils.setPulseColor(pulsatorLayout, prev.gender());
        pvHead.setOnClickListener(view -> showUserCard(prev.uid(), roomInfo.id(), true));

        PendantView pvOpponentHead = (PendantView) childAt.findViewById(R.id.mOpponentHead);
        ImageView ivOpponentState = (ImageView) childAt.findViewById(R.id.mOpponentState);
        PulsatorLayout mOpponentPl = (PulsatorLayout) childAt.findViewById(R.id.mOpponentPl);
        pvOpponentHead.setImageURI(ImageUtils.getCircleThumbUrl(pker.avatar_url(), DisplayUtils.dpToPx(40)));
        pvOpponentHead.setStaticPendantURI(pker.pendant_static_decoration_url());
        LiveUiUtils.setGenderIcon(ivOpponentState, pker.gender(), false);
        LiveUiUtils.setPulseColor(mOpponentPl, pker.gender());
        pvOpponentHead.setOnClickListener(view -> showUserCard(pker.uid(), roomInfo.id(), false));
        childAt.setTag(prev.uid());
        mViewersContainer.addView(childAt, 0);
    }

    /**
     * Same layout and wiring as addPkViewer, but the opponent comes from a loaded UserInfoModel.
     */
    private void addPkViewerModel(BasicUser prev, UserInfoModel pker) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View childAt = inflater.inflate(R.layout.item_viewer_pk, null);
        PendantView pvHead = (PendantView) childAt.findViewById(R.id.mPublisherHead);
        ImageView stateIv = (ImageView) childAt.findViewById(R.id.mStateIv);
        PulsatorLayout pulsatorLayout = (PulsatorLayout) childAt.findViewById(R.id.mPulsatorLayout);
        pvHead.setImageURI(ImageUtils.getCircleThumbUrl(prev.avatar_url(), DisplayUtils.dpToPx(40)));
        pvHead.setStaticPendantURI(prev.pendant_static_decoration_url());
        LiveUiUtils.setGenderIcon(stateIv, prev.gender(), false);
        LiveUiUtils.setPulseColor(pulsatorLayout, prev.gender());
        pvHead.setOnClickListener(view -> showUserCard(prev.uid(), roomInfo.id(), true));

        PendantView pvOpponentHead = (PendantView) childAt.findViewById(R.id.mOpponentHead);
        ImageView ivOpponentState = (ImageView) childAt.findViewById(R.id.mOpponentState);
        PulsatorLayout mOpponentPl = (PulsatorLayout) childAt.findViewById(R.id.mOpponentPl);
        pvOpponentHead.setImageURI(ImageUtils.getCircleThumbUrl(pker.avatar_url(), DisplayUtils.dpToPx(40)));
        pvOpponentHead.setStaticPendantURI(pker.pendant_static_decoration_url());
        LiveUiUtils.setGenderIcon(ivOpponentState, pker.gender(), false);
        LiveUiUtils.setPulseColor(mOpponentPl, pker.gender());
        pvOpponentHead.setOnClickListener(view -> showUserCard(pker.uid(), roomInfo.id(), false));
        childAt.setTag(prev.uid());
        mViewersContainer.addView(childAt, 0);
    }

    /**
     * Inserts a viewer item for a BasicUser at the given index, using its own uid and gender.
     */
    private void addViewer(BasicUser basicUser, int position, boolean showState) {
        View view = createViewerItem(basicUser.uid(), basicUser, basicUser.gender(), showState);
        mViewersContainer.addView(view, position);
    }

    private void addViewerModel(UserInfoModel userInfoModel, int position, boolean showState) {
        View view = createViewerItem(userInfoModel.uid(), userInfoModel, userInfoModel.gender(), showState);
        mViewersContainer.addView(view, position);
    }

    /**
     * Inflates one viewer item with a 40 dp circular avatar and its pendant. The uid is autoboxed
     * to a Long tag, which the tag loops unbox with a long cast.
     */
    private View createViewerItem(long uid, UserInfoModel userInfoModel, int gender, boolean showState) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View childAt = inflater.inflate(R.layout.item_viewer, null);
        SimpleDraweeView ivHead = (SimpleDraweeView) childAt.findViewById(R.id.mAvatar);
        PendantView pendantView = (PendantView) childAt.findViewById(R.id.mPendantView);
        ImageView stateIv = (ImageView) childAt.findViewById(R.id.mStateIv);
        PulsatorLayout pulsatorLayout = (PulsatorLayout) childAt.findViewById(R.id.mPulsatorLayout);
        LiveUiUtils.setPulseColor(pulsatorLayout, gender);
        ivHead.setImageURI(ImageUtils.getCircleThumbUrl(userInfoModel.avatar_url(), DisplayUtils.dpToPx(40)));
        pendantView.setStaticPendantURI(userInfoModel.pendant_static_decoration_url());
        // showState false, used for the online section, hides the gender icon entirely.
        if (showState) {
            LiveUiUtils.setGenderIcon(stateIv, gender, false);
        } else {
            stateIv.setVisibility(View.GONE);
        }
        childAt.setTag(uid);
        // The card's third argument is false only for the host's own item.
        childAt.setOnClickListener(view -> showUserCard(uid, roomInfo.id(), uid != roomInfo.uid()));
        return childAt;
    }

    /**
     * Dims the icon from full to 0.6 alpha and back over three seconds using BounceInterpolator2.
     */
    private void pulseAlpha(ImageView view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, .6f, 1f);
        animator.setDuration(3000);
        animator.setInterpolator(new BounceInterpolator2());
        animator.start();
    }

    /**
     * The returned subscription is registered so the pulse is disposed with the fragment's other
     * subscriptions.
     */
    private void startPulsator(PulsatorLayout pulsatorLayout) {
        addSubscription(LiveUiUtils.startPulseThenRun(pulsatorLayout, null));
    }

    @Override
    public void onVoiceStarClick(SenderInfo senderInfo, String uid) {

    }

    @Override
    public void onVoiceStopClick() {

    }

    /**
     * The confirm dialog always leads to a single gift sent to the host.
     */
    @Override
    public void onGiftConfirmed(Gift gift) {
        sendRoomGift(roomInfo.uid(), gift, roomInfo.id(), 1, 0, null);
    }

    /**
     * roomId, source and attachData are not used; the room comes from roomInfo, and the last
     * argument is 0 when the recipient is the host and 1 otherwise.
     */
    @Override
    public void sendRoomGift(long userId, Gift gift, long roomId, int count, Integer source, long[] attachData) {
        presenter.sendGift(roomInfo.id(), gift, userId, count, roomInfo.uid() == userId ? 0 : 1);
    }

    /**
     * Same rule as sendRoomGift: 0 for the host and 1 for anyone else, with the room taken from
     * roomInfo.
     */
    @Override
    public void sendRoomMultiGift(long userId, Gift gift, long roomId, MultiSend multiSend, Integer source, long[] attachData, boolean isRandomGive) {
        presenter.sendMultiGift(roomInfo.id(), gift, userId, multiSend, roomInfo.uid() == userId ? 0 : 1);
    }

    @Override
    public void onVoicePlayClick(String receiverName) {

    }

    @Override
    public void reportEvent(String eventName, String label) {
        AppLike.getTrackManager().trackEvent(eventName, label);
    }

    @Override
    public void showRedEnvelopeDetail(RedEnvelopesDetailInfo info) {
        setRedEnvelopDetail(info);
    }

    @Override
    public void sendRedEnvelopeRainEvent(long roomId) {
    }

    @Override
    public void onRedEnvelopeClaim(long uid) {

    }

    @Override
    public void showPasswordDialog() {

    }

    /**
     * Hands the target id, content and game id to presenter.followUser unchanged.
     */
    @Override
    public void sendMessageToUser(long whisperToId, String content, long gameId) {
        presenter.followUser(whisperToId, content, gameId);
    }

    /**
     * Shows the backpack guide stub with the count supplied by the presenter.
     */
    @Override
    public void showBackpackGiftCount(Integer value) {
        showBackpackGiftGuide(mBackpackGiftGuide, value);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_viewer;
    }

    @Override
    public boolean isParty() {
        return false;
    }


    /**
     * A kick makes the host activity exit voice, and quitVoice(false) then also announces
     * voice_off.
     */
    private void onVoiceKicked() {
        hostActivity.exitVoice();
        quitVoice(false);
    }

    /**
     * The server already knows, so fromServer true skips resending voice_off.
     */
    private void leaveVoice() {
        quitVoice(true);
    }

    /**
     * Clears the voice button selection and inVoice, re-enables pager sliding and stops volume
     * listening; voice_off is sent only when the quit started here.
     */
    private void quitVoice(boolean fromServer) {
        if (!fromServer) {
            notifyVoiceOff();
        }
        mApplyForVoiceIv.setSelected(false);
        inVoice = false;
        hostActivity.setCanSlideViewPager(!inVoice);
        hostActivity.listenMyVolume(inVoice);
        ToastUtils.showWarningToast(R.string.live_exit_voice);
    }

    /**
     * Dismisses any open gift dialog, toasts for an active challenge or voice session, stops the
     * socket service with 10, clears the loading overlay and tells the host activity the live has
     * ended.
     */
    private void onRoomEnd() {

        // dismissAllowingStateLoss avoids an exception if the room ends after the state has been
        // saved.
        if (giftDialog != null && giftDialog.isAdded()) {
            giftDialog.dismissAllowingStateLoss();
        }
        if (inChallenge) {
            ToastUtils.showWarningToast(getString(R.string.live_me_quit));
        }
        if (inVoice) {
            ToastUtils.showWarningToast(R.string.live_exit_voice);
        }
        eventBus.post(new StopWsServiceEvent(10));
        mRefreshLoadView.stopAnimation();
        mLoadingView.setVisibility(View.INVISIBLE);
        if (hostActivity != null) {
            hostActivity.liveEnd();
        }
    }

    /**
     * A message without a game id is ignored.
     */
    private void onGameMessage(WsMessage<WsGameData> wsMessage) {
        if (!TextUtils.isEmpty(wsMessage.getData().game_id())) {
            presenter.loadGameLive(wsMessage.getData().game_id(), false);
        }
    }

    /**
     * Any earlier heart animation is cancelled first, so only one runs.
     */
    private void onSync(WsMessage<SyncData> wsMessage) {
        removeSubscription(starAnimSubscription);
        SyncData syncData = wsMessage.getData();

        // The first sync adopts the server total, so joining a room does not burst hearts for
        // stars given earlier.
        if (starCount == 0) {
            starCount = syncData.star_count();
        }
        // Example: starCount 10, this user taps three times to reach 13, then a sync of 15 plays
        // two hearts. A jump of 100 is capped at 45 hearts, one every 100 ms.
        if (syncData.star_count() > starCount) {
            starDelta = syncData.star_count() - starCount;
            if (starDelta > 45) {
                starDelta = 45;
            }
            starCount = syncData.star_count();
            // With the input hidden the total is still updated, but no animation is started.
            if (chatHolder.isInputHidden()) return;
            // take(starDelta) emits ticks 0 to starDelta minus 1, one per heart; the guard below
            // ends the subscription if a tick reaches starDelta.
            starAnimSubscription = Observable.interval(100L, TimeUnit.MILLISECONDS)
                    .take(starDelta)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        if (aLong >= starDelta) {
                            removeSubscription(starAnimSubscription);
                        } else {
                            mLikeView.addHeart(false);
                        }
                    }, RxUtils.IgnoreErrorProcessor);

            addSubscription(starAnimSubscription);
        }
    }


    /**
     * Closes the invite dialog only when it is still attached.
     */
    private void cancelVoiceInvite() {
        if (voiceInviteDialog != null && voiceInviteDialog.isAdded()) {
            voiceInviteDialog.dismissDialog();
        }
    }

    /**
     * Any invite already on screen is closed before a new one opens. Cancel refuses. Accept shows
     * the auth dialog when HomeConfig.isRoomSeatUp() holds; otherwise checkLoginThen accepts or
     * refuses.
     */
    private void onVoiceInvite(WsMessage wsMessage) {
        cancelVoiceInvite();
        voiceInviteDialog = LiveActionDialog.newInstance(LiveActionDialog.TYPE_INVITE_TO_VOICE);
        voiceInviteDialog.setCallback(integer -> {
            switch (integer) {
                case LiveActionDialog.RESULT_CANCEL: //默认或者取消
                    refuseVoiceInvite();
                    break;
                case LiveActionDialog.RESULT_SURE: //接受
                    if (HomeConfig.isRoomSeatUp()) {
                        AuthDialogFragment.newInstance("live").show(getChildFragmentManager(), "AuthDialogFragment");
                        return;
                    }
                    // Acceptance runs only after the account check and the audio permission pass;
                    // a denial sends the refusal instead.
                    checkLoginThen(this::acceptVoiceInvite, this::refuseVoiceInvite);
                    break;
            }
        });
        voiceInviteDialog.show(getChildFragmentManager(), "LiveActionDialog");
    }

    /**
     * The server removed this user from the challenge: local state returns to voice as in
     * quitChallenge, but nothing is sent.
     */
    private void onChallengeKicked() {
        inChallenge = false;
        inVoice = true;
        mApplyForVoiceIv.setSelected(true);
        updateVoiceMode();
        ToastUtils.showWarningToast(getString(R.string.live_me_quit));
    }

    /**
     * Loads the new voice user's info with false and shows the event in chat.
     */
    private void onVoiceOn(WsMessage wsMessage) {
        presenter.loadUserInfo(wsMessage.getSender_info().uid(), false);
        chatHolder.appendMessage(wsMessage);
    }

    /**
     * Drops the sender from viewerList and every strip item tagged with that uid, collecting first
     * so removal does not skip children, then shows the event in chat.
     */
    private void onVoiceOff(WsMessage wsMessage) {
        Iterator<UserInfoModel> iterator = viewerList.iterator();
        while (iterator.hasNext()) {
            UserInfoModel next = iterator.next();
            if (next.uid() == wsMessage.getSender_info().uid()) {
                iterator.remove();
            }
        }
        List<View> viewRemoveList = new ArrayList<>();
        for (int i = 0; i < mViewersContainer.getChildCount(); i++) {
            View childAt = mViewersContainer.getChildAt(i);
            if (childAt.getTag() != null) {
                if (wsMessage.getSender_info().uid() == (long) childAt.getTag()) {
                    viewRemoveList.add(childAt);
                }
            }
        }
        for (int i = 0; i < viewRemoveList.size(); i++) {
            mViewersContainer.removeView(viewRemoveList.get(i));
        }
        chatHolder.appendMessage(wsMessage);
    }

    /**
     * An empty list starts user-list polling at once. Otherwise the opponent is removed and the
     * rest are loaded as tiles; onUserInfoTilesLoaded then starts the polling.
     */
    private void onVoiceUserList(WsMessage<VoiceListData> wsMessage) {
        List<Long> uids = wsMessage.getData().user_list();
        if (uids == null || uids.size() == 0) {
            startUserListPolling();
        } else {
            uids.remove(Long.valueOf(opponentUid));
            presenter.loadUserInfoTiles(uids);
        }
    }

    /**
     * Sent when the invite dialog is cancelled or when the account or permission checks fail.
     */
    private void refuseVoiceInvite() {
        eventBus.post(new SendMessageEvent(new WsMessage("voice_invite_refuse", roomInfo.id(), AppLike.selfUid(), roomInfo.uid()), 10));
    }

    /**
     * Setting voiceMode to 0 shows the voice background and makes the apply button offer voice
     * instead of a game.
     */
    private void onGameModeEnd(WsMessage wsMessage) {
        voiceMode = 0;
        chatHolder.appendMessage(wsMessage);
        mVoiceBg.setVisibility(voiceMode == 0 ? View.VISIBLE : View.GONE);
    }


    /**
     * The host cancelled: the invite dialog is closed if shown, and the toast appears either way.
     */
    private void onChallengeCancel(WsMessage wsMessage) {
        if (challengeDialog != null && challengeDialog.isAdded()) {
            challengeDialog.dismissDialog();
        }
        ToastUtils.showWarningToast(R.string.live_owner_cancel);
    }

    private void refuseChallenge() {
        eventBus.post(new SendMessageEvent(new WsMessage("challenge_refuse", roomInfo.id(), AppLike.selfUid(), roomInfo.uid()), 10));
    }

    /**
     * Cancel refuses. Accept first closes any pending voice invite, then runs the account and
     * audio permission checks before accepting.
     */
    private void onChallengeNew(WsMessage wsMessage) {
        challengeDialog = LiveActionDialog.newInstance(LiveActionDialog.TYPE_INVITE_TO_GAME);
        challengeDialog.setCallback(integer -> {
            switch (integer) {
                case LiveActionDialog.RESULT_CANCEL://默认或者取消
                    refuseChallenge();
                    break;
                case LiveActionDialog.RESULT_SURE://接受
                    cancelVoiceInvite();
                    checkLoginThen(this::acceptChallenge, this::refuseChallenge);
                    break;
            }
        });
        challengeDialog.show(getChildFragmentManager(), "LiveActionDialog");
    }

    /**
     * Without an opponent it clears the state icon animation on each item, and the divider, which
     * has no such icon, is skipped by the null check. With an opponent only the opponent icon in
     * the PK item at index 0 is cleared.
     */
    private void clearViewerAnimations() {
        if (opponentUid == 0) {
            for (int i = 0; i < mViewersContainer.getChildCount(); i++) {
                ImageView ivAnim = (ImageView) mViewersContainer.getChildAt(i).findViewById(R.id.mStateIv);
                if (ivAnim != null) {
                    ivAnim.clearAnimation();
                }
            }
        } else {
            View view = mViewersContainer.getChildAt(0);
            if (view != null) {
                ImageView ivOpponentAnim = (ImageView) view.findViewById(R.id.mOpponentState);
                if (ivOpponentAnim != null) {
                    ivOpponentAnim.clearAnimation();
                }
            }
        }
    }

    /**
     * Forwards both callbacks to the audio permission check.
     */
    private void runWithPermission(Action0 onGranted, Action0 onDenied) {
        checkAudioPermission(onGranted, onDenied);
    }

    /**
     * Without the permission, an explanation dialog appears first and the request starts only on
     * confirm; cancelling that dialog calls neither callback. With the permission, the request
     * still runs through RxPermissions so both paths share the same handlers.
     */
    private void checkAudioPermission(Action0 onGranted, Action0 onDenied) {
        // Only RECORD_AUDIO is checked.
        if (!PermissionDialogs.hasAllPermissions(getContext(), new String[]{"android.permission.RECORD_AUDIO"})) {
            new TipsFragment.Builder(getContext())
                    .setMessage(getString(R.string.send_audio_request_permission_fail))
                    .setLeftText(getString(R.string.text_cancel))
                    .setConfirmText(getString(R.string.text_go_setting))
                    .setRightListener(view -> addSubscription(
                            new RxPermissions(getActivity())
                                    .request("android.permission.RECORD_AUDIO")
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(aBoolean -> {
                                        if (!aBoolean) {
                                            ToastUtils.showErrorToast(R.string.send_audio_request_permission_fail);
                                            onDenied.call();
                                        } else {
                                            onGranted.call();
                                        }
                                    }, throwable -> {
                                        ToastUtils.showErrorToast(R.string.send_audio_request_permission_fail);
                                        onDenied.call();
                                        RxUtils.IgnoreErrorProcessor.call(throwable);
                                    })))
                    .show(getChildFragmentManager());
        } else {
            // A false result or an error shows the failure toast and calls onDenied; errors are
            // then passed to IgnoreErrorProcessor.
            addSubscription(
                    new RxPermissions(getActivity())
                            .request("android.permission.RECORD_AUDIO")
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aBoolean -> {
                                if (!aBoolean) {
                                    ToastUtils.showErrorToast(R.string.send_audio_request_permission_fail);
                                    onDenied.call();
                                } else {
                                    onGranted.call();
                                }
                            }, throwable -> {
                                ToastUtils.showErrorToast(R.string.send_audio_request_permission_fail);
                                onDenied.call();
                                RxUtils.IgnoreErrorProcessor.call(throwable);
                            }));
        }
    }

    /**
     * Runs the audio permission step only when AccountRestrictions.runIfNotRestricted calls back
     * for the current user; otherwise neither callback runs.
     */
    private void checkLoginThen(Action0 onGranted, Action0 onDenied) {
        AccountRestrictions.runIfNotRestricted(getContext(), getChildFragmentManager(), AppLike.selfInfo(), () -> runWithPermission(onGranted, onDenied));
    }

}
