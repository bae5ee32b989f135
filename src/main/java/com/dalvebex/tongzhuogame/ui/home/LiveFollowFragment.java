/*
 * Shows followed live rooms in a two-column grid with pull-to-refresh and serves as the view for
 * HomeTabPresenter. Lazy load, pull, retry and forceRefresh all call presenter.loadRoomList, and
 * its results come back through showTabItems or hideTabLoading, which stamp lastRefreshTime and
 * turn refresh back on. Tapping a room calls presenter.loadRoomInfo, which answers in showTabRooms
 * by opening a host or viewer activity under REQUEST_CODE_LIVE. onActivityResult may then drop an
 * ended room and reload. The adapter's empty view switches among its loading, error and empty
 * layouts through showLayoutState.
 */
package com.dalvebex.tongzhuogame.ui.home;

import timber.log.Timber;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.common.views.refresh_header.TzRefreshHeader;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.types.RoomItem;
import com.dalvebex.model.game_live.types.RoomSummary;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.home.adapter.LiveFollowAdapter;
import com.dalvebex.tongzhuogame.ui.home.holders.StateHolder;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.ui.home.views.HomeTabPresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeTabView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LiveFollowFragment extends BaseFragment<HomeTabView, HomeTabPresenter> implements HomeTabView {

    /**
     * Request code for both live activities, checked again in onActivityResult.
     */
    public static final int REQUEST_CODE_LIVE = 12;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @Inject
    NetUtils netUtils;

    LiveFollowAdapter adapter;
    View emptyView;
    @Inject
    EventBus eventBus;

    /**
     * Time from SystemClock.elapsedRealtime of the last finished load, or 0 before any load ends.
     * isDataStale reads it.
     */
    private long lastRefreshTime;

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        FeedComponent component = getComponent(FeedComponent.class);
        component.inject(this);
        presenter = component.getHomeLiveTabPresenter();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        // An empty list shows the loading layout during the pull, so an earlier error or empty
        // layout does not stay on screen.
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            if (adapter.getData().isEmpty()) {
                showLayoutState(View.VISIBLE, View.GONE, View.GONE);
            }
            presenter.loadRoomList();
        });

        // The header height goes in as 65dp converted to pixels.
        mRefreshLayout.setRefreshHeader((RefreshHeader) new TzRefreshHeader(getContext()), -1, DisplayUtils.dpToPx(65));
        mRefreshLayout.setHeaderMaxDragRate(1.5f);
        mRefreshLayout.setHeaderHeight(65f);
        mRefreshLayout.setHeaderTriggerRate(1.5f);

        adapter = new LiveFollowAdapter();
        adapter.openLoadAnimation();

        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        // Title rows span both grid columns and other rows take one. A null item also gets 1.
        adapter.setSpanSizeLookup((gridLayoutManager, position) -> {
            RoomItem roomItem = adapter.getItem(position);
            return roomItem != null && roomItem.is_title() ? 2 : 1;
        });

        mRecyclerView.setLayoutManager(manager);
        // Load-more is off because each loadRoomList call replaces the whole list.
        adapter.setEnableLoadMore(false);
        adapter.bindToRecyclerView(mRecyclerView);

        // Inflated with no parent. The adapter shows it only while its data is empty.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.load_live_empty_view, null);
        // Retry shows the loading layout and then reloads, the same as a pull on an empty list.
        addClickListener(emptyView.findViewById(R.id.mBtRetry), view1 -> {
            adapter.setEnableLoadMore(false);
            showLayoutState(View.VISIBLE, View.GONE, View.GONE);
            presenter.loadRoomList();
        });
        addClickListener(emptyView.findViewById(R.id.mBtTransfer), v -> eventBus.post(new StateHolder(1)));
        adapter.setEmptyView(emptyView);

        adapter.setOnItemClickListener(new LiveFragment.ThrottledItemClickListener(1500) {
            @Override
            public void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
                // While VoiceChatFragment reports a seat, entering a room is refused with a
                // warning toast.
                if (VoiceChatFragment.getSeatInfo() != null) {
                    ToastUtils.showWarningToast(R.string.live_voice_room_tips);
                } else {
                    // A room other than the one LiveRoomManager holds makes it step down first.
                    if (LiveFollowFragment.this.adapter.getItem(position).id() != LiveRoomManager.getInstance().getRoomId()) {
                        LiveRoomManager.getInstance().stepDown();
                    }
                    // Only a row that is in range, has a uid other than -1 and is not a title
                    // loads room info and records the click event.
                    if (position >= 0 && position < LiveFollowFragment.this.adapter.getData().size() && LiveFollowFragment.this.adapter.getItem(position).uid() != -1 && !LiveFollowFragment.this.adapter.getItem(position).is_title()) {
                        presenter.loadRoomInfo(String.valueOf(LiveFollowFragment.this.adapter.getItem(position).id()));
                        AppLike.getTrackManager().trackEvent("live_room_click", StatisticJsonBuilder.referJson(position));
                    }
                }

            }
        });
    }

    /**
     * Each argument is a View visibility constant for the loading, error and empty layouts. The
     * empty image is set only when the empty layout becomes visible.
     */
    private void showLayoutState(int loadInt, int errorInt, int completeInt) {
        emptyView.findViewById(R.id.mLoadLayout).setVisibility(loadInt);
        emptyView.findViewById(R.id.mErrorLayout).setVisibility(errorInt);
        if (completeInt == View.VISIBLE) {
            ((ImageView) emptyView.findViewById(R.id.mIvEmpty)).setImageResource(R.drawable.ic_empty_live);
        }
        emptyView.findViewById(R.id.mCompleteEmpty).setVisibility(completeInt);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    public void hideTabLoading() {
        lastRefreshTime = SystemClock.elapsedRealtime();
        mRefreshLayout.setEnableRefresh(true);
        // Ends the pull as failed. Rows are kept unless the network is off.
        mRefreshLayout.finishRefresh(false);
        // Rows are dropped only when the network is off; the error layout is shown whenever the
        // list ends empty.
        if (!netUtils.isNetworkOn()) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        if (adapter.getData().isEmpty()) {
            showLayoutState(View.GONE, View.VISIBLE, View.GONE);
        }
    }

    @Override
    public void showTabItems(List<RoomItem> items, int total_attention) {
        lastRefreshTime = SystemClock.elapsedRealtime();
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh(true);
        // Headers are removed before the new data is set, so repeated loads do not stack the
        // no-followed-host header.
        adapter.removeAllHeaderView();
        adapter.replaceData(items);

        if (adapter.getData().isEmpty()) {
            showLayoutState(View.GONE, View.GONE, View.VISIBLE);
        } else if (total_attention == 0) {
            adapter.addHeaderView(createEmptyHeaderView());
        }
    }

    @Override
    public void showTabRooms(RoomInfo roomInfo, ArrayList<RoomSummary> roomSummaries) {
        // Status 1 opens the room. Any other status shows a closed-room toast and removes the row.
        if (1 == (roomInfo.status())) {
            // The user's own room marks the app as the host through AppLike.setLiver and opens
            // ScreenLiveActivity. Anyone else's room opens LiveViewerActivity with the summaries.
            if (AppLike.isMyself(roomInfo.uid())) {
                AppLike.setLiver(true, roomInfo.id());
                Intent intent = new Intent(getContext().getApplicationContext(), ScreenLiveActivity.class);
                intent.putExtra("roomInfo", roomInfo);
                startActivityForResult(intent, REQUEST_CODE_LIVE);
            } else {
                startActivityForResult(LiveViewerActivity.getInstanse(getContext(), roomInfo, "default", roomSummaries),
                        REQUEST_CODE_LIVE);
            }
        } else {
            ToastUtils.showWarningToast(R.string.live_room_close);
            removeRoom(roomInfo);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for REQUEST_CODE_LIVE that carries data is handled.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_LIVE && data != null) {
            RoomInfo endRoomInfo = data.getParcelableExtra("end_room_info");

            // The ended room is removed only while the list is not stale.
            if (endRoomInfo != null && !isDataStale()) {
                removeRoom(endRoomInfo);
            }

            // A true "refresh" extra reloads the list regardless of staleness.
            if (data.getBooleanExtra("refresh", false)) {
                forceRefresh();
            }
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Pull is disabled until the first load ends, which re-enables it in either callback.
        mRefreshLayout.setEnableRefresh(false);
        presenter.loadRoomList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // List animations run only while the tab is visible. The adapter may still be null here,
        // which is why the helpers check for it.
        if (isVisibleToUser) {
            resumeAdapterLoading();
        } else {
            pauseAdapterLoading();
        }
    }

    /**
     * Remove a room from the list
     */
    private void removeRoom(RoomInfo roomInfo) {
        // Finds the row with indexOf and RoomItem equality against a probe item built from
        // roomInfo with a fake GameInfo. No match gives -1 and nothing changes.
        int position = adapter.getData().indexOf(RoomItem.create(GameInfo.fake(),
                false, false, null, roomInfo));
        if (position >= 0) {
            adapter.remove(position);

            // Removing the last row shows the empty layout instead of a blank grid.
            if (adapter.getData().isEmpty()) {
                showLayoutState(View.GONE, View.GONE, View.VISIBLE);
            }
        }
    }

    private void forceRefresh() {
        Timber.d("force refresh", new Object[0]);
        // Pull stays off during the reload until a result callback turns it back on.
        mRefreshLayout.setEnableRefresh(false);

        if (adapter.getData().isEmpty()) {
            showLayoutState(View.VISIBLE, View.GONE, View.GONE);
        }

        presenter.loadRoomList();
    }

    /**
     * Builds a 60dp full-width header with the message and its left icon centered.
     */
    private View createEmptyHeaderView() {
        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.dpToPx(60)));
        TextView textView = new TextView(getContext());
        textView.setText("当前没有关注的主播开播");

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.follow_live_empty_ic, 0, 0, 0);
        textView.setTextSize(14);
        textView.setTextColor(Color.parseColor("#ff666666"));
        frameLayout.addView(textView, layoutParams);

        return frameLayout;
    }

    /**
     * 超过 30s 认为数据已经过期
     */
    private boolean isDataStale() {
        // A value of 0 means no load has finished yet and counts as fresh. Loading at 100000 ms
        // and checking at 131000 ms gives 31000 > 30000, so the data is stale.
        return lastRefreshTime != 0 && SystemClock.elapsedRealtime() - lastRefreshTime > 30000;
    }

    private void resumeAdapterLoading() {
        if (adapter != null) {
            adapter.startAnimations();
        }
    }

    private void pauseAdapterLoading() {
        if (adapter != null) {
            adapter.stopAnimations();
        }
    }

}
