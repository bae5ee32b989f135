/*
 * Wires the home bottom bar to a view pager of HomeAdapter pages. Logged-in users with a complete
 * profile get 3 pages, everyone else 2; resetHomeTabs sets 3 again. While HomeGameFragment has a
 * game selection pending, a tab tap becomes an IntBox event and the tab does not change. Each
 * selected tab updates red-dot dragging, posts a counter event, sets the home-game-page flag and
 * logs an analytics event. The remaining public methods forward straight to the bar.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import butterknife.BindView;

import com.hyphenate.chat.EMClient;
import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.home.adapter.HomeAdapter;
import com.dalvebex.tongzhuogame.ui.home.holders.CounterHolder;
import com.dalvebex.tongzhuogame.ui.home.holders.EmptyHolderD;
import com.dalvebex.tongzhuogame.ui.home.holders.TurnState;
import com.dalvebex.tongzhuogame.utils.bottombar.CenterFloatingBottomBar;
import com.dalvebex.tongzhuogame.utils.widget.NoScrollViewPager;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the home screen's bottom bar and its view pager.
 */
public class BottomBarHolder extends BaseViewHolder2 {

    private FragmentManager fragmentManager;

    @BindView(R.id.mBottomBar)
    CenterFloatingBottomBar mBottomBar;

    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;

    private HomeAdapter adapter;
    private Context context;
    private EventBus eventBus;

    /**
     * With at most 3 pages, a limit of 3 keeps every page alive, so switching tabs never recreates
     * a page fragment.
     */
    private static final int OFFSCREEN_PAGE_LIMIT = 3;

    protected BottomBarHolder(View itemView, FragmentManager fm, Context context, EventBus eventBus) {
        super(itemView);
        this.context = context;
        this.eventBus = eventBus;
        this.fragmentManager = fm;
        setupTabs(fm);
    }

    @Override
    public void release() {
        super.release();
        // Only context is cleared here; the bar, pager and event bus references stay set.
        context = null;
    }

    public boolean isFeedTabAtTop() {
        // The tag is rebuilt in the "android:switcher:<viewId>:<itemId>" format
        // FragmentPagerAdapter uses, for the page at position 1. findFragmentByTag gives null if
        // that page was never created.
        Fragment fragment = fragmentManager.findFragmentByTag("android:switcher:" + R.id.mViewPager + ":" + adapter.getItemId(1));
        // The feed counts as at top only when the page exists, is a FeedTabFragment and its
        // newInstance() returns 0.
        return fragment != null && fragment instanceof FeedTabFragment && ((FeedTabFragment) fragment).newInstance() == 0;
    }

    public void resetHomeTabs() {
        adapter.setCount(3);
        adapter.notifyDataSetChanged();
    }

    public void hideRedDot() {
        mBottomBar.onBarHidden();
    }

    public void showRedDot() {
        mBottomBar.onBarShown();
    }

    private void setupTabs(FragmentManager fm) {
        mBottomBar.setViewPager(mViewPager);
        adapter = new HomeAdapter(fm);
        // Guests and users whose profile still needs completing get 2 pages.
        if (AppLike.isLogin() && !AppLike.checkNeedPerfectInfo(AppLike.selfInfo())) {
            adapter.setCount(3);
        } else {
            adapter.setCount(2);
        }
        mViewPager.setAdapter(adapter);
        mViewPager.setOffscreenPageLimit(OFFSCREEN_PAGE_LIMIT);
        // The bar starts on tab 1, the same position onTabSelected treats as the home game page.
        mBottomBar.setCurrentItem(1);
        mBottomBar.setOnTabSelectedListener(new CenterFloatingBottomBar.TabSelectedListener() {

            @Override
            public boolean canSelectTab(int position) {

                // Returning false vetoes the switch. The requested position is posted in an IntBox
                // so a subscriber can handle it once the pending selection is resolved.
                if (HomeGameFragment.isGameSelectPending()) {
                    eventBus.post(new IntBox(position));
                    return false;
                }
                return true;

            }

            @Override
            public void onRedDotExplored() {
                // Dragging away the red dot marks every chat conversation read, then posts a reset
                // TurnState and an EmptyHolderD event.
                EMClient.getInstance().chatManager().markAllConversationsAsRead();
                eventBus.post(TurnState.startState());
                eventBus.post(new EmptyHolderD());
            }

            @Override
            public void onTabSelected(int position) {

                // Red-dot dragging is enabled only while tab 2 is selected.
                if (position == 2) {
                    mBottomBar.setRedDotDragEnabled(true);
                } else {
                    mBottomBar.setRedDotDragEnabled(false);
                }

                // The counter event goes out only for logged-in users.
                if (AppLike.isLogin()) {
                    eventBus.post(new CounterHolder(position));
                }

                // The flag is true only for position 1.
                AppLike.getInstance().setHomeGamePage(position == 1);

                AppLike.getTrackManager().trackEvent(StatisticJsonBuilder.homeTabEventName(position));
            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }

    public void onBottomTabChanged(int position) {

    }

    public void setChatUnreadCount(int count) {
        mBottomBar.setChatTabUnreadCount(count);
    }

    public void setTabBadge(int visibility) {
        mBottomBar.setLiveBadgeVisibility(visibility);
    }

    public void setBottomBarVisibility(int visibility) {
        mBottomBar.setVisibility(visibility);
    }

    public void setCurrentTab(int position) {
        mBottomBar.setCurrentItem(position);
    }

    public void setRedDotDragEnabled(boolean enabled) {
        mBottomBar.setRedDotDragEnabled(enabled);
    }
}
