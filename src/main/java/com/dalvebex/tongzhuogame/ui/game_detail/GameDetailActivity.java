/*
 * Shows a vertical, looping pager of game detail pages, one fragment per game. The list comes
 * either from a parcelled list in the intent or, when that is absent, from a server check that
 * loads either the locked games or a list chosen by the game's type or the requested detail type.
 * Each loader appends to gameInfos (and to gameDatas where it has them), picks currentGame when
 * none was given, then calls setupViewPager. setupViewPager builds an adapter over five copies of
 * the list and starts in the middle copy. Page changes move currentGame, switch background music
 * and prefetch the game's zip. Rx work goes into one CompositeSubscription and handler callbacks
 * drive a one-time scroll hint; onDestroy cancels both.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.system.ProcessUtils;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.doll.OtherGameData;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.game_detail.component.DaggerGameDetailComponent;
import com.dalvebex.tongzhuogame.ui.game_detail.component.GameDetailComponent;
import com.dalvebex.tongzhuogame.ui.game_detail.lobby.RecommendGameEvent;
import com.dalvebex.tongzhuogame.ui.game_detail.effects.RequestThrottle;
import com.dalvebex.tongzhuogame.ui.play_game.ad.DislikeDialog;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameFinishEvent;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;
import com.dalvebex.tongzhuogame.utils.cache.GameResourceCache;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;
import com.dalvebex.tongzhuogame.utils.widget.VerticalViewPager;
import com.umeng.cconfig.UMRemoteConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements GameDetailControllerView, whose methods further down (operate, setScrollEnable,
 * banner visibility, nextGame, getRecommendGame) let other code steer the pager and banner, and
 * HasComponent, which hands out the Dagger component built in injectDependencies.
 */
