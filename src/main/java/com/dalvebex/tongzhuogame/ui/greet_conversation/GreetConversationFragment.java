/*
 * Shows greeting conversations in a pull-to-refresh RecyclerView and forwards user actions to
 * GreetConversationPresenter, which answers through the GreetConversationView callbacks. initView
 * takes the injector and presenter from the host's component, and bindViews sets up the refresh
 * layout and list, starts the presenter and wires the back and clear buttons. The adapter's data
 * list is the shared state. showLoading empties it, showConversations replaces or appends to it,
 * update callbacks move rows to the top, and deletes or mark-all-read edit it in place. Each of
 * these edits is followed by notifyDataSetChanged and a title refresh.
 */
package com.dalvebex.tongzhuogame.ui.greet_conversation;

import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.views.refresh_header.TzRefreshHeader;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.greet_conversation.adapter.GreetConversationAdapter;
import com.dalvebex.tongzhuogame.ui.greet_conversation.di.GreetConversationComponent;
import com.dalvebex.tongzhuogame.ui.greet_conversation.mvp.GreetConversationPresenter;
import com.dalvebex.tongzhuogame.ui.greet_conversation.mvp.GreetConversationView;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ChatItem;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.Conversation;
import com.dalvebex.tongzhuogame.ui.home.holders.ChallengeSelection;
import com.dalvebex.tongzhuogame.ui.home.holders.TurnState;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.BottomMenuFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.MenuItemFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GreetConversationFragment extends BaseFragment<GreetConversationView, GreetConversationPresenter>
        implements GreetConversationView {

    /**
     * Created in setupRecyclerView. It is null before that, and almost every method here
     * dereferences it.
     */
    GreetConversationAdapter adapter;
    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeLayout)
    SmartRefreshLayout mSwipeLayout;
    @BindView(R.id.empty_view)
    TextView mEmptyView;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mBack)
    View mBack;
    @BindView(R.id.mClear)
    View mClear;

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Both reads of the item at position happen before removeConversationAt drops that row.
     * Reversing the order would make them read the row that slid into its place. The string event
     * is posted after the removal.
     */
    private void markConversationRead(int position) {
        eventBus.post(new ChallengeSelection(adapter.getData().get(position), false));
        removeConversationAt(adapter.getData().get(position).getConversation(), position);
        eventBus.post("REFRESH_HOME_UNREAD_COUNT");
    }

    /**
     * The bounds check guards against positions that went stale after the list changed. Only
     * conversations with unread count above zero call greetUser and trigger a reload.
     * FLAG_ACTIVITY_CLEAR_TOP reuses a chat screen already in the task and closes anything above
     * it.
     */
    private void openConversation(int position) {
        if (position >= 0 && position < adapter.getData().size()) {
            if (adapter.getData().get(position).getConversation().getUnread() > 0) {
                presenter.greetUser(adapter.getData().get(position).getConversation().getId());
                presenter.loadConversations();
            }

            startActivity(IMConversationMessagesActivity.getInstanse(getContext(),
                    String.valueOf(adapter.getData().get(position).getUserInfo().uid()),
                    adapter.getData().get(position).getUserInfo().username(), adapter.getData().get(position).getUserInfo().avatar_url(), false)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
    }

    /**
     * The presenter is told first, then the list is patched locally so the UI updates at once. The
     * rows are copied into chatItemList before clear, so the same items return in the same order.
     * The fresh server list is requested 600 ms later through the RecyclerView's message queue.
     */
    private void markAllRead() {
        presenter.markAllRead();
        List<ChatItem> chatItems = adapter.getData();
        List<ChatItem> chatItemList = new ArrayList<>();
        for (ChatItem chatItem : chatItems) {
            if (chatItem.getConversation().getUnread() > 0) {
                chatItem.getConversation().setRead(true);
            }
            chatItemList.add(chatItem);
        }
        adapter.getData().clear();
        adapter.getData().addAll(chatItemList);
        adapter.notifyDataSetChanged();
        mRecyclerView.postDelayed(() -> presenter.loadConversations(), 600);
    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter starts with no rows. Rows arrive through showConversations and onChatItemUpdated.
        adapter = new GreetConversationAdapter(R.layout.item_greet_conversation, null);
        // Clicks go through openConversation, which does its own bounds check.
        adapter.setOnItemClickListener((adapter, view, position) -> openConversation(position));
        adapter.setOnItemLongClickListener((baseQuickAdapter, view, position) -> {
            // Stale or out-of-range positions return false, so the long press is not consumed and
            // no menu opens.
            if (position < 0 || position >= adapter.getItemCount() || position >= adapter.getData().size()) {
                return false;
            }
            // The id is captured now because the list can change while the menu is open.
            // deleteConversation uses it to find the row again.
            String conversationId = adapter.getData().get(position).getConversation().getId();
            new BottomMenuFragment.Builder(getChildFragmentManager()).addItem(MenuItemFactory.createRed(R.string.challenge_delete_conversation))
                    .addItem(MenuItemFactory.createWhite(R.string.text_cancel))
                    .setListener(pos -> {
                        // Index 0 is the red delete entry, which was added first. Index 1 (cancel)
                        // does nothing.
                        if (pos == 0) {
                            deleteConversation(position, conversationId);
                        }
                    }).show();
            return true;
        });
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setEmptyView(R.layout.load_empty_view, mRecyclerView);
        // Load-more fires while four rows are still left to scroll, before the user reaches the
        // bottom.
        adapter.setPreLoadNumber(4);
        adapter.setOnLoadMoreListener(() -> {
            List<ChatItem> chats = adapter.getData();
            // An empty list has no last item to hand to the presenter, so nothing is requested.
            if (chats.isEmpty()) {
                return;
            }
            presenter.handleChatItem(chats.get(chats.size() - 1));
        }, mRecyclerView);
    }

    private void setupSwipeLayout() {
        mSwipeLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            // Load-more is switched off during a pull-to-refresh so the two requests cannot
            // overlap. showConversations with refresh=true turns it back on.
            adapter.setEnableLoadMore(false);
            presenter.loadConversations();
        });
        mSwipeLayout.setRefreshHeader(new TzRefreshHeader(getContext()), ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(65));
        mSwipeLayout.setHeaderMaxDragRate(1.5f);
        mSwipeLayout.setHeaderHeight(65f);
        mSwipeLayout.setHeaderTriggerRate(1.5f);
    }

    private void updateTitle() {
        // The greet_title format string is filled with the presenter's current greeting count.
        mTitle.setText(getString(R.string.greet_title, presenter.getGreetCount()));
    }

    /**
     * The fragment's own TextView is shown and the adapter's empty layout is disabled, so only one
     * empty indicator appears.
     */
    private void showEmptyView() {
        mEmptyView.setVisibility(View.VISIBLE);
        adapter.isUseEmpty(false);
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        setupSwipeLayout();
        setupRecyclerView();
        presenter.startGreet();

        addClickListener(mBack, v -> getActivity().finish());

        // Only the first menu entry, the red clear-all item, runs markAllRead.
        addClickListener(mClear, v -> new BottomMenuFragment.Builder(getChildFragmentManager()).addItem(MenuItemFactory.createRed(R.string.greet_clear_all_unread))
                .addItem(MenuItemFactory.createWhite(R.string.text_cancel))
                .setListener(pos -> {
                    if (pos == 0) {
                        markAllRead();
                    }
                }).show());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_greet_conversation;
    }

    @Override
    protected void initView() {
        // The component comes from the host, which GreetConversationActivity provides through
        // HasComponent. The presenter is taken from that component.
        GreetConversationComponent component = getComponent(GreetConversationComponent.class);
        component.inject(this);
        presenter = component.presenter();
    }

    @Override
    public void hideLoading() {
        // Puts the adapter's load-more footer into its ended state.
        adapter.loadMoreEnd();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshConversations(TurnState turnState) {
        // Only start events reload, and they are skipped while mSwipeLayout.isRefreshing() is true.
        if (TurnState.isStart(turnState)) {
            if (mSwipeLayout.isRefreshing()) {
                return;
            }
            presenter.loadConversations();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads, so read counts changed on the chat screen show up on return.
        presenter.loadConversations();
    }

    @Override
    public void showLoading() {
        // 清空, 置为空白
        mSwipeLayout.finishRefresh(true);
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        showEmptyView();
        updateTitle();
    }

    private void deleteConversation(int position, String conId) {
        // A position at or beyond the current size deletes nothing. If the row at position still
        // has conId, it is used directly; otherwise the list is searched by id. For example, the
        // menu opens on row 3 with id "a", then an insert at the top moves "a" to row 4: row 3's
        // id no longer matches, and the loop finds row 4.
        if (position < adapter.getData().size()) {
            if (TextUtils.equals(adapter.getData().get(position).getConversation().getId(), conId)) {
                markConversationRead(position);
            } else {
                int len = adapter.getData().size();
                for (int i = 0; i < len; ++i) {
                    if (TextUtils.equals(adapter.getData().get(i).getConversation().getId(), conId)) {
                        markConversationRead(i);
                        break;
                    }
                }
            }
        }
    }

    private void removeConversationAt(Conversation conversation, int position) {
        // The presenter is told even when position is out of range for the adapter. The row is
        // removed only when the index exists.
        presenter.removeConversation(conversation);
        if (adapter.getData().size() > position) {
            adapter.getData().remove(position);
            adapter.notifyDataSetChanged();
        }
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
        updateTitle();
    }

    @Override
    public void showConversations(List<ChatItem> conversations, boolean refresh) {
        // Hides the empty text and re-enables pull-to-refresh for any delivered batch, even an
        // empty one.
        mEmptyView.setVisibility(View.INVISIBLE);
        mSwipeLayout.setEnableRefresh(true);
        // With refresh=true the batch replaces the rows and load-more is re-enabled. Otherwise the
        // batch is appended after finishing the current load-more.
        if (refresh) {
            mSwipeLayout.finishRefresh(true);
            adapter.setEnableLoadMore(true);
            adapter.getData().clear();
        } else {
            adapter.loadMoreComplete();
        }
        for (ChatItem ai : conversations) {
            adapter.getData().add(ai);
        }

        adapter.notifyDataSetChanged();
        updateTitle();
    }

    /**
     * A known conversation moves to the top with its new data. An unknown one is handed to
     * presenter.addConversation.
     */
    @Override
    public void onConversationUpdated(Conversation conversation) {
        // A match by id is rebuilt with withConversation and removed from its old index.
        // onChatItemUpdated then inserts it at index 0. For example, an update for the
        // conversation at row 2 removes it there and puts it back at the top. With no match, the
        // presenter is asked to add the conversation.
        boolean removed = false;
        ChatItem chatItem = null;
        int length = adapter.getData().size();
        int index = -1;
        for (int i = 0; i < length; i++) {
            if (adapter.getData().get(i).getConversation().getId().equals(conversation.getId())) {
                chatItem = adapter.getData().get(i).withConversation(conversation);
                removed = true;
                index = i;
                break;
            }
        }

        if (removed && index >= 0) {
            adapter.getData().remove(index);
            adapter.setEnableLoadMore(true);
            onChatItemUpdated(chatItem);
        }

        if (!removed) {
            presenter.addConversation(conversation);
        }
    }

    @Override
    public void onChatItemUpdated(ChatItem chatItem) {
        // contains relies on ChatItem equality. An item not already present is put at the top; one
        // already present is only redrawn in place.
        if (!adapter.getData().contains(chatItem)) {
            adapter.getData().add(0, chatItem);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }

        if (adapter.getData().size() == 0) {
            showEmptyView();
        } else {
            mEmptyView.setVisibility(View.INVISIBLE);
        }
        updateTitle();
    }
}
