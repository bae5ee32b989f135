/*
 * Backs the profile editor: each public method starts one RxJava pipeline that calls a repository
 * or API and reports to the attached ProfileDetailView on the main thread. Edits go through
 * UserRepo with the current uid and the SmAntiFraud device id. Most edits also send the latest
 * location from the app's own record, and a successful edit copies the returned Self into AppLike.
 * Image uploads go through MultiMediaUtil first, and the uploaded URL is checked with
 * CommonApi.verifyImage before it is shown or saved. All pipelines are registered with
 * addSubscription.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;

import com.ishumei.smantifraud.SmAntiFraud;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.VerifyResult;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.model.multimedia.MultiMediaUtil;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionItem;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.ProfileDetailView;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.ProfileInfoView;

import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@PerActivity
public class EditProfilePresenter extends BasePresenter<ProfileDetailView> implements ProfileInfoView {

    private final EventBus eventBus;
    private final UserRepo userRepo;
    private final RegionRepository regionRepository;
    private final MultiMediaApi multiMediaApi;
    /**
     * Context handed to the MultiMediaUtil upload functions.
     */
    private final Context context;
    private final UserInfoApi mUserInfoApi;
    private final CommonApi commonApi;
    private final SelfInfoApi mSelfInfoApi;

    @Inject
    EditProfilePresenter(EventBus eventBus, UserRepo userRepo, RegionRepository regionRepository,
                         MultiMediaApi multiMediaApi, Context context, UserInfoApi userInfoApi,
                         CommonApi commonApi, SelfInfoApi selfInfoApi) {
        this.eventBus = eventBus;
        this.userRepo = userRepo;
        this.regionRepository = regionRepository;
        this.multiMediaApi = multiMediaApi;
        this.context = context;
        mUserInfoApi = userInfoApi;
        this.commonApi = commonApi;
        mSelfInfoApi = selfInfoApi;
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void uploadFeatureImage(String filePath) {
        // An empty or null path reports failure at once and starts no upload.
        if (TextUtils.isEmpty(filePath)) {
            getView().showUploadImageFailed();
            return;
        }

        addSubscription(Observable.just(filePath)
                .flatMap(MultiMediaUtil.uploadFeatureImg(multiMediaApi, context))
                .map(url -> {
                    // The blocking verify call runs inside map on the io thread; the pair holds
                    // the pass flag and the URL, and the image is checked under the
                    // "feature_image" type.
                    VerifyResult result = commonApi.verifyImage(SmAntiFraud.getDeviceId(), url.getPic_url(), "feature_image").toBlocking().first();
                    return Pair.create(result.isPass(), url.getPic_url());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    // A passing image is reported with both its remote URL and the local path; a
                    // rejected one shows the sensitive-content notice, and nothing is saved to the
                    // profile here.
                    if (pair.first) {
                        getView().showFeatureUploaded(pair.second, filePath);
                    } else {
                        getView().showContentSensitive();
                    }
                }, throwable -> {
                    // Failures from the upload and from the blocking verify both end here.
                    getView().showUploadImageFailed();
                    RxUtils.NetErrorProcessor.call(throwable);
                })
        );
    }

    @Override
    public void loadRegionName(String province, String city, String area) {
        // Lookup failures are ignored and the view is left unchanged.
        addSubscription(regionRepository.getRegionName(province, city, area)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (isViewAttached()) getView().showRegionName(s);
                }, RxUtils.IgnoreErrorProcessor));
    }


    @Override
    public void getFirstCoinInfo() {
        // Failures go to NetErrorProcessor without touching the view.
        addSubscription(mSelfInfoApi.getFirstCoinInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(firstCoinInfo -> {
                    // The coin info is shown only when can_buy() is true; otherwise the top-up
                    // tips are shown.
                    if (firstCoinInfo.can_buy()) {
                        getView().showCoinInfo(firstCoinInfo);
                    } else {
                        getView().showTopUpTips();
                    }
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void observeSelfInfo() {
        // There is no subscribeOn, so the stream is read on the thread AppLike emits from and
        // moved to the main thread; each emission refreshes the view while the subscription lasts.
        addSubscription(AppLike.getInstance().observeSelfInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(self -> {
                    if (isViewAttached()) getView().showSelf(self);
                }, RxUtils.IgnoreErrorProcessor)
        );
    }

    @Override
    public void uploadAvatar(String filePath) {
        // An empty path ends the avatar flow in the view and starts no request.
        if (TextUtils.isEmpty(filePath)) {
            getView().onAvatarUploadStopped();
            return;
        }

        addSubscription(Observable.just(filePath)
                .flatMap(MultiMediaUtil.uploadHeadImg(multiMediaApi, context))
                .map(url -> {
                    // The avatar is checked under the "avatar" type.
                    VerifyResult result = commonApi.verifyImage(SmAntiFraud.getDeviceId(), url.getPic_url(), "avatar").toBlocking().first();
                    return Pair.create(result.isPass(), url.getPic_url());
                })
                .flatMap(pair -> {
                    if (pair.first) {
                        // Only a passing image is written to the profile.
                        return userRepo.updateAvatar(AppLike.selfUid(), pair.second, SmAntiFraud.getDeviceId(), AppLike.selfInfo().latest_location());
                    } else {
                        // a rejected image is passed on as null
                        return Observable.<Self>just(null);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(self -> isViewAttached())
                .subscribe(self -> {
                    if (self != null) {
                        AppLike.getInstance().updateBasicInfo(self);
                        getView().showAvatarUploaded(self.avatar_url(), filePath);
                        AppLike.getTrackManager().trackEvent("update_avatar"); // 更新头像
                    } else {
                        getView().showContentSensitive();
                    }
                }, e -> {
                    // Errors from the upload, the check or the update all end here, and the view
                    // is told the upload stopped.
                    RxUtils.NetErrorProcessor.call(e);
                    getView().onAvatarUploadStopped();
                })
        );
    }

    @Override
    public void updateBirthday(String birthday) {
        // handleUpdate stores the result app-wide, and RxUtils.idleAction() is passed as the
        // success action.
        handleUpdate(
                userRepo.updateBirthday(AppLike.selfUid(), birthday, SmAntiFraud.getDeviceId(), AppLike.selfInfo().latest_location()), RxUtils.idleAction()
        );
    }

    @Override
    public void updateUsername(String username) {
        // Threading comes from rxSchedulerHelper. The record is stored before the attachment
        // filter, so it is kept even if the view detaches.
        addSubscription(userRepo.updateUsername(AppLike.selfUid(), username, SmAntiFraud.getDeviceId(), AppLike.selfInfo().latest_location())
                .doOnNext(self -> AppLike.getInstance().updateBasicInfo(self))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(self -> isViewAttached())
                .subscribe(self -> getView().onUsernameUpdated(self.username()), e -> {
                    RxUtils.NetErrorProcessor.call(e);
                    // On failure the view puts the previous nickname back.
                    getView().restoreNickname();
                }));
    }

    @Override
    public void loadUserTags(long userId) {
        // Takes any user id, not only the current user; results are dropped once the view
        // detaches.
        addSubscription(mUserInfoApi.getUserTags(userId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(userTags -> isViewAttached())
                .subscribe(userTags -> getView().showUserTags(userTags),
                        RxUtils.NetErrorProcessor));
    }

    @Override
    public void updateFeatureImages(List<String> featureImages) {
        addSubscription(userRepo.updateFeatureImages(AppLike.selfUid(), featureImages, SmAntiFraud.getDeviceId(), AppLike.selfInfo().latest_location())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(self -> AppLike.getInstance().updateFeatureImages(featureImages), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void updateGender(int gender) {
        // The returned record is stored before the attachment filter, so it is kept even after the
        // view leaves.
        addSubscription(userRepo.updateGender(AppLike.selfUid(), gender, SmAntiFraud.getDeviceId(), AppLike.selfInfo().latest_location())
                .doOnNext(self -> AppLike.getInstance().updateBasicInfo(self))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(self -> isViewAttached())
                .subscribe(self -> getView().onGenderUpdated(), e -> {
                    if (isViewAttached()) {
                        // Two server error codes get their own handling: 20209 shows the
                        // gender_not_support_update toast and 31502 calls onGenderUpdateRefused.
                        // Every error, these included, then goes to IgnoreErrorProcessor, and
                        // nothing at all is done once the view has detached.
                        int code = RetrofitUtils.getErrorCode(e);
                        if (20209 == code) {
                            ToastUtils.show(R.string.gender_not_support_update);
                        }
                        if (31502 == code) {
                            getView().onGenderUpdateRefused();
                        }
                        RxUtils.IgnoreErrorProcessor.call(e);
                    }
                })
        );
    }

    @Override
    public void loadRegion(String province, String city, String area) {
        // Joins the non-empty parts into a region code; for example ("A", "B", "") gives "A_B",
        // while an empty province with city "B" gives "_B".
        String select = "";
        if (!TextUtils.isEmpty(province)) select += province;
        if (!TextUtils.isEmpty(city)) select += "_" + city;
        if (!TextUtils.isEmpty(area)) select += "_" + area;
        Timber.d("locationCode = " + select, new Object[0]);

        // When no part is set, RegionItem.EMPTY is shown and no lookup runs.
        if (TextUtils.isEmpty(select)) {
            getView().showLocation(RegionItem.EMPTY);
        } else {
            addSubscription(regionRepository.getRegion(select)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(item -> {
                        if (isViewAttached()) getView().showLocation(item);
                    }, e -> {
                        // A NoSuchElementException is treated as no region and shows
                        // RegionItem.EMPTY. Any other error, or any error once the view is
                        // detached, goes to IgnoreErrorProcessor.
                        if (e instanceof NoSuchElementException && isViewAttached()) {
                            getView().showLocation(RegionItem.EMPTY);
                        } else {
                            RxUtils.IgnoreErrorProcessor.call(e);
                        }
                    })
            );
        }
    }

    @Override
    public void updateLocation(String province, String city, String district) {
        // Unlike the other edits, this update sends no latest location.
        handleUpdate(
                userRepo.updateLocation(AppLike.selfUid(), province, city, district, SmAntiFraud.getDeviceId()), RxUtils.idleAction()
        );
    }

    /**
     * Shared path for edits: the returned Self is stored in AppLike on the io thread before the
     * switch to main, then onNext runs. Error code 10012 makes an attached view show its saved
     * state, and the error still goes to NetErrorProcessor afterwards.
     */
    private void handleUpdate(Observable<Self> updatePipeline, Action1<Self> onNext) {
        addSubscription(updatePipeline
                .doOnNext(self -> AppLike.getInstance().updateBasicInfo(self))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, e -> {
                    if (isViewAttached() && 10012 == RetrofitUtils.getErrorCode(e)) {
                        getView().showSaved();
                    }
                    RxUtils.NetErrorProcessor.call(e);
                })
        );
    }
}
