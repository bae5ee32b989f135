/*
 * Fills three injectable fields of a UserInviteTipsDialog from Dagger providers. injectMembers
 * rejects a null target, then sets userRepo, followRepo and imHelper, the last from the
 * ImConversationApi provider. Each static inject method sets one of those fields alone, without
 * the null check.
 */
package com.dalvebex.tongzhuogame.ui.home;

import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

public final class UserInviteTipsDialogMembersInjector implements MembersInjector<UserInviteTipsDialog> {
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<FollowRepo> followRepoProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  public UserInviteTipsDialogMembersInjector(Provider<UserRepo> userRepoProvider,
      Provider<FollowRepo> followRepoProvider, Provider<ImConversationApi> imConversationApiProvider) {
    this.userRepoProvider = userRepoProvider;
    this.followRepoProvider = followRepoProvider;
    this.imConversationApiProvider = imConversationApiProvider;
  }

  public static MembersInjector<UserInviteTipsDialog> create(Provider<UserRepo> userRepoProvider,
      Provider<FollowRepo> followRepoProvider, Provider<ImConversationApi> imConversationApiProvider) {
    return new UserInviteTipsDialogMembersInjector(userRepoProvider, followRepoProvider, imConversationApiProvider);}

  @Override
  public void injectMembers(UserInviteTipsDialog instance) {
    // Checked before any get() call, so no dependency is created for a null dialog.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRepo = userRepoProvider.get();
    instance.followRepo = followRepoProvider.get();
    // imHelper takes the ImConversationApi value; the field name differs from its provider's type.
    instance.imHelper = imConversationApiProvider.get();
  }

  /**
   * Writes imHelper only; a null instance throws NullPointerException on the field write.
   */
  public static void injectImHelper(UserInviteTipsDialog instance, Provider<ImConversationApi> imConversationApiProvider) {
    instance.imHelper = imConversationApiProvider.get();
  }

  public static void injectUserRepo(UserInviteTipsDialog instance, Provider<UserRepo> userRepoProvider) {
    instance.userRepo = userRepoProvider.get();
  }

  /**
   * Sets followRepo alone and leaves userRepo and imHelper as they were.
   */
  public static void injectFollowRepo(UserInviteTipsDialog instance, Provider<FollowRepo> followRepoProvider) {
    instance.followRepo = followRepoProvider.get();
  }
}
