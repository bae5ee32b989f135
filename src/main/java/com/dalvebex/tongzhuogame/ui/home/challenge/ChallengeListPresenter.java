/*
 * Backs the challenge list screen. It loads recommended users, marking each with a local remark
 * when one exists, pushes a voice setting, checks the match and danmu quotas, and streams "pay"
 * danmu messages to the view. Network calls go through addSubscription and reach the view on the
 * main thread only while a view is attached. The pay-message stream is held in its own field:
 * subscribePayMessages stops the shared DanmuDispatcher and unsubscribe starts it again, so the
 * two calls are paired.
 */
package com.dalvebex.tongzhuogame.ui.home.challenge;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.resource.PinyinUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.challenge.ChallengeApi;
import com.dalvebex.model.privilege.PrivilegeApi;
import com.dalvebex.model.user_info.RecommendedUser;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.PatchSetting;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.danmu.DanmuDispatcher;
import com.dalvebex.tongzhuogame.ui.danmu.DanmuFilter;
import com.dalvebex.tongzhuogame.ui.home.challenge.contract.ChallengeListContractPresenter;
import com.dalvebex.tongzhuogame.ui.home.challenge.contract.ChallengeListContractView;
import com.dalvebex.tongzhuogame.ws.messages.DanmuMessage;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class ChallengeListPresenter extends BasePresenter<ChallengeListContractView> implements ChallengeListContractPresenter {

    /**
     * Event bus handed to BasePresenter through getEventBus.
     */
    private final EventBus mEventBus;

    private final SelfInfoApi mSelfInfoApi;
    private final ChallengeApi mChallengeApi;
    private final UserRepo mUserRepo;
    private final PrivilegeApi mPrivilegeApi;

    /**
     * The live pay-message stream; it is null until subscribePayMessages runs and is set back to
     * null when unsubscribe cancels it.
     */
    private Subscription payMessageSubscription;

    /**
     * ChallengeListPresenterFactory.get calls this with its providers' values, in this parameter
     * order.
     */
    @Inject
    ChallengeListPresenter(EventBus eventBus,
                           SelfInfoApi selfInfoApi,
                           ChallengeApi challengeApi,
                           UserRepo userRepo,
                           PrivilegeApi privilegeApi) {
        mEventBus = eventBus;
        mSelfInfoApi = selfInfoApi;
        mChallengeApi = challengeApi;
        mUserRepo = userRepo;
        mPrivilegeApi = privilegeApi;
    }

    private void stopDanmu() {
        DanmuDispatcher.getInstance().stop();
    }

    private void startDanmu() {
        DanmuDispatcher.getInstance().start();
    }

    @Override
    public void unsubscribe() {
        // Acts only on a live pay stream, so the dispatcher is restarted only after
        // subscribePayMessages has stopped it; with no stream, or on a second call, nothing
        // happens.
        if (payMessageSubscription != null && !payMessageSubscription.isUnsubscribed()) {
            payMessageSubscription.unsubscribe();
            payMessageSubscription = null;

            startDanmu();
        }
    }

    @Override
    public void loadRecommendedUsers() {
        // City and coordinates stay null unless the SETTING_LOCATION preference is on, and then
        // the request carries no location.
        String city = null;
        Float lat = null, lon = null;
        if (PreferenceUtils.getBoolean("SETTING_LOCATION", false)) {
            city = PinyinUtils.toPinyin(PreferenceUtils.getString("LOCATION_CITY", ""));
            // A city made only of whitespace, for example "  ", is turned into null instead of
            // being sent.
            if (!TextUtils.isEmpty(city) && TextUtils.isEmpty(city.trim())) {
                city = null;
            }

            // Coordinates come from the cached self info; with no latest location only the city is
            // sent.
            if (AppLike.selfInfo().latest_location() != null) {
                lat = AppLike.selfInfo().latest_location().lat();
                lon = AppLike.selfInfo().latest_location().lon();
            }
        }

        addSubscription(mChallengeApi.getRecommendedUsers(city, lat, lon)
                .map(recommendedUsers -> {
                    // Builds a new list in the same order as the response, with one entry per
                    // recommended user.
                    List<RecommendedUser> resultUsers = new ArrayList<>();
                    for (RecommendedUser recommendedUser : recommendedUsers) {
                        // the remark is read synchronously from the local user repository
                        String userRemark = mUserRepo.userRemark(recommendedUser.uid()).toBlocking().first();
                        if (!TextUtils.isEmpty(userRemark)) {
                            // A user with a non-empty remark is replaced by a copy that carries
                            // it; the others pass through unchanged.
                            resultUsers.add(RecommendedUser.createWithRemark(userRemark, recommendedUser));
                        } else {
                            resultUsers.add(recommendedUser);
                        }
                    }
                    return resultUsers;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(recommendedUsers -> {
                    // The view can detach while the request is in flight, and the results are then
                    // dropped.
                    if (isViewAttached()) {
                        getView().showRecommendedUsers(recommendedUsers);
                    }
                }, throwable -> {
                    // The error goes to the ignore processor, and the recommended list section is
                    // hidden.
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                    if (isViewAttached()) {
                        getView().hideRecommendedList();
                    }
                }));
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return mEventBus;
    }

    @Override
    public void updateVoiceSetting(int setting) {
        // The patch pairs the stored SETTING_VOICE preference (1 when unset) with the new setting.
        // On success the view re-enables location and refreshes; errors are ignored and the view
        // is not told.
        addSubscription(mSelfInfoApi.updateMyselfSetting(AppLike.selfUid(), PatchSetting.create(PreferenceUtils.getInt("SETTING_VOICE", 1), setting))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (isViewAttached()) {
                        getView().enableLocationAndRefresh();
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void checkMatchCount() {
        // For example, a left_count of 0 gives false and 3 gives true. The filter drops the result
        // once the view is gone, so getView is non-null in the subscriber; network errors go to
        // NetErrorProcessor.
        addSubscription(mPrivilegeApi.matchCountLeft()
                .map(matchRandomLeftCount -> matchRandomLeftCount.left_count() > 0)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(has -> isViewAttached())
                .subscribe(has -> {
                    getView().onMatchButtonClick(has);
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void subscribePayMessages() {

        // Cancels any earlier stream so that only one pay subscription exists; the field is
        // reassigned just below.
        if (payMessageSubscription != null && !payMessageSubscription.isUnsubscribed()) {
            payMessageSubscription.unsubscribe();
        }

        // Buffers bursts and resubscribes after errors up to Integer.MAX_VALUE times. It keeps
        // only messages of type "pay", maps them with the danmu mapper, and delivers them on the
        // main thread while a view is attached.
        payMessageSubscription = DanmuDispatcher.getInstance().messages()
                .onBackpressureBuffer()
                .retry((long) Integer.MAX_VALUE)
                .filter(danmuMessage -> TextUtils.equals(danmuMessage.type(), "pay"))
                .map(DanmuFilter.createDanmuMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(message -> isViewAttached())
                .subscribe(message -> {
                    getView().addDanmuItem(message);
                }, RxUtils.IgnoreErrorProcessor);

        // Stops the dispatcher once the stream is set up; unsubscribe starts it again.
        stopDanmu();
    }

    @Override
    public void checkDanmuQuota(DanmuMessage message) {
        // A positive danmu_response_left_count, for example 1, passes the clicked message to
        // onDanmuAvatarClick, while 0 shows the limit dialog. Nothing happens once the view has
        // detached.
        addSubscription(mPrivilegeApi.danmuResponseLeftCount()
                .map(count -> count.danmu_response_left_count() > 0)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(has -> isViewAttached())
                .subscribe(has -> {
                    if (has)
                        getView().onDanmuAvatarClick(message);
                    else
                        getView().showDanmuLimitDialog();
                }, RxUtils.NetErrorProcessor));
    }
}
