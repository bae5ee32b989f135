/*
 * Hosts the teenager-mode screens in the content area, one fragment at a time, and builds the
 * dependency component that those fragments fetch through getComponent. A fresh launch adds the
 * status fragment. start and close replace it with the password fragment in set mode or close
 * mode, and status replaces whatever is showing with a new status fragment. Both fragments cast
 * their host to the navigator interface in onAttach, so they only work inside an activity like
 * this one that implements it.
 */
package com.dalvebex.tongzhuogame.ui.teenager_mode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.teenager_mode.di.DaggerTeenagerModeComponent;
import com.dalvebex.tongzhuogame.ui.teenager_mode.di.TeenagerModeComponent;

import org.greenrobot.eventbus.EventBus;

public class TeenagerModeActivity extends BaseTZActivity implements HasComponent<TeenagerModeComponent>,
        TeenagerModeNavigator {

    private TeenagerModeComponent component;

    public static Intent newIntent(Context context) {
        return new Intent(context, TeenagerModeActivity.class);
    }

    @Override
    protected void injectDependencies() {
        component = DaggerTeenagerModeComponent.builder()
                .setApplicationComponent(getAppComponent())
                .build();
        component.injectActivity(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return null;
    }

    @Override
    public void close() {
        safeCommit(getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                TeenagerModePasswordFragment.newInstance(TeenagerModePasswordFragment.STATUS_CLOSE_PASSWORD)
                , "TeenagerModePasswordFragment"));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a first launch: after a restore the fragment manager brings back the fragment
        // that was showing, and adding again would stack a second one.
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                    new TeenagerModeStatusFragment(), "TeenagerModeStatusFragment"));
        }
    }

    @Override
    public void start() {
        safeCommit(getSupportFragmentManager().beginTransaction().replace(android.R.id.content, TeenagerModePasswordFragment.newInstance(TeenagerModePasswordFragment.STATUS_SET_PASSWORD)
                , "TeenagerModePasswordFragment"));
    }

    @Override
    public void status() {
        // Called after opening succeeds, so the new status fragment reads the stored mode state
        // again.
        safeCommit(getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new TeenagerModeStatusFragment()
                , "TeenagerModeStatusFragment"));
    }

    @Override
    public TeenagerModeComponent getComponent() {
        return component;
    }
}
