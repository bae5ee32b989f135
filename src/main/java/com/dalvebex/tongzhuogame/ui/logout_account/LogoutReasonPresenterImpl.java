package com.dalvebex.tongzhuogame.ui.logout_account;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.auth.AuthRepo;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.logout_account.mvp.LogoutAccountPresenter;
import com.dalvebex.tongzhuogame.ui.logout_account.mvp.LogoutAccountView;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Deletes the signed-in account: ends its session on the server, then the local one.
 */
@PerActivity
public class LogoutReasonPresenterImpl extends BasePresenter<LogoutAccountView> implements LogoutAccountPresenter {

    private final EventBus eventBus;
    private final AuthRepo authRepo;
    private final UserDataManager userDataManager;

    @Inject
    LogoutReasonPresenterImpl(EventBus eventBus, AuthRepo authRepo, UserDataManager userDataManager) {
        this.eventBus = eventBus;
        this.authRepo = authRepo;
        this.userDataManager = userDataManager;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void logoutAccount(String id) {
        getView().showLogoutProgress(true);
        addSubscription(authRepo.logout(AppLike.token())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(o -> isViewAttached())
                .subscribe(o -> {
                    AppLike.getInstance().logout();
                    userDataManager.clearUserData();
                    getView().showLogoutProgress(false);
                }, e -> {
                    if (isViewAttached()) {
                        getView().showLogoutProgress(false);
                    }
                    RxUtils.NetErrorProcessor.call(e);
                }));
    }
}
