/*
 * Shows the paged list of AI conversations and keeps it in step with the presenter. Results come
 * back through the ConversationListView callbacks: showConversations replaces the list on a
 * refresh or appends a page, onConversationUpdated moves a changed conversation to the top, and
 * clearConversations empties it. Reloads start from onResume, pull to refresh, a start TurnState
 * event and the clear-all menu. Scrolling near the end asks for the page after the last row. The
 * adapter's data list is edited in place, so each change is followed by notifyDataSetChanged.
 */
package com.dalvebex.tongzhuogame.ui.ai_conversation;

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
import com.dalvebex.tongzhuogame.ui.ai_conversation.adapter.AIConversationAdapter;
import com.dalvebex.tongzhuogame.ui.ai_conversation.di.AiConversationComponent;
import com.dalvebex.tongzhuogame.ui.ai_conversation.chat.ConversationListPresenter;
import com.dalvebex.tongzhuogame.ui.ai_conversation.chat.ConversationListView;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ChatItem;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.Conversation;
import com.dalvebex.tongzhuogame.ui.home.holders.ChallengeSelection;
import com.dalvebex.tongzhuogame.ui.home.holders.TurnState;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.BottomMenuFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.MenuItemFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AIConversationFragment extends BaseFragment<ConversationListView, ConversationListPresenter>
        implements ConversationListView {

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;
    AIConversationAdapter adapter;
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
    protected void bindViews(View view) {
        // The refresh layout and the adapter are built before observeNewConversations, so the
        // adapter exists by the time the presenter can push updates.
        super.bindViews(view);
        initRefreshLayout();
        initRecyclerView();
        presenter.observeNewConversations();
        addClickListener(mBack, view1 -> getActivity().finish());
        addClickListener(mClear, view1 -> {
            new BottomMenuFragment.Builder(getChildFragmentManager())
                    .addItem(MenuItemFactory.createRed(R.string.greet_clear_all_unread))
                    .addItem(MenuItemFactory.createWhite(R.string.text_cancel))
                    .setListener(i -> {
                        // Index 0 is the red clear-all item; index 1, cancel, does nothing here.
                        if (i == 0) {
                            markAllRead();
                        }
                    })
                    .show();
        });
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        // The component comes from the host activity, which must supply an
        // AiConversationComponent. The presenter is taken from that component after injection.
        AiConversationComponent component =
                getComponent(AiConversationComponent.class);
        component.injectAiConversationFragment(this);
        presenter = component.getConversation();
    }

    @Override
    public void onLoadMoreEnd() {
        adapter.loadMoreEnd(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshConversations(TurnState turnState) {
        // Skips the reload while a pull-to-refresh is already running, so this event and the pull
        // do not start two loads at once.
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
        presenter.loadConversations();
    }


    @Override
    public void clearConversations() {
        // Stops the refresh header first, so an empty result does not leave it spinning.
        mSwipeLayout.finishRefresh(true);
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        showEmptyState();
    }


    @Override
    public void showConversations(List<ChatItem> chatItems, boolean needScroll) {
        mEmptyView.setVisibility(View.INVISIBLE);
        mSwipeLayout.setEnableRefresh(true);
        if (needScroll) {
            mSwipeLayout.finishRefresh(true);
            adapter.setEnableLoadMore(true);
            adapter.getData().clear();
        } else {
            adapter.loadMoreComplete();
        }
        adapter.getData().addAll(chatItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onConversationUpdated(Conversation conversation) {
        // 1. check conversation exists
        boolean find = false;
        ChatItem newItem = null;
        int removeIndex = -1;
        // Linear search by conversation id. The matching row is rebuilt through withConversation
        // with the new data, and its index is kept for removal.
        for (int i = 0, size = adapter.getData().size(); i < size; ++i) {
            if (adapter.getData().get(i).getConversation().getId().equals(conversation.getId())) {
                newItem = adapter.getData().get(i).withConversation(conversation);
                removeIndex = i;
                find = true;
                break;
            }
        }
        // 2. conversation exists, move the updated item to the top
        if (find && removeIndex >= 0) {
            // The old row is removed before addConversation, which inserts at index 0 and skips
            // the insert if contains finds an equal row. The net effect is a move to the top.
            // Example: an update to the row at index 5 puts it at index 0 and shifts the former
            // rows 0 to 4 down by one.
            adapter.getData().remove(removeIndex);
            adapter.setEnableLoadMore(true);
            addConversation(newItem);
        }
        // 3. not found the conversation, let the presenter handle it
        if (!find) {
            // No row is added here for an id that is not in the list; the presenter's
            // loadUserDetail is asked to handle it.
            presenter.loadUserDetail(conversation);
        }
    }

    @Override
    public void addConversation(ChatItem chatItem) {
        // contains relies on ChatItem equality, so a row equal to one already shown is not added
        // twice. The list is redrawn in both branches.
        if (!adapter.getData().contains(chatItem)) {
            adapter.getData().add(0, chatItem);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
        if (adapter.getData().size() == 0) {
            showEmptyState();
        } else {
            mEmptyView.setVisibility(View.INVISIBLE);
        }
    }


    private void markItemReadById(int removeIndex, String conversationId) {
        if (removeIndex < adapter.getData().size()) {
            if (TextUtils.equals(adapter.getData().get(removeIndex).getConversation().getId(), conversationId)) {
                markItemRead(removeIndex);
            } else {
                final int size = adapter.getData().size();
                for (int i = 0; i < size; i++) {
                    if (TextUtils.equals(adapter.getData().get(i).getConversation().getId(), conversationId)) {
                        markItemRead(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * <pre>
     * 标记单个消息已读
     * </pre>
     */
    private void markItemRead(int removeIndex) {
        eventBus.post(new ChallengeSelection(adapter.getData().get(removeIndex), false));
        removeConversation(adapter.getData().get(removeIndex).getConversation(), removeIndex);
        eventBus.post("REFRESH_HOME_UNREAD_COUNT");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ai_conversation;
    }

    /**
     * <pre>
     * 清空未读消息
     * </pre>
     */
    private void markAllRead() {
        // The presenter clears its side first. The rows are then marked read locally so the change
        // shows at once. After 600 ms the list is reloaded from the presenter, replacing these
        // local edits.
        presenter.clearConversations();
        List<ChatItem> items = adapter.getData();
        List<ChatItem> newItems = new ArrayList<>();
        // newItems holds the same ChatItem objects, so setRead changes the shown rows in place;
        // only rows with unread messages are touched.
        for (ChatItem item : items) {
            if (item.getConversation().getUnread() > 0) {
                item.getConversation().setRead(true);  //修改是否已读
            }
            newItems.add(item);
        }
        adapter.getData().clear();
        adapter.getData().addAll(newItems);
        adapter.notifyDataSetChanged();
        mRecyclerView.postDelayed(() -> presenter.loadConversations(), 600);
    }


    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new AIConversationAdapter(R.layout.item_ai_conversation, null);
        adapter.setOnItemClickListener((adapter, view, i) -> onItemClick(i));
        adapter.bindToRecyclerView(mRecyclerView);
        // The adapter gets its own empty layout here; showEmptyState later switches it off in
        // favour of mEmptyView.
        adapter.setEmptyView(R.layout.load_empty_view, mRecyclerView);
        // Load more fires once the user scrolls within four rows of the end.
        adapter.setPreLoadNumber(4);
        adapter.setOnLoadMoreListener(() -> {
            List<ChatItem> items = adapter.getData();
            // The last row is the cursor for the next page, so an empty list has nothing to page
            // after.
            if (items.isEmpty()) return;
            presenter.loadNextPageAfter(items.get(items.size() - 1));
        }, mRecyclerView);
    }

    private void onItemClick(int position) {
        if (position >= 0 && position < adapter.getData().size()) {
            // Opening an unread conversation deletes it through the presenter and reloads the list
            // before the chat screen starts.
            if (adapter.getData().get(position).getConversation().getUnread() > 0) {
                presenter.deleteConversation(adapter.getData().get(position).getConversation().getId());
                presenter.loadConversations();
            }
            // The uid, name, avatar, ai id and background of the row's AI user become the chat
            // screen's extras. FLAG_ACTIVITY_CLEAR_TOP closes any screens above an existing chat
            // activity in the task.
            startActivity(AIConversationMessagesActivity.getInstanse(getContext(),
                    adapter.getData().get(position).getAiUserInfo().uid(),
                    adapter.getData().get(position).getAiUserInfo().name(),
                    adapter.getData().get(position).getAiUserInfo().avatar_url(),
                    adapter.getData().get(position).getAiUserInfo().ai_id(),
                    adapter.getData().get(position).getAiUserInfo().background_url())
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }

    }

    private void removeConversation(Conversation conversation, int position) {
        presenter.removeConversation(conversation);
        if (adapter.getData().size() > position) {
            adapter.getData().remove(position);
            adapter.notifyDataSetChanged();
        }
        if (adapter.getData().size() == 0) {
            showEmptyState();
        }
    }

    private void initRefreshLayout() {
        // Load more is turned off during a pull so a page fetch cannot append to a list the
        // refresh is about to replace. showConversations with needScroll turns it back on.
        mSwipeLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            adapter.setEnableLoadMore(false);
            presenter.loadConversations();
        });
        // The header is 65 dp tall and can be dragged to 1.5 times that height. A refresh fires
        // once it is pulled past 1.5 times its height.
        mSwipeLayout.setRefreshHeader(new TzRefreshHeader(getContext()),
                ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(65));
        mSwipeLayout.setHeaderMaxDragRate(1.5f);
        mSwipeLayout.setHeaderHeight(65.0f);
        mSwipeLayout.setHeaderTriggerRate(1.5f);
    }

    private void showEmptyState() {
        // Shows mEmptyView and switches off the adapter's own empty layout, so the two never
        // appear together.
        mEmptyView.setVisibility(View.VISIBLE);
        adapter.isUseEmpty(false);
    }
}
