/*
 * Creates a family from a name, an image id and an introduction in one RxJava chain: it uploads
 * the image, has the uploaded URL checked, and only then calls the group API. Work before the
 * subscriber runs on the io scheduler, and results reach the view on the main thread only while
 * isViewAttached holds. A created family is announced through the IM conversation API and recorded
 * as a tracking event, and server error codes are routed to separate view callbacks.
 */
package com.dalvebex.tongzhuogame.ui.family;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;

import com.ishumei.smantifraud.SmAntiFraud;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.VerifyResult;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.model.multimedia.MultiMediaUtil;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.family.contract.CreateFamilyContract;
import com.dalvebex.tongzhuogame.ui.family.contract.CreateFamilyView;

import app.chat.call.ImConversationApi;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@PerActivity
public class CreateFamilyPresenter extends BasePresenter<CreateFamilyView> implements CreateFamilyContract {

    private final EventBus eventBus;
    private final GroupApi groupApi;
    /**
     * Used only by createFamily: multiMediaApi uploads the image, commonApi verifies the uploaded
     * URL, and imGroupManager announces the new family.
     */
    private final MultiMediaApi multiMediaApi;
    private final CommonApi commonApi;
    private final ImConversationApi imGroupManager;


    @Inject
    CreateFamilyPresenter(EventBus eventBus,
                          GroupApi groupApi,
                          MultiMediaApi multiMediaApi,
                          CommonApi commonApi,
                          ImConversationApi imGroupManager) {
        this.eventBus = eventBus;
        this.groupApi = groupApi;
        this.multiMediaApi = multiMediaApi;
        this.commonApi = commonApi;
        this.imGroupManager = imGroupManager;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Returns at once when imgId is null or empty, so the view gets no callback at all in that
     * case; otherwise the outcome arrives later through the view callbacks below or through
     * onImageVerifyFailed.
     */
    @Override
    public void createFamily(Context context, String name, String imgId, String introducation) {
        if (TextUtils.isEmpty(imgId)) return;
        addSubscription(Observable.just(imgId)
                .flatMap(MultiMediaUtil.uploadFeatureImg(multiMediaApi, context))
                .map(mediaUrl -> {
                    // the uploaded image is checked synchronously before the family is created
                    VerifyResult verifyResult = commonApi.verifyImage(SmAntiFraud.getDeviceId(), mediaUrl.getPic_url(),
                            "feature_image").toBlocking().single();
                    // Pairs the verdict with the URL so the next step can both decide and, on a
                    // pass, reuse the same uploaded URL without a second upload.
                    return Pair.create(verifyResult.isPass(), mediaUrl.getPic_url());
                })
                .flatMap(pair -> {
                    // On a pass the family is created with the uploaded URL, not with the local
                    // imgId.
                    if (pair.first) {
                        return groupApi.createFamily(name, pair.second, introducation);
                    } else {
                        // This step runs on the io thread, so the view is told on the main thread.
                        AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                            if (isViewAttached()) {
                                getView().onImageVerifyFailed();
                            }
                        });
                        // Emitting nothing completes the chain without onNext or onError, so after
                        // a failed check neither the success callback nor any failure callback
                        // below fires.
                        return Observable.empty();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(info -> isViewAttached())
                .subscribe(info -> {
                    // A null family info is reported as a failure rather than as a success.
                    if (info != null) {
                        // On success the IM announcement goes out first, then the view is updated,
                        // then create_family is tracked with the new family's id.
                        imGroupManager.sendGroupVerifyOpen(info);
                        getView().onCreateFamilySuccess(info);
                        AppLike.getTrackManager().trackEvent("create_family", StatisticJsonBuilder.idJson(info.id()));
                    } else {
                        getView().onCreateFamilyFailed();
                    }

                }, throwable -> {
                    // Errors from any step land here, including one thrown by the blocking
                    // verification call inside map.
                    int errorCode = RetrofitUtils.getErrorCode(throwable);
                    // Code 20602 shows onContentSensitive and still falls through to the network
                    // error processor below.
                    if (errorCode == 20602) {
                        getView().onContentSensitive();
                    } else if (errorCode == 22615) {
                        getView().onFamilyCountMax();
                        // This return skips RxUtils.NetErrorProcessor, so code 22615 reaches only
                        // onFamilyCountMax.
                        return;
                    } else {
                        getView().onCreateFamilyFailed();
                    }
                    RxUtils.NetErrorProcessor.call(throwable);
                })
        );
    }
}
