/*
 * Presenter for a ViewBigImageView that holds the injected EventBus for BasePresenter and turns a
 * WRITE_EXTERNAL_STORAGE permission request into a callback on the attached view. It is scoped
 * with @PerActivity, one instance per activity scope.
 */
package com.dalvebex.tongzhuogame.ui.view_big_image;

import android.Manifest;
import android.support.annotation.NonNull;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.view_big_image.mvp.ViewBigImagePresenter;
import com.dalvebex.tongzhuogame.ui.view_big_image.mvp.ViewBigImageView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class ViewMultiImageWithDeletePresenter extends BasePresenter<ViewBigImageView> implements ViewBigImagePresenter {

    private final EventBus eventBus;

    @Inject
    public ViewMultiImageWithDeletePresenter(EventBus eventBus) {
        super();
        this.eventBus = eventBus;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Requests storage write permission. Granted calls onStoragePermissionGranted; denied calls onStoragePermissionDenied,
     * which this screen's fragment uses to show the settings dialog. Errors go to
     * RxUtils.IgnoreErrorProcessor.
     */
    @Override
    public void requestPermissions(RxPermissions rxPermissions) {
        rxPermissions.setLogging(true);
        // The subscription is registered with BasePresenter through addSubscription. The view is
        // looked up with getView() only when the result arrives, not when the request is made.
        addSubscription(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        getView().onStoragePermissionGranted();
                    } else {
                        getView().onStoragePermissionDenied();
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }
}
