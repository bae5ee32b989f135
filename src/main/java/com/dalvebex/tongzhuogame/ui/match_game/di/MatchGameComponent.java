/*
 * Declares the match screens' injection graph, which Dagger builds from MatchModule,
 * UserInfoModule, CommonApiModule, PrivilegeApiModule and GameModule plus the objects exported by
 * ApplicationComponent, under the PerActivity scope. Seven inject methods fill the fields of the
 * listed activities, fragments and dialog, and getMatchView hands out the presenter.
 */
package com.dalvebex.tongzhuogame.ui.match_game.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.privilege.PrivilegeApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.home.dialog.MatchFilterDialog;
import com.dalvebex.tongzhuogame.ui.match_game.MatchActivity;
import com.dalvebex.tongzhuogame.ui.match_game.MatchFirstFragment;
import com.dalvebex.tongzhuogame.ui.match_game.MatchGameActivity;
import com.dalvebex.tongzhuogame.ui.match_game.MatchGameFragment;
import com.dalvebex.tongzhuogame.ui.match_game.MatchInviteFragment;
import com.dalvebex.tongzhuogame.ui.match_game.MatchPepleFragment;
import com.dalvebex.tongzhuogame.ui.match_game.mvp.MatchPresenter;

import dagger.Component;

@PerActivity
@Component(
    modules = {MatchModule.class, UserInfoModule.class, CommonApiModule.class, PrivilegeApiModule.class, GameModule.class},
    dependencies = ApplicationComponent.class
)
public interface MatchGameComponent {

    void inject(MatchGameActivity matchGameActivity);

    void inject(MatchGameFragment matchGameFragment);

    void inject(MatchInviteFragment matchInviteFragment);

    void inject(MatchActivity matchActivity);

    void inject(MatchFirstFragment matchFirstFragment);

    // MatchModule binds this to MatchGamePresenter, and PerActivity scoping makes it one instance
    // per component.
    MatchPresenter getMatchView();

    void inject(MatchPepleFragment matchPepleFragment);

    void inject(MatchFilterDialog matchFilterDialog);

}
