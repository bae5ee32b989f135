/*
 * Sets the router field of a DressGuidWindowDialog from a DeepLinkRouter provider. create wraps
 * the provider in an injector, and injectRouter performs the same assignment for a caller-supplied
 * provider without the null check.
 */
package com.dalvebex.tongzhuogame.ui.home.dialog;

import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the router field of DressGuidWindowDialog with a DeepLinkRouter from
 * deepLinkRouterProvider. injectDressGuideHelper writes the same field.
 */
public final class DressGuidWindowDialog_MembersInjector
    implements MembersInjector<DressGuidWindowDialog> {
  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  public DressGuidWindowDialog_MembersInjector(
      Provider<DeepLinkRouter> deepLinkRouterProvider) {
    this.deepLinkRouterProvider = deepLinkRouterProvider;
  }

  @Override
  public void injectMembers(DressGuidWindowDialog instance) {
    // A null dialog is rejected with NullPointerException before the provider is asked for a
    // router.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() runs on each injection; whether it yields a shared router depends on the
    // provider.
    instance.router = deepLinkRouterProvider.get();
  }

  public static MembersInjector<DressGuidWindowDialog> create(
      Provider<DeepLinkRouter> deepLinkRouterProvider) {
    return new DressGuidWindowDialog_MembersInjector(deepLinkRouterProvider);
  }

  public static void injectRouter(DressGuidWindowDialog instance,
      Provider<DeepLinkRouter> deepLinkRouterProvider) {
    instance.router = deepLinkRouterProvider.get();
  }
}