public class GameDetailActivity extends BaseTZActivity
        implements HasComponent<GameDetailComponent>, GameDetailControllerView {

    /**
     * This key and GAME_DATA_KEY, GAME_RESULT, GAME_DETAIL_TYPE and GAME_ID name the intent extras
     * written by the static factories and read back in onCreate.
     */
    public static final String GAME_DATA_LIST_KEY = "GAME_DATA_LIST_KEY";
    public static final String GAME_DATA_KEY = "GAME_DATA_KEY";
    public static final String IS_FIRST = "IS_FIRST";
    public static final String GAME_RESULT = "GAME_RESULT";
    public static final String GAME_DETAIL_TYPE = "game_detail_type";
    public static final String HAS_PLAYED_TODAY = "_has_playd";
    public static final String GAME_ID = "GAME_ID";
    final static public String FIRST_PAGE_KEY = "first_page";

    @BindView(R.id.viewPager)
    VerticalViewPager mViewPager;
    @BindView(R.id.mGameMusic)
    CheckBox mGameMusic;
    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.mGameAdContainer)
    ViewGroup mGameAdContainer;

    @BindView(R.id.mEmptyView)
    EmptyView mEmptyView;

    @Inject
    EventBus eventBus;
    @Inject
    GameInfoRepo gameInfoRepo;
    @Inject
    CommonApi commonApi;
    @Inject
    GameApi gameApi;
    @Inject
    ThirdPartyGameRepo thirdPartyGameRepo;
    private GameDetailComponent component;

    /**
     * Game on the selected page. It is set from the intent, replaced by a cache lookup in
     * onCreate, picked at random by a loader when still null, and forced to the first entry by
     * setupViewPager when it is not in the list.
     */
    private GameInfo currentGame;
    /**
     * Created lazily by addSubscription and set back to null by cancelSubscriptions, so a later
     * add starts a fresh composite.
     */
    private CompositeSubscription subscriptions = null; // Init as null.
    /**
     * Backing list for the pager; page positions map onto it modulo its size. Loaders append to it
     * rather than replace it.
     */
    private List<GameInfo> gameInfos = new ArrayList<>();
    /**
     * GameData entries kept alongside gameInfos by addGameDatas and loadLockedGames;
     * getRecommendGame draws from this list.
     */
    private List<GameData> gameDatas = new ArrayList<>();
    private GameResultEvent resultEvent;

    /**
     * True while the scroll hint may still run. onCreate reads it from the "game_scroll_guide"
     * preference, and it is cleared by the first scroll start, operate and setScrollEnable(false).
     */
    private boolean guideShowing = true;
    private Random random = new Random();
    /**
     * Adapter position shown first, inside the middle copy of the list; -1 until setupViewPager
     * sets it. getItem compares positions against it.
     */
    private int initialPosition = -1;
    /**
     * True between the hint scroll starting and resetScrollRunnable running, so operate and
     * setScrollEnable know the pager must be snapped back.
     */
    private boolean guideScrolling = false;
    /**
     * While true and a gameId was passed in, getItem passes true as the last argument of
     * newInstance; it is cleared once the initial page's fragment has been built.
     */
    private boolean firstPagePending = true;

    private Handler handler = new Handler();
    /**
     * Runs the hint: a short smooth scroll that signals pages move vertically, then
     * resetScrollRunnable after 500 ms to settle back. The field is named with this. because it is
     * declared below; it is only read when the lambda runs, after both fields are set.
     */
    private Runnable autoScrollRunnable = () -> {
        if (guideShowing && !isFinishing()) {
            guideScrolling = true;
            mViewPager.smoothScrollTo(0, 400, 50);
            handler.postDelayed(this.resetScrollRunnable, 500);
        }
    };

    private String gameId;
    /**
     * Reselects the current item with smooth scrolling, which undoes the hint's partial scroll,
     * and ends the hint phase.
     */
    private Runnable resetScrollRunnable = () -> {
        if (guideShowing && !isFinishing()) {
            mViewPager.setCurrentItemInternal(mViewPager.getCurrentItem(), true, true, 0);
            guideScrolling = false;

        }
    };

    /**
     * Whether background music plays. setupViewPager sets it from preferences and the music
     * checkbox updates it.
     */
    private boolean bgmEnabled;
    private GameDetailPagerAdapter pagerAdapter;

    /**
     * Result of applying the fullscreen theme. isFeature returns it, and onCreate uses it to push
     * the back and music buttons down.
     */
    private boolean featureMode;
    private String gameDetailType;

    /**
     * Banner kept from loadBannerAd so onDestroy can destroy it.
     */
    private TTNativeExpressAd expressAd;

    /**
     * Starts a download of the current game's zip only when it is neither cached nor already
     * downloading. It runs at setup and on every page selection, so a game's files are fetched
     * while its page is being viewed.
     */
    private void preloadGameZip() {
        if (currentGame == null || currentGame.zip_url() == null) {
            return;
        }
        if (!GameResourceCache.getInstance().isCached(currentGame, currentGame.id(), currentGame.isJSBGame())
                && !GameResourceCache.getInstance().isDownloading(currentGame.zip_url())) {
            GameResourceCache.getInstance().download(currentGame, currentGame.id(), 3, null, 0, currentGame.isJSBGame());
        }

    }

    /**
     * Decides in onBackClicked whether the back press goes through the fragment's back stack.
     */
    private boolean isRandomGame() {
        return currentGame != null && "RandomGame".equals(currentGame.id());
    }

    /**
     * Loads every game for the "random" detail type. The list is shuffled before delivery, so the
     * order differs per visit; a random game is picked only if none was passed in. On failure the
     * error view shows only when nothing has loaded yet.
     */
    private void loadAllGames() {
        addSubscription(gameInfoRepo
                .getAllGame("homepage", true)
                .map(games -> {
                    Collections.shuffle(games);
                    return games;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(gameInfos1 -> {
                    gameInfos.addAll(gameInfos1);
                    if (currentGame == null) {
                        currentGame = gameInfos.get(random.nextInt(gameInfos.size()));
                    }
                    setupViewPager();
                }, throwable -> {
                    showEmptyViewIfNoGames();
                    RxUtils.NetErrorProcessor.call(throwable);
                }));
    }

    /**
     * gameDataList must be an ArrayList, because it is cast for the parcelable extra; any other
     * List type throws ClassCastException here.
     */
    public static Intent newIntent(Context context, String gameType, List<GameData> gameDataList) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra(GAME_DETAIL_TYPE, gameType);
        intent.putParcelableArrayListExtra(GAME_DATA_LIST_KEY, (ArrayList<GameData>) gameDataList);
        return intent;
    }

    /**
     * Carries both a game and its id. onCreate uses the id for a cache lookup only when the
     * parcelled game is null, and a non-empty id makes getItem pass the first-page flag.
     */
    public static Intent newRandomIntent(Context context, GameInfo gameInfo, String gameId) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra(GAME_DATA_KEY, gameInfo);
        intent.putExtra(GAME_ID, gameId);
        return intent;
    }

    /**
     * The current game's own type wins over gameDetailType: "single" loads single games and any
     * other type loads double games. With no current game, gameDetailType picks the loader, and a
     * value other than the three shown loads nothing here. The empty view is shown first as the
     * loading state, and setupViewPager hides it.
     */
    private void loadGameByType() {
        mEmptyView.setVisibility(View.VISIBLE);
        if (currentGame != null) {
            if (currentGame.type().equals("single")) {
                loadSingleGames();
            } else {
                loadDoubleGames();
            }
            return;
        }
        if (TextUtils.equals("single", gameDetailType)) {
            loadSingleGames();
        } else if (TextUtils.equals("double", gameDetailType)) {
            loadDoubleGames();
        } else if (TextUtils.equals("random", gameDetailType)) {
            loadAllGames();
        }
    }

    /**
     * Requests one banner express ad for the resource code id at a 300x45 accepted size and keeps
     * the first ad returned. Choosing a dislike reason clears the container, and the ad's view
     * replaces whatever the container held.
     */
    private void loadBannerAd() {
        TTAdSdk.getAdManager().createAdNative(this).loadBannerExpressAd(new AdSlot.Builder()
                .setCodeId(getString(R.string.toutiao_ad_banner_juhe))
                .setImageAcceptedSize(300, 45)
                .build(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                timber.log.Timber.d("banner onError" + code + "----- " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                timber.log.Timber.d("onNativeExpressAdLoad");
                if (ads != null && ads.size() > 0) {
                    expressAd = ads.get(0);
                    if (expressAd != null) {
                        expressAd.setExpressInteractionListener(null);
                        expressAd.setDislikeCallback(GameDetailActivity.this, new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onSelected(int i, String s, boolean b) {
                                if(mGameAdContainer!=null){
                                    mGameAdContainer.removeAllViews();
                                }
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onShow() {

                            }
                        });
                        View expressView=expressAd.getExpressAdView();
                        if(null!=expressView){
                            if (mGameAdContainer != null) {
                                mGameAdContainer.removeAllViews();
                                mGameAdContainer.addView(expressView);
                            }

                        }

                    }
                }
            }
        });
    }

    /**
     * zip pairs the single fake OtherGameData with the fetched double-game list, and the function
     * from sortDoubleGame merges them into one list. Because just emits once, the zip emits at
     * most once. addGameDatas then filters that list into gameInfos.
     */
    private void loadDoubleGames() {
        Observable<List<GameData>> doubleObservable = gameInfoRepo
                .getDoubleGameData("homepage", AppLike.selfUid(), true, false);

        addSubscription(Observable
                .zip(Observable.just(OtherGameData.fake()), doubleObservable, gameInfoRepo.sortDoubleGame(AppLike.selfUid()))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(gameDatas1 -> {
                    addGameDatas(gameDatas1);
                    if (currentGame == null) {
                        currentGame = gameInfos.get(random.nextInt(gameInfos.size()));
                    }
                    setupViewPager();
                }, throwable -> {
                    showEmptyViewIfNoGames();
                    RxUtils.NetErrorProcessor.call(throwable);
                }));
    }

    /**
     * Decides which list to show from the server's game status; the filter drops a late result
     * once the activity is finishing. On error it replaces the retry callback set in onCreate, so
     * a retry repeats this check instead of going straight to loadGameByType.
     */
    private void checkUnlockStatus() {
        addSubscription(commonApi.getGameStatus()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(gameStatus -> !isFinishing())
                .subscribe(gameStatus -> {
                    // A null status is treated like a locked one. On error neither list is loaded
                    // and the error view retries this check.
                    if (gameStatus != null && gameStatus.unlock()) {
                        loadGameByType();
                        return;
                    }
                    loadLockedGames();
                }, throwable -> {
                    mEmptyView.setErrorRetryCallback(this::checkUnlockStatus);
                    mEmptyView.setVisibility(View.VISIBLE);
                    showEmptyViewIfNoGames();
                    RxUtils.NetErrorProcessor.call(throwable);
                }));
    }

    /**
     * Shows the error only when nothing has loaded, so a failed later request does not cover pages
     * already on screen.
     */
    private void showEmptyViewIfNoGames() {
        if (gameInfos.size() == 0) {
            mEmptyView.showError();
        }
    }

    /**
     * Rebuilds gameDatas from the locked games and appends them to gameInfos. A current game
     * missing from the list (by equals) is appended at the end, so setupViewPager can still start
     * on it instead of falling back to the first entry.
     */
    private void loadLockedGames() {
        addSubscription(gameApi.getLockGames()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(games -> {
                    gameDatas.clear();
                    for (int i = 0; i < games.size(); i++) {
                        gameDatas.add(GameData.createFrom(games.get(i)));
                    }
                    gameInfos.addAll(games);

                    if (currentGame == null) {
                        currentGame = gameInfos.get(random.nextInt(gameInfos.size()));
                    } else if (gameInfos.indexOf(currentGame) == -1) { // not in list
                        gameInfos.add(currentGame);
                    }

                    setupViewPager();
                }, throwable -> {
                    showEmptyViewIfNoGames();
                    RxUtils.NetErrorProcessor.call(throwable);
                }));
    }

    /**
     * Like loadDoubleGames but for single games; sortSingleGameWithoutThirdPartyGame reorders the
     * list before addGameDatas filters it.
     */
    private void loadSingleGames() {
        Observable<List<GameData>> gameDataObservable = gameInfoRepo
                .getSingleGameData("homepage", AppLike.selfUid(), true);

        addSubscription(gameDataObservable
                .map(gameInfoRepo.sortSingleGameWithoutThirdPartyGame())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(gameDatas -> {
                    addGameDatas(gameDatas);
                    if (currentGame == null) {
                        currentGame = gameInfos.get(random.nextInt(gameInfos.size()));
                    }
                    setupViewPager();
                }, throwable -> {
                    showEmptyViewIfNoGames();
                    RxUtils.NetErrorProcessor.call(throwable);
                }));
    }

    /**
     * Listens to the VIP subject for the activity's lifetime, so becoming a VIP while the screen
     * is open hides the banner. Values arriving after the activity starts finishing are dropped.
     */
    private void hideBannerForVip(){
        addSubscription(AppLike.getVipManager().getVipInfoSubject().compose(RxUtils.rxSchedulerHelper()).filter(vipInfo -> !isFinishing()).subscribe(vipInfo -> {
            if(null!=vipInfo&&vipInfo.is_vip()){
                if(null!=mGameAdContainer){
                    setBannerInvisible();
                }
            }

        }, RxUtils.NetErrorProcessor));
    }

    /**
     * Builds a fresh adapter on each call and starts in the middle of the five list copies. For
     * example, with 4 games and the current game at index 1, initialPosition is 1 + 4*2 = 9 of 20
     * pages. That leaves two full copies to scroll through in either direction.
     */
    private void setupViewPager() {
        mEmptyView.setVisibility(View.GONE);
        pagerAdapter = new GameDetailPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        initialPosition = gameInfos.indexOf(currentGame);
        if (initialPosition < 0) {
            initialPosition = 0;
            currentGame = gameInfos.get(0);
        }
        // go center
        initialPosition += gameInfos.size() * 2;
        mViewPager.setCurrentItem(initialPosition);

        // Records that the user has seen the pager move: the first scroll start persists the guide
        // flag as false, so the hint never runs on later visits.
        mViewPager.setOnPageChangeListener(new VerticalViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStarted() {
                if (guideShowing){
                    PreferenceHelper.putBoolean("game_scroll_guide", false);
                }
                guideShowing = false;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Maps an adapter position back to a list index; position 9 with 4 games gives 1.
                // With music on, it plays the new game's track, or stops when the game has none.
                int realPosition = position >= gameInfos.size() ? position % gameInfos.size() : position;
                currentGame = gameInfos.get(realPosition);
                if (bgmEnabled) {
                    if (!TextUtils.isEmpty(currentGame.bgm_url())) {
                        BackgroundMusicPlayer.getInstance().playAudio(currentGame.bgm_url());
                    } else {
                        BackgroundMusicPlayer.getInstance().stop();
                    }
                }

                preloadGameZip();

                AppLike.getTrackManager().trackEvent("game_ready_page_view", StatisticJsonBuilder.idReferJson(currentGame.id(), 3));
            }
        });

        // Two delayed hint runs, at 3 s and 3.8 s. Each checks guideShowing, so a scroll or
        // operate call before they fire cancels them.
        handler.postDelayed(autoScrollRunnable, 3000);
        handler.postDelayed(autoScrollRunnable, 3800);

        // -1 means the user never toggled music here, so the general voice setting decides; it
        // defaults to on.
        int bg_music = PreferenceUtils.getInt("game_detail_bg_music", -1);
        if (bg_music == -1) {
            bgmEnabled = PreferenceUtils.getInt("SETTING_VOICE", 1) == 1;
        } else {
            bgmEnabled = bg_music == 1;
        }
        if (bgmEnabled && !TextUtils.isEmpty(currentGame.bgm_url())) {
            BackgroundMusicPlayer.getInstance().playAudio(currentGame.bgm_url());
        }
        mGameMusic.setChecked(bgmEnabled);
        // Persists the choice so the next setup uses it. Turning music off pauses rather than
        // stops, so switching it back on restarts the current track through playAudio.
        mGameMusic.setOnCheckedChangeListener((compoundButton, isOpen) -> {
            PreferenceUtils.putInt("game_detail_bg_music", isOpen ? 1 : 0);
            if (isOpen) {
                if (!TextUtils.isEmpty(currentGame.bgm_url())) {
                    BackgroundMusicPlayer.getInstance().playAudio(currentGame.bgm_url());
                }
            } else {
                BackgroundMusicPlayer.getInstance().pause();
            }
            bgmEnabled = isOpen;
        });

        preloadGameZip();

    }

    /**
     * Nulling the field after unsubscribing means addSubscription will create a new composite on
     * the next call.
     */
    private void cancelSubscriptions() {
        if (null != subscriptions && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        subscriptions = null;
    }

    /**
     * Keeps only the five listed game types whose open_directly flag is not true (null counts as
     * false), and appends each kept entry to both lists in step so their indexes match. For
     * example, a "doudizhu" game with a null flag is kept, while a "single" game with the flag
     * true is dropped.
     */
    private void addGameDatas(List<GameData> gameDatasObj) {
        for (GameData gameData : gameDatasObj) {
            if (gameData.type().equals("collaboration") || gameData.type().equals("single") || gameData.type().equals("fight") || gameData.type().equals("multi") || gameData.type().equals("doudizhu")) {
                if (gameData.open_directly() == null || gameData.open_directly() == null || !gameData.open_directly()) {
                    gameInfos.add(gameData.mapInfo());
                    gameDatas.add(gameData);
                }
            }
        }
    }


    @Override
    protected void injectDependencies() {
        component = DaggerGameDetailComponent.builder()
                .setApplicationComponent(getAppComponent())
                .build();

        component.injectGameDetailActivity(this);
    }

    @Override
    protected void setupStatusBar() {
        StatusBarUtils.setup(this);
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Releases the music player after finishing, since the player is shared beyond this screen.
     */
    @Override
    public void finish() {
        super.finish();
        BackgroundMusicPlayer.getInstance().release();
    }

    /**
     * Picks a game for the tag from gameDatas through the repo's function and posts it as a
     * RecommendGameEvent on the injected bus; errors are ignored.
     */
    @Override
    public void getRecommendGame(String tag) {
        addSubscription(Observable.just(gameDatas)
                .map(gameInfoRepo.getRandomGame(tag))
                .subscribe(gameInfo -> eventBus.post(new RecommendGameEvent(gameInfo)),
                        RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public boolean isFeature() {
        return featureMode;
    }

    /**
     * True only for the "single_random" detail type. onCreate then hides the back button and
     * tracks the view.
     */
    @Override
    public boolean isSingleRandom() {
        return TextUtils.equals("single_random",
                gameDetailType);
    }

    /**
     * Jumps to the first copy of the matching game, at list index i. If several entries share the
     * id, the last match wins because the loop does not stop.
     */
    @Override
    public void nextGame(GameData gameData) {
        if(gameInfos!=null&&gameInfos.size()>0){
            for(int i=0;i<gameInfos.size();i++){
                if(TextUtils.equals(gameData.id(),gameInfos.get(i).id())){
                    mViewPager.setCurrentItem(i,true);
                }
            }
        }
    }

    /**
     * A random game goes through onBackPressed so the page's fragment can pop its own back stack
     * first; other games close the screen at once.
     */
    @OnClick(R.id.mBack)
    public void onBackClicked() {
        if (isRandomGame()) {
            onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (pagerAdapter != null) {
            // instantiateItem returns the fragment already attached for the current page. The
            // activity goes back only when that fragment has nothing to pop. With a fragment not
            // added, the back press has no effect; with no adapter yet, the activity goes back.
            Fragment fragment = (Fragment) pagerAdapter
                    .instantiateItem(mViewPager, mViewPager.getCurrentItem());
            if (fragment instanceof GameDetailControllerFragment) {
                if (fragment.isAdded()) {
                    if (!((GameDetailControllerFragment) fragment).popBackStack()) {
                        super.onBackPressed();
                    }
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The fullscreen theme is applied before super.onCreate, because Android reads the theme when
     * the window is created. currentGame resolves in order: the parcelled game, then the result
     * event's game, then the gameId lookup if still null. The lookups block on the cache until it
     * emits.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        featureMode = ProcessUtils
                .applyFullscreenTheme(this, R.style.AppTheme_Fullscreen);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_detail_list);
        ButterKnife.bind(this);
        currentGame = getIntent().getParcelableExtra(GAME_DATA_KEY);
        resultEvent = getIntent().getParcelableExtra(GAME_RESULT);
        gameDetailType = getIntent().getStringExtra(GAME_DETAIL_TYPE);
        gameId = getIntent().getStringExtra(GAME_ID);

        if (resultEvent != null) {
            currentGame = gameInfoRepo.getGameInfoCacheById(resultEvent.gameId()).toBlocking().first();
        }

        if (!TextUtils.isEmpty(gameId) && currentGame == null) {
            currentGame = gameInfoRepo.getGameInfoCacheById(gameId).toBlocking().first();
        }

        // A list passed in the intent bypasses the unlock check and is shown directly; this local
        // shadows the field of the same name.
        ArrayList<GameData> gameDatas = getIntent().getParcelableArrayListExtra(GAME_DATA_LIST_KEY);

        // Read before any setup, so setupViewPager's hint runs and onPageScrollStarted see the
        // stored value.
        guideShowing = PreferenceHelper.getBoolean("game_scroll_guide", true);

        if (gameDatas == null || gameDatas.size() <= 0) {
            checkUnlockStatus();
        } else {
            addGameDatas(gameDatas);
            setupViewPager();
        }

        if (featureMode) {
            applyTopMargin(mGameMusic);
            applyTopMargin(mBack);
        }

        if (isSingleRandom()) {
            AppLike.getTrackManager().trackEvent("game_ready_page_view", StatisticJsonBuilder.idReferJson(currentGame.id(), 2));
            mBack.setVisibility(View.INVISIBLE);
        }

        // Retry for load errors; checkUnlockStatus replaces it if its own request fails.
        mEmptyView.setErrorRetryCallback(this::loadGameByType);

        // Registers on the default bus for GameFinishEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Non-VIP users get a VIP listener so the banner hides if their status changes during the
        // visit.
        if(!AppLike.isVip()){
            hideBannerForVip();
        }


    }
    /**
     * Changes the existing RelativeLayout params in place, so the view must sit in a
     * RelativeLayout. It runs in onCreate, before the first layout pass uses them.
     */
    private void applyTopMargin(View view) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.
                getLayoutParams();
        lp.topMargin = DisplayUtils.dpToPx(35);
    }

    /**
     * Subscriptions and handler callbacks are cleared first, so no late result or hint touches the
     * views. Passing a null token removes every pending runnable and message.
     */
    @Override
    protected void onDestroy() {
        cancelSubscriptions();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (null != expressAd) {
            expressAd.destroy();
            expressAd = null;
        }
        super.onDestroy();
        RequestThrottle.reset();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onFinishEvent(GameFinishEvent gameFinishEvent) {
        finish();
    }

    /**
     * Resumes the current game's track only when music is on and the game has one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (bgmEnabled && !TextUtils.isEmpty(currentGame.bgm_url())) {
            BackgroundMusicPlayer.getInstance().resume(currentGame.bgm_url());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        BackgroundMusicPlayer.getInstance().pause();
    }

    /**
     * Ends the hint for good, and snaps the pager back if the hint scroll is in progress.
     */
    @Override
    public void operate() {
        guideShowing = false;
        if (guideScrolling) {
            mViewPager.resetScroll(0, 0);
        }
    }

    @Override
    public void setBannerInvisible() {
        if (mGameAdContainer != null) {
            timber.log.Timber.d("setBannerInvisible");
            mGameAdContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Never shows the banner to a VIP, even if asked to.
     */
    @Override
    public void setBannerVisible() {
        timber.log.Timber.d("setBannerVisible");
        if (mGameAdContainer != null && !AppLike.isVip()) {
            timber.log.Timber.d("setBannerVisible1");
            mGameAdContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Disabling scroll also ends the hint and hides the back button; enabling shows the back
     * button again. The pager's own scrolling follows the flag in both cases.
     */
    @Override
    public void setScrollEnable(boolean toScroll) {
        if (!toScroll) {
            guideShowing = false;
            if (guideScrolling) {
                mViewPager.resetScroll(0, 0);
            }
            mBack.setVisibility(View.INVISIBLE);
        } else {
            mBack.setVisibility(View.VISIBLE);
        }
        if (mViewPager != null) {
            mViewPager.setScrollEnable(toScroll);
        }
    }

    /**
     * Loads a banner only when the remote config value for "game_detail_banner" is empty and the
     * user is neither a VIP nor a new user.
     */
    public void showBannerAd() {
        String bannerSwitch = UMRemoteConfig.getInstance().getConfigValue("game_detail_banner");
        if (TextUtils.isEmpty(bannerSwitch) && !AppLike.isVip() &&!AppLike.getInstance().isNewUser()) {
            loadBannerAd();
        }

    }

    /**
     * Always 0 for this screen.
     */
    @Override
    public long getRoomId() {
        return 0;
    }

    @Override
    public GameDetailComponent getComponent() {
        return component;
    }

    public static Intent newIntent(Context context, String gameType) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra(GAME_DETAIL_TYPE, gameType);
        return intent;
    }

    public static Intent newIntent(Context context, GameInfo gameInfo) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra(GAME_DATA_KEY, gameInfo);
        return intent;
    }

    /**
     * Attaches a custom dislike dialog. A choice removes the ad and sets the container to GONE,
     * which frees its space, unlike setBannerInvisible's INVISIBLE.
     */
    private void bindDislikeDialog(TTNativeExpressAd ad, ViewGroup container){
        DislikeDialog mResDialog = new DislikeDialog(getApplicationContext());
        mResDialog.setListener(new DislikeDialog.DislikeListener() {
            @Override
            public void onSelected(FilterWord filterWord) {
                container.removeAllViews();
                container.setVisibility(View.GONE);
            }
        });
        ad.setDislikeDialog(mResDialog);
    }
    public static Intent newIntent(Context context, GameInfo gameInfo, String type) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra(GAME_DATA_KEY, gameInfo);
        intent.putExtra(GAME_DETAIL_TYPE, type);
        return intent;
    }

    public static Intent newIntent(Context context, GameResultEvent event) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra(GAME_RESULT, event);
        return intent;
    }

    /**
     * Replaces a null or unsubscribed composite first, because in RxJava 1 adding to an
     * unsubscribed CompositeSubscription unsubscribes the new subscription at once.
     */
    private void addSubscription(Subscription s) {
        if (null == subscriptions || subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(s);
    }

    public static Intent newIntent(Context context, String gameDetailType, String gameId) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra(GAME_DETAIL_TYPE, gameDetailType);
        intent.putExtra(GAME_ID, gameId);
        return intent;
    }


    public static Intent newIntent(Context context, GameInfo gameInfo, List<GameData> gameDatas) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra(GAME_DATA_KEY, gameInfo);
        intent.putParcelableArrayListExtra(GAME_DATA_LIST_KEY, (ArrayList<GameData>) gameDatas);
        return intent;
    }

    /**
     * Renders the ad into the container and tracks a banner show only once rendering succeeds; the
     * dislike dialog is bound afterwards.
     */
    private void bindExpressInteraction(TTNativeExpressAd ad, ViewGroup container) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                AppLike.getTrackManager().trackEvent("banner_ad_show", StatisticJsonBuilder.typeReferJson("detail", null));
                container.removeAllViews();
                container.addView(view);
            }

            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String message, int code) {

            }
        });
        bindDislikeDialog(ad, container);
    }


    /**
     * Inner adapter that reads the activity's gameInfos, initialPosition, gameId and
     * firstPagePending, so setupViewPager must set these before the pager asks for pages.
     */
    class GameDetailPagerAdapter extends FragmentStatePagerAdapter {

        public GameDetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Five copies of the list give the looping effect; 4 games give 20 pages. With one game or
         * none there is a single page.
         */
        @Override
        public int getCount() {
            if (gameInfos == null || gameInfos.size() <= 1) {
                return 1;
            }
            return gameInfos.size() * 5;
        }

        /**
         * Maps the position onto the list as onPageSelected does; the second argument marks the
         * page the activity opened on.
         */
        @Override
        public Fragment getItem(int position) {
            int gameInfoPosition = position >= gameInfos.size() ? position % gameInfos.size() : position;
            GameDetailControllerFragment fragment = null;
            if (gameInfos != null && gameInfoPosition >= 0 && gameInfoPosition < gameInfos.size()) {
                fragment = GameDetailControllerFragment.newInstance(gameInfos.get(gameInfoPosition), position == initialPosition,
                        !TextUtils.isEmpty(gameId) && firstPagePending);
            }

            if (fragment == null) {
                fragment = GameDetailControllerFragment.newInstance(currentGame, position == initialPosition,
                        (!TextUtils.isEmpty(gameId) && firstPagePending));
            }

            // Pages built after the initial one get false as the last argument to newInstance.
            if (position == initialPosition) {
                firstPagePending = false;
            }

            // Every page receives the same result event when the screen was opened from a game
            // result.
            if (resultEvent != null) {
                fragment.setGameResultEvent(resultEvent);
            }
            return fragment;
        }

        @Override
        public Parcelable saveState() {
            // The base bundle can be null when there is nothing to save.
            Bundle bundle = (Bundle) super.saveState();
            if (bundle != null) {
                bundle.putParcelableArray("states", null); // Never maintain any states from the base class, just null it out
            }
            return bundle;
        }


    }
}
