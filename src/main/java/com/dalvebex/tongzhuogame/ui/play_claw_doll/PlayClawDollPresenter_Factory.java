package com.dalvebex.tongzhuogame.ui.play_claw_doll;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds PlayClawDollPresenter from its event bus, then injects its DollApi and IM fields.
 */
public final class PlayClawDollPresenter_Factory implements Factory<PlayClawDollPresenter> {
  private final MembersInjector<PlayClawDollPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  public PlayClawDollPresenter_Factory(
      MembersInjector<PlayClawDollPresenter> membersInjector, Provider<EventBus> eventBusProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public PlayClawDollPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new PlayClawDollPresenter(eventBusProvider.get()));
  }

  public static Factory<PlayClawDollPresenter> create(
      MembersInjector<PlayClawDollPresenter> membersInjector, Provider<EventBus> eventBusProvider) {
    return new PlayClawDollPresenter_Factory(membersInjector, eventBusProvider);
  }
}
