/*
 * Hosts the VIP purchase screen. injectDependencies builds a VipComponent from the application
 * component, and getComponent hands it out to the hosted fragment. It returns null until
 * injectDependencies has run. On a fresh start, onCreate adds a VipFragment over
 * android.R.id.content under the tag "VipFragment".
 */
package com.dalvebex.tongzhuogame.ui.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.vip.di.VipComponent;
import com.dalvebex.tongzhuogame.ui.vip.di.VipComponentBuilder;

import javax.inject.Inject;

public class VipActivity extends BaseTZActivity implements HasComponent<VipComponent> {

    @Inject
    org.greenrobot.eventbus.EventBus eventBus;

    public static Intent newIntent(Context mContext) {
        return new Intent(mContext, VipActivity.class);
    }

    @Override
    @Nullable
    protected org.greenrobot.eventbus.EventBus getEventBus() {
        return eventBus;
    }

    private VipComponent component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the fragment manager restores the existing VipFragment. Adding another
        // one here would stack a second copy over the content.
        if (savedInstanceState == null) {
            VipFragment vipFragment = new VipFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(android.R.id.content, vipFragment, "VipFragment");
            safeCommit(transaction);
        }
    }

    @Override
    protected void injectDependencies() {
        component = VipComponentBuilder.builder()
                .applicationComponent(getAppComponent())
                .build();
    }

    @Override
    protected void setupStatusBar() {
        com.jaeger.library.StatusBarUtil.setTranslucent(this);
    }

    @Override
    public VipComponent getComponent() {
        return component;
    }
}
