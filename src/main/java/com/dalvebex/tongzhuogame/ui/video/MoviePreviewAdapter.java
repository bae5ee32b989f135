/*
 * Adapter that fills each preview row with a movie's cover image, name, origin text and formatted
 * duration. convert() relies on currentPosition, which getItem() sets each time an item is
 * fetched, to decide whether a row gets the highlighted title. Its holder binds its views with
 * ButterKnife when created.
 */
package com.dalvebex.tongzhuogame.ui.video;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.model.video.MoviePreData;
import com.dalvebex.tongzhuogame.R;

public class MoviePreviewAdapter extends BaseQuickAdapter<MoviePreData, MoviePreviewAdapter.VH> {
    /**
     * Position last passed to getItem; convert reads it, so it reflects the row being bound only
     * when getItem ran for that row just before.
     */
    private int currentPosition;

    public MoviePreviewAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(VH helper, MoviePreData item) {
        helper.mSdAvatar.setImageURI(item.movie_info().cover_image_url());
        helper.mTvLiveTitle.setText(item.movie_info().name());
        helper.mShareInvite.setText(item.movie_info().origin_text());
        helper.mDurationTv.setText(DateUtils.formatSecondsDuration(item.movie_info().duration()));
        // Position 0 gets a colored title prefixed by the playing label string. Every other row is
        // set back to white, which matters because a recycled holder keeps the color set earlier.
        if(currentPosition == 0){
            helper.mTvLiveTitle.setTextColor(Color.parseColor("#9A4CFF"));
            helper.mTvLiveTitle.setText(mContext.getResources().getString(R.string.video_playing)+item.movie_info().name());
        }
        else {
            helper.mTvLiveTitle.setTextColor(Color.WHITE);
        }
    }

    // Remembers the last requested position so convert() can highlight the first item.
    @Nullable
    @Override
    public MoviePreData getItem(int position) {
        currentPosition = position;

        return super.getItem(position);
    }

    public static class VH extends BaseViewHolder {

        @BindView(R.id.mSdAvatar)
        SimpleDraweeView mSdAvatar;
        @BindView(R.id.mTvLiveTitle)
        TextView mTvLiveTitle;
        @BindView(R.id.mShareInvite)
        TextView mShareInvite;
        @BindView(R.id.mDurationTv)
        TextView mDurationTv;

        public VH(View view) {
            super(view);
            // Binding in the constructor means each holder looks its views up once, when it is
            // created, not on every convert call.
            ButterKnife.bind(this, view);
        }

        public Context getContext() {
            return itemView.getContext();
        }
    }
}
