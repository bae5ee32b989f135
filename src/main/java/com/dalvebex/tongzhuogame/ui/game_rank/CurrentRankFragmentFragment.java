/*
 * Shows one ranking page as a RecyclerView list of RankItemData rendered by DoubleRankAdapter.
 * initView injects fields and takes the presenter from the component, and bindViews builds the
 * adapter, row clicks and a header with an end time and a rule link. onLazyLoad asks the presenter
 * for data; showTalentRank replaces the list, tells ruleListener whether the page has rows and
 * attaches the header only when it does. setRuleListener must be called before data arrives or the
 * rule link is tapped, since ruleListener is used without a null check.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.game.types.RankItemData;
import com.dalvebex.model.game.types.TalentRankInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.ui.game_rank.adapter.DoubleRankAdapter;
import com.dalvebex.tongzhuogame.ui.game_rank.di.GameRankComponent;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.PersonalRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.PersonalRankView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class CurrentRankFragmentFragment extends BaseFragment<PersonalRankView, PersonalRankPresenter> implements PersonalRankView {
    @Inject
    EventBus eventBus;

    @Inject
    Resources resources;

    @Inject
    RegionRepository regionRepository;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * The same list instance is handed to the adapter, and the click handler indexes into it, so
     * both always see the same rows.
     */
    private List<RankItemData> rankItems = new ArrayList<>();

    private DoubleRankAdapter adapter;

    private View headerView;

    private TextView endTimeView;
    private TextView ruleView;

    /**
     * Page index read from the arguments and passed back through ruleListener.showPage.
     */
    int position;
    private RankPageView ruleListener;

    /**
     * Stores the index under "mPosition", which onCreate reads back; creating the fragment any
     * other way leaves getArguments null there.
     */
    public static CurrentRankFragmentFragment newInstance(int position) {
        CurrentRankFragmentFragment currentRankFragment = new CurrentRankFragmentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mPosition", position);
        currentRankFragment.setArguments(bundle);
        return currentRankFragment;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        adapter = new DoubleRankAdapter(R.layout.double_rank_item, rankItems, regionRepository, true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(false);

        // Keeps the header from appearing together with the empty layout.
        adapter.setHeaderAndEmpty(false);
        // Binding comes before setEmptyView, because inflating an empty view by layout id needs
        // the bound RecyclerView as its parent.
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setEmptyView(R.layout.double_rank_empty_view);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            // Ignores clicks on positions past the data rows.
            if (position < rankItems.size()) {
                // A positive room_live_id opens that live room, unless VoiceChatFragment reports a
                // seat, in which case only a warning is shown. The tracking event is sent in both
                // cases, and any other user opens the profile.
                if (rankItems.get(position).user().room_live_id() > 0) {
                    if (VoiceChatFragment.getSeatInfo() != null) {
                        ToastUtils.showWarningToast(R.string.live_voice_room_tips);
                    } else {
                        startActivity(LiveViewerActivity.newInstance(getContext(), rankItems.get(position).user().room_live_id(), "game_score"));
                    }
                    AppLike.getTrackManager().trackEvent("avatar_live", StatisticJsonBuilder.idTypeReferJson(rankItems.get(position).user().room_live_id(), "game_rank", rankItems.get(position).user().uid()));
                } else {
                    startActivity(ProfileActivity.newInstance(getContext(), rankItems.get(position).user().uid(), "rank", "rank"));
                }
            }
        });
        adapter.setRankType("doll");
        // Inflated once here but attached only in showTalentRank, when there are rows.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_rank_current_header, null);
        endTimeView = (TextView) headerView.findViewById(R.id.mEndTV);
        ruleView = (TextView) headerView.findViewById(R.id.mRuleTV);
        ruleView.setOnClickListener(v -> {
            ruleListener.rankRule();
        });
    }


    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        // Fields must be injected before the presenter is taken, since the same component supplies
        // both.
        GameRankComponent gameRankComponent = getComponent(GameRankComponent.class);
        gameRankComponent.inject(this);
        presenter = gameRankComponent.rankDollView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_current_rank;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        presenter.loadPersonalRank();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt("mPosition");
    }

    public void setRuleListener(RankPageView ruleListener) {
        this.ruleListener = ruleListener;
    }

    /**
     * Clears and refills the shared list, then hands the same list to setNewData. showPage
     * receives this page's index and whether any rows came back.
     */
    @Override
    public void showTalentRank(TalentRankInfo talentRankInfo) {
        rankItems.clear();
        rankItems.addAll(talentRankInfo.rank());
        adapter.setNewData(rankItems);
        ruleListener.showPage(position, rankItems.size() > 0);
        Timber.d(talentRankInfo.toString());
        String str;

        // Keeps the first six characters of end_at. A shorter value makes substring throw, so for
        // example a five-character value is shown whole, and a null passes through as null.
        try {
            str = talentRankInfo.end_at().substring(0, 6);
        } catch (Exception e) {
            str = talentRankInfo.end_at();
        }
        // The header and end time are shown only for a non-empty result, which lets the empty
        // layout appear alone otherwise.
        if (talentRankInfo.rank().size() > 0) {
            endTimeView.setText(getString(R.string.rank_cp_end_time, str));
            adapter.setHeaderView(headerView);
        }
    }

}
