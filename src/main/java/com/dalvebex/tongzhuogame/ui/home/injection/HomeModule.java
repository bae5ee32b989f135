/*
 * Tells Dagger which concrete presenter or adapter object fills each presenter interface used on
 * the home screen, so an injection site can ask for the interface while the concrete class is
 * built through its own injection. Each provider method receives one already-built object and
 * returns that same object under a narrower type, and every binding is marked @PerActivity. The
 * factory classes in this package call these methods from their get() and proxy methods. Three of
 * the bindings share the type FeedAdapterHost and are told apart only by the string qualifiers
 * defined here.
 */
package com.dalvebex.tongzhuogame.ui.home.injection;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.all_games.AllGamesModule;
import com.dalvebex.tongzhuogame.ui.all_games.DoubleGameListPresenterImpl;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesFooterHost;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesHeaderHost;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesPresenter;
import com.dalvebex.tongzhuogame.ui.all_games.SoloGameListPresenterImpl;
import com.dalvebex.tongzhuogame.ui.feed_list.contract.FeedAdapterHost;
import com.dalvebex.tongzhuogame.ui.feed_list.FeedListPresenter2;
import com.dalvebex.tongzhuogame.ui.feed_list.FollowingFeedAdapter;
import com.dalvebex.tongzhuogame.ui.feed_list.SuperFeedsListPresenter;
import com.dalvebex.tongzhuogame.ui.home.GameListPresenter;
import com.dalvebex.tongzhuogame.ui.home.GameListPresenter2;
import com.dalvebex.tongzhuogame.ui.home.GameTabPresenter;
import com.dalvebex.tongzhuogame.ui.home.HomeBannerPresenter;
import com.dalvebex.tongzhuogame.ui.home.HomeGamePresenter;
import com.dalvebex.tongzhuogame.ui.home.HomeGamePresenter2;
import com.dalvebex.tongzhuogame.ui.home.HomePresenter;
import com.dalvebex.tongzhuogame.ui.home.LiveFollowPresenter;
import com.dalvebex.tongzhuogame.ui.home.LiveListPresenter;
import com.dalvebex.tongzhuogame.ui.home.LiveTabPresenter;
import com.dalvebex.tongzhuogame.ui.home.challenge.contract.ChallengeContract;
import com.dalvebex.tongzhuogame.ui.home.challenge.contract.ChallengeListContractPresenter;
import com.dalvebex.tongzhuogame.ui.home.challenge.ChallengeListPresenter;
import com.dalvebex.tongzhuogame.ui.home.challenge.ChallengePresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeFightPresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeFlagPresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeLiveCardPresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeMainPresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeRoomPresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeTabPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class HomeModule {

    public static final String NEARBY = "nearby";
    public static final String SUPER = "super";
    public static final String FOLLOWING = "following";

    /**
     * Hands out the AllGamesModule object itself as the AllGamesPresenter. Dagger picks a binding
     * by return type and qualifier, not by method name.
     */
    @PerActivity
    @Provides
    AllGamesPresenter provideAllGamesPresenter(AllGamesModule allGamesModule) {
        return allGamesModule;
    }

    @PerActivity
    @Provides
    AllGamesHeaderHost provideAllGamesHeaderPresenter(DoubleGameListPresenterImpl presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    AllGamesFooterHost provideAllGamesFooterPresenter(SoloGameListPresenterImpl presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    @Named(NEARBY)
    FeedAdapterHost provideNearbyFeedAdapter(FeedListPresenter2 presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    @Named(SUPER)
    FeedAdapterHost provideSuperFeedAdapter(SuperFeedsListPresenter presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    @Named(FOLLOWING)
    FeedAdapterHost provideFollowingFeedAdapter(FollowingFeedAdapter followingFeedAdapter) {
        return followingFeedAdapter;
    }

    @PerActivity
    @Provides
    ChallengeContract.ChallengeFilterEntry provideChallengeItemPresenter(ChallengePresenter challengePresenter) {
        return challengePresenter;
    }

    @PerActivity
    @Provides
    ChallengeListContractPresenter provideChallengeListPresenter(ChallengeListPresenter challengeListPresenter) {
        return challengeListPresenter;
    }

    /**
     * The parameter is the imported ui.home.HomeGamePresenter, not the views type of the same
     * simple name that provideHomeGamePresenter returns further down.
     */
    @PerActivity
    @Provides
    GamePresenterContract provideHomeTabPresenter(HomeGamePresenter homeGamePresenter) {
        return homeGamePresenter;
    }

    /**
     * What Dagger binds here is HomeMainPresenter, filled by HomePresenter.
     * ProvideHomeRankPresenterFactory calls this method by name, so renaming it means changing
     * that factory too.
     */
    @PerActivity
    @Provides
    HomeMainPresenter provideHomeRankPresenter(HomePresenter homePresenter) {
        return homePresenter;
    }

    @PerActivity
    @Provides
    HomeFightPresenter provideHomeRecommendPresenter(HomeGamePresenter2 presenter) {
        return presenter;
    }

    /**
     * Two types are named HomeBannerPresenter, one in ui.home and one in ui.home.views, so both
     * are written out in full. The views type is the interface that gets handed out, and the
     * ui.home class is the object that fills it.
     */
    @PerActivity
    @Provides
    com.dalvebex.tongzhuogame.ui.home.views.HomeBannerPresenter provideHomeBannerPresenter(com.dalvebex.tongzhuogame.ui.home.HomeBannerPresenter presenter) {
        return presenter;
    }

    /**
     * The return type is spelled in full because the short name HomeGamePresenter in this file
     * means the imported ui.home class.
     */
    @PerActivity
    @Provides
    com.dalvebex.tongzhuogame.ui.home.views.HomeGamePresenter provideHomeGamePresenter(GameTabPresenter presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    GameCardsPresenter provideHomeView(GameListPresenter gameListPresenter) {
        return gameListPresenter;
    }

    @PerActivity
    @Provides
    HomeFlagPresenter provideHomeFeedPresenter(GameListPresenter2 presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    HomeTabPresenter provideHomeStarPresenter(LiveFollowPresenter presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    HomeRoomPresenter provideHomeTopicPresenter(LiveListPresenter presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    HomeLiveCardPresenter  provideHomeVideoPresenter(LiveTabPresenter presenter) {
        return presenter;
    }
}
