/*
 * Loads the joined groups for the list screen, orders them and hands them to GroupListView. Each
 * load chains the conversation API's joined-group ids into GroupDataFetcher, sorts the result with
 * groupComparator, and then applies the shared scheduler transform. Results are dropped if the
 * view has detached, and errors are reported as showEmpty. Every subscription goes through
 * addSubscription, so the base presenter holds them all.
 */
package com.dalvebex.tongzhuogame.ui.group_list;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.group.types.GroupData;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.group_list.mvp.GroupListPresenter;
import com.dalvebex.tongzhuogame.ui.group_list.mvp.GroupListView;

import app.chat.call.ImConversationApi;

import game.dalvebex.im.provider.group.GroupDataFetcher;

import java.util.Collections;
import java.util.Comparator;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

@PerActivity
public class GroupListPresenterImpl extends BasePresenter<GroupListView> implements GroupListPresenter {

    private final EventBus eventBus;
    private final ImConversationApi imConversationApi;
    private final GroupDataFetcher imGroupService;

    @Inject
    GroupListPresenterImpl(EventBus eventBus, ImConversationApi imConversationApi, GroupDataFetcher imGroupService) {
        this.eventBus = eventBus;
        this.imConversationApi = imConversationApi;
        this.imGroupService = imGroupService;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void loadGroups(boolean refresh) {
        // The refresh flag goes to both the id fetch and the data load, so one call fetches ids
        // and data in the same mode.
        addSubscription(imConversationApi.fetchJoinedGroups(refresh)
                .map(imGroupIds -> imGroupService.loadGroupDataList(imGroupIds, refresh))
                .map(groups -> {// 将群数据进行排序
                    Collections.sort(groups, groupComparator);
                    return groups;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(list -> isViewAttached())
                .subscribe(groups -> {
                    getView().showGroups(groups);
                }, e1 -> {
                    RxUtils.IgnoreErrorProcessor.call(e1);
                    getView().showEmpty();
                }));
    }

    @Override
    public void loadMore() {
        // Concat subscribes to the second source only after the first completes. The view
        // therefore gets showGroups twice: first from refresh false, then from refresh true. An
        // error in the first source stops the second from running.
        addSubscription(Observable
                .concat(
                        imConversationApi.fetchJoinedGroups(false)
                                .map(imGroupIds -> imGroupService.loadGroupDataList(imGroupIds, false)),
                        imConversationApi.fetchJoinedGroups(true)
                                .map(imGroupIds -> imGroupService.loadGroupDataList(imGroupIds, true))
                ).map(groups -> {// 将群数据进行排序
                    Collections.sort(groups, groupComparator);
                    return groups;
                }).compose(RxUtils.rxSchedulerHelper())
                .filter(list -> isViewAttached())
                .subscribe(groups -> {
                    getView().showGroups(groups);
                }, e1 -> {
                    RxUtils.IgnoreErrorProcessor.call(e1);
                    getView().showEmpty();
                }));
    }

    /**
     * The ordering is family groups first, then groups whose owner_uid is the signed-in user, then
     * all others. Groups in the same tier are ordered by name. For example, a family group F, an
     * own group "b" and another user's group "a" sort to F, "b", "a".
     */
    private final Comparator<GroupData> groupComparator = (lhs, rhs) -> {
        if (lhs.isFamily()) {
            return -1;
        } else if (rhs.isFamily()) {
            return 1;
        } else {
            if (lhs.owner_uid().longValue() == AppLike.selfUid()) {
                if (rhs.owner_uid().longValue() == AppLike.selfUid()) {
                    return lhs.name().compareTo(rhs.name());
                } else {
                    return -1;
                }
            } else if (rhs.owner_uid().longValue() == AppLike.selfUid()) {
                return 1;
            } else {
                return lhs.name().compareTo(rhs.name());
            }
        }
    };
}
