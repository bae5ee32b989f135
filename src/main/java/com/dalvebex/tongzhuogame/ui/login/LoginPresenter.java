/*
 * Drives third-party (SNS) and account login for a SnsLoginView, running each request as an Rx
 * subscription registered through addSubscription and reporting to the view only while it is
 * attached. authorizeSns checks that the platform app is installed, then ShareManager's callback
 * routes QQ and Weibo users and WeChat codes into the matching loginWith method. Each of those
 * calls AuthRepo, then a resolve avatar step calls AppLike.loginSuccess and may copy the
 * third-party avatar through uploadAvatarAndUpdate before showBindResult. Failures of the login,
 * verify, bind and SNS requests go to handleLoginError, which maps server error codes to
 * account-error or generic-error views.
 */
package com.dalvebex.tongzhuogame.ui.login;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ishumei.smantifraud.SmAntiFraud;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.net.TZApiError;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.model.auth.AuthRepo;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.model.multimedia.MultiMediaUtil;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.LoginUserInfo;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.shareutil.ShareManager;
import com.dalvebex.tongzhuogame.shareutil.login.AuthUser;
import com.dalvebex.tongzhuogame.shareutil.login.LoginCallback;
import com.dalvebex.tongzhuogame.shareutil.login.model.AuthDetail;
import com.dalvebex.tongzhuogame.shareutil.login.model.AuthResult;
import com.dalvebex.tongzhuogame.shareutil.login.model.WeiboAuthDetail;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.login.contract.SnsLoginPresenterContract;
import com.dalvebex.tongzhuogame.ui.login.contract.SnsLoginView;
import com.dalvebex.tongzhuogame.utils.ActivityUtils;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import app.chat.call.IMNotifier;

