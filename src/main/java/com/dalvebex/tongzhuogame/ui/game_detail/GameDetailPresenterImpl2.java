/*
 * Runs the result and follow-up screen for a game between the current user and another player,
 * fetching data through Rx chains and handing it to a GameInfoView. Each chain is registered with
 * addSubscription, and most of them use RxUtils.rxSchedulerHelper and drop emissions when no view
 * is attached. Fight and collaboration results are also written into the local chat history as
 * messages received from the other player, followed by a TurnState posted on the EventBus. Fight
 * results are additionally sent to the other side through the chat API. Some dependencies come
 * through the constructor and others through field injection after construction, so the
 * field-injected ones cannot be used in the constructor.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.collaboration.CollaborationApi;
import com.dalvebex.model.collaboration.CollaborationResult;
import com.dalvebex.model.count_limit.CountLimitApi;
import com.dalvebex.model.fights.FightResult;
import com.dalvebex.model.fights.FightsApi;
import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.GameModelUtils;
import com.dalvebex.model.game.IMCollaborationInfo;
import com.dalvebex.model.game.IMFightInfo;
import com.dalvebex.model.game.doll.OtherGameData;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.statistic.types.GameRecordBody;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.GameInfoPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.GameInfoView;
import com.dalvebex.tongzhuogame.ui.home.holders.TurnState;
import com.dalvebex.tongzhuogame.ui.home.util.ConnectionTypes;

import app.chat.call.ImConversationApi;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

import rx.schedulers.Schedulers;

@PerActivity
public class GameDetailPresenterImpl2 extends BasePresenter<GameInfoView> implements GameInfoPresenter {

    /**
     * Field-injected after construction, together with the four fields below, and null until then.
     * gson is also needed for logging and for building the chat message payloads.
     */
    @Inject
    FightsApi fightsApi;

    @Inject
    GameApi gameApi;
    @Inject
    FollowRepo followRepo;
    @Inject
    StatisticRepo statisticRepo;
    @Inject
    Gson gson;

    private final EventBus eventBus;
    private final FriendRepo friendRepo;
    private final UserRepo userRepo;
    /**
     * Chat API used for conversation lookup and for the rematch, follow-greeting, friendship and
     * fight-result messages sent to the other user.
     */
    private final ImConversationApi chatManager;
    private final SelfInfoApi selfInfoApi;
    private final CollaborationApi collaborationApi;
    private final CountLimitApi countLimitApi;
    private final GameInfoRepo gameInfoRepo;
    private final ThirdPartyGameRepo thirdPartyGameRepo;
    private final NetUtils netUtils;

    @Inject
    GameDetailPresenterImpl2(EventBus eventBus, FriendRepo friendRepo, UserRepo userRepo,
                             ImConversationApi chatManager, SelfInfoApi selfInfoApi, CollaborationApi collaborationApi,
                             CountLimitApi countLimitApi, GameInfoRepo gameInfoRepo,
                             ThirdPartyGameRepo thirdPartyGameRepo, NetUtils netUtils) {
        this.eventBus = eventBus;
        this.friendRepo = friendRepo;
        this.userRepo = userRepo;
        this.chatManager = chatManager;
        this.selfInfoApi = selfInfoApi;
        this.collaborationApi = collaborationApi;
        this.countLimitApi = countLimitApi;
        this.gameInfoRepo = gameInfoRepo;
        this.thirdPartyGameRepo = thirdPartyGameRepo;
        this.netUtils = netUtils;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void fetchFightResult(long uid, String roomId, GameInfo gameInfo, long otherUid) {
        // The filter drops the result when no view is attached, so getView() is safe inside the
        // subscriber. In that case the chat message, the record patch and the view update are all
        // skipped together.
        addSubscription(fightsApi.fightResult(uid, roomId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(r -> isViewAttached())
                .subscribe(result -> {
                    sendFightMessage(result, gameInfo, otherUid);
                    String resultType;
                    // Worked cases: a result_type of "draw" gives "draw" whatever the winner uid
                    // is. Otherwise, a winner uid that is the current user gives "win" and any
                    // other uid gives "lose". TextUtils.equals accepts a null result_type, which
                    // counts as not a draw.
                    if (!TextUtils.equals(result.result_type(), "draw")) {
                        resultType = AppLike.isMyself(result.result_winner_uid()) ? "win" : "lose";
                    } else {
                        resultType = "draw";
                    }
                    // The game record is patched only with the outcome string, for the current
                    // user's uid. This happens before the view is shown the result.
                    statisticRepo.patchGameRecords(GameRecordBody.patchResult(resultType),
                            AppLike.selfUid(), AppLike.getContext(), true);
                    getView().showFightResult(result);
                }, throwable -> {
                    // Failures go to the shared network error handler, and the view receives no
                    // callback.
                    RxUtils.NetErrorProcessor.call(throwable);
                }));
    }

    @Override
    public void fetchTeamFightResult(long uid, String roomId, String otherRoomId, GameInfo gameInfo, long otherUid) {
        // Same flow as fetchFightResult, except the result is requested with both rooms' ids.
        addSubscription(fightsApi.fightResult(uid, roomId, otherRoomId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(r -> isViewAttached())
                .subscribe(result -> {
                    sendFightMessage(result, gameInfo, otherUid);
                    String resultType;
                    if (!TextUtils.equals(result.result_type(), "draw")) {
                        resultType = AppLike.isMyself(result.result_winner_uid()) ? "win" : "lose";
                    } else {
                        resultType = "draw";
                    }
                    statisticRepo.patchGameRecords(GameRecordBody.patchResult(resultType),
                            AppLike.selfUid(), AppLike.getContext(), true);
                    getView().showFightResult(result);
                }, throwable -> {
                    RxUtils.NetErrorProcessor.call(throwable);
                }));
    }

    @Override
    public void checkFollowStatus(long uid) {
        // Errors are ignored, so the favourite state shown stays as it was if the check fails.
        addSubscription(followRepo.checkFollowing(uid)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(b -> isViewAttached())
                .subscribe(b -> getView().updateFavorite(uid, b), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void refreshUserInfo(long uid) {
        // Schedules with explicit io and main-thread schedulers and checks the attached view
        // inside the subscriber. The follow check is started only after this load succeeds, using
        // the uid from the returned model.
        addSubscription(userRepo.refreshUserInfo(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    // Logs the model both through toString and as Gson JSON. This relies on the
                    // field-injected gson already being set.
                    timber.log.Timber.d("success : " + model.toString(), new Object[0]);
                    timber.log.Timber.d(gson.toJson(model), new Object[0]);
                    if (isViewAttached()) {
                        getView().showOwner(model);
                        checkFollowStatus(model.uid());
                    }
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void loadRecommendGame(String currentGameId, String roomId) {
        // The network name is derived by ConnectionTypes from whether netUtils reports Wi-Fi.
        addSubscription(gameApi.getPromotionGame(2, roomId, ConnectionTypes.getNetworkName(netUtils.isWifi()))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(g-> isViewAttached())
                .subscribe(promotionGame -> {
                    // A null or empty icon URL is treated as having no promotion, and the code
                    // falls back to a randomly chosen recommendation. An error takes the same
                    // fallback.
                    if (TextUtils.isEmpty(promotionGame.icon_url())) {
                        getView().getRecommendGame(currentGameId);
                    } else {
                        getView().showPromotion(promotionGame);
                    }
                }, throwable -> {
                    getView().getRecommendGame(currentGameId);
                }));
    }

    /**
     * Errors from the third-party repo are replaced with OtherGameData.fake(), so this source does
     * not make the zip in getRecommendGame fail. Each item becomes GameData carrying the current
     * user's play count for "Doudizhu", and the items are collected into one list.
     */
    private Observable<List<GameData>> loadDouDiZhuData(boolean memoryValid) {
        return thirdPartyGameRepo.getDouDiZhuInfo(memoryValid)
                .onErrorReturn(throwable -> OtherGameData.fake())
                .map(otherGameData -> GameData.createFromDouDiZhu(otherGameData,
                        GameModelUtils.getGamePlayTimesById(AppLike.selfUid(), "Doudizhu")))
                .toList();
    }

    @Override
    public void getRecommendGame(String currentGameId) {
        // zip waits for one item from each of the three sources and combines them with the
        // function returned by sortDoubleGame(). The function from getRandomGame(currentGameId)
        // then picks one game. If any other source fails or emits nothing, nothing is shown,
        // because errors are ignored.
        addSubscription(Observable.zip(loadDouDiZhuData(true),
                gameInfoRepo.getDoubleGameData("homepage", AppLike.selfUid(), true, false),
                gameInfoRepo.sortDoubleGame())
                .map(gameInfoRepo.getRandomGame(currentGameId))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(single -> isViewAttached())
                .subscribe(single -> {
                    getView().showGameData(single);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void checkConversation(long uid) {
        addSubscription(chatManager.getConversation(String.valueOf(uid))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(data -> isViewAttached())
                .subscribe(data -> {
                    // A non-null conversation means there is earlier chat history. No
                    // conversation, or an error while looking it up, leads to the greeting check
                    // instead.
                    if (data != null) {
                        // 有历史消息
                        getView().setLoading(false);
                    } else {
                        // 无聊天记录
                        showGreetButton();
                    }
                }, throwable -> {
                    showGreetButton();
                }));
    }

    private void showGreetButton() {
        // Worked cases: a left_count of 3 calls setLoading(true), while 0 or any negative count
        // hides the game info. Errors are ignored and leave the view unchanged.
        addSubscription(countLimitApi.getGreetLeftCount()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(greetLeftCountResult -> isViewAttached())
                .subscribe(greetLeftCountResult -> {

                    if (greetLeftCountResult.left_count() > 0) {
                        getView().setLoading(true);
                    } else {
                        getView().hideGameInfo();
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void updateGameExperience(String gameId) {
        // Sends the experience update for the game and passes the returned info to showLevelInfo.
        // Errors are ignored.
        addSubscription(gameApi.updateGameExpierence(gameId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(gameInfo -> {
                    getView().showLevelInfo(gameInfo);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadUserTalent(String hisId) {
        // Only the rank from the other user's talent data reaches the view. Failures leave the
        // view unchanged.
        addSubscription(gameApi.userTalent(hisId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(userTalent -> isViewAttached())
                .subscribe(userTalent -> {
                    getView().showPlayers(userTalent.rank());
                }, RxUtils.IgnoreErrorProcessor));
    }

    // Stores the fight result locally as a message received from the opponent.
    private void sendFightMessage(FightResult result, GameInfo gameInfo, long to) {
        // The message is created as a received message with the opponent's uid as sender, so it is
        // stored as coming from them. The "tz_type" value "fight" tags its kind.
        EMMessage localMessage = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        localMessage.setFrom(String.valueOf(to));

        localMessage.setAttribute("tz_type", "fight");

        IMFightInfo mImFightInfo = IMFightInfo.from(gameInfo);

        // There are three cases. A draw is marked with updateDraw. A win by the current user is
        // merged with "win" and their own avatar right away. Any other winner takes the
        // asynchronous path below.
        if ("draw".equals(result.result_type())) {
            mImFightInfo = IMFightInfo.updateDraw(mImFightInfo);
        } else if (AppLike.isMyself(result.result_winner_uid())) {
            mImFightInfo = IMFightInfo.merge(mImFightInfo, "win", AppLike.selfAvatar());
        } else {
            // The winner's avatar is looked up off the main thread, and the call sets false for
            // the second argument of otherUserInfo. The message is saved once it arrives.
            IMFightInfo fightInfo = mImFightInfo;
            // mImFightInfo is reassigned above, so it is copied into fightInfo because a lambda
            // can only capture effectively final locals. The merged info carries the winner's
            // avatar from the fetched profile.
            addSubscription(userRepo.otherUserInfo(result.result_winner_uid(), false)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(winner -> saveFightMessage(localMessage,
                            IMFightInfo.merge(fightInfo, "lose", winner.avatar_url()), result, to),
                            RxUtils.NetErrorProcessor));
            // The early return keeps the message from being saved twice; on this path, the
            // subscriber above saves it once the winner's info arrives.
            return;
        }
        saveFightMessage(localMessage, mImFightInfo, result, to);
    }

    private void saveFightMessage(EMMessage localMessage, IMFightInfo mImFightInfo, FightResult result, long to) {
        JSONObject jsonObject = null;

        try {
            // The info is serialised with Gson and parsed back into a JSONObject. If parsing
            // throws, the stack trace is printed and "tz_data" is set to null.
            String json = gson.toJson(mImFightInfo, IMFightInfo.class);
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        localMessage.setAttribute("tz_data", jsonObject);
        // The message is saved straight into the local EMClient store rather than sent. Then a
        // TurnState start is posted on the bus, and only after that is the result sent to the
        // opponent.
        EMClient.getInstance().chatManager().saveMessage(localMessage);

        eventBus.post(TurnState.startState());

        notifyFightResult(result, to, mImFightInfo);
    }

    @Override
    public void fetchCollaborationResult(long uid, GameInfo gameInfo, long otherUid) {
        addSubscription(collaborationApi.collaborationResult(uid)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(r -> isViewAttached())
                .subscribe(result -> {
                    sendCollaborationMessage(result, gameInfo, otherUid);

                    // The record outcome is the score written as a string; for example, a score of
                    // 80 patches "80".
                    statisticRepo.patchGameRecords(GameRecordBody.patchResult(String.valueOf(result.score())),
                            AppLike.selfUid(), AppLike.getContext(), true);
                    getView().showCollaboration(result);
                }, RxUtils.NetErrorProcessor));
    }

    // Stores the collaboration result locally as a message received from the partner.
    private void sendCollaborationMessage(CollaborationResult result, GameInfo gameInfo, long to) {
        // Stored the same way as a fight message, but tagged "collaboration" and updated with the
        // result's level. No message is sent to the partner afterwards.
        EMMessage localMessage = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        localMessage.setFrom(String.valueOf(to));

        localMessage.setAttribute("tz_type", "collaboration");

        IMCollaborationInfo mImCollaborationInfo = IMCollaborationInfo.from(gameInfo);

        mImCollaborationInfo = IMCollaborationInfo.updateResult(mImCollaborationInfo, result.level());

        JSONObject jsonObject = null;

        try {
            String json = gson.toJson(mImCollaborationInfo, IMCollaborationInfo.class);
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        localMessage.setAttribute("tz_data", jsonObject);
        EMClient.getInstance().chatManager().saveMessage(localMessage);

        eventBus.post(TurnState.startState());
    }

    private void notifyFightResult(FightResult result, long uid, IMFightInfo fightInfo) {

        String resultType;
        // Applies the same outcome rule as the record patch: "draw" is passed through unchanged,
        // and otherwise the outcome is "win" or "lose" depending on whether the current user won.
        if ("draw".equals(result.result_type())) {
            resultType = result.result_type();
        } else {
            resultType = AppLike.isMyself(result.result_winner_uid()) ? "win" : "lose";
        }
        // Merges in the avatar already held in fightInfo, so the outgoing info keeps the same
        // winner avatar as the locally saved copy.
        chatManager.sendFightResult(String.valueOf(uid), IMFightInfo.merge(fightInfo, resultType, fightInfo.result_winner_avatar_url()), false);
    }

    @Override
    public void followUser(long uid, String followReason, String fightName, String referId) {

        // The "follow" event is tracked before the request is made, so it is recorded whether or
        // not the follow succeeds.
        AppLike.getTrackManager().trackEvent("follow", StatisticJsonBuilder.uidReferIdJson(uid, followReason, referId));

        addSubscription(followRepo.addFollowing(uid, followReason)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(r -> isViewAttached())
                .subscribe(result -> {
                    // Only a successful result sends the follow greeting and refreshes the
                    // relationship, while hideRecommend runs either way. On error, the view shows
                    // game loading before the shared error handler runs.
                    if (result.isSuccess()) {
                        chatManager.sendFollowGreeting(String.valueOf(uid), fightName, followReason);
                        // follow successful then refresh user_info cache...
                        refreshFollowState(uid);
                    }
                    getView().hideRecommend();
                }, error -> {
                    getView().showGameLoading();
                    RxUtils.NetErrorProcessor.call(error);
                }));
    }

    private void refreshFollowState(long otherUid) {
        // The refreshed user passes the filter only if they are a Friend or already follow back.
        // Only then is a friendship-start message sent; otherwise nothing happens and errors are
        // ignored.
        addSubscription(userRepo.refreshUserInfo(otherUid)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(userInfo -> userInfo instanceof Friend || userInfo.is_follower())
                .subscribe(user -> {
                    chatManager.sendFriendshipStart(String.valueOf(otherUid));
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void acceptFriendRequest(long uid, long hisId) {
        // flatMap runs the profile refresh only after the accept succeeds, so the view receives
        // the updated relationship. A friendship-start message goes out only when the refreshed
        // model is a Friend. On error, RetrofitUtils' error code is passed to showRank.
        addSubscription(friendRepo.acceptRequest(uid, hisId)
                .flatMap(userFriendship -> userRepo.refreshUserInfo(hisId))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    if (isViewAttached()) {
                        getView().showRecommend();
                        getView().showOwner(model);
                        if (model instanceof Friend) {
                            chatManager.sendFriendshipStart(String.valueOf(hisId));
                        }
                    }
                }, error -> {
                    if (isViewAttached()) {
                        getView().showRank(RetrofitUtils.getErrorCode(error));
                    }
                }));
    }

    @Override
    public void sendChatMessage(long uid, String message, int time) {
        // Sent directly through the chat API, with no subscription and no view check.
        chatManager.sendRematch(String.valueOf(uid), message, time);
    }
}
