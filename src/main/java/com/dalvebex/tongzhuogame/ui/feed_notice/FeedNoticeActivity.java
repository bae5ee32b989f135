/*
 * Hosts the feed notice screen. It builds a FeedNoticeActivityComponent from the application
 * component and injects itself. It then adds a FeedNoticeFragment, passing on the showAll flag
 * that arrives as the "mAll" intent extra. The fragment reads the same "mAll" key from its
 * arguments.
 */
package com.dalvebex.tongzhuogame.ui.feed_notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.feed_notice.di.FeedNoticeActivityComponent;
import com.dalvebex.tongzhuogame.ui.feed_notice.di.FeedNoticeComponentBuilder;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FeedNoticeActivity extends BaseTZActivity implements HasComponent<FeedNoticeActivityComponent> {

    @Inject EventBus eventBus;

    boolean showAll;
    protected FeedNoticeActivityComponent component;

    /**
     * Builds the launch intent; showAll picks between all notices and only the new ones in the
     * fragment.
     */
    public static Intent getInstanse(Context context, boolean showAll) {
        Intent intent = new Intent(context, FeedNoticeActivity.class);
        intent.putExtra("mAll", showAll);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        // The component is kept in a field because FeedNoticeFragment fetches it through
        // getComponent to inject itself and obtain its presenter.
        component = FeedNoticeComponentBuilder.builder()
                .applicationComponent(getAppComponent())
                .build();
        component.injectActivity(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are bound before showAll is passed to the fragment below.
        FeedNoticeActivityAutoBundle.bind(this, getIntent());
        setContentView(R.layout.content_view);
        // This runs before the savedInstanceState check, so the page view is tracked again on
        // every recreation.
        AppLike.getTrackManager().trackEvent("inform_page_view");
        // Only on first creation; after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment fragment = FeedNoticeFragment.setPendingVisibleHint(showAll);
            ft.add(R.id.content_view, fragment, "FeedNoticeFragment");
            safeCommit(ft);
        }
    }


    @Override
    public FeedNoticeActivityComponent getComponent() {
        return component;
    }
}
