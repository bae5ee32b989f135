package com.dalvebex.tongzhuogame.utils.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ViewPager whose pages move up and down: pages are laid out by a transformer that turns the
 * horizontal scroll into a vertical one, and touches are handed to the pager with x and y swapped.
 */
public class VerticalViewPager extends ViewPager {

    /**
     * Page callbacks with empty defaults, plus {@link #onPageScrollStarted()} when the user starts
     * a drag.
     */
    public abstract static class OnPageChangeListener implements ViewPager.OnPageChangeListener {

        public void onPageScrollStarted() {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == SCROLL_STATE_DRAGGING && !guideDrag) {
                onPageScrollStarted();
            }
        }
    }

    /** True while smoothScrollTo begins its fake drag, which is no user's drag. */
    private static boolean guideDrag;

    private boolean scrollEnable = true;
    /** The scrollX smoothScrollTo's fake drag began at, where it drags back to before it ends. */
    private int guideFrom;

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, (page, position) -> {
            // Undo the horizontal slide and move the page by its height instead.
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(position * page.getHeight());
        });
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public void setScrollEnable(boolean scrollEnable) {
        this.scrollEnable = scrollEnable;
    }

    /**
     * Scrolls by (x, y) pixels from the current page, the way a short drag would; the page stays
     * selected. velocity is unused.
     */
    public void smoothScrollTo(int x, int y, int velocity) {
        guideDrag = true;
        boolean began = getAdapter() != null && !isFakeDragging() && beginFakeDrag();
        guideDrag = false;
        if (began) {
            guideFrom = getScrollX();
            // y is along the page's height, the drag along its width (as swapXY scales a touch).
            fakeDragBy(-y * (float) getWidth() / getHeight());
        }
    }

    /** Drags back to where smoothScrollTo began, so ending the fake drag keeps the current page. */
    private void endGuideDrag() {
        if (isFakeDragging()) {
            fakeDragBy(getScrollX() - guideFrom);
            endFakeDrag();
        }
    }

    /**
     * Ends a move begun by smoothScrollTo and puts the current page back in place.
     */
    public void resetScroll(int x, int y) {
        endGuideDrag();
        setCurrentItem(getCurrentItem(), false);
    }

    /**
     * Goes to item, smoothly or not, even when it is already the current one.
     */
    public void setCurrentItemInternal(int item, boolean smoothScroll, boolean always, int velocity) {
        endGuideDrag();
        setCurrentItem(item, smoothScroll);
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A touch ends the guide's fake drag first: the pager's own touch handling would drop the
        // drag's velocity tracker while the fake drag is still on.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            endGuideDrag();
        }
        if (!scrollEnable) {
            return false;
        }
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollEnable && super.onTouchEvent(swapXY(ev));
    }
}
