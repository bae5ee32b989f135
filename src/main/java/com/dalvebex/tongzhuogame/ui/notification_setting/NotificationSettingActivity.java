package com.dalvebex.tongzhuogame.ui.notification_setting;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.base.BaseTZActivityMembersInjector;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts NotificationSettingFragment.
 */
public class NotificationSettingActivity extends BaseTZActivity {

    @Override
    protected void injectDependencies() {
        ApplicationComponent component = getAppComponent();
        BaseTZActivityMembersInjector.create(component::tokenUtils, component::gson, component::imNotificationManager)
                .injectMembers(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager()
                    .beginTransaction()
                    .add(android.R.id.content, new NotificationSettingFragment(), "NotificationSettingFragment"));
        }
    }
}
