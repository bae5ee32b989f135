/*
 * Presents the rank detail screen. It holds the event bus and short-URL API given by injection and
 * hands them to the base share presenter. It turns a set of views into two cached image files for
 * sharing. The show and on methods relay straight to matching view callbacks on getView()'s
 * result, so a view must be attached when they run.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.support.annotation.NonNull;
import android.util.Pair;
import android.view.View;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.url.ShortUrlApi;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.RankDetailPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.RankDetailView;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

@PerActivity
public class RankDetailPresenterImpl extends RankShareBasePresenter<RankDetailView> implements RankDetailPresenter {

    private final EventBus mEventBus;
    private final ShortUrlApi shortUrlApi;

    @Inject
    RankDetailPresenterImpl(EventBus eventBus, ShortUrlApi shortUrlApi) {
        mEventBus = eventBus;
        this.shortUrlApi = shortUrlApi;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return mEventBus;
    }

    @Override
    public ShortUrlApi getShortUrlApi() {
        return shortUrlApi;
    }

    @Override
    public void showError() {
        // On any failure the view is only told that uploading has finished.
        getView().onUploadFinished();
    }

    // Saves the captured content and a copy with the overlay view drawn on it, then passes both paths to the view
    @Override
    public void shareView(View introView, View contentVew, View extroView) {
        // The capture runs right away, when shareView is called, because the argument to just is
        // evaluated before any scheduler applies. Only the two cache saves happen inside map.
        addSubscription(Observable.just(ImageUtils.captureViewWithBackground(introView, contentVew))
                .map(bitmap -> new Pair<>(ImageUtils.saveBitmapToCache(AppLike.getContext(), bitmap).toBlocking().first().getAbsolutePath(),
                        ImageUtils.saveBitmapToCache(AppLike.getContext(), ImageUtils.captureOverlayOnBitmap(bitmap, extroView).toBlocking().first()).toBlocking().first().getAbsolutePath()))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(filePathPair -> isViewAttached())
                .subscribe(filePathPair -> showShareFiles(filePathPair.second, filePathPair.first), throwable -> {
                    // Errors from the capture or from either cache save end up here, because
                    // toBlocking rethrows them inside map.
                    showError();
                }));
    }

    @Override
    public void showShareFiles(String path1, String path2) {
        // path1 arrives as the overlay copy and path2 as the plain capture, because shareView
        // passes the pair's second element first.
        getView().showFileResult(path1, path2);
    }

    @Override
    public void showShareUrl(String url) {
        getView().showFilePath(url);
    }

    @Override
    public void onQrCodeSaved(boolean isSaved, File destFilePath) {
        getView().showFileState(isSaved, destFilePath);
    }
}
