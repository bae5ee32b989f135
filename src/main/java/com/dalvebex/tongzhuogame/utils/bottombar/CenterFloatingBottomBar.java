/*
 * A three-tab horizontal bottom bar that mirrors and drives a ViewPager. Clicks on the live,
 * center and chat containers become pages 0, 1 and 2 in handleTabClick, which lets an optional
 * TabSelectedListener veto the switch before the pager moves. Restyling happens only in the
 * pager's page-change callback, so programmatic page changes restyle the bar the same way. That
 * callback also records selectedTabIndex, which SavedState carries across recreation, and then
 * notifies the listener. Clicks and restore do nothing until setViewPager attaches a pager, and
 * detaching from the window drops the pager, its listener and the tab listener.
 */
package com.dalvebex.tongzhuogame.utils.bottombar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.reddot.RedDotView;

public class CenterFloatingBottomBar extends LinearLayout {
    private ViewPager viewPager;
    private PageChangeListener pageChangeListener;
    /**
     * Page from the last onPageSelected call; it is -1 until the first call, so the center-tab
     * reset there is skipped on the first selection.
     */
    private int previousPage = -1;
    private TabSelectedListener tabSelectedListener;
    /**
     * Last page the pager reported as selected; written only in onPageSelected and restored from
     * SavedState.
     */
    private int selectedTabIndex;
    private int normalIconRes = R.drawable.ic_game_game_normal;
    private int selectedIconRes = R.drawable.ic_game_game_selected;

    private View liveContainer;
    private View chatContainer;
    private View centerContainer;
    private View liveBadge;
    private RedDotView chatRedDot;

    private ImageView liveLabel;
    private TextView liveTitle;
    private ImageView chatIcon;
    private TextView chatName;
    private ImageView centerIcon;
    private TextView centerText;

    private Paint paint;

    public CenterFloatingBottomBar(Context context) {
        this(context, null);
    }

    public int getSelectedTabIndex() {
        return selectedTabIndex;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unhooks only when setViewPager had attached a pager; clearing viewPager here also lets a
        // later setViewPager call attach one again.
        if (viewPager != null && pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
            viewPager = null;
            pageChangeListener = null;
        }
        tabSelectedListener = null;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the SavedState built by onSaveInstanceState, with the framework's own state
        // wrapped inside it.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        selectedTabIndex = savedState.selectedTabIndex;
        // Moves the pager back to the saved page, which restyles the tabs through onPageSelected;
        // with no pager attached yet this call does nothing.
        setCurrentItem(selectedTabIndex);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.selectedTabIndex = selectedTabIndex;
        return ss;
    }

    public void setChatTabUnreadCount(int count) {
        // Delegates to the chat tab's red dot view, which must have been found during
        // construction.
        chatRedDot.setUnreadCount(count);
    }

    /**
     * Ignored when no pager is attached, so callers may invoke it before setViewPager without
     * failing.
     */
    public void setCurrentItem(int item) {
        if (viewPager != null) {
            viewPager.setCurrentItem(item);
        }
    }

