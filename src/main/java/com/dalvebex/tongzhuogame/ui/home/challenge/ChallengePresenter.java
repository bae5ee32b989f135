/*
 * Drives the home conversation screen: it reads local chat conversations, turns them into display
 * rows enriched with user, group, location and live-room data, and hands them to the attached
 * view. refreshChallengeList splits conversations into a main list (with folded summary rows) and
 * a greet list, then starts loadPinnedRooms and loadOtherRooms, which share buildRoomObservable.
 * The observers of incoming and recalled messages rebuild one conversation row per message,
 * classify it as greet or normal, and update just that row. Every stream is registered through
 * addSubscription, and most view callbacks are gated by isViewAttached. The pinned-row count is
 * shared state, written by the sorter and read when the main list is shown.
 */
package com.dalvebex.tongzhuogame.ui.home.challenge;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.ishumei.smantifraud.SmAntiFraud;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.VerifyResult;
import com.dalvebex.model.challenge.LocationRepo;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.OperationalActivities;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game_live.LiveCheckResult;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.game_live.ScreenLiveRepo;
import com.dalvebex.model.game_live.types.RoomItem;
import com.dalvebex.model.group.GroupInfoModel;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.ColorfulName;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.model.user_info.types.NonFriend;
import com.dalvebex.model.user_info.types.ResultLocation;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.vip.ColorfulNameRepo;
import com.dalvebex.model.vip.VipRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.home.challenge.contract.ChallengeContract;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ChatItem;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.Conversation;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationActiveTimeComparator;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationItemMapper;
import com.dalvebex.tongzhuogame.ui.home.util.ConnectionTypes;
import com.dalvebex.tongzhuogame.ui.home.holders.NameHolder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.ImageRecallEvent;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.ImageItemBuilder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.MessageMapper;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.SkinMessage;
import com.dalvebex.tongzhuogame.utils.AiUserCache;
import com.dalvebex.tongzhuogame.utils.SpecialUserUtils;

import app.chat.call.ImConversationApi;
import app.chat.ext.ExtensionField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import rx.schedulers.Schedulers;

public class ChallengePresenter extends BasePresenter<ChallengeContract.ChallengeView> implements ChallengeContract.ChallengeFilterEntry {

    private final EventBus eventBus;
    private final ImConversationApi imRepo;
    private final ConversationItemMapper itemFactory;
    private final LocationRepo locationRepo;

    private final GroupRepo groupRepo;
    private final MessageMapper messageConverter;
    private final CommonApi commonApi;
    private final Context context;
    private final ColorfulNameRepo colorfulNameRepo;
    private final ConversationActiveTimeComparator comparator;
    private final UserRepo userRepo;
    private final VipRepo vipRepo;
    private final ScreenLiveRepo screenLiveRepo;
    private final ScreenLiveApi screenLiveApi;
    private final NetUtils netUtils;

    /**
     * Number of pinned rows at the head of the most recent main list. Only the sorter built with
     * isTop true writes it, and it runs in the chain before loadPinnedRooms reads it. A list with
     * no pinned rows resets it to 0.
     */
    private int pinnedCount;

    /**
     * Field-injected, so it is set only after the constructor returns. It parses conversation
     * extension JSON when a conversation is classified as greet or normal.
     */
    @Inject
    Gson gson;

