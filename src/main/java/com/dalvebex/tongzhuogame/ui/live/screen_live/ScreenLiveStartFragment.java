/*
 * Runs the streamer's start screen in a live room: a horizontal carousel of games, a start button,
 * a red-envelope badge and a header holder for the room. A zipped network load fills cachedGames
 * and gameList with a fake item at each end and a random item between singles and doubles, and
 * GameCarouselHelper later reports which game is picked. Without an opponent, the start button
 * hands the game to the host activity callback. With an opponent, it sends a websocket challenge
 * and waits for a matching fight or collaboration message before GameLauncher runs the match.
 * Launched games are saved under "last_live_game" in preferences so the next load preselects them,
 * and onGameResult opens the detail page once pendingGame reports a result.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUrlUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.view.click.ClickUtils;
import com.dalvebex.common.views.HorizontalSpacingDecoration;
import com.dalvebex.common.views.refresh_header.RefreshLoadView;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.doll.OtherGameData;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.model.game_live.PatchRoomParams;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.gift.LiveGiftInfoRepo;
import com.dalvebex.model.red_envelopes.RedEnvelopesApi;
import com.dalvebex.model.red_envelopes.RedEnvelopesDetailInfo;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZFragment;
import com.dalvebex.tongzhuogame.config.RedEnvelopesConfigHolder;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.live.LiveGameChallengeSingleActivity;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.live.LiveGameChallengeActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.live.LiveGameDetailActivity;
import com.dalvebex.tongzhuogame.ui.live.LiveStateHolder;
import com.dalvebex.tongzhuogame.ui.live.ScreenLiveEvent;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.screen_live.carousel.GameCarouselHelper;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LiveSendRedEnvelopesFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.OpenRedenvelopFragment;
import com.dalvebex.tongzhuogame.ui.live.viewholder.LivePublisherHeadViewHolder;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;
import com.dalvebex.tongzhuogame.ui.play_game.launch.GameLauncher;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareBottomActivity;
import com.dalvebex.tongzhuogame.utils.ImageUtils;
import com.dalvebex.tongzhuogame.ws.events.SendMessageEvent;
import com.dalvebex.tongzhuogame.ws.events.StopWsServiceEvent;
import com.dalvebex.tongzhuogame.ws.messages.CollaborationData;
import com.dalvebex.tongzhuogame.ws.messages.FightData;
import com.dalvebex.tongzhuogame.ws.messages.MessageBody;
import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;
import com.dalvebex.tongzhuogame.ws.messages.WsGameData;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;
import com.dalvebex.tongzhuogame.ws.type.RxWsMessageBus;
import com.dalvebex.tongzhuogame.ws.utils.SocketUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import rx.schedulers.Schedulers;

public class ScreenLiveStartFragment extends BaseTZFragment implements ScreenLiveWolfCallback {

    /**
     * Only checked in onActivityResult, where a RESULT_OK reply under this code runs
     * onStartGameClick again.
     */
    private static final int REQUEST_CODE_START_GAME = 11;

    @Inject
    GameInfoRepo gameInfoRepo;
    @Inject
    StatisticRepo statisticRepo;
    @Inject
    EventBus eventBus;
    @Inject
    ThirdPartyGameRepo thirdPartyGameRepo;
    @Inject
    LiveGiftInfoRepo liveGiftInfoRepo;
    @Inject
    RedEnvelopesApi redEnvelopesApi;
    @Inject
    UserRepo userRepo;
    @Inject
    ScreenLiveApi screenLiveApi;
    @Inject
    OkHttpClient okHttpClient;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.imageView)
    View mImageView;
    @BindView(R.id.mLoadingView)
    View mLoadingView;
    @BindView(R.id.mBtStartGame)
    TextView mBtStartGame;
    @BindView(R.id.mLoadingTxt)
    TextView mLoadingTxt;
    @BindView(R.id.mAllGame)
    View mAllGame;
    @BindView(R.id.mContent)
    TextView mRedevnelopContent;
    @BindView(R.id.mTimeTv)
    TextView mRedenvelopTime;
    @BindView(R.id.mRedEnvelopesStub)
    View mRedEnvelopView;
    @BindView(R.id.mRefreshView)
    RefreshLoadView mRefreshLoadView;

    /**
     * Position in gameList that the carousel starts at or snaps to. It stays -1 until a load picks
     * one. Index 0 always holds a fake item, so the loaders treat any value of 0 or less as no
     * match.
     */
    private int selectedIndex = -1;

    private RoomInfo roomInfo;
    private ScreenLiveActivityCallback callback;
    private GameAdapter gameAdapter;
    private GameCarouselHelper gameCarouselHelper;
    private RedEnvelopesDetailInfo redEnvelope;
    private OpenRedenvelopFragment openRedEnvelopeFragment;

    /**
     * Backing list of every GameAdapter built here; it is cleared and refilled in place, never
     * replaced, so the adapters always see its current items.
     */
    private List<GameData> gameList = new ArrayList<>();
    /**
     * Filtered, sorted singles and doubles from the last network load, without challenge entries;
     * they feed the shuffled lists handed to the detail page and the opponent-only carousel.
     */
    private List<GameData> singleGames = new ArrayList<>();
    private List<GameData> doubleGames = new ArrayList<>();
    /**
     * Whole carousel list from the last successful network load; while it is non-empty,
     * loadGameList reuses it instead of requesting again.
     */
    private List<GameData> cachedGames = new ArrayList<>();
    private GameData currentGame; // 当前选择游戏, 展示的游戏
    private GameData pendingGame; // 即将要打开的游戏
    private GameData lastGame; // 最新完成要打开的游戏

    private SenderInfo opponent; //     挑战对手
    /**
     * At most one websocket listener is kept; subscribeWsMessages cancels the old one before
     * creating a new one.
     */
    Subscription gameSubscription;
    /**
     * Three-second timer from scheduleStopWs; the fight and collaboration handlers remove it.
     */
    Subscription stopWsSubscription;
    private Random random = new Random();

    private LivePublisherHeadViewHolder headViewHolder;

    @Override
    protected int getLayoutId() {
        return R.layout.screen_live_start_fragment;
    }

    /**
     * Sets up the horizontal list and starts loading games, then creates the header holder.
     * roomInfo must be set through setRoomInfo or setRoomInfoAndState before this runs, because
     * its id is passed to the holder.
     */
    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        LinearLayoutManager manager = new LinearLayoutManager(getContext().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);

        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new HorizontalSpacingDecoration(DisplayUtils.dpToPx(14)));
        gameAdapter = new GameAdapter(R.layout.screen_live_game_item, gameList);
        mRecyclerView.setAdapter(gameAdapter);

        loadGameList();

        headViewHolder = new LivePublisherHeadViewHolder(getChildFragmentManager(), view, eventBus, userRepo, screenLiveApi, okHttpClient);
        addHolder(headViewHolder);
        headViewHolder.ensureFirstMessage();
        headViewHolder.setRoomId(roomInfo.id());

        addClickListener(mBtStartGame, v -> onStartGameClick());

        loadGiftBackground();

        // Shows an envelope stored before the views existed, or hides the badge when none is
        // stored.
        updateRedEnvelopeView();
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    /**
     * Takes the fresh room info and launches the chosen game with it; nothing happens while no
     * game is selected.
     */
    public void onRoomInfo(RoomInfo event) {
        if (currentGame == null) {
            return;
        }
        roomInfo = event;
        launchGame();
    }

    /**
     * Chooses how to open currentGame. Challenge and single-challenge games open their own
     * activity and announce the game through sendGameStart. Other games run only once the lists
     * are loaded and the game is valid. Single and multi games launch directly with pendingGame
     * set, so onGameResult can open the detail page afterwards. A double game with open_directly
     * launches a match in room "live". Any other double game opens the detail page instead.
     */
    private void launchGame() {
        Intent intent = null;
        if (currentGame.isChallenge()) {
            intent = LiveGameChallengeActivity.getInstance(getContext().getApplicationContext());
            PreferenceUtils.putString("last_live_game", currentGame.id());

            sendGameStart(currentGame);
            // open challenge game
        } else if (currentGame.isChallengeSingle()) {
            intent = LiveGameChallengeSingleActivity.getInstance(getContext().getApplicationContext());
            PreferenceUtils.putString("last_live_game", currentGame.id());
            sendGameStart(currentGame);
            // open challenge single game
        } else {
            if ((singleGames.size() > 0 || doubleGames.size() > 0) && currentGame != null && currentGame.isValid()) {
                PreferenceUtils.putString("last_live_game", currentGame.id());

                // Kept so that a later loadGameList from cache can find this game's position
                // again.
                lastGame = currentGame;

                if (currentGame.isSingle()) {
                    pendingGame = currentGame;
                    statisticRepo.gameRecords(pendingGame.id(), "game_single", null, "live", AppLike.selfUid(), getContext().getApplicationContext());

                    GameLauncher.with(this)
                            .setGame(currentGame.mapLiveInfo(), "single", statisticRepo.getRecordId())
                            .setMuted(true)
                            .launch();
                } else if (currentGame.isMulti()) {
                    pendingGame = currentGame;
                    statisticRepo.gameRecords(pendingGame.id(), "game_multi", null, "live", AppLike.selfUid(), getContext().getApplicationContext());

                    GameLauncher.with(this)
                            .setGame(currentGame.mapLiveInfo(), "multi", statisticRepo.getRecordId())
                            .setMuted(true)
                            .launch();
                } else {
                    if (currentGame.open_directly() != null && currentGame.open_directly()) {
                        pendingGame = currentGame;
                        statisticRepo.gameRecords(pendingGame.id(), "game_match", null, "live", AppLike.selfUid(), getContext().getApplicationContext());

                        GameLauncher.with(this)
                                .setGame(currentGame.mapLiveInfo(), "double_match", 0L)
                                .setMuted(true)
                                .setRoomId("live")
                                .launch();
                    } else {
                        statisticRepo.gameRecords(currentGame.id(), "game_match", null, "live", AppLike.selfUid(), getContext().getApplicationContext());
                        // Local list shadowing the field: only this shuffled copy goes to the
                        // detail page, so the carousel list is left untouched.
                        List<GameData> gameList = new ArrayList<>();
                        gameList.addAll(singleGames);
                        gameList.add(GameData.random());
                        gameList.addAll(doubleGames);
                        Collections.shuffle(gameList);
                        intent = LiveGameDetailActivity.newIntent(getContext().getApplicationContext(), currentGame.mapLiveInfo(), gameList, roomInfo.id());
                        AppLike.getTrackManager().trackEvent("game_ready_page_view", StatisticJsonBuilder.idReferLiveJson(currentGame.id(), 1, true));
                    }
                }

            }
        }

        // intent stays null when GameLauncher already started the game or when the checks above
        // skipped it.
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    protected void initView() {
        // Fills the @Inject fields from the host's LiveViewerComponent; bindViews uses eventBus,
        // userRepo, screenLiveApi and okHttpClient from them.
        getComponent(LiveViewerComponent.class).inject(this);
    }

    @Override
    protected void releaseHolders() {
        // After release callback is null, which is why the red-envelope dismiss and error paths
        // check it first.
        super.releaseHolders();
        callback = null;
    }


    /**
     * Rebuilds the carousel for a challenge using only double games. doubleGames is shuffled in
     * place, then wrapped in two fake items, and the random item is inserted at doubleGames.size()
     * / 2 + 1. With 6 doubles the list is fake, three games, random at index 4, three games, fake:
     * 9 items in all. The stored last game is reselected when it is in this list; otherwise the
     * random item's index is used.
     */
    public void reloadGameList() {
        addSubscription(
                Observable.just(doubleGames)
                        .map(gameInfos -> {
                            List<GameData> backupGame = new ArrayList<>();
                            Collections.shuffle(gameInfos);
                            backupGame.add(GameData.fake());
                            backupGame.addAll(gameInfos);
                            backupGame.add(gameInfos.size() / 2 + 1, GameData.random());
                            backupGame.add(GameData.fake());

                            String selectId = PreferenceUtils.getString("last_live_game", "");
                            selectedIndex = -1;
                            if (!TextUtils.isEmpty(selectId)) {


                                // For challenge ids currentGame is kept as it is, and below it is
                                // selected only if that game is in this list.
                                if (selectId.equals("Challenge") || selectId.equals("ChallengeSingle")) {
                                    // 挑战游戏比较特殊不修改item的选中
                                } else {
                                    // Blocks until the lookup emits; a failed lookup becomes
                                    // GameData built from GameInfo.fake() rather than an error.
                                    currentGame = GameData.createFrom(gameInfoRepo.getGameInfoById("im_gameroom", selectId).onErrorReturn(e -> GameInfo.fake()).toBlocking().first());
                                }
                                if (currentGame != null) {
                                    selectedIndex = backupGame.indexOf(currentGame);
                                }
                            }

                            // Also reached when no id is stored: -1 or index 0, the fake item,
                            // both fall back to the random item, whose index is the same size / 2
                            // + 1 used above.
                            if (selectedIndex <= 0) {
                                selectedIndex = gameInfos.size() / 2 + 1;
                                currentGame = GameData.random();
                            }

                            return backupGame;
                        })
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(gameInfos -> {
                            // Refills the shared list and installs a new adapter before the
                            // carousel snaps to the selectedIndex computed in map.
                            gameList.clear();
                            gameList.addAll(gameInfos);
                            gameAdapter = new GameAdapter(R.layout.screen_live_game_item, gameList);
                            mRecyclerView.setAdapter(gameAdapter);
                            refreshCarousel();
                        }, RxUtils.NetErrorProcessor)
        );

    }

    /**
     * The first call creates the helper, starting it at selectedIndex and attaching it with
     * mImageView's left and right edges. Later calls only snap it to selectedIndex.
     */
    private void refreshCarousel() {
        gameAdapter.notifyDataSetChanged();
        if (gameCarouselHelper == null) {
            gameCarouselHelper = new GameCarouselHelper();
            gameCarouselHelper.setStartIndex(selectedIndex);
            gameCarouselHelper.attachTo(mRecyclerView,
                    mImageView.getLeft(),
                    mImageView.getRight());
        } else {
            gameCarouselHelper.snapToPosition(selectedIndex);
        }
    }

    /**
     * With a cached list, this restores it and snaps to lastGame's position without any request.
     * That path calls gameCarouselHelper directly, so it relies on the carousel set up after the
     * earlier load. Otherwise four requests are zipped: single games, double games and two
     * challenge infos, and the two challenge requests fall back to fake data on error.
     */
    private void loadGameList() {
        if (!cachedGames.isEmpty()) {
            // indexOf returns -1 when lastGame is not in the cached list.
            selectedIndex = cachedGames.indexOf(lastGame);
            gameList.clear();
            gameList.addAll(cachedGames);
            gameAdapter = new GameAdapter(R.layout.screen_live_game_item, gameList);
            mRecyclerView.setAdapter(gameAdapter);
            gameAdapter.notifyDataSetChanged();
            gameCarouselHelper.snapToPosition(selectedIndex);
        } else {
            addSubscription(Observable.zip(
                    gameInfoRepo.getSingleGameData("im_gameroom", AppLike.selfUid(), true),
                    gameInfoRepo.getDoubleGameData("im_gameroom", AppLike.selfUid(), true, true),
                    thirdPartyGameRepo.getChallengeInfo(false).onErrorReturn(e -> OtherGameData.fake()),
                    thirdPartyGameRepo.getChallengeInfoSingle(false).onErrorReturn(e -> OtherGameData.fake()),
                    (singleGameInfos, doubleGameIfos, otherGameData, challengeSingleGame) -> {
                        // Builds the carousel in this order: fake, singles reversed, random,
                        // doubles, fake.
                        List<GameData> backupGame = new ArrayList<>();

                        singleGames.clear();
                        doubleGames.clear();

                        // Single games whose isPortrait() is false are collected first and removed
                        // after the loop, so the list is not changed while being iterated.
                        List<GameData> filterGame = new ArrayList<>();
                        for (GameData gameInfo : singleGameInfos) {
                            if (!gameInfo.isPortrait()) {
                                filterGame.add(gameInfo);
                            }
                        }
                        singleGameInfos.removeAll(filterGame);
                        filterGame.clear();

                        // Doubles are dropped when they are not portrait or when they are multi
                        // games.
                        for (GameData gameInfo : doubleGameIfos) {
                            if (!gameInfo.isPortrait() || gameInfo.isMulti()) {
                                filterGame.add(gameInfo);
                            }
                        }
                        doubleGameIfos.removeAll(filterGame);


                        // The sorters return raw lists, cast here. They are copied into
                        // doubleGames and singleGames before the challenge entries are added, so
                        // those fields hold no challenge games.
                        List<GameData> sortedDoubleGameInfos = (List) gameInfoRepo.sortDoubleGame(AppLike.selfUid()).call(OtherGameData.fake(), doubleGameIfos);
                        List<GameData> sortedSingleGameInfos = (List) gameInfoRepo.sortSingleGameWithoutThirdPartyGame().call(singleGameInfos);

                        doubleGames.addAll(sortedDoubleGameInfos);
                        singleGames.addAll(sortedSingleGameInfos);

                        // 添加挑战游戏
                        if (otherGameData.isValid()) {
                            // The challenge game goes first among the doubles, right after the
                            // random item.
                            sortedDoubleGameInfos.add(0, GameData.createFromChallenge(otherGameData));
                        }
                        // 添加挑战单机游戏
                        if (challengeSingleGame.isValid()) {
                            sortedSingleGameInfos.add(0, GameData.createFromChallengeSingle(challengeSingleGame));
                        }

                        // After reversing, the single-challenge entry added at index 0 sits last
                        // among the singles, right before the random item. With 3 singles plus
                        // that entry, the entry lands at index 4, random at 5 and the first double
                        // at 6.
                        Collections.reverse(sortedSingleGameInfos);

                        backupGame.add(GameData.fake());
                        backupGame.addAll(sortedSingleGameInfos);
                        backupGame.add(GameData.random());
                        backupGame.addAll(sortedDoubleGameInfos);
                        backupGame.add(GameData.fake());

                        // 选中上次游戏
                        String selectId = PreferenceUtils.getString("last_live_game", "");

                        if (!TextUtils.isEmpty(selectId)) {
                            if (selectId.equals("Challenge")) {
                                // get(0) is the challenge entry only when the challenge data was
                                // valid; otherwise it is the first sorted double.
                                currentGame = sortedDoubleGameInfos.get(0);
                            } else if (selectId.equals("ChallengeSingle")) {
                                // The last single is the single-challenge entry when it was added,
                                // because of the reverse above.
                                currentGame = sortedSingleGameInfos.get(sortedSingleGameInfos.size() - 1);
                            } else {
                                currentGame = GameData.createFrom(gameInfoRepo.getGameInfoById("im_gameroom", selectId).onErrorReturn(e -> GameInfo.fake()).toBlocking().first());
                            }
                            if (currentGame != null) {
                                selectedIndex = backupGame.indexOf(currentGame);
                            }
                        }

                        // With no stored id, selectedIndex keeps its earlier value. A value of 0
                        // or less falls back to the random item at sortedSingleGameInfos.size() +
                        // 1, for example 5 when there are four singles.
                        if (selectedIndex <= 0) {
                            selectedIndex = sortedSingleGameInfos.size() + 1;
                            currentGame = GameData.random();
                        }

                        lastGame = currentGame;

                        return backupGame;
                    })
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(gameInfos -> {
                        // Caches the full list for later loadGameList calls. The all-games button
                        // tells the host whether an opponent is set. A saved opponent from
                        // LiveStateHolder resumes the challenge, which rebuilds the carousel
                        // through reloadGameList instead of showing this list.
                        cachedGames.clear();
                        gameList.clear();
                        cachedGames.addAll(gameInfos);
                        gameList.addAll(gameInfos);
                        ClickUtils.setOnClickListener(mAllGame, o -> callback.showAllGame(opponent != null));
                        SenderInfo saveOpponent = LiveStateHolder.getSenderInfo();
                        if (saveOpponent != null) {
                            opponent = saveOpponent;
                            challengeOpponent(opponent);//再次继续挑战
                        } else {
                            refreshCarousel();
                        }
                    }, e -> {
                        RxUtils.NetErrorProcessor.call(e);
                    })
            );
        }
    }

    // 开始游戏
    private void onStartGameClick() {
        if (gameCarouselHelper == null) {
            return;
        }
        GameData alterGame = gameCarouselHelper.getCurrentGame();

        currentGame = alterGame == null ? currentGame : alterGame;

        if (opponent == null) { // 无对手直接开始游戏
            callback.startGame(currentGame);
        } else { //              有对手选游戏后发起挑战

            statisticRepo.gameRecords(currentGame.id(), "game_match", opponent.uid(), "live", AppLike.selfUid(), getContext().getApplicationContext());

            subscribeWsMessages();//监听ws信息

            eventBus.post(new SendMessageEvent(new WsMessage("challenge_game_start",
                    roomInfo.id(),
                    WsGameData.create(currentGame.id()),
                    AppLike.selfUid(),
                    opponent.uid(),
                    null)
                    , 10));

            SocketUtils.startAgainGame(getContext(), currentGame.id(), opponent.uid());

            scheduleStopWs();
        }
    }

    private void loadGiftBackground() {
        addSubscription(liveGiftInfoRepo.getLiveGifts(getContext(), "live", true)
                .map(Gift::colorsToString)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(colors -> {
                    // The color string of the live gifts is stored under "live_gift_bg"; errors
                    // are ignored.
                    PreferenceHelper.putString("live_gift_bg", colors);
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Only one listener is active at a time. Messages are dropped while there is no game or no
     * opponent. A "fight" or "collaboration" message counts only when its game id matches
     * currentGame.
     */
    private void subscribeWsMessages() {
        if (gameSubscription != null && !gameSubscription.isUnsubscribed()) {
            gameSubscription.unsubscribe();
        }

        gameSubscription = RxWsMessageBus.getDefault().toObservable(MessageBody.class)
                .filter(messageBody -> currentGame != null && opponent != null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageBody -> {
                    // The type check runs first because of &&, so each cast is only reached for
                    // messages of that type.
                    if (TextUtils.equals(messageBody.getType(), "fight") && TextUtils.equals(((FightData) messageBody.getData()).fight().game_id(), currentGame.id())) {
                        // 开始游戏
                        onFightStart((FightData) messageBody.getData());
                    } else if (TextUtils.equals(messageBody.getType(), "collaboration") &&
                            TextUtils.equals(((CollaborationData) messageBody.getData()).collaboration().game_id(), currentGame.id())) {
                        // 在线联机
                        onCollaborationStart((CollaborationData) messageBody.getData());
                    }

                }, RxUtils.IgnoreErrorProcessor);
        addSubscription(gameSubscription);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement ScreenLiveActivityCallback, or this cast throws
        // ClassCastException.
        callback = (ScreenLiveActivityCallback) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    // 玩家确认进入房间开打
    private void onFightStart(FightData data) {
        removeSubscription(gameSubscription);
        removeSubscription(stopWsSubscription);

        eventBus.post(new StopWsServiceEvent(3));

        pendingGame = currentGame;

        // 更新房间状态, 同时更新房间中的对战关联图片和状态
        if (opponent != null) {
            callback.patchRoom(roomInfo.id(), PatchRoomParams.patchLatestOpponent(String.valueOf(opponent.uid()), currentGame.id()));
        }

        GameLauncher.with(this)
                .setGameWithTag(currentGame.mapLiveInfo(), "double_match", data.fight().server_url(), statisticRepo.getRecordId())
                .setMatch(data.user(), data.fight().id(), data.fight().room_id(), data.user_type())
                .setMuted(true)
                .launch();
    }

    private void onCollaborationStart(CollaborationData data) {
        removeSubscription(gameSubscription);
        removeSubscription(stopWsSubscription);

        eventBus.post(new StopWsServiceEvent(3));

        // 更新房间状态, 同时更新房间中的对战关联图片和状态, 房间中保存要玩的游戏
        lastGame = pendingGame = currentGame;
        if (opponent != null) {
            callback.patchRoom(roomInfo.id(), PatchRoomParams.patchLatestOpponent(String.valueOf(opponent.uid()), currentGame.id()));
        }

        GameLauncher.with(this)
                .setGameWithTag(currentGame.mapLiveInfo(), "double_match", data.collaboration().server_url(), statisticRepo.getRecordId())
                .setMatch(data.user(), data.collaboration().id(), data.collaboration().room_id(), "real")
                .setMuted(true)
                .launch();

    }

    // 切换回语音持有模式
    @OnClick(R.id.mTvVoiceRoom)
    public void onVoiceRoomClick() {
        // Stops the header holder before asking the host to switch to mode 0.
        headViewHolder.onStop();
        callback.switchMode(0);
    }

    @OnClick(R.id.mRedEnvelopesStub)
    public void onRedEnvelopesClick() {
        // The video stays paused while the dialog is open, and the dismiss listener resumes it.
        // With a cached config no request is made, and the dialog is shown only while isAdded()
        // holds. Otherwise the config is fetched first and cached in RedEnvelopesConfigHolder. If
        // the fetch fails, progress stops, the video resumes and no dialog is shown.
        callback.pauseVideo();
        showProgress();
        LiveSendRedEnvelopesFragment fragment = LiveSendRedEnvelopesFragment.newInstance(roomInfo.id(), false);
        fragment.setDismissListener(() -> {
            if (callback != null)
                callback.resumeVideo();
        });
        // On the cached path the dialog appears one second after the click.
        if (RedEnvelopesConfigHolder.hasConfig())
            addSubscription(Observable.timer(1L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(e -> isAdded())
                    .subscribe(e -> {
                        fragment.show(getChildFragmentManager(), "LiveSendRedEnvelopesFragment");
                        stopProgress(true);
                    }));

        else
            addSubscription(redEnvelopesApi.getRedEnvelopesConfig()
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(config -> {
                        RedEnvelopesConfigHolder.setConfig(config);
                        stopProgress(true);
                        fragment.show(getChildFragmentManager(), "LiveSendRedEnvelopesFragment");
                    }, throwable -> {
                        RxUtils.NetErrorProcessor.call(throwable);
                        stopProgress(false);
                        if (callback != null)
                            callback.resumeVideo();
                    }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while roomInfo is missing or its id is -1; onPause applies the same check, so
        // resume and stop stay paired.
        if (roomInfo != null && roomInfo.id() != -1L)
            headViewHolder.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (roomInfo != null && roomInfo.id() != -1L)
            headViewHolder.onStop();
    }

    @OnClick(R.id.mIvShare)
    public void onShareClick() {
        // Shares the room's id, title and owner together with the current user's avatar; the
        // transition is then set to none.
        getContext().startActivity(ShareBottomActivity.getInstanse(getContext(), ShareInnerInfo.createLive(roomInfo.id(), roomInfo.title(), AppLike.selfAvatar(),
                roomInfo.uid(), roomInfo.user().username()), false, false));
        getActivity().overridePendingTransition(0, 0);
    }

    /**
     * Without a thread mode, EventBus delivers this on the posting thread. Type 0 posts
     * StopWsServiceEvent(10) and ends the live. Type 3 sets or clears the opponent. Type 5 shows
     * the loading overlay with the network-failed text, and type 6 hides it again.
     */
    @Subscribe
    public void screenLiveEvent(ScreenLiveEvent event) {
        if (event.isType0()) {
            eventBus.post(new StopWsServiceEvent(10));
            callback.stopLive();
        } else if (event.isType3()) {
            setOpponent(event.getSenderInfo());
        } else if (event.isType5()) {
            mLoadingView.setVisibility(View.VISIBLE);
            mRefreshLoadView.startAnimation();
            mLoadingTxt.setText(R.string.live_net_failed);
        } else if (event.isType6()) {
            mRefreshLoadView.stopAnimation();
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLiveReady() {

    }

    @Override
    public void releaseHeadView() {
        if (headViewHolder != null)
            headViewHolder.kickOpponent();
    }

    @Override
    public void pauseHeadView() {
        if (headViewHolder != null)
            headViewHolder.onStop();
    }

    /**
     * Also stores the room in LiveStateHolder, next to the opponent saved there by setOpponent.
     */
    public void setRoomInfoAndState(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        LiveStateHolder.setRoomInfo(roomInfo);
    }

    /**
     * Keeps the opponent in LiveStateHolder so a later full load can resume the challenge. A null
     * opponent clears it on the room and reloads the game list, from cache when one exists.
     * Otherwise the room is patched with the opponent's uid and the carousel switches to double
     * games.
     */
    private void setOpponent(SenderInfo opponent) {
        this.opponent = opponent;
        LiveStateHolder.setSenderInfo(opponent);
        if (this.opponent == null)
        {   // 对手退出清除直播间状态
            callback.patchRoom(roomInfo.id(), PatchRoomParams.patchOpponent(""));
            loadGameList();
        }
        else
            challengeOpponent(opponent);
    }

    private void challengeOpponent(SenderInfo opponent) {
        callback.patchRoom(roomInfo.id(), PatchRoomParams.patchOpponent(String.valueOf(opponent.uid())));
        reloadGameList();
    }

    /**
     * Used only for challenge games: it announces the game to the room over the websocket and
     * stores its id on the room.
     */
    private void sendGameStart(GameData data) {
        // 发送游戏开始
        eventBus.post(new SendMessageEvent(new WsMessage("game", roomInfo.id(), WsGameData.create(data.id()), AppLike.selfUid()), 10));
        // 更新房间状态
        callback.patchRoom(roomInfo.id(), PatchRoomParams.patchGame(data.id()));
    }


    /**
     * The stored value is read by the next updateRedEnvelopeView and by openRedEnvelope.
     */
    public void updateRedEnvelope(RedEnvelopesDetailInfo detailInfo) {//更新数据无需更新UI
        redEnvelope = detailInfo;
    }

    @Override
    public void setRedEnvelope(RedEnvelopesDetailInfo detailInfo) {
        redEnvelope = detailInfo;
        updateRedEnvelopeView();
    }

    /**
     * A null envelope makes the badge INVISIBLE, so its space is kept. The exposure event fires
     * only when the badge goes from not visible to visible, so a badge that is already showing is
     * not logged again. A snatchable envelope shows the click tip; otherwise the text shows coin
     * amount and count plus the snatch time.
     */
    private void updateRedEnvelopeView() {
        if (redEnvelope == null) {
            mRedEnvelopView.setVisibility(View.INVISIBLE);
        } else {
            if (mRedEnvelopView.getVisibility() != View.VISIBLE)
                AppLike.getTrackManager().trackEvent("room_packet_info_expose", StatisticJsonBuilder.idJson(redEnvelope.id()));
            mRedEnvelopView.setVisibility(View.VISIBLE);
            if (redEnvelope.can_be_snatched()) {
                mRedevnelopContent.setText(getContext().getString(R.string.red_envelop_click_tip));
                mRedenvelopTime.setVisibility(View.INVISIBLE);
            } else {
                mRedenvelopTime.setVisibility(View.VISIBLE);
                mRedevnelopContent.setText(getContext().getResources().getString(
                        R.string.red_envelope_coin_amount, redEnvelope.coin_amount(), redEnvelope.count()));
                mRedenvelopTime.setText(getContext().getString(R.string.unpack_time, DateUtils.formatTimeHourMinute(redEnvelope.snatch_at())));
            }
            // The listener reads redEnvelope at click time, so later updateRedEnvelope calls
            // change what is opened.
            mRedEnvelopView.setOnClickListener(v -> {
                if (redEnvelope != null)
                    openRedEnvelope();
            });
        }
    }

    @Override
    public void openRedEnvelope() {
        // A new dialog is made only when none is currently added, so repeated calls while one is
        // shown do nothing. The header holder serves as its user info callback.
        if (openRedEnvelopeFragment == null || !openRedEnvelopeFragment.isAdded()) {
            openRedEnvelopeFragment = OpenRedenvelopFragment.newInstance(AppLike.selfUid(), redEnvelope, false);
            openRedEnvelopeFragment.setUserInfoCallback(headViewHolder);
            openRedEnvelopeFragment.show(getChildFragmentManager(), "OpenRedenvelopFragmentAutoBundle");
        }
    }

    /**
     * Row holder for the carousel. rootView is the item view itself, whose visibility and alpha
     * convert sets.
     */
    public static class VH extends BaseViewHolder {
        View rootView;
        @BindView(R.id.mTvName)
        TextView mTvName;
        @BindView(R.id.mGameIcon)
        SimpleDraweeView mGameIcon;
        @BindView(R.id.mIvFrequently)
        TextView mIvFrequently;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

    class GameAdapter extends BaseQuickAdapter<GameData, VH> implements BaseQuickAdapter.OnItemClickListener {

        public GameAdapter(int layoutResId, @Nullable List<GameData> data) {
            super(layoutResId, data);
        }

        /**
         * The random item gets a fixed local icon and name and no tag. Valid games are drawn at
         * half alpha with their big icon as WebP, and single games get a prefix string. A "new"
         * tag wins over "frequently". Invalid items stay in the layout but are invisible. The view
         * tag is set in every branch, so a recycled view never keeps an earlier game.
         */
        @Override
        protected void convert(VH helper, GameData item) {

            if (item.isRandom()) {

                helper.rootView.setVisibility(View.VISIBLE);
                helper.mGameIcon.setImageURI(ImageUtils.buildResourceUri(R.drawable.live_random_game_icon, helper.itemView.getContext().getPackageName()));
                helper.mTvName.setText(R.string.im_random_game);
                helper.itemView.setTag(item);
                helper.mIvFrequently.setVisibility(View.INVISIBLE);

            } else {
                if (item.isValid()) {
                    helper.rootView.setVisibility(View.VISIBLE);
                    helper.rootView.setAlpha(0.5f);
                    helper.mGameIcon.setImageURI(Uri.parse(ImageUrlUtils.toWebpUrl(item.icon_big_url())));
                    String name = item.name();
                    if (item.isSingle()) {
                        name = helper.itemView.getContext().getString(R.string.screen_live_single_tag) + name;
                    }
                    helper.mTvName.setText(name);
                    if (item.is_new() != null && item.is_new()) {
                        helper.mIvFrequently.setText(R.string.new_game_tag);
                        helper.mIvFrequently.setBackgroundResource(R.drawable.bg_new_game_tag);
                        helper.mIvFrequently.setVisibility(View.VISIBLE);
                    } else if (item.frequently() != null && item.frequently()) {
                        helper.mIvFrequently.setText(R.string.frequently_game_tag);
                        helper.mIvFrequently.setBackgroundResource(R.drawable.bg_frequently_game_tag);
                        helper.mIvFrequently.setVisibility(View.VISIBLE);
                    } else {
                        helper.mIvFrequently.setVisibility(View.INVISIBLE);
                    }

                    helper.itemView.setTag(item);
                } else {
                    helper.rootView.setVisibility(View.INVISIBLE);
                    helper.itemView.setTag(null);
                }
            }
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        }
    }

    /**
     * Snaps the carousel to the given game's index in gameList, which is -1 when the game is
     * absent; the carousel must already exist.
     */
    public void onGameSelected(GameData game) {
        selectedIndex = gameList.indexOf(game);
        gameAdapter = new GameAdapter(R.layout.screen_live_game_item, gameList);
        mRecyclerView.setAdapter(gameAdapter);
        gameCarouselHelper.snapToPosition(selectedIndex);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code must match and the result must be RESULT_OK; then the start flow runs
        // again with the carousel's current game.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_START_GAME) {
            onStartGameClick();
        }
    }

    /**
     * Cancels any pending timer, so only one waits. The new timer runs on the computation
     * scheduler and posts StopWsServiceEvent(3) after three seconds if its subscription is still
     * active then.
     */
    private void scheduleStopWs() {
        if (stopWsSubscription != null && !stopWsSubscription.isUnsubscribed()) {
            stopWsSubscription.unsubscribe();
        }
        stopWsSubscription = Observable.timer(3L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .subscribe(aLong -> {
                    if (stopWsSubscription != null && !stopWsSubscription.isUnsubscribed()) {
                        eventBus.post(new StopWsServiceEvent(3));
                    }
                }, RxUtils.NetErrorProcessor);
        addSubscription(stopWsSubscription);
    }

    /**
     * Acts only on the result of pendingGame: other game ids are ignored, and so is a "single"
     * game result with an empty value. The detail page gets the result and a shuffled list of
     * singles (only without an opponent), the random item and the doubles. pendingGame is then
     * cleared, so a result is handled only once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameResult(GameResultEvent event) {
        if (pendingGame == null) {
            return;
        }

        if (!event.gameId().equals(pendingGame.id())) {
            return;
        }

        if ("single".equals(pendingGame.type()) && TextUtils.isEmpty(event.value())) {
            return;
        }
        List<GameData> gameList = new ArrayList<>();
        if (opponent == null) {
            gameList.addAll(singleGames);
        }
        gameList.add(GameData.random());
        gameList.addAll(doubleGames);
        Collections.shuffle(gameList);
        startActivity(LiveGameDetailActivity.newIntent(getContext(), event,
                pendingGame.mapLiveInfo(), gameList, roomInfo.id()));
        pendingGame = null;
    }
}
