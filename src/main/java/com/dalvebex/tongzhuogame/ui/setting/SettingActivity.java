/*
 * Hosts the settings fragments and acts as their SettingNavigator. injectDependencies builds the
 * SettingComponent from the app component, and getComponent hands it out so each fragment can
 * inject itself. onCreate adds SettingFragment only on a fresh start. gotoAboutUs stacks
 * AboutUsFragment on top with a back-stack entry, and popBackStack removes it again.
 */
package com.dalvebex.tongzhuogame.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.setting.di.DaggerSettingComponent;
import com.dalvebex.tongzhuogame.ui.setting.di.SettingComponent;
import com.dalvebex.tongzhuogame.ui.splash.SplashActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseTZActivity implements HasComponent<SettingComponent>, SettingNavigator {


    @Inject
    EventBus eventBus;
    private SettingComponent component;


    public static Intent newIntent(Context ctx) {
        return new Intent(ctx, SettingActivity.class);
    }

    @Override
    protected void injectDependencies() {
        // component stays null until this runs, so getComponent returns null before injection.
        component = DaggerSettingComponent.builder().applicationComponent(getAppComponent()).build();
        component.injectSettingActivity(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void gotoAboutUs() {
        // add, not replace, keeps SettingFragment underneath, and the back-stack entry lets
        // popBackStack or the back key return to it.
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.base_in_from_left, R.anim.base_out_from_left, R.anim.base_hold, R.anim.base_out_from_left)
                .add(R.id.content_view, new AboutUsFragment(), "AboutUsFragment")
                .addToBackStack("SettingFragment");
        safeCommit(ft);
    }

    @Override
    public void logout() {
        // Starts SplashActivity and finishes this activity, so back does not return to the
        // settings.
        Intent intent = new Intent(this, SplashActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_view);
        // On recreation the fragment manager restores SettingFragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction().add(R.id.content_view, new SettingFragment(), "SettingFragment");
            safeCommit(ft);
        }
    }

    @Override
    public void popBackStack() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public SettingComponent getComponent() {
        return component;
    }
}
