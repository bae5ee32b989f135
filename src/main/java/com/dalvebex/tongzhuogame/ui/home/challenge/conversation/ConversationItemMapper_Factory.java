/*
 * Builds ConversationItemMapper instances from three providers. get() asks each provider for a
 * value on every call, so whether Gson, MessageMapper and Resources are shared is decided by those
 * providers, not by this factory. create only wraps the providers, and newConversationItemMapper
 * reaches the package-private constructor directly with ready-made values.
 */
package com.dalvebex.tongzhuogame.ui.home.challenge.conversation;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.MessageMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationItemMapper_Factory implements Factory<ConversationItemMapper> {
  private final Provider<Gson> gsonProvider;

  private final Provider<MessageMapper> messageMapperProvider;

  private final Provider<Resources> resourcesProvider;

  public ConversationItemMapper_Factory(
      Provider<Gson> gsonProvider,
      Provider<MessageMapper> messageMapperProvider,
      Provider<Resources> resourcesProvider) {
    this.gsonProvider = gsonProvider;
    this.messageMapperProvider = messageMapperProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ConversationItemMapper get() {
    // The provider values are passed in the constructor's parameter order: Gson, then
    // MessageMapper, then Resources.
    return new ConversationItemMapper(
        gsonProvider.get(), messageMapperProvider.get(), resourcesProvider.get());
  }

  public static Factory<ConversationItemMapper> create(
      Provider<Gson> gsonProvider,
      Provider<MessageMapper> messageMapperProvider,
      Provider<Resources> resourcesProvider) {
    // No provider value is read here; reading happens only later, in get().
    return new ConversationItemMapper_Factory(
        gsonProvider, messageMapperProvider, resourcesProvider);
  }

  /** Proxies {@link ConversationItemMapper#ConversationItemMapper(Gson, MessageMapper, Resources)}. */
  public static ConversationItemMapper newConversationItemMapper(
      Gson gson, MessageMapper messageConverter, Resources resources) {
    // Skips the providers entirely, so the caller supplies all three dependencies itself.
    return new ConversationItemMapper(gson, messageConverter, resources);
  }
}
