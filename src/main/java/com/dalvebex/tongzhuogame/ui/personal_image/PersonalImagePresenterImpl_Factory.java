package com.dalvebex.tongzhuogame.ui.personal_image;

import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.user_info.SelfInfoApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds PersonalImagePresenterImpl from its constructor providers, then runs the members injector
 * on the new instance.
 */
public final class PersonalImagePresenterImpl_Factory implements Factory<PersonalImagePresenterImpl> {
  private final MembersInjector<PersonalImagePresenterImpl> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  public PersonalImagePresenterImpl_Factory(
      MembersInjector<PersonalImagePresenterImpl> membersInjector, Provider<EventBus> eventBusProvider,
      Provider<CommonApi> commonApiProvider, Provider<SelfInfoApi> selfInfoApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.commonApiProvider = commonApiProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
  }

  @Override
  public PersonalImagePresenterImpl get() {
    return MembersInjectors.injectMembers(membersInjector, new PersonalImagePresenterImpl(
        eventBusProvider.get(), commonApiProvider.get(), selfInfoApiProvider.get()));
  }

  public static Factory<PersonalImagePresenterImpl> create(
      MembersInjector<PersonalImagePresenterImpl> membersInjector, Provider<EventBus> eventBusProvider,
      Provider<CommonApi> commonApiProvider, Provider<SelfInfoApi> selfInfoApiProvider) {
    return new PersonalImagePresenterImpl_Factory(
        membersInjector, eventBusProvider, commonApiProvider, selfInfoApiProvider);
  }
}
