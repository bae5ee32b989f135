/*
 * Builds a new OnlineUserPresenter on every get(), passing the event bus and user repository from
 * their providers to its constructor. It then runs the stored members injector on that fresh
 * instance and returns it.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ViewerPresenterFactory implements Factory<OnlineUserPresenter>
{
  private final MembersInjector<OnlineUserPresenter> membersInjector;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<UserRepo> userRepoProvider;
  public ViewerPresenterFactory(MembersInjector<OnlineUserPresenter> membersInjector,
    Provider<EventBus> eventBusProvider, Provider<UserRepo> userRepoProvider)
  {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public OnlineUserPresenter get()
  {
    // Constructor arguments are resolved first, so constructor-supplied values exist before any
    // member injection runs on the new presenter.
    return MembersInjectors.injectMembers(membersInjector, new OnlineUserPresenter(eventBusProvider.get(), userRepoProvider.get()));
  }

  /**
   * Static factory; the injector and providers are stored as given.
   */
  public static Factory<OnlineUserPresenter> create(MembersInjector<OnlineUserPresenter> membersInjector,
    Provider<EventBus> eventBusProvider, Provider<UserRepo> userRepoProvider)
  {
    return new ViewerPresenterFactory(membersInjector, eventBusProvider, userRepoProvider);
  }
}
