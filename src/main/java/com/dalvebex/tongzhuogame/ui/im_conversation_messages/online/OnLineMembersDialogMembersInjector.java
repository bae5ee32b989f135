/*
 * Fills the four @Inject fields of OnLineMembersDialog, two repositories for user and VIP data,
 * the colorful-name repository and the group API, from Dagger providers. The fields are
 * package-visible, so this injector assigns them directly. Whether each get() returns a shared or
 * a new instance depends on how the provider is bound.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.online;

import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.vip.ColorfulNameRepo;
import com.dalvebex.model.vip.VipRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnLineMembersDialogMembersInjector implements MembersInjector<OnLineMembersDialog> {
  /**
   * One provider per injected field, all fixed at construction.
   */
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<VipRepo> vipRepoProvider;

  private final Provider<ColorfulNameRepo> colorfulNameRepoProvider;

  private final Provider<GroupApi> groupApiProvider;

  public OnLineMembersDialogMembersInjector(Provider<UserRepo> userRepoProvider,
      Provider<VipRepo> vipRepoProvider, Provider<ColorfulNameRepo> colorfulNameRepoProvider,
      Provider<GroupApi> groupApiProvider) {
    this.userRepoProvider = userRepoProvider;
    this.vipRepoProvider = vipRepoProvider;
    this.colorfulNameRepoProvider = colorfulNameRepoProvider;
    this.groupApiProvider = groupApiProvider;
  }

  /**
   * Static factory that only forwards the four providers to the constructor.
   */
  public static MembersInjector<OnLineMembersDialog> create(Provider<UserRepo> userRepoProvider,
      Provider<VipRepo> vipRepoProvider, Provider<ColorfulNameRepo> colorfulNameRepoProvider,
      Provider<GroupApi> groupApiProvider) {
    return new OnLineMembersDialogMembersInjector(userRepoProvider, vipRepoProvider, colorfulNameRepoProvider, groupApiProvider);
  }

  @Override
  public void injectMembers(OnLineMembersDialog instance) {
    // Fails fast on a null dialog before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried once per injection, in the field order shown.
    instance.mUserRepo = userRepoProvider.get();
    instance.mVipRepo = vipRepoProvider.get();
    instance.mColorfulNameRepo = colorfulNameRepoProvider.get();
    instance.mGroupApi = groupApiProvider.get();
  }

  /**
   * Each static helper sets a single field from its provider without a null check on the instance.
   */
  public static void injectUserRepo(OnLineMembersDialog instance,
      Provider<UserRepo> userRepoProvider) {
    instance.mUserRepo = userRepoProvider.get();
  }

  public static void injectVipRepo(OnLineMembersDialog instance,
      Provider<VipRepo> vipRepoProvider) {
    instance.mVipRepo = vipRepoProvider.get();
  }

  public static void injectColorfulNameRepo(OnLineMembersDialog instance,
      Provider<ColorfulNameRepo> colorfulNameRepoProvider) {
    instance.mColorfulNameRepo = colorfulNameRepoProvider.get();
  }

  public static void injectGroupApi(OnLineMembersDialog instance,
      Provider<GroupApi> groupApiProvider) {
    instance.mGroupApi = groupApiProvider.get();
  }
}
