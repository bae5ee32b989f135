/*
 * Saves the user's signature. updateSignature sends the text through UserRepo with the current
 * uid, the SmAntiFraud device id and the latest location from the app's own record.
 * subscribeSelfUpdate then runs the request on the io scheduler, stores the returned Self in
 * AppLike and reports to the BioEditView on the main thread. Errors are turned into view feedback
 * only while a view is attached.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import android.support.annotation.NonNull;

import com.ishumei.smantifraud.SmAntiFraud;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.BioEditView;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.BioView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@PerActivity
public class EditSignaturePresenter extends BasePresenter<BioEditView> implements BioView {

    private final EventBus eventBus;
    private final UserRepo userRepo;

    @Inject
    EditSignaturePresenter(EventBus eventBus, UserRepo userRepo) {
        this.eventBus = eventBus;
        this.userRepo = userRepo;
    }

    /**
     * The local record is updated before the switch to the main thread; errors are handled only
     * while a view is attached, and 10012 replaces the generic error handling with showSignatureIllegal.
     */
    private void subscribeSelfUpdate(Observable<Self> sequence, Action1<Self> onSuccess) {
        addSubscription(sequence
                .doOnNext(self -> AppLike.getInstance().updateBasicInfo(self))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, e -> {
                    if (isViewAttached()) {
                        if (10012 == RetrofitUtils.getErrorCode(e)) {
                            getView().showSignatureIllegal();
                        } else {
                            RxUtils.NetErrorProcessor.call(e);
                        }
                    }
                })
        );
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void updateSignature(String signature) {
        // The success action reports the signature from the returned record, which is not
        // necessarily the text that was sent.
        subscribeSelfUpdate(
                userRepo.updateSignature(AppLike.selfUid(), signature, SmAntiFraud.getDeviceId(), AppLike.selfInfo().latest_location()),
                self -> {
                    if (isViewAttached()) {
                        getView().onSignatureSaved(self.signature());
                    }
                });
    }
}
