/*
 * Loads a user's point records twenty at a time and passes them to the attached view.
 * refreshRecords restarts from page 1 and replaces the list, while loadNextPage appends. The
 * shared page field carries the cursor between calls, taken from the page that the last response
 * reported. Results that arrive after the view detaches are dropped, so the cursor is not advanced
 * then.
 */
package com.dalvebex.tongzhuogame.ui.withdrawal;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.withdrawal.contract.PaymentDetailsPresenter;
import com.dalvebex.tongzhuogame.ui.withdrawal.contract.PaymentDetailsView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class PaymentRecordsPresenter extends BasePresenter<PaymentDetailsView> implements PaymentDetailsPresenter {

    private final EventBus eventBus;
    private final SelfInfoApi selfInfoApi;
    /**
     * Next page to request; refreshRecords resets it to 1 and each accepted response replaces it
     * with that response's next value.
     */
    private int page = 1;

    @Inject
    PaymentRecordsPresenter(EventBus eventBus, SelfInfoApi selfInfoApi) {
        this.eventBus = eventBus;
        this.selfInfoApi = selfInfoApi;
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void refreshRecords(long uid) {
        page = 1;
        loadRecords(true, uid);
    }

    @Override
    public void loadNextPage(long uid) {
        loadRecords(false, uid);
    }


    private void loadRecords(boolean refresh, long uid) {
        addSubscription(
                selfInfoApi.pointRecords(uid, page, 20)
                        .compose(RxUtils.rxSchedulerHelper())
                        .filter(records -> isViewAttached())
                        .subscribe(records -> {
                            // The server decides the next page, and a value of 0 or less marks the
                            // end. For example, a response with next = 0 still shows its rows
                            // first and then triggers onNoMoreData.
                            page = records.next();
                            if (refresh) {
                                getView().onRecordsLoaded(records.data());
                            } else {
                                getView().onMoreRecordsLoaded(records.data());
                            }
                            if (page <= 0) {
                                getView().onNoMoreData();
                            }
                        }, e -> {
                            // Error code 20201 gets its own toast with the only_access_self_record
                            // string; every other failure goes to the shared network error
                            // handler.
                            if (RetrofitUtils.getErrorCode(e) == 20201) {
                                ToastUtils.showErrorToast(R.string.only_access_self_record);
                            } else {
                                RxUtils.NetErrorProcessor.call(e);
                            }
                        }));
    }
}
