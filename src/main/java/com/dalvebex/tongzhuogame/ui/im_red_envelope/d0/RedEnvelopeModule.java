/*
 * Binds two presenter types to their concrete presenters by returning each argument unchanged.
 * @PerActivity makes the component keep one result per instance.
 */
package com.dalvebex.tongzhuogame.ui.im_red_envelope.d0;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.SendRedEnvelopePresenter;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.presenter.RedEnvelopeSendPresenter;

import dagger.Module;
import dagger.Provides;

@Module
class RedEnvelopeModule {

    /**
     * The argument is itself cached by the component, so the bound type and the concrete type
     * share one object.
     */
    @PerActivity
    @Provides
    RedEnvelopeSendPresenter providesReceivedPresenter(SendRedEnvelopePresenter presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    com.dalvebex.tongzhuogame.ui.im_red_envelope.presenter.RedEnvelopeDetailPresenter providesSenderPresenter(com.dalvebex.tongzhuogame.ui.im_red_envelope.RedEnvelopeDetailPresenter presenter) {
        return presenter;
    }
}
