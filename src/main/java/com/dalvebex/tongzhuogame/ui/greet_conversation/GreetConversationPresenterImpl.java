/*
 * Backs the greeting-conversation screen. It keeps a synchronized list of chat SDK conversations
 * and turns pages of that list into ChatItem rows for the view. loadConversations fills the list,
 * sorted by message time, and shows the first page of up to 20. After that, handleChatItem loads
 * the next page after the given item, so paging is driven by the view reporting its last shown
 * row. startGreet listens for incoming messages, moves a qualifying conversation to the front of
 * the same list and pushes one updated row. Each page load joins user info, location, VIP and
 * colored-name lookups before building rows, and unread-count refreshes go to other screens
 * through the event bus.
 */
package com.dalvebex.tongzhuogame.ui.greet_conversation;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hyphenate.chat.EMConversation;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.challenge.LocationRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.ColorfulName;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.model.user_info.types.NonFriend;
import com.dalvebex.model.user_info.types.ResultLocation;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.vip.ColorfulNameRepo;
import com.dalvebex.model.vip.VipRepo;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.greet_conversation.mvp.GreetConversationPresenter;
import com.dalvebex.tongzhuogame.ui.greet_conversation.mvp.GreetConversationView;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ChatItem;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.Conversation;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationItemMapper;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.MessageTimeComparator;
import com.dalvebex.tongzhuogame.ui.home.holders.ChallengeSelection;
import com.dalvebex.tongzhuogame.ui.home.holders.TurnState;

import app.chat.call.ImConversationApi;
import app.chat.ext.ExtensionField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

@PerActivity
public class GreetConversationPresenterImpl extends BasePresenter<GreetConversationView> implements GreetConversationPresenter {
    /**
     * Maximum number of conversations turned into rows per load; with 45 conversations the first
     * load covers indexes 0 to 19.
     */
    private static final int PAGE_SIZE = 20;
    private final EventBus eventBus;
    private final Gson gson;
    private final ImConversationApi chatRepo;
    private final UserRepo userRepo;
    private final ColorfulNameRepo colorfulNameRepo;
    private final ConversationItemMapper conversationStore;
    private final VipRepo vipRepo;
    private final LocationRepo locationRepo;
    /**
     * Shared by the callbacks of loadConversations, startGreet and removeConversation and read by
     * paging; it is wrapped as synchronized so single add, remove and get calls are atomic across
     * threads.
     */
    private final List<EMConversation> conversations;
    /**
     * Orders the list built by loadConversations; the same instance is reused for every load.
     */
    private final MessageTimeComparator comparator;

    @Inject
    GreetConversationPresenterImpl(EventBus eventBus,
                                   Gson gson,
                                   ImConversationApi chatRepo,
                                   UserRepo userRepo,
                                   VipRepo vipRepo,
                                   ConversationItemMapper conversationStore,
                                   LocationRepo locationRepo,
                                   ColorfulNameRepo colorfulNameRepo) {

        this.eventBus = eventBus;
        this.gson = gson;
        this.chatRepo = chatRepo;
        this.userRepo = userRepo;
        this.colorfulNameRepo = colorfulNameRepo;
        this.comparator = new MessageTimeComparator();
        this.conversationStore = conversationStore;
        this.locationRepo = locationRepo;
        this.vipRepo = vipRepo;
        this.conversations = Collections.synchronizedList(new ArrayList<>());
    }

    @Override
    public int getGreetCount() {
        // Counts what the last load plus later inserts and removals left in the list, not the rows
        // the view has shown so far.
        return conversations.size();
    }

