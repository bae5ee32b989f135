/*
 * One cell of an image grid. setImage loads a URI into the drawee view and shows or hides the
 * image used for GIFs. onLayout stretches the first child over the whole cell and pins the second
 * child to the bottom-right corner.
 */
package com.dalvebex.tongzhuogame.utils.widget.circleoffriends;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;

public class NineGridItmeView extends FrameLayout {

    @BindView(R.id.mDraweeView)
    SimpleDraweeView mDraweeView;
    @BindView(R.id.mIvGifLable)
    ImageView mIvGifLable;

    public NineGridItmeView(Context context) {
        this(context, null);
    }

    public NineGridItmeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridItmeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.item_nine_grid, this);
        ButterKnife.bind(this);
    }

    public void setImage(String uri, boolean isGif) {
        mDraweeView.setImageURI(uri);
        // INVISIBLE rather than GONE keeps the image in the layout; onLayout positions it either
        // way.
        mIvGifLable.setVisibility(isGif ? VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;

        // getChildAt returns null past the child count, so the inflated layout needs at least two
        // direct children.
        View v = getChildAt(0);
        v.layout(0, 0, width, height);

        int margin = DisplayUtils.dpToPx(8);
        int badgeWidth = DisplayUtils.dpToPx(35);
        int badgeHeight = DisplayUtils.dpToPx(17);

        View badge = getChildAt(1);
        // Example: for a 300px cell at density 2, the margin is 16 and the badge is 70x34. The
        // second child then spans 214 to 284 horizontally and 250 to 284 vertically.
        badge.layout(width - margin - badgeWidth,
                height - margin - badgeHeight,
                width - margin, height - margin);
    }
}
