/*
 * Shows the conversation-based picker as a bottom sheet over a plain activity. Like the
 * full-screen picker, it builds and exposes the feed component. It also tints the status bar and,
 * on first creation, shows a SelectWithConversationFragment. Pending transitions are cleared on
 * pause, so leaving the activity plays no window animation.
 */
package com.dalvebex.tongzhuogame.ui.feed.mention;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.feed.di.FeedActivityComponent;
import com.dalvebex.tongzhuogame.ui.feed.di.FeedComponentImpl;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SelectFriendBottomActivity extends BaseTZActivity implements HasComponent<FeedActivityComponent> {

    @Inject
    FeedActivityComponent component;

    @Inject
    EventBus eventBus;

    @Override
    protected void injectDependencies() {
        component = FeedComponentImpl.builder().applicationComponent(getAppComponent()).build();
        // The component is stored before injection so that getComponent can return it when the
        // sheet injects itself from it.
        component.injectSelectFriendBottomActivity(this);
    }

    @Override
    protected void setupStatusBar() {
        // Replaces the base status bar setup with the live title background color, so the bar
        // matches the sheet's surroundings.
        StatusBarUtils.setColor(this, getResources().getColor(R.color.live_title_bg), 0);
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
        // A new sheet is shown on first creation only; after recreation the restored sheet is kept.
        if (savedInstanceState == null) {
            // The tag lets the fragment manager find the restored sheet after recreation.
            SelectWithConversationFragment fragment = new SelectWithConversationFragment();
            fragment.show(getSupportFragmentManager(), "ShareWithConversationFragment");
        }
    }

    @Override
    protected void onPause() {
        // Runs before super.onPause so that the zero enter and exit animations apply to the
        // transition already under way.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    public FeedActivityComponent getComponent() {
        return component;
    }
}
