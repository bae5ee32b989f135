/*
 * Declares the activity-scoped Dagger component for the game ranking screens. It takes shared
 * bindings from ApplicationComponent and adds the listed modules. It exposes eight presenter
 * accessors plus field-injection methods for the ranking activity and its fragments. Its builder
 * requires an ApplicationComponent and creates default instances for the modules it stores when
 * none are supplied.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.game.challenge.GameChallengeApiModule;
import com.dalvebex.model.game.doll.DollModule;
import com.dalvebex.model.game.doudizhu.DouDiZhuModule;
import com.dalvebex.model.url.UrlShortenApiModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionModule;
import com.dalvebex.tongzhuogame.ui.game_rank.CurrentRankFragmentFragment;
import com.dalvebex.tongzhuogame.ui.game_rank.DayRankFragmentFragment;
import com.dalvebex.tongzhuogame.ui.game_rank.GameRankActivity;
import com.dalvebex.tongzhuogame.ui.game_rank.GameRankFragment;
import com.dalvebex.tongzhuogame.ui.game_rank.LastRankFragmentFragment;
import com.dalvebex.tongzhuogame.ui.game_rank.NewGameRankFragment;
import com.dalvebex.tongzhuogame.ui.game_rank.TotalRankFragmentFragment;
import com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank.CPGameRankFragment;
import com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank.CurrentCPRankFragment;
import com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank.MyCPRankFragment;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.CollaborationRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.ContributionRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.GameRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.PersonalRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.RankDetailPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.TalentRankDetailPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.TalentRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.TotalRankPresenter;

import dagger.Component;

/**
 * Bindings carrying this scope are cached per component instance, so presenters from one component
 * are shared while a new component yields new ones.
 */
@PerActivity
@Component(
  modules = {
    GameRankModule.class,
    CommonApiModule.class,
    DouDiZhuModule.class,
    RegionModule.class,
    GameChallengeApiModule.class,
    CommonApiModule.class,
    UrlShortenApiModule.class,
    DollModule.class
  },
  dependencies = ApplicationComponent.class
)
public interface GameRankComponent {
  // Each accessor returns the presenter bound to that interface type, and repeated calls on one
  // component return the same object.
  RankDetailPresenter rankFeedView();

  PersonalRankPresenter rankDollView();

  ContributionRankPresenter rankChallengeView();

  TotalRankPresenter provideTotalRankGateway();

  GameRankPresenter rankCpView();

  CollaborationRankPresenter rankChallengeHusbandView();

  TalentRankDetailPresenter rankCpHusbandView();

  TalentRankPresenter rankTalentView();

  // The inject methods fill fields of an object that already exists, so they must run before that
  // object reads any injected field.
  void inject(GameRankActivity activity);

  void inject(GameRankFragment fragment);

  void inject(CurrentRankFragmentFragment fragment);

  void inject(LastRankFragmentFragment fragment);

  void inject(TotalRankFragmentFragment fragment);

  void inject(CPGameRankFragment fragment);

  void inject(CurrentCPRankFragment fragment);

  void inject(MyCPRankFragment fragment);

  void inject(DayRankFragmentFragment fragment);

  void inject(NewGameRankFragment fragment);
}
