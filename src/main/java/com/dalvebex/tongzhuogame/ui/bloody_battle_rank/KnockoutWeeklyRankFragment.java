/*
 * Shows the weekly prize ranking in a paged list, with the current user's name, avatar, rank and
 * bonus in a bottom bar. initView must run before bindViews, because bindViews uses the injected
 * region repository, coin flag and the presenter that initView sets. bindViews fills the bar,
 * builds the adapter with load-more and requests the ranking and the user's prize. The presenter
 * answers through the WeekPrizeView methods: showWeekRankTop and showWeekRankItem append rows,
 * showWeekRankPage and the row counts decide whether paging continues, and showUserWeekPrize fills
 * the bar. isCoin switches the bonus text, the bonus format and the bar colour.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle_rank;

import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.views.ColorDividerDecoration;
import com.dalvebex.model.knockout.types.PrizeRankData;
import com.dalvebex.model.knockout.types.UserWeekPrize;
import com.dalvebex.model.knockout.types.WeekPrizeRankData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.adapter.BloodyBattleRankAdapter;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.di.BloodyBattleRankComponent;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.mvp.WeekPrizePresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.mvp.WeekPrizeView;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.ui.my_info.MyInfoActivity;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class KnockoutWeeklyRankFragment extends BaseFragment<WeekPrizeView, WeekPrizePresenter>
        implements WeekPrizeView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mPhotoView)
    SimpleDraweeView mPhotoView;

    @BindView(R.id.mName)
    TextView mName;

    @BindView(R.id.mRankTV)
    TextView mRankTV;

    @BindView(R.id.mBonusTV)
    TextView mBonusTV;

    @BindView(R.id.mVipIV)
    ImageView mVipIV;

    @BindView(R.id.mBonusTip)
    TextView mBonusTip;

    @BindView(R.id.mBottomMenu)
    LinearLayout mBottomMenu;

    @Inject
    EventBus eventBus;

    @Inject
    Resources resources;

    @Inject
    RegionRepository regionRepository;

    @Inject
    @Named("isCoin")
    boolean isCoin;

    /**
     * Exists only between bindViews, which creates it, and releaseHolders, which clears it.
     */
    BloodyBattleRankAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_knockout_weekly_rank;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        bindSelfInfo();
        adapter = new BloodyBattleRankAdapter(R.layout.item_bloody_battle_rank, regionRepository, isCoin);
        adapter.setCurrent(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a 5dp divider between rows.
        mRecyclerView.addItemDecoration(new ColorDividerDecoration(true, 0, DisplayUtils.dpToPx(5)));
        mRecyclerView.setHasFixedSize(false);
        adapter.setHeaderAndEmpty(false);
        adapter.bindToRecyclerView(mRecyclerView);
        // Reaching the end of the list asks the presenter for the next data through
        // refreshWeekPrize, the same call that makes the first request below.
        adapter.setOnLoadMoreListener(() -> presenter.refreshWeekPrize(), mRecyclerView);
        // Inflated without a parent and made transparent so the screen's background shows through
        // when the list is empty.
        View view1 = LayoutInflater.from(getContext()).inflate(R.layout.double_rank_empty_view, null);
        view1.setBackgroundColor(Color.TRANSPARENT);
        adapter.setEmptyView(view1);
        adapter.setLoadMoreView(new SimpleLoadMoreView());
        // Requests the ranking list first, then the user's own prize for the bottom bar.
        presenter.refreshWeekPrize();
        presenter.loadWeekPrize();
    }

    private void bindSelfInfo() {
        mName.setText(AppLike.selfName());
        mPhotoView.setImageURI(Uri.parse(AppLike.selfAvatar()));
        mPhotoView.setOnClickListener(view -> openMyInfo());
        // A VIP user gets a badge: gender 1 picks the male drawable and any other value the female
        // one. Non-VIP users have the badge removed from layout.
        if (AppLike.isVip()) {
            if (AppLike.selfInfo().gender() == 1) {
                mVipIV.setBackgroundResource(R.drawable.im_vip_male);
            } else {
                mVipIV.setBackgroundResource(R.drawable.im_vip_female);
            }
            mVipIV.setVisibility(View.VISIBLE);
        } else {
            mVipIV.setVisibility(View.GONE);
        }

        mBonusTip.setText(getString(isCoin ? R.string.bloody_battle_coin_week_rank_bonus : R.string.bloody_battle_week_rank_bonus));

        // Only coin mode overrides the bar background, with a fixed ARGB colour; otherwise the
        // layout's colour stays.
        if (isCoin) {
            mBottomMenu.setBackgroundColor(0xccd30cea);
        }
    }

    @Override
    protected void initView() {
        // Injects this fragment's fields first, then takes the presenter from the same component.
        BloodyBattleRankComponent component = getComponent(BloodyBattleRankComponent.class);
        component.inject(this);
        presenter = component.weekPrizePresenter();
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        // Clears the click listener before dropping the view references, so the view no longer
        // holds a lambda that captures this fragment.
        mPhotoView.setOnClickListener(null);
        mBonusTip = null;
        mVipIV = null;
        mBonusTV = null;
        mRankTV = null;
        mName = null;
        mPhotoView = null;
        adapter = null;
        mRecyclerView = null;
    }

    private void openMyInfo() {
        startActivity(MyInfoActivity.newIntent(getContext()));
        getActivity().overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_stay);
    }

    /**
     * The user's own uid opens the personal info screen; any other uid opens ProfileActivity with
     * "rank" passed for both string arguments.
     */
    private void openUserProfile(long uid) {
        if (AppLike.isMyself(uid)) {
            openMyInfo();
        } else {
            startActivity(ProfileActivity.newInstance(getContext(), uid, "rank", "rank"));
        }
    }

    // Blank footer view, 70dp high.
    private View createSpacerView() {
        View view = new View(getContext());
        view.setMinimumHeight(DisplayUtils.dpToPx(70));
        return view;
    }

    @Override
    public void showWeekRankTop(WeekPrizeRankData weekPrizeRankData) {
        // addData appends rather than replaces, and a 70dp spacer footer is added after the rows.
        adapter.addData(weekPrizeRankData.rank());
        adapter.notifyDataSetChanged();
        adapter.addFooterView(createSpacerView());
        // The click handler reads the row at the clicked position as PrizeRankData to get its uid.
        adapter.setOnItemClickListener((adapter, view, position) ->
                openUserProfile(((PrizeRankData) adapter.getData().get(position)).uid()));
        // Fewer than 20 rows ends paging. For example, 12 rows stops further loads, while 20 rows
        // leaves load-more active.
        if (weekPrizeRankData.rank().size() < 20) {
            adapter.loadMoreEnd();
        }
        // The empty view is used only when this batch has no rows.
        adapter.isUseEmpty(weekPrizeRankData.rank().size() == 0);
    }

    @Override
    public void showWeekRankItem(WeekPrizeRankData data) {
        // A null or empty page stops paging; otherwise the load-more state is marked complete and
        // the rows are appended.
        if (data.rank() == null || data.rank().size() <= 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
            adapter.addData(data.rank());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showUserWeekPrize(UserWeekPrize prize) {
        int rank = prize.rank();
        // A positive rank is shown as its number, so rank 3 shows "3"; zero or below shows "--".
        mRankTV.setText(rank > 0 ? String.valueOf(rank) : "--");
        float prizef = prize.prize();
        // Coin mode goes through formatBonus. Otherwise the value is divided by 100 before
        // formatting, so 1250 becomes 12.5.
        mBonusTV.setText(isCoin ?
                formatBonus(prizef) :
                getString(R.string.bloody_battle_get_bonus, prizef / 100));
    }

    // Amounts of 100000 and more are shown in units of ten thousand.
    private String formatBonus(float prize) {
        // For example, 99999 uses the plain coin string with 99999.0, and 250000 uses the
        // ten-thousand string with 25.0.
        if (prize < 1e5) {
            return getString(R.string.bloody_battle_coin_all_bonus, prize);
        } else {
            return getString(R.string.bloody_battle_coin_all_bonus_ten_thousand, prize / 1e4);
        }
    }

    @Override
    public void showWeekRankPage(int totalPage) {
        // More than 50 pages ends paging; 50 or fewer marks the current load complete. For
        // example, 51 stops loading and 50 does not.
        if (totalPage > 50) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }
}
