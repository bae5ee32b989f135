/*
 * Shows each CustomEmoticon in a square image cell a quarter of the screen wide. Selected cells
 * are marked with their 1-based place in the selection list. The local file is shown when it
 * exists, otherwise the url is loaded. Changing the selection replaces the list and redraws every
 * row.
 */
package com.dalvebex.tongzhuogame.ui.add_emoticon.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.emoticon.CustomEmoticon;
import com.dalvebex.tongzhuogame.R;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EditEmoticonAdapter extends BaseQuickAdapter<CustomEmoticon, EditEmoticonAdapter.VH> {

    /**
     * Holds layout positions in the order they were chosen; a position's index plus one is the
     * number drawn on it.
     */
    private List<Integer> selectedPositions = new ArrayList<>();
    private Context context;

    public EditEmoticonAdapter(int layoutResId) {
        super(layoutResId);
    }

    private FrameLayout.LayoutParams layoutParams;

    @Override
    protected void convert(VH holder, CustomEmoticon item) {
        if (context == null) {
            context = holder.mDraweeView.getContext();
        }
        // Built once on the first bind and shared by every holder. A screen width of 1080 gives
        // 1080 / 4 = 270 for both width and height.
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int dp = (DisplayUtils.getScreenWidth(context) / 4);
            layoutParams.width = dp;
            layoutParams.height = dp;
        }
        holder.mDraweeView.setLayoutParams(layoutParams);
        // Prefer the local file when it has been downloaded, otherwise load from the remote url
        File file = new File(item.file_path());
        Uri uri = file.exists() ? Uri.fromFile(file) : Uri.parse(item.url());
        Glide.with(context).asBitmap().load(uri).into(holder.mDraweeView);
        int position = holder.getLayoutPosition();
        // With selectedPositions [5, 2], the cell at position 2 shows "2" and the cell at position
        // 5 shows "1".
        if (selectedPositions.contains(position)) {
            holder.mSelected.setText(String.valueOf(selectedPositions.indexOf(position) + 1));
            holder.mSelected.setSelected(true);
        } else {
            // Clears the number too, so a recycled holder does not keep a label from an earlier
            // row.
            holder.mSelected.setSelected(false);
            holder.mSelected.setText("");
        }
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list appear
     * only after the next redraw.
     */
    public void setSelectedPositions(List<Integer> selectedPositions) {
        this.selectedPositions = selectedPositions;
        notifyDataSetChanged();
    }

    public static class VH extends BaseViewHolder {

        @BindView(R.id.mDraweeView)
        ImageView mDraweeView;
        @BindView(R.id.mSelected)
        TextView mSelected;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
