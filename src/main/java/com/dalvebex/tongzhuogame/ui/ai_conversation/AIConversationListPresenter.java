/*
 * Loads, pages and live-updates a list of chat conversations with AI friends for a
 * ConversationListView. loadConversations sorts the fetched conversations into the shared
 * conversations list and sends its first page to loadAiFriendsPage, which pairs them with the AI
 * friend list from aiApi, fills AiUserCache and adds placeholder items for AI friends that have no
 * conversation yet. loadNextPageAfter slices later pages from the same list, and
 * observeNewConversations moves updated conversations to its front and pushes single items to the
 * view. Each result reaches the view only while it is attached, and errors go to
 * RxUtils.IgnoreErrorProcessor.
 */
package com.dalvebex.tongzhuogame.ui.ai_conversation;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hyphenate.chat.EMConversation;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.ai.AiApi;
import com.dalvebex.model.challenge.LocationRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.AiUserInfo;
import com.dalvebex.model.vip.ColorfulNameRepo;
import com.dalvebex.model.vip.VipRepo;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.ai_conversation.chat.ConversationListPresenter;
import com.dalvebex.tongzhuogame.ui.ai_conversation.chat.ConversationListView;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ChatItem;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.Conversation;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationItemMapper;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.MessageTimeComparator;
import com.dalvebex.tongzhuogame.ui.home.holders.TurnState;
import com.dalvebex.tongzhuogame.utils.AiUserCache;

import app.chat.call.ImConversationApi;
import app.chat.ext.ExtensionField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

