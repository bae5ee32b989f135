/*
 * Fills the dialog's five @Inject fields from providers. injectMembers rejects a null target and
 * then calls get() on each provider once per injection. The static helpers each set a single
 * field. The fields are package-private, so this class relies on staying in the dialog's package.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.red_envelope;

import com.dalvebex.model.red_envelopes.RedEnvelopesApi;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class IMRedEnvelopeDialogMembersInjector implements MembersInjector<IMRedEnvelopeDialog> {
  private final Provider<RedEnvelopesApi> redEnvelopesApiProvider;

  private final Provider<FollowRepo> followRepoProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Only stores the providers; none is asked for a value until injection.
   */
  public IMRedEnvelopeDialogMembersInjector(
      Provider<RedEnvelopesApi> redEnvelopesApiProvider,
      Provider<FollowRepo> followRepoProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<EventBus> eventBusProvider) {
      this.redEnvelopesApiProvider = redEnvelopesApiProvider;
      this.followRepoProvider = followRepoProvider;
      this.imConversationApiProvider = imConversationApiProvider;
      this.userRepoProvider = userRepoProvider;
      this.eventBusProvider = eventBusProvider;
  }

  /**
   * Same as calling the constructor, offered as a static factory.
   */
  public static MembersInjector<IMRedEnvelopeDialog> create(
      Provider<RedEnvelopesApi> redEnvelopesApiProvider,
      Provider<FollowRepo> followRepoProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<EventBus> eventBusProvider) {
      return new IMRedEnvelopeDialogMembersInjector(
          redEnvelopesApiProvider, followRepoProvider, imConversationApiProvider, userRepoProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(IMRedEnvelopeDialog instance) {
    // Checked before any provider is read, so no field is written on a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on every injection, so whether two dialogs share an instance depends on each
    // provider's scope.
    instance.redEnvelopesApi = redEnvelopesApiProvider.get();
    instance.followRepo = followRepoProvider.get();
    instance.imClient = imConversationApiProvider.get();
    instance.userRepo = userRepoProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Sets this one field alone, so a caller can inject just the members it needs.
   */
  public static void injectRedEnvelopesApi(IMRedEnvelopeDialog instance, Provider<RedEnvelopesApi> redEnvelopesApiProvider) {
    instance.redEnvelopesApi = redEnvelopesApiProvider.get();
  }

  public static void injectFollowRepo(IMRedEnvelopeDialog instance, Provider<FollowRepo> followRepoProvider) {
    instance.followRepo = followRepoProvider.get();
  }

  public static void injectImClient(IMRedEnvelopeDialog instance, Provider<ImConversationApi> imConversationApiProvider) {
    instance.imClient = imConversationApiProvider.get();
  }

  public static void injectUserRepo(IMRedEnvelopeDialog instance, Provider<UserRepo> userRepoProvider) {
    instance.userRepo = userRepoProvider.get();
  }

  public static void injectEventBus(IMRedEnvelopeDialog instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
