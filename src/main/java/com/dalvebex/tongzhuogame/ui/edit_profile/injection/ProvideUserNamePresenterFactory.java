/*
 * Adapts EditProfileModule.provideUserNamePresenter to the Factory interface. Each get() pulls a
 * RenamePresenter from the supplied provider and returns it as the RenameView binding.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.injection;

import com.dalvebex.tongzhuogame.ui.edit_profile.RenamePresenter;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.RenameView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Has no cache itself. In DaggerEditProfileComponent it sits inside DoubleCheck, which keeps the
 * single instance.
 */
public final class ProvideUserNamePresenterFactory implements Factory<RenameView> {

    private final EditProfileModule module;

    private final Provider<RenamePresenter> renamePresenterProvider;

    public ProvideUserNamePresenterFactory(EditProfileModule module,
                                           Provider<RenamePresenter> renamePresenterProvider) {
        this.module = module;
        this.renamePresenterProvider = renamePresenterProvider;
    }

    /**
     * Same as calling the constructor; the component calls it once while initializing.
     */
    public static Factory<RenameView> create(
            EditProfileModule module,
            Provider<RenamePresenter> renamePresenterProvider) {
        return new ProvideUserNamePresenterFactory(module, renamePresenterProvider);
    }

    /**
     * Asks the provider for a RenamePresenter, passes it through the module, and throws
     * NullPointerException with this message if the result is null.
     */
    @Override
    public RenameView get() {
        return Preconditions.checkNotNull(
                module.provideUserNamePresenter(renamePresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Bypasses the provider and the null check and calls the module directly.
     */
    public static RenameView proxyProvideUserNamePresenter(
            EditProfileModule instance, RenamePresenter userNameEditor) {
        return instance.provideUserNamePresenter(userNameEditor);
    }
}
