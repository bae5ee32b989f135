/*
 * Drives the withdrawal confirmation screen. It checks the requested amount against the server's
 * minimum points, submits the withdrawal, maps server error codes to view messages, and fetches
 * tax details and the latest app version. checkPointsAndWithdraw is the guarded entry point: it
 * reads the user's points first and calls withdraw only when the amount meets the minimum. All
 * requests are registered with addSubscription, and every view call happens only while a view is
 * attached.
 */
package com.dalvebex.tongzhuogame.ui.withdrawal;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.net.TZApiError;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.TaxInfo;
import com.dalvebex.model.user_info.types.UserCoin;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.withdrawal.contract.WithdrawalConfirmContract;
import com.dalvebex.tongzhuogame.ui.withdrawal.contract.WithdrawalConfirmView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

@PerActivity
public class WithdrawalConfirmPresenter extends BasePresenter<WithdrawalConfirmView> implements WithdrawalConfirmContract {

    private final EventBus eventBus;
    private final SelfInfoApi selfInfoApi;
    private final CommonApi commonApi;

    @Inject
    WithdrawalConfirmPresenter(EventBus eventBus, SelfInfoApi selfInfoApi, CommonApi commonApi) {
        this.eventBus = eventBus;
        this.selfInfoApi = selfInfoApi;
        this.commonApi = commonApi;
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void withdraw(int amount, int channel, final UserCoin userCoin) {
        // The request uses a fixed string as its third argument. It runs on the IO scheduler, and
        // its result is delivered on the Android main thread so the view can be updated.
        addSubscription(selfInfoApi.withdraw(amount, channel, "dalvebex")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(withdrawRecord -> isViewAttached())
                .subscribe(
                        withdrawRecord -> getView().showWithdrawSuccess(withdrawRecord),
                        throwable -> {
                            // The filter above affects only successful results, so the error path
                            // must check view attachment on its own before touching getView().
                            if (isViewAttached()) {
                                int code = RetrofitUtils.getErrorCode(throwable);
                                // Each listed code maps to a matching string resource. The later
                                // codes choose a different view method, and any unlisted code
                                // falls through to the final default message.
                                if (20701 == code) {
                                    getView().showError(R.string.error_20701);
                                } else if (20702 == code) {
                                    getView().showError(R.string.error_20702);
                                } else if (20703 == code) {
                                    getView().showError(R.string.error_20703);
                                } else if (20704 == code) {
                                    getView().showError(R.string.error_20704);
                                } else if (20705 == code) {
                                    getView().showError(R.string.error_20705);
                                } else if (20706 == code) {
                                    getView().showError(R.string.error_20706);
                                } else if (20708 == code) {
                                    // This branch casts the throwable to TZApiError and shows the
                                    // server's own error text, so it assumes that code always
                                    // arrives on that error type.
                                    getView().showMessage(((TZApiError) throwable).getErrmsg());
                                } else if (20709 == code) {
                                    // The UserCoin passed in by the caller, such as the one read
                                    // in checkPointsAndWithdraw, is handed to the view for this
                                    // code.
                                    getView().showErrorMessage(userCoin);
                                } else if (20711 == code) {
                                    // The numeric code itself is forwarded, so the view decides
                                    // between the two tips by the value 20711 or 20712.
                                    getView().showUpgradeOrVipTips(20711);
                                } else if (20712 == code) {
                                    getView().showUpgradeOrVipTips(20712);
                                } else {
                                    // Any other code, including one that RetrofitUtils cannot
                                    // extract, shows the default error resource.
                                    getView().showError(R.string.error_429);
                                }
                            }
                        }
                ));
    }

    @Override
    public void getTaxInfo(int amount) {
        // If the tax lookup fails, the view still receives a callback, with null in place of a
        // TaxInfo. The view must therefore treat null as "no tax information".
        addSubscription(selfInfoApi.getTaxInfo(amount)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(taxInfo -> isViewAttached())
                .subscribe(taxInfo -> getView().showTaxInfo(taxInfo), throwable -> {
                    if (isViewAttached()) {
                        // The cast gives the null argument the TaxInfo type, which selects that
                        // parameter type if showTaxInfo has overloads.
                        getView().showTaxInfo((TaxInfo) null);
                    }
                })
        );
    }

    @Override
    public void fetchLatestVersion() {
        // The platform, client version and channel sent to the version check are fixed literals,
        // not read from the build.
        addSubscription(commonApi.latestVersion("android", "9.0.0.6", "dalvebex")
                .compose(RxUtils.rxSchedulerHelper())
                .filter(versionInfo -> isViewAttached())
                .subscribe(
                        versionInfo -> getView().showUpgradeDialog(versionInfo),
                        RxUtils.NetErrorProcessor
                )
        );
    }

    @Override
    public void checkPointsAndWithdraw(long userId, final int amount, int channel) {
        // Reading points first lets the minimum-amount check use the server's current
        // withdrawal_min_point before any withdrawal request is sent.
        addSubscription(selfInfoApi.points(userId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(userCoin -> isViewAttached())
                .subscribe(
                        userCoin -> {
                            // The check is a strict less-than. With a minimum of 100, an amount of
                            // 50 shows the minimum error with 100, while an amount of exactly 100
                            // proceeds to withdraw with this UserCoin.
                            if (amount < userCoin.withdrawal_min_point()) {
                                getView().showMinAmountError(userCoin.withdrawal_min_point());
                            } else {
                                withdraw(amount, channel, userCoin);
                            }
                        },
                        RxUtils.NetErrorProcessor
                )
        );
    }
}
