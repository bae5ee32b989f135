/*
 * Supplies the conversation id held by ConversationModule, and fails with NullPointerException
 * when the module was built with a null id.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationIdFactory implements Factory<String> {
  private final ConversationModule module;

  public ConversationIdFactory(ConversationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // The module just returns its constructor argument, so this check is where a null id first
    // surfaces.
    return Preconditions.checkNotNull(module.provideConversationId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ConversationModule module) {
    return new ConversationIdFactory(module);
  }

  /** Proxies {@link ConversationModule#provideConversationId()}. */
  public static String provideConversationId(ConversationModule instance) {
    return instance.provideConversationId();
  }
}
