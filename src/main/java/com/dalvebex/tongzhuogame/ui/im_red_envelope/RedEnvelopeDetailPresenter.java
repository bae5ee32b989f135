/*
 * Loads one red envelope's details and then its snatch list from RedEnvelopesApi, and pushes each
 * to the attached RedEnvelopeDetailView. loadDetail is the entry point, and loadSnatchList runs
 * only from its success callback, so the two requests run one after the other, never in parallel.
 * Both subscriptions go through addSubscription, and both drop their result when isViewAttached()
 * is false.
 */
package com.dalvebex.tongzhuogame.ui.im_red_envelope;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.red_envelopes.RedEnvelopesApi;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.presenter.RedEnvelopeDetailView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class RedEnvelopeDetailPresenter extends BasePresenter<RedEnvelopeDetailView> implements com.dalvebex.tongzhuogame.ui.im_red_envelope.presenter.RedEnvelopeDetailPresenter {

    private final EventBus eventBus;
    private final RedEnvelopesApi redEnvelopesApi;

    @Inject
    RedEnvelopeDetailPresenter(EventBus eventBus, RedEnvelopesApi redEnvelopesApi) {
        this.eventBus = eventBus;
        this.redEnvelopesApi = redEnvelopesApi;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void loadDetail(long redEnvelopeId) {
        // If the detail request fails, the error goes to IgnoreErrorProcessor and the snatch list
        // is never requested. A detached view also suppresses the follow-up, because the filter
        // drops the item before the lambda runs.
        addSubscription(redEnvelopesApi.getRedEnvelopesInfo(redEnvelopeId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(info -> isViewAttached())
                .subscribe(redEnvelopesDetailInfo -> {
                    getView().showDetail(redEnvelopesDetailInfo);
                    loadSnatchList(redEnvelopeId);
                }, RxUtils.IgnoreErrorProcessor));
    }

    private void loadSnatchList(long redEnvelopesId) {
        addSubscription(redEnvelopesApi.getSnatchRedEnvelopeList(redEnvelopesId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(list -> isViewAttached())
                .subscribe(list -> {
                    getView().showSnatchList(list);
                }, RxUtils.IgnoreErrorProcessor));
    }
}