    public void setOnTabSelectedListener(TabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    public void setRedDotDragEnabled(boolean enabled) {
        chatRedDot.setDragEnabled(enabled);
    }

    /**
     * canSelectTab can veto a click-driven switch, onTabSelected fires after the pager reports a
     * new page, onTabReselected fires when the already-current tab is clicked, and
     * onRedDotExplored is forwarded from the chat red dot.
     */
    public interface TabSelectedListener {
        public boolean canSelectTab(int position);
        public void onTabSelected(int position);
        public void onTabReselected(int position);
        public void onRedDotExplored();
    }

    public CenterFloatingBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterFloatingBottomBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setOrientation(HORIZONTAL);
        setClipChildren(false);
        setClipToPadding(false);

        // Inflates the layout straight into this bar, so the lookups below find its children
        // directly.
        LayoutInflater.from(context).inflate(R.layout.game_bottom_bar, this);
        liveContainer = findViewById(R.id.mLiveContainer);
        chatContainer = findViewById(R.id.mChatContainer);
        centerContainer = findViewById(R.id.mCenterGame);

        liveBadge = findViewById(R.id.mLiveBadge);
        chatRedDot = (RedDotView) findViewById(R.id.mRedDot);

        liveLabel = (ImageView) findViewById(R.id.mLiveLable);
        liveTitle = (TextView) findViewById(R.id.mLiveTitleTv);
        chatIcon = (ImageView) findViewById(R.id.mChatIcon);
        chatName = (TextView) findViewById(R.id.mChatName);
        centerIcon = (ImageView) findViewById(R.id.mCenterIcon);
        centerText = (TextView) findViewById(R.id.mCenterText);

        // Click targets map to pager positions: live is 0, center is 1, chat is 2, matching the
        // branches in onPageSelected.
        liveContainer.setOnClickListener(view -> handleTabClick(0));
        centerContainer.setOnClickListener(view -> handleTabClick(1));
        chatContainer.setOnClickListener(view -> handleTabClick(2));

        // The listener is read at callback time, so one set later or cleared on detach is
        // honoured.
        chatRedDot.setExploredListener(() -> {
            if (tabSelectedListener != null) {
                tabSelectedListener.onRedDotExplored();
            }
        });

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.FILL);
    }

    private void handleTabClick(int targetIndex) {
        // Without a pager and adapter there is nothing to switch or count against, so the click is
        // dropped.
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }

        if (viewPager.getCurrentItem() != targetIndex) {
            if (tabSelectedListener != null) {
                if (tabSelectedListener.canSelectTab(targetIndex)) {
                    // If the adapter has fewer pages than the target, for example a count of 2 and
                    // a chat click with index 2, the adapter is told to refresh instead of moving
                    // the pager past its last page.
                    if (targetIndex >= viewPager.getAdapter().getCount()) {
                        viewPager.getAdapter().notifyDataSetChanged();
                    } else {
                        setCurrentItem(targetIndex);
                    }
                }
            } else {
                // Same handling as above, but with no listener there is nothing to veto the
                // switch.
                if (targetIndex >= viewPager.getAdapter().getCount()) {
                    viewPager.getAdapter().notifyDataSetChanged();
                } else {
                    setCurrentItem(targetIndex);
                }
            }
        } else {
            if (tabSelectedListener != null) {
                // Clicking the current page does not move the pager; only the reselect callback
                // fires.
                tabSelectedListener.onTabReselected(targetIndex);
            }
        }
    }

    public void setViewPager(@NonNull ViewPager viewPager) {
        // Only the first pager is kept; later calls are ignored until onDetachedFromWindow clears
        // it.
        if (this.viewPager == null) {
            this.viewPager = viewPager;
            this.pageChangeListener = new PageChangeListener();
            this.viewPager.addOnPageChangeListener(pageChangeListener);
        }
    }

    public void setCurrentItemAnimated(int position, boolean animated) {
        if (viewPager == null) {
            return;
        }
        // Unlike setCurrentItem, the caller chooses whether the pager scrolls smoothly.
        viewPager.setCurrentItem(position, animated);
    }

    public void setLiveBadgeVisibility(int visibility) {
        liveBadge.setVisibility(visibility);
    }

    public void onBarShown() {

    }

    public void onBarHidden() {

    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The center tab is restyled only when entering or leaving page 1, so leaving it here
            // resets its icon and text to the unselected look.
            if (previousPage == 1) {
                centerIcon.setImageResource(R.drawable.ic_game_center_normal);
                centerText.setTextColor(0xffbebdc1);
            }
            // Entering page 1 marks every tab unselected except the center tab.
            if (position == 1) {
                liveLabel.setImageResource(R.drawable.ic_game_live_normal);
                liveTitle.setTextColor(0xffbebdc1);
                chatIcon.setImageResource(R.drawable.ic_game_chat_normal);
                chatName.setTextColor(0xffbebdc1);
                centerIcon.setImageResource(R.drawable.ic_game_center_selected);
                centerText.setTextColor(0xff20ddd8);
            }

            // Recorded before the branches below so the next call knows which page was left.
            previousPage = position;
            if (position == 0) {
                liveLabel.setImageResource(R.drawable.ic_game_live_selected);
                liveTitle.setTextColor(0xff20ddd8);
                chatIcon.setImageResource(R.drawable.ic_game_chat_normal);
                chatName.setTextColor(0xffbebdc1);
            } else if (position == 1) {
                liveLabel.setImageResource(R.drawable.ic_game_live_normal);
                liveTitle.setTextColor(0xffbebdc1);
                chatIcon.setImageResource(R.drawable.ic_game_chat_normal);
                chatName.setTextColor(0xffbebdc1);
                // Casts the context to Activity, so the bar must be created with an Activity
                // context for page 1 to be selectable.
                StatusBarUtils.setStatusBarColor((Activity) getContext(), Color.parseColor("#F7F9F8FF"), 0);
            } else if (position == 2) {
                liveLabel.setImageResource(R.drawable.ic_game_live_normal);
                liveTitle.setTextColor(0xffbebdc1);
                chatIcon.setImageResource(R.drawable.ic_game_chat_selected);
                chatName.setTextColor(0xff20ddd8);
            }

            // Updated after the restyle, then the listener hears about the change; this runs for
            // clicks and programmatic changes alike.
            selectedTabIndex = position;
            if (tabSelectedListener != null) {
                tabSelectedListener.onTabSelected(position);
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Carries selectedTabIndex alongside the framework's view state through a Parcel.
     */
    static class SavedState extends BaseSavedState {
        int selectedTabIndex;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // Written after the superclass data and read back in the same order in the Parcel
            // constructor.
            dest.writeInt(selectedTabIndex);
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            selectedTabIndex = in.readInt();
        }

        /**
         * Used by the framework to rebuild SavedState from a Parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
