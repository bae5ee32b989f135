/*
 * Presenter for the about-us view that adds nothing to BasePresenter beyond returning the EventBus
 * it was constructed with; it carries the PerActivity scope annotation.
 */
package com.dalvebex.tongzhuogame.ui.setting;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.setting.mvp.AboutUsPresenter;
import com.dalvebex.tongzhuogame.ui.setting.mvp.AboutUsView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class SettingBasePresenter extends BasePresenter<AboutUsView> implements AboutUsPresenter {

    private final EventBus eventBus;

    @Inject
    SettingBasePresenter(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }
}
