/*
 * Shows a pull-to-refresh list of chat conversations inside a ChatIMDialog host, built from local
 * IM conversations plus user and group details fetched from repositories. bindViews sets up the
 * list and refresh header, then newInstance loads every conversation, buildConversations splits
 * them into user and group sets and zips their lookups, and the merged list is sorted newest first
 * and replaces the adapter data. subscribeMessages keeps the list live: each incoming message
 * moves its conversation to the top, or, if it is not listed yet, fetches user or group details
 * before inserting it. Conversations whose user or group details come back missing are deleted
 * from the local IM store. The adapter's data list is the shared state that loads, updates and
 * clicks all edit in place.
 */
package com.dalvebex.tongzhuogame.ui.live.chat_im;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.views.refresh_header.TzRefreshHeader;
import com.dalvebex.model.group.GroupInfo;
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
import com.dalvebex.tongzhuogame.ui.home.challenge.adapters.OpponentGridAdapter;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZFragment;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ChatItem;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.Conversation;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationItemMapper;
import com.dalvebex.tongzhuogame.ui.home.holders.NameHolder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.di.ConversationComponent;
import com.dalvebex.tongzhuogame.utils.AiUserCache;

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

import rx.schedulers.Schedulers;

public class ChatIMListFragment extends BaseTZFragment {

