/*
 * Shows a three-column grid of games loaded by a presenter that comes from the host's
 * FeedComponent. initView injects the fragment and sets presenter; bindViews uses presenter, so it
 * relies on initView having run first. bindViews wires the adapter and requests the games, and the
 * presenter answers through showGames or showEmptyView. Picking a game posts a TextHolder with the
 * game's id and closes the host activity.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.views.SpacingItemDecoration;
import com.dalvebex.model.game.GameData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.all_games.adapter.BaseGameAdapter;
import com.dalvebex.tongzhuogame.ui.all_games.contract.DoubleGameListView;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.ui.home.injection.GamePresenterContract;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 游戏列表
 */
public class HomeFightGamesFragment extends BaseFragment<DoubleGameListView, GamePresenterContract>
        implements DoubleGameListView, BaseGameAdapter.OnGameClickListener {

    @Inject
    EventBus eventBus;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private BaseGameAdapter adapter;
    /**
     * Changed in place and never reassigned; every change is followed by notifyDataSetChanged on
     * the adapter.
     */
    private List<GameData> games = new ArrayList<>();

    EmptyView emptyView;

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        adapter = new BaseGameAdapter(R.layout.game_item, games, this);
        // Item clicks go to the presenter together with the item at the clicked position.
        adapter.setOnItemClickListener(((adapter2, view2, position) -> {
            presenter.onGameItemClick(adapter.getItem(position), adapter2, view2, position);
        }));
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dpToPxFloat(3.5F),
                DisplayUtils.dpToPxFloat(4.5f)));
        adapter.openLoadAnimation();
        // The first 12 items appear without the load animation.
        adapter.setNotDoAnimationCount(12);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setEmptyView(createEmptyView());
        // The first load passes false; the empty view's retry passes true.
        presenter.loadGames(false);
    }

    private EmptyView createEmptyView() {
        emptyView = new EmptyView(getContext());
        emptyView.setErrorRetryCallback(() -> presenter.loadGames(true));
        return emptyView;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void showGames(List<GameData> datas) {
        // An empty result keeps the previous games and only refreshes the adapter. For example, 12
        // games followed by an empty response still shows 12.
        if (datas.size() > 0) {
            games.clear();
            games.addAll(datas);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_fight_game;
    }

    @Override
    protected void initView() {
        FeedComponent component = getComponent(FeedComponent.class);
        component.inject(this);
        presenter = component.getGameListView();
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
    }


    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
    }

    @OnClick(R.id.mIvBack)
    public void onBackClick() {
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showEmptyView() {
        // Relies on emptyView having been created in bindViews. With no games it shows the error.
        // If games exist but the first one is not valid, it clears the list and shows the error.
        // Otherwise the grid stays as it is, and only the first item is ever checked.
        if (games.size() == 0) {
            emptyView.showError();
        } else {
            if (!games.get(0).isValid()) {
                games.clear();
                adapter.notifyDataSetChanged();
                emptyView.showError();
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        this.adapter.onItemClick(adapter, view, position);
    }

    @Override
    public void onGameClick(GameData data, int position) {
        // Posts the chosen game's id, then finishes the host. The null check covers a fragment
        // that is no longer attached.
        eventBus.post(new TextHolder(data.id()));
        Activity activity = getActivity();
        if(activity != null){
            activity.finish();
        }
    }
}
