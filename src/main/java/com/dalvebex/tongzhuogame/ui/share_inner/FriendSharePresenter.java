/*
 * Builds the friend list for in-app sharing and sends a share to one conversation. loadFriends
 * takes friends from FriendRepo and passes them to buildFriendItemsInBatches, which calls
 * buildFriendItems once for each block of up to 20. The combined items are sorted with
 * ItemComparator and shown. loadGroupCount only reports how many joined groups there are. share
 * sends either a share message or, for a picture, a compressed image. Each pipeline is held
 * through addSubscription and is dropped by a filter when no view is attached.
 */
package com.dalvebex.tongzhuogame.ui.share_inner;

import android.content.Context;
import android.support.annotation.NonNull;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.model.challenge.ChallengeApi;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.model.user_info.types.ResultLocation;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.statistic.ImRecordTracker;
import com.dalvebex.tongzhuogame.ui.relationship.model.FriendLocationItem;
import com.dalvebex.tongzhuogame.ui.relationship.model.ItemComparator;
import com.dalvebex.tongzhuogame.ui.share_inner.share.FriendShareContract;

import app.chat.call.ImConversationApi;

import game.dalvebex.im.provider.group.GroupDataFetcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

public class FriendSharePresenter extends BasePresenter<FriendShareContract.FriendShareViewContract>
        implements FriendShareContract.FriendSharePresenterContract {

    private final EventBus eventBus;
    private final FriendRepo friendRepo;
    private final ChallengeApi challengeApi;
    private final ItemComparator sortComparator;
    private final ImConversationApi imConversationApi;
    private final GroupDataFetcher groupRepo;
    private final Context context;

    @Inject
    public FriendSharePresenter(EventBus eventBus, FriendRepo friendRepo, ChallengeApi challengeApi, ImConversationApi imConversationApi,
                                GroupDataFetcher groupRepo, Context context) {
        this.eventBus = eventBus;
        this.friendRepo = friendRepo;
        this.challengeApi = challengeApi;
        // The comparator is created here, one per presenter, not injected, and
        // buildFriendItemsInBatches reuses it on every load.
        sortComparator = new ItemComparator();
        this.imConversationApi = imConversationApi;
        this.groupRepo = groupRepo;
        this.context = context;

    }

    /**
     * Pairs each friend with its location and keeps the input order. A friend whose uid has no
     * returned location gets null passed to FriendLocationItem.create. If the response repeats a
     * uid, the later entry overwrites the earlier one in the map.
     */
    private List<FriendLocationItem> buildFriendItems(List<Friend> friends) {

        List<FriendLocationItem> result = new ArrayList<>();
        // 先将friend信息全部取出来
        long[] uids = new long[friends.size()];
        for (int i = 0; i < friends.size(); i++) {
            uids[i] = friends.get(i).uid();
        }

        // toBlocking().first() holds the calling thread until the first list arrives, and only
        // that first emission is used.
        List<ResultLocation> locations = challengeApi.getLocationInfos(uids).toBlocking().first();
        // 全部取出location信息后，按照uid映射存到map
        Map<Long, ResultLocation> locationMap = new HashMap<>();
        for (ResultLocation resultLocation : locations) {
            locationMap.put(resultLocation.uid(), resultLocation);
        }

        // 再根据uid取出对应location信息，封装到FriendItem
        for (UserInfoModel userInfoModel : friends) {
            result.add(FriendLocationItem.create(userInfoModel, locationMap.get(userInfoModel.uid())));
        }

        return result;
    }

    /** 分批组合信息 */
    private List<FriendLocationItem> buildFriendItemsInBatches(List<Friend> allFriends) {

        List<FriendLocationItem> friendTempItems;
        // Splitting into blocks of 20 caps each location request at 20 uids.
        int numItemsPerGroup = 20;
        // With 45 friends, ceil(45 / 20.0) = 3 groups, covering [0,20), [20,40) and [40,45). An
        // empty list gives 0 groups, so no request is made and an empty list is returned.
        int numGroups = (int) Math.ceil(allFriends.size() / (double) numItemsPerGroup); // 计算组数
        List<FriendLocationItem> friendItems = new ArrayList<>();

        for (int i = 0; i < numGroups; i++) {
            // The last group ends at allFriends.size() because it may hold fewer than 20, as in
            // the 5-item block above.
            if (i == numGroups - 1) {
                friendItems.addAll(buildFriendItems(allFriends.subList(numItemsPerGroup * i, allFriends.size())));
            } else {
                friendTempItems = buildFriendItems(allFriends.subList(numItemsPerGroup * i, numItemsPerGroup * (i + 1)));
                friendItems.addAll(friendTempItems);
            }
        }

        // Sorting after all blocks are merged orders the whole list, not each block on its own.
        Collections.sort(friendItems, sortComparator);

        return friendItems;
    }

    @Override
    public void loadGroupCount() {
        // Fetches joined groups with the update flag set, resolves them through groupRepo and
        // reports only the count. Errors are ignored, so the view keeps its previous count.
        addSubscription(imConversationApi.fetchJoinedGroups(true)
                .map(list -> groupRepo.loadGroupDataList(list, true))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(list -> isViewAttached())
                .subscribe(d -> getView().updateGroupCount(d.size()), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void loadFriends() {
        // The map into buildFriendItemsInBatches sits before the scheduler helper, so the blocking
        // location calls run on whichever thread emits the friends.
        addSubscription(friendRepo.getFriends(true)
                .map(this::buildFriendItemsInBatches)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(friendItems -> isViewAttached())
                .subscribe(friendItems -> getView().showFriends(friendItems), throwable -> {
                    // On error, refreshing is stopped only if a view is still attached. The
                    // network error processor runs either way.
                    if (isViewAttached()) {
                        getView().hideRefreshing();
                    }
                    RxUtils.NetErrorProcessor.call(throwable);
                }));
    }

    @Override
    public void share(ShareInnerInfo shareInnerInfo, String conversationId) {
        // A non-picture share passes false as the last flag; GroupSharePresenter passes true for
        // the same call.
        if (!shareInnerInfo.isPicture()) {
            addSubscription(imConversationApi.sendShareMessage(conversationId, shareInnerInfo, false)
                    .doOnNext(integer -> {
                        // A live share records the current time under the "LIVE_IM_SHARE"
                        // preference before the result reaches the view.
                        if (shareInnerInfo.isLive()) {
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
            // A picture is compressed, then sent as an image message. This chain runs on the io
            // scheduler and delivers on the main thread. Send errors are ignored, so onShareFail
            // is never called for images.
            addSubscription(Observable.just(shareInnerInfo.innerPath())
                    .map(s -> {
                        String path = s;
                        try {
                            // Luban leaves files under the ignoreBy size (50 KB) uncompressed. The
                            // first output file's path replaces the original.
                            path = Luban.with(context).load(s).ignoreBy(50).get().get(0).getPath();
                        } catch (IOException e) {
                            // keep the uncompressed image
                        } catch (OutOfMemoryError e) {
                            // On OutOfMemoryError, both Fresco's and Glide's memory caches are
                            // cleared and the uncompressed path is sent.
                            Fresco.getImagePipeline().clearMemoryCaches();
                            com.bumptech.glide.Glide.get(context).clearMemory();
                        }
                        // The image send is recorded whether compression succeeded or fell back to
                        // the original path.
                        ImRecordTracker.onSendImage();
                        return path;
                    })
                    .flatMap(s -> imConversationApi.sendImageMessage(conversationId, s, AppLike.selfName(), false)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .filter(integer -> isViewAttached())
                    .subscribe(integer -> getView().onShareSuccess(), RxUtils.IgnoreErrorProcessor));
        }
    }
}
