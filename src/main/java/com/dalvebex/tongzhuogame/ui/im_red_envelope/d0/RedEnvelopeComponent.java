/*
 * Declares the red envelope component. It takes shared objects from ApplicationComponent and uses
 * four modules for the API services and the presenter bindings. It is scoped @PerActivity, so each
 * presenter it caches lasts as long as one component instance.
 */
package com.dalvebex.tongzhuogame.ui.im_red_envelope.d0;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.red_envelopes.RedEnvelopesApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.IMRedEnvelopeActivity;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.RedEnvelopeDetailFragment;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.SendRedEnvelopeFragment;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.presenter.RedEnvelopeSendPresenter;

import dagger.Component;

@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = {
      RedEnvelopeModule.class, UserInfoModule.class, RedEnvelopesApiModule.class,
      CommonApiModule.class
  }
)
public interface RedEnvelopeComponent {

    // Each inject method fills one kind of target. The component must first be built with an
    // ApplicationComponent.
    void injectIMRedEnvelopeActivity(IMRedEnvelopeActivity activity);

    void injectSendRedEnvelopeFragment(SendRedEnvelopeFragment fragment);

    void injectRedEnvelopeDetailFragment(RedEnvelopeDetailFragment fragment);

    // Bound by RedEnvelopeModule to SendRedEnvelopePresenter, and the same instance comes back on
    // each call to one component.
    RedEnvelopeSendPresenter getReceivedPresenter();

    // RedEnvelopeModule binds this to com.dalvebex.tongzhuogame.ui.im_red_envelope.RedEnvelopeDetailPresenter.
    com.dalvebex.tongzhuogame.ui.im_red_envelope.presenter.RedEnvelopeDetailPresenter getSenderPresenter();
}
