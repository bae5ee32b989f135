/*
 * Adapts AiConversationModule.provideConversation to Dagger's Factory interface. Each get() pulls
 * an AIConversationListPresenter from the supplied provider, passes it through the module method
 * and rejects a null result. The factory holds no instance itself; the component gets reuse by
 * wrapping it in a caching provider.
 */
package com.dalvebex.tongzhuogame.ui.ai_conversation.di;

import com.dalvebex.tongzhuogame.ui.ai_conversation.AIConversationListPresenter;
import com.dalvebex.tongzhuogame.ui.ai_conversation.chat.ConversationListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AiConversationModule_ProvideConversationFactory implements Factory<ConversationListPresenter> {
  private final AiConversationModule module;

  private final Provider<AIConversationListPresenter> presenterProvider;

  public AiConversationModule_ProvideConversationFactory(
      AiConversationModule module, Provider<AIConversationListPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ConversationListPresenter get() {
    // Throws NullPointerException with this message if the module method returns null, because the
    // binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideConversation(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConversationListPresenter> create(
      AiConversationModule module, Provider<AIConversationListPresenter> presenterProvider) {
    return new AiConversationModule_ProvideConversationFactory(module, presenterProvider);
  }

  /** Proxies {@link AiConversationModule#provideConversation(AIConversationListPresenter)}. */
  public static ConversationListPresenter proxyProvideConversation(
      AiConversationModule instance, AIConversationListPresenter presenter) {
    // Calls the module method directly, without the null check that get() performs.
    return instance.provideConversation(presenter);
  }
}
