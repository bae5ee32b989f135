/*
 * Declares the per-activity dependency graph for the Dou Di Zhu screen. It takes shared objects
 * such as Retrofit, Gson, the database and the event bus from ApplicationComponent, and the rest
 * from the listed modules. The @PerActivity scope makes scoped bindings, such as the view, live
 * once per component instance. Callers inject the activity and the fragment and fetch the view
 * through this interface.
 */
package com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.game.doudizhu.DouDiZhuModule;
import com.dalvebex.model.game.third_party.ThirdPartyGameModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.PlayDouDiZhuActivity;
import com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.PlayDouDiZhuFragment;
import com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.contract.PlayDouDiZhuView;

import dagger.Component;

@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = {
    PlayDouDiZhuModule.class,
    UserInfoModule.class,
    VipApiModule.class,
    DouDiZhuModule.class,
    ThirdPartyGameModule.class,
    GameModule.class
  }
)
public interface PlayDouDiZhuActivityComponent {
  void injectActivity(PlayDouDiZhuActivity activity);

  void injectFragment(PlayDouDiZhuFragment fragment);

  // Returns the scoped view binding, which PlayDouDiZhuModule maps to the presenter.
  PlayDouDiZhuView getView();
}