    /**
     * Injected dependencies stay null until initView runs the ConversationComponent injection, so
     * no load or subscription may start before it.
     */
    @Inject
    ImConversationApi imRepo;
    @Inject
    GroupRepo groupRepo;
    @Inject
    UserRepo userRepo;
    @Inject
    ConversationItemMapper conversationMapper;
    @Inject
    EventBus eventBus;
    @Inject
    ColorfulNameRepo colorfulNameRepo;
    @Inject
    VipRepo vipRepo;
    /**
     * Filled in by ChatIMListFragment_ViewBinding and set back to null when it unbinds.
     */
    @BindView(R.id.mSwipeLayout)
    SmartRefreshLayout mSwipeLayout;
    @BindView(R.id.mOpponentGrid)
    RecyclerView mOpponentGrid;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bottom_conversation;
    }

    /**
     * Read by insertConversation to tell whether the list is scrolled to its first item.
     */
    LinearLayoutManager layoutManager;
    /**
     * Inflated in initRecyclerView and handed to the adapter; it holds the loading, error and
     * empty sub-layouts that showState toggles.
     */
    View emptyView;
    private OpponentGridAdapter adapter;

    /**
     * Each argument is a View visibility constant for the loading, error and empty layouts; for
     * example (VISIBLE, GONE, GONE) shows only the spinner while a reload runs. The empty image is
     * set only when the empty layout is being shown.
     */
    private void showState(int progressVisibility, int tipsVisibility, int emptyVisibility) {
        emptyView.findViewById(R.id.mLoadLayout).setVisibility(progressVisibility);
        emptyView.findViewById(R.id.mErrorLayout).setVisibility(tipsVisibility);
        if (emptyVisibility == View.VISIBLE) {
            ((ImageView) emptyView.findViewById(R.id.mIvEmpty)).setImageResource(R.drawable.ic_conversation_empty);
        }
        emptyView.findViewById(R.id.mCompleteEmpty).setVisibility(emptyVisibility);
    }

    private void openConversation(int position) {
        // Positions outside the adapter's data, such as a stale click after a reload, are ignored.
        if (position < 0 || position >= adapter.getData().size()) return;

        //重置会话
        if (adapter.getData().get(position).getConversation().getUnread() > 0) {
            // Swaps in a copy with a zero greet count and marks the conversation read in the IM
            // store, so the unread badge is gone before the chat opens.
            adapter.setData(position, adapter.getData().get(position).withGreetCount(0));
            imRepo.markConversationRead(adapter.getData().get(position).getConversation().getId());
        }
        ChatItem chatItem = adapter.getData().get(position);

        ((ChatIMDialog) getActivity()).gotoIm(chatItem);
    }

    /**
     * Handles a group conversation that is not yet listed. A null group info means the server no
     * longer knows the group: the local conversation is deleted, a NameHolder event is posted if
     * it still had unread messages, and the filter then ends the chain so nothing is inserted.
     * Otherwise the item is marked muted when the group id appears in the push manager's no-push
     * groups.
     */
    private void addGroupConversation(final Conversation conversation) {
        addSubscription(groupRepo.groupInfo(conversation.getId(), false)
                .doOnNext(groupInfo -> {
                    if (groupInfo == null) {

                        boolean hasLocalUnreadMessage = conversation.getUnread() > 0;

                        imRepo.deleteConversation(conversation.getId());

                        timber.log.Timber.i("本地群组信息大于服务器群组信息，删除异常群组会话 - " + conversation.getId());

                        if (hasLocalUnreadMessage) {
                            eventBus.post(new NameHolder(conversation.getId()));
                        }
                    }
                })
                .filter(groupInfo -> groupInfo != null)
                .map(groupInfo -> {
                    List<String> noPushGroups = EMClient.getInstance().pushManager().getNoPushGroups();
                    return ChatItem.createForGroup(conversation, groupInfo, noPushGroups != null && noPushGroups.contains(conversation.getId()));
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(chatItem -> {
                    // The result arrives asynchronously, so it is dropped if the fragment is no
                    // longer added and its views may be gone.
                    if (isAdded()) {
                        insertConversation(chatItem);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Marks the refresh as successful and puts the empty view into its empty state, which the
     * adapter only displays when the new list has no items, then replaces the old data with the
     * new list.
     */
    private void showConversations(List<ChatItem> conversations) {
        mSwipeLayout.finishRefresh(true);
        showState(View.GONE, View.GONE, View.VISIBLE);
        adapter.getData().clear();
        adapter.addData(conversations);
    }

    /**
     * Sorts the list in place and returns the same list; negating compareTo makes the order
     * descending, so message times 5, 9, 7 come out as 9, 7, 5.
     */
    private Func1<List<ChatItem>, List<ChatItem>> sortTransformer() {
        return list -> {
            // newest conversations first
            Collections.sort(list, (item1, item2) -> -item1.getConversation().getMsgTime()
                    .compareTo(item2.getConversation().getMsgTime()));
            return list;
        };
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        mOpponentGrid.setLayoutManager(layoutManager);
        adapter = new OpponentGridAdapter(R.layout.item_opponennt, null);
        // Lets a header and the empty view be shown together.
        adapter.setHeaderAndEmpty(true);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            openConversation(position);
        });
        adapter.bindToRecyclerView(mOpponentGrid);

        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.load_conversation_empty_view, null);
        // Retry shows the spinner and runs a full reload through newInstance.
        addClickListener(emptyView.findViewById(R.id.mBtRetry), v -> {
            showState(View.VISIBLE, View.GONE, View.GONE);
            newInstance();
        });
        emptyView.findViewById(R.id.mBtTransfer).setVisibility(View.GONE);
        adapter.setEmptyView(emptyView);
    }

    private void initRefresh() {
        // Pull-to-refresh does the same full reload as the retry button.
        mSwipeLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            showState(View.VISIBLE, View.GONE, View.GONE);
            newInstance();
        });

        // Header is 65 dp tall and can be dragged to 1.5 times its height before a refresh
        // triggers.
        mSwipeLayout.setRefreshHeader(new TzRefreshHeader(getContext()), ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(65));

        mSwipeLayout.setHeaderMaxDragRate(1.5f);
        mSwipeLayout.setHeaderHeight(65f);
        mSwipeLayout.setHeaderTriggerRate(1.5f);
    }

    /**
     * For each incoming message whose sender is not the one fixed excluded id, looks up its
     * conversation, maps it to a Conversation and moves or adds it in the list.
     */
    private void subscribeMessages() {
        addSubscription(imRepo.observeAllMessages()
                .filter(message -> !TextUtils.equals(message.getFrom(), "7750016114"))
                .flatMap(message -> imRepo.getConversation(message.conversationId()))
                .map(conversation -> conversationMapper.buildItem(conversation.conversationId(), conversation))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(conversation -> {
                    if (isAdded()) {
                        updateConversation(conversation);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * User ids are parsed as longs, so a non-numeric id on a non-group conversation throws and
     * sends newInstance into its error state. User conversations whose id is in AiUserCache are
     * left out of the list entirely.
     */
    private Observable<List<ChatItem>> buildConversations(List<Conversation> conversations) {
        List<Conversation> userConversations = new ArrayList<>();
        List<Conversation> groupConversations = new ArrayList<>();
        for (int i = 0; i < conversations.size(); i++) {
            if (conversations.get(i).isGroup()) {
                groupConversations.add(conversations.get(i));
            } else if (!AiUserCache.containsUser(Long.parseLong(conversations.get(i).getId()))) {
                userConversations.add(conversations.get(i));
            }
        }
        List<Observable<List<ChatItem>>> observables = new ArrayList<>();

        if (userConversations.size() > 0) {
            final long[] ids = getUserIds(userConversations);
            Observable<List<UserInfoModel>> batchUserInfo = userRepo.batchUserInfoWithoutCache(ids);
            Observable<List<Conversation>> conversationObservable = Observable.just(userConversations);
            // Combines the batch user lookup with the user conversation list once the lookup
            // emits.
            Observable<List<ChatItem>> chatItemObservable = Observable.zip(batchUserInfo, conversationObservable, (userInfos, userConversationList) -> {
                List<ChatItem> chatItems = new ArrayList<>();
                Map<Long, ResultLocation> locationMap = new HashMap<>();

                int size = userConversationList.size();
                for (int i = 0; i < size; i++) {
                    // userInfos is indexed in step with userConversationList, so it must have at least
                    // as many entries, in the same order. A null entry drops that conversation and
                    // passes its id to deleteConversation.
                    if (userInfos.get(i) != null) {
                        chatItems.add(ChatItem.createForUser(userConversationList.get(i), userInfos.get(i), locationMap.get(userInfos.get(i).uid())));
                    } else {
                        imRepo.deleteConversation(userConversationList.get(i).getId());
                    }
                }
                return chatItems;
            });
            observables.add(chatItemObservable);
        }

        if (groupConversations.size() > 0) {
            final String[] ids = getGroupIds(groupConversations);
            Observable<List<GroupInfo>> groupInfo = groupRepo.multiGroupInfo(ids);
            Observable<List<Conversation>> conversationObservable = Observable.just(groupConversations);
            // Each returned group takes its conversation out of the map by id, so whatever is left
            // is a local group the server did not return. For example, local groups A, B, C with
            // server info for A and C leave B, which is deleted and, if it had unread messages,
            // announced with a NameHolder event.
            Observable<List<ChatItem>> chatItemObservable = Observable.zip(groupInfo, conversationObservable, (list, groupConversationList) -> {
                List<String> noPushGroups = EMClient.getInstance().pushManager().getNoPushGroups();

                Map<String, Conversation> groupConversationMap = new HashMap<>();
                for (Conversation conversation : groupConversationList) {
                    groupConversationMap.put(conversation.getId(), conversation);
                }

                List<ChatItem> chatItems = new ArrayList<>();
                for (GroupInfo info : list) {
                    chatItems.add(ChatItem.createForGroup(groupConversationMap.remove(info.im_group_id()), info,
                            noPushGroups != null && noPushGroups.contains(info.im_group_id())));
                }

                if (groupConversationMap.size() > 0) {
                    for (String groupId : groupConversationMap.keySet()) {

                        boolean hasLocalUnreadMessage = groupConversationMap.get(groupId).getUnread() > 0;

                        imRepo.deleteConversation(groupId);

                        timber.log.Timber.i("本地群组信息大于服务器群组信息，删除异常群组会话 - " + groupId);

                        if (hasLocalUnreadMessage) {
                            eventBus.post(new NameHolder(groupId));
                        }
                    }
                }
                return chatItems;
            });
            observables.add(chatItemObservable);
        }


        if (observables.size() > 0) {
            // Waits for the one or two lookups, concatenates their lists (user items first, then
            // groups) and sorts the result newest first.
            return Observable.zip(observables, objects -> {
                List<ChatItem> chatItems = new ArrayList<>();

                for (Object object : objects) {
                    chatItems.addAll((List<ChatItem>) object);
                }
                return chatItems;
            }).map(sortTransformer());
        }
        // With no conversations to look up, an empty list is emitted so showConversations shows
        // the empty state.
        return Observable.just(new ArrayList<>());
    }

    /**
     * Ids keep the order of the given list.
     */
    private String[] getGroupIds(List<Conversation> conversations) {
        String[] ids = new String[conversations.size()];
        for (int i = 0; i < conversations.size(); i++) {
            ids[i] = conversations.get(i).getId();
        }
        return ids;
    }

    /**
     * Ids keep the order of the given list, which is what lets buildConversations match user infos
     * to conversations by index.
     */
    private long[] getUserIds(List<Conversation> conversations) {
        long[] ids = new long[conversations.size()];
        for (int i = 0; i < conversations.size(); i++) {
            ids[i] = Long.parseLong(conversations.get(i).getId());
        }
        return ids;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // The adapter and empty view must exist before the load and message subscription start,
        // because their callbacks write to both.
        initRecyclerView();
        initRefresh();
        newInstance();
        subscribeMessages();
    }

    @Override
    protected void initView() {
        getComponent(ConversationComponent.class).inject(this);
    }

    /**
     * Runs a full reload: conversations are read and enriched on the io scheduler and shown on the
     * main thread. On failure the refresh is marked unsuccessful, the error layout with its retry
     * button is shown and the error goes to the network error handler.
     */
    public void newInstance() {
        addSubscription(imRepo.getAllConversations()
                .map(conversationMapper)
                .flatMap(this::buildConversations)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showConversations, throwable -> {
                    mSwipeLayout.finishRefresh(false);
                    showState(View.GONE, View.VISIBLE, View.GONE);
                    RxUtils.NetErrorProcessor.call(throwable);
                }));
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
    }

    @OnClick(R.id.mBackIv)
    public void onBackClick() {
        // The back button closes the whole host activity.
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        // Destroying the list's view also finishes the host activity, so the list and its host
        // close together.
        getActivity().finish();
        super.onDestroyView();
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return null;
    }

    private void insertConversation(ChatItem chatItem) {
        // Presence is checked with the item's equals. A new item goes to the top, and the list
        // scrolls to it only when the first item was already visible, so a user reading further
        // down is not moved.
        if (!adapter.getData().contains(chatItem)) {
            boolean isAtTop = layoutManager.findFirstVisibleItemPosition() == 0;
            adapter.getData().add(0, chatItem);
            adapter.notifyDataSetChanged();
            if (isAtTop) {
                mOpponentGrid.scrollToPosition(0);
            }
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Looks up the listed item with the same conversation id. A match is rebuilt with the new
     * conversation, removed and reinserted at the top; no match means a conversation not seen
     * before, so its group or user details are fetched first.
     */
    private void updateConversation(Conversation conversation) {
        boolean isUpdate = false;
        int index = -1;
        ChatItem chatItem = null;
        for (int i = 0, size = adapter.getData().size(); i < size; i++) {
            if (adapter.getData().get(i).getConversation().getId().equals(conversation.getId())) {
                isUpdate = true;
                index = i;
                chatItem = adapter.getData().get(i).withConversation(conversation);
                break;
            }
        }

        if (isUpdate && index >= 0) {
            adapter.getData().remove(index);
            insertConversation(chatItem);
        }
        if (!isUpdate) {
            if (conversation.isGroup()) {
                addGroupConversation(conversation);
            } else {
                fetchUserConversation(conversation, false);
            }
        }
    }

    /**
     * Zips four single-uid lookups (user info, a constant zero, VIP check and colorful-name check)
     * into one item; an error in any of them is ignored and nothing is inserted. A matching
     * colorful-name effect is copied onto Friend or NonFriend models, and the mute flag comes from
     * AppLike's muted ids.
     */
    public void fetchUserConversation(Conversation conversation, boolean needUpdateHeader) {
        final long[] uids = new long[]{Long.parseLong(conversation.getId())};
        Observable<UserInfoModel> userInfoModelObservable = userRepo.otherUserInfo(uids[0], true);
        Observable<Integer> zeroObservable = Observable.just(Integer.valueOf(0));
        Observable<List<ColorfulName>> colorfulNameObservable = colorfulNameRepo.nameCheck(uids);
        addSubscription(Observable.zip(userInfoModelObservable, zeroObservable, vipRepo.vipCheck(uids), colorfulNameObservable, (model, aVoid, vipCheckResultList, colorfulNames) -> {
            if (colorfulNames != null && !colorfulNames.isEmpty()) {
                for (ColorfulName colorfulName : colorfulNames) {
                    if ((model.uid() == (colorfulName.uid()))) {
                        if (model instanceof Friend) {
                            model = Friend.setColorfulName(((Friend) model), colorfulName.username_effect());
                        } else if (model instanceof NonFriend) {
                            model = NonFriend.setColorfulName(((NonFriend) model), colorfulName.username_effect());
                        }
                    }
                }
            }

            ChatItem temp = ChatItem.createForUserWithFlag(
                    conversation, model, null,
                    AppLike.getInstance().isMuteId(String.valueOf(model.uid())));

            return temp;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(chatItem -> isAdded())
                .subscribe(chatItem -> {
                    insertConversation(chatItem);
                }, RxUtils.IgnoreErrorProcessor));
    }
}
