/*
 * Declares what the single-challenge screen's dependency graph offers. It can inject two
 * activities, three screen fragments, a user card fragment and three dialogs, and its three
 * getters return presenters by their interface types. Objects from the parent ApplicationComponent
 * are reachable only through the parent's exposed methods. The listed modules supply the APIs and
 * presenter bindings built in between.
 */
package com.dalvebex.tongzhuogame.ui.game_challenge_single.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.blacklists.BlacklistsApiModule;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.game.challenge.GameChallengeApiModule;
import com.dalvebex.model.game.third_party.ThirdPartyGameModule;
import com.dalvebex.model.game_live.ScreenLiveModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameChallengeSingleActivity;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameChallengeSingleFragment;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameChallengeSingleResultFragment;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameChallengeSingleShowGameFragment;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.live.LiveGameChallengeSingleActivity;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.InviteToPlayGameDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LivePublisherHeadMoreDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.WaitToPlayDialog;
import com.dalvebex.tongzhuogame.utils.widget.UserInfoCarFragment;

import dagger.Component;

/**
 * The PerActivity scope matches the scope on GameChallengeSingleModule's methods, which lets those
 * bindings be cached once per component instance.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {GameChallengeApiModule.class, CommonApiModule.class, GameModule.class, ThirdPartyGameModule.class,
                GameChallengeSingleModule.class, BlacklistsApiModule.class, UserInfoModule.class, VipApiModule.class,
                ScreenLiveModule.class})
public interface GameChallengeSingleComponent {

    // Returns the score presenter, the same instance on each call to one component.
    com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp.GameChallengeSingleScorePresenter getPresenter();

    // Each inject method sets the injected fields of an existing object; it does not create that
    // object.
    void inject(GameChallengeSingleActivity activity);

    void inject(GameChallengeSingleFragment fragment);

    void inject(GameChallengeSingleResultFragment fragment);

    void inject(GameChallengeSingleShowGameFragment fragment);

    void inject(LiveGameChallengeSingleActivity activity);

    void inject(InviteToPlayGameDialog dialog);

    void inject(LivePublisherHeadMoreDialog dialog);

    void inject(WaitToPlayDialog dialog);

    void inject(UserInfoCarFragment fragment);

    com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp.GameChallengeSingleRecordPresenter getController();

    com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp.GameChallengeSingleStatePresenter getViewController();
}
