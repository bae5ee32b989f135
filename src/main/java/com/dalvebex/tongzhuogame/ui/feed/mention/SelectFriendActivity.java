/*
 * Hosts the full-screen friend picker. injectDependencies builds the feed component and injects
 * the activity. getComponent hands that component to the fragment, which reads it to inject
 * itself, so the component has to exist before the fragment asks for it. On first creation the
 * activity adds a SelectFriendFragment into the content_view container.
 */
package com.dalvebex.tongzhuogame.ui.feed.mention;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.feed.di.FeedActivityComponent;
import com.dalvebex.tongzhuogame.ui.feed.di.FeedComponentImpl;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SelectFriendActivity extends BaseTZActivity implements HasComponent<FeedActivityComponent> {

    @Inject
    EventBus eventBus;
    FeedActivityComponent component;

    @Override
    protected void injectDependencies() {
        component = FeedComponentImpl.builder().applicationComponent(getAppComponent()).build();
        component.injectSelectFriendActivity(this);
    }

    @Override
    @Nullable
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_view);

        // Skipped after recreation because the fragment manager restores the earlier fragment, and
        // adding another would stack a second picker.
        if (savedInstanceState == null) {
            selectFriend();
        }
    }

    public void selectFriend() {
        safeCommit(getSupportFragmentManager().beginTransaction().add(R.id.content_view, new
                SelectFriendFragment(), "SelectFriendFragment"));
    }

    @Override
    public FeedActivityComponent getComponent() {
        return component;
    }
}
