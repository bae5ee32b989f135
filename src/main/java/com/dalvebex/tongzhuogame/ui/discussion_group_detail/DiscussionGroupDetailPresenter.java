/*
 * Drives the discussion group detail screen: it loads the group's info, pages through its posts,
 * and joins or leaves the group through DiscussionGroupApi, pushing results to the attached
 * GroupView. Every request follows one pattern: build the API observable, apply RxUtils' scheduler
 * transformer, drop results once the view is detached, deliver them to the view, and register the
 * Subscription with the base presenter. Post paging shares the page field. refreshDiscussions
 * resets it to 1, and each successful response replaces it with the server's next() value, which
 * the following loadMoreDiscussions call requests.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PrefsUtils;
import com.dalvebex.model.BooleanResult;
import com.dalvebex.model.discussion_group.DiscussionGroupApi;
import com.dalvebex.model.discussion_group.DiscussionGroupInfo;
import com.dalvebex.model.discussion_group.DiscussionMulti;
import com.dalvebex.model.discussion_group.PagePosts;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.GroupPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.GroupView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

@PerActivity
public class DiscussionGroupDetailPresenter extends BasePresenter<GroupView>
        implements GroupPresenter {

    /**
     * Number of posts requested per call, used by both refresh and load-more.
     */
    private static final int PAGE_SIZE = 20;

    private final EventBus eventBus;
    private final DiscussionGroupApi discussionGroupApi;

    /**
     * Page to request next. It holds 0 until refreshDiscussions sets it to 1, and afterwards it
     * takes each successful response's next() value.
     */
    private int page;

    @Inject
    DiscussionGroupDetailPresenter(EventBus eventBus, DiscussionGroupApi discussionGroupApi) {
        this.eventBus = eventBus;
        this.discussionGroupApi = discussionGroupApi;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void loadMoreDiscussions(long discussionGroupId) {
        // Asks for the page saved by the last successful response, so it relies on a prior
        // refreshDiscussions. A failed request leaves page unchanged, so calling again asks for
        // the same page.
        Subscription s = discussionGroupApi.getDiscussions(discussionGroupId, page, PAGE_SIZE)
                .compose(RxUtils.<PagePosts>rxSchedulerHelper())
                .filter(pagePosts -> isViewAttached())
                .subscribe(
                        pagePosts -> {
                            // Each returned post is wrapped in a DiscussionMulti, kept in server
                            // order, before it reaches the view.
                            List<DiscussionMulti> list = new ArrayList<>();
                            for (int i = 0; i < pagePosts.data().size(); i++) {
                                list.add(new DiscussionMulti(pagePosts.data().get(i)));
                            }
                            // The last-page flag compares the page just requested with total_page
                            // before page moves on. For example, with total_page 3, the request
                            // for page 3 passes true.
                            getView().showMoreDiscussions(list, page >= pagePosts.total_page());
                            page = pagePosts.next();
                        },
                        throwable -> {
                            getView().showDetailError();
                            RxUtils.NetErrorProcessor.call(throwable);
                        }
                );

        addSubscription(s);
    }

    @Override
    public void getDiscussionGroupDetail(long groupId) {

        Subscription s = discussionGroupApi.getDiscussionGroupDetail(groupId)
                .compose(RxUtils.<DiscussionGroupInfo>rxSchedulerHelper())
                .filter(discussionGroupInfo -> isViewAttached())
                .subscribe(
                        discussionGroupInfo -> {
                            getView().showGroupDetail(discussionGroupInfo);
                        },
                        throwable -> {
                            RxUtils.IgnoreErrorProcessor.call(throwable);
                            // Every error first goes to the ignoring processor. Only error code
                            // 26007 makes the view call onGroupUnavailable; any other code leaves
                            // the view as it was.
                            if (26007 == RetrofitUtils.getErrorCode(throwable)) {
                                getView().onGroupUnavailable();
                            }
                        });
        addSubscription(s);
    }

    @Override
    public void leaveDiscussionGroup(long uid, long groupId) {
        // The quit event is tracked before the request is sent, so it is recorded whatever the
        // outcome.
        AppLike.getTrackManager().trackEvent("quit_forum_group", StatisticJsonBuilder.idJson(groupId));
        // The filter drops responses whose isSuccess() is false, so onLeft runs only for a
        // successful leave. Errors go to the ignoring processor and the view hears nothing.
        Subscription s = discussionGroupApi.leaveDiscussionGroup(groupId, uid)
                .compose(RxUtils.<BooleanResult>rxSchedulerHelper())
                .filter(booleanResult -> isViewAttached() && booleanResult.isSuccess())
                .subscribe(
                        booleanResult -> {
                            getView().onLeft();
                        },
                        RxUtils.IgnoreErrorProcessor);
        addSubscription(s);
    }

    @Override
    public void joinDiscussionGroup(long groupId) {

        // A city is sent only when the location setting is on; otherwise cityName stays null.
        boolean enableLocation = PrefsUtils.getBoolean("SETTING_LOCATION", false);
        String cityName = null;
        if (enableLocation) {
            String city = PrefsUtils.getString("LOCATION_CITY", "");// 即使结果为空 也不要传空字符串给他
            // A blank stored city, for example "  ", trims to empty and leaves cityName null, so
            // an empty string is never sent.
            if (city == null || !TextUtils.isEmpty(city.trim())) {
                cityName = city;
            }
        }

        AppLike.getTrackManager().trackEvent("join_forum_group", StatisticJsonBuilder.idJson(groupId));

        // As with leaving, onJoined runs only when the view is attached and isSuccess() is true.
        Subscription s = discussionGroupApi.joinDiscussionGroup(groupId, cityName)
                .compose(RxUtils.<BooleanResult>rxSchedulerHelper())
                .filter(booleanResult -> isViewAttached() && booleanResult.isSuccess())
                .subscribe(
                        booleanResult -> {
                            getView().onJoined();
                        },
                        RxUtils.IgnoreErrorProcessor);
        addSubscription(s);
    }

    @Override
    public void refreshDiscussions(long discussionGroupId) {
        // Restarts paging so the first page is fetched no matter what earlier load-more calls left
        // in page.
        page = 1;
        Subscription s = discussionGroupApi.getDiscussions(discussionGroupId, page, PAGE_SIZE)
                .compose(RxUtils.<PagePosts>rxSchedulerHelper())
                .filter(pagePosts -> isViewAttached())
                .subscribe(
                        pagePosts -> {
                            List<DiscussionMulti> list = new ArrayList<>();
                            for (int i = 0; i < pagePosts.data().size(); i++) {
                                list.add(new DiscussionMulti(pagePosts.data().get(i)));
                            }

                            // The first page goes to showDiscussions, unlike load-more's
                            // showMoreDiscussions. With total_page 1 the flag is already true,
                            // since 1 >= 1.
                            getView().showDiscussions(list, page >= pagePosts.total_page());
                            page = pagePosts.next();
                        },
                        throwable -> {
                            getView().showDetailError();
                            RxUtils.NetErrorProcessor.call(throwable);
                        }
                );

        addSubscription(s);
    }
}
