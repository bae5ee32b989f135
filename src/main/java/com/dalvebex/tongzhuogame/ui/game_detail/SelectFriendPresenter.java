/*
 * Loads the users the player has one-to-one chats with and hands the list to a UserListView.
 * loadUserList maps the chat conversations through the injected ConversationItemMapper, keeps the
 * non-group ones and sorts them by active time. It then splits them into pages of 20, and
 * loadUserInfoWithVip combines batch user info with VIP status for each page. The pages are joined
 * back into one list in their original order. The work runs on the IO scheduler, results reach the
 * view on the main thread only while a view is attached, and errors go to
 * RxUtils.NetErrorProcessor.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.model.user_info.types.NonFriend;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.vip.VipRepo;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.UserListPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.UserListView;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.Conversation;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationActiveTimeComparator;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationItemMapper;

import app.chat.call.ImConversationApi;

import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.schedulers.Schedulers;

@PerActivity
public class SelectFriendPresenter extends BasePresenter<UserListView> implements UserListPresenter {

    /**
     * Maximum number of user ids sent in one batch user-info and VIP request.
     */
    private static final int PAGE_SIZE = 20;
    @Inject
    UserRepo userRepo;
    @Inject
    ImConversationApi imConversationApi;
    @Inject
    VipRepo vipRepo;
    private final EventBus eventBus;
    /**
     * Created in the constructor rather than injected; used to order the conversations by active
     * time.
     */
    ConversationActiveTimeComparator comparator;

    @Inject
    SelectFriendPresenter(EventBus eventBus) {
        this.eventBus = eventBus;
        comparator = new ConversationActiveTimeComparator();
    }

    /**
     * Field-injected after construction, so it is still null inside the constructor.
     */
    @Inject
    ConversationItemMapper challengeFilter;

    private rx.Observable<List<UserInfoModel>> loadUserInfoWithVip(List<Conversation> conversations) {
        // Each conversation id must parse as a long; a non-numeric id throws
        // NumberFormatException, and the load ends in the error handler.
        long[] userIds = new long[conversations.size()];
        for (int i = 0; i < conversations.size(); i++) {
            userIds[i] = Long.parseLong(conversations.get(i).getId());
        }
        // Observable.just(conversations) is zipped in only so the combiner receives the list. The
        // output follows the order of users, and a user with no VIP entry is kept unchanged.
        return rx.Observable.zip(userRepo.batchUserInfo(userIds), vipRepo.vipInfoCheck(userIds), rx.Observable.just(conversations), (users, vipMap, conversationList) -> {
            List<UserInfoModel> userInfoModels = new ArrayList<>();
            for (int i = 0; i < users.size(); i++) {
                UserInfoModel userInfoModel = users.get(i);
                // Only Friend and NonFriend entries gain VIP data; null entries and other
                // UserInfoModel types are added as they are.
                if (vipMap != null && userInfoModel != null && vipMap.get(userInfoModel.uid()) != null) {
                    if (userInfoModel instanceof Friend) {
                        userInfoModel = Friend.setVip((Friend) userInfoModel, vipMap.get(userInfoModel.uid()));
                    } else if (userInfoModel instanceof NonFriend) {
                        userInfoModel = NonFriend.setVip((NonFriend) userInfoModel, vipMap.get(userInfoModel.uid()));
                    }
                }
                userInfoModels.add(userInfoModel);
            }
            return userInfoModels;
        });
    }

    @Override
    public void loadUserList() {

        addSubscription(imConversationApi.getChatConversations()
                .map(challengeFilter)
                .map(conversations -> {
                    List<Conversation> p2pConversationList = new ArrayList<>();
                    for (Conversation conversation : conversations) {
                        // Group conversations are dropped before sorting and paging.
                        if (!conversation.isGroup()) {
                            p2pConversationList.add(conversation);
                        }
                    }
                    //排序, 根据频道的最近活跃时间
                    Collections.sort(p2pConversationList, comparator);
                    return p2pConversationList;
                })
                .flatMap(conversationList -> {
                    // An empty list short-circuits to an empty result; zipping zero pages would
                    // emit nothing, and showUserList would never run.
                    if (conversationList.size() == 0) {
                        return rx.Observable.just(new ArrayList<UserInfoModel>());
                    }
                    // Uses ceiling division. For example, 45 conversations give 45/20 = 2 with
                    // remainder 5, so 3 pages covering 0–20, 20–40 and 40–45.
                    int pageSize = conversationList.size() / PAGE_SIZE;
                    if (conversationList.size() % PAGE_SIZE > 0) {
                        pageSize += 1;
                    }
                    List<rx.Observable<List<UserInfoModel>>> observables = new ArrayList<>();
                    for (int i = 0; i < pageSize; i++) {
                        // Every page but the last is full. The last page ends at the list size,
                        // which also covers exact multiples: 40 conversations give pages 0–20 and
                        // 20–40.
                        if (i != pageSize - 1) {
                            observables.add(loadUserInfoWithVip(conversationList.subList(i * PAGE_SIZE, (i + 1) * PAGE_SIZE)));
                        } else {
                            observables.add(loadUserInfoWithVip(conversationList.subList(i * PAGE_SIZE, conversationList.size())));
                        }
                    }
                    // Emits once every page request has returned, concatenating the pages in page
                    // order so the sort is kept; one failed page fails the whole load.
                    return rx.Observable.zip(observables, objects -> {
                        List<UserInfoModel> result = new ArrayList<>(objects.length);
                        for (Object userInfoModels : objects) {
                            result.addAll((List<UserInfoModel>) userInfoModels);
                        }
                        return result;
                    });
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(userInfoModels -> isViewAttached())
                .subscribe(users -> {
                    getView().showUserList(users);
                }, RxUtils.NetErrorProcessor));
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }
}
