/*
 * Hosts the profile screen of one AI, identified by a string id. getInstanse stores the id in the
 * Intent under "ai_id", and onCreate reads it back and passes it to AIProfileFragment.
 * injectDependencies builds a ProfileComponent from the application component, keeps it for
 * getComponent so hosted fragments can reach it, and injects the EventBus that getEventBus
 * returns.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.profile.di.DaggerProfileComponent;
import com.dalvebex.tongzhuogame.ui.profile.di.ProfileComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AIProfileActivity extends BaseTZActivity implements HasComponent<ProfileComponent> {

    String aiId;
    @Inject EventBus eventBus;
    private ProfileComponent component;

    public static Intent getInstanse(Context context, String aiId) {
        Intent intent = new Intent(context, AIProfileActivity.class);
        // The key must match the one read in onCreate; a missing extra reaches the fragment as a
        // null id.
        intent.putExtra("ai_id", aiId);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        ProfileComponent component = DaggerProfileComponent.builder()
                .applicationComponent(getAppComponent())
                .build();
        // Kept in a field because getComponent hands this same instance to the hosted fragment.
        this.component = component;
        component.injectAIProfileActivity(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aiId = getIntent().getStringExtra("ai_id");
        // Adds the fragment only on a fresh start; after recreation the fragment manager restores
        // the existing one, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            Fragment fragment = AIProfileFragment.newInstance(aiId);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(android.R.id.content, fragment, "AIFragment");
            safeCommit(transaction);
        }
    }

    @Override
    public ProfileComponent getComponent() {
        return component;
    }
}
