/*
 * Presenter for the in-app share screen. It loads chat conversations and turns them into a sorted
 * list of ChatItem for the attached ShareInnerView, and it sends a share message to a chosen
 * conversation. loadConversations fetches conversations through the injected chat API and maps
 * them with ConversationItemMapper. buildChatItemList then splits them into one-to-one and group
 * conversations, looks up user and group info in batches, zips the results together and sorts them
 * newest first through ShareListSortFunc. As a side effect, conversations whose user or group info
 * is missing from those results are deleted locally.
 */
package com.dalvebex.tongzhuogame.ui.share_inner;

import android.support.annotation.NonNull;

import com.hyphenate.chat.EMClient;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.group.GroupInfoModel;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.ResultLocation;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.vip.VipRepo;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ChatItem;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.Conversation;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationActiveTimeComparator;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationItemMapper;
import com.dalvebex.tongzhuogame.ui.home.holders.NameHolder;
import com.dalvebex.tongzhuogame.ui.share_inner.share.ShareActionsContract;
import com.dalvebex.tongzhuogame.ui.share_inner.share.ShareInnerView;

import app.chat.call.ImConversationApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import timber.log.Timber;

import rx.schedulers.Schedulers;

/**
 * Scoped per activity. The event bus arrives through the constructor, while the repos and mapper
 * are field-injected afterwards, so they are still null inside the constructor.
 */
@PerActivity
public class ShareInnerPresenter extends BasePresenter<ShareInnerView> implements ShareActionsContract {

    @Inject
    UserRepo userRepo;
    @Inject
    ImConversationApi chatRepo;
    @Inject
    VipRepo vipRepo;
    @Inject
    ConversationItemMapper conversationItemMapper;
    @Inject
    GroupRepo groupRepo;

    private final EventBus eventBus;
    private static final int PAGE_SIZE = 20;

    ConversationActiveTimeComparator cachedItems;

    @Inject
    ShareInnerPresenter(EventBus eventBus) {
        this.eventBus = eventBus;
        cachedItems = new ConversationActiveTimeComparator();
    }

    /**
     * Returns the shared sorter, which orders chat items in place by last active time, newest
     * first.
     */
    private Func1<List<ChatItem>, List<ChatItem>> sortTransformer() {
        return ShareListSortFunc.INSTANCE;
    }


    /**
     * Builds one observable for each non-empty kind of conversation and zips them, so a list is
     * emitted only after every lookup has emitted. An error from either lookup ends the stream
     * with that error.
     */
    private Observable<List<ChatItem>> buildChatItemList(final List<Conversation> conversations) {
        List<Conversation> userConversations = new ArrayList<>();
        List<Conversation> groupConversations = new ArrayList<>();
        // Partitions by isGroup and keeps the original order within each list; the index-based
        // user pairing below relies on that order.
        for (int i = 0; i < conversations.size(); i++) {
            if (conversations.get(i).isGroup()) {
                groupConversations.add(conversations.get(i));
            } else {
                userConversations.add(conversations.get(i));
            }
        }

        List<Observable<List<ChatItem>>> observables = new ArrayList<>();
        if (userConversations.size() > 0) {
            // User conversation ids are parsed as longs, so a non-numeric id throws
            // NumberFormatException here, before any observable is built.
            final long[] ids = toUserIds(userConversations);
            // Observable.just supplies the user conversation list once, to pair with the single
            // batch result.
            observables.add(Observable
                    .zip(
                            userRepo.batchUserInfo(ids),
                            Observable.just(userConversations),
                            (userInfoModels, v1) -> {
                                List<ChatItem> data = new ArrayList<>();
                                final Map<Long, ResultLocation> userLocation = new HashMap<>();
                                // Pairs user infos with conversations by index, so the batch
                                // result must be in the same order and at least as long as v1. A
                                // null entry means the user was not returned, and that
                                // conversation is passed to deleteConversation instead of being
                                // shown.
                                for (int i = 0, size = v1.size(); i < size; i++) {
                                    UserInfoModel u = userInfoModels.get(i);
                                    if (u != null) {
                                        data.add(ChatItem.createForUser(v1.get(i), u, userLocation.get(userInfoModels.get(i).uid())));
                                    } else {
                                        chatRepo.deleteConversation(v1.get(i).getId());
                                    }
                                }
                                return data;
                            }));
        }
        if (groupConversations.size() > 0) {
            final String[] ids = toGroupIds(groupConversations);
            observables.add(Observable
                    .zip(
                            groupRepo.multiGroupInfo(ids),
                            Observable.just(groupConversations),
                            (groupInfos, conversations1) -> {
                                // The no-push group list is read each time group results arrive,
                                // so each group item can carry whether push is off for it. A null
                                // list counts as no muted groups.
                                List<String> noPullGroupList = EMClient.getInstance().pushManager().getNoPushGroups();
                                // Keyed by conversation id, so each server group can claim its
                                // conversation by im_group_id.
                                Map<String, Conversation> conversationMap = new HashMap<>();
                                for (Conversation c : conversations1) {
                                    conversationMap.put(c.getId(), c);
                                }
                                List<ChatItem> data = new ArrayList<>();
                                boolean nopull = false;
                                for (GroupInfoModel g : groupInfos) {
                                    nopull = noPullGroupList != null && noPullGroupList.contains(g.im_group_id());
                                    // remove both fetches and drops the conversation, so whatever
                                    // is left afterwards has no server group. A server group with
                                    // no local conversation gets null here. Example: local groups
                                    // A, B and C with server info for A and C leave only B in the
                                    // map.
                                    data.add(ChatItem.createForGroup(conversationMap.remove(g.im_group_id()), g, nopull));
                                }
                                // conversations without group info from the server are deleted locally
                                if (conversationMap.size() > 0) {
                                    for (String id : conversationMap.keySet()) {
                                        // The flag is reused here to mean that the deleted
                                        // conversation had unread messages, and a NameHolder with
                                        // its id is posted on the event bus only in that case.
                                        nopull = conversationMap.get(id).getUnread() > 0;
                                        chatRepo.deleteConversation(id);
                                        Timber.d("本地群组信息大于服务器群组信息，删除异常群组会话 - " + id);
                                        if (nopull) {
                                            eventBus.post(new NameHolder(id));
                                        }
                                    }
                                }
                                return data;
                            }));
        }

        // If neither list was filled, an empty list is emitted instead of zipping no sources.
        if (observables.isEmpty()) {
            return Observable.<List<ChatItem>>just(new ArrayList<>());
        }
        // Concatenates the lists in the order they were added, user items and then group items,
        // and the sort then orders them newest first. Example: two user chats and one group chat
        // give a three-item list ordered by last active time, whatever their kind.
        return Observable
                .zip(observables, results -> {
                    List<ChatItem> items = new ArrayList<>();
                    for (Object r : results) {
                        items.addAll((List<ChatItem>) r);
                    }
                    return items;
                })
                .map(sortTransformer());
    }


