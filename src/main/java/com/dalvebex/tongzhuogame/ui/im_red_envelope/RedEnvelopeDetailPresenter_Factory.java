/*
 * Builds a RedEnvelopeDetailPresenter for Dagger. Each get() pulls an EventBus and a
 * RedEnvelopesApi from their providers, calls the package-private @Inject constructor, then runs
 * the stored MembersInjector on the new object before returning it. create is a static shorthand
 * for the constructor.
 */
package com.dalvebex.tongzhuogame.ui.im_red_envelope;

import com.dalvebex.model.red_envelopes.RedEnvelopesApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RedEnvelopeDetailPresenter_Factory implements Factory<RedEnvelopeDetailPresenter> {
  private final MembersInjector<RedEnvelopeDetailPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<RedEnvelopesApi> redEnvelopesApiProvider;

  public RedEnvelopeDetailPresenter_Factory(
      MembersInjector<RedEnvelopeDetailPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<RedEnvelopesApi> redEnvelopesApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.redEnvelopesApiProvider = redEnvelopesApiProvider;
  }

  @Override
  public RedEnvelopeDetailPresenter get() {
    // Constructor arguments are resolved first, and member injection runs only on the fully built
    // presenter. MembersInjectors.injectMembers returns that same instance, and every call
    // constructs a new one.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RedEnvelopeDetailPresenter(eventBusProvider.get(), redEnvelopesApiProvider.get()));
  }

  public static Factory<RedEnvelopeDetailPresenter> create(
      MembersInjector<RedEnvelopeDetailPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<RedEnvelopesApi> redEnvelopesApiProvider) {
    return new RedEnvelopeDetailPresenter_Factory(
        membersInjector, eventBusProvider, redEnvelopesApiProvider);
  }
}
