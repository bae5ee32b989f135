/*
 * Builds FamilyListPresenter instances: get() resolves the event bus and group API providers,
 * constructs a new presenter with them, and applies the members injector before returning it.
 */
package com.dalvebex.tongzhuogame.ui.family;

import com.dalvebex.model.group.GroupApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FamilyListPresenterFactory implements Factory<FamilyListPresenter> {
  /**
   * Runs over each presenter after its constructor, so it cannot supply constructor arguments.
   */
  private final MembersInjector<FamilyListPresenter> familyListPresenterMembersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GroupApi> groupApiProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public FamilyListPresenterFactory(
      MembersInjector<FamilyListPresenter> familyListPresenterMembersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<GroupApi> groupApiProvider) {
    this.familyListPresenterMembersInjector = familyListPresenterMembersInjector;
    this.eventBusProvider = eventBusProvider;
    this.groupApiProvider = groupApiProvider;
  }

  @Override
  public FamilyListPresenter get() {
    // Provider order follows the constructor, event bus then group API, and each call returns a
    // newly constructed presenter.
    return MembersInjectors.injectMembers(familyListPresenterMembersInjector, new FamilyListPresenter(eventBusProvider.get(), groupApiProvider.get()));
  }

  public static Factory<FamilyListPresenter> create(
      MembersInjector<FamilyListPresenter> familyListPresenterMembersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<GroupApi> groupApiProvider) {
    return new FamilyListPresenterFactory(familyListPresenterMembersInjector, eventBusProvider, groupApiProvider);
  }
}
