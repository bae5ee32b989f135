/*
 * Loads every achievement category once and shows them as five pages under a custom title bar.
 * loadAchievements fetches the data, stores the five categories in a fixed order, sets up the
 * pager and then builds the title row. The titles and pages stay in step through currentTab, which
 * is updated both by title clicks and by onPageSelected. Each title can show a new-items tip,
 * which is dismissed on tap and remembered in preferences by the time of that tap.
 */
package com.dalvebex.tongzhuogame.ui.achievements;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.achievement.AchievementApi;
import com.dalvebex.model.achievement.types.NewAchievementInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZFragment;
import com.dalvebex.tongzhuogame.ui.achievements.di.AchievementComponent;
import com.dalvebex.tongzhuogame.utils.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AchievementsSubTabFragment extends BaseTZFragment implements ViewPager.OnPageChangeListener {
    /**
     * Both arrays are indexed by tab position and must keep the order social, game, rank, gift,
     * coin in which achievementInfos is filled. The keys form preference names such as "ach_game".
     */
    private static final String[] CATEGORY_KEYS = new String[]{"social", "game", "rank", "gift", "coin"};
    private static final int[] TITLE_RES_IDS = new int[]{
            R.string.achievement_type_sj,
            R.string.achievement_type_game,
            R.string.achievement_type_rank,
            R.string.achievement_type_gift,
            R.string.achievement_type_bean
    };
    @Inject
    EventBus eventBus;
    @Inject
    AchievementApi achievementApi;

    @BindView(R.id.mViewPager)
    NoScrollViewPager mContent;

    @BindView(R.id.mTitleBar)
    LinearLayout mTitleBar;

    private AchievementSubTabAdapter pagerAdapter;

    /**
     * Index of the highlighted title, from 0 to 4.
     */
    private int currentTab = 0;

    /**
     * Filled in position order by loadAchievements and read by index in addTitleTabs. It is
     * created in the constructor, so it is never null.
     */
    private List<NewAchievementInfo> achievementInfos;

    public AchievementsSubTabFragment() {
        achievementInfos = new ArrayList<>();
    }

    private void loadAchievements() {
        addSubscription(achievementApi.getNewAllAchievements()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(allAchievement -> {
                    achievementInfos.add(allAchievement.social());
                    achievementInfos.add(allAchievement.game());
                    achievementInfos.add(allAchievement.rank());
                    achievementInfos.add(allAchievement.gift());
                    achievementInfos.add(allAchievement.coin());

                    pagerAdapter = new AchievementSubTabAdapter(getChildFragmentManager(), getContext(), allAchievement);
                    mContent.setAdapter(pagerAdapter);
                    mContent.addOnPageChangeListener(this);
                    mContent.setCanScroll(false);
                    mContent.setCurrentItem(0);
                    // A limit of 5 lets the pager keep all five category pages alive while
                    // switching between them.
                    mContent.setOffscreenPageLimit(5);

                    // Titles are built only after the data arrives, because each tab's tip reads
                    // achievementInfos.
                    addTitleTabs();
                }, RxUtils.NetErrorProcessor));
    }

    private void addTitleTabs() {
        // Exactly five titles are built, one per category, so achievementInfos must hold at least
        // five entries by now.
        for (int i = 0; i < 5; i++) {
            View view = View.inflate(getContext(), R.layout.achievement_title_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            TextView mTitle = view.findViewById(R.id.mTitle);
            TextView mTips = view.findViewById(R.id.mTips);
            // Show the tip while the category has updates newer than the last visit
            boolean showTips = achievementInfos.get(i).has_new();
            // The saved value defaults to 0, so a category with has_new set shows its tip until it
            // is first tapped. After that, only an update_timestamp later than the saved time
            // shows it again: saved 1,500 with update_timestamp 1,800 shows the tip, but
            // update_timestamp 1,200 does not. The saved value is in seconds, so update_timestamp
            // is compared as seconds.
            if (showTips && PreferenceUtils.getLong("ach_" + CATEGORY_KEYS[i], 0L) < achievementInfos.get(i).update_timestamp() ) {
                mTips.setVisibility(View.VISIBLE);
            }
            mTitle.setText(TITLE_RES_IDS[i]);
            view.setTag(i);
            mTitle.setSelected(currentTab == i);
            // Copy of the loop counter, so the click lambda captures a fixed value.
            int index = i;
            view.setOnClickListener(v -> {
                currentTab = index;
                // The visit time, in seconds, is stored only when a tip was actually showing.
                if (mTips.getVisibility() == View.VISIBLE) {
                    mTips.setVisibility(View.INVISIBLE);
                    PreferenceUtils.putLong("ach_" + CATEGORY_KEYS[index], System.currentTimeMillis() / 1000L);
                }
                updateTabSelection();
                mContent.setCurrentItem(currentTab);
            });
            mTitleBar.addView(view, params);
        }
    }

    /**
     * Highlights the title at currentTab. It does nothing while the title bar is still empty,
     * which is the case before the data arrives, and otherwise expects all five titles to exist.
     */
    private void updateTabSelection() {
        if (mTitleBar.getChildCount() == 0) {
            return;
        }
        for (int i = 0; i < 5; i++) {
            View view = mTitleBar.getChildAt(i);
            TextView textView = view.findViewById(R.id.mTitle);
            textView.setSelected(currentTab == i);
        }
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        loadAchievements();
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


    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    /**
     * Keeps currentTab and the highlight in step however the page changes, including through
     * setCurrentItem.
     */
    @Override
    public void onPageSelected(int i) {
        currentTab = i;
        updateTabSelection();
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_achievement_tab_new;
    }

}
