/*
 * Presenter for the live tab. It loads the user's own live room, a room-guide user, a single
 * room's info and the list of operational activities, each as an Rx subscription registered with
 * addSubscription and delivered to the HomeLiveCardView. Error handling differs per call: some
 * methods turn a failure into a null result for the view, some ignore it, and loadRoomInfo also
 * shows a toast for one server error code. checkTeenagerModeTips runs synchronously and reads a
 * stored timestamp to decide whether to hide the live content.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.OperationalActivities;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.home.util.ConnectionTypes;
import com.dalvebex.tongzhuogame.ui.home.views.HomeLiveCardPresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeLiveCardView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class LiveTabPresenter extends BasePresenter<HomeLiveCardView> implements HomeLiveCardPresenter {

    private final EventBus eventBus;
    private final ScreenLiveApi screenLiveApi;
    private final UserInfoApi userInfoApi;
    private final CommonApi commonApi;
    private final NetUtils netUtils;

    @Inject
    LiveTabPresenter(EventBus eventBus, ScreenLiveApi screenLiveApi,
                     UserInfoApi userInfoApi, CommonApi commonApi, NetUtils netUtils) {
        this.eventBus = eventBus;
        this.screenLiveApi = screenLiveApi;
        this.userInfoApi = userInfoApi;
        this.commonApi = commonApi;
        this.netUtils = netUtils;
    }

    @Override
    public void checkMyLive() {
        // Any failure is shown as having no live room, so showLiveRoomDetail receives null.
        addSubscription(screenLiveApi.checkMyLive().compose(RxUtils.rxSchedulerHelper())
                .subscribe(myLiveInfo -> {
                    // The attached check sits inside the callbacks instead of in a filter, so the
                    // error path can check it too.
                    if (isViewAttached()) {
                        getView().showLiveRoomDetail(myLiveInfo.room_info());
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showLiveRoomDetail(null);
                    }
                }));
    }

    @Override
    public void loadRoomGuideUser() {
        // Failures are ignored, so the guide is simply not shown when the request fails.
        addSubscription(userInfoApi.getRoomGuideUser()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(o -> isViewAttached())
                .subscribe(roomGuideUser -> getView().showLiveGuide(roomGuideUser), RxUtils.IgnoreErrorProcessor)
        );
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void checkTeenagerModeTips() {
        // Default 0 means a user with no stored time is always past the interval.
        long lastTipsTime = PreferenceHelper.get("last_teenager_mode_tips", 0L);
        long current = System.currentTimeMillis();
        // Interval between tips: 2 minutes in debug builds, 24 hours otherwise. For example, a tip
        // stored 3 minutes ago counts as expired in debug but not in release.
        long delta = AppConfigModule.IS_DEBUG ? 1000 * 60 * 2 : 1000 * 60 * 60 * 24;
        boolean isExpire = (current - lastTipsTime) >= delta;

        if (isExpire) {
            // Calls the view without an attached check, so this must only run while a view is
            // attached.
            getView().hideLiveContent();
        }
    }

    @Override
    public void loadRoomInfo(final long roomId) {
        // The room id is sent to the API as its decimal string.
        addSubscription(screenLiveApi.getRoomInfo(String.valueOf(roomId))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(roomInfo -> isViewAttached())
                .subscribe(roomInfo -> {
                    getView().showLiveRoom(roomInfo);
                }, throwable -> {
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                    // Beyond the ignored-error handling, this one error code also shows a toast to
                    // the user.
                    if (RetrofitUtils.getErrorCode(throwable) == 22407) { // 仅房主的好友可进入
                        ToastUtils.show("仅房主的好友可进入");
                    }
                }));
    }

    @Override
    public void loadOperationalActivities() {
        addSubscription(commonApi.getOperationalActivities(2, ConnectionTypes.getLocationCity(AppLike.getContext()), ConnectionTypes.getNetworkName(netUtils.isWifi()))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(opActivities -> {
                    if (isViewAttached()) {
                        getView().showLiveActivities(opActivities);
                    }
                }, throwable -> {
                    // The error is reported first; the view then gets a null activity list so it
                    // can clear or hide that section.
                    RxUtils.NetErrorProcessor.call(throwable);
                    if (isViewAttached()) {
                        getView().showLiveActivities((OperationalActivities) null);
                    }
                }));
    }
}
