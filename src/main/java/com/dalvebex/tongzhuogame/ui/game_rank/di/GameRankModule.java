/*
 * Declares the Dagger bindings for the rank screens. One method builds GameApi from Retrofit.
 * Every other method maps a presenter interface onto a concrete class by returning its argument
 * unchanged. The factories in this package call these methods by name, so renaming or retyping one
 * must be matched there. Presenter bindings carry @PerActivity, so a component of that scope
 * reuses one instance per activity. GameApi has no scope.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.game.GameApi;
import com.dalvebex.tongzhuogame.ui.game_rank.ContributionRankPresenterImpl;
import com.dalvebex.tongzhuogame.ui.game_rank.CurrentRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.DayRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.RankDetailPresenterImpl;
import com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank.CpRankRepo;
import com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank.CollaborationRankPresenterImpl;
import com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank.CPRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.CollaborationRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.ContributionRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.GameRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.PersonalRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.RankDetailPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.TalentRankDetailPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.TalentRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.TotalRankPresenter;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
class GameRankModule {

    /**
     * retrofit.create builds a proxy that implements GameApi's declared endpoints. Because there
     * is no scope annotation, each injection point gets a fresh proxy.
     */
    @Provides
    GameApi provideGameApi(Retrofit retrofit) {
        return retrofit.create(GameApi.class);
    }

    /**
     * GameRankPresenter is served by CpRankRepo, so that class must implement GameRankPresenter
     * and, through it, ShareHandler.
     */
    @Provides
    @PerActivity
    GameRankPresenter provideShareRankPresenter(CpRankRepo cpRankRepo) {
        return cpRankRepo;
    }

    @Provides
    @PerActivity
    CollaborationRankPresenter provideCollaborationRankPresenter(CollaborationRankPresenterImpl collaborationRankPresenterImpl) {
        return collaborationRankPresenterImpl;
    }

    /**
     * The method name says Extra, but it binds PersonalRankPresenter to CurrentRankPresenter.
     * ExtraRankFactory calls it under this name.
     */
    @Provides
    @PerActivity
    PersonalRankPresenter provideExtraRankPresenter(CurrentRankPresenter extraRankPresenter) {
        return extraRankPresenter;
    }

    @Provides
    @PerActivity
    TalentRankPresenter provideTalentRankPresenter(DayRankPresenter talentRankPresenter) {
        return talentRankPresenter;
    }

    @Provides
    @PerActivity
    RankDetailPresenter provideRankDetailPresenter(RankDetailPresenterImpl rankDetailPresenterImpl) {
        return rankDetailPresenterImpl;
    }

    @Provides
    @PerActivity
    ContributionRankPresenter provideContributionRankPresenter(ContributionRankPresenterImpl contributionRankPresenterImpl) {
        return contributionRankPresenterImpl;
    }

    /**
     * TalentRankDetailPresenter is served by CPRankPresenter, and its view type is
     * CollaborationPersonalView.
     */
    @Provides
    @PerActivity
    TalentRankDetailPresenter provideTalentRankDetailPresenter(CPRankPresenter CPRankPresenter) {
        return CPRankPresenter;
    }

    /**
     * The parameter is fully qualified because the simple name TotalRankPresenter already refers
     * to the imported mvp interface returned here.
     */
    @Provides
    @PerActivity
    TotalRankPresenter provideTotalRankPresenter(com.dalvebex.tongzhuogame.ui.game_rank.TotalRankPresenter totalRankPresenter) {
        return totalRankPresenter;
    }
}
