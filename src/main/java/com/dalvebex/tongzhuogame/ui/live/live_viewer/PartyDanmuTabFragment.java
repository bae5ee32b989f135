/*
 * Shows one tab of danmu styles in a paged view. Tab type 0 loads getDanmuStyleInfo and any other
 * type loads getBagStyleInfo. newInstance stores the type in the arguments, and initView injects
 * the API, event bus and Gson from whichever component the host activity provides. bindViews reads
 * the type back, starts the load and sets up the pager adapter and indicator. When styles arrive
 * they go into the adapter; for type 1 the remaining uses are also totalled for the parent dialog,
 * an empty list gets a placeholder, and a non-empty list is cached as JSON in preferences.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game_live.DanmuStyleInfo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZFragment;
import com.dalvebex.tongzhuogame.ui.home.HomeActivity;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.adapters.DanmuStylePagerAdapter;
import com.dalvebex.tongzhuogame.ui.party_game.PartyGameActivity;
import com.dalvebex.tongzhuogame.ui.party_game.di.PartyGameComponent;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;
import com.dalvebex.tongzhuogame.utils.widget.indicator.IndicatorLayout;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PartyDanmuTabFragment extends BaseTZFragment {

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mIndicator)
    IndicatorLayout mIndicatorLayout;
    @BindView(R.id.mContainer)
    RelativeLayout mContainer;
    @Inject
    ScreenLiveApi screenLiveApi;
    @Inject
    EventBus eventBus;
    @Inject
    Gson gson;

    /**
     * Set only through newInstance and kept in the fragment arguments too, so a tab the system
     * restores reads it back in bindViews.
     */
    private int tabType;
    /**
     * Created in bindViews and shared by the load callback and the page listener, which both read
     * its page count.
     */
    private DanmuStylePagerAdapter pagerAdapter;

    /**
     * Public way to create a tab; the type given here decides which API call loadStyles makes.
     */
    public static PartyDanmuTabFragment newInstance(int tabType) {
        PartyDanmuTabFragment partyDanmuTabFragment = new PartyDanmuTabFragment();
        partyDanmuTabFragment.setTabType(tabType);
        return partyDanmuTabFragment;
    }

    /**
     * Replaces any arguments already set with a new bundle that holds only the type.
     */
    private void setTabType(int tabType) {
        this.tabType = tabType;
        Bundle bundle = new Bundle();
        bundle.putInt("tabType", tabType);
        setArguments(bundle);
    }

    /**
     * Adds a centred placeholder on top of mContainer's other children; each call adds another
     * view.
     */
    private void addEmptyView() {
        EmptyView emptyView = new EmptyView(getContext());
        emptyView.setEmptyIcon(R.drawable.exclusive_empty);
        emptyView.setEmptyText("你还没有弹幕皮肤哦~");
        emptyView.showEmpty();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mContainer.addView(emptyView, params);
    }

    /**
     * Fetches on the schedulers given by RxUtils.rxSchedulerHelper and registers the subscription
     * through addSubscription; errors go to RxUtils.IgnoreErrorProcessor, so on a failed load the
     * success callback below never runs.
     */
    private void loadStyles() {
        addSubscription((tabType == 0 ? screenLiveApi.getDanmuStyleInfo() : screenLiveApi.getBagStyleInfo())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(infos -> {
                    pagerAdapter.addStyles(infos);

                    if (tabType == 1) {
                        // Sums remaining_times over the bag and stops once the total passes 100:
                        // with 60, 50 and 30 the loop ends after the second item with count 110,
                        // not 140. The total then goes to the parent fragment, which must be a
                        // PartyDanmuDialog or the cast fails.
                        int count = 0;

                        // 如果超过100个就无所谓多少啦
                        for (DanmuStyleInfo info : infos) {
                            count += info.remaining_times();
                            if (count > 100) {
                                break;
                            }
                        }

                        ((PartyDanmuDialog) getParentFragment()).setCount(count);

                        // Only a non-empty list overwrites the JSON cached under PARTY_BAG_DANMU,
                        // so an empty result leaves the earlier cache in place.
                        if (infos.size() == 0) {
                            addEmptyView();
                        } else {
                            PreferenceHelper.putString("PARTY_BAG_DANMU", gson.toJson(infos));
                        }
                    }


                    // The indicator is made visible only when there is more than one page,
                    // starting at page 0; with one page it keeps the visibility set by the layout.
                    if (pagerAdapter.getCount() > 1) {
                        mIndicatorLayout.setVisibility(View.VISIBLE);
                        mIndicatorLayout.updateIndicator(pagerAdapter.getCount(), 0);
                    }

                }, RxUtils.IgnoreErrorProcessor));

    }

    /**
     * Uses PartyGameComponent in PartyGameActivity, FeedComponent in HomeActivity, and
     * LiveViewerComponent in any other host.
     */
    @Override
    protected void initView() {
        if (getActivity() instanceof PartyGameActivity) {
            getComponent(PartyGameComponent.class).inject(this);
        } else if (getActivity() instanceof HomeActivity) {
            getComponent(FeedComponent.class).inject(this);
        } else {
            getComponent(LiveViewerComponent.class).inject(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_danmu_tab;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return null;
    }


    @Override
    protected void bindViews(View root) {
        super.bindViews(root);
        // Must run before loadStyles, which branches on tabType.
        tabType = getArguments().getInt("tabType");
        loadStyles();
        pagerAdapter = new DanmuStylePagerAdapter(getChildFragmentManager(), eventBus);
        mViewPager.setAdapter(pagerAdapter);
        // Redraws the indicator for each selected page so it follows the pager; the other two
        // callbacks do nothing.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mIndicatorLayout.updateIndicator(pagerAdapter.getCount(), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
