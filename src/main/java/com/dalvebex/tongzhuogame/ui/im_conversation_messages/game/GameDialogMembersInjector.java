/*
 * Dagger members injector for GameDialog. It holds one provider for each of the dialog's four
 * @Inject fields and, in injectMembers, sets every field from its provider's get(). The static
 * inject methods each set a single field from a given provider. Whether get() returns a shared or
 * a new instance depends on the provider's scope in the component.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.game;

import com.google.gson.Gson;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;

import dagger.MembersInjector;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

/**
 * Built through create(), which only forwards the four providers to the constructor.
 */
public final class GameDialogMembersInjector implements MembersInjector<GameDialog> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<GameInfoRepo> gameInfoRepoProvider;

  private final Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

  public GameDialogMembersInjector(Provider<Gson> gsonProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider) {
    this.gsonProvider = gsonProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.gameInfoRepoProvider = gameInfoRepoProvider;
    this.thirdPartyGameRepoProvider = thirdPartyGameRepoProvider;
  }

  public static MembersInjector<GameDialog> create(Provider<Gson> gsonProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider) {
    return new GameDialogMembersInjector(gsonProvider, imConversationApiProvider, gameInfoRepoProvider, thirdPartyGameRepoProvider);
  }

  @Override
  public void injectMembers(GameDialog instance) {
    // Rejects null explicitly, with a message, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every provider each time a dialog is injected, so all four fields are
    // replaced together.
    instance.gson = gsonProvider.get();
    instance.conversationRepo = imConversationApiProvider.get();
    instance.gameInfoRepo = gameInfoRepoProvider.get();
    instance.thirdPartyGameRepo = thirdPartyGameRepoProvider.get();
  }

  /**
   * Sets only gson, leaving the other three fields as they are.
   */
  public static void injectGson(GameDialog instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectConversationRepo(GameDialog instance,
      Provider<ImConversationApi> imConversationApiProvider) {
    instance.conversationRepo = imConversationApiProvider.get();
  }

  public static void injectGameInfoRepo(GameDialog instance,
      Provider<GameInfoRepo> gameInfoRepoProvider) {
    instance.gameInfoRepo = gameInfoRepoProvider.get();
  }

  public static void injectThirdPartyGameRepo(GameDialog instance,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider) {
    instance.thirdPartyGameRepo = thirdPartyGameRepoProvider.get();
  }
}
