/*
 * Shows the end-of-match screen for a live game and drives what the player does next: rematch,
 * follow the opponent, change opponent, or switch to a recommended game. bindViews reads the game
 * and result event from the arguments and asks the presenter for the opponent's profile and a
 * recommended game. The presenter then calls back through the GameInfoView methods here to fill in
 * the screen. Websocket fight or collaboration messages for the same gameId launch the next game
 * directly. Button clicks and RematchEvent posts move the again button between its waiting, leave
 * and start-next texts. Leaving before a game is launched sends chat message type 3 to the
 * opponent.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.live;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailControllerView;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailView;
import com.dalvebex.tongzhuogame.ui.game_detail.InviteToPlayView;
import com.dalvebex.tongzhuogame.ui.game_detail.component.GameDetailComponent;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.GameInfoPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.GameInfoView;
import com.dalvebex.tongzhuogame.ui.game_detail.effects.RequestThrottle;
import com.dalvebex.tongzhuogame.ui.game_detail.lobby.RematchEvent;
import com.dalvebex.tongzhuogame.ui.home.holders.StateHolder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.live.LiveStateHolder;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;
import com.dalvebex.tongzhuogame.ui.play_game.launch.GameLauncher;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.RateLimitUtils;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.ws.events.SendMessageEvent;
import com.dalvebex.tongzhuogame.ws.events.StopWsServiceEvent;
import com.dalvebex.tongzhuogame.ws.messages.CollaborationData;
import com.dalvebex.tongzhuogame.ws.messages.FightData;
import com.dalvebex.tongzhuogame.ws.messages.MessageBody;
import com.dalvebex.tongzhuogame.ws.messages.WsGameData;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;
import com.dalvebex.tongzhuogame.ws.type.RxWsMessageBus;
import com.dalvebex.tongzhuogame.ws.utils.SocketUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * Every GameInfoView callback runs on this fragment. The presenter is taken from
 * GameDetailComponent in initView, so bindViews and the click handlers depend on initView having
 * injected the fields first.
 */
