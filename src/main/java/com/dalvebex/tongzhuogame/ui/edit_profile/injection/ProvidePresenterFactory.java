/*
 * Adapts EditProfileModule.providePresenter to the Factory interface. Each get() pulls an
 * EditProfilePresenter from the supplied provider and returns it as the ProfileInfoView binding.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.injection;

import com.dalvebex.tongzhuogame.ui.edit_profile.EditProfilePresenter;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.ProfileInfoView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stores only the module and the presenter provider. The component caches its output with
 * DoubleCheck.
 */
public final class ProvidePresenterFactory implements Factory<ProfileInfoView> {

    private final EditProfileModule module;

    private final Provider<EditProfilePresenter> editProfilePresenterProvider;

    public ProvidePresenterFactory(EditProfileModule module,
                                   Provider<EditProfilePresenter> editProfilePresenterProvider) {
        this.module = module;
        this.editProfilePresenterProvider = editProfilePresenterProvider;
    }

    /**
     * Same as calling the constructor; the component calls it once in initialize.
     */
    public static Factory<ProfileInfoView> create(
            EditProfileModule module,
            Provider<EditProfilePresenter> editProfilePresenterProvider) {
        return new ProvidePresenterFactory(module, editProfilePresenterProvider);
    }

    /**
     * Resolves the presenter through the provider, runs the module method, and throws
     * NullPointerException with the message below if that yields null.
     */
    @Override
    public ProfileInfoView get() {
        return Preconditions.checkNotNull(
                module.providePresenter(editProfilePresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Direct call into the module with a ready presenter. Unlike get(), it does not check for
     * null.
     */
    public static ProfileInfoView proxyProvidePresenter(
            EditProfileModule instance, EditProfilePresenter editInfoPresenter) {
        return instance.providePresenter(editInfoPresenter);
    }
}
