package com.dalvebex.tongzhuogame.ui.admin_account;

import android.content.Context;

import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.MessageMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AdminAccountPresenterImpl_Factory implements Factory<AdminAccountPresenterImpl> {
  private final MembersInjector<AdminAccountPresenterImpl> adminAccountPresenterImplMembersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<String> accountIdProvider;

  private final Provider<MessageMapper> mapperProvider;

  private final Provider<Context> contextProvider;

  public AdminAccountPresenterImpl_Factory(
      MembersInjector<AdminAccountPresenterImpl> adminAccountPresenterImplMembersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<String> accountIdProvider,
      Provider<MessageMapper> mapperProvider,
      Provider<Context> contextProvider) {
    this.adminAccountPresenterImplMembersInjector = adminAccountPresenterImplMembersInjector;
    this.eventBusProvider = eventBusProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.accountIdProvider = accountIdProvider;
    this.mapperProvider = mapperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdminAccountPresenterImpl get() {
    return MembersInjectors.injectMembers(
        adminAccountPresenterImplMembersInjector,
        new AdminAccountPresenterImpl(
            eventBusProvider.get(),
            imConversationApiProvider.get(),
            accountIdProvider.get(),
            mapperProvider.get(),
            contextProvider.get()));
  }

  public static Factory<AdminAccountPresenterImpl> create(
      MembersInjector<AdminAccountPresenterImpl> adminAccountPresenterImplMembersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<String> accountIdProvider,
      Provider<MessageMapper> mapperProvider,
      Provider<Context> contextProvider) {
    return new AdminAccountPresenterImpl_Factory(
        adminAccountPresenterImplMembersInjector,
        eventBusProvider,
        imConversationApiProvider,
        accountIdProvider,
        mapperProvider,
        contextProvider);
  }
}
