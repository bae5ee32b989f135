package com.dalvebex.tongzhuogame.ui.logout_account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.logout_account.di.DaggerLogoutAccountComponent;
import com.dalvebex.tongzhuogame.ui.logout_account.di.LogoutAccountComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts the account deletion steps: the notice (LogoutAccountFragment), then the reason
 * (LogoutReasonFragment), which deletes the account.
 */
public class LogoutAccountActivity extends BaseTZActivity implements HasComponent<LogoutAccountComponent> {

    @Inject
    EventBus eventBus;

    private LogoutAccountComponent component;

    public static Intent newIntent(Context context) {
        return new Intent(context, LogoutAccountActivity.class);
    }

    @Override
    protected void injectDependencies() {
        component = DaggerLogoutAccountComponent.builder().applicationComponent(getAppComponent()).build();
        component.inject(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager()
                    .beginTransaction()
                    .add(android.R.id.content, new LogoutAccountFragment(), "LogoutAccountFragment"));
        }
    }

    /** The notice was confirmed: the reason step follows, back returns to the notice. */
    void showReasons() {
        safeCommit(getSupportFragmentManager()
                .beginTransaction()
                .replace(android.R.id.content, new LogoutReasonFragment(), "LogoutReasonFragment")
                .addToBackStack(null));
    }

    @Override
    public LogoutAccountComponent getComponent() {
        return component;
    }
}
