package com.dalvebex.tongzhuogame.ui.admin_account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.admin_account.di.AdminAccountComponent;
import com.dalvebex.tongzhuogame.ui.admin_account.di.AdminAccountModule;
import com.dalvebex.tongzhuogame.ui.admin_account.di.DaggerAdminAccountComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts the official account's conversation (account 7750016114, the id the IM layer keeps apart
 * from the other conversations).
 */
public class AdminAccountActivity extends BaseTZActivity implements HasComponent<AdminAccountComponent> {

    @Inject
    EventBus eventBus;

    private AdminAccountComponent component;

    @Override
    protected void injectDependencies() {
        component = DaggerAdminAccountComponent.builder()
                .adminAccountModule(new AdminAccountModule("7750016114"))
                .applicationComponent(getAppComponent())
                .build();
        component.inject(this);
    }

    @Override
    @Nullable
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_view);
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.content_view, new AdminAccountFragment(), "AdminAccountFragment");
            safeCommit(ft);
        }
    }

    @Override
    public AdminAccountComponent getComponent() {
        return component;
    }
}
