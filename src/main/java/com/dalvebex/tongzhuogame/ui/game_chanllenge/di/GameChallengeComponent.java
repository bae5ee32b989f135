/*
 * Declares the activity-scoped dependency graph for the game challenge screens. It depends on
 * ApplicationComponent for app-wide objects and combines the listed modules for network APIs and
 * presenter bindings. Callers get it through the DaggerGameChallengeComponent builder, call the
 * inject methods on their activities, fragments and dialogs, and read presenters through the three
 * getters.
 */
package com.dalvebex.tongzhuogame.ui.game_chanllenge.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.blacklists.BlacklistsApiModule;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.game.challenge.GameChallengeApiModule;
import com.dalvebex.model.game.third_party.ThirdPartyGameModule;
import com.dalvebex.model.game_live.ScreenLiveModule;
import com.dalvebex.model.statistic.StatisticApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengeActivity;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengeFragment;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengeResultFragment;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengeStartFragment;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.view.ChallengeInviteView;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.view.ChallengeScorePresenter;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.view.ChallengeResultPresenter;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.live.LiveGameChallengeActivity;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerBindingModule;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.InviteToPlayGameDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LivePublisherHeadMoreDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.WaitToPlayDialog;
import com.dalvebex.tongzhuogame.utils.widget.UserInfoCarFragment;

import dagger.Component;

@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = {
      GameChallengeApiModule.class,
      CommonApiModule.class,
      GameChallengeModule.class,
      GameModule.class,
      ThirdPartyGameModule.class,
      UserInfoModule.class,
      VipApiModule.class,
      ScreenLiveModule.class,
      CommonApiModule.class,
      LiveViewerBindingModule.class,
      StatisticApiModule.class,
      BlacklistsApiModule.class
  }
)
public interface GameChallengeComponent {

  // Exposes the scoped GameChallengePresenter as ChallengeInviteView, and repeated calls on one
  // component return that same object.
  ChallengeInviteView getGameChallengeHelper();

  // Each inject method fills the injectable members of the given object, so it must run before
  // that object uses those fields.
  void injectGameChallengeActivity(GameChallengeActivity activity);

  void injectGameChallengeFragment(GameChallengeFragment fragment);

  void injectGameChallengeResultFragment(GameChallengeResultFragment fragment);

  void injectGameChallengeStartFragment(GameChallengeStartFragment fragment);

  void injectLiveGameChallengeActivity(LiveGameChallengeActivity activity);

  void injectInviteToPlayGameDialog(InviteToPlayGameDialog dialog);

  void injectLivePublisherHeadMoreDialog(LivePublisherHeadMoreDialog dialog);

  void injectWaitToPlayDialog(WaitToPlayDialog dialog);

  void injectUserInfoCarFragment(UserInfoCarFragment fragment);

  // Both getters return scoped objects that the implementation caches per component instance.
  ChallengeScorePresenter getGameChallengeHost();

  ChallengeResultPresenter getGameChallengeView();
}
