/*
 * Declares the activity-scoped object graph for the play-game screen. Shared singletons such as
 * the event bus, Retrofit and the database come from ApplicationComponent, and the listed modules
 * add API, repository and presenter bindings on top of them. The inject methods fill the fields of
 * activities, fragments and dialogs that the caller has already created. The three getters hand
 * out presenters and callbacks that the component builds itself. The component also carries the
 * methods of GameForegroundComponent, which PlayGameComponentImpl implements alongside these.
 */
package com.dalvebex.tongzhuogame.ui.play_game.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.blacklists.BlacklistsApiModule;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.fights.FightModule;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.game.third_party.ThirdPartyGameModule;
import com.dalvebex.model.game_live.ScreenLiveModule;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.statistic.StatisticApiModule;
import com.dalvebex.model.url.UrlShortenApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.live.LiveHolderFragment;
import com.dalvebex.tongzhuogame.ui.live.roomsettings.PatchRoomPresenter;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerBindingModule;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.GameGiftDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.InviteToPlayGameDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LivePublisherHeadMoreDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.WaitToPlayDialog;
import com.dalvebex.tongzhuogame.ui.play_game.MultiGameWithVoiceFragment;
import com.dalvebex.tongzhuogame.ui.play_game.PlayGameActivity;
import com.dalvebex.tongzhuogame.ui.play_game.PlayGameFragment;
import com.dalvebex.tongzhuogame.ui.play_game.UserCardFragment;
import com.dalvebex.tongzhuogame.ui.play_game.mvp.GameContract;
import com.dalvebex.tongzhuogame.ui.play_game.mvp.PlayGameCallbacks;
import com.dalvebex.tongzhuogame.utils.widget.UserInfoCarFragment;

import dagger.Component;

@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = {
      PlayGameModule.class,
      UserInfoModule.class,
      VipApiModule.class,
      CommonApiModule.class,
      GameModule.class,
      ScreenLiveModule.class,
      LiveViewerBindingModule.class,
      StatisticApiModule.class,
      UrlShortenApiModule.class,
      BlacklistsApiModule.class,
      ThirdPartyGameModule.class,
      FightModule.class,
      GroupModule.class,
  }
)
public interface PlayGameComponent extends GameForegroundComponent {

  // Each inject method fills the fields of an object that already exists and never creates the
  // target, so it must run before those fields are read.
  void injectPlayGameActivity(PlayGameActivity playGameActivity);

  void injectPlayGameFragment(PlayGameFragment playGameFragment);

  void injectMultiGameWithVoiceFragment(MultiGameWithVoiceFragment multiGameWithVoiceFragment);

  void injectUserCardFragment(UserCardFragment userCardFragment);

  void injectLiveHolderFragment(LiveHolderFragment liveHolderFragment);

  void injectUserInfoCarFragment(UserInfoCarFragment userInfoCarFragment);

  void injectGameGiftDialog(GameGiftDialog gameGiftDialog);

  void injectInviteToPlayGameDialog(InviteToPlayGameDialog inviteToPlayGameDialog);

  void injectWaitToPlayDialog(WaitToPlayDialog waitToPlayDialog);

  // Returns the same handler object on every call for one component, bound through
  // PlayGameModule.providePlayGameView.
  GameContract getPlayGameView();

  void injectLivePublisherHeadMoreDialog(LivePublisherHeadMoreDialog livePublisherHeadMoreDialog);

  PlayGameCallbacks getPlayGameCallbacks();

  // Returns one shared PatchRoomPresenter per component, obtained from LiveViewerBindingModule
  // around a single LiveRoomPresenter2.
  PatchRoomPresenter getLivePresenter();
}
