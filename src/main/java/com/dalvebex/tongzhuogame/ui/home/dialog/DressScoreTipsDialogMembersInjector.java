/*
 * Fills the router field of a DressScoreTipsDialog from a Provider of DeepLinkRouter. Callers can
 * build an injector with create and call injectMembers, or call the static injectRouter directly.
 * Each call reads the provider once, so the dialog gets whatever instance the provider returns at
 * that moment.
 */
package com.dalvebex.tongzhuogame.ui.home.dialog;

import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DressScoreTipsDialogMembersInjector implements MembersInjector<DressScoreTipsDialog> {
  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  public DressScoreTipsDialogMembersInjector(Provider<DeepLinkRouter> deepLinkRouterProvider) {
    this.deepLinkRouterProvider = deepLinkRouterProvider;
  }

  public static MembersInjector<DressScoreTipsDialog> create(
      Provider<DeepLinkRouter> deepLinkRouterProvider) {
      return new DressScoreTipsDialogMembersInjector(deepLinkRouterProvider);
  }

  @Override
  public void injectMembers(DressScoreTipsDialog instance) {
    // A null dialog fails at once, before the provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.router = deepLinkRouterProvider.get();
  }

  public static void injectRouter(DressScoreTipsDialog instance,
      Provider<DeepLinkRouter> deepLinkRouterProvider) {
    instance.router = deepLinkRouterProvider.get();
  }
}
