/*
 * Shows the total prize leaderboard together with the current user's own rank and bonus. bindViews
 * fills in the user's name, avatar and VIP badge, sets up the list adapter, and then asks the
 * presenter to refresh and load. The results come back through showPrizeRank and
 * showUserTotalPrize. The first three entries go into an inflated podium header and the rest go
 * into the list. Tapping a name, photo or bonus opens that user's profile, or the own info screen
 * for the current user. The injected coin flag switches between the two bonus formats and changes
 * some styling.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle_rank;

import android.content.res.Resources;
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
import com.dalvebex.model.knockout.types.UserTotalPrize;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.adapter.BloodyBattleRankAdapter;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.di.BloodyBattleRankComponent;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.mvp.TotalPrizePresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.mvp.TotalPrizeView;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.ui.my_info.MyInfoActivity;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class KnockoutTotalRankFragment extends BaseFragment<TotalPrizeView, TotalPrizePresenter>
        implements TotalPrizeView {

    @Inject Resources resources;
    @Inject EventBus eventBus;
    @Inject RegionRepository regionRepository;
    /**
     * Comes from BloodyBattleRankModule through the activity's component, so it matches the flag
     * the screen was opened with.
     */
    @Inject @Named("isCoin") boolean isCoin;

    @BindView(R.id.mPhotoView) SimpleDraweeView mPhotoView;
    @BindView(R.id.mVipIV) ImageView mVipIV;
    @BindView(R.id.mName) TextView mName;
    @BindView(R.id.mRankTV) TextView mRankTV;
    @BindView(R.id.mBonusTV) TextView mBonusTV;
    @BindView(R.id.mRecyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.mBottomMenu) LinearLayout mBottomMenu;
    @BindView(R.id.mBonusTip) TextView mBonusTip;

    BloodyBattleRankAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_knockout_total_rank;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        bindSelfInfo();

        // The adapter also gets the coin flag and the region repository, to render its rows.
        adapter = new BloodyBattleRankAdapter(R.layout.item_bloody_battle_rank, regionRepository, isCoin);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new ColorDividerDecoration(true, 0, DisplayUtils.dpToPx(5)));
        mRecyclerView.setHasFixedSize(false);

        // Turned off until data arrives; showPrizeRank turns it on again after adding the header.
        adapter.setHeaderAndEmpty(false);
        adapter.bindToRecyclerView(mRecyclerView);
        // The whole leaderboard arrives in a single showPrizeRank call, so no paging is set up.
        adapter.setEnableLoadMore(false);

        // Both requests are sent at bind time; the results come back through the TotalPrizeView
        // methods below.
        presenter.refreshTotalPrize();
        presenter.loadTotalPrize();
    }

    private void openProfile(long uid) {
        // The current user gets the own info screen, opened with a slide-up animation, instead of
        // the public profile.
        if (AppLike.isMyself(uid)) {
            openMyInfo();
        } else {
            startActivity(ProfileActivity.newInstance(getContext(), uid,
                    "rank", "rank"));
        }
    }

    /**
     * Added as a list footer so the list can scroll 70dp past its last row.
     */
    private View createFooterSpacer() {
        View view = new View(getContext());
        view.setMinimumHeight(DisplayUtils.dpToPx(70));
        return view;
    }

    private void openMyInfo() {
        startActivity(MyInfoActivity.newIntent(getContext()));
        getActivity().overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_stay);
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        BloodyBattleRankComponent component = getComponent(BloodyBattleRankComponent.class);
        component.inject(this);
        this.presenter = component.totalPrizePresenter();
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        // The click listener is removed before the view reference is dropped, which frees the
        // lambda that holds the fragment.
        mPhotoView.setOnClickListener(null);

        mRecyclerView = null;
        mVipIV = null;
        mBonusTV = null;
        mRankTV = null;
        mName = null;
        mPhotoView = null;
        adapter = null;
    }

    private void bindSelfInfo() {
        mName.setText(AppLike.selfName());
        mPhotoView.setImageURI(Uri.parse(AppLike.selfAvatar()));
        mPhotoView.setOnClickListener(view -> openMyInfo());
        if (AppLike.isVip()) {
            // A gender value of 1 selects the male badge; any other value selects the female one.
            if (AppLike.selfInfo().gender() == 1) {
                mVipIV.setBackgroundResource(R.drawable.im_vip_male);
            } else {
                mVipIV.setBackgroundResource(R.drawable.im_vip_female);
            }
            mVipIV.setVisibility(View.VISIBLE);
        } else {
            mVipIV.setVisibility(View.GONE);
        }
        if (isCoin) {
            mBonusTip.setText(getString(R.string.bloody_battle_coin_rank_bonus));
            mBottomMenu.setBackgroundColor(0xCCD30CEA);
        }
    }

    @Override
    public void showPrizeRank(List<PrizeRankData> data) {
        // Inflated without a parent; it is attached only through adapter.addHeaderView below.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.header_bloody_battle_rank, null);
        SimpleDraweeView mPhotoView1 = (SimpleDraweeView) header.findViewById(R.id.mPhotoView1);
        TextView mName1 = (TextView) header.findViewById(R.id.mName1);
        TextView mBonus1 = (TextView) header.findViewById(R.id.mBonus1);
        LinearLayout mRankLayout2 = (LinearLayout) header.findViewById(R.id.mRankLayout2);
        SimpleDraweeView mPhotoView2 = (SimpleDraweeView) header.findViewById(R.id.mPhotoView2);
        TextView mName2 = (TextView) header.findViewById(R.id.mName2);
        TextView mBonus2 = (TextView) header.findViewById(R.id.mBonus2);
        LinearLayout mRankLayout3 = (LinearLayout) header.findViewById(R.id.mRankLayout3);
        SimpleDraweeView mPhotoView3 = (SimpleDraweeView) header.findViewById(R.id.mPhotoView3);
        TextView mName3 = (TextView) header.findViewById(R.id.mName3);
        TextView mBonus3 = (TextView) header.findViewById(R.id.mBonus3);

        mRankLayout2.setVisibility(View.VISIBLE);
        mRankLayout3.setVisibility(View.VISIBLE);

        // Podium slots are filled from the top: with two entries slots 1 and 2 are bound and slot
        // 3 keeps its layout defaults; with an empty list none are bound.
        if (data.size() >= 3) {
            bindPrizeItem(mPhotoView1, mName1, mBonus1, data.get(0));
            bindPrizeItem(mPhotoView2, mName2, mBonus2, data.get(1));
            bindPrizeItem(mPhotoView3, mName3, mBonus3, data.get(2));
            mRankLayout2.setVisibility(View.VISIBLE);
            mRankLayout3.setVisibility(View.VISIBLE);
        } else if (data.size() >= 2) {
            bindPrizeItem(mPhotoView1, mName1, mBonus1, data.get(0));
            bindPrizeItem(mPhotoView2, mName2, mBonus2, data.get(1));
            mRankLayout2.setVisibility(View.VISIBLE);
        } else if (data.size() >= 1) {
            bindPrizeItem(mPhotoView1, mName1, mBonus1, data.get(0));
        }

        // Only entries from the fourth onward go into the list, for example 10 entries add
        // subList(3, 10), which is 7 rows.
        if (data.size() > 3) {
            adapter.addData(data.subList(3, data.size()));
            adapter.addFooterView(createFooterSpacer());
            adapter.setOnItemClickListener((adapter, view, position) -> openProfile(((PrizeRankData)
                    adapter.getData().get(position)).uid()));
        }

        adapter.addHeaderView(header);
        adapter.setHeaderAndEmpty(true);
    }

    /**
     * Values below 100000 are shown as they are; larger ones are divided by 10000 for the
     * ten-thousand string, for example 250000 becomes 25.0.
     */
    private String formatAllBonus(float bonus) {
        if (bonus < 100000) {
            return getString(R.string.bloody_battle_coin_all_bonus, bonus);
        } else {
            return getString(R.string.bloody_battle_coin_all_bonus_ten_thousand, bonus/10000.0 );
        }
    }

    private void bindPrizeItem(SimpleDraweeView photo, TextView name, TextView bonus, PrizeRankData data) {
        photo.setImageURI(Uri.parse(data.avatar_url()));
        name.setText(data.username());
        if (isCoin) {
            bonus.setText(formatAllBonus(data.total_prize()));
        } else {
            // Cash amounts are divided by 100 for display, for example 1234 is shown as 12.34.
            bonus.setText(getString(R.string.bloody_battle_get_bonus, data.total_prize() / 100.0f));
        }
        // Photo, name and bonus all open the same profile, so the whole podium slot can be tapped.
        photo.setOnClickListener(v -> openProfile(data.uid()));
        name.setOnClickListener(v -> openProfile(data.uid()));
        bonus.setOnClickListener(v -> openProfile(data.uid()));
    }

    @Override
    public void showUserTotalPrize(UserTotalPrize userTotalPrize) {
        int userRank = userTotalPrize.total_prize_user_rank();
        // A rank of 0 or less is shown as "--".
        mRankTV.setText(userRank > 0 ? String.valueOf(userRank) : "--");

        float totalPrize = userTotalPrize.total_prize();
        if (isCoin) {
            mBonusTV.setText(formatAllBonus(totalPrize));
        } else {
            mBonusTV.setText(getString(R.string.bloody_battle_get_bonus, (totalPrize / 100.0f)));
        }
    }
}