@PerActivity
public class AIConversationListPresenter extends BasePresenter<ConversationListView>
    implements ConversationListPresenter {

    /**
     * Size of the first page in loadConversations; loadNextPageAfter writes the same size as the
     * literals 20 and 21, so both places set the page length.
     */
    private static final int PAGE_SIZE = 20;

    private final EventBus eventBus;
    private final Gson gson;
    private final ImConversationApi chatClient;
    private final UserRepo userRepo;
    private final ColorfulNameRepo colorfulNameRepo;
    private final MessageTimeComparator comparator;
    private final ConversationItemMapper conversationFactory;
    private final LocationRepo locationRepo;
    private final VipRepo vipRepo;
    /**
     * All conversations known to the presenter, in comparator order after a load and with newly
     * updated ones moved to the front; page loading, paging and removal all index into it.
     */
    private final List<EMConversation> conversations;
    private final AiApi aiApi;

    @Inject
    AIConversationListPresenter(EventBus eventBus,
                                Gson gson,
                                ImConversationApi chatClient,
                                UserRepo userRepo,
                                VipRepo vipRepo,
                                ConversationItemMapper conversationFactory,
                                LocationRepo locationRepo,
                                ColorfulNameRepo colorfulNameRepo,
                                AiApi aiApi) {
        this.eventBus = eventBus;
        this.gson = gson;
        this.chatClient = chatClient;
        this.userRepo = userRepo;
        this.colorfulNameRepo = colorfulNameRepo;
        this.comparator = new MessageTimeComparator();
        this.conversationFactory = conversationFactory;
        this.locationRepo = locationRepo;
        this.vipRepo = vipRepo;
        // Wrapped so each single list call is synchronized, since the list is changed from Rx
        // callbacks as well as from view calls.
        this.conversations = Collections.synchronizedList(new ArrayList<>());
        this.aiApi = aiApi;
    }

    @Override
    public int getConversationCount() {
        return conversations.size();
    }

    @Override
    public void clearConversations() {
        // Marks the stored conversations read inside fromCallable, so the call runs only on
        // subscribe and on the schedulers set by rxSchedulerHelper; the stored list itself is left
        // as it is.
        Observable.fromCallable((Callable<Boolean>) () -> {
            chatClient.markConversationsRead(conversations);
            return true;
        })
            .compose(RxUtils.rxSchedulerHelper())
            .subscribe(b -> {
                // Both events are posted only after marking succeeds; a failure goes to the
                // ignoring error handler and posts nothing.
                eventBus.post("REFRESH_HOME_UNREAD_COUNT");
                eventBus.post(TurnState.startState());
            }, RxUtils.IgnoreErrorProcessor);
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void loadConversations() {
        addSubscription(chatClient.getAiFriendConversations()
            .map(Map::values)
            .map(ArrayList::new)
            .map(ret -> {
                // Sorting before storing makes the page slices follow MessageTimeComparator order.
                Collections.sort(ret, comparator);
                return ret;
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter(l ->isViewAttached())
            .subscribe(ret -> {
                // recalculate unread count
                eventBus.post("REFRESH_HOME_UNREAD_COUNT");
                // An empty fetch leaves the stored list as it was and passes it whole; on a first
                // load it is empty, so only placeholder items for AI friends appear.
                if(ret.size() == 0){
                    loadAiFriendsPage(conversations,true);
                } else {
                    conversations.clear();
                    conversations.addAll(ret);
                    // Example: 35 conversations send indices 0 to 19 as the first page, while 12
                    // conversations are sent in full.
                    if(conversations.size() <= PAGE_SIZE){
                        loadAiFriendsPage(conversations,true);
                    } else {
                        loadAiFriendsPage(conversations.subList(0, PAGE_SIZE),true);
                    }

                }
            }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void deleteConversation(String id) {
        // Only marks the conversation read; the stored list and the view keep it.
        chatClient.markConversationRead(id);
    }


    @Override
    public void observeNewConversations() {
        // Messages from one fixed sender ID are dropped before any conversation lookup.
        addSubscription(chatClient.observeAllMessages()
            .filter(e -> !TextUtils.equals(e.getFrom(), "7750016114"))
            .flatMap(e -> chatClient.getConversation(e.getFrom()))
            .map(conversation -> {
                final String extField = conversation.getExtField();
                // With no extension field the conversation is added when isEmptyConversation
                // holds; otherwise the field is parsed from JSON into ExtensionField and checked
                // with isStateOne. A parse failure ends this subscription through the error
                // handler.
                final boolean canAdd = TextUtils.isEmpty(extField)
                        ? chatClient.isEmptyConversation(conversation)
                        : ExtensionField.isStateOne(gson.fromJson(extField, ExtensionField.class));
                if (canAdd) {
                    // Removing and then inserting at index 0 moves the conversation to the front,
                    // so a later loadNextPageAfter reaches it before older ones.
                    conversations.remove(conversation);
                    conversations.add(0, conversation);
                    return conversationFactory.buildItem(conversation.conversationId(), conversation);
                }
                return null;
            })
            .compose(RxUtils.rxSchedulerHelper())
            .filter(ret -> isViewAttached())
            .subscribe(ret -> {
                if (ret != null) {

                    getView().onConversationUpdated(ret);
                }
            }, RxUtils.IgnoreErrorProcessor));

    }

    @Override
    public void loadNextPageAfter(ChatItem item) {
        // Finds the position of the item's conversation by ID in the stored list; -1 means it is
        // not there.
        int keyIndex = -1;
        for(int i = 0; i < conversations.size(); i ++){
            if(conversations.get(i).conversationId().equals(item.getConversation().getId())){
                keyIndex = i;
                break;
            }
            keyIndex = -1;
        }
        // Not found, or already the last stored conversation: there is nothing more to load.
        if(keyIndex < 0 || keyIndex == (conversations.size() - 1)){
            if(isViewAttached()){
                getView().onLoadMoreEnd();
            }
        } else {
            // Example with 50 stored: keyIndex 19 leaves 30 after it, so subList(20, 40) loads 20;
            // keyIndex 39 leaves 10, so subList(40, 50) loads the rest.
            if(conversations.size() - keyIndex -1 >= 20){
                loadAiFriendsPage(conversations.subList(keyIndex + 1,keyIndex + 21),false);
            } else {
                loadAiFriendsPage(conversations.subList(keyIndex + 1,conversations.size()),false);
            }
        }

    }

    @Override
    public void loadUserDetail(Conversation conversation) {
        // The ID must parse as a long; otherwise Long.parseLong throws on the caller's thread
        // before any subscription starts.
        long[] sourceArray = {Long.parseLong(conversation.getId())};
        // Zips the user info with the location infos for the same ID; the first location is used,
        // or null when none came back.
        addSubscription(Observable.zip(
            userRepo.otherUserInfo(sourceArray[0], false),
            locationRepo.getLocationInfos(sourceArray),
            (user, locationInfos) -> ChatItem.createForUser(conversation, user, locationInfos.isEmpty() ? null : locationInfos.get(0))
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter(l -> isViewAttached())
            .subscribe(ret -> {
                getView().addConversation(ret);
            }, RxUtils.IgnoreErrorProcessor));
    }

    private void loadAiFriendsPage(List<EMConversation> conversations,boolean isFirstTime){
        // Copies the slice, since a subList is a view on the shared list that other calls may
        // change while the async load runs.
        List<EMConversation> conversationList = new ArrayList<>(conversations);
        long[] sourceArray = new long[conversationList.size()];
        for(int i =0; i < conversationList.size(); i ++){
            sourceArray[i] = Long.parseLong(conversationList.get(i).conversationId());
        }

        // Observable.just pairs the same copied list with each emission of getMyAiFriends.
        addSubscription(Observable.zip(aiApi.getMyAiFriends(),Observable.just(conversationList), (aiUserInfos, newConversations) -> {
            // The cache must be filled first, because getUserByUidString below looks users up in
            // it.
            AiUserCache.setFriends(aiUserInfos);
                List<ChatItem> itemList = new ArrayList<>();
            // Loops over the size of the copy, so the copy and sourceArray stay
            // index-aligned with it.
            for(int i=0;i<newConversations.size();i++){
                itemList.add(ChatItem.createForAi(
                        conversationFactory.buildItem(newConversations.get(i).conversationId(),newConversations.get(i)),
                        AiUserCache.getUserByUidString(String.valueOf(sourceArray[i]))
                ));
            }
            // AI friends without a conversation yet get a placeholder entry
            if(aiUserInfos.size() > itemList.size()){
                    // Example: 5 AI friends and 3 built items add a placeholder for each friend
                    // whose uid matches none of the 3 conversation IDs, built with a count of 0,
                    // the current time and a fixed earlier time.
                    for(AiUserInfo aiUserInfo : aiUserInfos){
                        if(!containsUser(itemList, aiUserInfo)){
                            itemList.add(ChatItem.createForAi(Conversation.createConversation(String.valueOf(aiUserInfo.uid()),0,ZonedDateTime.now(),null,null,false,false, ZonedDateTime.of(2000,1,1,1,1,1,1,ZoneId.systemDefault())), aiUserInfo));
                        }
                    }
            }
            return itemList;
        })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(l -> isViewAttached())
                .subscribe(ret -> {
                // An empty list clears the view's conversations; otherwise isFirstTime tells the
                // view whether this is the first page or a later one.
                if(ret.isEmpty()){
                    getView().clearConversations();
                } else {
                    getView().showConversations(ret,isFirstTime);
                }
            }, RxUtils.IgnoreErrorProcessor));

    }

    /**
     * Linear scan matching each item's conversation ID against the decimal string of the uid.
     */
    private boolean containsUser(List<ChatItem> items,AiUserInfo aiUserInfo){
        for(ChatItem item : items){
            if(item.getConversation().getId().equals(String.valueOf(aiUserInfo.uid()))){
                return true;
            }
        }
        return false;
    }

    @Override
    public void removeConversation(Conversation conversation) {
        // Removes only the first stored conversation with a matching ID; the chat client delete
        // and the unread refresh run whether or not one was found, and the view is not told here.
        int keyIndex = -1;
        for(int i = 0; i<conversations.size(); i ++){
            if(conversations.get(i).conversationId().equals(conversation.getId())){
                keyIndex = i;
                break;
            }
        }

        if(keyIndex >= 0){
            conversations.remove(keyIndex);
        }
        chatClient.deleteConversation(conversation.getId());
        eventBus.post("REFRESH_HOME_UNREAD_COUNT");
    }

}
