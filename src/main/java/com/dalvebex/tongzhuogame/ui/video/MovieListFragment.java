/*
 * Shows the movie list in a pull-to-refresh RecyclerView and opens the player for a tapped item.
 * bindViews sets up the toolbar, refresh header, adapter and empty view, then asks the presenter
 * to load. The presenter answers through showMovies or showError, and each of these ends the
 * refresh gesture, as a success or a failure. bindViews relies on presenter already having been
 * set by initView.
 */
package com.dalvebex.tongzhuogame.ui.video;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.views.refresh_header.TzRefreshHeader;
import com.dalvebex.model.video.MovieListData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.video.movieinject.MovieComponent;
import com.dalvebex.tongzhuogame.ui.video.contract.MovieDataSource;
import com.dalvebex.tongzhuogame.ui.video.contract.MovieListView;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MovieListFragment extends BaseFragment<MovieListView, MovieDataSource> implements MovieListView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTitleBar)
    FelixToolbar mToolbar;
    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;
    @Inject EventBus eventBus;
    MovieListAdapter adapter;
    private EmptyView emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_list;
    }

    /**
     * The retry action of the empty view's error state reloads through the presenter, the same way
     * a pull to refresh does.
     */
    private EmptyView createEmptyView() {
        emptyView = new EmptyView(getContext());
        emptyView.setErrorRetryCallback(() -> presenter.loadMovies());
        return emptyView;
    }

    @Override
    public void showMovies(List<MovieListData> dataList) {
        adapter.setNewData(dataList);
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> presenter.loadMovies());
        // The header is 65dp tall, the same as setHeaderHeight below. Both rates are multiples of
        // that height: the pull can reach 65 × 1.5 = 97.5dp, and a refresh is triggered at that
        // same distance.
        mRefreshLayout.setRefreshHeader(new TzRefreshHeader(getContext()), -1, DisplayUtils.dpToPx(65));
        mRefreshLayout.setHeaderMaxDragRate(1.5f);
        mRefreshLayout.setHeaderHeight(65.0f);
        mRefreshLayout.setHeaderTriggerRate(1.5f);
        mToolbar.setLeftButtonClickListener(v -> getActivity().finish());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MovieListAdapter(R.layout.ui_movie_list_item);
        // Passes the tapped item along with the adapter's whole data list, cast to ArrayList so it
        // can go into the intent as a parcelable list; the player then pages through that same
        // list.
        adapter.setOnItemClickListener((adapter, view1, position) -> {
                    startActivity(MoviePlayActivity.newIntent(getContext(), (MovieListData) adapter.getItem(position), (ArrayList<MovieListData>) adapter.getData()));
                    AppLike.getTrackManager().trackEvent("movie_list_item_click", StatisticJsonBuilder.idJson(((MovieListData) adapter.getItem(position)).movie_theater_id()));
                }
        );
        // The adapter gets its RecyclerView first, then the empty view; the load is started last,
        // once everything that receives its result is in place.
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setEmptyView(createEmptyView());
        presenter.loadMovies();
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        // The presenter comes from the host's MovieComponent; bindViews calls loadMovies on it.
        presenter = getComponent(MovieComponent.class).getDataSource();
    }


    @Override
    public void showError() {
        mRefreshLayout.finishRefresh(false);
        emptyView.showError();
    }
}
