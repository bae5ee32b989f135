/*
 * Declares the per-activity injection graph for the dynamic activity screen. It depends on
 * ApplicationComponent for shared objects such as Gson, EventBus, Retrofit and the database, and
 * lists ten modules for the network APIs and the contract binding. The five inject methods fill
 * the fields of an activity, two fragments, a dialog fragment and a YzhDialog, and
 * getDynamicActContract exposes the contract directly.
 */
package com.dalvebex.tongzhuogame.ui.dynamic.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.game.third_party.ThirdPartyGameModule;
import com.dalvebex.model.game_live.ScreenLiveModule;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.home_meet.MeetApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragment;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActFragment;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicGameFragment;
import com.dalvebex.tongzhuogame.ui.dynamic.pay.DynamicActContract;
import com.dalvebex.tongzhuogame.ui.relationship.di.RelationshipModule;
import com.dalvebex.tongzhuogame.utils.widget.YzhDialog;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {DynamicActModule.class,
                CommonApiModule.class,
                UserInfoModule.class,
                ThirdPartyGameModule.class,
                GameModule.class,
                VipApiModule.class,
                GroupModule.class,
                RelationshipModule.class,
                MeetApiModule.class,
                ScreenLiveModule.class})
public interface DynamicActComponent {

    // The target's injected fields are set only after this call, and each call sets them again.
    void injectDynamicActActivity(DynamicActActivity baseActivity);

    void injectDynamicActFragment(DynamicActFragment fragment);

    void injectAuthDialogFragment(AuthDialogFragment fragment);

    void injectDynamicGameFragment(DynamicGameFragment dynamicGameFragment);

    void injectYzhDialog(YzhDialog yzhDialog);

    // Returns the same object on every call for one component instance.
    DynamicActContract getDynamicActContract();
}
