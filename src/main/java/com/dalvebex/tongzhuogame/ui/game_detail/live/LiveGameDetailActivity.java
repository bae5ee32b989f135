/*
 * Shows a vertically swiped pager of game-detail pages for a live room, each page a
 * LiveGameDetailControllerFragment built from one entry of gameInfoList. onCreate reads the game,
 * result event, detail type and room id from the intent, then either filters an intent-supplied
 * game list straight into the pager or lets loadGameData fetch single, double or random games over
 * Rx and call setupViewPager on success. setupViewPager builds a repeating adapter, starts in its
 * middle copy, ties page changes to background music, package prefetch and tracking, and schedules
 * a swipe hint. gameInfo always follows the selected page; subscriptions, handler callbacks and
 * the publisher head view are released in onDestroy.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.live;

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
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.system.ProcessUtils;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.common.views.refresh_header.RefreshLoadView;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.doll.OtherGameData;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.game_detail.BackgroundMusicPlayer;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailControllerView;
import com.dalvebex.tongzhuogame.ui.game_detail.InviteToPlayView;
import com.dalvebex.tongzhuogame.ui.game_detail.component.DaggerGameDetailComponent;
import com.dalvebex.tongzhuogame.ui.game_detail.component.GameDetailComponent;
import com.dalvebex.tongzhuogame.ui.game_detail.effects.RequestThrottle;
import com.dalvebex.tongzhuogame.ui.live.ScreenLiveEvent;
import com.dalvebex.tongzhuogame.ui.live.viewholder.LivePublisherHeadViewHolder;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameFinishEvent;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;
import com.dalvebex.tongzhuogame.utils.cache.GameResourceCache;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;
import com.dalvebex.tongzhuogame.utils.widget.VerticalViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscription;

public class LiveGameDetailActivity extends BaseTZActivity implements HasComponent<GameDetailComponent>,
        GameDetailControllerView, InviteToPlayView {

    public static final String FIRST_PAGE_KEY = "first_page";
    public static final String GAME_DATA_LIST_KEY = "GAME_DATA_LIST_KEY";
    public static final String GAME_DATA_KEY = "GAME_DATA_KEY";
    public static final String GAME_RESULT = "GAME_RESULT";
    public static final String GAME_DETAIL_TYPE = "game_detail_type";
    public static final String ROOM_ID = "room_id";

    public static final String HAS_PLAYED_TODAY = "_has_playd";

    @BindView(R.id.viewPager)
    VerticalViewPager mViewPager;

    @BindView(R.id.mEmptyView)
    EmptyView mEmptyView;

    @BindView(R.id.mGameMusic)
    CheckBox mGameMusic;

    @BindView(R.id.mBack)
    ImageView mBack;

    @BindView(R.id.mHostView)
    FrameLayout mHostView;

    @BindView(R.id.mRefreshView)
    RefreshLoadView mRefreshLoadView;

    @BindView(R.id.mLoadingTxt)
    TextView mLoadingTxt;

    @BindView(R.id.mLoadingView)
    View mLoadingView;

    @Inject
    EventBus eventBus;

    @Inject
    GameInfoRepo gameInfoRepo;

    @Inject
    ThirdPartyGameRepo thirdPartyGameRepo;

    @Inject
    UserRepo userRepo;

    @Inject
    ScreenLiveApi screenLiveApi;

    @Inject
    OkHttpClient okHttpClient;

    private GameDetailComponent gameDetailComponent;

    /**
     * Set in setupViewPager from saved preferences, then flipped by the music checkbox; read on
     * page change and in onResume.
     */
    private boolean bgmEnabled;

    /**
     * Created lazily by addSubscription and set back to null by releaseSubscriptions.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = null;
    /**
     * Holds one entry per game; the adapter repeats it five times. Loaders append to it and never
     * clear it.
     */
    private List<GameInfo> gameInfoList = new ArrayList<>();
    private GameInfo gameInfo;
    /**
     * True when the activity runs with the fullscreen theme; it picks a black status bar and adds
     * a 35dp top margin to the music and back buttons.
     */
    private boolean feature;

    /**
     * Loaded from the "game_scroll_guide" preference and cleared by the first manual scroll,
     * operate or setScrollEnable(false); both hint runnables check it before moving the pager.
     */
    private boolean scrollGuideEnabled = true;

    private Random random = new Random();
    /**
     * Adapter position of the first page shown; -1 until setupViewPager runs. getItem tells only
     * the fragment at this position that it is the initial one.
     */
    private int initialPosition =-1;
    /**
     * True from the hint nudge until the snap-back, so operate and setScrollEnable know they must
     * reset a half-scrolled pager.
     */
    private boolean autoScrolling = false;

    private GamePagerAdapter2 pagerAdapter;

    private String gameDetailType;

    private GameResultEvent resultEvent;

    private LivePublisherHeadViewHolder publisherHeadViewHolder;

    /**
     * Stays -1 when the intent carries no ROOM_ID; only getRoomId reads it, while the publisher
     * head view takes its room id from AppLike.
     */
    private long roomId = -1;

    /**
     * Removed in bulk in onDestroy so delayed hint runnables cannot touch the pager after the
     * screen is gone.
     */
    private Handler handler = new Handler();

    // Scroll guide: after nudging the pager, snap back to the current page.
    private Runnable scrollToCurrentRunnable = () -> {
        if (scrollGuideEnabled && !isFinishing()) {
            // Re-selects the page already current with smooth scrolling, pulling the pager back
            // from the hint offset.
            mViewPager.setCurrentItemInternal(mViewPager.getCurrentItem(), true, true, 0);
            autoScrolling = false;
        }
    };

    // Scroll guide: nudges the pager to hint that it can be swiped.
    private Runnable scrollToFirstRunnable = () -> {
        if (scrollGuideEnabled && !isFinishing()) {
            autoScrolling = true;
            // Partly scrolls the pager so the next page peeks in; the snap-back below runs 500 ms
            // later.
            mViewPager.smoothScrollTo(0, 400, 50);
            handler.postDelayed(scrollToCurrentRunnable, 500);
        }
    };

    // Starts downloading the current game's package unless it is cached or already downloading.
    private void prefetchGameZip() {
        // Nothing is fetched when there is no current game or it has no package URL.
        if (gameInfo != null && gameInfo.zip_url() != null) {
            if (!GameResourceCache.getInstance().isCached(gameInfo, gameInfo.id(), false) && !GameResourceCache.getInstance()
                    .isDownloading(gameInfo.zip_url())) {
                GameResourceCache.getInstance().download(gameInfo, gameInfo.id(),
                        3, null, 0, false);
            }
        }
    }

    private boolean isRandomGame() {
        return "RandomGame".equals(gameInfo.id());
    }

    private void loadRandomGames() {
        // The fake OtherGameData is ignored by the combiner, so the zip only emits the shuffled
        // game list.
        addSubscription(Observable.zip(gameInfoRepo.getAllGame("im_gameroom", true), Observable.just(OtherGameData.fake()),
                (list, otherGameData) -> {
                    Collections.shuffle(list);
                    return list;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(list -> {
                    // The entry from GameData.random() always goes first, followed by the shuffled
                    // games.
                    gameInfoList.add(GameData.random().mapLiveInfo());
                    gameInfoList.addAll(list);
                    if (gameInfo == null) {
                        // With no game passed in, a random entry becomes current; setupViewPager
                        // then finds its index to pick the starting page.
                        gameInfo = gameInfoList.get(random.nextInt(gameInfoList.size()));
                    }
                    setupViewPager();
                }, throwable -> {
                    // A failure only shows the error view when nothing has been loaded yet; any
                    // games already listed stay visible.
                    showErrorIfEmpty();
                    RxUtils.NetErrorProcessor.call(throwable);
                }));
    }

    public static Intent newIntent(Context context, GameInfo gameInfo) {
        Intent intent = new Intent(context, LiveGameDetailActivity.class);
        intent.putExtra(GAME_DATA_KEY, gameInfo);
        return intent;
    }

    public static Intent newIntent(Context context, GameInfo gameInfo, List<GameData> gameData, long roomId) {
        Intent intent = new Intent(context, LiveGameDetailActivity.class);
        intent.putExtra(GAME_DATA_KEY, gameInfo);
        // The cast needs the caller's list to be an ArrayList at runtime, or it throws
        // ClassCastException.
        intent.putParcelableArrayListExtra(GAME_DATA_LIST_KEY, (ArrayList<? extends Parcelable>) gameData);
        intent.putExtra(ROOM_ID, roomId);
        return intent;
    }

    public static Intent newIntent(Context context, GameResultEvent resultEvent) {
        Intent intent = new Intent(context, LiveGameDetailActivity.class);
        intent.putExtra(GAME_RESULT, resultEvent);
        return intent;
    }

    public static Intent newIntent(Context context, GameResultEvent resultEvent, GameInfo gameInfo, List<GameData> gameData,
                                   long roomId) {
        Intent intent = new Intent(context, LiveGameDetailActivity.class);
        intent.putExtra(GAME_RESULT, resultEvent);
        intent.putExtra(GAME_DATA_KEY, gameInfo);
        intent.putParcelableArrayListExtra(GAME_DATA_LIST_KEY, (ArrayList<? extends Parcelable>) gameData);
        intent.putExtra(ROOM_ID, roomId);
        return intent;
    }

    public static Intent newIntent(Context context, String type, List<GameData> gameData) {
        Intent intent = new Intent(context, LiveGameDetailActivity.class);
        intent.putExtra(GAME_DETAIL_TYPE, type);
        intent.putParcelableArrayListExtra(GAME_DATA_LIST_KEY, (ArrayList<? extends Parcelable>) gameData);
        return intent;
    }

    public static Intent newIntent(Context context, String type) {
        Intent intent = new Intent(context, LiveGameDetailActivity.class);
        intent.putExtra(GAME_DETAIL_TYPE, type);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        // gameInfoRepo is used in onCreate to look up a result's game, so injection must be done
        // by then.
        gameDetailComponent = DaggerGameDetailComponent.builder().setApplicationComponent(getAppComponent()).build();
        gameDetailComponent.injectLiveGameDetailActivity(this);
    }

    @Override
    protected void setupStatusBar() {
        if(feature){
            StatusBarUtils.setColor(this, getResources().getColor(R.color.black), 0);
        }else {
            StatusBarUtils.setTransparent(this);
        }
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void exitToLogin() {
        eventBus.post(new ScreenLiveEvent(4));
    }

    /**
     * The empty view stays visible as a placeholder until setupViewPager hides it. A passed-in
     * game chooses the loader by its type, and any type other than "single" loads double games.
     * Without a game, gameDetailType decides, and values other than "single", "double" or "random"
     * load nothing.
     */
    private void loadGameData() {
        mEmptyView.setVisibility(View.VISIBLE);
        if (gameInfo != null) {
            if(gameInfo.type().equals("single")){
                loadSingleGames();
            }else {
                loadDoubleGames();
            }
        } else {
            if (TextUtils.equals("single", gameDetailType)) {
                loadSingleGames();
            } else if (TextUtils.equals("double", gameDetailType)) {
                loadDoubleGames();
            } else if (TextUtils.equals("random", gameDetailType)) {
                loadRandomGames();
            }
        }

    }

    /**
     * Banner visibility is ignored on this screen.
     */
    @Override
    public void setBannerVisible() {

    }

    @Override
    public void setBannerInvisible() {

    }

    // Repeats the game list so the pager can wrap around.
    class GamePagerAdapter2 extends FragmentStatePagerAdapter {

        public GamePagerAdapter2(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            if (gameInfoList != null) {
                // For example, 4 games give 20 pages, positions 0 to 19.
                return gameInfoList.size() * 5;
            } else {
                return 1;
            }
        }

        @Override
        public Fragment getItem(int position) {
            int index = position;
            if (position >= gameInfoList.size()) {
                // With 4 games, position 13 maps to index 1, so every copy of the list shows the
                // same games in the same order.
                index = position % gameInfoList.size();
            }
            LiveGameDetailControllerFragment fragment = null;
            if (gameInfoList != null && index >= 0 && index < gameInfoList.size()) {
                fragment = LiveGameDetailControllerFragment.newInstance(gameInfoList.get(index), position == initialPosition);
            }
            if (fragment == null) {
                // Falls back to the current game when no list entry matches the index.
                fragment = LiveGameDetailControllerFragment.newInstance(gameInfo, position == initialPosition);
            }
            if(resultEvent!=null){
                // Every newly created page gets the same result event.
                fragment.setResultEvent(resultEvent);
            }
            return fragment;
        }

        // Drops the saved fragment states.
        @Override
        public Parcelable saveState() {
            Bundle bundle = (Bundle) super.saveState();
            if (bundle != null) {
                // Clearing the saved fragment states means pages rebuilt after a restore come
                // fresh from getItem, not from their saved state.
                bundle.putParcelableArray("states", null);
            }
            return bundle;
        }
    }

    private void loadDoubleGames() {
        addSubscription(Observable.zip(Observable.just(OtherGameData.fake()), gameInfoRepo.getDoubleGameData("im_gameroom", AppLike
                .selfUid(), true, false), gameInfoRepo.sortDoubleGame(AppLike.selfUid())).compose(RxUtils.rxSchedulerHelper())
                .subscribe(gameDataList -> {
                    // Only game types accepted by addGameDataList reach gameInfoList.
                    addGameDataList(gameDataList);
                    if (gameInfo == null) {
                        gameInfo = gameInfoList.get(random.nextInt(gameInfoList.size()));
                    }
                    setupViewPager();
                }, throwable ->  {
                    showErrorIfEmpty();
                    RxUtils.NetErrorProcessor.call(throwable);
                }));
    }

    private void loadSingleGames() {
        addSubscription(gameInfoRepo.getSingleGameData("im_gameroom", AppLike.selfUid(), true)
                .map(gameInfoRepo.sortSingleGameWithoutThirdPartyGame()).compose(RxUtils.rxSchedulerHelper())
                .subscribe(gameDataList -> {
                    addGameDataList(gameDataList);
                    if (gameInfo == null) {
                        gameInfo = gameInfoList.get(random.nextInt(gameInfoList.size()));
                    }
                    setupViewPager();
                }, throwable -> {
                    showErrorIfEmpty();
                    RxUtils.NetErrorProcessor.call(throwable);
                }));
    }


    /**
     * Example: with 4 games and the current game at index 1, initialPosition becomes 1 + 4*2 = 9
     * of 20 pages. That leaves 9 pages above and 10 below to swipe through.
     */
    private void setupViewPager() {
        mEmptyView.setVisibility(View.GONE);
        pagerAdapter = new GamePagerAdapter2(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);

        // indexOf depends on GameInfo equality. A passed-in game not in the list falls back to
        // index 0, and gameInfo is replaced so it matches the page shown.
        initialPosition = gameInfoList.indexOf(gameInfo);
        if(initialPosition<0){
            initialPosition = 0;
            gameInfo = gameInfoList.get(0);
        }
        // Start inside the repeated pages so the user can scroll both ways.
        initialPosition = initialPosition + gameInfoList.size()*2;

        mViewPager.setCurrentItem(initialPosition);

        // The listener is attached after setCurrentItem, so it is not called for the starting
        // page. That is why setupViewPager plays music and prefetches for that page itself.
        mViewPager.setOnPageChangeListener(new VerticalViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStarted() {
                // The preference is written only on the first manual scroll, so the hint never
                // runs in later visits and repeated scrolls do not write it again.
                if (scrollGuideEnabled) {
                    PreferenceHelper.putBoolean("game_scroll_guide", false);
                }
                scrollGuideEnabled = false;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position >= gameInfoList.size()) {
                    position = position % gameInfoList.size();
                }
                gameInfo = gameInfoList.get(position);
                // When music is on, a page change switches to the new game's track, or stops
                // playback if that game has none.
                if (bgmEnabled) {
                    if (!TextUtils.isEmpty(gameInfo.bgm_url())) {
                        BackgroundMusicPlayer.getInstance().playAudio(gameInfo.bgm_url());
                    } else {
                        BackgroundMusicPlayer.getInstance().stop();
                    }
                }
                prefetchGameZip();
                AppLike.getTrackManager().trackEvent("game_ready_page_view",
                        StatisticJsonBuilder.idReferLiveJson(gameInfo.id(), 3, true));
            }
        });

        // Two hints run at 3000 and 3800 ms, and each snaps back 500 ms after it starts. Either
        // one is skipped if the guide has been turned off by then.
        handler.postDelayed(scrollToFirstRunnable, 3000);
        handler.postDelayed(scrollToFirstRunnable, 3800);

        int bgmValue = PreferenceUtils.getInt("game_detail_bg_music", -1);
        // -1 means the user has never used this screen's music toggle. The global SETTING_VOICE
        // setting then decides, and it counts as on when unset.
        if (bgmValue == -1) {
            bgmEnabled = PreferenceUtils.getInt("SETTING_VOICE", 1) == 1;
        } else {
            bgmEnabled = bgmValue == 1;
        }

        if (bgmEnabled && !TextUtils.isEmpty(gameInfo.bgm_url())) {
            BackgroundMusicPlayer.getInstance().playAudio(gameInfo.bgm_url());
        }
        // The checked state is set before the listener is attached, so restoring it does not write
        // the preference or restart playback.
        mGameMusic.setChecked(bgmEnabled);
        mGameMusic.setOnCheckedChangeListener((button, checked) -> {
            // Saving 1 or 0 means later visits use this choice instead of the SETTING_VOICE
            // fallback. Unchecking pauses rather than stops, so turning music back on calls
            // playAudio again.
            PreferenceUtils.putInt("game_detail_bg_music", checked ? 1 : 0);
            if (checked) {
                if (!TextUtils.isEmpty(gameInfo.bgm_url())) {
                    BackgroundMusicPlayer.getInstance().playAudio(gameInfo.bgm_url());
                }
            } else {
                BackgroundMusicPlayer.getInstance().pause();
            }
            bgmEnabled = checked;
        });

        // Covers the starting page, which never triggers onPageSelected.
        prefetchGameZip();
    }

    private void showErrorIfEmpty() {
        if (gameInfoList.size() == 0) {
            mEmptyView.showError();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Worked out before super.onCreate so setupStatusBar, which reads it, sees the right
        // value.
        feature = ProcessUtils.hasTheme(this, R.style.AppTheme_Fullscreen);
        // The title feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_game_detail_list);
        ButterKnife.bind(this);
        gameInfo = getIntent().getParcelableExtra(GAME_DATA_KEY);
        resultEvent = getIntent().getParcelableExtra(GAME_RESULT);
        gameDetailType = getIntent().getStringExtra(GAME_DETAIL_TYPE);
        roomId = getIntent().getLongExtra(ROOM_ID,-1);
        if(resultEvent!=null && gameInfo == null){
            // When only a game result was passed in, the game is read from the repository cache
            // synchronously, using its first emission.
            gameInfo = gameInfoRepo.getGameInfoCacheById(resultEvent.gameId()).toBlocking().first();
        }
        List<GameData> gameDataList = getIntent().getParcelableArrayListExtra(GAME_DATA_LIST_KEY);
        scrollGuideEnabled = PreferenceHelper.getBoolean("game_scroll_guide", true);

        // A non-empty intent list skips the network; it still goes through the type filter in
        // addGameDataList.
        if (gameDataList == null || gameDataList.size() <= 0) {
            loadGameData();
        } else {
            addGameDataList(gameDataList);
            setupViewPager();
        }
        if(feature){
            setTopMargin(mGameMusic);
            setTopMargin(mBack);
        }
        mBack.setImageResource(getBackResource());
        // For the "single_random" type the back button is hidden.
        if (isSingleRandom()) {
            mBack.setVisibility(View.INVISIBLE);
        }
        mEmptyView.setErrorRetryCallback(() -> loadGameData());
        // Registers for onFinishEvent and screenLiveEvent on the default bus; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        publisherHeadViewHolder = new LivePublisherHeadViewHolder(getSupportFragmentManager(), mHostView, eventBus, userRepo, screenLiveApi, okHttpClient);
        publisherHeadViewHolder.setRoomId(AppLike.getRoomId());

        // Keeps the display on while this screen is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Cancels any pending loads; addSubscription will create a new composite if one is needed
     * later.
     */
    private void releaseSubscriptions() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        subscriptions = null;
    }

    @Override
    protected void onDestroy() {
        // Pending loads are cancelled and hint callbacks removed before the view holder and
        // activity are torn down.
        releaseSubscriptions();
        publisherHeadViewHolder.release();
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        RequestThrottle.reset();
        EventBus.getDefault().unregister(this);
    }

    private void addSubscription(Subscription subscription) {
        // An unsubscribed composite would cancel anything added to it, so a new one is made in
        // that case.
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            subscriptions = new rx.subscriptions.CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    @Subscribe
    public void onFinishEvent(GameFinishEvent event) {
        finish();
    }

    @Override
    public boolean isSingleRandom() {
        return TextUtils.equals("single_random", gameDetailType);
    }

    /**
     * Keeps only collaboration, single, fight and doudizhu games and appends their live form in
     * order. For example, [single, other, fight] adds two entries.
     */
    private void addGameDataList(List<GameData> gameDataList) {
        for (GameData data : gameDataList) {
            if (data.type().equals("collaboration")
                    || data.type().equals("single")
                    || data.type().equals("fight")
                    || data.type().equals("doudizhu")) {
                gameInfoList.add(data.mapLiveInfo());
            }
        }
    }

    private void setTopMargin(View view){
        // The view's layout params must be RelativeLayout params; the top margin is changed in
        // place.
        RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) view.getLayoutParams());
        layoutParams.topMargin = DisplayUtils.dpToPx(35);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the current game's track, which onStop paused.
        if (bgmEnabled && !TextUtils.isEmpty(gameInfo.bgm_url())) {
            BackgroundMusicPlayer.getInstance().resume(gameInfo.bgm_url());
        }
        publisherHeadViewHolder.onResume();
        eventBus.post(new ScreenLiveEvent(8));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The publisher head view is stopped on pause, not in onStop.
        publisherHeadViewHolder.onStop();
    }

    @OnClick(R.id.mBack)
    public void onBackClicked(){
        finish();
    }

    @Override
    public void onBackPressed() {
        if(pagerAdapter!=null) {
            // instantiateItem returns the fragment already shown for the current page. Back goes
            // to that fragment first, and the screen closes only when it has nothing left to pop.
            // With no adapter, back closes the screen.
            Fragment fragment = (Fragment)pagerAdapter.instantiateItem(mViewPager, mViewPager.getCurrentItem());
            if(fragment instanceof LiveGameDetailControllerFragment
                    && fragment.isAdded()
                    && !((LiveGameDetailControllerFragment)fragment).popBackStack()){
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void nextGame(GameData gameData) {
        // Jumps smoothly to list index i, which lies in the first copy of the pages. For example,
        // with 4 games and page 9 shown, a match at index 2 moves to page 2. If an id appears
        // twice, the last match wins.
        if (gameInfoList != null && gameInfoList.size() > 0) {
            for (int i = 0; i < gameInfoList.size(); i++) {
                if (TextUtils.equals(gameData.id(), gameInfoList.get(i).id())) {
                    mViewPager.setCurrentItem(i, true);
                }
            }
        }
    }

    public int getBackResource() {
        // The home icon is shown for the random and single types, and the white back arrow for all
        // others.
        return (TextUtils.equals("random", gameDetailType)
                || TextUtils.equals("single", gameDetailType)) ? R.drawable.bt_home_selector : R.drawable.icon_back_white;
    }

    @Override
    public void setScrollEnable(boolean scrollEnable) {
        // Turning scrolling off also ends the hint for this visit, resets any half-done hint
        // offset and hides the back button.
        if (!scrollEnable) {
            scrollGuideEnabled = false;
            if (autoScrolling) {
                mViewPager.resetScroll(0, 0);
            }
            mBack.setVisibility(View.INVISIBLE);
        } else {
            mBack.setVisibility(View.VISIBLE);
        }
        if(mViewPager!=null){
            mViewPager.setScrollEnable(scrollEnable);
        }
    }

    @Override
    public void getRecommendGame(String game_id) {

    }

    @Override
    public void operate() {
        // Any user operation stops the hint for this visit. Unlike a manual scroll, this is not
        // saved to preferences.
        scrollGuideEnabled = false;
        if (autoScrolling) {
            mViewPager.resetScroll(0, 0);
        }
    }

    @Override
    public boolean isFeature() {
        return feature;
    }

    /**
     * Priority 2 means this handler gets the event before lower-priority subscribers on the same
     * thread mode.
     */
    @Subscribe(priority = 2)
    public void screenLiveEvent(ScreenLiveEvent screenLiveEvent) {
        if (isFinishing()) {
            return;
        }
        if (screenLiveEvent.isGroupType()) {
            finish();
        } else if (screenLiveEvent.isType5()) {
            // Shows the loading overlay with the network-failure text while its animation runs;
            // the isType6 branch hides it again.
            mLoadingView.setVisibility(View.VISIBLE);
            mRefreshLoadView.startAnimation();
            mLoadingTxt.setText(R.string.live_net_failed);
        } else if (screenLiveEvent.isType6()) {
            mRefreshLoadView.stopAnimation();
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only pauses, so onResume can pick the same track back up.
        BackgroundMusicPlayer.getInstance().pause();
    }

    @Override
    public void finish() {
        super.finish();
        // Every call to finish, including from events and the back button, frees the shared music
        // player.
        BackgroundMusicPlayer.getInstance().release();
    }

    @Override
    public long getRoomId() {
        return roomId;
    }

    @Override
    public void showInviteToPlayDialog() {
        // Passes the invite request to the publisher head view, which requests the user list.
        publisherHeadViewHolder.sendUserListRequest();
    }

    @Override
    public GameDetailComponent getComponent() {
        // Returns the component built in injectDependencies; it is null if called before that.
        return gameDetailComponent;
    }
}
