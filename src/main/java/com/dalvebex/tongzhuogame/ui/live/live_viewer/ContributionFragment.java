/*
 * Shows the room's gift-contribution ranking as a list. onCreate reads the room id and party flag
 * from arguments set by newInstance. bindViews builds the adapter with a party-specific empty view
 * and asks the presenter for the rank, which comes back through showGiftRank. A tap on a row or on
 * the empty view's send-gift button is posted on the EventBus as a GiftRecord, and a row tap also
 * closes the parent dialog.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.model.user_info.types.GiftRankData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter.ContributionAdapter;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.events.GiftRecord;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.ContributionAndOnlineDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.RoomRankView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.RoomStatusView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ContributionFragment extends BaseFragment<RoomRankView, RoomStatusView> implements RoomRankView {

    /**
     * The argument keys here must match the ones onCreate reads.
     */
    public static ContributionFragment newInstance(long roomId, boolean isParty) {
        ContributionFragment contributionFragment = new ContributionFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("mRoomId", roomId);
        bundle.putBoolean("isParty", isParty);
        contributionFragment.setArguments(bundle);
        return contributionFragment;
    }

    @BindView(R.id.mContributionRv)
    RecyclerView mContributionRv;
    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;
    private ContributionAdapter contributionAdapter;
    long roomId;
    boolean isParty;

    /**
     * The empty view's button posts GiftRecord(0), while a row tap posts GiftRecord(1, uid).
     */
    private View createEmptyView() {
        View emptyView = LayoutInflater.from(getContext()).inflate(isParty ? R.layout.layout_party_contribution_empty : R.layout.layout_contribution_empty, null);
        ((Button) emptyView.findViewById(R.id.mSendGiftBtn)).setOnClickListener(
                view -> eventBus.post(new GiftRecord(0)));
        return emptyView;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mContributionRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with null data, so the empty view shows until showGiftRank replaces
        // the data.
        contributionAdapter = new ContributionAdapter(null, isParty);
        contributionAdapter.setEmptyView(createEmptyView());
        contributionAdapter.bindToRecyclerView(mContributionRv);
        // The parent fragment must be a ContributionAndOnlineDialog, or the cast throws; the
        // tapped row's uid goes into the event.
        contributionAdapter.setOnItemClickListener((adapter, view1, position) -> {
            eventBus.post(new GiftRecord(1, contributionAdapter.getData().get(position).uid()));
            ((ContributionAndOnlineDialog) getParentFragment()).dismissDialog();
        });
        // Uses the roomId read in onCreate, which stays 0 when no arguments were set.
        presenter.loadGiftRank(roomId);
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        // Injects the event bus and resources, and takes the presenter from the same live-viewer
        // component.
        LiveViewerComponent liveViewerComponent = getComponent(LiveViewerComponent.class);
        liveViewerComponent.inject(this);
        presenter = liveViewerComponent.getViewerSourceProvider();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contribution;
    }

    @Override
    public void showGiftRank(List<GiftRankData> list) {
        // Replaces the whole list; an empty list brings the empty view back.
        contributionAdapter.replaceData(list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, roomId stays 0 and isParty stays false.
        if (arguments == null) {
            return;
        }
        roomId = arguments.getLong("mRoomId");
        isParty = arguments.getBoolean("isParty");
    }

}
