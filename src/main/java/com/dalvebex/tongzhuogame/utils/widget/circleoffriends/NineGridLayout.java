/*
 * Arranges one list of image URLs as square thumbnails in a grid of up to three rows and three
 * columns, creating and positioning its child views itself. setImages first picks the row and
 * column counts from the list size, then grows or shrinks the child list to match, and finally
 * sets this view's height and places each child with layout(). layoutSingleImage is a separate
 * path that sizes one child from an aspect ratio. The stored URL list is shared with the click
 * handlers, which report the list and the tapped child's index to the listener.
 */
package com.dalvebex.tongzhuogame.utils.widget.circleoffriends;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.tongzhuogame.R;

import java.util.List;

public class NineGridLayout extends ViewGroup {

    private static final int DEFAULT_PADDING = 40;
    /**
     * Gap in pixels between neighbouring cells, used both across and down.
     */
    private static final int GRID_SPACING = DisplayUtils.dpToPx(4);

    private int columnCount; // 每行item数
    private int rowCount;  // 行数
    private int paddingSize; // 两边缩进

    /**
     * Last list given to updateChildViews; its size is taken as the number of existing children.
     */
    private List<String> imageUrls;
    private OnImageClickListener clickListener;

    public interface OnImageClickListener {
        void onImageClick(View view, List<String> imageUrls, int position);
    }

    public NineGridLayout(Context context) {
        this(context, null);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NineGridLayout, 0, 0);
        // 获得自定义属性值
        try {
            // Pixel value subtracted from the device width when sizing cells; falls back to 40 px
            // when the attribute is absent.
            paddingSize = typedArray.getDimensionPixelSize(R.styleable.NineGridLayout_ngl_paddingSize, DEFAULT_PADDING);
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    public void setImages(List<String> urlList) {
        // Null or empty input returns early, leaving the previous children and height as they
        // were.
        if (urlList == null || urlList.isEmpty()) {
            return;
        }

        // Grid size must be set first because layoutGrid positions children through
        // getGridPosition, which reads rowCount and columnCount; children must exist before
        // layoutGrid reads them.
        updateGridSize(urlList.size());
        updateChildViews(urlList);
        layoutGrid();
    }

    private void updateGridSize(int size) {
        // Examples: 2 images give 1 row of 2, 4 give 2 rows of 2, 5 or 6 give 2 rows of 3, and 7
        // or more give 3 rows of 3.
        if (size <= 3) {
            rowCount = 1;
            columnCount = size;
        } else if (size <= 6) {
            rowCount = 2;
            columnCount = 3;
            if (size == 4) {
                columnCount = 2;
            }
        } else {
            rowCount = 3;
            columnCount = 3;
        }
    }

    /**
     * 只显示一张图片时的尺寸设置
     *
     * @param url   url
     * @param ratio 宽高比
     */
    public void layoutSingleImage(List<String> url, float ratio) {
        updateChildViews(url);
        int imageWidth;
        int imageHeight;
        int maxWidth = DisplayUtils.dpToPx(225);

        // Example: ratio 1.2 falls in the second band, giving 225 dp wide and 225 / 1.2 = 187 dp
        // tall; ratio 0.8 gives 225 dp tall and 180 dp wide.
        if (ratio > 1.5f) {
            imageWidth = maxWidth;
            imageHeight = DisplayUtils.dpToPx(150);
        } else if (ratio > 1 && ratio <= 1.5f) {
            imageWidth = maxWidth;
            imageHeight = (int) (maxWidth / ratio);
        } else if (ratio == 1) {
            imageWidth = DisplayUtils.dpToPx(200);
            imageHeight = imageWidth;
        } else if (ratio > 0.6666667f && ratio < 1) {
            imageHeight = maxWidth;
            imageWidth = (int) (imageHeight * ratio);
        } else if (ratio <= 0.6666667f) {
            imageWidth = DisplayUtils.dpToPx(150);
            imageHeight = DisplayUtils.dpToPx(225);
        } else {
            imageWidth = 0;
            imageHeight = 0;
        }

        // Assumes the view already has layout params; only the height is changed.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = imageHeight;
        setLayoutParams(layoutParams);

        NineGridItmeView childAt = (NineGridItmeView) getChildAt(0);
        childAt.layout(0, 0, imageWidth, imageHeight);
        // The smaller side is requested as the scaled image size.
        int widthHeight = imageWidth > imageHeight ? imageHeight : imageWidth;
        childAt.setImage(ImageUtils.getScaledUrl(url.get(0), widthHeight), ImageUtils.isGifUrl(url.get(0)));
    }


    private void layoutGrid() {
        int count = imageUrls.size();

        // Cells are square, a third of the device width after removing two gaps and paddingSize;
        // e.g. width 1080, gap 12 and padding 40 give (1080 - 24 - 40) / 3 = 338.
        int gridWidth = (DisplayUtils.getDeviceWidth() - GRID_SPACING * 2 - paddingSize) / 3;
        int gridHeight = gridWidth;
        // 更新笼格布局的高度
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Rows plus the gaps between them: with 2 rows of 338 and a gap of 12, the height is 688.
        layoutParams.height = rowCount * gridHeight + (rowCount - 1) * GRID_SPACING;
        setLayoutParams(layoutParams);

        for (int i = 0; i < count; i++) {
            NineGridItmeView childAt = (NineGridItmeView) getChildAt(i);
            childAt.setImage(ImageUtils.getScaledUrl(imageUrls.get(i), gridWidth), ImageUtils.isGifUrl(imageUrls.get(i)));

            int[] position = getGridPosition(i);
            // Left comes from the column and top from the row, each step being one cell plus one
            // gap.
            int childLeft = (gridWidth + GRID_SPACING) * position[1];
            int childTop = (gridHeight + GRID_SPACING) * position[0];
            childAt.layout(childLeft, childTop, childLeft + gridWidth, childTop + gridHeight);
        }
    }

    private void updateChildViews(List<String> list) {
        // On the first call one child is added per URL; later calls only add or remove the
        // difference against the old list size.
        if (imageUrls == null) {
            for (int i = 0; i < list.size(); i++) {
                addImageView();
            }
        } else {
            int oldViewCount = imageUrls.size();
            int newViewCount = list.size();

            if (oldViewCount > newViewCount) {
                removeViews(newViewCount - 1, oldViewCount - newViewCount);
            } else if (oldViewCount < newViewCount) {
                for (int i = 0; i < newViewCount - oldViewCount; i++) {
                    addImageView();
                }
            }
        }
        imageUrls = list;
    }

    /**
     * Returns {row, column} for a row-major index, so in a 2-by-2 grid index 3 is row 1, column 1;
     * an index beyond rows times columns returns {0, 0}.
     */
    private int[] getGridPosition(int index) {
        int[] pos = new int[2];

        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                if (index == i * columnCount + j) {
                    pos[0] = i;          // row
                    pos[1] = j;          // col
                    return pos;
                }
            }
        }

        return pos;
    }

    private NineGridItmeView addImageView() {
        NineGridItmeView picView = new NineGridItmeView(getContext());
        // Both the index and imageUrls are read at click time, so the listener gets the current
        // position and the latest list.
        picView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onImageClick(v, imageUrls, indexOfChild(picView));
            }
        });
        addView(picView);
        return picView;
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.clickListener = listener;
    }

    public void setPaddingSize(int paddingSize) {
        this.paddingSize = paddingSize;
    }

}
