/*
 * Shows the home conversation list: a RecyclerView of chat items filled by a presenter through
 * ChallengeContract callbacks, topped by a fixed feed-notice row and an optional horizontal
 * live-room header, with a reward entry inflated from a stub. bindViews wires pull-to-refresh, the
 * list adapter and the notice header, then asks the presenter to observe incoming messages and
 * recalls; onLazyLoad starts the first load through the host's SafeActionHandler. Greet
 * conversations are kept in chatItems, apart from the adapter data, and updateGreetConversations
 * folds them into a single aggregate row. totalCount is the insertion index for conversations that
 * are not pinned to the top. EventBus subscribers react to greet selections, login, notice, remark
 * and turn-state events on the main thread.
 */
package com.dalvebex.tongzhuogame.ui.home.challenge;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.common.views.refresh_header.TzRefreshHeader;
import com.dalvebex.model.common.OperationalActivities;
import com.dalvebex.model.feed_notice.FeedNoticeInfo;
import com.dalvebex.model.feed_notice.RefreshFeedNoticeEvent;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.game_live.types.RoomItem;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AIConversationActivity;
import com.dalvebex.tongzhuogame.ui.feed_notice.FeedNoticeActivity;
import com.dalvebex.tongzhuogame.ui.greet_conversation.GreetConversationActivity;
import com.dalvebex.tongzhuogame.ui.home.LiveFragment;
import com.dalvebex.tongzhuogame.ui.home.LiveRoomManager;
import com.dalvebex.tongzhuogame.ui.home.SafeActionHandler;
import com.dalvebex.tongzhuogame.ui.home.adapter.LiveListHeaderAdapter;
import com.dalvebex.tongzhuogame.ui.home.challenge.adapters.OpponentGridAdapter;
import com.dalvebex.tongzhuogame.ui.home.challenge.contract.ChallengeContract;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ChatItem;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.Conversation;
import com.dalvebex.tongzhuogame.ui.home.holders.ChallengeSelection;
import com.dalvebex.tongzhuogame.ui.home.holders.StateHolder;
import com.dalvebex.tongzhuogame.ui.home.holders.TurnState;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;
import com.dalvebex.tongzhuogame.ui.login.flags.LoginSuccessEvent;
import com.dalvebex.tongzhuogame.ui.profile_setting.event.UpdateRemarkEvent;
import com.dalvebex.tongzhuogame.utils.ActivityLauncher;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.location.LocationProvider;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.BottomMenuFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.MenuItemFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ChallengeView so the presenter can push results back; the presenter itself is taken
 * from FeedComponent in initView.
 */
public class ChallengeFragment extends BaseFragment<ChallengeContract.ChallengeView, ChallengeContract.ChallengeFilterEntry> implements ChallengeContract.ChallengeView {

    /**
     * Greet conversations, newest first, kept apart from the adapter data; index 0 supplies the id
     * and last message of the aggregate row built in updateGreetConversations.
     */
    private List<ChatItem> chatItems = new ArrayList<>();

    @Inject
    DeepLinkRouter deepLinkRouter;

    @Inject
    ScreenLiveApi screenLiveApi;

    @Inject
    Gson gson;

    @Inject
    EventBus eventBus;

    @Inject
    Resources resources;

    /**
     * Bound by ButterKnife when super.bindViews runs, so they are usable only after that call.
     */
    @BindView(R.id.container)
    RelativeLayout mContainer;
    @BindView(R.id.mOpponentGrid)
    RecyclerView mOpponentGrid;
    @BindView(R.id.mSwipeLayout)
    SmartRefreshLayout mSwipeLayout;
    /**
     * A ViewStub inflates only once, so the inflated banner is cached in noticeView.
     */
    @BindView(R.id.mNotifyContainer)
    ViewStub mNotifyContainerStub;

    /**
     * Inflated on first use in showRewardEntry; rewardView caches the result.
     */
    @BindView(R.id.mRewardStub)
    ViewStub mRewardStub;

    @Inject
    LocationProvider locationProvider;

    @NonNull
    @Override
    protected EventBus getEventBus() {
        // Returns the injected bus, which is null until initView has injected this fragment.
        return eventBus;
    }

    /**
     * Read by addConversation to tell whether the list is scrolled to its very top.
     */
    LinearLayoutManager layoutManager;

    /**
     * Insertion index for conversations not pinned to the top; set by showConversations, lowered
     * when a pinned conversation is removed, and used by addConversation and
     * updateGreetConversations.
     */
    private int totalCount;

    /**
     * Cached banner from mNotifyContainerStub; set back to null when the user dismisses it.
     */
    View noticeView;

    /**
     * Holds the loading, error and complete-empty layouts that showStatusViews toggles; the
     * adapter shows it when it has no data.
     */
    View emptyView;
    private OpponentGridAdapter opponentAdapter;

