/*
 * Declares the activity-scoped injection graph for the rank screens. It draws shared objects from
 * ApplicationComponent and binds the rest through five modules. The activity and the three
 * fragments get their fields through the inject overloads. The three presenter accessors return
 * instances that are cached for the life of one component.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle_rank.di;

import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.mvp.TotalPrizePresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.mvp.WeekPrizePresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.mvp.RankPresenter;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.invite.InviteApiModule;
import com.dalvebex.model.knockout.KnockoutApiModule;
import com.dalvebex.model.url.UrlShortenApiModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.BloodyBattleRankActivity;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.BloodyBattleRankFragment;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.KnockoutTotalRankFragment;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.KnockoutWeeklyRankFragment;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionModule;

import dagger.Component;

/**
 * The PerActivity scope must match the scope on the BloodyBattleRankModule bindings. It lets those
 * bindings be cached once per component instance.
 */
@PerActivity
@Component(
   dependencies = {ApplicationComponent.class},
   modules = {BloodyBattleRankModule.class, InviteApiModule.class, KnockoutApiModule.class, UrlShortenApiModule.class, RegionModule.class}
)
public interface BloodyBattleRankComponent {
   // Each overload fills a different set of fields, so the argument's static type must be the
   // exact concrete class, not a supertype.
   void inject(BloodyBattleRankActivity activity);

   void inject(BloodyBattleRankFragment fragment);

   void inject(KnockoutTotalRankFragment fragment);

   void inject(KnockoutWeeklyRankFragment fragment);

   // RankPresenter, TotalPrizePresenter and WeekPrizePresenter are exposed by interface type. Callers never see the
   // concrete source classes bound behind them.
   RankPresenter rankPresenter();

   TotalPrizePresenter totalPrizePresenter();

   WeekPrizePresenter weekPrizePresenter();
}
