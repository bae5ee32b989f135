/*
 * Builds PlayDouDiZhuPresenter objects on demand, holding one provider for each constructor
 * argument plus a members injector. Each get() pulls one value from every provider, passes them to
 * the constructor in a fixed order, and then runs member injection on the new object before
 * returning it. The static create method is how the activity component wires this factory together
 * with its providers.
 */
package com.dalvebex.tongzhuogame.ui.play_dou_di_zhu;

import com.dalvebex.model.game.doudizhu.DouDiZhuApi;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;

import app.chat.call.ImConversationApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PlayDouDiZhuPresenter_Factory implements Factory<PlayDouDiZhuPresenter> {
  /**
   * Runs after the constructor to fill any injected fields or methods; the component passes
   * MembersInjectors.noOp(), so in that wiring this step does nothing.
   */
  private final MembersInjector<PlayDouDiZhuPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<FollowRepo> followRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<DouDiZhuApi> douDiZhuApiProvider;

  private final Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  public PlayDouDiZhuPresenter_Factory(
      MembersInjector<PlayDouDiZhuPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<FollowRepo> followRepoProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<DouDiZhuApi> douDiZhuApiProvider,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.followRepoProvider = followRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.douDiZhuApiProvider = douDiZhuApiProvider;
    this.thirdPartyGameRepoProvider = thirdPartyGameRepoProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
  }

  @Override
  public PlayDouDiZhuPresenter get() {
    // The argument order must match the presenter constructor's parameter order exactly. Each
    // get() calls every provider once, so the presenter receives shared instances only where a
    // provider caches its result.
    PlayDouDiZhuPresenter instance =
        new PlayDouDiZhuPresenter(
            eventBusProvider.get(),
            followRepoProvider.get(),
            userRepoProvider.get(),
            imConversationApiProvider.get(),
            douDiZhuApiProvider.get(),
            thirdPartyGameRepoProvider.get(),
            selfInfoApiProvider.get());
    // Injects members into the already constructed instance and returns that same object, so field
    // injection always runs after constructor injection.
    return MembersInjectors.injectMembers(membersInjector, instance);
  }

  /**
   * Static entry point that is equivalent to the constructor; callers hand in providers that may
   * still be unresolved, and nothing is fetched from them until get() is called.
   */
  public static Factory<PlayDouDiZhuPresenter> create(
      MembersInjector<PlayDouDiZhuPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<FollowRepo> followRepoProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<DouDiZhuApi> douDiZhuApiProvider,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    return new PlayDouDiZhuPresenter_Factory(
        membersInjector,
        eventBusProvider,
        followRepoProvider,
        userRepoProvider,
        imConversationApiProvider,
        douDiZhuApiProvider,
        thirdPartyGameRepoProvider,
        selfInfoApiProvider);
  }
}
