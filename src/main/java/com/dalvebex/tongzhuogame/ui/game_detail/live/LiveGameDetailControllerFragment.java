/*
 * Hosts one game's page inside a pager and swaps its child content area among a detail page, a
 * match page and a result page, recording which one is shown in currentTag. bindViews picks the
 * first page: a pending result, a detail page, or matching straight away on a first page. After
 * that, EventBus subscribers and calls from child pages move between pages, and popBackStack
 * always returns to the detail page. The host activity is told to lock paging while matching and
 * to unlock it on the result and detail pages. The background image's animation is started and
 * stopped with the fragment's lifecycle and its visibility in the pager.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.live;

import android.app.Activity;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.doudizhu.DouDiZhuApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.DouDiZhuMatchFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailControllerView;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailView;
import com.dalvebex.tongzhuogame.ui.game_detail.component.GameDetailComponent;
import com.dalvebex.tongzhuogame.ui.game_detail.effects.RequestThrottle;
import com.dalvebex.tongzhuogame.ui.game_detail.lobby.NeedFinishedEvent;
import com.dalvebex.tongzhuogame.ui.login.LoginActivity;
import com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.event.DouDiZhuResultEvent;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action0;

import timber.log.Timber;

public class LiveGameDetailControllerFragment extends BaseTZFragment implements GameDetailView {

    /**
     * These tags are used both as child fragment manager tags and as values of currentTag;
     * popBackStack only compares currentTag with DETAIL_TAG.
     */
    public static final String DETAIL_TAG = "detail";
    public static final String RESULT_TAG = "result";
    public static final String MATCH_TAG = "match";

    /**
     * Despite its name this is an EventBus; getEventBus hands it to the base class, and
     * onGameResult uses it to cancel further delivery of a result event.
     */
    @Inject
    EventBus presenter;

    @Inject
    DouDiZhuApi douDiZhuApi;

    /**
     * Set in onAttach by casting the activity, so the activity must implement
     * GameDetailControllerView or attaching throws ClassCastException.
     */
    private GameDetailControllerView host;
    private Fragment currentFragment;
    private GameInfo gameInfo;
    /**
     * Set from outside; when gameInfo's id is "RandomGame", this game is used instead of gameInfo
     * to match result events and to build the result data.
     */
    private GameInfo randomGameInfo;
    /**
     * A result waiting for the view; bindViews shows it once if its gameId equals gameInfo's id,
     * then clears it.
     */
    private GameResultEvent resultEvent;
    /**
     * Read from the arguments; passed on to detail pages, and in bindViews a first page of a
     * non-single game opens matching instead of the detail page.
     */
    private boolean firstPage;

    @BindView(R.id.mBackground)
    SimpleDraweeView mBackground;
    /**
     * Null until the first page is shown, then one of the three tags.
     */
    String currentTag;

    /**
     * The argument keys must match the ones onCreate reads back.
     */
    public static LiveGameDetailControllerFragment newInstance(GameInfo gameInfo, boolean firstPage) {
        Bundle args = new Bundle();
        args.putParcelable("GAME_DATA_KEY", gameInfo);
        args.putBoolean("first_page", firstPage);
        LiveGameDetailControllerFragment fragment = new LiveGameDetailControllerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void dismissResult() {

    }

    /**
     * Chooses the detail page by game type: "single", then "collaboration", otherwise the general
     * page. Each replaces the content area and goes on the back stack under DETAIL_TAG.
     */
    private void showDetail() {
        currentTag = DETAIL_TAG;
        if (isSingleGame()) {
            currentFragment = LiveSingleGameDetailFragment.newInstance(gameInfo);
        } else if (isCollaborationGame()) {
            currentFragment = LiveCPGameDetailFragment.newInstance(gameInfo, firstPage);
        } else {

            currentFragment = LiveGameDetailFragment.newInstance(gameInfo, firstPage);
            // Only for the random game once a selected game is known; the background is built from
            // gameInfo here.
            if (isRandomGame() && randomGameInfo != null) {
                loadBackground(gameInfo);
            }
        }
        handleTransaction(getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.content_view, currentFragment, DETAIL_TAG)
                .addToBackStack(DETAIL_TAG));

    }

    private boolean isCollaborationGame() {
        return gameInfo != null && "collaboration".equals(gameInfo.type());
    }

    private boolean isRandomGame() {
        return "RandomGame".equals(gameInfo.id());
    }

    private boolean isSingleGame() {
        return gameInfo != null && "single".equals(gameInfo.type());
    }

    @Override
    public void getRecommendGame(String game) {

    }

    /**
     * Opens the Dou Di Zhu match page with the user's score. Paging is locked so the user can't
     * swipe away during matching, and this page is not added to the back stack.
     */
    @Override
    public void switchTab(int userTalent) {
        currentTag = MATCH_TAG;
        host.setScrollEnable(false);
        currentFragment = DouDiZhuMatchFragment.newInstance(gameInfo, userTalent);
        handleTransaction(getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.content_view, currentFragment, MATCH_TAG));
    }

    public void setResultEvent(GameResultEvent resultEvent) {
        this.resultEvent = resultEvent;
    }

    @Override
    public void showResult(GameResultEvent gameResultEvent, GameData gameData) {
        // Calls can arrive from a posted runnable after the fragment is detached, and the child
        // fragment manager can't be used then.
        if (!isAdded()) {
            return;
        }
        currentTag = RESULT_TAG;
        // Paging is unlocked again because the match page locked it.
        host.setScrollEnable(true);
        if (isSingleGame()) {
            currentFragment = LiveSingleGameResultFragment.newInstance(gameData, gameResultEvent);
        } else if (isCollaborationGame()) {
            currentFragment = LiveCPGameResultFragment.newInstance(gameData, gameResultEvent);
        } else {
            currentFragment = LiveGameResultFragment.newInstance(gameData, gameResultEvent);
        }
        handleTransaction(getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.content_view, currentFragment, RESULT_TAG)
                .addToBackStack(RESULT_TAG));
    }

    /**
     * Animation autoplay is off here, unlike in bindViews, so onResume or setUserVisibleHint has
     * to start it; passing the old controller lets Fresco reuse it.
     */
    public void loadBackground(GameInfo gameInfo) {
        final AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(ImageUtils.toWebpUrl(gameInfo.icon_background_url())))
                .setOldController(mBackground.getController())
                .setAutoPlayAnimations(false)
                .build();
        mBackground.setController(controller);
    }

    public void setRandomGameInfo(GameInfo gameInfo) {
        this.randomGameInfo = gameInfo;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return presenter;
    }

    @Override
    protected void initView() {
        // Fills presenter and douDiZhuApi, so it has to run before either is used.
        getComponent(GameDetailComponent.class).injectLiveGameDetailControllerFragment(this);
    }

    @Override
    public void safeAction(Action0 action) {
        // A user who is not logged in, or whose profile still needs completing, is sent to
        // LoginActivity (with false or true) and this activity is closed; the action runs only
        // when both checks pass, and a null action is skipped.
        if (!AppLike.isLogin()) {
            startActivity(LoginActivity.newIntent(getActivity(), false));
            getActivity().finish();

        } else if (AppLike.checkNeedPerfectInfo(AppLike.selfInfo())) {
            startActivity(LoginActivity.newIntent(getActivity(), true));
            getActivity().finish();
        } else {
            if (action != null) {
                action.call();
            }
        }
    }

    @Override
    public boolean safeOperate(Action0 action) {
        // Same checks as safeAction but with no redirect; the return value tells the caller
        // whether the action ran.
        boolean isOperate = action != null && AppLike.isLogin() && !AppLike.checkNeedPerfectInfo(AppLike.selfInfo());
        if (isOperate) {
            action.call();
        }
        return isOperate;
    }

    @Override
    public boolean popBackStack() {
        // From the match or result page this rebuilds the detail page and returns true so the back
        // press is consumed; on the detail page it returns false and leaves the back press to the
        // caller.
        if (!DETAIL_TAG.equals(currentTag)) {
            showDetail();
            host.setScrollEnable(true);
            return true;
        }
        return false;
    }

    @Override
    public void nextGame(GameData nextGameInfo) {
        host.nextGame(nextGameInfo);
    }

    @Override
    public boolean isInGame() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_game_detail;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        host = (GameDetailControllerView) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null when created through newInstance, which sets both keys.
        gameInfo = getArguments().getParcelable("GAME_DATA_KEY");
        firstPage = getArguments().getBoolean("first_page", false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDouDiZhuResult(DouDiZhuResultEvent douDiZhuResultEvent) {
        // Only the game whose id is "Doudizhu" reacts to these events.
        if (!"Doudizhu".equals(gameInfo.id())) {
            return;
        }
        // When enabled, fetches the score and opens the match page with it; otherwise goes back to
        // the detail page.
        if (douDiZhuResultEvent.getEnabled()) {
            addSubscription(douDiZhuApi.douDiZhuTalent()
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(talent -> switchTab(talent.score()), RxUtils.NetErrorProcessor));
        } else {
            showDetail();
        }
    }

    /**
     * Priority 1 runs this before default-priority subscribers. POSTING mode is required because
     * EventBus only lets cancelEventDelivery be called from a handler running on the posting
     * thread.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    public void onGameResult(GameResultEvent event) {
        // For the random game, events are matched against the selected game and the background
        // switches to it; otherwise they are matched against gameInfo. Events that don't match
        // return before the cancel, so other pages still receive them.
        if (isRandomGame() && randomGameInfo != null) {
            if (!event.gameId().equals(randomGameInfo.id())) return;
            loadBackground(randomGameInfo);
        } else {
            if (!event.gameId().equals(gameInfo.id())) return;
        }
        // A single game's result with an empty value is ignored and still delivered to other
        // subscribers.
        if ("single".equals(gameInfo.type()) && TextUtils.isEmpty(event.value())) {
            return;
        }
        Timber.d("onGameResult:" + gameInfo.name());
        // This local shadows the field and picks the selected game for the random game.
        GameInfo gameInfo = isRandomGame() ? this.randomGameInfo : this.gameInfo;
        // Posting to the view moves the page change onto the UI thread, since a POSTING handler
        // may run on any thread.
        mBackground.post(() -> showResult(event, GameData.createFrom(gameInfo)));
        // The page that shows the result keeps it from the lower-priority subscribers.
        presenter.cancelEventDelivery(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedFinished(NeedFinishedEvent event) {
        getActivity().finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the page the pager currently shows has its animation toggled, so hidden pages stay
        // stopped.
        if (mBackground != null && getUserVisibleHint()) {
            Animatable animatable = mBackground.getController().getAnimatable();
            if (animatable != null) {
                animatable.stop();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBackground != null && getUserVisibleHint()) {
            Animatable animatable = mBackground.getController().getAnimatable();
            if (animatable != null) {
                animatable.start();
            }
        }
    }

    @Override
    public void setScrollEnable(boolean enable) {
        host.setScrollEnable(enable);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Skipped until the fragment is visible. The hint goes to the current child, or to a
        // detail page restored under DETAIL_TAG when no child has been created yet.
        if (isVisible()) {
            if (currentFragment != null) {
                currentFragment.setUserVisibleHint(isVisibleToUser);
            } else {
                Fragment fragment = getChildFragmentManager().findFragmentByTag(DETAIL_TAG);
                if (fragment != null && fragment.isVisible()) {
                    fragment.setUserVisibleHint(isVisibleToUser);
                }
            }
            if (mBackground != null) {
                Animatable animatable = mBackground.getController().getAnimatable();
                if (animatable != null) {
                    if (isVisibleToUser) {
                        animatable.start();
                    } else {
                        animatable.stop();
                    }
                }
            }
        }
    }

    @Override
    public void startMatch(boolean useSelected) {
        // Locks paging like switchTab. With useSelected and a selected game, matching runs for
        // that game instead of gameInfo; this page has no tag and is not put on the back stack.
        RequestThrottle.reset();
        host.setScrollEnable(false);
        currentTag = MATCH_TAG;
        if (useSelected && randomGameInfo != null) {
            currentFragment = LiveGameMatchFragment.newInstance(randomGameInfo);
        } else {
            currentFragment = LiveGameMatchFragment.newInstance(gameInfo);
        }
        handleTransaction(getChildFragmentManager().beginTransaction().replace(R.id.content_view, currentFragment));
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // A pending result for this game is shown first and then cleared, so building the view
        // again won't show it twice. Otherwise a page is created only when no detail page was
        // restored.
        if (resultEvent != null && TextUtils.equals(resultEvent.gameId(), gameInfo.id())) {
            showResult(resultEvent, GameData.createFrom(gameInfo));
            resultEvent = null;
        } else if (getChildFragmentManager().findFragmentByTag(DETAIL_TAG) == null) {
            if (isSingleGame() ||
                    !firstPage) {
                showDetail();
            } else {
                //直接进入游戏
                startMatch(false);

            }
        }
        // Autoplay is on here, so the background animates as soon as it loads.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(ImageUtils.toWebpUrl(gameInfo.icon_background_url())))
                .setOldController(mBackground.getController())
                .setAutoPlayAnimations(true)
                .build();
        mBackground.setController(controller);
    }
}
