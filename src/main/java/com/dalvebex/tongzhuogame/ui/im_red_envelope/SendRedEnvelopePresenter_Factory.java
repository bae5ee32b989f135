/*
 * Creates SendRedEnvelopePresenter instances. get() asks each of five providers for a value,
 * passes them to the presenter's @Inject constructor, then runs the stored MembersInjector on the
 * result and returns it. Each get() constructs a new presenter, and create only wraps the
 * constructor. Whether two presenters share collaborators depends on what the providers return.
 */
package com.dalvebex.tongzhuogame.ui.im_red_envelope;

import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.red_envelopes.RedEnvelopesApi;
import com.dalvebex.model.user_info.SelfInfoApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SendRedEnvelopePresenter_Factory implements Factory<SendRedEnvelopePresenter> {
  /**
   * Applied after construction, so any member injection finds the constructor-set fields already
   * in place.
   */
  private final MembersInjector<SendRedEnvelopePresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<RedEnvelopesApi> redEnvelopesApiProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  public SendRedEnvelopePresenter_Factory(
      MembersInjector<SendRedEnvelopePresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<RedEnvelopesApi> redEnvelopesApiProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<CommonApi> commonApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.redEnvelopesApiProvider = redEnvelopesApiProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public SendRedEnvelopePresenter get() {
    // Provider values are taken in the constructor's parameter order, which puts ImConversationApi
    // before CommonApi even though the presenter declares those fields the other way round. Keep
    // this call in step with the constructor if either signature changes.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SendRedEnvelopePresenter(
            eventBusProvider.get(),
            selfInfoApiProvider.get(),
            redEnvelopesApiProvider.get(),
            imConversationApiProvider.get(),
            commonApiProvider.get()));
  }

  public static Factory<SendRedEnvelopePresenter> create(
      MembersInjector<SendRedEnvelopePresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<RedEnvelopesApi> redEnvelopesApiProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<CommonApi> commonApiProvider) {
    return new SendRedEnvelopePresenter_Factory(
        membersInjector,
        eventBusProvider,
        selfInfoApiProvider,
        redEnvelopesApiProvider,
        imConversationApiProvider,
        commonApiProvider);
  }
}