    /**
     * The host activity when it implements SafeActionHandler, taken in onAttach and cleared in
     * releaseHolders.
     */
    private SafeActionHandler safeActionHandler;

    /**
     * Fixed first row that links to the feed-notice screen; updateNoticeHeader rewrites its badge
     * and text.
     */
    private View noticeHeader;

    /**
     * Created together with liveHeaderView in createLiveHeader and reused by showLiveRooms and
     * removeRoom.
     */
    private LiveListHeaderAdapter liveHeaderAdapter;

    /**
     * Non-null only while the live header is attached to the list; showLiveRooms and removeRoom
     * use that as the flag.
     */
    private View liveHeaderView;

    /**
     * True when the last banner time is at least a day old (two minutes in debug); cleared when
     * the banner is dismissed.
     */
    private boolean showChallengeTips;
    /**
     * True when the last banner time is at least a week old (five minutes in debug) and
     * notifications are off; decides whether the notify dialog opens.
     */
    private boolean showNotifyTips;

    /**
     * 设置打招呼对话列表
     */
    @Override
    public void setGreetConversations(List<ChatItem> chatItems) {
        // Copies into the fragment's own list, so later in-place edits never touch the caller's
        // list.
        this.chatItems.clear();
        this.chatItems.addAll(chatItems);
    }

    @Override
    protected void bindViews(View rootView) {
        // Views must be bound before the steps below use them; the notice header also needs
        // opponentAdapter, so initOpponentGrid comes first.
        super.bindViews(rootView);
        deepLinkRouter.setLiveApi(screenLiveApi);
        initRefresh();
        initOpponentGrid();
        loadTipsState();
        addNoticeHeader();
        // Observation starts last because its callbacks update opponentAdapter, which has to exist
        // by then.
        presenter.observeIncomingMessages();
        presenter.observeMessageRecall();
    }

    private void addNoticeHeader() {
        // Reuses the conversation row layout so the notice entry looks like a normal chat row.
        noticeHeader = View.inflate(getContext(), R.layout.item_opponennt, null);
        // INVISIBLE rather than GONE keeps the row's layout spacing the same as real conversation
        // rows.
        noticeHeader.findViewById(R.id.mRecordLl).setVisibility(View.INVISIBLE);
        SimpleDraweeView draweeView = (SimpleDraweeView) noticeHeader.findViewById(R.id.mAvatar);
        draweeView.setImageURI(FileDownloader.resourceUri(R.drawable.im_notice_icon));
        TextView name = (TextView) noticeHeader.findViewById(R.id.mName);
        name.setText(R.string.im_notice_text);
        TextView lastMessage = (TextView) noticeHeader.findViewById(R.id.mLastMessage);
        lastMessage.setText(R.string.notice_blank);
        opponentAdapter.addHeaderView(noticeHeader);
        noticeHeader.setOnClickListener(v -> {
            startActivity(FeedNoticeActivity.getInstanse(getContext(), false));
            // An empty JSON string and a count of 0 reset the row to its blank text and hide the
            // badge.
            updateNoticeHeader("", 0);
        });
        // Restores the last saved notice count and JSON so the badge survives recreation; with a
        // count of 0 the blank text from above is kept.
        int count = PreferenceUtils.getInt("FEED_NOTICE_COUNT", 0);
        if (count > 0) {
            String newNoticeJson = PreferenceUtils.get("FEED_NOTICE_NEW", "");
            updateNoticeHeader(newNoticeJson, count);
        }
    }

    private void loadTipsState() {
        // 加载提示
        long lastTipsTime = PreferenceHelper.get("last_chanllenge_tips", 0L);
        long now = System.currentTimeMillis();
        // 120000 ms is two minutes and 24*60*60*1000 is 86,400,000 ms, one day; e.g. a banner
        // shown 25 hours ago in a release build gives 90,000,000 >= 86,400,000, so the tip shows
        // again.
        showChallengeTips = now - lastTipsTime >= (AppConfigModule.IS_DEBUG ? 120000 : 24 * 60 * 60 * 1000);
        // The thresholds are 300,000 ms (five minutes) in debug and 604,800,000 ms (seven days)
        // otherwise, and the dialog is wanted only while notifications are disabled.
        showNotifyTips = now - PreferenceHelper.get("last_chanllenge_tips", 0L) >= (AppConfigModule.IS_DEBUG ? 5 * 60 * 1000 : 7 * 24 * 60 * 60 * 1000)
                && !ActivityLauncher.isNotificationEnabled(getContext());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_challenge;
    }

    @Override
    protected void initView() {
        // bindViews dereferences deepLinkRouter and presenter, so this injection has to have
        // happened before it runs.
        FeedComponent feedComponent = getComponent(FeedComponent.class);
        feedComponent.inject(this);
        this.presenter = feedComponent.getChallengeMatchPresenter();
    }

