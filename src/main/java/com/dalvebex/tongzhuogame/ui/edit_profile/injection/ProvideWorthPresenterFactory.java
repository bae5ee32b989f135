/*
 * Adapts EditProfileModule.provideWorthPresenter to the Factory interface. Each get() pulls an
 * EditVoicePresenter from the supplied provider and returns it as the AvatarView binding.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.injection;

import com.dalvebex.tongzhuogame.ui.edit_profile.EditVoicePresenter;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.AvatarView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Keeps no instance of its own. The component wraps it in DoubleCheck so that one AvatarView is
 * kept per component.
 */
public final class ProvideWorthPresenterFactory implements Factory<AvatarView> {

    private final EditProfileModule module;

    private final Provider<EditVoicePresenter> editVoicePresenterProvider;

    public ProvideWorthPresenterFactory(EditProfileModule module,
                                        Provider<EditVoicePresenter> editVoicePresenterProvider) {
        this.module = module;
        this.editVoicePresenterProvider = editVoicePresenterProvider;
    }

    /**
     * Same as calling the constructor; the component calls it once during initialize.
     */
    public static Factory<AvatarView> create(
            EditProfileModule module,
            Provider<EditVoicePresenter> editVoicePresenterProvider) {
        return new ProvideWorthPresenterFactory(module, editVoicePresenterProvider);
    }

    /**
     * Resolves the EditVoicePresenter, passes it through the module, and throws
     * NullPointerException with the message below if that returns null.
     */
    @Override
    public AvatarView get() {
        return Preconditions.checkNotNull(
                module.provideWorthPresenter(editVoicePresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Calls the module with a presenter supplied by the caller, without a provider or null check.
     */
    public static AvatarView proxyProvideWorthPresenter(
            EditProfileModule instance, EditVoicePresenter worthEditor) {
        return instance.provideWorthPresenter(worthEditor);
    }
}
