/*
 * Supplies the LocationPickerView binding for Dagger. Each get() pulls an EditLocationPresenter
 * from its provider and passes it to EditProfileModule.provideSignaturePresenter, and a null
 * result is rejected. create() builds the factory from a module and a provider. providePresenter
 * calls the same module method with a presenter already in hand, which skips both the provider and
 * the null check.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.injection;

import com.dalvebex.tongzhuogame.ui.edit_profile.EditLocationPresenter;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.LocationPickerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileModule_ProvidePresenterFactory implements Factory<LocationPickerView> {
  private final EditProfileModule module;
  private final Provider<EditLocationPresenter> presenterProvider;

  public EditProfileModule_ProvidePresenterFactory(
      EditProfileModule module, Provider<EditLocationPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LocationPickerView get() {
    // If the module method returns null, a NullPointerException with this message is thrown here
    // and nothing reaches the injection site.
    return Preconditions.checkNotNull(
        module.provideSignaturePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationPickerView> create(
      EditProfileModule module, Provider<EditLocationPresenter> presenterProvider) {
    return new EditProfileModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link EditProfileModule#provideSignaturePresenter(EditLocationPresenter)}. */
  public static LocationPickerView providePresenter(
      EditProfileModule instance, EditLocationPresenter presenter) {
    return instance.provideSignaturePresenter(presenter);
  }
}