import java.io.File;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class LoginPresenter extends BasePresenter<SnsLoginView> implements SnsLoginPresenterContract {

    private final EventBus eventBus;
    private final AuthRepo authRepo;
    private final CommonApi commonApi;
    private final MultiMediaApi multiMediaApi;
    private final UserRepo userRepo;
    private final Context context;
    /**
     * Read only when downloading a third-party avatar before it is re-uploaded.
     */
    private final OkHttpClient httpClient;
    /**
     * Parses the errmsg of a TZApiError into LoginUserInfo for the account-error codes in
     * handleLoginError.
     */
    private final Gson gson;
    private final UserDataManager userDataManager;
    private final IMNotifier imNotifier;

    /**
     * The parameter order differs from the field order; LoginPresenterFactory must pass arguments
     * in this constructor order.
     */
    @Inject
    LoginPresenter(EventBus eventBus,
                   AuthRepo authRepo,
                   MultiMediaApi multiMediaApi,
                   UserRepo userRepo,
                   Context context,
                   OkHttpClient httpClient,
                   Gson gson,
                   UserDataManager userDataManager,
                   IMNotifier imNotifier,
                   CommonApi commonApi) {
        this.eventBus = eventBus;
        this.authRepo = authRepo;
        this.multiMediaApi = multiMediaApi;
        this.userRepo = userRepo;
        this.context = context;
        this.httpClient = httpClient;
        this.gson = gson;
        this.userDataManager = userDataManager;
        this.imNotifier = imNotifier;
        this.commonApi = commonApi;
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void cancelSnsLogin() {
        // Logs in with fixed phone and password constants plus the anti-fraud device id; results
        // that arrive after the view detaches are dropped by the filter, so loginSuccess is not
        // called for them either.
        addSubscription(authRepo.login("10000000000", "PASSWORD_PLACEHOLDER", null, SmAntiFraud.getDeviceId())
                .compose(RxUtils.rxSchedulerHelper())
                .filter((self) -> isViewAttached())
                .subscribe(self -> {
                    // A response with an empty token counts as a failure even though the request
                    // itself succeeded, and shows the login-failure string.
                    if (!TextUtils.isEmpty(self.token())) {
                        AppLike.getInstance().loginSuccess(self);
                        getView().onSnsLoginFailed();
                    } else {
                        getView().showErrorMessage(R.string.login_with_phone_step3_login_fail);
                    }
                }, this::handleLoginError));
    }

    @Override
    public void loginAuthVerify(String auth, String accountPass) {
        // Uses the same token rule as cancelSnsLogin, but a successful verify ends in
        // onSnsCancelled.
        addSubscription(authRepo.loginAuthVerify(auth, accountPass)
                .compose(RxUtils.rxSchedulerHelper())
                .filter((self) -> isViewAttached())
                .subscribe(self -> {
                    if (!TextUtils.isEmpty(self.token())) {
                        AppLike.getInstance().loginSuccess(self);
                        getView().onSnsCancelled();
                    } else {
                        getView().showErrorMessage(R.string.login_with_phone_step3_login_fail);
                    }
                }, this::handleLoginError));
    }

    @Override
    public void logout() {
        // Runs the AppLike logout before clearing stored user data; no view is checked or
        // notified, and any error goes to IgnoreErrorProcessor, so the caller gets no completion
        // signal.
        addSubscription(Observable.fromCallable(() -> {
            AppLike.getInstance().logout();
            userDataManager.clearUserData();
            return true;
        })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Maps a failure to a view call using RetrofitUtils.getErrorCode. Example: code 10013 parses
     * errmsg into LoginUserInfo and calls showAccountError; 10015 calls showAccountError with null
     * info; any other positive code shows the generic error -1 and passes e to NetErrorProcessor;
     * a code of zero or less shows the login-failure string and returns before tracking.
     */
    private void handleLoginError(Throwable e) {
        int errCode = RetrofitUtils.getErrorCode(e);
        if (errCode > 0) {
            switch (errCode) {
                case 10011:
                case 10013:
                case 20208:
                    // Relies on e being a TZApiError whenever these codes come back, and on its
                    // errmsg holding LoginUserInfo JSON.
                    getView().showAccountError(gson.fromJson(((TZApiError) e).getErrmsg(), LoginUserInfo.class), errCode);
                    break;
                case 10015:
                    getView().showAccountError(null, errCode);
                    break;
                default:
                    getView().showErrorMessage(-1);
                    RxUtils.NetErrorProcessor.call(e);
                    break;
            }
        } else {
            getView().showErrorMessage(R.string.login_with_phone_step3_login_fail);
            return;
        }
        // Reached only for positive codes; the tracked text is the code and message, e.g. "10015,
        // " followed by e.getMessage().
        AppLike.getTrackManager().trackEvent("login_fail",
                StatisticJsonBuilder.referJson(errCode + ", " + e.getMessage()));
    }

    @Override
    public void authorizeSns(Activity activity, int platform, String inviteCode) {
        // Returns before ShareManager is called when the platform's app is missing, so no callback
        // fires at all.
        if (!ActivityUtils.isShareAppInstalled(platform, activity)) {
            getView().showSnsStatus(R.string.share_app_not_install);
            return;
        }
        // platform 1: QQ, 3: WeChat, 5: Weibo
        ShareManager.login(activity, platform, new LoginCallback() {
            @Override
            public void onResult(AuthResult authResult) {

            }

            @Override
            public void onSuccess(AuthUser authUser) {
                // Only platforms 1 and 5 are handled here; platform 3 proceeds through onCode, and
                // any other platform does nothing on success.
                if (authUser.getPlatform() == 1) {
                    if (isViewAttached()) {
                        // The dialog is shown only while attached, but the login request below
                        // starts either way.
                        getView().showSnsLoginDialog();
                    }
                    loginWithQq(authUser, inviteCode);
                }
                if (authUser.getPlatform() == 5) {
                    if (isViewAttached()) {
                        getView().showSnsLoginDialog();
                    }
                    loginWithWeibo(authUser, inviteCode);
                }
            }

            @Override
            public void onError(Exception e) {
                if (isViewAttached()) {
                    // Reports a failed bind with a (false, null) pair for the platform that was
                    // requested.
                    getView().showBindResult(false, Pair.create(false, null), platform);
                }
            }

            @Override
            public void onCancel() {
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onCode(final String code) {     // WeChat delivers an auth code
                // Codes delivered for any other platform are ignored.
                if (platform == 3) {
                    if (isViewAttached()) {
                        getView().showSnsLoginDialog();
                    }
                    loginWithWechat(code, inviteCode);
                }
            }
        });
    }

    @Override
    public void bindSnsAccount(String phone, String code) {
        // Sends the phone and code with type "sms"; a non-null successful result asks the view for
        // a phone bind, and a null or unsuccessful one reports an SNS login error.
        addSubscription(commonApi.code(phone, "sms", code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(result -> isViewAttached())
                .subscribe(result -> {
                    if (result != null && result.isSuccess()) {
                        getView().onPhoneBindRequired();
                    } else {
                        getView().onSnsLoginError();
                    }
                }, e -> {
                    // The error is mapped for the view first and then handed to
                    // IgnoreErrorProcessor, in that order.
                    handleLoginError(e);
                    RxUtils.IgnoreErrorProcessor.call(e);
                }));
    }

    private void loginWithWechat(String code, String inviteCode) {
        // An empty WeChat code fails at once for platform 3 and makes no request.
        if (TextUtils.isEmpty(code)) {
            if (isViewAttached()) {
                getView().showBindResult(false, Pair.create(false, null), 3);
            }
            return;
        }

        addSubscription(authRepo.loginWithWx(code, inviteCode)
                .flatMap(userInfo -> resolveWechatAvatar(userInfo))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(pair -> isViewAttached())
                .subscribe(pair -> {
                    trackEvent("wechat");
                    getView().showBindResult(true, pair, 3);
                }, this::handleLoginError));
    }

    private void loginWithQq(AuthUser authUser, String inviteCode) {
        if (authUser == null) {
            if (isViewAttached()) {
                getView().showBindResult(false, Pair.create(false, null), authUser.getPlatform());
            }
            return;
        }

        // Both parts are needed: the token supplies the access token and openId for the request,
        // and the profile supplies the head image URL used in resolveQqAvatar.
        if (authUser.getUserInfo() == null || authUser.getToken() == null) {
            if (isViewAttached()) {
                getView().showBindResult(false, Pair.create(false, null), authUser.getPlatform());
            }
            return;
        }

        // Attachment is checked inside the subscriber here instead of by a filter, so the tracking
        // call and showBindResult both sit behind it.
        addSubscription(authRepo.loginWithQQ(authUser.getToken().getAccessToken(), authUser.getToken().getOpenId(), inviteCode)
                .flatMap(userInfo -> resolveQqAvatar(authUser.getUserInfo(), userInfo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    if (isViewAttached()) {
                        trackEvent("qq");
                        getView().showBindResult(true, pair, authUser.getPlatform());
                    }
                }, this::handleLoginError));
    }

    private void loginWithWeibo(AuthUser authUser, String inviteCode) {
        if (authUser == null) {
            if (isViewAttached()) {
                getView().showBindResult(false, Pair.create(false, null), authUser.getPlatform());
            }
            return;
        }

        if (authUser.getUserInfo() == null || authUser.getToken() == null) {
            if (isViewAttached()) {
                getView().showBindResult(false, Pair.create(false, null), authUser.getPlatform());
            }
            return;
        }

        // The Weibo login sends only the access token, unlike QQ which also sends the openId.
        addSubscription(authRepo.loginWithWeibo(authUser.getToken().getAccessToken(), inviteCode)
                .flatMap(userInfo -> resolveWeiboAvatar(authUser.getUserInfo(), userInfo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    if (isViewAttached()) {
                        trackEvent("weibo");
                        getView().showBindResult(true, pair, authUser.getPlatform());
                    }
                }, this::handleLoginError));
    }

    /**
     * Calls loginSuccess first, then re-uploads avatar_url only when it is non-empty and not
     * already on the static host; otherwise it emits (false, response) with no network work, e.g.
     * an empty avatar_url gives (false, response).
     */
    private Observable<Pair<Boolean, Self>> resolveWechatAvatar(Self response) {
        AppLike.getInstance().loginSuccess(response);
        if (!TextUtils.isEmpty(response.avatar_url()) && !ImageUtils.isStaticHostUrl(response.avatar_url())) {
            return uploadAvatarAndUpdate(response, response.avatar_url());
        }
        return Observable.just(Pair.create(false, response));
    }

    @NonNull
    private Observable<Pair<Boolean, Self>> resolveQqAvatar(final AuthDetail authDetail, Self response) {
        AppLike.getInstance().loginSuccess(response);
        if (!TextUtils.isEmpty(response.avatar_url()) && !ImageUtils.isStaticHostUrl(response.avatar_url())) {
            // Prefers the QQ profile head image as the upload source, but whether any upload
            // happens still depends on the server's avatar_url alone.
            if (!TextUtils.isEmpty(authDetail.getHeadImageUrl())) {
                return uploadAvatarAndUpdate(response, authDetail.getHeadImageUrl());
            }
            return uploadAvatarAndUpdate(response, response.avatar_url());
        } else {
            return Observable.just(Pair.create(false, response));
        }
    }

    private Observable<Pair<Boolean, Self>>  resolveWeiboAvatar(final AuthDetail authDetail, Self response) {
        AppLike.getInstance().loginSuccess(response);

        // The cast requires the Weibo AuthDetail to be a WeiboAuthDetail, and it runs before the
        // avatar check, so it applies even when no upload follows.
        String localAvatarUrl = ((WeiboAuthDetail) authDetail).getAvatarLarge();
        if (!TextUtils.isEmpty(response.avatar_url()) && !ImageUtils.isStaticHostUrl(response.avatar_url())) {
            if (!TextUtils.isEmpty(localAvatarUrl)) {
                return uploadAvatarAndUpdate(response, localAvatarUrl);
            } else {
                return uploadAvatarAndUpdate(response, response.avatar_url());
            }
        } else {
            return Observable.just(Pair.create(false, response));
        }
    }

    /**
     * Emits (true, newSelf) after the download, the upload of the local file and the server avatar
     * update. Because onErrorReturn covers every earlier step, callers never get an error from
     * here; the Boolean tells them whether the real avatar was applied.
     */
    private Observable<Pair<Boolean, Self>> uploadAvatarAndUpdate(final Self self, String localAvatarUrl) {
        // download the picture, upload it and update the avatar; falls back to the default avatar on error
        return Observable.just(localAvatarUrl)
                .flatMap(FileDownloader.download(httpClient, StoragePaths.avatarPath(context)))
                .map(File::getAbsolutePath)
                .flatMap(MultiMediaUtil.uploadHeadImg(multiMediaApi, context))  // upload pic
                .flatMap(pic -> userRepo.updateAvatar(self.uid(), pic.getPic_url(), SmAntiFraud.getDeviceId(),
                        AppLike.selfInfo().latest_location()))
                .doOnNext(newSelf -> AppLike.getInstance().updateBasicInfo(newSelf))
                .map(newSelf -> Pair.create(true, newSelf))
                .onErrorReturn(throwable -> {
                    // The fallback is built from the login response, not from any partial result
                    // of the failed steps.
                    Self newSelf = self.updateAvatar("https://static.app-cdn.example/default/avatar.png");
                    AppLike.getInstance().updateBasicInfo(newSelf);
                    return Pair.create(false, newSelf);
                });
    }

    private void trackEvent(String method) {
    }
}