    private void initOpponentGrid() {
        layoutManager = new LinearLayoutManager(getActivity());
        mOpponentGrid.setLayoutManager(layoutManager);
        opponentAdapter = new OpponentGridAdapter(R.layout.item_opponennt, deepLinkRouter);
        // Keeps header rows such as the notice row visible while the empty view is shown.
        opponentAdapter.setHeaderAndEmpty(true);
        opponentAdapter.setOnItemClickListener((adapter, view, position) -> onConversationClick(position));
        opponentAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // The position is checked against both the item count and the data size before it is
            // used as a data index.
            if (position >= 0 && position < opponentAdapter.getItemCount() && position < opponentAdapter.getData().size()) {
                // 打招呼合集不允许删除
                if (opponentAdapter.getData().get(position).getConversation().getGreetCount() > 0) {
                    return false;
                }
                // The id is captured now because the list can change before a menu item is picked;
                // deleteConversation looks it up again.
                String conversationId = opponentAdapter.getData().get(position).getConversation().getId();

                new BottomMenuFragment.Builder(getChildFragmentManager())
                        .addItem(MenuItemFactory.createRed(R.string
                                .challenge_delete_conversation))
                        .addItem(MenuItemFactory.createWhite(R.string.text_cancel))
                        .setListener(position1 -> {
                            // Menu item 0 is the red delete entry; item 1, cancel, just closes the
                            // menu.
                            switch (position1) {
                                case 0:
                                    deleteConversation(position, conversationId);
                                    break;
                            }
                        })
                        .show();

                // Returning true marks the long press as handled.
                return true;
            }
            return false;
        });
        opponentAdapter.bindToRecyclerView(mOpponentGrid);

        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.load_conversation_empty_view, null);
        addClickListener(emptyView.findViewById(R.id.mBtRetry), v -> {
            // Shows the loading layout right away, before the presenter answers.
            showStatusViews(View.VISIBLE, View.GONE, View.GONE);
            safeActionHandler.safeOperate(() -> presenter.refreshChallengeList());
        });
        // Posts StateHolder(1) on the bus for another subscriber to act on.
        addClickListener(emptyView.findViewById(R.id.mBtTransfer), v -> eventBus.post(new StateHolder(1)));
        // The retry and transfer listeners were attached above, before the view is handed to the
        // adapter.
        opponentAdapter.setEmptyView(emptyView);
    }

    private View createLiveHeader(List<RoomItem> items) {
        // Stores the header view and its adapter in fields so later calls can replace or remove
        // them without inflating again.
        liveHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.layout_live_header, null);
        liveHeaderAdapter = new LiveListHeaderAdapter(R.layout.live_header_item);
        liveHeaderAdapter.replaceData(items);
        RecyclerView recyclerView = (RecyclerView) liveHeaderView.findViewById(R.id.mRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        liveHeaderAdapter.bindToRecyclerView(recyclerView);
        liveHeaderAdapter.setOnItemClickListener(new LiveFragment.ThrottledItemClickListener(1500) {
            @Override
            public void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
                if (position >= 0 && position < liveHeaderAdapter.getData().size()) {
                    // The tracked rank is 1-based, so the first card, position 0, is reported as
                    // 1.
                    presenter.loadRoomInfo(String.valueOf(liveHeaderAdapter.getItem(position).id()));
                    AppLike.getTrackManager().trackEvent("im_room_click",
                            StatisticJsonBuilder.idUidReferJson(liveHeaderAdapter.getItem(position).id(),
                                    liveHeaderAdapter.getItem(position).uid(),
                                    position + 1));
                }
            }
        });
        return liveHeaderView;
    }

    private void initRefresh() {
        // Each pull shows the loading layout and refreshes through safeActionHandler.
        mSwipeLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            safeActionHandler.safeOperate(() -> {
                showStatusViews(View.VISIBLE, View.GONE, View.GONE);
                presenter.refreshChallengeList();
            });
        });
        // The header spans the width (-1 is MATCH_PARENT) and is 65dp tall.
        mSwipeLayout.setRefreshHeader((RefreshHeader) new TzRefreshHeader(getContext()), -1, DisplayUtils.dp2px(65));
        // The header may be dragged to 1.5 times its height, and with a trigger rate of 1.5 a
        // refresh starts at about 97.5dp of pull.
        mSwipeLayout.setHeaderMaxDragRate(1.5f);
        mSwipeLayout.setHeaderHeight(65f);
        mSwipeLayout.setHeaderTriggerRate(1.5f);

    }

    /**
     * Routes a tap by type, in this order: the greet aggregate row opens the greet screen, an AI
     * conversation opens the AI screen, anything else opens the message screen for a group or a
     * single user.
     */
    private void onConversationClick(int position) {
        if (position < 0 || position >= opponentAdapter.getData().size()) {
            return;
        }
        if (opponentAdapter.getData().get(position).getConversation().getGreetCount() > 0) {
            startActivity(new Intent(getContext(), GreetConversationActivity.class));
            return;
        }
        if (opponentAdapter.getData().get(position).getConversation().isAI()) {
            startActivity(new Intent(getContext(), AIConversationActivity.class));
            return;
        }
        if (opponentAdapter.getData().get(position).getConversation().getUnread() > 0) {
            opponentAdapter.setData(position, opponentAdapter.getData().get(position).withGreetCount(0));
            presenter.deleteConversation(opponentAdapter.getData().get(position).getConversation().getId());
        }

        // Read again here because the item at this position may have been replaced just above.
        ChatItem chatItem = opponentAdapter.getData().get(position);

        if (chatItem.isGroup()) {
            // A group is opened by its conversation id with its name and icon, while a user is
            // opened by uid; FLAG_ACTIVITY_CLEAR_TOP reuses a message screen already in the task
            // and finishes any screens above it.
            Intent conversationIntent = IMConversationMessagesActivity.getInstanse(getContext(), chatItem.getConversation().getId(), chatItem
                    .getGroupInfo().name(), chatItem.getGroupInfo().icon_url(), "chat", true)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(conversationIntent);
        } else {
            Intent intent = IMConversationMessagesActivity.getInstanse(getContext(), String.valueOf
                    (opponentAdapter.getData().get
                            (position).getUserInfo().uid()), opponentAdapter.getData().get(position).getUserInfo().username(),
                    opponentAdapter.getData().get(position).getUserInfo().avatar_url(), "chat")
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Removes the conversation with the captured id. It first tries the original position and then
     * scans the whole list, removing the first match, so rows that shifted while the menu was open
     * are still found. If the id is gone, or the position is past the end, nothing happens.
     */
    private void deleteConversation(int position, String conversationId) {
        if (position < opponentAdapter.getData().size()) {
            if (TextUtils.equals(opponentAdapter.getData().get(position).getConversation().getId(), conversationId)) {
                markConversationRead(position);
            } else {
                int size = opponentAdapter.getData().size();
                for (int i = 0; i < size; i++) {
                    if (TextUtils.equals(opponentAdapter.getData().get(i).getConversation().getId(), conversationId)) {
                        markConversationRead(i);
                        break;
                    }

                }
            }
        }
    }

    /**
     * Removes the item at this position through removeConversationItem, then posts the plain
     * string REFRESH_HOME_UNREAD_COUNT on the bus.
     */
    private void markConversationRead(int position) {
        removeConversationItem(opponentAdapter.getData().get(position).getConversation(), position);
        eventBus.post("REFRESH_HOME_UNREAD_COUNT");
    }

    public static ChallengeFragment newInstance() {
        return new ChallengeFragment();
    }

    @Override
    public void showEmptyConversations() {
        showStatusViews(View.GONE, View.GONE, View.VISIBLE);
        mSwipeLayout.finishRefresh(true);
        opponentAdapter.getData().clear();
        opponentAdapter.notifyDataSetChanged();
    }

    @Override
    protected void releaseHolders() {
        // Drops the reference to the host activity that onAttach stored.
        super.releaseHolders();
        safeActionHandler = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the banner once notifications are on, for example after returning from the
        // settings screen opened by mGoToNotify.
        if (noticeView != null && ActivityLauncher.isNotificationEnabled(getContext())) {
            noticeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showConversations(List<ChatItem> items, int totalCount) {
        this.totalCount = totalCount;
        mSwipeLayout.finishRefresh(true);
        showStatusViews(View.GONE, View.GONE, View.VISIBLE);
        opponentAdapter.getData().clear();
        boolean showNotify = showChallengeTips && items.size() > 0 && !ActivityLauncher.isNotificationEnabled(getContext());
        opponentAdapter.addData(items);
        if (showNotify) {
            if (this.noticeView == null) {
                this.noticeView = mNotifyContainerStub.inflate();
                this.noticeView.findViewById(R.id.mGoToNotify).setOnClickListener(v -> {
                    ActivityLauncher.openAppSettings(getContext());
                    AppLike.getTrackManager().trackEvent("push_guid_entry_open");
                });
                this.noticeView.findViewById(R.id.mBtRemove).setOnClickListener(v -> {
                    if (noticeView != null) {
                        noticeView.setVisibility(View.GONE);
                        // Clearing the flag stops later refreshes in this fragment from showing
                        // the banner again.
                        showChallengeTips = false;
                        noticeView = null;
                    } else {
                        return;
                    }
                    AppLike.getTrackManager().trackEvent("push_guid_entry_close");
                });
                // Saving the time here restarts the one-day and one-week windows checked in
                // loadTipsState.
                PreferenceHelper.put("last_chanllenge_tips", System.currentTimeMillis());
                AppLike.getTrackManager().trackEvent("push_guid_entry_expose");
            } else {
                noticeView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onConversationUpdated(Conversation conversation) {
        ChatItem updated = null;
        int size = opponentAdapter.getData().size();
        int index = -1;
        boolean isExist = false;
        for (int i = 0; i < size; i++) {
            if (opponentAdapter.getData().get(i).getConversation().getId().equals(conversation.getId())) {
                isExist = true;
                index = i;
                updated = opponentAdapter.getData().get(i).withConversation(conversation);
                break;
            }
        }
        if (chatItems.indexOf(updated) > 0) {
            opponentAdapter.getData().remove(index);
            opponentAdapter.notifyDataSetChanged();
            return;
        }
        if (isExist) {
            if (index >= 0)
                opponentAdapter.getData().remove(index);
            addConversation(updated);
        }
        if (!isExist) {
            if (conversation.isGroup()) {
                presenter.loadGroupItem(conversation);
            } else {
                presenter.loadUserItem(conversation, false);
            }
        }
    }

    @Override
    public void onGreetConversationUpdated(Conversation conversation) {
        if (chatItems == null || chatItems.size() == 0) {
            presenter.loadUserItem(conversation, true);
            return;
        }

        int index = -1;
        boolean isExist = false;
        ChatItem updated = null;
        // Works on a copy because updateGreetConversations(true, ...) clears chatItems before
        // adding the new list.
        List<ChatItem> temp = new ArrayList<>();
        temp.addAll(chatItems);
        for (int i = 0, size = temp.size(); i < size; i++) {
            if (TextUtils.equals(conversation.getId(), temp.get(i).getConversation().getId())) {
                isExist = true;
                index = i;
                updated = temp.get(i).withConversation(conversation);
                break;
            }
        }
        if (isExist) {
            temp.remove(index);
            temp.add(0, updated);
            updateGreetConversations(true, temp);
        } else {
            presenter.loadUserItem(conversation, true);
        }
    }

    /**
     * Keeps the first four characters and appends "...", so "abcdef" becomes "abcd..." and "abcd"
     * stays as is; expects a non-null name.
     */
    private String truncateName(String name) {
        return name.length() > 4 ? name.substring(0, 4) + "..." : name;
    }


    @Override
    public void onLoadConversationsFailed() {
        if (mSwipeLayout.isRefreshing()) {
            mSwipeLayout.finishRefresh(false);
        }
        if (opponentAdapter.getData().isEmpty()) {
            showStatusViews(View.GONE, View.VISIBLE, View.GONE);
        }
    }

    @Override
    public void addConversation(ChatItem chatItem) {
        if (!opponentAdapter.getData().contains(chatItem)) {
            // This is an adapter position, so header rows count; 0 means the topmost row is in
            // view, and only then does the list scroll back up after the insert, so a user reading
            // further down is not moved.
            boolean isTop = layoutManager.findFirstVisibleItemPosition() == 0;
            int index = chatItem.getConversation().isTop() ? 0 : totalCount;
            opponentAdapter.getData().add(index, chatItem);
            opponentAdapter.notifyDataSetChanged();
            if (isTop) {
                mOpponentGrid.scrollToPosition(0);
            }
        } else {
            opponentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateGreetConversations(boolean force, List<ChatItem> items) {
        removeEmptyConversation();
        mSwipeLayout.finishRefresh(true);
        if (force) {
            chatItems.clear();
        }
        if (items != null && !items.isEmpty()) {
            // New items are prepended, then a LinkedHashSet keeps the first copy of each equal
            // item in order; e.g. chatItems [B, C] plus items [A, B] becomes [A, B, B, C] and then
            // [A, B, C].
            chatItems.addAll(0, items);
            Set<ChatItem> s = new LinkedHashSet<>(chatItems);
            chatItems.clear();
            chatItems.addAll(s);
            s.clear();
            int unreadCount = 0;
            for (ChatItem i : chatItems) {
                unreadCount += i.getConversation().getUnread();
            }

            ChatItem top = chatItems.get(0);
            top = top.withConversation(Conversation.createConversationAt(chatItems.size(), top.getConversation().getId(), unreadCount, top.getConversation().getLastActiveTime(),
                    null, top.getConversation().getLastMessage()));
            // Placed at totalCount but never past the end; e.g. totalCount 3 with one row in the
            // list puts it at index 1.
            opponentAdapter.getData().add(Math.min(totalCount, opponentAdapter.getData().size()), top);
            opponentAdapter.notifyDataSetChanged();
        } else {
            // With no greet items left, the empty state appears only if no regular conversations
            // remain either.
            if (opponentAdapter.getData().isEmpty()) {
                showEmptyConversations();
            }
            opponentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLiveRooms(List<RoomItem> responses) {
        if (responses != null && responses.size() > 0) {
            if (liveHeaderView != null) {
                liveHeaderAdapter.replaceData(responses);
            } else {
                View view = createLiveHeader(responses);
                opponentAdapter.addHeaderView(view, 0);
            }
        } else {
            if (liveHeaderView != null) {
                opponentAdapter.removeHeaderView(liveHeaderView);
                liveHeaderView = null;
            }
        }
    }

    /**
     * A pinned conversation lowers totalCount, floored at 0, so later insertions still land just
     * after the pinned rows. The presenter is always told; the row is removed only if the position
     * is still in range, and an empty list then shows the complete-empty layout.
     */
    private void removeConversationItem(Conversation conversation, int position) {
        if (conversation.isTop()) {
            totalCount--;
            if (totalCount < 0) {
                totalCount = 0;
            }
        }
        presenter.removeItem(conversation);
        if (opponentAdapter.getData().size() > position) {
            opponentAdapter.remove(position);
            if (opponentAdapter.getData().isEmpty()) {
                showStatusViews(View.GONE, View.GONE, View.VISIBLE);
            }
        }
    }

    /**
     * A count of 0 or empty JSON resets the row; otherwise the JSON is parsed as FeedNoticeInfo
     * and the text is picked by feed_type and then by type. A type that no case matches leaves the
     * previous text in place.
     */
    private void updateNoticeHeader(String newNoticeJson, int count) {
        TextView unreadCount = (TextView) noticeHeader.findViewById(R.id.mUnreadCount);
        TextView lastMessage = (TextView) noticeHeader.findViewById(R.id.mLastMessage);
        if (count == 0 || TextUtils.isEmpty(newNoticeJson)) {
            unreadCount.setVisibility(View.INVISIBLE);
            lastMessage.setText(R.string.notice_blank);
        } else {
            unreadCount.setVisibility(View.VISIBLE);
            // The badge text comes from the adapter's own formatUnreadCount.
            unreadCount.setText(opponentAdapter.formatUnreadCount(count));
            FeedNoticeInfo feedNoticeInfo = gson.fromJson(newNoticeJson, FeedNoticeInfo.class);
            String feedType = feedNoticeInfo.feed_type();
            // Post notices use the notice_post_* strings with the user name shortened by
            // truncateName.
            if ("post_notice".equals(feedType)) {
                switch (feedNoticeInfo.type()) {
                    case "message":
                        lastMessage.setText(getResources().getString(R.string.notice_post_message,
                                truncateName(feedNoticeInfo.username())));
                        break;
                    case "vote":
                        lastMessage.setText(getResources().getString(R.string.notice_post_vote,
                                truncateName(feedNoticeInfo.username()), feedNoticeInfo.content()));
                        break;
                    case "reply":
                        lastMessage.setText(getResources().getString(R.string.notice_post_reply,
                                truncateName(feedNoticeInfo.username())));
                        break;
                    case "star_post_comment":
                        lastMessage.setText(getResources().getString(R.string.notice_feed_star_post_comment,
                                truncateName(feedNoticeInfo.username())));
                        break;
                }
            } else if ("mention".equals(feedType)) {
                // Mentions join the full user name and content_v2 directly, without truncation.
                lastMessage.setText(feedNoticeInfo.username() + feedNoticeInfo.content_v2());
            } else {
                // Every other feed type uses the notice_feed_* strings or content_v2, depending on
                // type.
                switch (feedNoticeInfo.type()) {
                    case "message":
                        lastMessage.setText(getResources().getString(R.string.notice_feed_message,
                                truncateName(feedNoticeInfo.username())));
                        break;
                    case "reply":
                        lastMessage.setText(getResources().getString(R.string.notice_feed_reply,
                                truncateName(feedNoticeInfo.username())));
                        break;
                    case "star":
                        lastMessage.setText(getResources().getString(R.string.notice_feed_star,
                                truncateName(feedNoticeInfo.username())));
                        break;
                    case "gif":
                        lastMessage.setText((truncateName(feedNoticeInfo.username()) + getString(R.string.feed_notice_message_gif)));
                        break;
                    case "gift":
                        lastMessage.setText(truncateName(feedNoticeInfo.username()) + feedNoticeInfo.content_v2());
                        break;
                    // Both group cases show content_v2 alone, with no user name.
                    case "group_apply":
                    case "group_apply_reply":
                        lastMessage.setText(feedNoticeInfo.content_v2());
                        break;
                }
            }
        }
    }

    private void removeRoom(RoomInfo info) {
        // Builds a probe RoomItem around the info with GameInfo.fake() and finds it with indexOf,
        // so it matches only when RoomItem equality treats the probe as equal to the listed item.
        int index = liveHeaderAdapter.getData().indexOf(RoomItem.create(GameInfo.fake(), false, false, null, info));
        if (index >= 0) {
            liveHeaderAdapter.remove(index);
            // Removing the last room also removes the whole header and resets liveHeaderView, as
            // showLiveRooms does for an empty list.
            if (liveHeaderAdapter.getData().isEmpty()) {
                opponentAdapter.removeHeaderView(liveHeaderView);
                liveHeaderView = null;
            }
        }
    }

    /**
     * Scans all rows and removes the last one with a greet count above zero, without notifying the
     * adapter; updateGreetConversations, the caller, notifies afterwards.
     */
    private void removeEmptyConversation() {
        ChatItem emptyChat = null;
        for (ChatItem i : opponentAdapter.getData()) {
            if (i.getConversation().getGreetCount() > 0) {
                emptyChat = i;
            }
        }
        if (emptyChat != null) {
            opponentAdapter.getData().remove(emptyChat);
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The first load goes through safeOperate; when it returns false, the complete-empty
        // layout is shown instead of the loading one.
        boolean ex = safeActionHandler.safeOperate(() -> {
            showChallengeTips();
        });
        if (!ex) {
            showStatusViews(View.GONE, View.GONE, View.VISIBLE);
        }
    }

    /**
     * Shows the loading layout and asks the presenter for the conversation list, recommended rooms
     * and operational activities, then opens NotifyTipsDialog if the weekly prompt is due. It also
     * runs again after a login succeeds.
     */
    private void showChallengeTips() {
        showStatusViews(View.VISIBLE, View.GONE, View.GONE);
        presenter.refreshChallengeList();
        presenter.getRecommendRooms();
        presenter.loadOperationalActivities();
        if (showNotifyTips) {
            NotifyTipsDialog dialog = new NotifyTipsDialog();
            dialog.show(getChildFragmentManager(), "NotifyTipsDialog");
            AppLike.getTrackManager().trackEvent("push_guid_dialog_expose");
        }

    }

    /**
     * The three arguments are the visibilities of the loading, error and complete-empty layouts
     * inside emptyView; the empty image is set again each time the empty layout is made visible.
     */
    private void showStatusViews(int load, int error, int empty) {
        emptyView.findViewById(R.id.mLoadLayout).setVisibility(load);
        emptyView.findViewById(R.id.mErrorLayout).setVisibility(error);
        if (empty == View.VISIBLE) {
            ((ImageView) emptyView.findViewById(R.id.mIvEmpty)).setImageResource((R.drawable.ic_conversation_empty));
        }
        emptyView.findViewById(R.id.mCompleteEmpty).setVisibility(empty);
    }

    /**
     * 处理打招呼事件，更新打招呼对话列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void listenGreetEvent(ChallengeSelection selection) {
        // A selected index of 0 or more compares counts: 0 clears the greet list, another value
        // that differs from the current greet count reloads the whole list, and an equal value
        // does nothing.
        if (selection.getSelectedIndex() > -1) {
            if (selection.getSelectedIndex() == 0) {
                chatItems.clear();
                if (opponentAdapter.getData().isEmpty()) {
                    showEmptyConversations();
                }
            } else if (selection.getSelectedIndex() != chatItems.size())
                presenter.refreshChallengeList();
            return;
        }
        // Otherwise one challenge is applied: it is removed from a copy and, if locked, put back
        // at the front; e.g. [A, B] with a locked B gives [B, A], and with B unlocked gives [A].
        if (chatItems != null && chatItems.size() != 0) {
            ChatItem chatItem = selection.getChallenge();
            List<ChatItem> temp = new ArrayList<>();
            temp.addAll(chatItems);
            int index = temp.indexOf(chatItem);
            if (index >= 0) temp.remove(index);
            if (selection.isLocked())
                temp.add(0, chatItem);
            updateGreetConversations(true, temp);
        } else {
            // With no greet list and an unlocked challenge, nothing changes.
            if (selection.isLocked()) updateGreetConversations(true, Collections.singletonList(selection.getChallenge()));
        }
    }

    @Override
    public void onAttach(Activity context) {
        // Stores the host only if it implements SafeActionHandler; otherwise the field stays null.
        super.onAttach(context);
        if (context instanceof SafeActionHandler) {
            safeActionHandler = (SafeActionHandler) context;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        // Reloads the list, rooms and activities for the newly signed-in account.
        showChallengeTips();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedNoticeUpdate(RefreshFeedNoticeEvent event) {
        // The event carries the notice JSON and count that updateNoticeHeader expects.
        updateNoticeHeader(event.getFeedNoticeInfo(), event.getCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRemarkEvent(UpdateRemarkEvent event) {
        // Each conversation id is parsed as a number and compared with the user whose remark
        // changed; the first match reloads the whole list and ends the scan.
        for (ChatItem item : opponentAdapter.getData()) {
            if (Long.parseLong(item.getConversation().getId()) == event.getUserId()) {
                presenter.refreshChallengeList();
                break;
            }
        }
    }

    @Override
    public void enterLiveRoom(RoomInfo roomInfo) {
        // A status other than 1 shows the room-closed toast and drops the room from the live
        // header.
        if (1 == roomInfo.status()) {
            // Entry is blocked while the user holds a seat in voice chat.
            if (VoiceChatFragment.getSeatInfo() != null) {
                ToastUtils.showShort(R.string.live_voice_room_tips);
                return;
            }
            // Leaving a different current room first lets LiveRoomManager step down from it.
            if (roomInfo.id() != LiveRoomManager.getInstance().getRoomId()) {
                LiveRoomManager.getInstance().stepDown();
            }
            // The user's own room opens the host screen with a slide-in animation; any other room
            // opens the viewer screen.
            if (AppLike.isMyself(roomInfo.uid())) {
                AppLike.setLiver(true, roomInfo.id());
                Intent intent = new Intent(getContext().getApplicationContext(), ScreenLiveActivity.class);
                intent.putExtra("roomInfo", roomInfo);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.base_hold);
            } else {
                startActivity(LiveViewerActivity.getInstanse(getContext(), roomInfo, "dalvebex", null));
            }
        } else {
            ToastUtils.showShort(R.string.live_room_close);
            removeRoom(roomInfo);
        }
    }

    private void showRewardEntry(OperationalActivities response) {
        // Views are inflated and cached on the first call only, and the click listener is attached
        // then, so it keeps the response passed on that first call.
        if (rewardView == null) {
            rewardView = mRewardStub.inflate();
            rewardDuration = (TextView) rewardView.findViewById(R.id.mRewardDuration);
            rewardIcon = (SimpleDraweeView) rewardView.findViewById(R.id.mRewardIcon);
            rewardDuration.setVisibility(View.INVISIBLE);
            rewardView.findViewById(R.id.mBackground).setBackground(null);
            rewardIcon.setOnClickListener(v -> {
                if (VoiceChatFragment.getSeatInfo() != null) {
                    ToastUtils.showShort(R.string.live_voice_room_tips);
                    return;
                }
                rewardView.setVisibility(View.GONE);
                if (response == null || response.online_reward_room_id() == null) {
                    ToastUtils.showShort(R.string.live_end_title);
                } else {
                    if (response.online_reward_room_id() != LiveRoomManager.getInstance().getRoomId()) {
                        LiveRoomManager.getInstance().stepDown();
                    }
                    presenter.loadRoomInfo(String.valueOf(response.online_reward_room_id()));
                    // Stores the current minute (debug) or day of month; e.g. a click on the 14th
                    // stores 14, and showOperationalActivities then keeps the entry hidden for the
                    // rest of that day.
                    PreferenceUtils.put("ONLINE_REWARD_TIPS", AppConfigModule
                            .IS_DEBUG ? ZonedDateTime.now().getMinute() : ZonedDateTime.now().getDayOfMonth());
                    AppLike.getTrackManager().trackEvent("online_reward_guide",
                            StatisticJsonBuilder.referJson(0));
                }
            });
        }
        rewardView.setVisibility(View.VISIBLE);
        rewardIcon.setImageURI(FileDownloader.resourceUriString(R.drawable.diamend_icon_live));
        startRotateAnimation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshConversations(TurnState state) {
        // Only start states trigger a reload, and none starts while a pull refresh is already
        // running.
        if (TurnState.isStart(state)) {
            if (mSwipeLayout.isRefreshing()) {
                return;
            }
            safeActionHandler.safeOperate(() -> presenter.refreshChallengeList());
        }
    }

    private void startRotateAnimation() {
        // Swings the icon from 15 to -15 degrees around its centre in 400 ms.
        RotateAnimation rotateAnimation = new RotateAnimation(15, -15, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(400);
        rewardIcon.setAnimation(rotateAnimation);
        rotateAnimation.setInterpolator(new AccelerateInterpolator());
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Restarting 400 ms after each end loops the swing forever in 800 ms cycles.
                rewardIcon.postDelayed(() -> rewardIcon.startAnimation(rotateAnimation), 400);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rewardIcon.startAnimation(rotateAnimation);
    }

    @Override
    public void showOperationalActivities(OperationalActivities response) {
        // A null response changes nothing; a missing or 0 room id hides any visible entry.
        if (response == null) {
            return;
        }
        if (response.online_reward_room_id() == null || response.online_reward_room_id() == 0) {
            if (rewardView != null) {
                rewardView.setVisibility(View.GONE);
            }
            return;
        }
        // Shows the entry unless the stored marker matches the current minute (debug) or day of
        // month; e.g. a marker of 14 hides it all day on the 14th, but it shows again on the 15th.
        long times = AppConfigModule.IS_DEBUG ? ZonedDateTime.now().getMinute() : ZonedDateTime.now().getDayOfMonth();
        if (times != PreferenceUtils.getInt("ONLINE_REWARD_TIPS", 0)) {
            showRewardEntry(response);
        }
    }

    /**
     * Set only when showRewardEntry first inflates the reward stub; null until then.
     */
    private SimpleDraweeView rewardIcon;
    private TextView rewardDuration;

    private View rewardView;
}
