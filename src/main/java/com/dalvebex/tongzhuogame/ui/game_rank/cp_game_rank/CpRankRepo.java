/*
 * Presents the CP rank screen: it looks up the game's info for the title and builds the images for
 * sharing, reporting results to a GameRankView. Each Rx chain is registered with addSubscription
 * and its results pass through isViewAttached, so values that arrive after the view detaches are
 * dropped. Share URLs and saved QR files come in through the overridden showShareUrl and
 * onQrCodeSaved and are forwarded to the view unchanged.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.util.Pair;
import android.view.View;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.url.ShortUrlApi;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.game_rank.RankShareBasePresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.GameRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.GameRankView;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

@PerActivity
public class CpRankRepo extends RankShareBasePresenter<GameRankView> implements GameRankPresenter {

    private final GameInfoRepo gameInfoRepo;
    private final ShortUrlApi shortUrlApi;
    private final EventBus eventBus;

    @Inject
    CpRankRepo(EventBus eventBus, GameInfoRepo gameInfoRepo, ShortUrlApi shortUrlApi) {
        this.eventBus = eventBus;
        this.gameInfoRepo = gameInfoRepo;
        this.shortUrlApi = shortUrlApi;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public ShortUrlApi getShortUrlApi() {
        return this.shortUrlApi;
    }

    @Override
    public void showError() {
        // Any share failure ends in onUploadFinished, which in CPGameRankFragment enables sharing
        // again and stops the progress.
        getView().onUploadFinished();
    }

    @Override
    public void shareView(View backView, View avatarView, View mRlShareView) {
        // The composite of the back and avatar views is taken when shareView is called; the map
        // step then saves it and a copy with the share view drawn over it, blocking on each save
        // so the pair holds two finished absolute paths.
        Bitmap shareBitmap = ImageUtils.captureViewWithBackground(backView, avatarView);
        // first: plain screenshot file, second: screenshot with the share overlay drawn on it
        addSubscription(Observable.just(shareBitmap)
                .map(bitmap -> new Pair<>(
                        ImageUtils.saveBitmapToCache(AppLike.getContext(), bitmap).toBlocking().first().getAbsolutePath(),
                        ImageUtils.saveBitmapToCache(AppLike.getContext(), ImageUtils.captureOverlayOnBitmap(bitmap, mRlShareView).toBlocking().first()).toBlocking().first().getAbsolutePath()))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(bitmap -> isViewAttached())
                .subscribe(pair -> showShareFiles(pair.second, pair.first), e -> showError()));
    }

    @Override
    public void loadRankByKeyword(String keyword) {
        // The keyword is the game id given by the fragment. Errors are swallowed by
        // IgnoreErrorProcessor, so a failed lookup leaves the title the fragment set from its
        // arguments.
        addSubscription(gameInfoRepo.getGameInfoById("homepage", keyword)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(gameInfo -> isViewAttached())
                .subscribe(gameInfo -> getView().showGameInfo(gameInfo),
                        RxUtils.IgnoreErrorProcessor));
    }

    /**
     * path is the file with the share overlay drawn on it and previewPath is the plain screenshot.
     * shareView passes the pair's elements in reverse order to produce this.
     */
    @Override
    public void showShareFiles(String path, String previewPath) {
        // The view decides between success and failure by whether path is empty.
        getView().showFileResult(path, previewPath);
    }

    @Override
    public void showShareUrl(String shareurl) {
        getView().showFilePath(shareurl);
    }

    @Override
    public void onQrCodeSaved(boolean originBitmap, File file) {
        getView().showFileState(originBitmap, file);
    }
}
