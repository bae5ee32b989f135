/*
 * Shows users as rows with an avatar, a static pendant frame and a name styled by VIP status. Each
 * bind reads one UserInfoModel and applies every visual. It relies on the item also implementing
 * VipCheck and ExtraVariable.
 */
package com.dalvebex.tongzhuogame.ui.video.gift.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.user_info.types.ExtraVariable;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.user_info.types.VipCheck;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

import java.util.List;

public class MovieOnlineAdapter extends BaseQuickAdapter<UserInfoModel, MovieOnlineAdapter.VH> {


    /**
     * The row layout is fixed to movie_item_online, and the raw List is passed on to the base
     * adapter unchecked.
     */
    public MovieOnlineAdapter(@Nullable List data) {
        super(R.layout.movie_item_online, data);
    }

    @Override
    protected void convert(VH helper, UserInfoModel item) {
        // The avatar is loaded through ImageUtils' 120 variant of the URL, and the static pendant
        // decoration is set on the same view.
        helper.mAvatar.setImageURI(ImageUtils.get120Url(item.avatar_url()));
        helper.mAvatar.setStaticPendantURI(item.pendant_static_decoration_url());
        helper.mNameTv.setText(item.username());
        // Each item must implement VipCheck and ExtraVariable, or this cast throws
        // ClassCastException. The VIP level, the gold, cool and effect name values, and the row's
        // shimmer layout all go to one styling call.
        VipViewUtils.applyVipIconNameStyle(helper.mNameTv, ((VipCheck) item).vip_level(),
                ((ExtraVariable) item).username_gold(), ((ExtraVariable) item).username_cool(),
                ((ExtraVariable) item).username_effect(), helper.mShimmerFrameLayout, 0);
    }


    public static class VH extends BaseViewHolder {
        @BindView(R.id.mAvatar)
        PendantView mAvatar;
        @BindView(R.id.mNameTv)
        TextView mNameTv;
        @BindView(R.id.mShimmer)
        ShimmerFrameLayout mShimmerFrameLayout;


        /**
         * Binding runs through MovieOnlineAdapter$VH_ViewBinding, so a missing view fails here
         * when the holder is created.
         */
        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
