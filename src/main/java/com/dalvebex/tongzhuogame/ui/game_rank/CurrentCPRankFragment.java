/*
 * Shows the overall CP pair ranking in a pull-to-refresh list. After injection and view setup, the
 * fragment asks the presenter for the rank named by rankKey. The presenter answers through
 * showRankInfo, which fills the adapter, reports to the tab listener, adds a header with the
 * ranking's end time and scrolls to the pair given through setUids. Pulling to refresh repeats the
 * same request. bindCallback has to run before the view is ready because onViewReady sends rankKey
 * at once, while setUids only has to come before a result arrives.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.model.game.types.CollaborationTotalItemData;
import com.dalvebex.model.game.types.CollaborationTotalRankInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.game_rank.adapter.CurrentCPRandAdapter;
import com.dalvebex.tongzhuogame.ui.game_rank.di.GameRankComponent;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.CurrentCPRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.CurrentCPRankView;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements ProfileOpener so the adapter, which receives this fragment, can open a user's
 * profile.
 */
public class CurrentCPRankFragment extends BaseFragment<CurrentCPRankView, CurrentCPRankPresenter>
        implements CurrentCPRankView, ProfileOpener {

    @Inject
    EventBus mEventBus;
    @Inject
    Resources mResources;
    @BindView(R.id.mRefreshView)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    String rankKey;
    CurrentCPRandAdapter adapter;
    private RankTabListener tabListener;
    private TextView endTimeView;
    private View headerView;
    /**
     * Pair to scroll to after loading; a firstUid of 0 means none, and scrollToCurrentPair then
     * returns early.
     */
    long firstUid;
    long secondUid;

    @Override
    protected void injectComponent() {
        GameRankComponent component = getComponent(GameRankComponent.class);
        component.inject(this);
        // The presenter is taken from the component rather than field-injected, so it is set in
        // the same step as the injected fields.
        presenter = component.currentCPRankPresenter();
    }

    public void bindCallback(RankTabListener tabListener, String rankKey) {
        this.tabListener = tabListener;
        this.rankKey = rankKey;
    }

    @Override
    protected void onViewReady(View rootView) {
        super.onViewReady(rootView);
        // A pull reissues the same request; the spinner is stopped in showRankInfo when the answer
        // arrives.
        mRefreshLayout.setOnRefreshListener(this::refresh);
        adapter = new CurrentCPRandAdapter(R.layout.item_current_cp_game_rank, this, mResources);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(false);
        adapter.setHeaderAndEmpty(false);
        // The adapter is bound to the RecyclerView before setEmptyView(int), because that overload
        // inflates the empty layout into the bound RecyclerView.
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setEmptyView(R.layout.item_cp_game_rank_empty);
        adapter.openLoadAnimation();
        // The header is inflated once and reused on every load, so endTimeView always points into
        // the same header.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_current_cp_rank_header, null);
        endTimeView = (TextView) headerView.findViewById(R.id.mEndTV);
        presenter.getRankInfo(rankKey);
    }

    void refresh() {
        presenter.getRankInfo(rankKey);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_current_cprank;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return mEventBus;
    }

    public void setUids(long firstUid, long secondUid) {
        this.firstUid = firstUid;
        this.secondUid = secondUid;
    }

    @Override
    public void showRankInfo(CollaborationTotalRankInfo collaborationTotalRankInfo) {
        mRefreshLayout.setRefreshing(false);
        List<CollaborationTotalItemData> data = collaborationTotalRankInfo.data();
        adapter.setNewData(data);
        adapter.isUseEmpty(data.size() == 0);
        // Index 0 identifies this tab to the listener, while MyCPRankFragment reports 1; the flag
        // says whether any rows came back.
        tabListener.onRankLoaded(0, data.size() > 0);
        n.a.c_2.e(collaborationTotalRankInfo.toString());
        String endTime;
        try {
            // Keeps the first six characters of end_at; if the string is shorter, substring throws
            // and the whole string is used instead.
            endTime = collaborationTotalRankInfo.end_at().substring(0, 6);
        } catch (Exception e) {
            endTime = collaborationTotalRankInfo.end_at();
        }
        // The end-time header is only attached when there are rows, so an empty ranking shows just
        // the empty layout.
        if (data.size() > 0) {
            endTimeView.setText(String.format(getString(R.string.rank_cp_end_time), endTime));
            adapter.setHeaderView(headerView);
        }

        scrollToCurrentPair(data);

    }

    // Scrolls to the pair made of firstUid and secondUid, whatever their order in the item.
    private void scrollToCurrentPair(List<CollaborationTotalItemData> data) {
        // Nothing happens when no pair was set (firstUid 0) or the list has fewer than three rows.
        if (firstUid == 0 || data == null || data.size() < 3)
            return;

        // The two uids are ordered so the match ignores which user is first: uids 7 and 3 give min
        // 3 and max 7, which matches an item with users (3, 7) or (7, 3).
        long min, max;
        if (firstUid > secondUid) {
            min = secondUid;
        } else {
            min = firstUid;
        }
        if (firstUid > secondUid) {
            max = firstUid;
        } else {
            max = secondUid;
        }

        // idx stays 0 when no item matches, and 0 never scrolls.
        int idx = 0;
        for (int i = 0; i < data.size(); i++) {
            CollaborationTotalItemData itemData = data.get(i);
            long uid1 = itemData.user1().uid();
            long uid2 = itemData.user2().uid();
            if (uid1 > uid2) {
                if (min == uid2 && max == uid1) {
                    idx = i;
                    break;
                }
            } else {
                if (min == uid1 && max == uid2) {
                    idx = i;
                    break;
                }
            }
        }

        // A match in the first three rows (idx 0 to 2) leaves the list where it is.
        if (idx > 2) {
            mRecyclerView.scrollToPosition(idx);
        }
    }

    @Override
    public void openProfile(long uid) {
        // Passes "rank" as the origin tag to the profile screen, for taps from the adapter's rows.
        startActivity(ProfileActivity.newInstance(getContext(), uid, "rank"));
    }
}
