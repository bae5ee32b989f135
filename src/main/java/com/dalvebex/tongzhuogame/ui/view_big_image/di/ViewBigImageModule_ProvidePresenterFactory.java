package com.dalvebex.tongzhuogame.ui.view_big_image.di;

import com.dalvebex.tongzhuogame.ui.view_big_image.ViewMultiImageWithDeletePresenter;
import com.dalvebex.tongzhuogame.ui.view_big_image.mvp.ViewBigImagePresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewBigImageModule_ProvidePresenterFactory implements Factory<ViewBigImagePresenter> {
  private final ViewBigImageModule module;

  private final Provider<ViewMultiImageWithDeletePresenter> presenterProvider;

  public ViewBigImageModule_ProvidePresenterFactory(
      ViewBigImageModule module, Provider<ViewMultiImageWithDeletePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ViewBigImagePresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewBigImagePresenter> create(
      ViewBigImageModule module, Provider<ViewMultiImageWithDeletePresenter> presenterProvider) {
    return new ViewBigImageModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
