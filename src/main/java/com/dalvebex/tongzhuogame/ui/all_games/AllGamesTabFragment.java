/*
 * Shows the game categories as swipeable tabs and records analytics for the page view and for each
 * tab the user selects. initView chooses the injection source from the host activity,
 * AllGamesActivity or HomeActivity, and takes the presenter from it; bindViews builds the pager,
 * its adapter and the tab indicator.
 */
package com.dalvebex.tongzhuogame.ui.all_games;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.views.viewpagerindicator.TabPageIndicator;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.home.adapter.GameTabAdapter;
import com.dalvebex.tongzhuogame.ui.all_games.x0.AllGamesComponent;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesPresenter;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesView;
import com.dalvebex.tongzhuogame.ui.home.HomeActivity;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AllGamesTabFragment extends BaseFragment<AllGamesView, AllGamesPresenter> implements AllGamesView {

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mTabIndicator)
    TabPageIndicator mTabIndicator;
    @Inject
    Resources resources;
    @Inject
    EventBus eventBus;

    private GameTabAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_games_tab;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        // The pages are child fragments, so they use the child fragment manager and live inside
        // this fragment.
        adapter = new GameTabAdapter(getChildFragmentManager());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The event name is derived from the selected position; the other two callbacks do
                // nothing.
                AppLike.getTrackManager().trackEvent(StatisticJsonBuilder.gameTabEventName(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(2);
        // Linked after setAdapter, so the pager it reads already has its adapter.
        mTabIndicator.setViewPager(mViewPager);

        AppLike.getTrackManager().trackEvent("all_games_page_view");

    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        // Returns the injected bus, which stays null if initView matched neither known host.
        return eventBus;
    }

    @Override
    protected void initView() {
        // The fragment is hosted either standalone or inside the home screen, each with its own component
        if (getActivity() instanceof AllGamesActivity) {
            AllGamesComponent component = getComponent(AllGamesComponent.class);
            component.inject(this);
            presenter = component.getAllGamesPresenter();
        } else if (getActivity() instanceof HomeActivity) {
            FeedComponent component = getComponent(FeedComponent.class);
            component.inject(this);
            presenter = component.getAllGamesListPresenter();
        }
    }


    @OnClick(R.id.mBack)
    public void onBackClick() {
        // Finishes whichever activity hosts the fragment, HomeActivity included when embedded
        // there.
        getActivity().finish();
    }
}
