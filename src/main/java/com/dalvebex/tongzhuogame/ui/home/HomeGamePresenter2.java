/*
 * Drives the home fight screen. Each public method starts one RxJava request or stream against the
 * injected APIs and repositories and hands the result to the attached HomeFightView. Nearly every
 * chain passes through RxUtils.rxSchedulerHelper, filters on isViewAttached so results arriving
 * after the view detaches are dropped, and is registered with addSubscription. Errors are either
 * passed to IgnoreErrorProcessor or routed to NetErrorProcessor. Fight results also write to local
 * chat storage and post a TurnState on the EventBus.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.ai.AiApi;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.fights.FightResult;
import com.dalvebex.model.fights.FightsApi;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.IMFightInfo;
import com.dalvebex.model.game.MatchGameDanmuData;
import com.dalvebex.model.home_meet.HomeGameFightData;
import com.dalvebex.model.home_meet.MeetApi;
import com.dalvebex.model.privilege.PrivilegeApi;
import com.dalvebex.model.prop.PropInfoRepo;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.home.holders.TurnState;
import com.dalvebex.tongzhuogame.ui.home.views.HomeFightPresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeFightView;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;
import com.dalvebex.tongzhuogame.utils.AiUserCache;
import com.dalvebex.tongzhuogame.utils.ImageUtils;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;
import com.dalvebex.tongzhuogame.ws.type.RxWsMessageBus;

import app.chat.call.ImConversationApi;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

import rx.schedulers.Schedulers;

@PerActivity
public class HomeGamePresenter2 extends BasePresenter<HomeFightView> implements HomeFightPresenter {

    private final GameInfoRepo gameInfoRepo;
    private final MeetApi meetApi;
    private final Context context;
    private final FightsApi fightsApi;
    private final EventBus eventBus;
    private final UserRepo userRepo;
    private final Gson gson;
    private final ImConversationApi chatHelper;
    private final PropInfoRepo propInfoRepo;
    private final PrivilegeApi privilegeApi;
    private final UserInfoApi userInfoApi;
    private final AiApi aiApi;
    private final CommonApi commonApi;

    /**
     * Holds the latest knock-count chain from setFightState, so the next call can remove it before
     * starting another.
     */
    private Subscription countSubscription;
    /**
     * Holds the latest danmu stream from subscribeMatchDanmu, kept for the same replace-on-repeat
     * handling.
     */
    private Subscription danmuSubscription;


    /**
     * Only stores the collaborators; no request starts until a public method is called.
     */
    @Inject
    HomeGamePresenter2(Context context, EventBus eventBus, PropInfoRepo propInfoRepo
            , UserInfoApi userInfoApi, MeetApi meetApi, GameInfoRepo gameInfoRepo
            , FightsApi fightsApi, UserRepo userRepo, Gson gson
            , ImConversationApi chatHelper, PrivilegeApi privilegeApi, AiApi aiApi
            , CommonApi commonApi) {
        this.context = context;
        this.eventBus = eventBus;
        this.propInfoRepo = propInfoRepo;
        this.userInfoApi = userInfoApi;
        this.meetApi = meetApi;
        this.gameInfoRepo = gameInfoRepo;
        this.fightsApi = fightsApi;
        this.userRepo = userRepo;
        this.gson = gson;
        this.chatHelper = chatHelper;
        this.commonApi = commonApi;
        this.privilegeApi = privilegeApi;
        this.aiApi = aiApi;
    }

    @Override
    public void checkGameUnlock() {
        // Enables or disables fighting from the unlock flag. A null status is filtered out, and
        // failures leave the view unchanged.
        addSubscription(commonApi.getGameStatus()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(result -> isViewAttached() && result != null)
                .subscribe(result -> {
                    getView().setFightEnabled(result.unlock());
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void getAiMatchCard() {
        // Unlike most loaders here, errors go to NetErrorProcessor, and the card reaches
        // showAiCard without a null filter.
        addSubscription(userInfoApi.getAiMatchCard()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(aiCardInfo -> isViewAttached())
                .subscribe(aiCardInfo -> {
                    getView().showAiCard(aiCardInfo);
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void loadChatCount() {
        // Each integer emitted by observeConnection is passed to showFightIndex.
        addSubscription(chatHelper.observeConnection()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(integer -> isViewAttached())
                .subscribe(integer -> {
                    getView().showFightIndex(integer);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void getMuyuCardInfo() {
        // A null card is filtered out, so showMuyuCard never receives null.
        addSubscription(commonApi.getMuyuCardInfo()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(muyuCardInfo -> isViewAttached() && muyuCardInfo != null)
                .subscribe(muyuCardInfo -> {
                    getView().showMuyuCard(muyuCardInfo);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void getRoomGuideUser() {
        addSubscription(userInfoApi.getRoomGuideUser()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(user -> isViewAttached())
                .subscribe(user -> {
                    getView().showRoomGuide(user);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void getMuyuInfo() {
        // zip waits for both the knock info and the skin of the current user (from
        // AppLike.selfUid) and pairs them. If either request fails, nothing is shown.
        addSubscription(Observable.zip(commonApi.getMuyuInfo(), commonApi.getMuyuSkinInfo(AppLike.selfUid()),
                (muyuInfo, usingMuyuSkin) -> new Pair<>(muyuInfo, usingMuyuSkin))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(pair -> isViewAttached() && pair != null)
                .subscribe(pair -> {
                    getView().showMuyuInfo(pair.first, pair.second);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void matchAi() {
        // The doOnNext step comes before the view filter, so the chat side effects run even if the
        // view has detached. An AI already known as a friend gets a group notice carrying
        // ai.days(). A new one is cached with AiUserCache.addFriend and given a placeholder
        // message stamped with the current time.
        addSubscription(aiApi.matchAi()
                .doOnNext(Ai -> {
                    if (AiUserCache.isFriend(Ai.uid())) {
                        chatHelper.addGroupNoticeMessage(String.valueOf(Ai.uid()), "缘分让我们再次相遇！好友时长+" + Ai.days() + "天", false);
                    } else {
                        AiUserCache.addFriend(Ai);
                        chatHelper.savePlaceholderMessage(String.valueOf(Ai.uid()), System.currentTimeMillis(), false);
                    }
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(ai -> isViewAttached() && ai != null)
                .subscribe(ai -> {
                    getView().showAiUser(ai);
                }, (error) -> {
                    RxUtils.IgnoreErrorProcessor.call(error);
                    int errorCode = RetrofitUtils.getErrorCode(error);
                    getView().showFightScore(errorCode);
                }));
    }

    @Override
    public void preloadStreetProps() {
        // Warms the street props without using the result (idleAction), with explicit io and
        // main-thread schedulers in place of the shared helper.
        addSubscription(propInfoRepo.getProps(context, "street", false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void newGameFight(String wsMatchInfo) {
        // The response body is not used; success only records a start_street_game tracking event
        // with the match info as its id.
        addSubscription(meetApi.newGameFight(wsMatchInfo)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(data -> isViewAttached())
                .subscribe(data -> {
                    AppLike.getTrackManager().trackEvent("start_street_game", StatisticJsonBuilder.idJson(wsMatchInfo));
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void getDoubleGames() {
        // Fetches the double games only when getGameStatus reports unlock, turning each GameData
        // into its mapInfo form. When the status is locked, the view receives no games.
        addSubscription(commonApi.getGameStatus()
                .flatMap(result -> {
                    if (result.unlock()) {
                        return gameInfoRepo.getDoubleGameData("homepage", AppLike.selfUid(), true, false)
                                .map(resp -> {
                                    List infos = new ArrayList<>();
                                    for (GameData gameData : resp) {
                                        infos.add(gameData.mapInfo());
                                    }
                                    return infos;
                                });
                    }
                    return null;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(resp -> isViewAttached() && resp != null)
                .subscribe(resp -> {
                    getView().showFightGames(resp);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void getDressingScore(long userId) {
        // Errors here go to NetErrorProcessor rather than being ignored.
        addSubscription(userInfoApi.getDressingScore(userId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(data -> isViewAttached())
                .subscribe(data -> {
                    getView().showDressScore(data);
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void getMatchCountLeft() {
        // The remaining random-match count becomes a flag: a left_count of 3 maps to true, and 0
        // or less maps to false.
        addSubscription(privilegeApi.matchCountLeft()
                .map(matchRandomLeftCount -> matchRandomLeftCount.left_count() > 0)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(left -> isViewAttached())
                .subscribe(left -> {
                    getView().showFightFlag(left);
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void subscribeMatchDanmu() {
        // This subscription is added with addSubscription, so it is tied to this presenter's
        // subscription list; a new call replaces the previous one.
        if (danmuSubscription != null) removeSubscription(danmuSubscription);
        // onBackpressureBuffer queues bus messages when they arrive faster than the view consumes
        // them, and messages with an empty type are dropped.
        danmuSubscription = RxWsMessageBus.getDefault().toObservable(MatchGameDanmuData.class)
                .onBackpressureBuffer()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(data -> isViewAttached() && !TextUtils.isEmpty(data.type()))
                .subscribe(roomAnimMsg -> {
                    // A message with null data is still shown; its type is only logged first.
                    if (roomAnimMsg.data() == null) {
                        Timber.d(roomAnimMsg.type());
                    }
                    getView().showFightDanmu(roomAnimMsg);
                }, RxUtils.IgnoreErrorProcessor);
        addSubscription(danmuSubscription);
    }

    @Override
    public void preloadFightDanmu(MatchGameDanmuData roomAnimMsg) {
        // Fetches the theme background image first; the danmu is enqueued both when the file exists
        // and when loading fails.
        ImageUtils.getImageFile(context, Uri.parse(roomAnimMsg.data().theme_background_url()))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(file -> isViewAttached() && file.exists())
                .subscribe(file -> {
                    getView().enqueueFightDanmu(roomAnimMsg);
                }, error -> {
                    RxUtils.IgnoreErrorProcessor.call(error);
                    if (isViewAttached()) {
                        getView().enqueueFightDanmu(roomAnimMsg);
                    }
                });
    }

    @Override
    public void getGamePageEntry() {
        addSubscription(commonApi.getGamePageEntry()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(gameMap -> isViewAttached() && gameMap != null)
                .subscribe(gameMap -> {
                    getView().showFightEntries(gameMap);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void acceptFightMatch(MatchUser match, String gameId) {
        // The game info lookup is made blocking inside map, so the accept result and its
        // im_gameroom GameInfo arrive together as one pair. Any failure in either step shows a
        // fixed toast instead.
        addSubscription(meetApi.acceptGame(gameId, match.uid())
                .map(data -> new Pair<>(data, gameInfoRepo.getGameInfoById("im_gameroom", gameId).toBlocking().first()))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(pair -> isViewAttached())
                .subscribe(pair -> {
                    // A null accept result shows nothing.
                    if (pair.first != null) getView().showFightMatch(match, pair.first, pair.second);
                }, error -> {
                    ToastUtils.show("游戏已结束");
                }));
    }

    @Override
    public void loadFightMatch(MatchUser user, HomeGameFightData myInfo) {
        // Used when the caller already holds the fight data, so only the game info is fetched, by
        // the game_id in myInfo.
        addSubscription(gameInfoRepo.getGameInfoById("im_gameroom", myInfo.game_id())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(result -> isViewAttached())
                .subscribe(result -> {
                    getView().showFightMatch(user, myInfo, result);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void reportFightResult(GameResultEvent event, GameInfo info) {
        // The chat record is written in doOnNext before the view filter, so it is saved even if
        // the view has detached. On success, the conversation with the opponent is opened.
        addSubscription(fightsApi.fightResult(event.fightId(), null)
                .doOnNext(result -> sendFightResultMessage(result, info, event.matchUserUid()))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(fightResult -> isViewAttached())
                .subscribe(fightResult -> {
                    getView().openMatchConversation(event.matchUserUid());
                }, RxUtils.NetErrorProcessor));
    }

    /**
     * Saves a local text message that appears to come from the opponent, tagged tz_type fight,
     * with the fight card as JSON in tz_data. It then posts the start TurnState and sends the
     * result command.
     */
    private void sendFightResultMessage(FightResult data, GameInfo sourceData, long userId) {
        EMMessage emMessage = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        emMessage.setFrom(String.valueOf(userId));
        emMessage.setAttribute("tz_type", "fight");
        IMFightInfo oldData = IMFightInfo.from(sourceData);
        IMFightInfo fightInfo;
        // A draw only updates the old card. Otherwise the outcome is judged from the current
        // user's side: a winner uid equal to self gives win with the self avatar, and any other
        // winner gives lose with that user's avatar, fetched blocking.
        if ("draw".equals(data.result_type())) {
            fightInfo = IMFightInfo.updateDraw(oldData);
        } else {
            String action = AppLike.isMyself(data.result_winner_uid()) ? "win" : "lose";
            String winnerAvatar = AppLike.isMyself(data.result_winner_uid()) ? AppLike.selfAvatar() :
                    userRepo.otherUserInfo(data.result_winner_uid(), false).toBlocking().first()
                            .avatar_url();
            fightInfo = IMFightInfo.merge(oldData, action, winnerAvatar);
        }
        JSONObject jsonObject = null;
        try {
            // The card is serialized with Gson and re-parsed, so the message attribute holds a
            // JSONObject.
            jsonObject = new JSONObject(gson.toJson(fightInfo, IMFightInfo.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        emMessage.setAttribute("tz_data", jsonObject);
        EMClient.getInstance().chatManager().saveMessage(emMessage);
        eventBus.post(TurnState.startState());
        saveFightResult(data, userId);
    }

    private void saveFightResult(FightResult data, long userId) {
        // Reduces the result to draw, win or lose from the current user's side, by the same rule
        // as sendFightResultMessage, and sends it to the opponent as a command message.
        String result = "draw".equals(data.result_type()) ? data.result_type() :
                AppLike.isMyself(data.result_winner_uid()) ? "win" : "lose";
        chatHelper.sendCmdMessage(String.valueOf(userId), result);
    }

    @Override
    public void setFightState(int state, boolean show) {
        // The previous count chain is removed first, so at most one is tracked at a time.
        if (countSubscription != null) removeSubscription(countSubscription);
        // Unless the request is immediate, wait three seconds before sending the knock count
        countSubscription = Observable.timer(show ? 0 : 3, TimeUnit.SECONDS)
                .flatMap(delayTime -> {
                    // flatMap runs only after the timer fires, and sends the state captured when
                    // this call was made.
                    Timber.d("add count:" + state);
                    return commonApi.knockMuyuInfo(state);
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(muYuInfo -> isViewAttached() && muYuInfo != null)
                .subscribe(muYuInfo -> {
                    getView().hideFightLoading();
                    // Counts above 999 are capped for display: 1500 shows as 999, and 42 shows as
                    // 42.
                    getView().showFightCount(muYuInfo.amount()<=999?muYuInfo.amount():999);
                }, RxUtils.IgnoreErrorProcessor);
        addSubscription(countSubscription);
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return null;
    }
}
