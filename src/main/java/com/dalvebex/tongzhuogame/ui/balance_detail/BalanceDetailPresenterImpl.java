/*
 * Loads the current user's coin records page by page, 20 per request, and pushes them to a
 * BalanceDetailView. setRefreshing(true) restarts at page 1 and delivers through showPointRecords.
 * loadRecords is setRefreshing(false), which continues from the stored page and delivers through
 * appendPointRecords. The page field carries the server's next-page value from one response to the
 * following request, and each request is registered through addSubscription.
 */
package com.dalvebex.tongzhuogame.ui.balance_detail;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.balance_detail.mvp.BalanceDetailPresenter;
import com.dalvebex.tongzhuogame.ui.balance_detail.mvp.BalanceDetailView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class BalanceDetailPresenterImpl extends BasePresenter<BalanceDetailView>
        implements BalanceDetailPresenter {

    private final EventBus eventBus;
    private final SelfInfoApi selfInfoApi;
    /**
     * Starts at 1. After each successful response it holds records.next(), and a value of zero or
     * less means there are no further pages.
     */
    private int page = 1;

    @Inject
    BalanceDetailPresenterImpl(EventBus eventBus, SelfInfoApi selfInfoApi) {
        this.eventBus = eventBus;
        this.selfInfoApi = selfInfoApi;
    }

    @Override
    public void loadRecords() {
        // Requests whatever page the last successful response left in page.
        setRefreshing(false);
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void setRefreshing(boolean isRefresh) {
        if (isRefresh) {
            // Only a refresh resets the page. A failed request leaves page unchanged, so the next
            // load asks for the same page again.
            page = 1;
        }
        // The filter drops a successful result once the view is detached, so the success handler
        // can use getView() without checking it.
        addSubscription(selfInfoApi.coinRecords(AppLike.selfUid(), page, 20)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(records -> isViewAttached())
                .subscribe(records -> {
                    // Example: a response whose next() is 3 stores page 3, so the next loadRecords
                    // asks for page 3. If next() is 0, showEmptyState runs as well.
                    page = records.next();
                    if (isRefresh) {
                        getView().showPointRecords(records.data());
                    } else {
                        getView().appendPointRecords(records.data());
                    }
                    // This runs after the rows are delivered, so the last page's records are still
                    // shown before load-more is ended.
                    if (page <= 0) {
                        getView().showEmptyState();
                    }
                }, throwable -> {
                    // The view's loading state is cleared before any error message is shown.
                    getView().hideLoading();
                    // the server refuses coin records of other users
                    if (RetrofitUtils.getErrorCode(throwable) == 20201) {
                        ToastUtils.showErrorToast(R.string.only_access_self_record);
                    } else {
                        // Any other error goes to the shared network error handler.
                        RxUtils.NetErrorProcessor.call(throwable);
                    }
                }));
    }
}
