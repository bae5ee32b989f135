/*
 * Shows local image file paths as photo thumbnails, each with a GIF marker and a delete button
 * whose clicks go to the OnPhotoDeleteListener given at construction. BaseQuickAdapter inflates
 * item_comment_photo, builds a VH and calls convert for each path.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail.adapter;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

import java.io.File;
import java.util.List;

public class CommentPhotoAdapter extends BaseQuickAdapter<String, CommentPhotoAdapter.VH>{
    private OnPhotoDeleteListener listener;

    public CommentPhotoAdapter(@Nullable List data, OnPhotoDeleteListener listener) {
        super(R.layout.item_comment_photo, data);
        this.listener = listener;
    }

    @Override
    protected void convert(VH helper, String item) {
        helper.mPhotoImage.setImageURI(Uri.fromFile(new File(item)));
        // Only an all-lowercase or all-uppercase gif ending matches, so "a.Gif" shows no marker;
        // INVISIBLE keeps the marker's space in the layout.
        if (item.endsWith("gif") || item.endsWith("GIF")) {
            helper.mIvIcon.setVisibility(View.VISIBLE);
        } else {
            helper.mIvIcon.setVisibility(View.INVISIBLE);
        }

        // The position is read when the click happens, so it reflects items inserted or removed
        // after this bind; with a null listener the click does nothing.
        helper.mIvDelete.setOnClickListener(view -> {
            if (listener != null) {
                listener.onDelete(helper.getAdapterPosition());
            }
        });
    }

    public interface OnPhotoDeleteListener {
        void onDelete(int position);
    }

    static class VH extends BaseViewHolder {

        @BindView(R.id.mPhotoImage)
        SimpleDraweeView mPhotoImage;
        @BindView(R.id.mIvDelete)
        ImageView mIvDelete;
        @BindView(R.id.mIvIcon)
        ImageView mIvIcon;

        public VH(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView before convert reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
