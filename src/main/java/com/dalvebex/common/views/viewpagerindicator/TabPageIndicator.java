package com.dalvebex.common.views.viewpagerindicator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page of a ViewPager, titled by the adapter's page titles. Tapping a tab
 * shows its page; tapping the shown one again tells the OnTabReselectedListener. A tab can carry
 * a count badge.
 */
public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /** Title colours: the shown page's tab dark, the others grey. */
    private static final ColorStateList TITLE_COLORS = new ColorStateList(
            new int[][]{{android.R.attr.state_selected}, {}},
            new int[]{Color.BLACK, Color.GRAY});

    public interface OnTabReselectedListener {
        void onTabReselected(int position);
    }

    private final LinearLayout tabLayout;
    private ViewPager viewPager;
    private OnTabReselectedListener tabReselectedListener;
    private int selectedIndex;
    private int titlePadding = -1;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabLayout = new LinearLayout(context);
        addView(tabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnTabReselectedListener(OnTabReselectedListener listener) {
        tabReselectedListener = listener;
    }

    public void setViewPager(ViewPager view) {
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        tabLayout.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(i, title == null ? "" : title);
        }
        if (selectedIndex >= count) {
            selectedIndex = count - 1;
        }
        setCurrentItem(viewPager.getCurrentItem());
        requestLayout();
    }

    private void addTab(final int index, CharSequence text) {
        FrameLayout tab = new FrameLayout(getContext());
        tab.setFocusable(true);
        int padding = titlePadding >= 0 ? titlePadding : dp(12);
        tab.setPadding(padding, 0, padding, 0);

        TextView title = new TextView(getContext());
        title.setText(text);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(TITLE_COLORS);
        title.setDuplicateParentStateEnabled(true);
        tab.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        TextView badge = new TextView(getContext());
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setGravity(Gravity.CENTER);
        badge.setVisibility(GONE);
        tab.addView(badge, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int oldSelected = viewPager.getCurrentItem();
                viewPager.setCurrentItem(index);
                if (oldSelected == index && tabReselectedListener != null) {
                    tabReselectedListener.onTabReselected(index);
                }
            }
        });
        tabLayout.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * Horizontal padding of each tab, in px.
     */
    public void setTitlePadding(int padding) {
        titlePadding = padding;
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            tabLayout.getChildAt(i).setPadding(padding, 0, padding, 0);
        }
    }

    /**
     * Shows count on the tab at index over the drawable backgroundRes; a count of 0 or less hides
     * the badge.
     */
    public void setTabBadge(int index, int count, int backgroundRes) {
        if (index < 0 || index >= tabLayout.getChildCount()) {
            return;
        }
        TextView badge = (TextView) ((FrameLayout) tabLayout.getChildAt(index)).getChildAt(1);
        if (count <= 0) {
            badge.setVisibility(GONE);
            return;
        }
        badge.setBackgroundResource(backgroundRes);
        badge.setText(String.valueOf(count));
        badge.setVisibility(VISIBLE);
    }

    public void setBadgeCount(int index, int count, int backgroundRes) {
        setTabBadge(index, count, backgroundRes);
    }

    public void showTabBadge(int index, int count, int backgroundRes) {
        setTabBadge(index, count, backgroundRes);
    }

    public void setCurrentItem(int item) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        selectedIndex = item;
        viewPager.setCurrentItem(item);
        int tabCount = tabLayout.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            final View child = tabLayout.getChildAt(i);
            final boolean isSelected = i == item;
            child.setSelected(isSelected);
            if (isSelected) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        smoothScrollTo(child.getLeft() - (getWidth() - child.getWidth()) / 2, 0);
                    }
                });
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
