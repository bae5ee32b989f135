/*
 * Declares the per-activity graph for the start-battle screens. It draws app-wide objects from
 * ApplicationComponent and its own bindings from the listed modules. It exposes four inject
 * methods for the screens' UI classes and two getters for their presenters.
 */
package com.dalvebex.tongzhuogame.ui.start_battle.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.game.third_party.ThirdPartyGameModule;
import com.dalvebex.model.invite.InviteApiModule;
import com.dalvebex.model.knockout.KnockoutApiModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.start_battle.BattleLotteryDialog;
import com.dalvebex.tongzhuogame.ui.start_battle.BattleResultFragment;
import com.dalvebex.tongzhuogame.ui.start_battle.StartBattleActivity;
import com.dalvebex.tongzhuogame.ui.start_battle.StartBattleFragment;
import com.dalvebex.tongzhuogame.ui.start_battle.knockout.BattleLotteryPresenter;
import com.dalvebex.tongzhuogame.ui.start_battle.knockout.StartBattlePresenter;

import dagger.Component;

/**
 * PerActivity scope means the scoped presenters live as long as one component instance, so each
 * activity that builds its own component gets its own presenters.
 */
@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = {
                StartBattleModule.class,
                CommonApiModule.class,
                KnockoutApiModule.class,
                ThirdPartyGameModule.class,
                InviteApiModule.class,
                GameModule.class
        }
)
public interface StartBattleComponent {
    // Each inject method fills the injected fields of an instance that already exists; it does not
    // create the target.
    void injectStartBattleActivity(StartBattleActivity startBattleActivity);

    void injectStartBattleFragment(StartBattleFragment startBattleFragment);

    void injectBattleResultFragment(BattleResultFragment battleResultFragment);

    void injectBattleLotteryDialog(BattleLotteryDialog battleLotteryDialog);

    // Returns the StartBattlePresenterImpl bound in StartBattleModule, the same object on every
    // call to one component.
    StartBattlePresenter getStartBattlePresenter();

    BattleLotteryPresenter getBattleLotteryPresenter();

}
