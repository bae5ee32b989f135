/*
 * Hosts the balance-detail screen. injectDependencies builds a BalanceDetailComponent from the
 * application component and fills the activity's EventBus field. onCreate then adds a
 * BalanceDetailFragment that fills android.R.id.content. The same component is handed out through
 * getComponent, so the fragment can inject itself and take its presenter from it.
 */
package com.dalvebex.tongzhuogame.ui.balance_detail;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.balance_detail.di.BalanceDetailComponent;
import com.dalvebex.tongzhuogame.ui.balance_detail.di.DaggerBalanceDetailComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class BalanceDetailActivity extends BaseTZActivity implements HasComponent<BalanceDetailComponent> {
    @Inject
    EventBus eventBus;

    private BalanceDetailComponent component;

    @Override
    protected void injectDependencies() {
        // The component is kept in a field rather than a local because getComponent must return
        // this same instance to the fragment.
        component = DaggerBalanceDetailComponent.builder().applicationComponent(getAppComponent()).build();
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
        // After recreation from saved state, the fragment manager restores the existing fragment,
        // so adding only on first creation avoids stacking a second copy.
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager()
                    .beginTransaction()
                    .add(android.R.id.content, new BalanceDetailFragment(), "BalanceDetailFragment"));
        }
    }

    @Override
    public BalanceDetailComponent getComponent() {
        return component;
    }
}
