/*
 * Turns the account's teenager mode on or off through a password-checked server call and reports
 * the outcome to the attached view. Each call subscribes to a SelfInfoApi request for the current
 * user and runs it through the shared scheduler transformer. The subscription is registered with
 * the base presenter through addSubscription. Successful results arriving after the view has
 * detached are dropped. On success, the local preference flag and the HomeConfig tips flag are set
 * to match the new mode before the view is told.
 */
package com.dalvebex.tongzhuogame.ui.teenager_mode;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.teenager_mode.mvp.TeenagerModePresenter;
import com.dalvebex.tongzhuogame.ui.teenager_mode.mvp.TeenagerModeView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class TeenagerModePresenterImpl extends BasePresenter<TeenagerModeView> implements TeenagerModePresenter {

    private final EventBus eventBus;
    private final SelfInfoApi selfInfoApi;

    @Inject
    TeenagerModePresenterImpl(EventBus eventBus, SelfInfoApi selfInfoApi) {
        this.eventBus = eventBus;
        this.selfInfoApi = selfInfoApi;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void enableTeenagerMode(String password) {
        // A response that is not a success falls through silently, so the view receives neither
        // success() nor showError() for it.
        addSubscription(selfInfoApi.startTeenagerMode(AppLike.selfUid(), password)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(r -> isViewAttached())
                .subscribe(res -> {
                    if (res.isSuccess()) {
                        // The flag is written only after the server confirms, so a rejected
                        // request leaves the stored value unchanged.
                        PreferenceUtils.putBoolean("SETTING_TEENAGER_MODE", true);
                        HomeConfig.setTipsShown(true);
                        getView().success();
                    }
                }, e -> getView().showError()));
    }

    @Override
    public void disableTeenagerMode(String password) {
        addSubscription(selfInfoApi.stopTeenagerMode(AppLike.selfUid(), password)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(r -> isViewAttached())
                .subscribe(res -> {
                    if (res.isSuccess()) {
                        PreferenceUtils.putBoolean("SETTING_TEENAGER_MODE", false);
                        HomeConfig.setTipsShown(false);
                        getView().success();
                    }
                }, e -> {
                    // 28001: wrong password
                    if (RetrofitUtils.getErrorCode(e) == 28001) {
                        ToastUtils.showWarningToast(R.string.password_error);
                    }
                    getView().showError();
                }));
    }
}
