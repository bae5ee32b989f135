/*
 * Builds the horizontal bar of group icons above the emoticon pager. Each add call appends a
 * fixed-width image view, from a resource or a URL, and records it in itemViews so that list
 * positions match the child order. Taps report that position to the single OnBarItemClickListener.
 * highlightItem paints the item at one position white and the rest transparent.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.hyphenate.util.DensityUtil;
import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.tongzhuogame.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class EmoticonBarHolder extends BaseViewHolder2 {

    @BindView(R.id.mEmotionBarLayout)
    LinearLayout mEmotionBarLayout;

    private List<ImageView> itemViews = new ArrayList<>();
    OnBarItemClickListener listener;
    private Context context;

    protected EmoticonBarHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    /**
     * Items are 74dp wide and as tall as the bar, with 8dp of top and bottom padding.
     */
    public void addIconItem(int iconResId) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 74), LinearLayout.LayoutParams
                .MATCH_PARENT));
        imageView.setImageResource(iconResId);
        int padding = DensityUtil.dip2px(context, 8);
        imageView.setPadding(0, padding, 0, padding);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mEmotionBarLayout.addView(imageView);
        itemViews.add(imageView);
        // The position is captured when the item is added; removeItem does not change the value
        // that later items report.
        int index = itemViews.size() - 1;
        imageView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onBarItemClick(index);
            }
        });
    }

    /**
     * A position outside the list leaves every item transparent.
     */
    public void highlightItem(int position) {
        int count = itemViews.size();
        for (int index = 0; index < count; index++) {
            if (position == index) {
                itemViews.get(index).setBackgroundColor(Color.WHITE);
            } else {
                itemViews.get(index).setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * Removes the item from both the layout and itemViews, so the two stay aligned.
     */
    public void removeItem(int index) {
        mEmotionBarLayout.removeViewAt(index);
        itemViews.remove(index);
    }

    public void addUrlItem(String url) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 74), LinearLayout.LayoutParams
                .MATCH_PARENT));
        int padding = DensityUtil.dip2px(context, 8);
        imageView.setPadding(0, padding, 0, padding);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Glide loads the image asynchronously, so the icon can appear after the item has been
        // added.
        Glide.with(context)
                .load(url)
                .into(imageView);
        mEmotionBarLayout.addView(imageView);
        itemViews.add(imageView);
        int index = itemViews.size() - 1;
        imageView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onBarItemClick(index);
            }
        });
    }

    public void setOnBarItemClickListener(OnBarItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnBarItemClickListener {
        void onBarItemClick(int page);
    }

}