    /**
     * Copies conversation ids in list order and passes them to multiGroupInfo unchanged.
     */
    private String[] toGroupIds(List<Conversation> data) {
        String[] groupIds = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            groupIds[i] = data.get(i).getId();
        }
        return groupIds;
    }

    /**
     * The result keeps the order of data, which the index-based pairing with the batchUserInfo
     * results depends on.
     */
    private long[] toUserIds(List<Conversation> data) {
        long[] result = new long[data.size()];
        for (int i = 0; i < data.size(); i++) {
            result[i] = Long.parseLong(data.get(i).getId());
        }
        return result;
    }

    /**
     * Sorts in place by last active time, newest first, and returns the same list. The
     * comparison is negated to get descending order, and a null last active time would throw.
     */
    static List<ChatItem> sortByLastActiveTime(List<ChatItem> chats) {
        Collections.sort(chats, (o1, o2) -> -o1.getConversation().getLastActiveTime().compareTo(o2.getConversation().getLastActiveTime()));
        return chats;
    }


    /**
     * Conversations from the chat API are mapped to Conversation objects, expanded into sorted
     * chat items and handed to the view. The subscription is registered through addSubscription.
     */
    @Override
    public void loadConversations() {
        // Work runs on the io scheduler and results are delivered on the main thread, to an
        // attached view only; errors go to NetErrorProcessor.
        addSubscription(
                chatRepo.getChatConversations()
                        .map(conversationItemMapper)
                        .flatMap(this::buildChatItemList)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(chatHomeItems -> isViewAttached())
                        .subscribe(chatHomeItems -> getView().setConversations(chatHomeItems), RxUtils.NetErrorProcessor));
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Sends the share to a user or group conversation by id; isGroup is passed to sendShareMessage
     * unchanged.
     */
    @Override
    public void shareToConversation(ShareInnerInfo shareInnerInfo, String id, boolean isGroup) {
        addSubscription(
                chatRepo.sendShareMessage(id, shareInnerInfo, isGroup)
                        .doOnNext(integer -> {
                            if (shareInnerInfo.isLive()) {
                                // Records the current time in milliseconds under LIVE_IM_SHARE,
                                // only for live shares. This step runs before the attached-view
                                // filter, so the time is stored even if the view is gone.
                                PreferenceHelper.putLong("LIVE_IM_SHARE", System.currentTimeMillis());
                            }
                        })
                        .compose(RxUtils.rxSchedulerHelper())
                        .filter(integer -> isViewAttached())
                        .subscribe(integer -> getView().onShareSuccess(),
                                throwable -> {
                                    // Errors go to the shared network error handler first, and
                                    // then the view is told that the share failed.
                                    RxUtils.NetErrorProcessor.call(throwable);
                                    getView().onShareFail();
                                }
                        ));

    }


}
