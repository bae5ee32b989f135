/*
 * Shows the point ranking of a live room inside a contribution dialog. newInstance stores the room
 * id and a party flag in the arguments, and onCreate reads them back. initView injects the event
 * bus and resources and takes the presenter from LiveViewerComponent. bindViews sets up the list
 * and asks the presenter for the ranking of roomId, and the presenter answers through
 * showRankData. Taps on a row or on the empty view's button are posted to the event bus as
 * GiftRecord events.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.model.user_info.types.RoomPointRankDataNew;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.RoomPointRankDataView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.RoomPointRankView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter.PointRankAdapter;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.events.GiftRecord;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.ContributionAndOnlineDialog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PointRankFragment extends BaseFragment<RoomPointRankDataView, RoomPointRankView> implements RoomPointRankDataView {

    @BindView(R.id.mContributionRv)
    RecyclerView mContributionRv;
    @BindView(R.id.mWinPointTV)
    TextView mWinPointTV;
    @BindView(R.id.mTop1)
    TextView mTop1;
    @BindView(R.id.mTop2)
    TextView mTop2;
    @BindView(R.id.mContainer)
    View mContainer;
    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    /**
     * The room whose ranking is requested; it stays 0 if the fragment has no arguments.
     */
    long roomId;

    private PointRankAdapter adapter;
    /**
     * Chooses the empty layout and the adapter style, and in bindViews recolours the header texts.
     */
    boolean isParty;

    public static PointRankFragment newInstance(long roomId, boolean isParty) {
        PointRankFragment fragment = new PointRankFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("mRoomId", roomId);
        bundle.putBoolean("isParty", isParty);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contribution;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        LiveViewerComponent component = getComponent(LiveViewerComponent.class);
        component.inject(this);
        // Assigns the presenter that bindViews later calls getRoomPointRank on.
        presenter = component.getViewerGiftProvider();

    }

    /**
     * Inflated with a null parent, so layout params on the XML root are dropped; the button posts
     * GiftRecord(0).
     */
    private View createEmptyView() {
        View v = LayoutInflater.from(getContext()).inflate(
                isParty ? R.layout.layout_party_contribution_empty : R.layout.layout_contribution_empty, null);

        final Button emptyBtn = (Button) v.findViewById(R.id.mSendGiftBtn);
        emptyBtn.setOnClickListener(v1 -> eventBus.post(new GiftRecord(0)));
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments both fields keep their defaults, 0 and false.
        if (args != null) {
            roomId = args.getLong("mRoomId");
            isParty = args.getBoolean("isParty");

        }
    }


    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mContributionRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; rows arrive later through replaceData in showRankData.
        adapter = new PointRankAdapter(null, isParty);
        adapter.setEmptyView(createEmptyView());
        adapter.bindToRecyclerView(mContributionRv);
        // A row tap posts GiftRecord(1, uid) for that row's user and closes the parent, which must
        // be a ContributionAndOnlineDialog for the cast to work.
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            eventBus.post(new GiftRecord(1, this.adapter.getData().get(position).user().uid()));
            ((ContributionAndOnlineDialog) getParentFragment()).dismissDialog();
        });
        // The result comes back through showRankData.
        presenter.getRoomPointRank(roomId);

        // Party rooms get recoloured header texts; other rooms keep the colours from the layout.
        if (isParty) {
            mTop1.setTextColor(Color.parseColor("#ffb7bc"));
            mTop2.setTextColor(Color.parseColor("#ffb7bc"));
            mWinPointTV.setTextColor(Color.WHITE);
        }

    }

    @Override
    public void showRankData(RoomPointRankDataNew users) {
        mContainer.setVisibility(View.VISIBLE);
        // Appending an empty string turns point_amount into its text form before it is passed to
        // setText.
        mWinPointTV.setText(users.point_amount() + "");
        adapter.replaceData(users.rank());
    }
}
