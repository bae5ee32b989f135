/*
 * Drives the send-red-envelope screen: it loads the envelope config and the user's coin balance
 * for display, and sends a group red envelope. A send first submits the text to
 * CommonApi.verifyText with the device id. Only a passing result leads to postGroupRedEnvelopes,
 * and only a created envelope leads to the IM message in sendRedEnvelopeMessage and a packet_send
 * tracking event. A rejected text becomes a VERIFY_ERROR throwable, so the error callback can tell
 * it apart from network failures.
 */
package com.dalvebex.tongzhuogame.ui.im_red_envelope;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ishumei.smantifraud.SmAntiFraud;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.red_envelopes.RedEnvelopeIMInfo;
import com.dalvebex.model.red_envelopes.RedEnvelopesApi;
import com.dalvebex.model.red_envelopes.RedEnvelopesDetailInfo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.config.RedEnvelopesConfigHolder;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.presenter.RedEnvelopeSendPresenter;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.presenter.RedEnvelopeSendView;

import app.chat.call.ImConversationApi;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.schedulers.Schedulers;

@PerActivity
public class SendRedEnvelopePresenter extends BasePresenter<RedEnvelopeSendView> implements RedEnvelopeSendPresenter{

    private final EventBus eventBus;
    private final SelfInfoApi selfInfoApi;
    private final RedEnvelopesApi redEnvelopesApi;
    private final CommonApi commonApi;
    private final ImConversationApi imClient;

    /**
     * Marker message for a failed text check. The error handler compares against it to send that
     * failure to the view instead of NetErrorProcessor.
     */
    private static final String VERIFY_ERROR_MESSAGE = "VERIFY_ERROR";

    @Inject
    SendRedEnvelopePresenter(EventBus eventBus, SelfInfoApi selfInfoApi, RedEnvelopesApi redEnvelopesApi,
                             ImConversationApi imClient, CommonApi commonApi){
        this.eventBus = eventBus;
        this.selfInfoApi = selfInfoApi;
        this.redEnvelopesApi = redEnvelopesApi;
        this.imClient = imClient;
        this.commonApi = commonApi;
    }

    @Override
    public void loadConfig() {
        addSubscription(redEnvelopesApi.getRedEnvelopesConfig()
            .compose(RxUtils.rxSchedulerHelper())
            .filter(redEnvelopesConfig -> isViewAttached())
            .subscribe(redEnvelopesConfig -> {
                // The config is cached in RedEnvelopesConfigHolder before the view sees it.
                // Because of the filter above, this happens only while the view is attached, and a
                // detached view leaves the holder unchanged.
                RedEnvelopesConfigHolder.setConfig(redEnvelopesConfig);
                getView().showConfig(redEnvelopesConfig);
            }, RxUtils.NetErrorProcessor)
        );
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void loadUserCoin() {
        // Schedulers.io() and AndroidSchedulers.mainThread() are passed directly here instead of going through
        // RxUtils.rxSchedulerHelper().
        addSubscription(selfInfoApi.coinBalance(AppLike.selfUid())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter(userCoin -> isViewAttached())
            .subscribe(userCoin -> {
                getView().showUserCoin(userCoin);
            }, RxUtils.NetErrorProcessor)
        );
    }

    @Override
    public void sendRedEnvelope(int envelopeType, long targetId, int beanSum, String imGroupId, String content, Integer amount) {
        addSubscription(commonApi.verifyText(SmAntiFraud.getDeviceId(),content, "group")
        .flatMap(verifyResult -> {
            if( verifyResult.isPass()){
                return redEnvelopesApi.postGroupRedEnvelopes(envelopeType, targetId, beanSum, content, amount);
            }else{
                return Observable.error(new Throwable(VERIFY_ERROR_MESSAGE));
            }
        })
        .compose(RxUtils.rxSchedulerHelper())
        .filter(redEnvelopesDetailInfo -> isViewAttached())
        .subscribe(redEnvelopesDetailInfo -> {
            // The IM message is started before the tracking call, and both use the id of the
            // envelope the server just created.
            sendRedEnvelopeMessage(redEnvelopesDetailInfo, imGroupId);
            AppLike.getTrackManager().trackEvent(
                    "packet_send",
                    StatisticJsonBuilder.packetBeansJson(redEnvelopesDetailInfo.id(),null,envelopeType,
                            "group", targetId, beanSum, amount));
        }, error -> {
            // TextUtils.equals treats a null message as a mismatch, so errors without a message go
            // to NetErrorProcessor rather than onSendFailed.
            if(TextUtils.equals(VERIFY_ERROR_MESSAGE, error.getMessage())){
                getView().onSendFailed();
            }else{
                RxUtils.NetErrorProcessor.call(error);
            }
        }));
    }

    /**
     * onSendSuccess is reached only from this lambda, after both sources passed to Observable.merge. Errors
     * go to IgnoreErrorProcessor, so a failed IM send gives the view no callback.
     */
    private void sendRedEnvelopeMessage(RedEnvelopesDetailInfo itemInfo, String groupId){
        // Merging with a 500 ms timer and taking last() holds the success callback until both
        // sources finish. An IM send done at 100 ms reports at about 500 ms; one done at 800 ms
        // reports at about 800 ms.
        addSubscription(Observable.merge(imClient.sendRedEnvelopeMessage(groupId, RedEnvelopeIMInfo.create(itemInfo.id(), itemInfo.content())),
                Observable.timer(500, TimeUnit.MILLISECONDS).map(Long::intValue)
        ).last().subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(val -> getView().onSendSuccess(), RxUtils.IgnoreErrorProcessor));
    }
}
