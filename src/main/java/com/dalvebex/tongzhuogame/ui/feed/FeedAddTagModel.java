/*
 * Presenter for the tag picking screen that calls FeedApi to search tags, load hot tags and create
 * a tag, then hands the results to the attached FeedTagsView. Each request runs on the io
 * scheduler, delivers on the Android main thread and is registered through addSubscription from
 * BasePresenter. A filter drops results that arrive while no view is attached, so getView() is
 * only reached while a view is present.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.model.feed.TagInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedTagsView;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@PerActivity
public class FeedAddTagModel extends BasePresenter<FeedTagsView> implements FeedView {

    private final EventBus eventBus;
    private final FeedApi feedApi;

    @Inject
    FeedAddTagModel(EventBus eventBus, FeedApi feedApi) {
        this.eventBus = eventBus;
        this.feedApi = feedApi;
    }

    /**
     * Supplies the injected bus to BasePresenter.
     */
    @Override
    protected
    @NonNull
    EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void searchTags(String tag) {
        addSubscription(feedApi.searchFeedTags(tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(searchTagResult -> isViewAttached())
                .subscribe(searchTagResult -> {
                    // The list from similar_tags is changed in place. When the server reports that
                    // the typed text is not a repeat, a placeholder from TagInfo.fakeCreateTag is
                    // appended so the list also offers creating the tag.
                    List<TagInfo> tags = searchTagResult.similar_tags();
                    if (!searchTagResult.is_repeat()) {
                        tags.add(TagInfo.fakeCreateTag(tag));
                    }
                    getView().showSearchResult(tag, tags);
                }, throwable -> {
                    // Error code 10015 shows a specific warning toast; any other search error goes
                    // to IgnoreErrorProcessor.
                    if (RetrofitUtils.getErrorCode(throwable) == 10015) {
                        ToastUtils.showWarningToast(R.string.danmu_content_hint);
                    } else {
                        RxUtils.IgnoreErrorProcessor.call(throwable);
                    }
                }));
    }

    @Override
    public void loadHotTags() {
        addSubscription(feedApi.getHotFeedTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(tagInfos -> isViewAttached())
                .subscribe(tagInfos -> getView().showTags(tagInfos),
                        RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void createTag(String tag) {
        addSubscription(feedApi.createFeedTag(tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(tagInfos -> isViewAttached())
                .subscribe(tagInfos -> getView().onTagSelected(tagInfos), throwable -> {
                    // Same 10015 check as searchTags, but other create errors go to
                    // NetErrorProcessor instead of IgnoreErrorProcessor.
                    if (RetrofitUtils.getErrorCode(throwable) == 10015) {
                        ToastUtils.showWarningToast(R.string.danmu_content_hint);
                    } else {
                        RxUtils.NetErrorProcessor.call(throwable);
                    }
                }));
    }

}
