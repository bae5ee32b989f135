package com.dalvebex.tongzhuogame.ui.discussion_group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.discussion_group.di.DaggerDiscussionGroupComponent;
import com.dalvebex.tongzhuogame.ui.discussion_group.di.DiscussionGroupComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts PostPublishFragment for the topic group given by the "id" extra and owns the component
 * the fragment injects from.
 */
public class PostPublishActivity extends BaseTZActivity implements HasComponent<DiscussionGroupComponent> {

    @Inject
    EventBus eventBus16;

    private DiscussionGroupComponent component;

    public static Intent getIntent(Context context, long groupId) {
        Intent intent = new Intent(context, PostPublishActivity.class);
        intent.putExtra("id", groupId);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        component = DaggerDiscussionGroupComponent.builder()
                .applicationComponent(getAppComponent())
                .build();
        component.inject(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus16;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_view);
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_view,
                            PostPublishFragment.newInstance(getIntent().getLongExtra("id", -1)),
                            "PostPublishFragment"));
        }
    }

    @Override
    public DiscussionGroupComponent getComponent() {
        return component;
    }
}
