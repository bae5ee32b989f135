/*
 * A Dagger component with @PerActivity scope for the all-games screen. It draws app-wide bindings
 * from ApplicationComponent and its own bindings from the listed modules. It exposes the three
 * presenter contracts bound in AllGamesModule and injects the activity and three fragments. Those
 * bindings are @PerActivity, so one component instance returns the same presenter object for every
 * getter call and injection.
 */
package com.dalvebex.tongzhuogame.ui.all_games.x0;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.game.third_party.ThirdPartyGameModule;
import com.dalvebex.model.game_live.ScreenLiveModule;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.home_meet.MeetApiModule;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.tongzhuogame.ui.dynamic.di.DynamicActComponent;
import com.dalvebex.tongzhuogame.ui.dynamic.di.DynamicActModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.all_games.AllGamesActivity;
import com.dalvebex.tongzhuogame.ui.all_games.AllGamesTabFragment;
import com.dalvebex.tongzhuogame.ui.all_games.BattleGameFragment;
import com.dalvebex.tongzhuogame.ui.all_games.SoloGameFragment;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesFooterHost;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesHeaderHost;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesPresenter;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {AllGamesModule.class, ThirdPartyGameModule.class,
        GameModule.class, UserInfoModule.class, CommonApiModule.class, GroupModule.class, ScreenLiveModule.class,
        DynamicActModule.class, VipApiModule.class, MeetApiModule.class})
// Also the DynamicActComponent of the catalogue's last tab (DynamicGameFragment) and its auth dialog.
public interface AllGamesComponent extends DynamicActComponent {

    AllGamesPresenter getAllGamesPresenter();

    // Bound to DoubleGameListPresenterImpl in AllGamesModule.
    AllGamesHeaderHost getBattleGamePresenter();

    // Bound to SoloGameListPresenterImpl in AllGamesModule.
    AllGamesFooterHost getSoloGamePresenter();

    void inject(AllGamesTabFragment tabFragment);

    void inject(BattleGameFragment battleGameFragment);

    void inject(SoloGameFragment soloGameFragment);

    void inject(AllGamesActivity activity);
}
