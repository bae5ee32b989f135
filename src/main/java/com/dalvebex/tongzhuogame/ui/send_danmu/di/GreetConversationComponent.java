/*
 * Declares the send-danmu object graph. It depends on ApplicationComponent for shared objects,
 * draws bindings from four modules, and carries @PerActivity so that scoped bindings live as long
 * as one component instance. Its inject methods fill the fields of the activity and two fragments,
 * and its two provision methods expose the interactor and the presenter.
 */
package com.dalvebex.tongzhuogame.ui.send_danmu.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.multimedia.MultiMediaApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.send_danmu.AudioDanmuFragment;
import com.dalvebex.tongzhuogame.ui.send_danmu.DanmuImagePreviewFragment;
import com.dalvebex.tongzhuogame.ui.send_danmu.SendDanmuActivity;
import com.dalvebex.tongzhuogame.ui.send_danmu.mvp.DanmuInteractor;
import com.dalvebex.tongzhuogame.ui.send_danmu.mvp.SendDanmuPresenter;

import dagger.Component;

@Component(
  dependencies = {ApplicationComponent.class},
  modules = {
    GreetConversationModule.class,
    CommonApiModule.class,
    UserInfoModule.class,
    MultiMediaApiModule.class
  }
)
@PerActivity
public interface GreetConversationComponent {

    void inject(SendDanmuActivity sendDanmuActivity);

    void inject(AudioDanmuFragment audioDanmuFragment);

    void inject(DanmuImagePreviewFragment danmuImagePreviewFragment);


    DanmuInteractor danmuInteractor();


    SendDanmuPresenter sendDanmuPresenter();

}
