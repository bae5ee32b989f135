/*
 * Binds a payout account for the current user through a third-party login. bindWeixin first checks
 * that the needed app is installed, then starts a login. bindWeixinAccount sends the resulting
 * code to the user repository. A successful bind updates the stored credential and tells the view;
 * failures become string resources that the view shows.
 */
package com.dalvebex.tongzhuogame.ui.withdrawal;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.shareutil.ShareManager;
import com.dalvebex.tongzhuogame.shareutil.login.AuthUser;
import com.dalvebex.tongzhuogame.shareutil.login.LoginCallback;
import com.dalvebex.tongzhuogame.shareutil.login.model.AuthResult;
import com.dalvebex.tongzhuogame.ui.withdrawal.contract.InputAmountPresenter;
import com.dalvebex.tongzhuogame.ui.withdrawal.contract.InputAmountView;
import com.dalvebex.tongzhuogame.utils.ActivityUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@PerActivity
public class WxBindPresenter extends BasePresenter<InputAmountView> implements InputAmountPresenter {

    private final EventBus eventBus;
    private final UserRepo userRepo;

    @Inject
    WxBindPresenter(EventBus eventBus, UserRepo userRepo) {
        this.eventBus = eventBus;
        this.userRepo = userRepo;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void bindWeixin(Activity activity) {
        // The value 3 selects the platform and is passed both here and to ShareManager.login, so
        // the two must agree.
        if (!ActivityUtils.isShareAppInstalled(3, activity)) {
            getView().showShareAppNotInstalled();
            // Returning here means no login starts while the app is missing.
            return;
        }
        // The callback may arrive after the view is gone, so each handler checks attachment first.
        // onSuccess and onResult are ignored; only the auth code leads to binding.
        ShareManager.login(activity, 3,
                new LoginCallback() {
                    @Override
                    public void onSuccess(AuthUser authUser) {
                    }

                    @Override
                    public void onCode(String account) {
                        if (isViewAttached()) {
                            bindWeixinAccount(account);
                        }
                    }

                    @Override
                    public void onResult(AuthResult result) {
                    }

                    @Override
                    public void onCancel() {
                        if (isViewAttached()) {
                            getView().showErrorMessage(R.string.auth_cancel);
                        }
                    }

                    @Override
                    public void onError(Exception exception) {
                        if (isViewAttached()) {
                            getView().showErrorMessage(R.string.bind_weixin_fail);
                        }
                    }
                });
    }

    private void bindWeixinAccount(String account) {
        // An empty code fails at once, without a network call.
        if (TextUtils.isEmpty(account)) {
            getView().showErrorMessage(R.string.bind_weixin_fail);
        } else {
            // The request runs on the io scheduler and delivers results on the main thread, where
            // the view is touched.
            addSubscription(userRepo.bindWxPayAccount(AppLike.selfUid(), account)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(self -> isViewAttached())
                    .subscribe(self -> {
                        // The stored credential is updated before onWeixinBound runs.
                        AppLike.getInstance().updateCredential(self);
                        getView().onWeixinBound();
                    }, (e) -> {
                        // Errors are ignored once the view is gone, just as the filter above drops
                        // successes.
                        if (!isViewAttached()) {
                            return;
                        }
                        // Known error codes map one-to-one to matching strings, e.g. 20703 shows
                        // error_20703; any other code shows error_429.
                        int code = RetrofitUtils.getErrorCode(e);
                        if (20701 == code) {
                            getView().showErrorMessage(R.string.error_20701);
                        } else if (20702 == code) {
                            getView().showErrorMessage(R.string.error_20702);
                        } else if (20703 == code) {
                            getView().showErrorMessage(R.string.error_20703);
                        } else if (20704 == code) {
                            getView().showErrorMessage(R.string.error_20704);
                        } else if (20705 == code) {
                            getView().showErrorMessage(R.string.error_20705);
                        } else if (20706 == code) {
                            getView().showErrorMessage(R.string.error_20706);
                        } else if (20207 == code) {
                            getView().showErrorMessage(R.string.error_20207);
                        } else {
                            getView().showErrorMessage(R.string.error_429);
                        }
                    }));
        }
    }
}
