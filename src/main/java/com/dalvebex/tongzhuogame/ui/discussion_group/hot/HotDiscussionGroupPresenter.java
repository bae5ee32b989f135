/*
 * Loads the discussion groups for the view and flattens them into a list of header and group
 * sections. A logged-in user gets joined groups under one header and hot groups under another,
 * with joined groups removed from the hot part. A logged-out user gets only the hot header and
 * groups. Results reach the view only while it is attached, and on error the view is told the list
 * is empty.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group.hot;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.discussion_group.DiscussionGroupApi;
import com.dalvebex.model.discussion_group.DiscussionGroupInfo;
import com.dalvebex.model.discussion_group.DiscussionGroupSection;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group.mvp.DiscussionGroupPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group.mvp.DiscussionGroupView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * Constructor-injected and scoped per activity, so the component shares one instance.
 */
@PerActivity
public class HotDiscussionGroupPresenter extends BasePresenter<DiscussionGroupView> implements DiscussionGroupPresenter {

    private final Context context;
    private final EventBus eventBus;
    private final DiscussionGroupApi discussionGroupApi;

    @Inject
    HotDiscussionGroupPresenter(EventBus eventBus, Context context, DiscussionGroupApi discussionGroupApi) {
        this.eventBus = eventBus;
        this.context = context;
        this.discussionGroupApi = discussionGroupApi;
    }

    /**
     * Supplies the injected bus to BasePresenter through this override.
     */
    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void loadSections() {
        // Login status decides whether the joined-groups request is made at all; AppLike.selfUid()
        // is read only on this branch.
        if (AppLike.isLogin()) {
            // Both requests are combined with Observable.c, so the list is built only once both have
            // produced a value. An error from either one goes to the failure handler.
            final Observable<List<DiscussionGroupInfo>> joinedGroupObservable = discussionGroupApi.getJoinedDiscussionGroups(AppLike.selfUid());
            final Observable<List<DiscussionGroupInfo>> hotGroupObservable = discussionGroupApi.getDiscussionGroups();
            // Worked case: joined [A id 1, B id 2] and hot [B id 2, C id 3] give [my-groups
            // header, A, B, hot-groups header, C], so B appears only under the joined header.
            addSubscription(Observable.zip(joinedGroupObservable, hotGroupObservable, (myGroups, hotGroups) -> {
                List<DiscussionGroupSection> sectionList = new ArrayList<>();
                // Matches are gathered here and removed after both loops, so the inner loop never
                // sees hot list indices shift while it iterates.
                List<DiscussionGroupInfo> removedGroups = new ArrayList<>();
                // No joined header is added when the user has joined nothing, so the list may
                // start directly with the hot header.
                if (myGroups != null && !myGroups.isEmpty()) {
                    sectionList.add(new DiscussionGroupSection(true, context.getString(R.string.discussion_group_my_groups)));
                    for (int i = 0; i < myGroups.size(); i++) {
                        sectionList.add(new DiscussionGroupSection(myGroups.get(i)));
                        for (int j = 0; j < hotGroups.size(); j++) {
                            if (myGroups.get(i).id() == hotGroups.get(j).id()) {
                                removedGroups.add(hotGroups.get(j));
                            }
                        }
                    }
                }
                hotGroups.removeAll(removedGroups);
                // If every hot group was already joined, the hot header is left out entirely.
                if (hotGroups != null && !hotGroups.isEmpty()) {
                    sectionList.add(new DiscussionGroupSection(true, context.getString(R.string.discussion_group_hot_groups)));
                    for (int i = 0; i < hotGroups.size(); i++) {
                        sectionList.add(new DiscussionGroupSection(hotGroups.get(i)));
                    }
                }
                return sectionList;
            }).compose(RxUtils.rxSchedulerHelper())
                    .filter(o -> isViewAttached())
                    .subscribe(sectionList -> {
                        getView().showSections(sectionList);
                    }, e -> {
                        // Failure puts the view into its empty state first, then passes the error
                        // to the shared network error handler.
                        getView().showSectionsEmpty();
                        RxUtils.NetErrorProcessor.call(e);
                    }));
        } else {
            // The logged-out path makes a single request and has no matching step against joined
            // groups.
            addSubscription(discussionGroupApi.getDiscussionGroups()
                    .compose(RxUtils.rxSchedulerHelper())
                    .filter(o -> isViewAttached())
                    .subscribe(sectionList -> {
                        List<DiscussionGroupSection> list = new ArrayList<>();
                        // An empty response produces an empty list sent to showSections; this path
                        // calls showSectionsEmpty only on error.
                        if (sectionList != null && !sectionList.isEmpty()) {
                            list.add(new DiscussionGroupSection(true, context.getString(R.string.discussion_group_hot_groups)));
                            for (int i = 0; i < sectionList.size(); i++) {
                                list.add(new DiscussionGroupSection(sectionList.get(i)));
                            }
                        }
                        getView().showSections(list);
                    }, e -> {
                        getView().showSectionsEmpty();
                        RxUtils.NetErrorProcessor.call(e);
                    }));
        }
    }
}
