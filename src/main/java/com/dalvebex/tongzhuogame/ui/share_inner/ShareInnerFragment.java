/*
 * Shows recent conversations as share targets for a room. initView injects from the host's
 * ShareInnerComponent and takes the share presenter; bindViews sets up the list, header, toolbar
 * and scroll listener, then asks the presenter to load conversations, which arrive through
 * setConversations. Tapping a row checks a cooldown for live rooms, then asks for confirmation in
 * a TipsFragment before calling shareToConversation. On success the fragment shows a toast, posts
 * TurnState.startState() and finishes the host, which must implement ShareInnerNavigator for the
 * header's select-friend entry.
 */
package com.dalvebex.tongzhuogame.ui.share_inner;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ChatItem;
import com.dalvebex.tongzhuogame.ui.home.holders.TurnState;
import com.dalvebex.tongzhuogame.ui.share_inner.di.ShareInnerComponent;
import com.dalvebex.tongzhuogame.ui.share_inner.share.ShareActionsContract;
import com.dalvebex.tongzhuogame.ui.share_inner.share.ShareInnerView;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ShareInnerFragment extends BaseFragment<ShareInnerView, ShareActionsContract> implements ShareInnerView {

    @BindView(R.id.mRecentConversationTV)
    TextView mRecentConversationTV;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;

    @Inject
    EventBus eventBus;

    @BindView(R.id.empty_view)
    View mEmptyView;

    /**
     * Read from the arguments in onCreate; newInstance is where these arguments are set.
     */
    ShareInnerInfo mRoomInfo;
    boolean mGroupShare;
    ShareInnerNavigator navigator;
    View selectFriendView;
    ShareInnerAdapter adapter;
    Resources resources;
    /**
     * Running sum of vertical scroll deltas in pixels since the listener was added, used to toggle
     * the recent-conversations label.
     */
    private int scrollOffset;
    /**
     * This same list instance is given to the adapter, so it is changed in place rather than
     * replaced.
     */
    List<ChatItem> conversations = new ArrayList<>();

    @Override
    public void onShareFail() {
        ToastUtils.showErrorToast(R.string.share_fail);
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        ShareInnerComponent component = getComponent(ShareInnerComponent.class);
        component.inject(this);
        presenter = component.shareActions();
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        // The click listener is cleared before the view reference is dropped, so the header no
        // longer holds a lambda that reaches this fragment.
        selectFriendView.setOnClickListener(null);
        navigator = null;
        selectFriendView = null;
        mRecyclerView = null;
    }

    @Override
    public void setConversations(List<ChatItem> conversationInfos) {
        // Clearing and refilling the list the adapter already holds lets notifyDataSetChanged show
        // the new rows; a null argument throws at addAll.
        conversations.clear();
        conversations.addAll(conversationInfos);
        adapter.notifyDataSetChanged();
        // When rows exist, the empty view is made INVISIBLE rather than GONE.
        if (conversationInfos.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Fails at attach time, so later navigator calls cannot reach a host lacking these
        // methods.
        if (!(context instanceof ShareInnerNavigator)) {
            throw new IllegalStateException("Parent activity must implement AddFriendController.");
        }
        navigator = (ShareInnerNavigator) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRoomInfo = getArguments().getParcelable("mRoomInfo");
    }

    @Override
    public void onShareSuccess() {
        ToastUtils.showSuccessToast(R.string.share_success);
        // Posted before finishing the host, so subscribers receive it as the screen closes.
        eventBus.post(TurnState.startState());
        Activity activity = getActivity();
        // Skips finish when the host is already gone or closing, for example after a second
        // success callback.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public static ShareInnerFragment newInstance(ShareInnerInfo roomInfo) {
        ShareInnerFragment fragment = new ShareInnerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("mRoomInfo", roomInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        resources = getResources();
        adapter = new ShareInnerAdapter(R.layout.item_share_inner, conversations);
        adapter.openLoadAnimation();
        adapter.setEnableLoadMore(true);
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            // Non-live rooms have no cooldown and go straight to confirmation.
            if (mRoomInfo.isLive()) {
                // a live room may be shared at most once every ten minutes
                long lastShareTime = PreferenceHelper.getLong("LIVE_IM_SHARE", 0L);
                // Example: with a stored time 5 minutes ago the difference is 300000, not above
                // 600000, so only a warning is shown. With the default 0 the difference is the
                // whole current time, and the check passes.
                if (System.currentTimeMillis() - lastShareTime > 600000L) {
                    showShareConfirm(position);
                } else {
                    ToastUtils.showWarningToast(R.string.live_share_tips);
                }
            } else {
                showShareConfirm(position);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));


        // Inflated without a parent and added as the adapter's header, so it scrolls with the list
        // above the conversation rows.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.layout_recent_header, null);
        selectFriendView = header.findViewById(R.id.select_friend);

        adapter.addHeaderView(header);


        selectFriendView.setOnClickListener(v -> {
            navigator.selectFriend();
        });

        // The title bar's left button closes the host activity, and tapping the title scrolls the
        // list back to the top.
        mTitleBar.setLeftButtonClickListener(v -> getActivity().finish());
        mTitleBar.setTitleClickListener(v -> mRecyclerView.smoothScrollToPosition(0));

        // Threshold in pixels derived from 101 dp; the label appears only while the summed offset
        // exceeds it.
        int depth = DisplayUtils.dpToPx(101);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: if depth were 303 px, scrolling down 200 then 150 px gives 350 and
                // shows the label; scrolling back up 100 gives 250 and hides it again.
                scrollOffset += dy;
                mRecentConversationTV.setVisibility(scrollOffset > depth ? View.VISIBLE : View.GONE);
            }
        });

        // Called last, after the adapter and header are attached, so results can be shown as soon
        // as they arrive.
        presenter.loadConversations();
    }

    private void showShareConfirm(int position) {
        // The click position is used as an index into conversations, the list the adapter renders,
        // and the chosen item is captured for the confirm lambda.
        ChatItem chatItem = conversations.get(position);
        String name;
        if (chatItem.isGroup()) {
            name = chatItem.getGroupInfo().name();
        } else {
            name = UserRepo.usernameOrRemark(chatItem.getUserInfo());
        }

        // Nothing is shared until the confirm button is pressed. Its listener passes the room, the
        // conversation id and the group flag to the presenter, and the outcome comes back through
        // onShareSuccess or onShareFail.
        new TipsFragment.Builder(getContext())
                .setMessage(getResources().getString(R.string.share_inner_tip_title, name))
                .setLeftTextRes(R.string.text_cancel)
                .setConfirmTextRes(R.string.text_sure)
                .setRightListener(view -> presenter.shareToConversation(mRoomInfo, chatItem.getConversation().getId(), chatItem.isGroup()))
                .show(getChildFragmentManager());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_cp_conversation;
    }
}
