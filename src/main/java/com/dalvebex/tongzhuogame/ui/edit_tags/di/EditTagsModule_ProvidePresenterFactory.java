package com.dalvebex.tongzhuogame.ui.edit_tags.di;

import com.dalvebex.tongzhuogame.ui.edit_tags.EditTagsPresenterImpl;
import com.dalvebex.tongzhuogame.ui.edit_tags.mvp.EditTagsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the module's presenter binding, fed by a provider of the implementation.
 */
public final class EditTagsModule_ProvidePresenterFactory implements Factory<EditTagsPresenter> {
  private final EditTagsModule module;

  private final Provider<EditTagsPresenterImpl> presenterProvider;

  public EditTagsModule_ProvidePresenterFactory(
      EditTagsModule module, Provider<EditTagsPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EditTagsPresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditTagsPresenter> create(
      EditTagsModule module, Provider<EditTagsPresenterImpl> presenterProvider) {
    return new EditTagsModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link EditTagsModule#providePresenter(EditTagsPresenterImpl)}. */
  public static EditTagsPresenter proxyProvidePresenter(
      EditTagsModule instance, EditTagsPresenterImpl presenter) {
    return instance.providePresenter(presenter);
  }
}
