/*
 * Builds FamilyRolePresenter instances: get() resolves the event bus and group API providers,
 * passes them to the constructor, and runs the members injector over the new presenter.
 */
package com.dalvebex.tongzhuogame.ui.family;

import com.dalvebex.model.group.GroupApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FamilyRolePresenterFactory implements Factory<FamilyRolePresenter> {
  private final MembersInjector<FamilyRolePresenter> familyRolePresenterMembersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GroupApi> groupApiProvider;

  /**
   * Keeps the providers unresolved until get() runs.
   */
  public FamilyRolePresenterFactory(
      MembersInjector<FamilyRolePresenter> familyRolePresenterMembersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<GroupApi> groupApiProvider) {
    this.familyRolePresenterMembersInjector = familyRolePresenterMembersInjector;
    this.eventBusProvider = eventBusProvider;
    this.groupApiProvider = groupApiProvider;
  }

  @Override
  public FamilyRolePresenter get() {
    // Arguments follow the constructor's order, event bus then group API; every call yields a new
    // presenter.
    return MembersInjectors.injectMembers(familyRolePresenterMembersInjector, new FamilyRolePresenter(eventBusProvider.get(), groupApiProvider.get()));
  }

  /**
   * Same as calling the constructor with these arguments.
   */
  public static Factory<FamilyRolePresenter> create(
      MembersInjector<FamilyRolePresenter> familyRolePresenterMembersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<GroupApi> groupApiProvider) {
    return new FamilyRolePresenterFactory(familyRolePresenterMembersInjector, eventBusProvider, groupApiProvider);
  }
}
