/*
 * Hosts the greeting conversation list screen by placing a GreetConversationFragment in the
 * content_view container. injectDependencies builds a GreetConversationComponent from the
 * application component and injects the activity with it. The activity keeps that component and
 * returns it from getComponent, which is how the fragment reaches the same object graph. Until
 * injectDependencies has run, the component field is null.
 */
package com.dalvebex.tongzhuogame.ui.greet_conversation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.greet_conversation.di.DaggerGreetConversationComponent;
import com.dalvebex.tongzhuogame.ui.greet_conversation.di.GreetConversationComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 消息列表 - 招呼
 */
public class GreetConversationActivity extends BaseTZActivity implements HasComponent<GreetConversationComponent> {

    /**
     * Filled by GreetConversationActivity_MembersInjector and returned from getEventBus.
     */
    @Inject
    EventBus eventBus38;

    private GreetConversationComponent component;

    @Override
    protected void injectDependencies() {
        component = DaggerGreetConversationComponent.builder()
                .applicationComponent(getAppComponent())
                .build();
        component.inject(this);
    }

    @Override
    @Nullable
    protected EventBus getEventBus() {
        return eventBus38;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_view);

        // The fragment is added only on a fresh start. After recreation the FragmentManager
        // restores the saved fragment, and adding another would stack a duplicate in the same
        // container.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            GreetConversationFragment fragment = new GreetConversationFragment();
            ft.add(R.id.content_view, fragment, "GreetConversationFragment");
            safeCommit(ft);
        }
    }

    @Override
    public GreetConversationComponent getComponent() {
        return component;
    }
}
