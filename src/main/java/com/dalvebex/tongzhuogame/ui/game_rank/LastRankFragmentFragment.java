/*
 * Shows the previous period's ranking, with the top entries in a header block and the remaining
 * entries in a scrolling list. Once lazy loading starts, the presenter loads the ranking and calls
 * back into showContributionRank, which refills the shared rankItems list, reports to the parent
 * page whether there is data, and builds a date-range label. The adapter, the click handler and
 * showContributionRank all work on rankItems, so replacing or clearing that list changes what the
 * rows and clicks refer to. setCallback must be called before data arrives, because
 * showContributionRank uses the callback without a null check.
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
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.ContributionRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.ContributionRankView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LastRankFragmentFragment extends BaseFragment<ContributionRankView, ContributionRankPresenter> implements ContributionRankView {

    public static final int TOP_COUNT = 3;

    /**
     * The position is stored under "mPosition" and read back in onCreate, then passed to the
     * parent callback so it knows which page reported data.
     */
    public static LastRankFragmentFragment newInstance(int pos) {
        LastRankFragmentFragment fragment = new LastRankFragmentFragment();
        Bundle args = new Bundle();
        args.putInt("mPosition", pos);
        fragment.setArguments(args);
        return fragment;
    }

    int position;

    private DoubleRankAdapter adapter;

    /**
     * Passed to the adapter as its backing list and indexed by the click handler; after data
     * arrives it holds only the entries shown as list rows.
     */
    private List<RankItemData> rankItems = new ArrayList<>();

    private View headerView;

    private TopRankHolder topHolder;

    private View lastHeaderView;

    private TextView endTextView;

    private RankPageView callback;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Inject
    EventBus eventBus;
    @Inject
    RegionRepository regionRepository;

    @Inject
    Resources resources;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_last_rank;
    }

    /**
     * Both headers are inflated without a parent; the second one is added to the adapter only once
     * a non-empty ranking arrives.
     */
    private void initHeaderViews() {
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.double_rank_top_header, null);
        topHolder = new TopRankHolder(headerView);
        lastHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.item_rank_last_header, null);
        endTextView = (TextView) lastHeaderView.findViewById(R.id.mEndTV);
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        // The adapter receives rankItems itself, so later changes to that list are what the
        // adapter displays.
        adapter = new DoubleRankAdapter(R.layout.double_rank_item, rankItems, regionRepository, false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(false);
        adapter.setRankType("doll");
        initHeaderViews();
        // The top header is added before the adapter is attached, and showing the header together
        // with the empty view stays off until showContributionRank enables it for one to three
        // entries.
        adapter.addHeaderView(headerView);
        adapter.setHeaderAndEmpty(false);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setEmptyView(R.layout.double_rank_empty_view);
        adapter.openLoadAnimation();
        // The bounds check ignores clicks past the end of rankItems. A user with a positive live
        // room id opens that room, unless a voice seat is already held, in which case a warning
        // toast appears instead. Either way the avatar-live event is tracked. Any other user opens
        // their profile.
        adapter.setOnItemClickListener((adapter, view, postion) -> {
            if (postion < rankItems.size()) {
                if (rankItems.get(postion).user().room_live_id() > 0) {
                    if (VoiceChatFragment.getSeatInfo() != null) {
                        ToastUtils.showWarningToast(R.string.live_voice_room_tips);
                    } else {
                        startActivity(LiveViewerActivity.newInstance(getContext(), rankItems.get(postion).user().room_live_id(), "game_score"));
                    }
                    AppLike.getTrackManager().trackEvent("avatar_live", StatisticJsonBuilder.idTypeReferJson(rankItems.get(postion).user().room_live_id(), "game_rank", rankItems.get(postion).user().uid()));
                } else {
                    startActivity(ProfileActivity.newInstance(getContext(), rankItems.get(postion).user().uid(), "rank", "rank"));
                }
            }
        });
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        GameRankComponent componentLast = getComponent(GameRankComponent.class);
        componentLast.inject(this);
        presenter = componentLast.rankChallengeView();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The presenter answers through showContributionRank, or through showContributionEmpty,
        // which does nothing.
        presenter.loadContributionRank();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt("mPosition");
    }

    public void setCallback(RankPageView callback) {
        this.callback = callback;
    }

    @Override
    public void showContributionEmpty() {
        // do nothing
    }

    @Override
    public void showContributionRank(TalentRankInfo talentRankInfo) {
        List<RankItemData> list = talentRankInfo.rank();
        rankItems.clear();
        rankItems.addAll(list);
        // Reports true when the new ranking has at least one entry.
        callback.showPage(position, rankItems.size() > 0);
        timber.log.Timber.e(talentRankInfo.toString());
        StringBuilder dataBuilder = new StringBuilder();
        try {
            // Keeps the first six characters of each timestamp. If either value is shorter, the
            // append throws and the catch appends the full strings instead.
            dataBuilder.append(talentRankInfo.start_at(), 0, 6).append('-').append(talentRankInfo.end_at(), 0, 6);
        } catch (Exception e) {
            dataBuilder.append(talentRankInfo.start_at()).append('-').append(talentRankInfo.end_at());
        }
        if (list.size() > 0) {
            endTextView.setText(getString(R.string.match_last_time, dataBuilder));
            // Inserts the date header at index 0, above the top-three header.
            adapter.addHeaderView(lastHeaderView, 0);
        }
        // the first entries go to the top header, the rest to the list
        if (rankItems.size() > 3) {
            // With five entries, entries 0–2 go to the top holder and rankItems becomes a view of
            // entries 3–4, which are shown as list rows.
            List<RankItemData> subList = rankItems.subList(0, TOP_COUNT);
            topHolder.bindRanks(subList);
            rankItems = rankItems.subList(3, rankItems.size());
            adapter.setNewData(rankItems);
        } else {
            // With one to three entries, all of them go into the top header, a different empty
            // layout is shown beneath it, and the list is emptied. With zero entries, the header
            // stays hidden behind the original empty view.
            adapter.setHeaderAndEmpty(rankItems.size() == 0 ? false : true);
            topHolder.bindRanks(rankItems);
            if (rankItems.size() > 0) {
                adapter.setEmptyView(R.layout.double_rank_empty_view_1);
            }
            rankItems.clear();
            adapter.setNewData(rankItems);
        }
    }
}
