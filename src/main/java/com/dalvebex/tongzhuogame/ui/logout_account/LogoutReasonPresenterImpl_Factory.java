package com.dalvebex.tongzhuogame.ui.logout_account;

import com.dalvebex.model.auth.AuthRepo;
import com.dalvebex.tongzhuogame.utils.UserDataManager;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class LogoutReasonPresenterImpl_Factory implements Factory<LogoutReasonPresenterImpl> {
  private final MembersInjector<LogoutReasonPresenterImpl> membersInjector;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<AuthRepo> authRepoProvider;
  private final Provider<UserDataManager> userDataManagerProvider;

  public LogoutReasonPresenterImpl_Factory(
      MembersInjector<LogoutReasonPresenterImpl> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<AuthRepo> authRepoProvider,
      Provider<UserDataManager> userDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.authRepoProvider = authRepoProvider;
    this.userDataManagerProvider = userDataManagerProvider;
  }

  @Override
  public LogoutReasonPresenterImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new LogoutReasonPresenterImpl(
            eventBusProvider.get(), authRepoProvider.get(), userDataManagerProvider.get()));
  }

  public static Factory<LogoutReasonPresenterImpl> create(
      MembersInjector<LogoutReasonPresenterImpl> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<AuthRepo> authRepoProvider,
      Provider<UserDataManager> userDataManagerProvider) {
    return new LogoutReasonPresenterImpl_Factory(
        membersInjector, eventBusProvider, authRepoProvider, userDataManagerProvider);
  }
}
