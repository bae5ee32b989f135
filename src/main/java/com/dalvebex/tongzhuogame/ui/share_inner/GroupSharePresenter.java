/*
 * Shows the user's joined groups for in-app sharing and sends a share into a group conversation.
 * loadGroups fetches joined groups, resolves them through GroupDataFetcher, sorts them with
 * groupComparator and shows them. share follows FriendSharePresenter.share but passes true as the
 * last flag to both send calls. The presenter is scoped per activity through @PerActivity, and its
 * pipelines are held through addSubscription.
 */
package com.dalvebex.tongzhuogame.ui.share_inner;

import android.content.Context;
import android.support.annotation.NonNull;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.group.types.GroupData;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.statistic.ImRecordTracker;
import com.dalvebex.tongzhuogame.ui.share_inner.share.GroupSharePresenterContract;
import com.dalvebex.tongzhuogame.ui.share_inner.share.GroupShareViewContract;

import app.chat.call.ImConversationApi;

import game.dalvebex.im.provider.group.GroupDataFetcher;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

@PerActivity
public class GroupSharePresenter extends BasePresenter<GroupShareViewContract>
        implements GroupSharePresenterContract {

    private final EventBus eventBus;
    private final ImConversationApi imConversationApi;
    private final GroupDataFetcher groupRepo;
    private final Context context;

    @Inject
    GroupSharePresenter(EventBus eventBus, ImConversationApi imConversationApi, GroupDataFetcher groupRepo, Context context) {
        this.eventBus = eventBus;
        this.imConversationApi = imConversationApi;
        this.groupRepo = groupRepo;
        this.context = context;
    }

    /**
     * Places family groups ahead of the others and orders the rest by name. For groups "b", a
     * family group "z" and "a", the result is z, a, b.
     */
    private final Comparator<GroupData> groupComparator = (g1, g2) -> {
        if (g1.isFamily()) {
            return -1;
        } else if (g2.isFamily()) {
            return 1;
        } else {
            // String.compareTo is case-sensitive, so "Zoo" sorts before "apple" because uppercase
            // letters have lower char codes.
            return g1.name().compareTo(g2.name());
        }
    };

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void loadGroups(boolean isUpdate) {
        // isUpdate goes to both the fetch and loadGroupDataList, so one flag controls both steps.
        addSubscription(imConversationApi.fetchJoinedGroups(isUpdate)
                .map(groupData -> groupRepo.loadGroupDataList(groupData, isUpdate))
                .map(groupData -> {
                    // Sorts the list in place and returns the same list, before the scheduler
                    // helper is applied.
                    Collections.sort(groupData, groupComparator);
                    return groupData;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(groupDataList -> isViewAttached())
                .subscribe(groupDataList -> getView().showGroups(groupDataList),
                        throwable -> {
                            // The error is swallowed, then onRefreshFinished is called so the view
                            // can leave its refresh state.
                            RxUtils.IgnoreErrorProcessor.call(throwable);
                            getView().onRefreshFinished();
                        }));
    }

    @Override
    public void share(ShareInnerInfo info, String conversationId) {
        if (!info.isPicture()) {
            // Passes true as the last flag, where the friend presenter passes false.
            addSubscription(imConversationApi.sendShareMessage(conversationId, info, true)
                    .doOnNext(integer -> {
                        if (info.isLive()) {
                            // A live share stores the current time under "LIVE_IM_SHARE", the same
                            // key the friend presenter writes.
                            PreferenceHelper.putLong("LIVE_IM_SHARE", System.currentTimeMillis());
                        }
                    })
                    .compose(RxUtils.rxSchedulerHelper())
                    .filter(integer -> isViewAttached())
                    .subscribe(integer -> getView().onShareSuccess(), throwable -> {
                        RxUtils.NetErrorProcessor.call(throwable);
                        getView().onShareFail();
                    }));
        } else {
            // Uses the same compress-then-send steps as FriendSharePresenter. Compression runs on
            // io, the result arrives on the main thread, and send errors are ignored.
            addSubscription(Observable.just(info.innerPath())
                    .map(s -> {
                        String path = s;
                        try {
                            // Files under 50 KB stay uncompressed. Otherwise the first output path
                            // from Luban is sent.
                            path = Luban.with(context).load(s).ignoreBy(50).get().get(0).getPath();
                        } catch (IOException e) {
                            // keep the uncompressed image
                        } catch (OutOfMemoryError e) {
                            // On OutOfMemoryError, the Fresco and Glide memory caches are cleared
                            // and the original path is kept.
                            Fresco.getImagePipeline().clearMemoryCaches();
                            com.bumptech.glide.Glide.get(context).clearMemory();
                        }
                        // The image send is counted whether or not compression succeeded.
                        ImRecordTracker.onSendImage();
                        return path;
                    })
                    .flatMap(s -> imConversationApi.sendImageMessage(conversationId, s, AppLike.selfName(), true))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> getView().onShareSuccess(), RxUtils.IgnoreErrorProcessor));
        }
    }
}
