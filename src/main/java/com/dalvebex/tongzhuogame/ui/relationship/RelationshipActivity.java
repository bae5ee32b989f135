/*
 * Opens the relationship screen at a chosen tab. newInstance stores the tab index as an intent
 * extra, and onCreate reads it and adds RelationshipFragment for that tab. injectDependencies
 * builds a RelationshipComponent from the application component, injects this activity with it,
 * and getComponent returns that same instance to every caller.
 */
package com.dalvebex.tongzhuogame.ui.relationship;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.relationship.di.RelationshipComponent;
import com.dalvebex.tongzhuogame.ui.relationship.di.RelationshipComponentImpl;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts RelationshipFragment and owns the RelationshipComponent that the child fragments obtain
 * through getComponent.
 */
public class RelationshipActivity extends BaseTZActivity implements HasComponent<RelationshipComponent> {

    private RelationshipComponent relationshipComponent;

    @Inject
    EventBus eventBus;

    int position;

    public static Intent newInstance(Context context, int position) {
        Intent intent = new Intent(context, RelationshipActivity.class);
        intent.putExtra("position", position);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        relationshipComponent = RelationshipComponentImpl
                .builder()
                .applicationComponent(getAppComponent())
                .build();
        relationshipComponent.injectRelationshipActivity(this);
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
        // Falls back to the field's current value, 0, when the extra is missing.
        position = getIntent().getIntExtra("position", position);
        // Adds the fragment only on first creation; after a restore, the fragment manager already
        // holds it, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_view, RelationshipFragment.newInstance(position), "RelationshipFragment"));
        }
    }

    @Override
    public RelationshipComponent getComponent() {
        return relationshipComponent;
    }
}
