/*
 * Hosts the AI conversation list. onCreate inflates a plain container layout and, on a first
 * launch only, adds AIConversationFragment to R.id.content_view under its simple class name.
 * injectDependencies builds the AiConversationComponent from the app component and injects
 * mEventBus. getComponent returns that same instance.
 */
package com.dalvebex.tongzhuogame.ui.ai_conversation;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.ai_conversation.di.AiConversationComponent;
import com.dalvebex.tongzhuogame.ui.ai_conversation.di.DaggerAiConversationComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Container for AIConversationFragment. That fragment casts the component from getComponent to
 * AiConversationComponent, so this activity must keep providing that type.
 */
public class AIConversationActivity extends BaseTZActivity implements HasComponent<AiConversationComponent> {

    @Inject
    EventBus mEventBus;
    private AiConversationComponent aiConversationComponent;

    @Override
    protected void injectDependencies() {
        aiConversationComponent = DaggerAiConversationComponent.builder()
                .applicationComponent(getAppComponent())
                .build();
        aiConversationComponent.injectAiConversationActivity(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return mEventBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_view);

        // A restored activity gets its fragment back from the fragment manager, so adding it again
        // would put two lists on screen.
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_view, new AIConversationFragment(), AIConversationFragment.class.getSimpleName()));
        }
    }

    @Override
    public AiConversationComponent getComponent() {
        return aiConversationComponent;
    }
}
