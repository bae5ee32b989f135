/*
 * Shows a bottom-anchored, full-width, 450dp-tall dialog whose pager pages come from
 * ContributionAndOnlineAdapter, built from the room id, the online user id list and the party
 * flag. These values travel through the fragment arguments: newInstance writes them and onCreate
 * reads them back under the same keys. initView then wires the pager, the tab indicator and the
 * starting tab, and logs a tracking event each time the user switches page.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.views.viewpagerindicator.TabPageIndicator;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter.ContributionAndOnlineAdapter;

import java.util.ArrayList;

public class ContributionAndOnlineDialog extends BaseDialogFragment {

    @BindView(R.id.mTabIndicator)
    TabPageIndicator mTabIndicator;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    int mCurrentTab;
    long mRoomId;
    ArrayList<Long> mOnlineUserList;
    /**
     * Chooses both the layout and the adapter variant; it stays false until onCreate reads it.
     */
    boolean isParty;

    ContributionAndOnlineAdapter mAdapter;

    public static ContributionAndOnlineDialog newInstance(int currentTab, long roomId, ArrayList<Long> onlineUserList, boolean isParty) {
        ContributionAndOnlineDialog dialog = new ContributionAndOnlineDialog();
        Bundle args = new Bundle();
        args.putInt("mCurrentTab", currentTab);
        args.putLong("mRoomId", roomId);
        // Stored as a Serializable, and onCreate casts it back to ArrayList<Long>.
        args.putSerializable("mOnlineUserList", onlineUserList);
        args.putBoolean("isParty", isParty);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutResId() {
        // Depends on isParty, which only onCreate sets, so a call before onCreate gives the
        // non-party layout.
        return isParty ? R.layout.dialog_party_contribution_and_online : R.layout.dialog_contribution_and_online;
    }

    @OnClick(R.id.mCloseIv)
    public void onCloseClick() {
        dismissDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes the arguments exist, so the dialog has to be created through newInstance.
        Bundle bundle = getArguments();
        mCurrentTab = bundle.getInt("mCurrentTab");
        mRoomId = bundle.getLong("mRoomId");
        mOnlineUserList = (ArrayList<Long>) bundle.getSerializable("mOnlineUserList");
        isParty = bundle.getBoolean("isParty");
    }

    @Override
    protected void initView(View rootView) {
        mAdapter = new ContributionAndOnlineAdapter(getChildFragmentManager(), mRoomId, mOnlineUserList,isParty);
        mViewPager.setAdapter(mAdapter);
        // Keeps pages up to two positions from the current one alive, so swiping between nearby
        // tabs does not rebuild their fragments.
        mViewPager.setOffscreenPageLimit(2);
        mTabIndicator.setViewPager(mViewPager);
        // Runs before the listener is added, so opening on a tab does not log a view event; only
        // later page changes do.
        mViewPager.setCurrentItem(mCurrentTab);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The event name comes from the newly selected position, and the payload carries
                // the room id.
                AppLike.getTrackManager().trackEvent(StatisticJsonBuilder.roomViewEventName(position),
                        StatisticJsonBuilder.idJson(mRoomId));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getDialogHeight() {
        return DisplayUtils.dpToPx(450);
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void initializeInjector() {

    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getAnimStyle() {
        return R.style.bottom_dialog_anim;
    }
}