    @Override
    public void markAllRead() {
        // Marks every conversation currently in the list read, through RxUtils' scheduler
        // transformer; only on success are the home unread refresh and a start turn state posted,
        // and errors are swallowed.
        Observable.fromCallable((Callable<Boolean>) () -> {
            chatRepo.markConversationsRead(conversations);
            return true;
        }).compose(RxUtils.rxSchedulerHelper()).subscribe(
                o -> {
                    eventBus.post("REFRESH_HOME_UNREAD_COUNT");
                    eventBus.post(TurnState.startState());
                },
                RxUtils.IgnoreErrorProcessor);
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void loadConversations() {
        // Flattens the returned map's values into a list and sorts it on the io scheduler; results
        // reach the view on the main thread, and only while it is attached.
        addSubscription(chatRepo.getGreetConversations()
                .map(map -> new ArrayList<>(map.values()))
                .map(conversations -> {
                    Collections.sort(conversations, comparator);
                    return conversations;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(conversations -> isViewAttached())
                .subscribe(conversations -> {

                            // Both posts happen for every load, including an empty one, so
                            // listeners track the fresh result.
                            eventBus.post("REFRESH_HOME_UNREAD_COUNT");

                            // ChallengeSelection carries the total number of greet conversations,
                            // not the page size.
                            eventBus.post(new ChallengeSelection(conversations.size()));

                            if (conversations.size() == 0) {

                                // On an empty result the stored list keeps its previous contents
                                // and no page is requested.
                                getView().showLoading();

                            } else {

                                // Replace rather than append, so a reload leaves no stale or
                                // duplicated entries.
                                this.conversations.clear();
                                this.conversations.addAll(conversations);

                                // The first page is the whole list if it has at most 20 entries,
                                // otherwise indexes 0 to 19; reset true tells the view to replace
                                // its rows.
                                if (this.conversations.size() <= PAGE_SIZE) {
                                    loadConversationPage(this.conversations, true);
                                } else {
                                    loadConversationPage(this.conversations.subList(0, PAGE_SIZE), true);
                                }
                            }
                        },
                        RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void greetUser(String conversationId) {
        // Only clears the unread state of that conversation; no event is posted and the list is
        // unchanged.
        chatRepo.markConversationRead(conversationId);
    }

    @Override
    public void startGreet() {
        // Every incoming message triggers a lookup of its sender's conversation, except messages
        // whose sender equals one fixed id.
        addSubscription(chatRepo.observeAllMessages()
                .filter(message -> !TextUtils.equals(message.getFrom(), "7750016114"))
                .flatMap(message -> chatRepo.getConversation(message.getFrom()))
                .map(conversation -> {
                    String strExt = conversation.getExtField();
                    // A conversation qualifies when its extension JSON, if present, parses and
                    // passes ExtensionField.isStateOne; without extension data it qualifies only
                    // if the chat API reports it empty.
                    boolean resultState = !TextUtils.isEmpty(strExt)
                            ? ExtensionField.isStateOne(gson.fromJson(strExt, ExtensionField.class))
                            : chatRepo.isEmptyConversation(conversation);
                    if (resultState) {
                        conversations.remove(conversation);//保证最新的聊天内容在第一个
                        conversations.add(0, conversation);
                        return conversationStore.buildItem(conversation.conversationId(), conversation);
                    }
                    // A non-qualifying conversation emits null, which passes the attach filter and
                    // is skipped in the subscriber.
                    return null;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(o -> isViewAttached())
                .subscribe(
                        o -> {
                            if (o != null) getView().onConversationUpdated(o);
                        },
                        RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void handleChatItem(ChatItem item) {
        // Finds the index of the item's conversation, which is the last row the view has shown, so
        // the next page can start after it.
        int position = -1;

        OUT:
        for (int i = 0; i < conversations.size(); i++) {
            if (conversations.get(i).conversationId().equals(item.getConversation().getId())) {
                position = i;
                break OUT;
            }
        }

        // If the item is not found or is already the last entry, there is nothing more to load, so
        // only the loading indicator is hidden.
        if (position < 0 || position == conversations.size() - 1) {
            if (isViewAttached()) getView().hideLoading();
            return;
        }

        // With 45 entries and the item at index 19, 45-19-1 = 25 remain, so indexes 20 to 39 load;
        // at index 39 only 5 remain and indexes 40 to 44 load. reset false makes the view append.
        if (conversations.size() - position - 1 >= PAGE_SIZE) {
            loadConversationPage(conversations.subList(position + 1, position + PAGE_SIZE + 1), false);
        } else {
            loadConversationPage(conversations.subList(position + 1, conversations.size()), false);
        }

    }

    @Override
    public void addConversation(Conversation conversation) {
        // The conversation id is parsed as the user's numeric uid; a non-numeric id throws
        // NumberFormatException here, before any request starts.
        long[] ids = new long[]{Long.parseLong(conversation.getId())};
        // Pairs the user's info with the first location result, or null when none comes back, and
        // sends the combined row to the attached view.
        addSubscription(Observable.zip(
                userRepo.otherUserInfo(ids[0], false),
                locationRepo.getLocationInfos(ids),
                (userInfoModel, resultLocations) -> ChatItem.createForUser(conversation, userInfoModel, resultLocations.isEmpty() ? null : resultLocations.get(0))
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).filter(item -> isViewAttached()).subscribe(item -> getView().onChatItemUpdated(item), RxUtils.IgnoreErrorProcessor));
    }

    private void loadConversationPage(List<EMConversation> copyConversations, boolean reset) {

        // Copy first: callers pass subList views of the shared list, and such a view fails with
        // ConcurrentModificationException once startGreet or removeConversation changes the list
        // structurally.
        copyConversations = new ArrayList<>(copyConversations);
        long[] uids = new long[copyConversations.size()];

        for (int i = 0; i < copyConversations.size(); i++) {
            // Conversation ids double as user ids, so each must parse as a long.
            uids[i] = Long.parseLong(copyConversations.get(i).conversationId());
        }

        // All four lookups use the same uid array, and zip needs one emission from each, so a
        // failure in any of them drops the whole page silently.
        addSubscription(Observable.zip(userRepo.batchUserInfo(uids),
                locationRepo.getLocationInfos(uids),
                vipRepo.vipInfoCheck(uids),
                colorfulNameRepo.nameCheck(uids),
                Observable.just(copyConversations),
                (users, locations, vipCheckMap, colorfulName, conversations) -> {
                    List<ChatItem> items = new ArrayList<>();
                    Map<Long, ResultLocation> locationMap = new HashMap<>();
                    // Locations are matched by uid, so a user without a location gets null in its
                    // row.
                    for (ResultLocation location : locations) locationMap.put(location.uid(), location);
                    for (int i = 0; i < conversations.size(); i++) {
                        // Users are matched to conversations by index, relying on batchUserInfo
                        // returning one user per uid in the same order.
                        UserInfoModel userInfoModel = users.get(i);
                        // The VIP and colored-name setters return new models, so the local
                        // variable is reassigned; models that are neither Friend nor NonFriend
                        // stay unchanged.
                        if (vipCheckMap != null && vipCheckMap.get(userInfoModel.uid()) != null) {
                            if (userInfoModel instanceof Friend) {
                                userInfoModel = Friend.setVip((Friend) userInfoModel, vipCheckMap.get(userInfoModel.uid()));
                            } else if (userInfoModel instanceof NonFriend) {
                                userInfoModel = NonFriend.setVip((NonFriend) userInfoModel, vipCheckMap.get(userInfoModel.uid()));
                            }
                        }
                        if (colorfulName != null && !colorfulName.isEmpty()) {
                            for (ColorfulName name : colorfulName) {
                                // Each matching colored-name entry is applied in turn, so when a
                                // uid appears twice the last entry wins.
                                if (userInfoModel.uid() == name.uid()) {
                                    if (userInfoModel instanceof Friend) {
                                        userInfoModel = Friend.setColorfulName((Friend) userInfoModel, name.username_effect());
                                    } else if (userInfoModel instanceof NonFriend) {
                                        userInfoModel = NonFriend.setColorfulName((NonFriend) userInfoModel, name.username_effect());
                                    }
                                }
                            }
                        }
                        // The location is looked up by the uid of the user before enrichment,
                        // which is the same uid the enriched copy carries.
                        items.add(ChatItem.createForUser(conversationStore.buildItem(conversations.get(i).conversationId(), conversations.get(i)),
                                userInfoModel,
                                locationMap.get(users.get(i).uid())));
                    }

                    return items;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(o -> isViewAttached())
                .subscribe(items -> getView().showConversations(items, reset), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void removeConversation(Conversation conversation) {
        // Removes the entry from the local list by id before deleting it through the chat API; if
        // it is not in the list, the delete and unread refresh still happen.
        int position = -1;

        OUT:
        for (int i = 0; i < conversations.size(); i++) {
            if (conversations.get(i).conversationId().equals(conversation.getId())) {
                position = i;
                break OUT;
            }
        }

        if (position >= 0) {
            conversations.remove(position);
        }
        chatRepo.deleteConversation(conversation.getId());
        eventBus.post("REFRESH_HOME_UNREAD_COUNT");
    }

}
