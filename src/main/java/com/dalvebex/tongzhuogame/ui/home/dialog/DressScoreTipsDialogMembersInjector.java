package com.dalvebex.tongzhuogame.ui.home.dialog;

import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills the router field of DressScoreTipsDialog from the supplied
 * provider.
 */
public final class DressScoreTipsDialogMembersInjector implements MembersInjector<DressScoreTipsDialog> {
  private final Provider<DeepLinkRouter> serviceProvider;

  public DressScoreTipsDialogMembersInjector(Provider<DeepLinkRouter> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<DressScoreTipsDialog> create(
      Provider<DeepLinkRouter> serviceProvider) {
      return new DressScoreTipsDialogMembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(DressScoreTipsDialog instance) {
    // Rejects a null target up front, so the error names the cause instead of surfacing as a bare
    // NullPointerException on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.router = serviceProvider.get();
  }

  /**
   * Static variant for callers holding their own provider. Unlike injectMembers, it does not check
   * instance for null.
   */
  public static void injectDialog(DressScoreTipsDialog instance,
      Provider<DeepLinkRouter> serviceProvider) {
    instance.router = serviceProvider.get();
  }
}
