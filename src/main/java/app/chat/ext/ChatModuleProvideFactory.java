/*
 * Dagger factory that resolves the ImConversationApi binding by passing the provided
 * ImMessageManager through ChatModule.provideChatService.
 */
package app.chat.ext;

import app.chat.call.ImConversationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModuleProvideFactory implements Factory<ImConversationApi> {
  private final ChatModule module;

  private final Provider<ImMessageManager> imMessageManagerProvider;

  public ChatModuleProvideFactory(ChatModule module, Provider<ImMessageManager> imMessageManagerProvider) {
    this.module = module;
    this.imMessageManagerProvider = imMessageManagerProvider;
  }

  @Override
  public ImConversationApi get() {
    // A null result from the module throws a NullPointerException with this message instead of
    // reaching an injection site.
    return Preconditions.checkNotNull(
        module.provideChatService(imMessageManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImConversationApi> create(ChatModule module,
      Provider<ImMessageManager> imMessageManagerProvider) {
    return new ChatModuleProvideFactory(module, imMessageManagerProvider);
  }

  /**
   * Calls the module method directly with an already-built manager and skips the null check done
   * in get().
   */
  public static ImConversationApi proxyProvideChatService(ChatModule instance,
      ImMessageManager messageManager) {
    return instance.provideChatService(messageManager);
  }
}
