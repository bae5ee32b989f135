/*
 * Binds each edit-profile view interface to the presenter that implements it, so consumers depend
 * on the interface while the graph supplies the concrete presenter. Each method returns its
 * argument unchanged; the pairing is all the module defines.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.injection;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.edit_profile.RenamePresenter;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditVoicePresenter;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditWorthPresenter;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditLocationPresenter;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditProfilePresenter;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditSignaturePresenter;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.AvatarView;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.BioView;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.LocationPickerView;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.ProfileInfoView;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.RenameView;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.VoiceChatPriceView;

import dagger.Module;
import dagger.Provides;

/**
 * Has only the implicit no-argument constructor, which the component Builder uses when no instance
 * is supplied.
 */
@Module
public class EditProfileModule {

    @Provides
    @PerActivity
    ProfileInfoView providePresenter(EditProfilePresenter presenter) {
        return presenter;
    }

    /**
     * Pairs BioView with EditSignaturePresenter.
     */
    @Provides
    @PerActivity
    BioView provideVoicePresenter(EditSignaturePresenter presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    RenameView provideUserNamePresenter(RenamePresenter presenter) {
        return presenter;
    }

    /**
     * Pairs AvatarView with EditVoicePresenter.
     */
    @Provides
    @PerActivity
    AvatarView provideWorthPresenter(EditVoicePresenter presenter) {
        return presenter;
    }

    /**
     * Pairs VoiceChatPriceView with EditWorthPresenter.
     */
    @Provides
    @PerActivity
    VoiceChatPriceView provideLocationPresenter(EditWorthPresenter presenter) {
        return presenter;
    }

    /**
     * The only unscoped binding here, so the component asks for a fresh EditLocationPresenter each
     * time.
     */
    @Provides
    LocationPickerView provideSignaturePresenter(EditLocationPresenter presenter) {
        return presenter;
    }
}