    /**
     * All collaborators arrive through constructor injection except gson. The comparator is built
     * here rather than injected.
     */
    @Inject
    public ChallengePresenter(EventBus eventBus, ImConversationApi imRepo, ConversationItemMapper itemFactory,
                              LocationRepo locationRepo, UserRepo userRepo, VipRepo vipRepo, ColorfulNameRepo colorfulNameRepo,
                              GroupRepo groupRepo, ScreenLiveRepo screenLiveRepo, MessageMapper messageConverter, CommonApi commonApi, Context context, ScreenLiveApi screenLiveApi, NetUtils netUtils) {
        this.eventBus = eventBus;
        this.imRepo = imRepo;
        this.itemFactory = itemFactory;
        this.locationRepo = locationRepo;
        this.colorfulNameRepo = colorfulNameRepo;
        this.groupRepo = groupRepo;
        this.messageConverter = messageConverter;
        this.commonApi = commonApi;
        this.context = context;
        this.comparator = new ConversationActiveTimeComparator();
        this.userRepo = userRepo;
        this.vipRepo = vipRepo;
        this.screenLiveRepo = screenLiveRepo;
        this.screenLiveApi = screenLiveApi;
        this.netUtils = netUtils;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void refreshChallengeList() {
        // getAll emits a nested pair: first holds the rows for the main list, second.first the
        // conversations shown in the greet list, and second.second the special-user conversations.
        // The last two are each folded into a single summary row of the main list.
        addSubscription(imRepo.getAll()
                .map(conversationMap -> {
                    List<Conversation> total = itemFactory.call(conversationMap.first);
                    List<Conversation> conversations = itemFactory.call(conversationMap.second.first);
                    List<Conversation> specialConversations = itemFactory.call(conversationMap.second.second);

                    // Sorting first means the summary row takes its id, active time and last
                    // message from whichever conversation the comparator puts at index 0.
                    Collections.sort(conversations, comparator);
                    if (conversations.size() > 0) {
                        int unread = 0;
                        for (Conversation conversation : conversations) {
                            unread += conversation.getUnread();
                        }
                        // The summary row carries the conversation count and the summed unread
                        // count. For example, three conversations with unread counts 2, 0 and 5
                        // give a row with count 3 and unread 7.
                        total.add(Conversation.createConversationAt(conversations.size(),
                                conversations.get(0).getId(),
                                unread,
                                conversations.get(0).getLastActiveTime(), null, conversations.get(0).getLastMessage()));
                    }
                    if (specialConversations.size() > 0) {
                        int unread = 0;
                        Conversation item = null;
                        for (Conversation conversation : specialConversations) {
                            unread += conversation.getUnread();
                            // keep the most recently active conversation
                            if (item == null || item.getLastActiveTime().compareTo(conversation.getLastActiveTime()) < 0) {
                                item = conversation;
                            }
                        }
                        if (item == null) {
                            item = specialConversations.get(0);
                        }
                        total.add(Conversation.createDefaultConversation(item.getId(),
                                unread,
                                item.getLastActiveTime(), null, item.getLastMessage()));
                    }

                    // Re-sorted so the two added summary rows take their place by active time
                    // among the ordinary rows.
                    Collections.sort(total, comparator);
                    // The view gets two lists: the main list including the summary rows, and the
                    // sorted greet conversations that were folded into the first summary row.
                    return Pair.create(total, conversations);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(conversationMap -> isViewAttached())
                .subscribe(conversationMap -> {
                    // Posted on every successful load, even an empty one, so the home unread badge
                    // is recalculated.
                    eventBus.post("REFRESH_HOME_UNREAD_COUNT");

                    // The empty state is shown only when both lists are empty. An empty main list
                    // is still pushed with a pinned count of 0 so old rows are cleared.
                    boolean hasData = false;
                    if (conversationMap.first == null || conversationMap.first.size() == 0) {
                        getView().showConversations(Collections.emptyList(), 0);
                    } else {
                        hasData = true;
                        // Each branch starts its own asynchronous enrichment, so the main and
                        // greet lists reach the view independently and in no fixed order.
                        loadPinnedRooms(conversationMap.first);
                    }

                    if (conversationMap.second == null || conversationMap.second.size() == 0) {
                        getView().setGreetConversations(Collections.emptyList());
                    } else {
                        hasData = true;
                        loadOtherRooms(conversationMap.second);
                    }

                    if (!hasData) {
                        getView().showEmptyConversations();
                    }
                }, e -> {
                    // A failure while reading conversations is logged through the ignore
                    // processor, and the empty state is shown if a view is still attached.
                    RxUtils.IgnoreErrorProcessor.call(e);
                    if (isViewAttached()) {
                        getView().showEmptyConversations();
                    }
                }));
    }

    /**
     * Passes true so the sorter moves pinned rows to the front and records their count. The view
     * receives that count with the rows.
     */
    private void loadPinnedRooms(List<Conversation> pinnedConversations) {
        addSubscription(buildRoomObservable(pinnedConversations, true)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(chatItems -> isViewAttached())
                .subscribe(chatItems -> {
                    getView().showConversations(chatItems, pinnedCount);
                }, e -> {
                    if (isViewAttached()) {
                        RxUtils.IgnoreErrorProcessor.call(e);
                        getView().onLoadConversationsFailed();
                    }
                }));
    }

    /**
     * Passes false, so rows are only ordered by time and pinnedCount is left alone. Failures are
     * swallowed without a view callback.
     */
    private void loadOtherRooms(List<Conversation> conversations) {
        addSubscription(buildRoomObservable(conversations, false)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(chatItems -> isViewAttached())
                .subscribe(chatItems -> {
                    getView().setGreetConversations(chatItems);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadRoomInfo(String uid) {
        // The only error that reaches the user is code 22407, shown as a fixed toast. Every other
        // error goes only to the ignore processor.
        addSubscription(screenLiveApi.getRoomInfo(uid)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(roomInfo -> isViewAttached())
                .subscribe(roomInfo -> {
                    getView().enterLiveRoom(roomInfo);
                }, e -> {
                    RxUtils.IgnoreErrorProcessor.call(e);
                    if (RetrofitUtils.getErrorCode(e) == 22407) {
                        com.dalvebex.common.utils.dimen.ToastUtils.show("仅房主的好友可进入");
                    }
                }));
    }

    @Override
    public void getRecommendRooms() {
        timber.log.Timber.d("getRecommendRooms", new Object[0]);
        // Only rooms whose status() equals 1 become items. A null or empty response still pushes
        // an empty list, which clears the view.
        addSubscription(screenLiveApi.getRecommendRooms()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(roomInfos -> isViewAttached())
                .subscribe(roomInfos -> {
                    List<RoomItem> items = new ArrayList<>();
                    if (roomInfos != null) {
                        if (!roomInfos.isEmpty()) {
                            for (int i = 0; i < roomInfos.size(); i++) {
                                RoomInfo roomInfo = roomInfos.get(i);
                                if (roomInfo.status() == 1) {
                                    GameInfo gameInfo = null;
                                    if (roomInfo.latest_game_name() != null) {
                                        // The game shortcut is attached only when the room reports
                                        // a latest game name. Otherwise the item has no game info.
                                        gameInfo = GameInfo.createGameInfo(roomInfo.latest_game_name(),
                                                roomInfo.latest_game_icon_url(), roomInfo.latest_game_to_url_android());
                                    }
                                    // A user remark is looked up only when the room has no title;
                                    // otherwise it stays null. toBlocking().first() waits in place
                                    // for the repository's first value and throws if it emits
                                    // none.
                                    String userRemark = TextUtils.isEmpty(roomInfo.title()) ? userRepo.userRemark(roomInfo.uid()).toBlocking().first() : null;
                                    items.add(RoomItem.create(gameInfo, false, false, userRemark, roomInfo));
                                }
                            }
                        }
                    }
                    getView().showLiveRooms(items);
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Group conversation ids are passed as strings to the group repository.
     */
    private String[] toIdArray(List<Conversation> conversations) {
        String[] ids = new String[conversations.size()];
        for (int i = 0; i < conversations.size(); i++) {
            ids[i] = conversations.get(i).getId();
        }
        return ids;
    }

    /**
     * User conversation ids must be numeric: Long.parseLong throws NumberFormatException
     * otherwise, which fails the whole zipped stream.
     */
    private long[] toLongIds(List<Conversation> conversations) {
        long[] ids = new long[conversations.size()];
        for (int i = 0; i < conversations.size(); i++) {
            ids[i] = Long.parseLong(conversations.get(i).getId());
        }
        return ids;
    }

    /**
     * Sorts the given list in place, newest first, by negating the time comparison. With isTop,
     * pinned rows are then lifted to the front. Example: times 5, 9 and 7 become 9, 7, 5; if the
     * row at 5 is pinned the result is 5, 9, 7 and pinnedCount becomes 1.
     */
    private Func1<List<ChatItem>, List<ChatItem>> pinnedFirstSorter(boolean isTop) {
        return chatItems -> {
            Collections.sort(chatItems, (o1, o2) -> -o1.getConversation().getLastActiveTime().compareTo(o2.getConversation().getLastActiveTime()));
            if (isTop) {
                List<ChatItem> topConversation = new ArrayList<>();
                for (ChatItem item : chatItems) {
                    if (item.getConversation().isTop()) {
                        topConversation.add(item);
                    }
                }
                pinnedCount = topConversation.size();
                if (topConversation.size() > 0) {
                    // removeAll followed by addAll at index 0 keeps the newest-first order among
                    // the pinned rows themselves.
                    chatItems.removeAll(topConversation);
                    chatItems.addAll(0, topConversation);
                }
            }
            return chatItems;
        };
    }

    // 监听消息撤回
    @Override
    public void observeMessageRecall() {
        // For each recalled message: images post a recall event with the local file URI, and voice
        // messages post one with an empty URI. A notice is added (to the group for group chats,
        // otherwise to the sender's chat), then the conversation is reloaded and its row
        // refreshed.
        addSubscription(imRepo.observeRecalledMessages()
                .doOnNext(msg -> {
                    if (msg.getType() == EMMessage.Type.IMAGE) {
                        // Assumes the mapper returns an ImageItemBuilder for image messages; any
                        // other type would throw ClassCastException here.
                        ImageItemBuilder imageItem = (ImageItemBuilder) messageConverter.mapMessage(msg);
                        eventBus.post(new ImageRecallEvent(imageItem.getLocalUri().toString()));
                    }
                    if (msg.getType() == EMMessage.Type.VOICE) {
                        eventBus.post(new ImageRecallEvent(""));
                    }
                    if (msg.getChatType() == EMMessage.ChatType.GroupChat) {
                        // The message is mapped again only to read the sender's username, which
                        // fills the recall notice text.
                        imRepo.sendCollaborationCancel(msg.getTo(), context.getString(R.string.im_someone_recall_message, messageConverter.mapMessage(msg).getSender().username()), false);
                    } else {
                        imRepo.addNoticeMessage(msg.getFrom(), context.getString(R.string.im_someone_recall_message, messageConverter.mapMessage(msg).getSender().username()), false);
                    }
                })
                .compose(RxUtils.rxSchedulerHelper())
                .flatMap(msg -> {
                    return imRepo.getConversation(msg.conversationId());
                })
                .map(conv -> {
                    // A row goes to the greet list only if it is not a group and not a
                    // special-user id. Then an empty extension field defers to
                    // isEmptyConversation, and a non-empty one is parsed as ExtensionField and
                    // tested with isStateOne.
                    Conversation item = itemFactory.buildItem(conv.conversationId(), conv);
                    boolean isTop = false;
                    if (!item.isGroup()) {
                        String fields = conv.getExtField();
                        if (!SpecialUserUtils.isSpecialUserId(conv.conversationId())) {
                            if (TextUtils.isEmpty(fields)) {
                                isTop = imRepo.isEmptyConversation(conv);
                            } else {
                                isTop = ExtensionField.isStateOne(gson.fromJson(fields, ExtensionField.class));
                            }
                        }
                    }
                    return Pair.create(isTop, item);
                })
                .subscribe(chatItemPair -> {
                    // first is the greet flag computed above, so the row updates the greet list or
                    // the main list but never both.
                    if (chatItemPair.first) {
                        getView().onGreetConversationUpdated(chatItemPair.second);
                    } else {
                        getView().onConversationUpdated(chatItemPair.second);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    // 删除会话
    @Override
    public void deleteConversation(String uid) {
        // Only marks the conversation as read; nothing is removed from storage here.
        imRepo.markConversationRead(uid);
    }

    private long getOneWeekMillis() {
        // One week in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000.
        return DateUtils.WEEK_IN_MILLIS;
    }

    @Override
    public void observeIncomingMessages() {
        // Messages from the one fixed sender id in the filter below are dropped before any
        // processing. Every other message triggers optional text verification, a conversation
        // reload and a single-row update, classified exactly as in the recall observer.
        addSubscription(imRepo.observeAllMessages()
                .filter(msg -> !TextUtils.equals(msg.getFrom(), "7750016114"))
                .doOnNext(message -> {
                    // Only one-to-one text messages are checked. The tz_type attribute defaults to
                    // "text", so messages without it are verified too.
                    if (message.getChatType() == EMMessage.ChatType.Chat && message.getType() == EMMessage.Type.TXT) {
                        String type = message.getStringAttribute("tz_type", "text");
                        if (TextUtils.equals(type, "text")) {
                            verifyMessageText((SkinMessage) messageConverter.mapMessage(message));
                        }
                    }
                })
                .flatMap(msg -> {
                    return imRepo.getConversation(msg.conversationId());
                })
                .map(conv -> {
                    Conversation item = itemFactory.buildItem(conv.conversationId(), conv);
                    boolean isTop = false;
                    if (!item.isGroup()) {
                        String fields = conv.getExtField();
                        if (!SpecialUserUtils.isSpecialUserId(conv.conversationId())) {
                            if (TextUtils.isEmpty(fields)) {
                                isTop = imRepo.isEmptyConversation(conv);
                            } else {
                                isTop = ExtensionField.isStateOne(gson.fromJson(fields, ExtensionField.class));
                            }
                        }
                    }
                    return Pair.create(isTop, item);
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(chatItemPair -> {
                    // 接受到来自AI
                    if (AiUserCache.containsUser(Long.parseLong(chatItemPair.second.getId()))) {
                        refreshChallengeList();
                        return;
                    }
                    if (chatItemPair.first) {
                        getView().onGreetConversationUpdated(chatItemPair.second);
                    } else {
                        getView().onConversationUpdated(chatItemPair.second);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Splits the conversations into users and groups and builds one zipped stream for each
     * non-empty kind. It then zips those into one flat list and applies the sorter. Callers pass
     * non-empty lists, so at least one source stream exists.
     */
    private Observable<List<ChatItem>> buildRoomObservable(List<Conversation> conversations, boolean isPin) {
        List<Conversation> users = new ArrayList<>();
        List<Conversation> groups = new ArrayList<>();
        for (int i = 0; i < conversations.size(); i++) {
            if (conversations.get(i).isGroup()) {
                groups.add(conversations.get(i));
            } else {
                users.add(conversations.get(i));
            }
        }
        List<Observable<List<ChatItem>>> chatItems = new ArrayList<>();
        if (users.size() > 0) {
            long[] ids = toLongIds(users);
            // Four sources are combined, each used once: user info, locations, live-room checks
            // (the third lambda parameter holds LiveCheckResult values), and the users list
            // itself.
            chatItems.add(Observable.zip(userRepo.batchUserInfoWithoutCache(ids),
                    locationRepo.getLocationInfos(ids), screenLiveRepo.checkLive(ids),
                    Observable.just(users), (userList, resultLocations, colorfulNames, convList) -> {
                        List<ChatItem> items = new ArrayList<>();
                        UserInfoModel infoModel;
                        Map<Long, ResultLocation> resultLocationMap = new HashMap<>();
                        Map<Long, Long> roomMap = new HashMap<>();
                        // Maps uid to live room id so each user can be matched by uid, whatever
                        // order the live check returns.
                        for (LiveCheckResult result : colorfulNames) {
                            roomMap.put(result.uid(), result.room_id());
                        }
                        for (ResultLocation location : resultLocations) {
                            resultLocationMap.put(location.uid(), location);
                        }
                        final int size = convList.size();
                        for (int i = 0; i < size; i++) {
                            // userList is read by position, so the repository must return one
                            // entry per requested id, in the same order as convList.
                            infoModel = userList.get(i);
                            // A room id is attached only when present and non-zero. For example,
                            // uid 42 mapped to room 0 is left unchanged.
                            if (infoModel != null && roomMap.get(infoModel.uid()) != null && roomMap.get(infoModel.uid()) != 0) {
                                if (infoModel instanceof Friend) {
                                    infoModel = Friend.setRoomLiveId((Friend) infoModel, roomMap.get(infoModel.uid()));
                                } else if (infoModel instanceof NonFriend) {
                                    infoModel = NonFriend.setRoomLiveId((NonFriend) infoModel, roomMap.get(infoModel.uid()));
                                }
                            }
                            if (infoModel != null) {
                                items.add(ChatItem.createForUserWithFlag(convList.get(i),
                                        infoModel,
                                        resultLocationMap.get(userList.get(i).uid()),
                                        AppLike.getInstance().isMuteId(String.valueOf(infoModel.uid()))));
                            } else {
                                // A missing user record means the local conversation is deleted
                                // and no row is produced for it.
                                imRepo.deleteConversation(convList.get(i).getId());
                            }
                        }
                        return items;
                    }));
        }
        if (groups.size() > 0) {
            String[] ids = toIdArray(groups);
            chatItems.add(Observable.zip(groupRepo.multiGroupInfo(ids), Observable.just(groups), (groupInfoList, convList) -> {
                // Groups with push disabled are shown as muted.
                List<String> groupIds = EMClient.getInstance().pushManager().getNoPushGroups();
                Map<String, Conversation> conversationSbMap = new HashMap<>();
                for (Conversation conversation : convList) {
                    conversationSbMap.put(conversation.getId(), conversation);
                }
                List<ChatItem> items = new ArrayList<>();
                for (GroupInfoModel model : groupInfoList) {
                    boolean isMute = groupIds != null && groupIds.contains(model.im_group_id());
                    // Removing each matched id leaves in the map only the local group
                    // conversations that the server no longer knows.
                    items.add(ChatItem.createForGroup(conversationSbMap.remove(model.im_group_id()), model, isMute));
                }
                // These orphaned group conversations are deleted locally. If one still had unread
                // messages, a NameHolder with its id is posted so listeners can react to the lost
                // unread count.
                if (conversationSbMap.size() > 0) {
                    Iterator<String> it = conversationSbMap.keySet().iterator();
                    while (it.hasNext()) {
                        String key = it.next();
                        boolean hasUnread = conversationSbMap.get(key).getUnread() > 0;
                        imRepo.deleteConversation(key);
                        timber.log.Timber.e("本地群组信息大于服务器群组信息，删除异常群组会话 - " + key);
                        if (hasUnread) {
                            eventBus.post(new NameHolder(key));
                        }
                    }
                }
                return items;
            }));
        }

        // Zip hands over the per-kind results as an untyped array. They are concatenated (users
        // first, then groups) and then reordered by the sorter.
        return Observable.zip(chatItems, list -> {
            List<ChatItem> chatItemsResult = new ArrayList<>();
            for (Object obj : list) {
                chatItemsResult.addAll((List<ChatItem>) obj);
            }
            return chatItemsResult;
        }).map(pinnedFirstSorter(isPin));
    }

    /**
     * @param message 消息中包含警告后对用户进行处理
     */
    private void verifyMessageText(SkinMessage message) {
        // Runs only for senders who are not friends after a fresh user lookup. It then counts the
        // warnings already in the conversation. Below three, text is sent for server review unless
        // it ends with the following_you string, which is accepted as a result built with true. A
        // warning result adds another spam warning.
        addSubscription(userRepo.refreshUserInfo(message.getSender().uid())
                .filter(model -> !(model instanceof Friend))
                .flatMap(model -> {
                    return imRepo.getWarningTimes(message.getConversationId());
                })
                .flatMap(total -> {
                    // 单聊小于3条以上显示警告
                    if (total < 3) {
                        // 首次会话默认为消息用户发送审核
                        if (!message.getText().endsWith(AppLike.getContext().getResources().getString(R.string.following_you))) {
                            // The server check receives the device id from the anti-fraud SDK, the
                            // raw text and the scene "im".
                            return commonApi.verifyText(SmAntiFraud.getDeviceId(), message.getText(), "im", null);
                        } else {
                            return Observable.just(new VerifyResult(true));
                        }
                    }
                    // Ends the chain at three or more warnings; the ignore processor swallows the
                    // error, so no further warnings are added.
                    return Observable.error(new Throwable("warning times is greater than 3"));
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(result -> isViewAttached() && result.isWarning())
                .subscribe(result -> {
                    imRepo.addSpamWarning(message.getConversationId());
                }, RxUtils.IgnoreErrorProcessor));
    }


    @Override
    public void removeItem(Conversation conversation) {
        // The deletion is wrapped in fromCallable so it runs on the scheduler chosen by
        // rxSchedulerHelper rather than on the calling thread.
        addSubscription(Observable.fromCallable((Callable<Boolean>) () -> {
            imRepo.deleteConversation(conversation.getId());
            return true;
        })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(aBoolean -> isViewAttached())
                .subscribe(result -> {
                    // The unread badge refresh is posted only if a view is still attached when the
                    // deletion finishes.
                    eventBus.post("REFRESH_HOME_UNREAD_COUNT");
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadUserItem(Conversation conversation, boolean isOne) {
        // The conversation id must parse as a long; a single-element array is built because the
        // location and name repositories take id arrays.
        long[] ids = new long[1];
        ids[0] = Long.parseLong(conversation.getId());
        addSubscription(Observable.zip(userRepo.otherUserInfo(ids[0], true),
                locationRepo.getLocationInfos(ids), colorfulNameRepo.nameCheck(ids),
                (infoModel, resultLocations, colorfulNames) -> {
                    // A colorful name is applied only to the entry whose uid matches this user.
                    // Friend and non-friend models are rebuilt through their own setters.
                    if (colorfulNames != null && !colorfulNames.isEmpty()) {
                        for (ColorfulName name : colorfulNames) {
                            if (infoModel.uid() == name.uid()) {
                                if (infoModel instanceof Friend) {
                                    infoModel = Friend.setColorfulName(((Friend) infoModel), name.username_effect());
                                } else if (infoModel instanceof NonFriend) {
                                    infoModel = NonFriend.setColorfulName(((NonFriend) infoModel), name.username_effect());
                                }
                            }
                        }
                    }
                    // Uses the first location result or null when none came back. Mute state is
                    // looked up by uid in the app-wide mute list.
                    return ChatItem.createForUserWithFlag(conversation, infoModel,
                            resultLocations.isEmpty() ? null : resultLocations.get(0),
                            AppLike.getInstance().isMuteId(String.valueOf(infoModel.uid())));
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(chatItem -> isViewAttached())
                .subscribe(chatItem -> {
                    // isOne routes the row into the greet list as a one-item update; otherwise it
                    // is added to the main list.
                    if (isOne) {
                        getView().updateGreetConversations(false, Arrays.asList(chatItem));
                    } else {
                        getView().addConversation(chatItem);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadGroupItem(Conversation conversation) {
        // A null group info means the server no longer has this group. The local conversation is
        // deleted, NameHolder is posted if it had unread messages, and the null is filtered out
        // before a row is built.
        addSubscription(groupRepo.groupInfo(conversation.getId(), false)
                .doOnNext(groupInfoModel -> {
                    if (groupInfoModel == null) {
                        boolean hasUnread = conversation.getUnread() > 0;
                        imRepo.deleteConversation(conversation.getId());
                        timber.log.Timber.e("本地群组信息大于服务器群组信息，删除异常群组会话 - " + conversation.getId());
                        if (hasUnread) {
                            eventBus.post(new NameHolder(conversation.getId()));
                        }
                    }
                })
                .filter(groupInfoModel -> groupInfoModel != null)
                .map(groupInfoModel -> {
                    List<String> groupIds = EMClient.getInstance().pushManager().getNoPushGroups();
                    // Muted when the group id is in the SDK's no-push list; a null list counts as
                    // not muted.
                    boolean isMute = groupIds != null && groupIds.contains(conversation.getId());
                    return ChatItem.createForGroup(conversation, groupInfoModel, isMute);
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(chatItem -> {
                    if (isViewAttached()) {
                        getView().addConversation(chatItem);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadOperationalActivities() {
        // The request sends the fixed value 2, the located city and a network name derived from
        // whether the device is on Wi-Fi.
        addSubscription(commonApi.getOperationalActivities(2, ConnectionTypes.getLocationCity(context),
                ConnectionTypes.getNetworkName(netUtils.isWifi()))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(operationalActivities -> {
                    if (isViewAttached()) {
                        getView().showOperationalActivities(operationalActivities);
                    }
                }, throwable -> {
                    // Network errors go through the network error processor, and the view receives
                    // null so it can hide any activities already shown.
                    RxUtils.NetErrorProcessor.call(throwable);
                    if (isViewAttached()) {
                        getView().showOperationalActivities((OperationalActivities) null);
                    }
                }));
    }
}
