/*
 * Produces images for sharing a rank. shareRankView captures two bitmaps, saves both to the cache
 * and hands their paths to the view's dialog. openRankShare renders a QR code for a URL, copies it
 * to a path derived from that URL and reports the resulting file. loadRankFor passes the uid
 * straight to the view. Each Rx chain is registered through addSubscription, and results reach the
 * view only while it is attached.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle_rank;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.util.Pair;
import android.view.View;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.model.url.ShortUrlApi;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.mvp.RankPresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.mvp.RankView;

import rx.Observable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import org.apache.commons.io.IOUtils;
import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@PerActivity
public class SharePresenter extends BasePresenter<RankView> implements RankPresenter {

    private final EventBus eventBus;

    private final ShortUrlApi shortUrlApi;

    @Inject
    SharePresenter(EventBus eventBus, ShortUrlApi shortUrlApi) {
        this.eventBus = eventBus;
        this.shortUrlApi = shortUrlApi;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void shareRankView(View view, View backgroundView) {
        // The first bitmap comes from captureOverlayAsync(view, backgroundView) and is saved as
        // the overlay file. The map then captures the plain view and saves it too. The pair holds
        // the plain view's path first and the overlay's path second, in the order passed to
        // showRankDialog.
        addSubscription(ImageUtils.captureOverlayAsync(view, backgroundView)
                .flatMap(bitmap -> ImageUtils.saveBitmapToCache(AppLike.getContext(), bitmap))
                .map(file -> {
                    Bitmap bitmap = ImageUtils.captureViewBitmap(view);
                    // toBlocking().first() holds the thread running this map until the second file
                    // is saved.
                    File mView = ImageUtils.saveBitmapToCache(AppLike.getContext(), bitmap).toBlocking().first();
                    return new Pair<>(mView.getAbsolutePath(), file.getAbsolutePath());
                })
                .compose(RxUtils.<Pair<String, String>>rxSchedulerHelper())
                .filter(s -> isViewAttached())
                .subscribe(s -> getView().showRankDialog(s.first, s.second),
                        throwable -> getView().hideRankLoading()));
    }


    @Override
    public void loadRankFor(String uid) {
        // No request is made; the view must already be attached, because getView() is used without
        // a check.
        getView().showRankMessage(uid);
    }

    @Override
    public void openRankShare(Context context, String qrCodeUrl, boolean isForwardToWeChat) {
        // Renders a 105 by 105 QR code through ImageUtils.createQrCode.
        addSubscription(ImageUtils.createQrCode(context, qrCodeUrl, 105, 105)
                .map(file -> {
                    // The destination comes from StoragePaths.qrCodePath, keyed by the context and
                    // the same URL.
                    String newPath = StoragePaths.qrCodePath(context, qrCodeUrl);
                    File dest = new File(newPath);
                    FileOutputStream out = null;
                    FileInputStream in = null;
                    try {
                        out = new FileOutputStream(dest);
                        in = new FileInputStream(file);
                        IOUtils.copy(in, out);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // If opening or copying fails, the generated file is returned and kept, so
                        // the subscriber still gets an image.
                        return file;
                    } catch (IOException e) {
                        e.printStackTrace();
                        return file;
                    } finally {
                        // Runs on both success and failure; closeQuietly tolerates a stream that
                        // was never opened and is still null.
                        IOUtils.closeQuietly(in);
                        IOUtils.closeQuietly(out);
                    }
                    // The source file is only removed once the copy succeeded.
                    if (file.exists()) {
                        file.delete();
                    }
                    return dest;
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    // The attach check is made here, at delivery time, rather than with a filter.
                    if (isViewAttached()) {
                        getView().onRankImageSaved(isForwardToWeChat, file);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }
}