public class LiveBaseGameResultFragment extends BaseFragment<GameInfoView, GameInfoPresenter>
        implements GameInfoView {

    /**
     * Both arguments are read unchecked in bindViews, so a fragment created without the parcelable
     * GameData and GameResultEvent under these keys fails there.
     */
    public final static String ARG_DATA = "data";
    public final static String ARG_EVENT = "event";

    @BindView(R.id.mAvatarBig)
    SimpleDraweeView mAvatarBig;
    /**
     * The only view bound with findOptionalViewAsType, so it stays null in layouts that lack it;
     * showOwner checks for null before using it.
     */
    @Nullable
    @BindView(R.id.mOpAvatarBig)
    SimpleDraweeView mOpAvatarBig;
    @BindView(R.id.mOpAvatar)
    PendantView mOpAvatar;
    @BindView(R.id.mShimmer)
    ShimmerFrameLayout mShimmerFrameLayout;
    @BindView(R.id.mNameTV)
    TextView mNameTV;
    @BindView(R.id.mAgeTV)
    TextView mAgeTV;
    @BindView(R.id.mGenderIv)
    ImageView mGender;
    @BindView(R.id.mConstellationTV)
    TextView mConstellationTv;
    @BindView(R.id.mAddFriend)
    TextView mAddFriend;
    @BindView(R.id.mAgainGame)
    TextView mAgainGame;
    @BindView(R.id.mRightTv)
    TextView mChangeOpTv;
    @BindView(R.id.mRecommendFl)
    FrameLayout mRecommendFl;
    @BindView(R.id.mRecommendThumb)
    SimpleDraweeView mRecommendThumb;

    @Inject
    Resources resources;
    @Inject
    DeepLinkRouter deepLinkRouter;
    @Inject
    StatisticRepo statisticRepo;
    @Inject
    EventBus eventBus;

    /**
     * Cast from the parent fragment and host activity in bindViews. releaseHolders nulls
     * parentFragment and roomActivity, and onViewStateRestored looks them up again when they are
     * null.
     */
    protected GameDetailView parentFragment;
    protected GameDetailControllerView roomActivity;
    private InviteToPlayView liveActivity;
    GameData gameData;
    GameResultEvent gameResultEvent;
    private UserInfoModel opponentInfo;
    private GameData recommendedGame;
    /**
     * Set true only when a matched fight or collaboration is launched. While it is false, hiding
     * the fragment, destroying its view or changing user sends chat message type 3 for targetUid.
     */
    protected boolean resultHandled = false;
    protected String gameId;
    /**
     * targetUid comes from the result event, while opponentUid stays 0 until showOwner runs.
     * onAgainGameClicked ignores clicks on the non-live path until opponentUid is set.
     */
    protected long targetUid, opponentUid;
    /**
     * Set in onChangeUser right before a new match starts, so the websocket filter drops any later
     * fight messages meant for this result screen.
     */
    protected boolean changingUser;

    /**
     * The again button's state is read back by comparing its text with these strings. If two of
     * them resolved to the same text, onAgainGameClicked and onRematch would take the wrong
     * branch.
     */
    protected int waitingTextRes = R.string.game_end_waitting;
    protected int leaveTextRes = R.string.game_end_leave;
    protected int startNextTextRes = R.string.game_end_start_next;
    /**
     * Records that a non-playing RematchEvent arrived before this player pressed again. The next
     * click then shows the leave text instead of sending a rematch request.
     */
    private boolean rematchPending;

    /**
     * Posts StateHolder(2) and finishes the host activity; setLoading calls this before opening
     * the conversation screen.
     */
    private void newInstance() {
        eventBus.post(new StateHolder(2));
        getActivity().finish();
    }

    private void showTips(int message) {
        new TipsFragment.Builder(getContext())
                .setMessageRes(message)
                .show(getFragmentManager());
    }

    private void setAddFriendButton(int resId, boolean enabled, int bgResId) {
        mAddFriend.setText(resources.getString(resId));
        mAddFriend.setEnabled(enabled);
        mAddFriend.setBackgroundResource(bgResId);
    }

    /**
     * A present sender in LiveStateHolder selects the live-room path in bindViews,
     * onAgainGameClicked and onChangeUser.
     */
    private boolean hasLiveRoom() {
        return LiveStateHolder.getSenderInfo() != null;
    }

    /**
     * Reloads the profile only when the new friend is the current opponent. The presenter's
     * callbacks then redraw the header and the follow button.
     */
    @Subscribe
    public void onNewFriend(NewFriendsEvent event) {
        long uid = event.getUid();
        if (uid == targetUid) {
            presenter.refreshUserInfo(targetUid);
        }
    }

    /**
     * Gender 1 selects the male icon, and any other value selects the female icon. A daysSince
     * result of -1 or below leaves the age field blank, so 0 is still shown.
     */
    private void bindUserProfile(UserInfoModel userinfo) {
        int gIcon = userinfo.gender() == 1 ? R.drawable.ic_profile_male : R.drawable.ic_profile_female;
        mGender.setImageResource(gIcon);

        int age = DateUtils.daysSince(userinfo.birthday());

        if (age > -1) {
            mAgeTV.setText(String.valueOf(age));
        } else {
            mAgeTV.setText("");
        }

        mConstellationTv.setText(DateUtils.getConstellationName(userinfo.birthday()));

        // RequestThrottle is keyed by targetUid as a string, the same key bindViews records
        // against. When it refuses a request, the button switches to the go-on text and stays
        // enabled.
        if (!RequestThrottle.canRequest(String.valueOf(targetUid))) {
            mAgainGame.setText(R.string.game_end_go_on);
            mAgainGame.setEnabled(true);
        }
    }

    /**
     * Both follow outcomes end the progress shown by showAddFriendPrompt. Only this one also locks
     * the follow button into the already-followed state.
     */
    @Override
    public void showRecommend() {
        stopProgress(true);
        showAlreadyFriend();
    }

    @Override
    public void hideRecommend() {
        stopProgress(true);
    }

    @Override
    public void getRecommendGame(String currentGameId) {
        //no need
    }


    /**
     * Stores the opponent's profile, which unblocks onAgainGameClicked (opponentUid) and
     * setLoading (opponentInfo). The casts require the model to implement both VipCheck and
     * ExtraVariable; otherwise a ClassCastException is thrown here.
     */
    @Override
    public void showOwner(UserInfoModel userInfoModel) {
        opponentInfo = userInfoModel;
        opponentUid = userInfoModel.uid();
        if (mOpAvatarBig != null) {
            mOpAvatarBig.setImageURI(Uri.parse(ImageUtils.get120Url(userInfoModel.avatar_url())));
        }
        mOpAvatar.setImageURI(ImageUtils.getCircleThumbUrl(userInfoModel.avatar_url(), DisplayUtils.dpToPx(50)));
        mOpAvatar.setPendantURI(userInfoModel.pendant_decoration_url());
        mNameTV.setText(userInfoModel.username());
        bindUserProfile(userInfoModel);
        VipViewUtils.applyVipIconNameStyle(mNameTV,
                ((VipCheck) userInfoModel).vip_level(),
                ((ExtraVariable) userInfoModel).username_gold(),
                ((ExtraVariable) userInfoModel).username_cool(),
                ((ExtraVariable) userInfoModel).username_effect(),
                mShimmerFrameLayout, 0);
    }

    @Override
    public void showPromotion(PromotionGame promotionGame) {
        //no need
    }

    /**
     * activated true disables the follow button; false re-arms it with a click handler for uid.
     */
    @Override
    public void updateFavorite(final long uid, boolean activated) {
        if (activated) {
            showAlreadyFriend();
        } else {
            showAddFriendPrompt(uid);
        }
    }

    private void showAlreadyFriend() {
        setAddFriendButton(R.string.add_friend_followed, false, R.drawable.shape_game_result_had_friend);
    }

    /**
     * The click passes through AccountRestrictions before showing progress and calling followUser.
     * Each result callback (showRecommend, hideRecommend, showRank) stops that progress again.
     */
    private void showAddFriendPrompt(final long uid) {
        setAddFriendButton(R.string.add_friend_following_has_add, true, R.drawable.bg_live_challenging);
        addClickListener(mAddFriend, v -> {
            AccountRestrictions.runIfNotRestricted(getContext(), getChildFragmentManager(), AppLike.selfInfo(), () -> {
                showProgress();
                presenter.followUser(uid, "game", opponentInfo.username(), gameId);
            });
        });
    }

    /**
     * Logs the entry with the matched user's uid and unsubscribes the clicks so no button can act
     * during the launch. It then sets resultHandled so that leaving does not send message type 3,
     * and starts the game muted with the fight's server, id, room and user type.
     */
    private void onFightMatched(final FightData fightData) {
        statisticRepo.patchGameRecords(
                GameRecordBody.patchEnterWithUid(fightData.user().uid()),
                AppLike.selfUid(),
                getContext().getApplicationContext()
        );
        unsubscribeClicks();
        resultHandled = true;
        GameLauncher.with(this)
                .setGameWithTag(gameData.mapLiveInfo(), "double_match", fightData.fight().server_url(),
                        statisticRepo.getRecordId())
                .setMatch(fightData.user(), fightData.fight().id(),
                        fightData.fight().room_id(), fightData.user_type())
                .setMuted(true)
                .launch();
    }

    /**
     * Same sequence as onFightMatched, except that the match user type is always "real" rather
     * than taken from the message.
     */
    private void onCollaborationMatched(final CollaborationData collaborationData) {
        statisticRepo.patchGameRecords(
                GameRecordBody.patchEnterWithUid(collaborationData.user().uid()),
                AppLike.selfUid(),
                getContext().getApplicationContext()
        );
        unsubscribeClicks();
        resultHandled = true;
        GameLauncher.with(this)
                .setGameWithTag(gameData.mapLiveInfo(), "double_match", collaborationData.collaboration().server_url(),
                        statisticRepo.getRecordId())
                .setMatch(collaborationData.user(), collaborationData.collaboration().id(),
                        collaborationData.collaboration().room_id(), "real")
                .setMuted(true)
                .launch();
    }

    /**
     * Messages are dropped while changing user, while the fragment is not visible to the user, or
     * before gameId is set. Matching messages are handled on the main thread, and errors are
     * swallowed by IgnoreErrorProcessor so the subscription stays alive.
     */
    private void subscribeWsMessages() {
        addSubscription(
                RxWsMessageBus.getDefault().toObservable(MessageBody.class)
                        .filter(body -> !changingUser && getUserVisibleHint() && gameId != null)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(body -> {
                            // Fight and collaboration messages must both carry this gameId.
                            if (TextUtils.equals(body.getType(), "fight") &&
                                    TextUtils.equals(((FightData) body.getData()).fight().game_id(), gameId)) {
                                onFightMatched((FightData) body.getData());
                            } else if (TextUtils.equals(body.getType(), "collaboration") &&
                                    TextUtils.equals(((CollaborationData) body.getData()).collaboration().game_id(), gameId)) {
                                onCollaborationMatched((CollaborationData) body.getData());
                            }
                        }, RxUtils.IgnoreErrorProcessor)
        );
    }

    /**
     * Used here only to show the daily greeting limit tip.
     */
    @Override
    public void hideGameInfo() {
        showTips(R.string.limit_greet_day_tip);
    }

    /**
     * Shows the recommended game's icon at 22dp square and arms the recommend frame to switch to
     * it; changeGame stays a no-op until this has run.
     */
    @Override
    public void showGameData(GameData gameData) {
        mRecommendThumb.setImageURI(ImageUtils.getSizedWebpUrl(gameData.icon_url(), DisplayUtils.dpToPx(22), DisplayUtils.dpToPx(22)));
        addClickListener(mRecommendFl, v -> changeGame());
        recommendedGame = gameData;
    }

    @Override
    public void showGameEmpty() {
        showTips(R.string.greeted_tips_title);
    }

    @Override
    public void showLevelInfo(GameLevelInfo gameLevelInfo) {

    }

    /**
     * Stops progress with false and shows the default error toast.
     */
    @Override
    public void showGameLoading() {
        stopProgress(false);
        ToastUtils.showErrorToast(R.string.error_default);
    }

    @Override
    public void showPlayers(int size) {

    }

    /**
     * Handles a failed follow request: progress stops first, then the code picks a message. Codes
     * 20406 and 20407 share one hint dialog, and any unlisted code falls back to the generic
     * send-failed toast.
     */
    @Override
    public void showRank(int code) {
        stopProgress(false);
        switch (code) {
            case 20402:
                ToastUtils.showInfoToast(R.string.add_friend_you_had_been_block);
                break;
            case 20403:
                ToastUtils.showInfoToast(R.string.add_friend_you_block_him);
                break;
            case 20305:
                new TipsFragment.Builder(getContext())
                        .setMessageRes(R.string.limit_request_friend_tip)
                        .show(getFragmentManager());
                break;
            case 20406:
            case 20407:
                new TipsFragment.Builder(getContext())
                        .setMessageRes(R.string.add_friend_num_limit_hint)
                        .show(getFragmentManager());
                break;
            default:
                ToastUtils.showInfoToast(R.string.add_friend_request_send_fail);
                break;
        }
    }

    /**
     * Does nothing until showOwner has supplied the opponent. If isOwner is false, or
     * RateLimitUtils allows a greeting, it finishes the host through newInstance and opens the
     * conversation with targetUid with CLEAR_TOP; otherwise it shows the per-minute limit tip.
     */
    @Override
    public void setLoading(boolean isOwner) {
        if (opponentInfo == null) return;

        if (!isOwner || RateLimitUtils.canGreet()) {
            newInstance();
            Intent instanse = IMConversationMessagesActivity.getInstanse(
                    getContext(),
                    String.valueOf(targetUid),
                    opponentInfo.username(),
                    opponentInfo.avatar_url(),
                    4,
                    isOwner, null, -1, "game", "game", false
            );
            instanse.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(instanse);
        } else {
            showTips(R.string.limit_greet_minute_tip);
        }
    }

    /**
     * Each branch only changes the button when the throttle allows a request for targetUid. A
     * "draw" result_type takes the first branch whatever the winner uid is; a win shows the
     * single-game text and a loss shows the fight-again text.
     */
    @Override
    public void showFightResult(FightResult fightResult) {
        if (TextUtils.equals(fightResult.result_type(), "draw")) { // draw
            if (RequestThrottle.canRequest(String.valueOf(targetUid))) {
                mAgainGame.setText(R.string.again_game_single);
                mAgainGame.setEnabled(true);
            }
        } else if (AppLike.isMyself(fightResult.result_winner_uid())) {// win
            if (RequestThrottle.canRequest(String.valueOf(targetUid))) {
                mAgainGame.setText(R.string.again_game_single);
                mAgainGame.setEnabled(true);
            }
        } else {
            if (RequestThrottle.canRequest(String.valueOf(targetUid))) {
                mAgainGame.setText(R.string.again_game_fight_again);
                mAgainGame.setEnabled(true);
            }
        }
    }

    @Override
    public void showCollaboration(CollaborationResult collaborationResult) {
        if (RequestThrottle.canRequest(String.valueOf(targetUid))) {
            mAgainGame.setText(R.string.again_game_single);
            mAgainGame.setEnabled(true);
        }
    }

    /**
     * On hide, sends message type 3 unless a game was launched; the presenter check covers calls
     * that arrive before initView. The parent's back stack is popped in either case.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (!resultHandled && presenter != null) {
                presenter.sendChatMessage(targetUid, gameId, 3);
            }

            if (parentFragment != null) {
                parentFragment.popBackStack();
            }
        }
    }

    /**
     * The casts require the parent fragment to implement GameDetailView and the activity to
     * implement both GameDetailControllerView and InviteToPlayView. gameId and targetUid are set
     * here before the websocket subscription, whose filter and handler read them.
     */
    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);

        gameData = getArguments().getParcelable(ARG_DATA);
        gameResultEvent = getArguments().getParcelable(ARG_EVENT);

        parentFragment = (GameDetailView) getParentFragment();
        roomActivity = (GameDetailControllerView) getActivity();
        liveActivity = (InviteToPlayView) getActivity();
        parentFragment.setScrollEnable(true);

        gameId = gameResultEvent.gameId();
        targetUid = gameResultEvent.matchUserUid();

        // Outside a live room, this screen counts as a request against targetUid, which later
        // canRequest checks in this fragment consult.
        if (!hasLiveRoom()) {
            RequestThrottle.recordRequest(String.valueOf(targetUid));
        }

        presenter.refreshUserInfo(targetUid);
        subscribeWsMessages();

        if (gameData.isCollaboration()) {
            mChangeOpTv.setText(getString(R.string.game_detail_change_user_cp));
        } else {
            mChangeOpTv.setText(getString(R.string.game_detail_change_use));
        }

        mAvatarBig.setImageURI(AppLike.selfAvatar());

        presenter.getRecommendGame(gameData.id());
    }

    /**
     * Tracks the click and hands the recommended game to the parent; it does nothing if
     * showGameData never ran.
     */
    private void changeGame() {
        if (recommendedGame != null) {
            AppLike.getTrackManager()
                    .trackEvent("game_change_click",
                            StatisticJsonBuilder.liveStatusJson(recommendedGame.id(), true));
            parentFragment.nextGame(recommendedGame);
        }
    }

    /**
     * Disables the opponent avatar, sends the rematch request over the socket for gameId and
     * targetUid, and logs a "game_rematch" record.
     */
    private void restartGame() {
        mOpAvatar.setEnabled(false);
        SocketUtils.startAgainGame(getContext(), gameId, targetUid);
        statisticRepo.gameRecords(gameId, "game_rematch", null,
                "live",
                AppLike.selfUid(), getContext().getApplicationContext());
    }

    /**
     * In a live room, two room messages are posted and restartGame runs without the throttle or
     * opponentUid checks. Otherwise, for example: the first click shows the waiting text, sends
     * chat type 2 and restarts. A later playing RematchEvent sets the start-next text, and the
     * next click then only calls restartGame.
     */
    @OnClick(R.id.mAgainGame)
    public void onAgainGameClicked() {
        if (hasLiveRoom()) {
            AppLike.getTrackManager()
                    .trackEvent("game_again_click",
                            StatisticJsonBuilder.liveStatusJson(gameData.id(), true));
            eventBus.post(new SendMessageEvent(
                    new WsMessage("challenge_game_start",
                            roomActivity.getRoomId(),
                            WsGameData.create(gameData.id()),
                            AppLike.selfUid(),
                            LiveStateHolder.getSenderInfo().uid(),
                            null
                    ),
                    10));
            eventBus.post(new SendMessageEvent(
                    new WsMessage("game",
                            roomActivity.getRoomId(),
                            WsGameData.create(gameData.id()),
                            AppLike.selfUid()
                    ),
                    10));
            restartGame();
            return;
        }

        if (opponentUid == 0) {
            return;
        }

        AppLike.getTrackManager()
                .trackEvent("game_again_click",
                        StatisticJsonBuilder.liveStatusJson(gameData.id(), true));

        if (RequestThrottle.canRequest(String.valueOf(targetUid))) {
            // The text comparison is the only record that onRematch has put the button into the
            // start-next state.
            if (TextUtils.equals(mAgainGame.getText(), getString(startNextTextRes))) {
                restartGame();
            } else if (rematchPending) {
                mAgainGame.setText(leaveTextRes);
                mAgainGame.setEnabled(false);
            } else {
                mAgainGame.setText(waitingTextRes);
                mAgainGame.setEnabled(false);
                presenter.sendChatMessage(targetUid, gameId, 2);
                restartGame();
            }
        }
    }

    /**
     * In a live room this only opens the invite dialog. Otherwise it sends message type 3 if no
     * game was launched, logs "game_match", and sets changingUser before startMatch so this
     * screen's websocket handler ignores further messages.
     */
    @OnClick(R.id.mRightTv)
    public void onChangeUser() {
        if (hasLiveRoom()) {
            liveActivity.showInviteToPlayDialog();
        } else {
            if (!resultHandled) {
                presenter.sendChatMessage(targetUid, gameId, 3);
            }
            statisticRepo.gameRecords(gameId, "game_match", null,
                    "live",
                    AppLike.selfUid(), getContext().getApplicationContext()
            );
            changingUser = true;
            parentFragment.startMatch(true);
        }
        AppLike.getTrackManager()
                .trackEvent("change_user_click",
                        StatisticJsonBuilder.liveStatusJson(gameData.id(), true));
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // References are only re-acquired when missing and when the host still implements the
        // interface, so a host that has become unsuitable leaves them null.
        if (parentFragment == null && getParentFragment() instanceof GameDetailView) {
            parentFragment = (GameDetailView) getParentFragment();
        }
        if (roomActivity == null && getActivity() instanceof GameDetailControllerView) {
            roomActivity = (GameDetailControllerView) getActivity();
        }
        if (liveActivity == null && getActivity() instanceof InviteToPlayView) {
            liveActivity = (InviteToPlayView) getActivity();
        }
    }

    /**
     * Posts StopWsServiceEvent(3) and drops the parent and room references. liveActivity is kept
     * until the fragment itself is released.
     */
    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        unsubscribeClicks();
        eventBus.post(new StopWsServiceEvent(3));
        Timber.d("unbindResultView:" + this);
        parentFragment = null;
        roomActivity = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result for request 1024 pops the parent's
        // back stack.
        if (requestCode == 1024 && resultCode == Activity.RESULT_CANCELED) {
            if (parentFragment != null) {
                parentFragment.popBackStack();
            }
        }
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Field injection must run before the presenter is taken from getTimer, because bindViews and
     * the callbacks use both.
     */
    @Override
    protected void initView() {
        GameDetailComponent gameDetailComponent = getComponent(GameDetailComponent.class);
        gameDetailComponent.injectLiveBaseGameResultFragment(this);
        presenter = gameDetailComponent.getTimer();
    }

    /**
     * Ignores events once detached, and events for a different targetUid or gameId, so rematch
     * state from another match never reaches this button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRematch(RematchEvent rematchEvent) {
        if (getActivity() == null || isDetached() ||
                !rematchEvent.matchesUid(targetUid) || !rematchEvent.matchesName(gameId)) {
            return;
        }

        // A non-playing event turns a waiting button into the disabled leave text, or, if the
        // player has not clicked yet, sets rematchPending for the next click. A playing event arms
        // the green start-next button.
        if (!rematchEvent.isPlaying()) {
            if (RequestThrottle.canRequest(String.valueOf(targetUid))) {
                if (TextUtils.equals(mAgainGame.getText(), getString(waitingTextRes))) {
                    mAgainGame.setText(leaveTextRes);
                    mAgainGame.setEnabled(false);
                } else {
                    rematchPending = true;
                }
            }
        } else {
            mAgainGame.setBackgroundResource(R.drawable.bg_game_result_btn_green_selector);
            mAgainGame.setText(startNextTextRes);
            mAgainGame.setTextColor(Color.WHITE);
            mAgainGame.setEnabled(true);
        }
    }

    @Override
    public void onPause() {
        // The tip dialog is dismissed with state loss allowed before super.onPause, so a dialog
        // left open does not fail once the fragment's state has been saved.
        TipsFragment fragment = (TipsFragment) getFragmentManager().findFragmentByTag("TipsFragment");
        if (fragment != null && fragment.isVisible()) {
            fragment.dismissAllowingStateLoss();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Last chance to send message type 3 when no game was launched; presenter must still be
        // set here.
        if (!resultHandled) {
            presenter.sendChatMessage(targetUid, gameId, 3);
        }
        super.onDestroyView();
    }
}
