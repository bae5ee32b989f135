/*
 * Binds PlayDouDiZhuView to the presenter, so code that asks for the view receives the presenter
 * object, scoped once per activity component.
 */
package com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.PlayDouDiZhuPresenter;
import com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.contract.PlayDouDiZhuView;

import dagger.Module;
import dagger.Provides;

@Module
class PlayDouDiZhuModule {

  @Provides
  @PerActivity
  PlayDouDiZhuView provideView(PlayDouDiZhuPresenter presenter) {
    return presenter;
  }
}
