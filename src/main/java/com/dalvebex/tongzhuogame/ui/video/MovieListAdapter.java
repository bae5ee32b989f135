/*
 * Feeds MovieListData items into list rows built from the layout resource given to the
 * constructor. For each row, convert fills in the cover image, the title, the movie name and the
 * online viewer count. It then rebuilds a strip of round user avatars that overlap horizontally.
 * VH holds the row's views, which ButterKnife binds when the holder is created, and it exposes the
 * row's Context for building image hierarchies.
 */
package com.dalvebex.tongzhuogame.ui.video;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.video.MovieListData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.MarqueeTextView;

public class MovieListAdapter extends BaseQuickAdapter<MovieListData, MovieListAdapter.VH> {
    private int lastPosition;

    public MovieListAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(VH helper, MovieListData movieListData) {
        helper.mSdAvatar.setImageURI(movieListData.movie().cover_image_url());
        helper.mName.setText(movieListData.title());
        helper.mTvLiveTitle.setText(movieListData.movie().name());
        // With a count of 0 or less the text is cleared, so a recycled row does not keep the count
        // of the item it showed before.
        if (movieListData.online_user_count() > 0) {
            helper.mTvViewerCount.setText(mContext.getResources().getString(R.string.video_list_user_onlinecount, movieListData.online_user_count()));
        } else {
            helper.mTvViewerCount.setText("");
        }
        // Rows are recycled, so avatars added for an earlier item are removed before the new ones
        // are added.
        helper.mAvatarContainer.removeAllViews();
        if (movieListData.user_list() != null && movieListData.user_list().size() > 0) {
            FrameLayout.LayoutParams layoutParams;
            // Each avatar is a 23dp circle with a 1dp white border, shifted right by 17dp times
            // its index, so neighbours overlap by 6dp; for index 2 the left margin is 34dp.
            for (int i = 0; i < movieListData.user_list().size(); i++) {
                SimpleDraweeView draweeView = (SimpleDraweeView) View.inflate(mContext, R.layout.item_on_mic_user, null);
                draweeView.setImageURI(movieListData.user_list().get(i).avatar_url());
                layoutParams = new FrameLayout.LayoutParams(DisplayUtils.dpToPx(23), DisplayUtils.dpToPx(23));
                GenericDraweeHierarchy hierarchy;
                // When the inflated view has no hierarchy, a fresh one is built from the row's
                // resources, so the rounding below always has a hierarchy to go on.
                if (draweeView.getHierarchy() != null) {
                    hierarchy = draweeView.getHierarchy();
                } else {
                    GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(helper.getContext().getResources());
                    hierarchy = builder.build();
                }
                RoundingParams roundingParams = new RoundingParams();
                roundingParams.setBorder(Color.WHITE, DisplayUtils.dpToPx(1));
                roundingParams.setRoundAsCircle(true);
                hierarchy.setRoundingParams(roundingParams);
                draweeView.setHierarchy(hierarchy);
                layoutParams.setMargins(i * DisplayUtils.dpToPx(17), 0, 0, 0);
                draweeView.setLayoutParams(layoutParams);
                // Adding at index i keeps child order equal to list order, so in the FrameLayout
                // each later avatar is drawn on top of the earlier ones.
                helper.mAvatarContainer.addView(draweeView, i);
            }
        }
    }


    @Nullable
    @Override
    public MovieListData getItem(int position) {
        // Records the requested position and then delegates; as the @Nullable mark says, callers
        // must allow for a null result.
        lastPosition = position;
        return super.getItem(position);
    }

    /**
     * Holder for one row; the constructor binds the annotated fields to views inside the row, so
     * they are set before convert uses them.
     */
    public static class VH extends BaseViewHolder {
        @BindView(R.id.mSdAvatar)
        SimpleDraweeView mSdAvatar;
        @BindView(R.id.mTvLiveTitle)
        MarqueeTextView mTvLiveTitle;
        @BindView(R.id.mTvViewerCount)
        TextView mTvViewerCount;
        @BindView(R.id.mName)
        TextView mName;
        @BindView(R.id.mAvatarContainer)
        FrameLayout mAvatarContainer;


        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Gives convert a Context, taken from the row's own view, for building an image hierarchy.
         */
        public Context getContext() {
            return itemView.getContext();
        }

    }
}
