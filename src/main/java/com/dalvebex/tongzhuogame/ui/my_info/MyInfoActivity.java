/*
 * Hosts MyInfoFragment in a single container and gives it the injected EventBus through
 * getEventBus. The component is built in injectDependencies and exposed via getComponent for code
 * that needs it. The fragment is added and the page view is tracked only on first creation; after
 * recreation the fragment manager restores the existing fragment. finish() plays a
 * slide-out-to-bottom exit animation.
 */
package com.dalvebex.tongzhuogame.ui.my_info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.my_info.di.MyInfoComponent;
import com.dalvebex.tongzhuogame.ui.my_info.di.MyInfoComponentImpl;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MyInfoActivity extends BaseTZActivity implements HasComponent<MyInfoComponent> {

    private static final String FRAGMENT_TAG = "MyInfoFragment";

    @Inject
    EventBus eventBus;

    private MyInfoComponent component;

    public static Intent newIntent(Context context) {

        return new Intent(context, MyInfoActivity.class);
    }

    @Override
    protected void injectDependencies() {
        component = MyInfoComponentImpl.builder().setApplicationComponent(getAppComponent()).build();
        // Injection fills eventBus, which getEventBus returns, so this must run before the base
        // class asks for the bus.
        component.inject(this);
    }

    @Override
    @Nullable
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void finish() {
        super.finish();
        // An enter animation of 0 means the screen underneath appears without animation while this
        // one slides down.
        overridePendingTransition(0, R.anim.slide_out_to_bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_view);

        // On recreation the saved state already holds the fragment, so adding it again would stack
        // a duplicate and the page view would be counted twice.
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_view, MyInfoFragment.newInstance(), FRAGMENT_TAG));
            AppLike.getTrackManager().trackEvent("my_center_page_view");
        }
    }

    @Override
    public MyInfoComponent getComponent() {
        return component;
    }
}
