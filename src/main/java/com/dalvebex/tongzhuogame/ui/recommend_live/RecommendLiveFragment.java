/*
 * Shows recommended live rooms in a two-column staggered grid with pull-to-refresh, and opens the
 * room a user taps. It implements the RecommendLivePresenter callbacks that the presenter reports
 * through. bindViews sets up the list and asks for rooms with mSource, and showRoomItems or
 * onLoadFailed receive the outcome. A tap goes through loadRoomInfo to showRoomInfo, which opens a
 * live screen or drops a closed room. The adapter and empty view are shared by all these paths,
 * and exposure data gathered by the adapter is reported when view holders are released.
 */
package com.dalvebex.tongzhuogame.ui.recommend_live;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.views.refresh_header.TzRefreshHeader;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.types.IRoomInfo;
import com.dalvebex.model.game_live.types.RoomItem;
import com.dalvebex.model.game_live.types.RoomSummary;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.home.adapter.LiveListAdapter;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;
import com.dalvebex.tongzhuogame.ui.recommend_live.di.RecommendLiveComponent;
import com.dalvebex.tongzhuogame.ui.recommend_live.view.RecommendLivePresenter;
import com.dalvebex.tongzhuogame.ui.recommend_live.view.RecommendLiveView;
import com.dalvebex.tongzhuogame.utils.AppEnvUtils;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

import rx.schedulers.Schedulers;

public class RecommendLiveFragment extends BaseFragment<RecommendLivePresenter, RecommendLiveView> implements RecommendLivePresenter {

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;
    @Inject
    Gson gson;
    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created in createEmptyView during bindViews. Empty and error states on every load path are
     * shown through it.
     */
    private EmptyView emptyView;
    /**
     * Created in bindViews. Holds the current room items in display order, which the positions in
     * clicks and tracking refer to.
     */
    private LiveListAdapter adapter;
    /**
     * Source read from the arguments in onCreate and sent unchanged with every load, refresh and
     * retry.
     */
    String mSource;

    /**
     * Stores the source under the same "mSource" key that onCreate reads back.
     */
    public static RecommendLiveFragment newInstance(String sourse) {
        RecommendLiveFragment recommendLiveFragment = new RecommendLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mSource", sourse);
        recommendLiveFragment.setArguments(bundle);
        return recommendLiveFragment;
    }

    /**
     * Removes a closed room by finding the adapter item equal to a RoomItem built around roomInfo.
     * If none matches, indexOf returns -1 and the list is left as it is. Removing the last item
     * switches to the empty state.
     */
    private void removeRoom(RoomInfo roomInfo) {
        int zeroPosition = adapter.getData().indexOf(RoomItem.create(GameInfo.fake(), false, false, null, roomInfo));
        if (zeroPosition >= 0) {
            adapter.remove(zeroPosition);
            if (adapter.getData().isEmpty()) {
                emptyView.showEmpty();
            }
        }
    }

    /**
     * The retry callback reloads with the same source, so a failed load can be repeated from the
     * error state.
     */
    private EmptyView createEmptyView() {
        emptyView = new EmptyView(getContext());
        emptyView.setErrorText(R.string.load_more_load_failed);
        emptyView.setErrorRetryCallback(() -> presenter.loadRooms(mSource));
        return emptyView;
    }

    /**
     * takeExposeInfos runs at once on the calling thread, because Observable.just evaluates its
     * argument before subscribing. Only the tracking call moves to the IO scheduler. A null or
     * empty batch sends no event.
     */
    private void trackExposure() {
        Observable.just(adapter.takeExposeInfos())
                .subscribeOn(Schedulers.io())
                .subscribe(data -> {
                    if (data != null && data.size() > 0) {
                        AppLike.getTrackManager().trackEvent("room_expose_from_square_feed_mid_entry", StatisticJsonBuilder.liveExposeListJson(data, gson));
                    }
                }, RxUtils.NetErrorProcessor);
    }

