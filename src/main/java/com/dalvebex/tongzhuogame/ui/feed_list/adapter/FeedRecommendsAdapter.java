/*
 * Binds recommended users from a feed into rows and counts how often each user's row is bound, for
 * exposure statistics. convert fills the pendant, avatar, styled name, gender icon and a city or
 * category line, and wires the close and follow buttons to the RecommendActionListener. Every bind
 * also updates exposeInfos, keyed by uid, using the index that getItem last saw. A caller drains
 * those records with takeExposeInfos.
 */
package com.dalvebex.tongzhuogame.ui.feed_list.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.statistic.RecommendExposeInfo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.FeedBusinessUser;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.GradientTextUtils;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FeedRecommendsAdapter extends BaseQuickAdapter<FeedBusinessUser, FeedRecommendsAdapter.VH> {

    /**
     * A category equal to this value switches the description line to the city and feed-count
     * form.
     */
    private static final String sameCityCategory = "相同城市";
    /**
     * Maps uid to an exposure record. convert writes to it and takeExposeInfos empties it.
     */
    private Map<Long, RecommendExposeInfo> exposeInfos = new ConcurrentHashMap<>();
    private RecommendActionListener listener;
    /**
     * Holds the last index passed to getItem. convert reads it as the exposure position, so it is
     * only as current as the latest getItem call.
     */
    private int position;

    public FeedRecommendsAdapter(int layoutResId, @Nullable List<FeedBusinessUser> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final VH helper, FeedBusinessUser item) {
        // The listener and the position are both read at click time, so a listener set after
        // binding still works and the reported index follows later moves of the row.
        helper.mCloseIv.setOnClickListener(view -> {
            if (listener != null) {
                listener.onCloseClick(helper.getLayoutPosition());
            }
        });

        // Prefers the small pendant URL and falls back to the full one when the small one is null
        // or empty.
        if (!TextUtils.isEmpty(item.pendant_decoration_small_url())) {
            helper.mPendantView.setPendantURI(item.pendant_decoration_small_url());
        } else {
            helper.mPendantView.setPendantURI(item.pendant_decoration_url());
        }

        helper.mRecommendImage
                .setImageURI(ImageUtils.getCircleThumbUrl(item.avatar_url(), DisplayUtils.dpToPx(45)));
        helper.mRecommendName.setText(UserRepo.usernameOrRemark(item));

        // Clearing first keeps a recycled row from showing the previous user's gradient. After
        // that, gold beats a custom effect, an effect beats the VIP colour, and a plain colour is
        // used otherwise.
        GradientTextUtils.clearGradient(helper.mRecommendName);
        if (item.username_gold()) {
            GradientTextUtils.applyGradient(helper.mRecommendName, VipViewUtils.getGoldGradientColors());
        } else if (item.username_effect() != null) {
            GradientTextUtils.applyGradient(helper.mRecommendName, item.username_effect());
        } else if (item.is_vip()) {
            helper.mRecommendName.setTextColor(0xFFFF1A6E);
        } else {
            helper.mRecommendName.setTextColor(0xFF3D3947);
        }

        VipViewUtils.applyVipLevelNameStyle(
                helper.mRecommendName,
                item.vip_level(),
                item.username_gold(),
                item.username_cool(),
                item.username_effect(),
                helper.mShimmerFrameLayout,
                0xFF3D3947
        );

        // Gender 1 picks the male icon; any other value shows the female one.
        int gender = item.gender() == 1 ? R.drawable.male_grey : R.drawable.ic_profile_female;
        helper.mGenderIv.setImageResource(gender);

        // The city comes from the LOCATION_CITY preference, not from the item. A same-city row
        // with no stored city therefore falls back to showing the category text.
        String city = PreferenceUtils.getString("LOCATION_CITY", "");
        if (TextUtils.equals(item.category(), sameCityCategory) && !TextUtils.isEmpty(city)) {
            helper.mDivider.setVisibility(View.VISIBLE);
            helper.mCityTv.setVisibility(View.VISIBLE);
            helper.mCityTv.setText(city);
            helper.mDescTv.setText(mContext.getString(R.string.feed_recommend_user_feed_count, item.feed_count()));
        } else {
            helper.mDivider.setVisibility(View.GONE);
            helper.mCityTv.setVisibility(View.GONE);
            helper.mDescTv.setText(item.category());
        }
        helper.mFollowTv.setOnClickListener(view -> {
            if (listener != null) {
                listener.onFollowClick(helper.getLayoutPosition());
            }
        });
        // Counts binds per uid. The first bind stores 1, and binding the same user twice more
        // makes it 3, each time replacing the stored position with the current one.
        RecommendExposeInfo exposeInfo = exposeInfos.remove(item.uid());
        if (exposeInfo != null) {
            exposeInfos.put(item.uid(), RecommendExposeInfo.create(item.uid(), position, exposeInfo.expose() + 1));
        } else {
            exposeInfos.put(item.uid(), RecommendExposeInfo.create(item.uid(), position, 1));
        }
    }

    @Nullable
    @Override
    public FeedBusinessUser getItem(int position) {
        this.position = position;
        return super.getItem(position);
    }

    /**
     * Returns a copy of the current records and empties the shared map, so the next call only sees
     * binds made after this one.
     */
    public Map<Long, RecommendExposeInfo> takeExposeInfos() {
        Map<Long, RecommendExposeInfo> tmp = new HashMap<>(exposeInfos);
        exposeInfos.clear();
        return tmp;
    }

    public void setListener(RecommendActionListener listener) {
        this.listener = listener;
    }

    public interface RecommendActionListener {
        void onFollowClick(int position);

        void onCloseClick(int position);
    }

    /**
     * Row holder whose fields ButterKnife fills from the layout, through
     * FeedRecommendsAdapter$VH_ViewBinding, when it is constructed.
     */
    public static class VH extends BaseViewHolder {
        @BindView(R.id.mCloseIv)
        ImageView mCloseIv;
        @BindView(R.id.mPendantView)
        PendantView mPendantView;
        @BindView(R.id.mRecommendImage)
        SimpleDraweeView mRecommendImage;
        @BindView(R.id.mRecommendName)
        TextView mRecommendName;
        @BindView(R.id.mGenderIv)
        ImageView mGenderIv;
        @BindView(R.id.mDivider)
        View mDivider;
        @BindView(R.id.mCityTv)
        TextView mCityTv;
        @BindView(R.id.mDescTv)
        TextView mDescTv;
        @BindView(R.id.mFollowTv)
        TextView mFollowTv;
        @BindView(R.id.mShimmer)
        ShimmerFrameLayout mShimmerFrameLayout;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
