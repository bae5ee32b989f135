/*
 * Hosts SplashFragment and supplies the Dagger SplashComponent that the fragment injects from.
 * injectDependencies builds the component from the application component and injects this
 * activity's EventBus. getComponent hands out that same instance, so it is null until injection
 * has run. onCreate may start AppLog analytics, then adds the fragment to the content view.
 */
package com.dalvebex.tongzhuogame.ui.splash;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.splash.di.DaggerSplashComponent;
import com.dalvebex.tongzhuogame.ui.splash.di.SplashComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SplashActivity extends BaseTZActivity implements HasComponent<SplashComponent> {

    @Inject
    EventBus eventBus;
    private SplashComponent component;

    @Override
    protected void injectDependencies() {
        component = DaggerSplashComponent.builder()
                .applicationComponent(getAppComponent())
                .build();

        component.injectSplashActivity(this);
    }

    @Override
    @Nullable
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void setupStatusBar() {

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // AppLog starts only when the package name is exactly com.dalvebex.tongzhuogame and the
        // channel name contains "dy".
        if ("com.dalvebex.tongzhuogame".equals(getPackageName()) && AppLike.getInstance().getChannel().contains("dy")) {
            initAppLog();
        }

        getIntent();
        // On recreation the FragmentManager restores the fragment itself, so adding it again would
        // stack a second SplashFragment.
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager()
                    .beginTransaction()
                    .add(android.R.id.content, new SplashFragment(), "SplashFragment"));
        }
    }

    private void initAppLog() {
        HomeConfig.setSkinEnabled(true);
        InitConfig config = new InitConfig("YOUR_APPLOG_APP_ID", AppLike.getInstance().getChannel());
        config.setUriConfig(0);
        // IMEI and MAC collection, automatic event tracking and SDK logging are all switched off,
        // and uploads are encrypted and compressed.
        config.setImeiEnable(false);
        config.setAutoTrackEnabled(false);
        config.setLogEnable(false);
        config.setMacEnable(false);
        config.setEnablePlay(true);
        AppLog.setEncryptAndCompress(true);
        AppLog.init(this, config, this);
    }

    @Override
    public SplashComponent getComponent() {
        return component;
    }

    public static class Injector {

    }
}
