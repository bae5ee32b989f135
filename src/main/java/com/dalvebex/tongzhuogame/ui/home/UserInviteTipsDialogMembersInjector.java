package com.dalvebex.tongzhuogame.ui.home;

import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

/**
 * Sets a UserInviteTipsDialog's userRepo, followRepo and router from their Providers.
 */
public final class UserInviteTipsDialogMembersInjector implements MembersInjector<UserInviteTipsDialog> {
  private final Provider<UserRepo> userRepo;

  private final Provider<FollowRepo> followRepo;

  private final Provider<ImConversationApi> router;

  public UserInviteTipsDialogMembersInjector(Provider<UserRepo> userRepo,
      Provider<FollowRepo> followRepo, Provider<ImConversationApi> router) {
    this.userRepo = userRepo;
    this.followRepo = followRepo;
    this.router = router;
  }

  public static MembersInjector<UserInviteTipsDialog> create(Provider<UserRepo> userRepo,
      Provider<FollowRepo> followRepo, Provider<ImConversationApi> router) {
    return new UserInviteTipsDialogMembersInjector(userRepo, followRepo, router);}

  @Override
  public void injectMembers(UserInviteTipsDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in the order userRepo, followRepo, router. Each Provider is asked once per
    // injection.
    instance.userRepo = userRepo.get();
    instance.followRepo = followRepo.get();
    instance.imHelper = router.get();
  }

  public static void injectRouter(UserInviteTipsDialog instance, Provider<ImConversationApi> router) {
    instance.imHelper = router.get();
  }

  public static void injectUserRepo(UserInviteTipsDialog instance, Provider<UserRepo> userRepo) {
    instance.userRepo = userRepo.get();
  }

  public static void injectFollowRepo(UserInviteTipsDialog instance, Provider<FollowRepo> followRepo) {
    instance.followRepo = followRepo.get();
  }
}
