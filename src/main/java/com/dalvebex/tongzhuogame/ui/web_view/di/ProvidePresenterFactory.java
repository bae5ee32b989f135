/*
 * Supplies the WebViewPresenter binding. Each get() takes a WebViewPresenterImpl from its
 * provider, passes it through WebViewModule.providePresenter, and rejects a null result. create
 * builds the provider form that WebViewComponentImpl uses. The static providePresenter calls the
 * module directly with no null check.
 */
package com.dalvebex.tongzhuogame.ui.web_view.di;

import com.dalvebex.tongzhuogame.ui.web_view.WebViewPresenterImpl;
import com.dalvebex.tongzhuogame.ui.web_view.presenter.WebViewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvidePresenterFactory implements Factory<WebViewPresenter> {

  private final WebViewModule module;

  private final Provider<WebViewPresenterImpl> presenterImplProvider;

  public ProvidePresenterFactory(
      WebViewModule module, Provider<WebViewPresenterImpl> presenterImplProvider) {
    this.module = module;
    this.presenterImplProvider = presenterImplProvider;
  }

  @Override
  public WebViewPresenter get() {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, because the @Provides method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebViewPresenter> create(
      WebViewModule module, Provider<WebViewPresenterImpl> presenterImplProvider) {
    return new ProvidePresenterFactory(module, presenterImplProvider);
  }

  public static WebViewPresenter providePresenter(
      WebViewModule instance, WebViewPresenterImpl presenterImpl) {
    return instance.providePresenter(presenterImpl);
  }
}
