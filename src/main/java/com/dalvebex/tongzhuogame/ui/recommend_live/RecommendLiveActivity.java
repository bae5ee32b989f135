/*
 * Hosts RecommendLiveFragment and owns the dependency component the fragment injects from.
 * getInstanse packs the source string into the intent, and onCreate reads it back and hands it to
 * a new fragment. injectDependencies builds the component and keeps it for getComponent.
 */
package com.dalvebex.tongzhuogame.ui.recommend_live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.recommend_live.di.DaggerRecommendLiveComponent;
import com.dalvebex.tongzhuogame.ui.recommend_live.di.RecommendLiveComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class RecommendLiveActivity extends BaseTZActivity implements HasComponent<RecommendLiveComponent> {

    /**
     * Null when the intent was built without the "mSource" extra.
     */
    String mSource;
    @Inject
    EventBus eventBus;
    private RecommendLiveComponent component;

    /**
     * Uses the same "mSource" key that onCreate reads, so the two must stay in step.
     */
    public static Intent getInstanse(Context mContext, String source) {
        Intent intent = new Intent(mContext, RecommendLiveActivity.class);
        intent.putExtra("mSource", source);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        // Stored in a field so that getComponent returns this same component instance to the
        // fragment.
        this.component = DaggerRecommendLiveComponent.builder()
                .applicationComponent(getAppComponent())
                .build();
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
        setContentView(R.layout.content_view);
        mSource = getIntent().getStringExtra("mSource");
        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on a first start. Adding it again would put two fragments in the container.
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_view, RecommendLiveFragment.newInstance(mSource), RecommendLiveFragment.class.getSimpleName()));
        }
    }

    @Override
    public RecommendLiveComponent getComponent() {
        return component;
    }
}