    /**
     * Ends the refresh as successful and replaces the whole list. An empty list shows the empty
     * state, not the error state.
     */
    @Override
    public void showRoomItems(List<RoomItem> items) {
        mRefreshLayout.finishRefresh(true);
        adapter.replaceData(items);
        if (items.isEmpty()) {
            emptyView.showEmpty();
        }
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mTitleBar.setLeftButtonClickListener(v -> getActivity().finish());
        // Replaces the toolbar title only when the environment check returns true.
        if (AppEnvUtils.isHuawei()) {
            mTitleBar.setToolBarTitle("发现说说");
        }
        // A pull reloads the whole list with the same source, and load-more is switched off before
        // the request goes out.
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refresh -> {
            adapter.setEnableLoadMore(false);
            presenter.loadRooms(mSource);
        });
        // The header is 65 dp tall. With the 1.5 rates it can be dragged to 65 × 1.5 = 97.5 dp,
        // and that same ratio sets the refresh trigger point.
        mRefreshLayout.setRefreshHeader(new TzRefreshHeader(getContext()), -1, DisplayUtils.dpToPx(65));
        mRefreshLayout.setHeaderMaxDragRate(1.5f);
        mRefreshLayout.setHeaderHeight(65.0f);
        mRefreshLayout.setHeaderTriggerRate(1.5f);
        adapter = new LiveListAdapter(R.layout.ui_live_room_item);
        adapter.openLoadAnimation();
        // Two vertical columns. GAP_HANDLING_NONE keeps the layout manager from moving items
        // between columns to fill gaps.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setEmptyView(createEmptyView());
        // Load-more is requested once 4 items remain before the end of the list.
        adapter.setPreLoadNumber(4);
        // Builds a summary for every room, in current adapter order, not just the tapped one, and
        // showRoomInfo forwards that list to the viewer. The tapped room's id goes to
        // loadRoomInfo, and its position goes into the click event.
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            List<RoomItem> data = this.adapter.getData();
            IRoomInfo roomInfo = data.get(position);
            ArrayList<RoomSummary> roomSummaries = new ArrayList<>(data.size());
            for (int i = 0; i < data.size(); i++) {
                RoomItem other = data.get(i);
                roomSummaries.add(RoomSummary.createFromRoomInfo(RoomInfo.createFrom(other)));
            }
            presenter.loadRoomInfo(String.valueOf(roomInfo.id()), roomSummaries);
            AppLike.getTrackManager().trackEvent("room_click_from_square_feed_mid_entry", StatisticJsonBuilder.idRankUidJson(roomInfo.id(), position, roomInfo.uid()));
        });
        // The first load is issued last, after the adapter and empty view that showRoomItems and
        // onLoadFailed use have been created.
        presenter.loadRooms(mSource);
    }

    @Override
    public void onLoadFailed() {
        mRefreshLayout.finishRefresh(false);
        List<RoomItem> data = adapter.getData();
        if (data.size() == 0) {
            emptyView.showError();
        } else {
            data.clear();
            adapter.notifyDataSetChanged();
            emptyView.showError();
        }
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_live;
    }

    @Override
    protected void initView() {
        // Injects the fields and takes the presenter from the RecommendLiveComponent, which
        // RecommendLiveActivity exposes through HasComponent. The presenter must be set before
        // bindViews uses it.
        RecommendLiveComponent component = getComponent(RecommendLiveComponent.class);
        component.inject(this);
        this.presenter = component.getRecommendLiveView();
    }

    @Override
    protected void releaseHolders() {
        // Exposure is reported before the base class releases its holders.
        trackExposure();
        super.releaseHolders();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are present when the fragment is built through newInstance.
        mSource = getArguments().getString("mSource");
    }

    @Override
    public void showRoomInfo(RoomInfo roomInfo, ArrayList<RoomSummary> summary) {
        if (1 == roomInfo.status()) {
            if (VoiceChatFragment.getSeatInfo() != null) {
                ToastUtils.showWarningToast(R.string.live_voice_room_tips);
            } else if (AppLike.isMyself(roomInfo.uid())) {
                AppLike.setLiver(true, roomInfo.id());
                Intent intent = new Intent(getContext(), ScreenLiveActivity.class);
                intent.putExtra("roomInfo", roomInfo);
                startActivity(intent);
            } else {
                Intent intent = LiveViewerActivity.getInstanse(getContext(), roomInfo, 0L, false, "recommend", 0L, null);
                intent.putParcelableArrayListExtra("summary", summary);
                startActivity(intent);
            }
        } else {
            ToastUtils.showWarningToast(R.string.live_room_close);
            removeRoom(roomInfo);
        }
    }
}
