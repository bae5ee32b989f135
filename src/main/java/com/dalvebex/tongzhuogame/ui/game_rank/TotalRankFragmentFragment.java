/*
 * Shows one page of a game's total ranking in a two-column grid. newInstance stores the game id,
 * rank type and position in the arguments, and onCreate reads them back. initView injects fields
 * and obtains the presenter, bindViews builds the adapter and its empty view, and onLazyLoad
 * starts the load. The presenter answers through showTotalRank or showTotalEmpty. The items list
 * is shared by the adapter, the click handler and the span lookup, and it is refilled in place.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.views.SpacingItemDecoration;
import com.dalvebex.model.game.types.TotalRankInfo;
import com.dalvebex.model.game.types.TotalRankItemMapper;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.ui.game_rank.adapter.TotalRankAdapter;
import com.dalvebex.tongzhuogame.ui.game_rank.di.GameRankComponent;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.TotalRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.TotalRankView;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class TotalRankFragmentFragment extends BaseFragment<TotalRankView, TotalRankPresenter> implements TotalRankView {

    @Inject
    Resources resources;
    @Inject
    EventBus eventBus;
    /**
     * empty_view is a view from the fragment's layout, separate from the EmptyView that the
     * adapter shows as its empty view.
     */
    @BindView(R.id.empty_view)
    View empty_view;


    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Inject
    RegionRepository regionRepository;
    TotalRankAdapter adapter;
    private RankPageView callback;

    /**
     * The adapter receives this same list instance, so results must be written into it rather than
     * replacing it.
     */
    private List<TotalRankItemMapper> items = new ArrayList<>();

    @Override
    protected void initView() {
        // Injects the fields, including regionRepository, which bindViews hands to the adapter, so this
        // has to run before bindViews.
        GameRankComponent component = getComponent(GameRankComponent.class);
        component.inject(this);
        presenter = component.provideTotalRankGateway();
    }

    private EmptyView createEmptyView() {
        // Assigns the emptyView field as a side effect; showTotalRank and showTotalEmpty rely on
        // it, so bindViews must have run before a result arrives.
        emptyView = new EmptyView(getContext());
        // The retry repeats the same request with the current rankType and gameId.
        emptyView.setErrorRetryCallback(() -> presenter.loadTotalRank(rankType, gameId));
        emptyView.setLoadColor(getResources().getColor(R.color.white));
        return emptyView;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The first request is made from the lazy-load hook, not from bindViews.
        presenter.loadTotalRank(rankType, gameId);
    }

    private EmptyView emptyView;

    String gameId;
    String rankType;
    int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments set by newInstance; without them getArguments returns null and the
        // next line throws.
        Bundle arg = getArguments();
        gameId = arg.getString("mGameID");
        rankType = arg.getString("mType");
        position = arg.getInt("mPosition");
    }

    /**
     * The bundle keys here must match the ones onCreate reads.
     */
    public static TotalRankFragmentFragment newInstance(String gameId, String mType, int mPosition) {
        TotalRankFragmentFragment fragment = new TotalRankFragmentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mGameID", gameId);
        bundle.putString("mType", mType);
        bundle.putInt("mPosition", mPosition);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        adapter = new TotalRankAdapter(items, rankType, regionRepository);
        // Two columns; an item whose spanSize is 2 fills a whole row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dpToPx(3), DisplayUtils.dpToPx(3)));
        mRecyclerView.setHasFixedSize(false);
        adapter.setHeaderAndEmpty(false);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Guards against click positions outside the current list before reading the user's
            // uid.
            if (position < items.size()) {
                startActivity(ProfileActivity.newInstance(getContext(), items.get(position).data().user().uid(), "rank", "rank"));
            }
        });

        // The span size comes straight from the item built in showTotalRank at the same index.
        adapter.setSpanSizeLookup((gridLayoutManager, i) -> items.get(i).spanSize());
        adapter.setEmptyView(createEmptyView());
    }

    @Override
    public void showTotalRank(TotalRankInfo totalRankInfo) {

        // Only the "multi" rank type takes its adapter rank type from the response's score_type.
        if (TextUtils.equals(rankType, "multi")) {
            adapter.setRankType(totalRankInfo.score_type());
        }

        // showEmpty replaces any error state left by showTotalEmpty, and the view is then hidden
        // while data is shown.
        emptyView.showEmpty();
        emptyView.setVisibility(View.INVISIBLE);
        items.clear();
        // Each rank entry becomes one item; with three entries the spans are 2, 1 and 1, so the
        // grid shows one full row followed by a row of two.
        int size = totalRankInfo.rank().size();
        for (int i = 0; i < size; i++) {
            // the first entry spans both grid columns
            items.add(TotalRankItemMapper.create(i == 0 ? 2 : 1, totalRankInfo.rank().get(i), totalRankInfo.unit()));
        }
        adapter.notifyDataSetChanged();
        // With zero entries the layout's empty_view becomes VISIBLE; any entry hides it with GONE.
        empty_view.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_total_rank;
    }

    @Override
    public void showTotalEmpty() {
        // Switches to the error state, whose retry callback reissues loadTotalRank.
        emptyView.showError();
    }

    public void setCallback(RankPageView pageView) {
        this.callback = pageView;
    }
}
