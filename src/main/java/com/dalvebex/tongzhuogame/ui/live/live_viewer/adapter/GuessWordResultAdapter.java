/*
 * Lists guess-word results, one row per player with rank number, circular avatar, name and score,
 * in the order of the data list.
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
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ws.messages.guess_word.GuessWordInfo;

import java.util.List;

public class GuessWordResultAdapter extends BaseQuickAdapter<GuessWordInfo, GuessWordResultAdapter.VH> {

    public GuessWordResultAdapter(@Nullable List<GuessWordInfo> data) {
        super(R.layout.item_guess_word_result, data);
    }


    @Override
    protected void convert(VH viewHolder, GuessWordInfo info) {
        // The rank is the adapter position plus one, so the first item shows 1; the order of the
        // list decides the ranking shown.
        viewHolder.mTvNumber.setText(String.valueOf(viewHolder.getAdapterPosition() + 1));
        // The avatar comes from the user's meet_avatar_url, requested as a thumbnail sized for
        // 35dp in pixels.
        viewHolder.mAvatar.setImageURI(ImageUtils.getCircleThumbUrl(info.user().meet_avatar_url(), DisplayUtils.dpToPx(35)));
        // Registers avatar taps as child clicks, delivered to the adapter's item-child click
        // listener rather than to the row click listener.
        viewHolder.addOnClickListener(R.id.mAvatar);
        viewHolder.mTvName.setText(info.user().username());
        viewHolder.mTvScore.setText(String.valueOf(info.score()));
    }

    public static class VH extends BaseViewHolder {

        @BindView(R.id.mTvNumber)
        TextView mTvNumber;

        @BindView(R.id.mAvatar)
        SimpleDraweeView mAvatar;

        @BindView(R.id.mTvName)
        TextView mTvName;

        @BindView(R.id.mTvScore)
        TextView mTvScore;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
