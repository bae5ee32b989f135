/*
 * Turns a horizontal RecyclerView into a snapping carousel: the child lying fully between two
 * horizontal bounds is enlarged and opaque, and children crossing a bound scale and fade in
 * proportion to how far they cross it. attachTo stores the view and bounds and calls
 * setupCarousel, which after 100 ms adds a scroll listener, scrolls to the start position, derives
 * the bounds from the second child if either is zero, and attaches the LinearSnapHelper. Each
 * horizontal scroll recomputes every child's look and records the centered child's tag as the
 * current game.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.carousel;

import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.game.GameData;

import timber.log.Timber;

public class GameCarouselHelper {

    // 缩放比例
    private float centerScale = 1.1f;

    // 边侧alpha值
    private float sideAlpha = 0.5f;

    // 默认起始位置
    private int position = 1;

    // 当前选中游戏
    private GameData currentGame;

    private int leftBound;
    private int rightBound;
    private int itemOffsetUnit;
    private int itemWidth;
    private int itemSpacing;

    private RecyclerView recyclerView;

    private LinearSnapHelper snapHelper = new LinearSnapHelper();

    public GameCarouselHelper() {
    }

    /**
     * Children matching none of the three cases keep scale 0 and are left untouched.
     */
    private void updateItemScales() {
        float scale;
        float alpha;
        int childCount = recyclerView.getChildCount();
        if (childCount == 0) return;

        for (int i = 0; i < childCount; i++) {
            scale = 0f;
            alpha = sideAlpha;

            View childView = recyclerView.getChildAt(i);
            if (childView.getLeft() < leftBound &&
                    childView.getRight() > leftBound) {
                // 左边封界值的view
                float offset = Math.max((leftBound - childView.getLeft()) * 1f / itemWidth, 0.0001f);
                // Worked example with centerScale 1.1 and sideAlpha 0.5: a child a quarter past
                // the left bound gets offset 0.25, so scale 1.075 and alpha 0.875; the right
                // branch instead grows with the part left of the bound.
                scale = centerScale - (centerScale - 1) * offset;
                alpha = 1 - (1 - sideAlpha) * offset;
            } else if (childView.getLeft() < rightBound &&
                    childView.getRight() > rightBound) {
                // 右边封界值的选项
                float offset = Math.max((rightBound - childView.getLeft()) * 1f / itemWidth, 0.0001f);
                scale = 1 + (centerScale - 1) * offset;
                alpha = sideAlpha + (1 - sideAlpha) * offset;
            } else if (childView.getLeft() >= leftBound &&
                    childView.getRight() < rightBound) {
                // 中间选项
                currentGame = (GameData) childView.getTag();
                Timber.d("current game ：" + currentGame.name());

                scale = centerScale;
                alpha = 1.0f;
            }
            if (scale != 0f) {
                childView.setScaleX(scale);
                childView.setScaleY(scale);
                childView.setAlpha(alpha);
            }
        }
    }

    private int itemOffset(int index) {
        return itemOffsetUnit * index;
    }

    private void setupCarousel() {
        // 默认缩放系数1.1
        itemWidth = (int) (DisplayUtils.dp2px(125) * 1.1);
        itemSpacing = DisplayUtils.dp2px(14);
        // Distance between the starts of neighbouring items; at two px per dp this is 275 + 28 =
        // 303 px.
        itemOffsetUnit = itemWidth + itemSpacing;

        Timber.d("scroll postion:" + position);
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        if (dx != 0) {
                            updateItemScales();
                        }
                    }
                });

                //滑动到特定位置
                recyclerView.scrollBy(itemOffsetUnit * position + itemOffsetUnit / 2, 0);

                //更新中间view的大小
                View view = recyclerView.getChildAt(1);
                // Child index 1 is taken as the centered item after the scroll; with fewer than
                // two children nothing more is set up, including snapping.
                if (view == null) return;
                view.setScaleX(centerScale);
                view.setScaleY(centerScale);
                view.setAlpha(1f);

                // Zero bounds from attachTo mean "derive from layout": one spacing outside the
                // centered child's edges.
                if (leftBound == 0 || rightBound == 0) {
                    leftBound = view.getLeft() - itemSpacing;
                    rightBound = view.getRight() + itemSpacing;
                }

                //滚动对齐
                snapHelper.attachToRecyclerView(recyclerView);
            }
        }, 100);
    }

    public void attachTo(RecyclerView recyclerView, int leftBound, int rightBound) {
        this.recyclerView = recyclerView;
        this.leftBound = leftBound;
        this.rightBound = rightBound;
        this.setupCarousel();
    }

    /**
     * 滚动到对应位置
     */
    public void snapToPosition(int position) {
        // Positions are 1-based and are shifted down by one.
        this.position = position - 1;

        // scrollBy is relative, so the jump adds to any scroll already applied rather than going
        // to an absolute position.
        recyclerView.postDelayed(() -> {
            //滑动到特定位置
            recyclerView.scrollBy(itemOffset(this.position), 0);

            //滚动对齐
            View snap = snapHelper.findSnapView(recyclerView.getLayoutManager());

            if (snap == null) return;
            int[] des = snapHelper.calculateDistanceToFinalSnap(recyclerView.getLayoutManager(), snap);
            // Only animates when the snap helper reports remaining distance, i.e. the item is not
            // already aligned.
            if (des[0] != 0 || des[1] != 0) {
                recyclerView.smoothScrollBy(des[0], des[1]);
            }

            // Runs before the smooth scroll finishes; the scroll listener keeps updating the look
            // as it moves.
            updateItemScales();
        }, 150);
    }

    public GameData getCurrentGame() {
        return currentGame;
    }

    public void setCenterScale(float centerScale) {
        this.centerScale = centerScale;
    }

    /**
     * Index is 1-based and clamped at 0; index 3 gives position 2, so setupCarousel scrolls 2.5
     * item units. It only affects setup if set before the delayed step runs.
     */
    public void setStartIndex(int index) {
        this.position = index - 1;
        if (this.position < 0) {
            this.position = 0;
        }
    }
}
