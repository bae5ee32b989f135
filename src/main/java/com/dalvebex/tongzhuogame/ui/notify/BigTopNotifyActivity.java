/*
 * Host activity for in-app top notifications, started with an InnerAppNotifyEvent stored under the
 * "event" extra. It builds a BigTopNotifyComponent from the application component, which injects
 * its EventBus and is exposed through getComponent for its fragments. It shows the event as a
 * dialog fragment. Types 5 and 7 get TopNotifyWithIconFragment. Every other type resets two stored
 * preference values and gets a non-cancelable BigTopNotifyFragment.
 */
package com.dalvebex.tongzhuogame.ui.notify;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;

import com.jaeger.library.StatusBarUtil;
import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.notify.di.BigTopNotifyComponent;
import com.dalvebex.tongzhuogame.ui.notify.di.DaggerBigTopNotifyComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class BigTopNotifyActivity extends BaseTZActivity implements HasComponent<BigTopNotifyComponent> {

    @Inject
    EventBus eventBus;

    private BigTopNotifyComponent component;

    /**
     * The event is parcelled under "event", the same key onCreate reads back.
     */
    public static Intent newIntent(Context context, InnerAppNotifyEvent event) {
        Intent intent = new Intent(context, BigTopNotifyActivity.class);
        intent.putExtra("event", event);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        // Keeps the component in a field because BigTopNotifyFragment injects itself from it
        // through getComponent.
        component = DaggerBigTopNotifyComponent.builder().applicationComponent(getAppComponent()).build();
        component.injectBigTopNotifyActivity(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        InnerAppNotifyEvent event = getIntent().getParcelableExtra("event");
        // finish() only schedules the close and onCreate would continue, so it returns here when
        // event is null.
        if (event == null) {
            finish();
            return;
        }
        DialogFragment fragment;
        // Example: a type 5 event shows the icon variant with only its content and type. A type 2
        // event falls to the else branch and gets the full event.
        if (event != null && (5 == event.type() || 7 == event.type())) {
            fragment = TopNotifyWithIconFragment.newInstance(event.content(), event.type());
        } else {
            // Overwrites the stored big-notification event and its time before a new big
            // notification is shown.
            PreferenceUtils.putLong("big_top_notify_event_time", 0);
            PreferenceUtils.putString("big_top_notify_event", "");
            fragment = BigTopNotifyFragment.newInstance(event);
            fragment.setCancelable(false); //大通知不允许返回键取消
        }
        // After a recreation the fragment manager restores the earlier fragment, so adding again
        // would stack a duplicate. In that case the fragment built above goes unused.
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager().beginTransaction().add(fragment, "TopNotifyFragment"));
        }
        // Orientation 2 forces landscape; any other value keeps the default orientation.
        if (event != null && event.orientation() == 2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public BigTopNotifyComponent getComponent() {
        return component;
    }
}
