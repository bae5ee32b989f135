/*
 * Binds the DanmuInteractor and SendDanmuPresenter interfaces to their implementations by
 * returning the given object unchanged, each under @PerActivity scope.
 */
package com.dalvebex.tongzhuogame.ui.send_danmu.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.send_danmu.DanmuInteractorImpl;
import com.dalvebex.tongzhuogame.ui.send_danmu.SendDanmuPresenterImpl;
import com.dalvebex.tongzhuogame.ui.send_danmu.mvp.DanmuInteractor;
import com.dalvebex.tongzhuogame.ui.send_danmu.mvp.SendDanmuPresenter;

import dagger.Module;
import dagger.Provides;

@Module()
class GreetConversationModule {

    @Provides
    @PerActivity
    DanmuInteractor provideDanmuInteractor(DanmuInteractorImpl presenter) {
        return presenter;
    }


    /**
     * Because the argument is returned as is, the interface and implementation bindings share one
     * object.
     */
    @Provides
    @PerActivity
    SendDanmuPresenter provideSendDanmuPresenter(SendDanmuPresenterImpl presenter) {
        return presenter;
    }
}
