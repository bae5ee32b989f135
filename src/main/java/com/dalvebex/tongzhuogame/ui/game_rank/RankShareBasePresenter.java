/*
 * Base presenter for rank sharing. It turns views into saved image files or a QR code file and
 * hands the results to abstract hooks that subclasses implement. shareView captures and saves two
 * images, shareToPlatform renders and moves a QR code, and copyLink forwards a URL. Image and QR
 * results reach the hooks only while a view is attached.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.model.url.ShortUrlApi;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.commons.io.IOUtils;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

public abstract class RankShareBasePresenter<V extends MvpView>
        extends BasePresenter<V> {
    public abstract ShortUrlApi getShortUrlApi();

    public void shareView(View view, View bg, View qrContainer) {

        // The merged capture is saved twice, once as it is and once with qrContainer drawn over
        // it, giving the (plain, with QR) path pair passed to showShareFiles. The nested
        // toBlocking().first() calls wait for each save inside map, so both files exist before the
        // pair is emitted. Any error in the chain ends in showError().
        addSubscription(ImageUtils.captureMergedAsync(view, bg)
                .map(itemViewBackground -> new Pair<>(ImageUtils.saveBitmapToCache(AppLike.getContext(), itemViewBackground).toBlocking().first().getAbsolutePath(),
                        ImageUtils.saveBitmapToCache(AppLike.getContext(),
                                ImageUtils.captureOverlayOnBitmap(itemViewBackground, qrContainer)
                                        .toBlocking().first()).toBlocking().first().getAbsolutePath()))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(d -> isViewAttached())
                .subscribe(path -> showShareFiles(path.first, path.second), throwable -> showError()));
    }

    public void copyLink(String url) {
        showShareUrl(url);
    }

    public void shareToPlatform(Context context, String url, boolean shareMenu) {
        // The map step copies the generated code to the path StoragePaths derives from the URL,
        // and deletes the source only after a successful copy. It runs on the computation
        // scheduler and delivers on the main thread.
        addSubscription(ImageUtils.createQrCode(context, url, 105, 105)
            .map(qrCode -> {
                File ret = new File(StoragePaths.getQrCodeFilePath(context, url));
                FileInputStream in = null;
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(ret);
                    in = new FileInputStream(qrCode);
                    IOUtils.copy(in, out);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // When the copy fails, the generated file is kept and handed on
                    return qrCode;
                } catch (IOException e) {
                    e.printStackTrace();
                    return qrCode;
                } finally {
                    // IOUtils.closeQuietly ignores null streams, so closing both still works when
                    // opening the first stream failed.
                    IOUtils.closeQuietly(in);
                    IOUtils.closeQuietly(out);
                }
                // Reached only after a complete copy, because both catch branches return earlier.
                if (qrCode.exists()) {
                    qrCode.delete();
                }
                return ret;
            })
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .filter(f -> isViewAttached())
            .subscribe(ret -> onQrCodeSaved(shareMenu, ret), RxUtils.IgnoreErrorProcessor));
    }

    public abstract void showShareFiles(String first, String second);

    public abstract void showShareUrl(String url);

    public abstract void showError();

    public abstract void onQrCodeSaved(boolean shareMenu, File qrCodePath);


}
