/*
 * Presenter for the web view screen, whose only behaviour here is handing BasePresenter the event
 * bus injected through its constructor.
 */
package com.dalvebex.tongzhuogame.ui.web_view;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.web_view.presenter.WebViewPresenter;
import com.dalvebex.tongzhuogame.ui.web_view.presenter.WebViewView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Scoped so one activity-level component reuses a single presenter instance.
 */
@PerActivity
public class WebViewPresenterImpl extends BasePresenter<WebViewView> implements WebViewPresenter {

    private final EventBus eventBus;

    @Inject
    WebViewPresenterImpl(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }
}
