/*
 * Shows an unpaged CP rank list for one game. The parent calls init with its callback and the game
 * id; bindViews only prepares the adapter and a retry view, and the request is made in onLazyLoad,
 * so nothing loads until the base fragment runs that hook. The presenter answers through
 * CollaborationPersonalView with either the whole list or an error, and each successful load is
 * reported to the parent through CPRankCallback.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.model.game.types.CollaborationPersonalItemInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.ui.game_rank.RankUpdateListener;
import com.dalvebex.tongzhuogame.ui.game_rank.adapter.MyCPRankAdapter;
import com.dalvebex.tongzhuogame.ui.game_rank.di.GameRankComponent;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.CollaborationPersonalView;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.TalentRankDetailPresenter;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MyCPRankFragment
        extends BaseFragment<CollaborationPersonalView, TalentRankDetailPresenter>
        implements CollaborationPersonalView, RankUpdateListener {

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;
    @Inject
    RegionRepository userInfoRepo;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private MyCPRankAdapter adapter;
    private CPRankCallback listener;
    String gameId;
    private int position;
    private EmptyView emptyView;
    private EmptyView createEmptyView() {
        emptyView = new EmptyView(getContext());
        emptyView.setLoadColor(getResources().getColor(R.color.white));
        // Retry repeats the same single request; there is no page state to reset.
        emptyView.setErrorRetryCallback(() -> presenter.loadCpPersonalRank(gameId));
        return emptyView;
    }
    public void init(CPRankCallback listener, String gameId) {
        this.listener = listener;
        this.gameId = gameId;
    }

    public void setPosition(int position) {
        this.position = position;
    }


    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        GameRankComponent component = getComponent(GameRankComponent.class);
        component.inject(this);
        // The presenter comes from the same component that just injected eventBus, resources and
        // userInfoRepo.
        presenter = component.rankCpHusbandView();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Loading here instead of in bindViews defers the request to the lazy-load hook, so gameId
        // must already be set through init.
        presenter.loadCpPersonalRank(gameId);
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        // The region repository is only handed to the adapter; the fragment itself does not read
        // it.
        adapter = new MyCPRankAdapter(R.layout.item_my_cp_game_rank, this, userInfoRepo);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(false);
        adapter.setHeaderAndEmpty(false);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.openLoadAnimation();
        adapter.setEmptyView(createEmptyView());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_current_cprank;
    }

    @Override
    public void onRankChanged(long rankChanged) {
        startActivity(ProfileActivity.newInstance(this.getContext(),
                rankChanged, "rank", "rank"));
    }

    @Override
    public void showPersonalEmpty() {
        // Puts the retry view into its error state; its retry callback repeats loadCpPersonalRank.
        emptyView.showError();
    }

    @Override
    public void showPersonalItem(CollaborationPersonalItemInfo info) {
        adapter.setUnit(info.unit());
        adapter.setNewData(info.rank());
        // A null or empty rank counts as no content: 0 rows report onPageLoaded(position, false)
        // and swap in and show the static empty layout, while 3 rows report true and keep the
        // empty view hidden.
        boolean showContent = info.rank() != null && info.rank().size() > 0;
        listener.onPageLoaded(position, showContent);
        if (!showContent) {
            adapter.setEmptyView(R.layout.item_cp_game_rank_empty);
        }
        adapter.isUseEmpty(!showContent);
    }

}
