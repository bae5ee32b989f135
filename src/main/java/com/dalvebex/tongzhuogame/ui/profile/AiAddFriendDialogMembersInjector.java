/*
 * Fills the aiApi and eventBus fields of an AIAddFriendDialog from two providers, either both at
 * once through injectMembers or one at a time through the static helpers. create and the
 * constructor only store the providers; nothing is fetched until injection runs.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import com.dalvebex.model.ai.AiApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AiAddFriendDialogMembersInjector implements MembersInjector<AIAddFriendDialog> {
  private final Provider<AiApi> aiApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public AiAddFriendDialogMembersInjector(Provider<AiApi> aiApiProvider, Provider<EventBus> eventBusProvider) {
    this.aiApiProvider = aiApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<AIAddFriendDialog> create(Provider<AiApi> aiApiProvider, Provider<EventBus> eventBusProvider) {
    return new AiAddFriendDialogMembersInjector(aiApiProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(AIAddFriendDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null dialog is rejected before any provider is read; otherwise aiApi is set before
    // eventBus, each from its own provider get call.
    instance.aiApi = aiApiProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectAiApi(AIAddFriendDialog instance, Provider<AiApi> aiApiProvider) {
    instance.aiApi = aiApiProvider.get();
  }

  public static void injectEventBus(AIAddFriendDialog instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
