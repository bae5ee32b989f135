/*
 * Hosts the battle room. It places one child fragment per phase (preheat, in battle, end) in the
 * R.id.fragments container, plays matching background music through the host activity, and keeps a
 * capped chat list beside them. bindViews picks the starting phase from the competition status,
 * and TransitionsEvent values 1 and 2 move it forward. Child fragments call back in through the
 * public remove and refresh methods. The presenter fills the chat through showMessage, the revive
 * card label through showRank and the online count through showSyncData, while chat buttons and
 * EventBus events send requests back to it. The host activity, bound in onAttach, must implement
 * BloodyBattleView.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daasuu.bl.BubbleLayout;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ViewUtils;
import com.dalvebex.model.knockout.types.CompetitionInfo;
import com.dalvebex.model.knockout.types.KnockoutSyncData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.push.NewFriendsEvent;
import com.dalvebex.tongzhuogame.ui.bloody_battle.adapter.ChatRoomAdapter;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BattleChatContract;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BattleChatView;
import com.dalvebex.tongzhuogame.ui.bloody_battle.di.BloodyBattleComponent;
import com.dalvebex.tongzhuogame.ui.bloody_battle.dialog.BloodyBattleReviveRuleDialog;
import com.dalvebex.tongzhuogame.ui.bloody_battle.utils.BloodyBattleAutoScrollListener;
import com.dalvebex.tongzhuogame.ui.bloody_battle.utils.BloodyBattleCountFormatter;
import com.dalvebex.tongzhuogame.ui.bloody_battle.knockout.TransitionsEvent;
import com.dalvebex.tongzhuogame.ui.start_battle.ReviveCardEvent;
import com.dalvebex.tongzhuogame.utils.EventTracker;
import com.dalvebex.tongzhuogame.ws.events.StopWsServiceEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BloodyBattleFragment extends BaseFragment<BattleChatView, BattleChatContract> implements BattleChatView {

    /**
     * Upper bound on kept chat lines; showMessage evicts the oldest line to stay at this size.
     */
    private static final int MAX_CHAT_MESSAGES = 64;

    @BindView(R.id.mTvRevivalCard)
    TextView mTvRevivalCard;
    @BindView(R.id.mTvOnline)
    TextView mTvOnline;
    @BindView(R.id.mTvRule)
    TextView mTvRule;
    @BindView(R.id.mRvChatRoom)
    RecyclerView mRvChatRoom;
    @BindView(R.id.mRlChatRoom)
    View mRlChatRoom;
    @BindView(R.id.mRootView)
    FrameLayout mRootView;

    @Inject
    EventBus eventBus;

    @Inject
    @Named("isCoin")
    boolean coinMode;

    /**
     * Holds lines oldest first. It is created with the fragment, not in bindViews, so a rebuilt
     * view gets the lines collected so far.
     */
    private List<CharSequence> messages = new ArrayList<>(MAX_CHAT_MESSAGES);

    private ChatRoomAdapter chatAdapter;

    private LinearLayoutManager layoutManager;

    private BloodyBattleAutoScrollListener scrollListener;

    private BloodyBattleView controller;

    /**
     * replace drops whichever phase fragment is in the container; the class-name tag lets
     * removeEndFragment find this one again.
     */
    private void showEndFragment() {
        handleTransaction(getChildFragmentManager().beginTransaction().replace(
                R.id.fragments,
                new BloodyBattleEndFragment(),
                BloodyBattleEndFragment.class.getName())
        );
    }

    private void showOnBattleFragment() {
        handleTransaction(getChildFragmentManager().beginTransaction()
                .replace(R.id.fragments, new OnBattleFragment(), OnBattleFragment.class.getName()));
    }

    private void showPreheatFragment() {
        handleTransaction(getChildFragmentManager().beginTransaction()
                .replace(R.id.fragments, new PreheatBattleFragment(), PreheatBattleFragment.class.getName()));
    }

    /**
     * The flag is set before the popup is created, so the tip is not tried again even if the popup
     * never appears.
     */
    private void showRuleTips() {
        // the rule tip is shown only once
        if (EventTracker.isFlagSet("bloody_battle_game_rule_tips_show")) {
            return;
        }
        EventTracker.setFlag("bloody_battle_game_rule_tips_show");
        BubbleLayout bl = (BubbleLayout) LayoutInflater.from(getContext()).inflate(R.layout.pop_bloody_battle_game_rule_tips_layout, null);
        PopupWindow window = com.daasuu.bl.BubblePopupHelper.create(getContext(), bl);
        // The position needs mTvRule's laid-out size, so it waits for a global layout. x is the
        // label's left minus one and a half widths minus 10dp, and y is 10px below its bottom.
        // Example: left 900px, width 80px and 10dp equal to 30px give x = 900 - 120 - 30 = 750.
        ViewUtils.runOnGlobalLayout(mTvRule, () -> {
            int[] location = new int[2];
            mTvRule.getLocationInWindow(location);
            window.showAtLocation(mTvRule, Gravity.NO_GRAVITY, location[0] - 3 * mTvRule.getWidth() / 2 - DisplayUtils.dpToPx(10),
                    location[1] + mTvRule.getHeight() + 10);
        });

    }


    /**
     * A count above 0 gets the red background; 0 or less falls back to the translucent one.
     */
    @Override
    public void showRank(int count) {
        mTvRevivalCard.setText(getString(R.string.bloody_battle_revival_card_formatter, count));
        if (count > 0) {
            mTvRevivalCard.setBackgroundResource(R.drawable.bt_red_corner_selector);
        } else {
            mTvRevivalCard.setBackgroundResource(R.drawable.bt_translucent_20_cornor_25_selector);
        }
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // On KitKat and later the root is padded by the status bar height, so content starts below
        // the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mRootView.setPadding(0, DisplayUtils.getStatusBarHeight(getContext()), 0, 0);
        }

        // Only the idle and in-progress statuses pick a child here; any other status leaves the
        // container empty until a TransitionsEvent arrives.
        if (controller.getCompetitionInfo().status() == CompetitionInfo.STATUS_IDLE) {
            showPreheatFragment();
            controller.playBgm(R.raw.battle_prheat_bgm);
        } else if (controller.getCompetitionInfo().status() == CompetitionInfo.STATUS_PROGRESS) {
            controller.playBgm(R.raw.battle_processing_bgm);
            showOnBattleFragment();
        }

        // The adapter and layout manager must exist before loadChatMessages, because showMessage
        // uses both.
        chatAdapter = new ChatRoomAdapter(R.layout.ui_battle_chat_room_item, messages);
        layoutManager = new LinearLayoutManager(getContext());
        mRvChatRoom.setLayoutManager(layoutManager);
        mRvChatRoom.setAdapter(chatAdapter);
        scrollListener = new BloodyBattleAutoScrollListener();
        mRvChatRoom.addOnScrollListener(scrollListener);
        presenter.loadChatMessages();
        presenter.getReviveCardCount();
        presenter.observeSyncData();
        presenter.startBattleSync();
        presenter.startFakeChat();

        // Coin mode replaces the rule label text and never shows the rule tip.
        if (coinMode) {
            mTvRule.setText(getString(R.string.battle_rule_coin));
        } else {
            showRuleTips();
        }
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        // Injection runs before the presenter is taken from the component, so eventBus and
        // coinMode are set when bindViews runs.
        BloodyBattleComponent component = getComponent(BloodyBattleComponent.class);
        component.inject(this);
        presenter = component.battleRoomManager();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bloody_battle;
    }

    @Override
    protected void releaseHolders() {
        // Posts StopWsServiceEvent on the bus as the view goes. After the base teardown it
        // detaches the scroll listener and drops references, so the old list and the activity are
        // no longer held here.
        eventBus.post(new StopWsServiceEvent(8));
        super.releaseHolders();
        mRvChatRoom.removeOnScrollListener(scrollListener);
        mRvChatRoom = null;
        scrollListener = null;
        layoutManager = null;
        controller = null;
    }

    /**
     * INVISIBLE keeps the space of the chat area in the layout.
     */
    public void hideChatRoom() {
        mRlChatRoom.setVisibility(View.INVISIBLE);
    }

    /**
     * Public so children can ask for a fresh count; for example, the end fragment calls it after
     * revive cards were used.
     */
    public void refreshReviveCards() {
        presenter.getReviveCardCount();
    }

    /**
     * While hidden, showMessage adds lines without notifying the adapter, so showing the chat
     * redraws the whole list and jumps to the newest line.
     */
    public void showChatRoom() {
        mRlChatRoom.setVisibility(View.VISIBLE);
        chatAdapter.notifyDataSetChanged();
        layoutManager.scrollToPosition(messages.size() - 1);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attach fails with a RuntimeException unless the activity implements BloodyBattleView,
        // since the phase logic and music depend on it.
        if (activity instanceof BloodyBattleView) {
            this.controller = (BloodyBattleView) activity;
        } else {
            throw new RuntimeException(activity.getClass().getName() + " must implements BloodyBattleController");
        }
    }

    @OnClick(R.id.mIbBack)
    public void onBackClick() {
        controller.onBack();
    }

    /**
     * Each chat button sends its own fixed index from 0 to 4 with the user's name; a view with any
     * other id sends nothing.
     */
    @OnClick({R.id.mBtDeclareWar, R.id.mBtPuckish, R.id.mBtRidicule, R.id.mBtUnconvinced, R.id.mBtCheer})
    public void onChatMenuClick(View view) {
        if (view.getId() == R.id.mBtDeclareWar) {
            presenter.submitResult(AppLike.selfName(), 0);

        } else if (view.getId() == R.id.mBtPuckish) {
            presenter.submitResult(AppLike.selfName(), 1);

        } else if (view.getId() == R.id.mBtRidicule) {
            presenter.submitResult(AppLike.selfName(), 2);

        } else if (view.getId() == R.id.mBtUnconvinced) {
            presenter.submitResult(AppLike.selfName(), 3);

        } else if (view.getId() == R.id.mBtCheer) {
            presenter.submitResult(AppLike.selfName(), 4);

        }
    }

    /**
     * Uses EventBus's default posting thread; only new friend requests refresh the card count.
     */
    @Subscribe
    public void onNewFriend(NewFriendsEvent event) {
        if (event.isNewFriendRequest()) {
            refreshReviveCards();
        }
    }

    @OnClick(R.id.mTvRevivalCard)
    public void onRevivalCardClick() {
        BloodyBattleReviveRuleDialog.newInstance(controller.getCompetitionInfo().description_img_url())
                .show(getChildFragmentManager(), "BloodyBattleReviveRuleDialog");
    }

    /**
     * Any revive card event reloads the count, whatever the event carries.
     */
    @Subscribe
    public void onReviveCard(ReviveCardEvent event) {
        refreshReviveCards();
    }

    @OnClick(R.id.mTvRule)
    public void onRuleClick() {
        controller.showGameRule();
    }

    /**
     * MAIN mode is needed because this swaps fragments. Value 1 enters the battle phase, and value
     * 2 enters the end phase and also shows the chat room; other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTransitionsEvent(TransitionsEvent event) {
        if (event.getValue() == 1) {
            controller.playBgm(R.raw.battle_processing_bgm);
            showOnBattleFragment();
        } else if (event.getValue() == 2) {
            controller.playBgm(R.raw.battle_end_bgm);
            showEndFragment();
            showChatRoom();
        }
    }

    /**
     * Removes only when the tagged fragment exists and is added, so a repeat call finds nothing to
     * remove; the chat room is hidden either way.
     */
    public void removeOnBattleFragment() {
        if (getChildFragmentManager().findFragmentByTag(OnBattleFragment.class.getName()) != null && getChildFragmentManager()
                .findFragmentByTag(OnBattleFragment.class.getName()).isAdded()) {
            handleTransaction(getChildFragmentManager().beginTransaction()
                    .remove(getChildFragmentManager().findFragmentByTag(OnBattleFragment.class.getName())));
        }
        hideChatRoom();
    }

    /**
     * Same check as above, but the chat room's visibility is left unchanged.
     */
    public void removePreheatFragment() {
        if (getChildFragmentManager().findFragmentByTag(PreheatBattleFragment.class.getName()) != null && getChildFragmentManager()
                .findFragmentByTag(PreheatBattleFragment.class.getName()).isAdded()) {
            handleTransaction(getChildFragmentManager().beginTransaction()
                    .remove(getChildFragmentManager().findFragmentByTag(PreheatBattleFragment.class.getName())));
        }
    }

    /**
     * The end fragment calls this when its countdown ends; the chat room is hidden even if nothing
     * was removed.
     */
    public void removeEndFragment() {
        if (getChildFragmentManager().findFragmentByTag(BloodyBattleEndFragment.class.getName()) != null && getChildFragmentManager()
                .findFragmentByTag(BloodyBattleEndFragment.class.getName()).isAdded()) {
            handleTransaction(getChildFragmentManager().beginTransaction()
                    .remove(getChildFragmentManager().findFragmentByTag(BloodyBattleEndFragment.class.getName())));
        }
        hideChatRoom();
    }

    @Override
    public void showMessage(CharSequence chatMessage) {
        // At the cap the oldest line is removed first, so the size stays 64.
        if (messages.size() == MAX_CHAT_MESSAGES) {
            messages.remove(0);
        }
        messages.add(chatMessage);

        // A hidden chat skips adapter updates; showChatRoom catches up later.
        if (mRlChatRoom.isShown()) {
            // Size equals the cap after an eviction, or on first reaching 64. Removing index 0
            // shifts every position, so the whole list is refreshed; otherwise one insert at the
            // end is enough.
            if (messages.size() == MAX_CHAT_MESSAGES) {
                chatAdapter.notifyDataSetChanged();
            } else {
                chatAdapter.notifyItemInserted(messages.size() - 1);
            }
            // Scrolls only if the line before this one was the last visible item and the list is
            // idle, meaning the reader was at the bottom. Example: with 10 lines, a last visible
            // position of 8 scrolls to 9, while a last visible position of 5 leaves the list where
            // the user put it.
            if ((layoutManager.findLastVisibleItemPosition() == messages.size() - 1 - 1) &&
                    mRvChatRoom.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                layoutManager.scrollToPosition(messages.size() - 1);
            }
        }
    }

    @Override
    public void showSyncData(KnockoutSyncData data) {
        // Only the online count is taken from the sync data.
        mTvOnline.setText(BloodyBattleCountFormatter.formatCount(this.getContext(), data.online_count()));
    }

}
