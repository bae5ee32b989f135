/*
 * Hosts the signed-in user's achievement tabs: a pager driven by AchievementTabAdapter with a tab
 * indicator, a title built from the user's own name, and two optional header items. Once the pager
 * is wired, loadAchievementTips runs two independent requests. One decides whether the tip marker
 * appears, and the other decides whether the memorial entry appears and what dialog it opens.
 * Selecting page 1 hides the tip marker.
 */
package com.dalvebex.tongzhuogame.ui.achievements;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.views.viewpagerindicator.TabPageIndicator;
import com.dalvebex.model.achievement.AchievementApi;
import com.dalvebex.model.achievement.AchievementRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZFragment;
import com.dalvebex.tongzhuogame.ui.achievements.di.AchievementComponent;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AchievementsTabFragment extends BaseTZFragment implements ViewPager.OnPageChangeListener {

    @Inject
    EventBus eventBus;
    @Inject
    AchievementRepo achievementRepo;

    @BindView(R.id.mViewPager)
    ViewPager mContent;

    @BindView(R.id.mTabIndicator)
    TabPageIndicator mTabIndicator;

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;

    @BindView(R.id.mTips)
    TextView mTipsTv;

    @BindView(R.id.mTvMemorial)
    View mTvMemorial;

    @Inject
    AchievementApi achievementApi;

    private AchievementTabAdapter pagerAdapter;


    /**
     * Both requests can only make views visible. An empty or failed check leaves the tip at its
     * layout visibility. Errors from the check are handled by IgnoreErrorProcessor, while the
     * notice request uses NetErrorProcessor.
     */
    private void loadAchievementTips() {
        addSubscription(
                achievementRepo.checkAchievement(AppLike.selfUid())
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(dataList -> {
                            if (dataList != null && dataList.size() > 0) {
                                mTipsTv.setVisibility(View.VISIBLE);
                            }
                        }, RxUtils.IgnoreErrorProcessor)
        );
        addSubscription(
                achievementApi.getAchievementNotice()
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(info -> {
                            mTvMemorial.setVisibility(View.VISIBLE);
                            // The dialog receives the notice's icon url and height. The click
                            // handler is installed only once a notice has arrived.
                            mTvMemorial.setOnClickListener(view -> AchievementsTipsDialog.newInstance(info.achievement().info_icon_url(), info.achievement().info_icon_height()).show(getChildFragmentManager(), "AchievementsTipsDialog"));
                        }, RxUtils.NetErrorProcessor));
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        pagerAdapter = new AchievementTabAdapter(getChildFragmentManager(), getContext());

        mContent.setAdapter(pagerAdapter);
        mTabIndicator.setViewPager(mContent);
        mContent.addOnPageChangeListener(this);

        // The own name is shortened by EllipsisUtils.ellipsize with a limit of 8, the same as on
        // the per-user achievements page.
        mTvTitle.setText(getString(R.string.achievements_title_format, EllipsisUtils.ellipsize(AppLike.selfName(),8)));

        loadAchievementTips();
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        AchievementComponent achievementsTabComponent = getComponent(AchievementComponent.class);
        achievementsTabComponent.inject(this);
    }


    @OnClick(R.id.mIvBack)
    public void onBackClick() {
        // Finishes the hosting activity. The click is wired through the @OnClick binding rather
        // than a listener set here.
        getActivity().finish();
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Only page 1 clears the tip marker, using INVISIBLE. Nothing in this fragment shows it
        // again after the page is left.
        if (i == 1) {
            mTipsTv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_achievements_tab;
    }

}
