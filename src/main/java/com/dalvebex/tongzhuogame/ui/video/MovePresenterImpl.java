/*
 * Presenter for the movie-play screen. It loads one movie's data, pages through its preview list
 * 20 items at a time, streams chat messages from a shared bus, fetches user info for an avatar row
 * and a viewer list, and checks outgoing chat text with the server before handing it back to the
 * view. Each success handler first filters on isViewAttached(), so results never reach a detached
 * view. The page counter is shared by loadPreviews and loadMorePreviews, so loadPreviews must run
 * first to start a new list.
 */
package com.dalvebex.tongzhuogame.ui.video;

import android.support.annotation.NonNull;

import com.ishumei.smantifraud.SmAntiFraud;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.video.MovieApi;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.video.contract.MoviePresenter;
import com.dalvebex.tongzhuogame.ui.video.contract.MoviePlayView;
import com.dalvebex.tongzhuogame.ws.type.RxChatMessageBus;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class MovePresenterImpl extends BasePresenter<MoviePlayView> implements MoviePresenter {

    private final EventBus eventBus;
    private final MovieApi movieApi;
    private final CommonApi commonApi;
    private final UserRepo userRepo;

    /**
     * Next preview page to request, counted from 1. loadPreviews resets it to 1 and each
     * successful page load adds one, so after loadPreviews and one loadMorePreviews it is 3.
     */
    private int page = 1;

    /**
     * Latest avatar-row request, kept so loadAvatarRow can remove it before starting another; null
     * until the first call.
     */
    private Subscription userInfoSubscription;

    @Inject
    MovePresenterImpl(EventBus eventBus,
                      MovieApi movieApi,
                      CommonApi commonApi,
                      UserRepo userRepo) {
        this.eventBus = eventBus;
        this.movieApi = movieApi;
        this.commonApi = commonApi;
        this.userRepo = userRepo;
    }

    @Override
    protected
    @NonNull
    EventBus getEventBus() {
        // Supplies the injected bus to the base presenter.
        return eventBus;
    }

    @Override
    public void loadMovie(long movieId) {
        // Fetches one movie's data and shows it; network errors go to the shared
        // NetErrorProcessor, not to the view.
        addSubscription(movieApi.getMovieData(movieId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(moviePlayData -> isViewAttached())
                .subscribe(moviePlayData -> {
                    getView().showMovie(moviePlayData);
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void loadPreviews(long movieId) {
        // Restarts paging, so this call always fetches page 1. On success page becomes 2, and
        // loadMorePreviews() continues from there.
        page = 1;
        addSubscription(movieApi.getMoviePrelist(movieId, page, 20)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(moviePreDatas -> isViewAttached())
                .subscribe(moviePreDatas -> {
                    page ++;
                    getView().showPreMovies(moviePreDatas);
                    // A page shorter than the requested 20 marks the end: a page of 20 leaves
                    // paging open, while a page of 7 calls onPreviewsEnd after the items are
                    // shown.
                    if (moviePreDatas.size() < 20 ) {
                        getView().onPreviewsEnd();
                    }
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void loadMorePreviews(long movieId) {
        // Requests the current page without resetting it, and appends rather than replaces. Called
        // before any loadPreviews, it starts from page 1 because that is the field's initial
        // value.
        addSubscription(movieApi.getMoviePrelist(movieId, page, 20)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(moviePreDatas -> isViewAttached())
                .subscribe(moviePreDatas -> {
                    page ++;
                    getView().appendPreMovies(moviePreDatas);
                    if (moviePreDatas.size() < 20 ) {
                        getView().onPreviewsEnd();
                    }
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void observeChatMessages() {
        // Listens to the app-wide chat bus; onBackpressureBuffer queues messages that arrive
        // faster than they are consumed instead of failing with a backpressure error.
        addSubscription(RxChatMessageBus.getDefault().toObservable()
                .onBackpressureBuffer()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(msg -> isViewAttached())
                .subscribe(msg -> {
                    getView().showChatMessage(msg);
                }, throwable -> {
                    // The error is first passed to the ignore-error processor, so nothing is shown
                    // to the view.
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                    // Resubscribe after an error unless logging is enabled
                    if (!AppConfigModule.SHOW_LOG){
                        // This calls observeChatMessages() again, adding a new subscription. Errors
                        // keep resubscribing for as long as SHOW_LOG is false.
                        observeChatMessages();
                    }
                }));
    }

    @Override
    public void loadAvatarRow(List<Long> usersId) {

        // Removing the previous request first means only the latest call can deliver avatars, so
        // an older, slower response cannot overwrite a newer row.
        if (userInfoSubscription != null) {
            removeSubscription(userInfoSubscription);
        }

        // Unboxes the id list into a primitive array for the batch lookup; an empty list gives an
        // empty array.
        long[] ids = new long[usersId.size()];
        for (int i = 0; i < usersId.size(); i++) {
            ids[i] = usersId.get(i);
        }
        // Threads are set explicitly: the lookup runs on the io scheduler and results arrive on
        // the Android main thread, where the view is touched. Errors are ignored.
        userInfoSubscription = userRepo.batchUserInfo(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(userInfos -> isViewAttached())
                .subscribe(userInfos -> {
                    getView().showUserAvatars(userInfos);
                }, RxUtils.IgnoreErrorProcessor);
        addSubscription(userInfoSubscription);
    }

    @Override
    public void loadOnlineList(List<Long> usersId) {
        long[] ids = new long[usersId.size()];
        for (int i = 0; i < usersId.size(); i++) {
            ids[i] = usersId.get(i);
        }
        // Unlike loadAvatarRow, this uses the uncached lookup and does not remove earlier
        // requests, so overlapping calls each reach showViewers in the order they finish.
        addSubscription(userRepo.batchUserInfoWithoutCache(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(userInfos -> isViewAttached())
                .subscribe(userInfos -> {
                    getView().showViewers(userInfos);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void sendMessage(String content) {
        // The check result goes to sendVerifiedText when it passes and to onTextRejected otherwise.
        commonApi.verifyText(SmAntiFraud.getDeviceId(), content, "live")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(verifyTextResult -> isViewAttached())
                .subscribe(verifyTextResult -> {
                    // isPass decides which view callback gets the text; in both cases the content
                    // is passed back unchanged.
                    if (verifyTextResult.isPass()) {
                        getView().sendVerifiedText(content);
                    } else {
                        getView().onTextRejected(content);
                    }
                }, error -> {
                    // The content is carried into the error path so a specific server error can
                    // still be reported as a rejection.
                    handleVerifyError(error, content);
                });
    }

    private void handleVerifyError(Throwable throwable, String content) {
        // Error code 10015 is reported to the view as a rejected text, the same as a failed check;
        // any other error goes to the general network error processor. The view is checked again
        // here because the filter above does not run on the error path.
        if (RetrofitUtils.getErrorCode(throwable) == 10015) {
            if (isViewAttached()) {
                getView().onTextRejected(content);
            }
        } else {
            RxUtils.NetErrorProcessor.call(throwable);
        }
    }
}
