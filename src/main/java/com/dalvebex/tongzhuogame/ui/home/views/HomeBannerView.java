/*
 * View contract for the home banner area. It receives lists of banners, entry configs and
 * achievements, plus a single activities object, the user's game level and one danmu item per
 * call.
 */
package com.dalvebex.tongzhuogame.ui.home.views;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.common.BannerInfo;
import com.dalvebex.model.common.GamePageEntryConfig;
import com.dalvebex.model.common.OperationalActivities;
import com.dalvebex.model.game.MatchGameDanmuData;
import com.dalvebex.model.user_info.types.GameLevel;

import java.util.List;

public interface HomeBannerView extends MvpView {

    void showBanners(List<BannerInfo> items);

    void showEntries(List<GamePageEntryConfig> items);

    void showAchievements(List<AchievementInfo> items);

    /**
     * Takes a single OperationalActivities object, unlike the list-based show methods beside it.
     */
    void showActivities(OperationalActivities activity);

    void showLevel(GameLevel level);

    void showDanmu(MatchGameDanmuData data);
}
