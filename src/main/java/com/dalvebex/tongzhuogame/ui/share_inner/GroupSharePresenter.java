package com.dalvebex.tongzhuogame.ui.share_inner;

import android.content.Context;
import android.support.annotation.NonNull;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.preference.PreferenceHelper;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.group.types.GroupData;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.statistic.ImRecordTracker;
import com.dalvebex.tongzhuogame.ui.share_inner.contract.GroupSharePresenterContract;
import com.dalvebex.tongzhuogame.ui.share_inner.contract.GroupShareViewContract;

import app.chat.call.ImConversationApi;

import game.dalvebex.im.provider.group.GroupDataFetcher;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import q.g_2;
import q.p.e.a_2;

import rx.schedulers.Schedulers;

import top.zibin.luban.d_2;

@PerActivity
public class GroupSharePresenter extends BasePresenter<GroupShareViewContract>
        implements GroupSharePresenterContract {

    private final EventBus eventBus;
    private final ImConversationApi shareRepo;
    private final GroupDataFetcher groupRepo;
    private final Context context;

    @Inject
    GroupSharePresenter(EventBus eventBus, ImConversationApi shareRepo, GroupDataFetcher groupRepo, Context context) {
        this.eventBus = eventBus;
        this.shareRepo = shareRepo;
        this.groupRepo = groupRepo;
        this.context = context;
    }

    /**
     * Family groups sort before all others, and the rest sort by name. When both groups are family
     * the result is -1 either way, so the order between family groups is not defined.
     */
    private final Comparator<GroupData> groupComparator = (g1, g2) -> {
        if (g1.isFamily()) {
            return -1;
        } else if (g2.isFamily()) {
            return 1;
        } else {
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
        addSubscription(shareRepo.fetchJoinedGroups(isUpdate)
                .q(groupData -> groupRepo.loadGroupDataList(groupData, isUpdate))
                .q(groupData -> {
                    // Sorting is done in the stream before the scheduler switch, so the view
                    // always receives an already ordered list.
                    Collections.sort(groupData, groupComparator);
                    return groupData;
                })
                .a(RxUtils.rxSchedulerHelper())
                .k(groupDataList -> isViewAttached())
                .b(groupDataList -> getView().showGroups(groupDataList),
                        throwable -> {
                            // Errors are not filtered by the attached check, so getView() here
                            // assumes the view is still attached.
                            RxUtils.IgnoreErrorProcessor.call(throwable);
                            getView().showLoadGroupsFailed();
                        }));
    }

    @Override
    public void share(ShareInnerInfo info, String conversationId) {
        if (!info.isPicture()) {
            // The true flag marks the message as a group share; the friend presenter sends false.
            addSubscription(shareRepo.sendShareMessage(conversationId, info, true)
                    .c(integer -> {
                        if (info.isLive()) {
                            // Stores the time of a successful live share, the same key the friend
                            // share uses.
                            PreferenceHelper.putLong("LIVE_IM_SHARE", System.currentTimeMillis());
                        }
                    })
                    .a(RxUtils.rxSchedulerHelper())
                    .k(integer -> isViewAttached())
                    .b(integer -> getView().onShareSuccess(), throwable -> {
                        RxUtils.NetErrorProcessor.call(throwable);
                        getView().onShareFailed();
                    }));
        } else {
            addSubscription(g_2.i(info.innerPath())
                    .q(s -> {
                        String path = s;
                        try {
                            // Compression uses a quality argument of 50; on IOException the
                            // uncompressed file is sent.
                            path = ((File) d_2.d(context).b(s).a(50).a().get(0)).getPath();
                        } catch (IOException e) {
                            // keep the uncompressed image
                        } catch (OutOfMemoryError e) {
                            // On OutOfMemoryError the image caches are cleared and the original
                            // path is sent.
                            Fresco.b().c();
                            d.a.a.c_2.b(context).b();
                        }
                        ImRecordTracker.onSendImage();
                        return path;
                    })
                    .m(s -> shareRepo.sendImageMessage(conversationId, s, AppLike.selfName(), true))
                    .d(Schedulers.io())
                    .a(a_2.b())
                    .b(integer -> getView().onShareSuccess(), RxUtils.IgnoreErrorProcessor));
        }
    }
}
