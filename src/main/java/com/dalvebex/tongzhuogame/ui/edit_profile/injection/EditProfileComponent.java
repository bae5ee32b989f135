/*
 * Declares the dependency scope of the edit-profile screens. It depends on ApplicationComponent
 * for shared application objects and draws on five modules for user, region, media and common APIs
 * and for the view-interface bindings. It offers injection entry points for the activity, its
 * fragments and two dialogs, plus getters for six view interfaces. Bindings marked @PerActivity in
 * those modules are cached once per component instance.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.injection;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.multimedia.MultiMediaApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditProfileActivity;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditProfileFragment;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditSignatureFragment;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditUserNameFragment;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditVoiceFragment;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditWorthFragment;
import com.dalvebex.tongzhuogame.ui.edit_profile.RenameCardDialog;
import com.dalvebex.tongzhuogame.ui.edit_profile.UpdateLocationFragment;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionModule;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.AvatarView;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.BioView;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.LocationPickerView;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.ProfileInfoView;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.RenameView;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.VoiceChatPriceView;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialog;

import dagger.Component;

/**
 * Implemented by DaggerEditProfileComponent, whose Builder requires the ApplicationComponent and
 * creates any of the five modules left unset.
 */
@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = {
                EditProfileModule.class, UserInfoModule.class,
                RegionModule.class, MultiMediaApiModule.class, CommonApiModule.class
        }
)
public interface EditProfileComponent {

    // Each inject method fills the target's injected members from this component's graph. This one
    // also draws on UserDataManager, gson and IMNotifier from the parent.
    void injectEditProfileActivity(EditProfileActivity activity);

    void injectEditProfileFragment(EditProfileFragment fragment);

    void injectEditSignatureFragment(EditSignatureFragment fragment);

    void injectEditUserNameFragment(EditUserNameFragment fragment);

    void injectEditVoiceFragment(EditVoiceFragment fragment);

    void injectEditWorthFragment(EditWorthFragment fragment);

    void injectRenameCardDialog(RenameCardDialog dialog);

    void injectUpdateLocationFragment(UpdateLocationFragment fragment);

    // FirstCoinDialog belongs to another package but is injected here with the SelfInfoApi from
    // UserInfoModule.
    void injectFirstCoinDialog(FirstCoinDialog dialog);

    // Each getter returns a view interface backed by a presenter as paired in EditProfileModule.
    // This one returns EditProfilePresenter, the same object each time.
    ProfileInfoView getPresenter();

    // Backed by EditLocationPresenter. It is unscoped, so it is not cached between calls.
    LocationPickerView getSignaturePresenter();

    BioView getVoicePresenter();

    VoiceChatPriceView getLocationPresenter();

    RenameView getUserNamePresenter();

    AvatarView getWorthPresenter();

}
