/*
 * Loads data for the home banner view when the view's lifecycle hooks fire, and pushes the results
 * to it. Three hooks fetch once from an API (banners, game level, page entries), and one keeps
 * listening on the websocket bus for danmu messages. All four streams go through addSubscription
 * and drop results when no view is attached. Banner and entry failures are swallowed by
 * IgnoreErrorProcessor, while level failures go to NetErrorProcessor.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.achievement.AchievementRepo;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.game.MatchGameDanmuData;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeBannerView;
import com.dalvebex.tongzhuogame.ws.type.RxWsMessageBus;

import javax.inject.Inject;

import rx.Subscription;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class HomeBannerPresenter extends BasePresenter<HomeBannerView>
        implements com.dalvebex.tongzhuogame.ui.home.views.HomeBannerPresenter {

    private final EventBus eventBus;
    private final SelfInfoApi selfInfoApi;
    private final AchievementRepo achievementRepo;
    private final CommonApi commonApi;
    private final Context context;
    private final NetUtils netUtils;
    private Subscription danmuSubscription;

    @Inject
    HomeBannerPresenter(EventBus eventBus, SelfInfoApi selfInfoApi, AchievementRepo achievementRepo,
            CommonApi commonApi, Context context, NetUtils netUtils) {
        this.eventBus = eventBus;
        this.selfInfoApi = selfInfoApi;
        this.achievementRepo = achievementRepo;
        this.commonApi = commonApi;
        this.context = context;
        this.netUtils = netUtils;

    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void onBannerShow() {
        // An empty banner list is dropped, so the view keeps whatever it showed before instead of
        // receiving an empty list.
        addSubscription(commonApi.getGameBanner()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(entry -> isViewAttached() && !entry.homepage_banner().isEmpty())
                .subscribe(entry -> {
                    getView().showBanners(entry.homepage_banner());
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void onBannerHide() {
        addSubscription(selfInfoApi.getGameLevel()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(showLevel -> isViewAttached())
                .subscribe(showLevel -> {
                    getView().showLevel(showLevel);
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void onBannerInit() {
        // Like the other streams, this one is registered through addSubscription. The
        // isViewAttached filter keeps it off a detached view. A new call replaces the previous one.
        if (danmuSubscription != null) removeSubscription(danmuSubscription);
        // onBackpressureBuffer queues messages the subscriber cannot yet take, rather than failing
        // when the bus emits faster. The first filter passes a message whose type is null, whose
        // user is null, or whose user is not the current account; only a message with both a type
        // and a user whose uid is the current account's is dropped.
        danmuSubscription = RxWsMessageBus.getDefault().toObservable(MatchGameDanmuData.class)
                .onBackpressureBuffer()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(danmuData -> danmuData.type() == null || danmuData.user() == null ||
                        (danmuData.user() != null && !AppLike.isMyself(danmuData.user().uid())))
                .filter(data -> isViewAttached())
                .subscribe(data -> {
                    getView().showDanmu(data);
                }, RxUtils.IgnoreErrorProcessor);
        addSubscription(danmuSubscription);
    }

    @Override
    public void onBannerBind() {
        // A null entry list is filtered out, so showEntries only ever receives a non-null value.
        addSubscription(commonApi.getGamePageEntry()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(entries -> isViewAttached() && entries != null)
                .subscribe(entries -> {
                    getView().showEntries(entries);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void onBannerDestroy() {
    }

}
