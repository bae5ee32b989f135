/*
 * Fills each row of a red-envelope snatch list with the grabbing user's avatar, their name with a
 * VIP level mark, and their coin amount. When ButterKnife.bind runs in the holder's constructor,
 * the binding class above fills the holder's views, and convert writes into them for every item.
 * The avatar source and the best badge depend on two flags: meetAvatar, fixed at construction, and
 * mode, set later through setMode.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.red_envelopes.RedEnvelopeSnatchList;
import com.dalvebex.model.user_info.types.BasicUser;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;

import java.util.List;

public class LiveRedEnvelopeSnatchListAdapter extends BaseQuickAdapter<RedEnvelopeSnatchList.SnatchUser, LiveRedEnvelopeSnatchListAdapter.VH> {

    /**
     * True picks meet_avatar_url over avatar_url for every row.
     */
    private boolean meetAvatar;
    private int mode;

    public LiveRedEnvelopeSnatchListAdapter(@Nullable List data, boolean meetAvatar) {
        super(R.layout.live_red_envelope_snatch_list_item, data);
        this.meetAvatar = meetAvatar;
    }

    @Override
    protected void convert(VH helper, RedEnvelopeSnatchList.SnatchUser item) {
        BasicUser user = item.user();
        // The chosen URL is requested as a circular thumbnail sized to 40dp, converted to pixels.
        helper.mAvatar.setImageURI(ImageUtils.getCircleThumbUrl(meetAvatar ? user.meet_avatar_url() : user.avatar_url(), DisplayUtils.dpToPx(40)));
        helper.mNameTv.setText(user.username());
        VipViewUtils.setVipLevelRightDrawable(helper.mNameTv, user.vip_level());
        helper.mCountTv.setText(String.valueOf(item.coin_amount()));

        // The best badge shows only when mode is 1 and is_best is 1. Since mode starts at 0, every
        // badge stays hidden until setMode(1) is called.
        if (mode == 1) {
            helper.mBestIv.setVisibility(item.is_best() == 1 ? View.VISIBLE : View.GONE);
        } else {
            helper.mBestIv.setVisibility(View.GONE);
        }
    }

    /**
     * This only stores the value; rows already bound keep their badge state until they are bound
     * again.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public static class VH extends BaseViewHolder {

        @BindView(R.id.mAvatar)
        SimpleDraweeView mAvatar;
        @BindView(R.id.mNameTv)
        TextView mNameTv;
        @BindView(R.id.mCountTv)
        TextView mCountTv;
        @BindView(R.id.mBestIv)
        ImageView mBestIv;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
