/*
 * Feeds the user's own profile screen. Each public method starts one reactive request against a
 * single source: app-wide self info in AppLike, the user-info, coin, VIP, visitor or common APIs,
 * or the friend or user repository. It hands the subscription to addSubscription from
 * BasePresenter and forwards the result to the MyInfoView. Most chains use a filter on
 * isViewAttached before getView is reached, so a response that arrives after detach does nothing.
 * getVipInfo also writes its result into AppLike. No method reads state that another one sets, so
 * the view may call them in any order.
 */
package com.dalvebex.tongzhuogame.ui.my_info;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.types.ExtraVariable;
import com.dalvebex.model.vip.VipApi;
import com.dalvebex.model.visitor.VisitorApi;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.my_info.mvp.MyInfoView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Concrete presenter. The interface it implements has the same simple name, so it is written fully
 * qualified in the implements clause. Every collaborator is held in a final field that the
 * constructor sets once.
 */
@PerActivity
public class MyInfoPresenter extends BasePresenter<MyInfoView> implements com.dalvebex.tongzhuogame.ui.my_info.mvp.MyInfoPresenter {

    private final EventBus eventBus;
    private final FriendRepo mFriendRepo;


    private final SelfInfoApi selfInfoApi;

    private final VipApi vipApi;

    private final UserInfoApi userInfoApi;

    private final VisitorApi visitorApi;

    private final FeedApi feedApi;

    private final CommonApi commonApi;

    /**
     * The field name equals the simple type name. Inside this class a bare UserRepo, as in
     * loadUserInfo, resolves to this field rather than the type, because Java prefers a variable
     * when a name could mean either.
     */
    private final com.dalvebex.model.user_info.UserRepo UserRepo;

    @Inject
    public MyInfoPresenter(EventBus eventBus,
                           SelfInfoApi selfInfoApi,
                           VipApi vipApi,
                           FriendRepo friendRepo,
                           UserInfoApi userInfoApi,
                           VisitorApi visitorApi,
                           FeedApi feedApi,
                           com.dalvebex.model.user_info.UserRepo UserRepo,
                           CommonApi commonApi) {
        this.eventBus = eventBus;
        this.selfInfoApi = selfInfoApi;
        this.vipApi = vipApi;
        this.mFriendRepo = friendRepo;
        this.userInfoApi = userInfoApi;
        this.visitorApi = visitorApi;
        this.feedApi = feedApi;
        this.UserRepo = UserRepo;
        this.commonApi = commonApi;
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void loadSelfInfo() {
        // Only observeOn is set here, so upstream work runs on whatever thread observeSelfInfo
        // emits on. Each emission is checked for an attached view inside the callback instead of
        // by a filter. Errors go to IgnoreErrorProcessor.
        addSubscription(AppLike.getInstance().observeSelfInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(self -> {
                    if (isViewAttached()) {
                        getView().showSelfInfo(self);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadFollowCount() {
        // The request is keyed by AppLike.selfUid(). The filter after the scheduler transform
        // discards the count once the view has detached, so getView is reached only while it is
        // attached.
        addSubscription(userInfoApi.getFollowCount(AppLike.selfUid())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(data -> isViewAttached())
                .subscribe(data -> getView().showFollowCount(data), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadCoinBalance() {
        // Attachment is tested twice, by the filter and again inside the callback. Failures go to
        // NetErrorProcessor rather than IgnoreErrorProcessor.
        addSubscription(selfInfoApi.coinBalance(AppLike.selfUid())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(data -> isViewAttached())
                .subscribe(data -> {
                    if (isViewAttached()) {
                        getView().showUserCoin(data);
                    }
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void getMyCharm() {
        // score() is narrowed with an int cast before showCharm receives it.
        addSubscription(userInfoApi.getMyCharm()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(data -> isViewAttached())
                .subscribe(data -> getView().showCharm((int) data.score()), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void getRoomGuideUser() {
        addSubscription(userInfoApi.getRoomGuideUser()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(data -> isViewAttached())
                .subscribe(data -> getView().showRoomGuideUser(data), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void getVipInfo() {
        // This chain uses explicit io and main-thread schedulers instead of rxSchedulerHelper, and
        // has no filter. Both callbacks check attachment themselves, so if the view detaches
        // first, neither the view nor AppLike's VIP info is touched.
        addSubscription(vipApi.getVipInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(vipInfo -> {
                    if (isViewAttached()) {
                        // The global VIP info is updated before the view, so AppLike already holds
                        // the new value when showVipInfo runs.
                        AppLike.updateVipInfo(vipInfo);
                        getView().showVipInfo(vipInfo);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        // A failed request clears the global VIP info by storing null, but only
                        // while the view is still attached.
                        AppLike.updateVipInfo(null);
                    }
                }));
    }

    @Override
    public void loadFriends() {
        // The friend list is reduced to its size before scheduling, so three friends emit 3, and
        // that count is what showAge receives.
        addSubscription(mFriendRepo.getFriends(false)
                .map(List::size)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(data -> isViewAttached())
                .subscribe(data -> getView().showAge(data), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadUserInfo() {
        // The refreshUserInfo result for the own uid is cast to ExtraVariable to read
        // achievements(), which are shown once the filter confirms the view is attached.
        addSubscription(UserRepo.refreshUserInfo(AppLike.selfUid())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(data -> isViewAttached())
                .subscribe(data -> getView().showAchievements(((ExtraVariable) data).achievements()), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadLiveEffects() {
        addSubscription(userInfoApi.getMyLiveEffect()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(data -> isViewAttached())
                .subscribe(data -> getView().showLiveEffect(data), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadVisitors() {
        // Fetches visitor info for the own uid; failures go to NetErrorProcessor, as in
        // loadCoinBalance.
        addSubscription(visitorApi.getVisitor(AppLike.selfUid())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(data -> isViewAttached())
                .subscribe(data -> getView().showVisitorInfo(data), RxUtils.NetErrorProcessor));
    }

    @Override
    public void loadImEffects() {
        addSubscription(userInfoApi.getMyImEffect()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(data -> isViewAttached())
                .subscribe(data -> getView().showImEffect(data), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadAchievementList() {
        addSubscription(commonApi.getAchievementNotice()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(data -> {
                    // only show the tip when the notice is newer than the stored timestamp
                    if (data.achievement().has_new() && PreferenceUtils.getLong
                            ("myinfo_ach_tips", 0L) < data.achievement().update_timestamp()) {
                        // Example: a stored value of 1000 with update_timestamp 1200 shows the
                        // tip, but 1200 against 1200 does not, because the test is strict. With
                        // nothing stored, the default 0 lets any positive timestamp through. This
                        // class never writes myinfo_ach_tips, so the tip shows on each call while
                        // the condition holds.
                        getView().showSignature(data.achievement().notice_txt());
                    }
                }, RxUtils.NetErrorProcessor));
    }

    public void loadMyCpCoins() {
        // The CP coin amount goes to showCharm, the same view method getMyCharm uses, so whichever
        // response arrives last decides what that slot shows.
        addSubscription(userInfoApi.getMyCpCoins(AppLike.selfUid())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(amount -> isViewAttached())
                .subscribe(amount -> getView().showCharm(amount.amount()), RxUtils.IgnoreErrorProcessor));
    }

}
