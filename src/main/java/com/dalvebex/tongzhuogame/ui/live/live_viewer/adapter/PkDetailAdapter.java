/*
 * Shows a ranked list of PK scores, one row per PkRankData. Each row has a rank number, an avatar,
 * a name, a bar showing the score against a shared maximum, and the formatted score. The caller
 * sets that maximum through setMaxScore. Rows are numbered by layout position, so list order is
 * rank order.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ProgressBar;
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

public class PkDetailAdapter extends BaseQuickAdapter<PkRankData, PkDetailAdapter.VH> {

    private boolean useMeetAvatar = false;
    /**
     * Shared upper bound for every progress bar. It stays 0 until setMaxScore is called, and
     * changing it later affects only rows bound afterwards, since setMaxScore does not notify the
     * list.
     */
    private int maxScore;

    public PkDetailAdapter(@Nullable List<PkRankData> data, boolean useMeetAvatar) {
        super(R.layout.item_pk_detail, data);
        this.useMeetAvatar = useMeetAvatar;
    }


    @Override
    protected void convert(VH helper, PkRankData item) {
        int position = helper.getLayoutPosition();
        // Even positions get a faint translucent white band and odd ones none, which gives
        // alternating stripes. Position 0 is shown as rank 1.
        int color = (position % 2 == 0) ? 0x1affffff : 0x00000000;
        helper.itemView.setBackgroundColor(color);
        helper.mTvRank.setText(String.valueOf(position + 1));
        // useMeetAvatar, fixed at construction, picks which of the user's two avatar URLs is
        // loaded, resized to 30 dp converted to pixels.
        String avatarUrl = useMeetAvatar ? item.user().meet_avatar_url() : item.user().avatar_url();
        helper.mAvatar.setImageURI(ImageUtils.resizeAvatarUrl(avatarUrl, DisplayUtils.dpToPx(30)));
        helper.mTvName.setText(item.user().username());
        helper.mPbCharm.setMax(maxScore);
        helper.mPbCharm.setProgress(item.score());
        helper.mTvCharmCount.setText(LiveUiUtils.formatCountWithUnit(helper.itemView.getContext(), item.score()));
    }

    public void setMaxScore(int maxScore) {
        this.maxScore = maxScore;
    }

    public static class VH extends BaseViewHolder {

        @BindView(R.id.mTvRank)
        TextView mTvRank;
        @BindView(R.id.mAvatar)
        SimpleDraweeView mAvatar;
        @BindView(R.id.mTvName)
        TextView mTvName;
        @BindView(R.id.mPbCharm)
        ProgressBar mPbCharm;
        @BindView(R.id.mTvCharmCount)
        TextView mTvCharmCount;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
