/*
 * Shows a compact PK ranking, one row per PkRankData with a rank, a small avatar and the formatted
 * score, without the name or bar that the detail list shows. Rank comes from layout position, so
 * list order is rank order.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.game_live.PkRankData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.LiveUiUtils;

import java.util.List;

public class PkTopAdapter extends BaseQuickAdapter<PkRankData, PkTopAdapter.VH> {

    private boolean useMeetAvatar = false;

    public PkTopAdapter(@Nullable List<PkRankData> data, boolean useMeetAvatar) {
        super(R.layout.item_pk_top, data);
        this.useMeetAvatar = useMeetAvatar;
    }


    @Override
    protected void convert(VH helper, PkRankData item) {
        int position = helper.getLayoutPosition();
        // Uses the same striping as the detail list: even positions get a translucent white band
        // and odd ones stay transparent.
        int color = (position % 2 == 0) ? 0x1affffff : 0x00000000;
        helper.itemView.setBackgroundColor(color);
        helper.mTvRank.setText(String.valueOf(position + 1));
        String avatarUrl = useMeetAvatar ? item.user().meet_avatar_url() : item.user().avatar_url();
        // Avatars are resized to 15 dp converted to pixels, half the detail list's size.
        // useMeetAvatar picks the meet URL or the regular URL.
        helper.mAvatar.setImageURI(ImageUtils.resizeAvatarUrl(avatarUrl, DisplayUtils.dpToPx(15)));
        helper.mTvCharmCount.setText(LiveUiUtils.formatCountWithUnit(helper.itemView.getContext(), item.score()));
    }

    public static class VH extends BaseViewHolder {

        @BindView(R.id.mTvRank)
        TextView mTvRank;
        @BindView(R.id.mAvatar)
        SimpleDraweeView mAvatar;
        @BindView(R.id.mTvCharmCount)
        TextView mTvCharmCount;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
