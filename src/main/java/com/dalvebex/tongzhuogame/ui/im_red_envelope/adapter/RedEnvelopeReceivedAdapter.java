/*
 * Binds each RedEnvelopeSnatchList.SnatchUser in the list to one row of the
 * item_red_envelope_received layout. VH holds the row's views, which ButterKnife fills when the
 * holder is created. convert copies the user's pendant, avatar, VIP-styled name, relative time and
 * coin amount into those views. The mode field, set through setMode, decides whether the best
 * marker may show, and convert reads it each time a row is bound.
 */
package com.dalvebex.tongzhuogame.ui.im_red_envelope.adapter;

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
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.red_envelopes.RedEnvelopeSnatchList;
import com.dalvebex.model.user_info.types.BasicUser;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

public class RedEnvelopeReceivedAdapter extends BaseQuickAdapter<RedEnvelopeSnatchList.SnatchUser, RedEnvelopeReceivedAdapter.VH> {

    /**
     * Row holder whose annotated fields are filled in its constructor by
     * RedEnvelopeReceivedAdapter$VH_ViewBinding.
     */
    public static class VH extends BaseViewHolder {

        @BindView(R.id.mPendantView)
        PendantView mPendantView;

        @BindView(R.id.mAvatar)
        SimpleDraweeView mAvatar;

        @BindView(R.id.mNameTv)
        TextView mNameTv;

        @BindView(R.id.mTimeTv)
        TextView mTimeTv;

        @BindView(R.id.mCountTv)
        TextView mCountTv;

        @BindView(R.id.mShimmer)
        ShimmerFrameLayout mShimmerFrameLayout;

        @BindView(R.id.mBestIv)
        ImageView mBestIv;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Starts at 0, so the best marker stays hidden until setMode(1) is called.
     */
    private int mode;

    public RedEnvelopeReceivedAdapter(@Nullable List data) {
        super(R.layout.item_red_envelope_received, data);
    }

    @Override
    protected void convert(VH vh, RedEnvelopeSnatchList.SnatchUser user) {
        BasicUser basicUser = user.user();

        // TextUtils.isEmpty is true for both null and "", so either case falls back to the
        // full-size pendant URL.
        if (!TextUtils.isEmpty(basicUser.pendant_decoration_small_url())) {
            vh.mPendantView.setPendantURI(basicUser.pendant_decoration_small_url());
        } else {
            vh.mPendantView.setPendantURI(basicUser.pendant_decoration_url());
        }
        // The avatar thumbnail is requested at 40dp, converted to pixels for the current screen.
        vh.mAvatar.setImageURI(ImageUtils.getCircleThumbUrl(basicUser.avatar_url(), DisplayUtils.dpToPx(40)));
        vh.mNameTv.setText(basicUser.username());
        VipViewUtils.applyVipIconNameStyle(vh.mNameTv,
                basicUser.vip_level(),
                basicUser.username_gold(),
                basicUser.username_cool(),
                basicUser.username_effect(),
                vh.mShimmerFrameLayout,
                0);
        // The time is measured from the moment the row is bound, so it does not change until the
        // row is bound again.
        vh.mTimeTv.setText(DateUtils.formatRelativeDate(ZonedDateTime.now(), user.created_at()));
        vh.mCountTv.setText(String.valueOf(user.coin_amount()));

        if (mode == 1) {
            // The marker shows only when is_best is exactly 1. In every other mode it is set to
            // GONE, so a recycled row never keeps an old marker.
            vh.mBestIv.setVisibility(user.is_best() == 1 ? View.VISIBLE : View.GONE);
        } else {
            vh.mBestIv.setVisibility(View.GONE);
        }
    }


    /**
     * Only stores the value and does not redraw anything, so rows already on screen keep their
     * marker state until they are bound again.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

}
