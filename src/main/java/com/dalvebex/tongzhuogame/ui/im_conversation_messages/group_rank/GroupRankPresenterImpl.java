/*
 * Loads a group's rank and builds the images the rank screen shares, reporting every result back
 * to GroupRankView. Every chain is registered through addSubscription and passes through a filter
 * on isViewAttached. Results that arrive after the view detaches are therefore dropped.
 * onUserSelected fetches the rank and shareToPlatform writes a QR code for a URL to its storage
 * path. shareView saves the captured screen both alone and with an overlay. copyLink only echoes
 * its URL back to the view.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank;

import rx.android.schedulers.AndroidSchedulers;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.util.Pair;
import android.view.View;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.url.ShortUrlApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.vip.VipRepo;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank.view.GroupRankPresenter;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank.view.GroupRankView;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import org.apache.commons.io.IOUtils;
import org.greenrobot.eventbus.EventBus;

import rx.Observable;

import rx.schedulers.Schedulers;

/**
 * 群排行
 */
@PerActivity
public class GroupRankPresenterImpl extends BasePresenter<GroupRankView> implements GroupRankPresenter {
    private final EventBus eventBus;
    private final GroupApi groupApi;
    private UserRepo userRepo;
    private VipRepo vipRepo;
    private ShortUrlApi shortUrlApi;

    @Inject
    GroupRankPresenterImpl(EventBus eventBus, GroupApi groupApi,
                           UserRepo userRepo, VipRepo vipRepo,
                           ShortUrlApi shortUrlApi) {
        this.eventBus = eventBus;
        this.groupApi = groupApi;
        this.userRepo = userRepo;
        this.vipRepo = vipRepo;
        this.shortUrlApi = shortUrlApi;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void copyLink(String shareUrl) {
        // Does no work of its own: the URL goes straight back through showFilePath, where the view
        // caches and uses it.
        getView().showFilePath(shareUrl);
    }

    @Override
    public void onUserSelected(long groupId) {
        // A failed request is passed to the ignore-error processor and then reported through
        // showLoading, which shows the view's retry state.
        addSubscription(groupApi.getGroupRank(groupId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(data -> isViewAttached())
                .subscribe(data -> {
                    getView().showRankList(data.list());
                }, (Throwable throwable) -> {
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                    getView().showLoading();
                }));
    }

    @Override
    public void shareView(View V1, View v2, View v3) {
        // Observable.just evaluates its argument at once, so the bitmap of V1 is captured on the
        // calling thread before any scheduler applies. The map step then writes the files.
        addSubscription(Observable.just(ImageUtils.captureViewBitmap(V1))
                .map((Bitmap view1) -> {//压缩
                    // Each step blocks for its first emission inside the map, so both files are
                    // written in order within a single emission: the plain capture first, then the
                    // copy with v3 drawn over it.
                    File file1 = ImageUtils.saveBitmapToCache(AppLike.getContext(), view1).toBlocking().first();
                    Bitmap view2 = ImageUtils.captureOverlayOnBitmap(view1, v3).toBlocking().first();
                    File file2 = ImageUtils.saveBitmapToCache(AppLike.getContext(), view2).toBlocking().first();
                    return new Pair<>(file1.getAbsolutePath(), file2.getAbsolutePath());
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(files -> isViewAttached())
                .subscribe(files -> {
                    // The overlay file path goes to the view as its first argument, and the plain
                    // capture path as its second. Any failure goes to onUploadFinished, which only
                    // re-enables the share button.
                    getView().showFileResult(files.second, files.first);//分享出图二维码
                }, throwable -> getView().onUploadFinished()));
    }

    @Override
    public void shareToPlatform(Context context, String shareUrl, boolean showFlash) {
        // The QR bitmap is 105 by 105. The result is copied from the cache file to the path
        // derived from the URL, the same path loadQrCode checks for.
        addSubscription(ImageUtils.createQrCode(context, shareUrl, 105, 105)
                .map((File cacheFile) -> {
                    File file = new File(StoragePaths.qrCodePath(context, shareUrl));
                    FileOutputStream outputStream = null;
                    FileInputStream inputStream = null;
                    try {
                        outputStream = new FileOutputStream(file);
                        inputStream = new FileInputStream(cacheFile);
                        IOUtils.copy(inputStream, outputStream);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // If the copy fails, the temporary cache file is returned instead, so the
                        // view still gets an image to display.
                        return cacheFile;
                    } catch (IOException e) {
                        e.printStackTrace();
                        return cacheFile;
                    } finally {
                        IOUtils.closeQuietly(inputStream);
                        IOUtils.closeQuietly(outputStream);
                    }
                    // The cache file is deleted only after a successful copy; the error paths
                    // return before reaching here.
                    if (cacheFile.exists()) {
                        cacheFile.delete();
                    }
                    return file;
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(file -> isViewAttached())
                .subscribe(file -> getView().showFileState(showFlash, file), RxUtils.IgnoreErrorProcessor));
    }


}
