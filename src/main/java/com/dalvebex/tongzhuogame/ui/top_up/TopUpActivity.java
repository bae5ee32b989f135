/*
 * Hosts the top-up screen. It builds a TopUpComponent from DaggerGreetConversationComponent,
 * injects its own EventBus from it, makes the status bar transparent and places a TopUpFragment
 * over the content area. The fragment injects itself from the component that getComponent returns.
 */
package com.dalvebex.tongzhuogame.ui.top_up;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jaeger.library.StatusBarUtil;
import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.top_up.component.DaggerGreetConversationComponent;
import com.dalvebex.tongzhuogame.ui.top_up.component.TopUpComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class TopUpActivity extends BaseTZActivity implements HasComponent<TopUpComponent> {


    @Inject
    EventBus eventBus;

    private TopUpComponent component;

    @Override
    protected void injectDependencies() {
        // Built on the application component; TopUpFragment.initView fetches this same instance
        // through getComponent, so it has to exist by the time the fragment sets up its views.
        component = DaggerGreetConversationComponent.builder()
                .applicationComponent(getAppComponent())
                .build();
        component.inject(this);
    }

    @Override
    protected void setupStatusBar() {
        StatusBarUtil.setTransparent(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // TopUpFragment, and adding again would stack a second copy over it.
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                    new TopUpFragment(), "TopUpFragment"));
        }
    }

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, TopUpActivity.class);
        return intent;
    }

    @Override
    public TopUpComponent getComponent() {
        return component;
    }

}
