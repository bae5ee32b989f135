/*
 * Dagger module binding ImConversationApi to the injected ImMessageManager, kept as one singleton.
 */
package app.chat.ext;

import app.chat.call.ImConversationApi;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ChatModule {

  @Singleton
  @Provides
  ImConversationApi provideChatService(ImMessageManager messageManager) {
    return messageManager;
  }
}
