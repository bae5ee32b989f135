/*
 * Displays a list of image URL strings as photo tiles. BaseQuickAdapter creates one VH per row, VH
 * finds its SimpleDraweeView once, and convert loads each URL into it as a square WebP sized for a
 * 140dp tile.
 */
package com.dalvebex.tongzhuogame.ui.profile.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.tongzhuogame.R;

import java.util.List;

public class AlbumAdapter extends BaseQuickAdapter<String, AlbumAdapter.VH> {

    public AlbumAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(VH holder, String item) {
        // The 140dp size is converted to pixels for the screen density before ImageUtils builds
        // the URL, so the requested image matches the tile's on-screen size.
        holder.photoView.setImageURI(ImageUtils.getSquareWebpUrl(item, DisplayUtils.dpToPx(140)));
    }

    public final static class VH extends BaseViewHolder {
        SimpleDraweeView photoView;
        public VH(View view) {
            super(view);
            // The view is looked up once per holder, so each convert call reuses this reference
            // instead of searching the layout again.
            photoView = (SimpleDraweeView) itemView.findViewById(R.id.mPhotoView);
        }
    }
}
