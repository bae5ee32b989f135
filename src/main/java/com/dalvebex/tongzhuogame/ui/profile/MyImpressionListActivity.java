/*
 * Hosts the user's own impression list and needs no Intent extras, so getInstanse only names the
 * class. injectDependencies builds a ProfileComponent from the application component and injects
 * the EventBus returned by getEventBus. It keeps that component for getComponent, which
 * MyImpressionListFragment uses to inject itself. onCreate adds the fragment into the content view
 * on a fresh start.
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
import com.dalvebex.tongzhuogame.ui.profile.di.ProfileComponent;
import com.dalvebex.tongzhuogame.ui.profile.di.DaggerProfileComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MyImpressionListActivity extends BaseTZActivity implements HasComponent<ProfileComponent> {

    long userId;

    public static Intent getInstanse(Context context) {
        Intent intent = new Intent(context, MyImpressionListActivity.class);
        return intent;
    }

    private ProfileComponent component;

    @Override
    protected void injectDependencies() {
        ProfileComponent component = DaggerProfileComponent.builder()
                .applicationComponent(getAppComponent())
                .build();
        // Stored so getComponent returns the same component that injected this activity.
        this.component = component;
        component.injectMyImpressionListActivity(this);
    }

    @Inject
    EventBus eventBus;

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        // Skipped when restoring state, because the fragment manager has already re-added the
        // fragment.
        if (savedInstanceState == null) {
            Fragment fragment = MyImpressionListFragment.newInstance();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Tagged with the fragment's simple class name, so it can be found later by that
            // string.
            transaction.add(android.R.id.content, fragment, MyImpressionListFragment.class.getSimpleName());
            safeCommit(transaction);
        }
    }

    @Override
    public ProfileComponent getComponent() {
        return component;
    }
}
