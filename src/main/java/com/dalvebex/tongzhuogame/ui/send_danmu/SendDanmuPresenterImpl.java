/*
 * Presenter for the send-danmu screen that keeps the EventBus it receives on construction and
 * hands it to BasePresenter through getEventBus(); it adds no other behavior.
 */
package com.dalvebex.tongzhuogame.ui.send_danmu;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.send_danmu.mvp.SendDanmuPresenter;
import com.dalvebex.tongzhuogame.ui.send_danmu.mvp.SendDanmuView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class SendDanmuPresenterImpl extends BasePresenter<SendDanmuView> implements SendDanmuPresenter {

    private final EventBus eventBus;

    @Inject
    SendDanmuPresenterImpl(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }
}
