/*
 * Runs ahead of SplashActivity without dependency injection, an event bus or status-bar setup. It
 * reads USER_PRIVACY from the private "device" preferences. While that value is true it shows
 * PrivacyTipsDialog, whose listener then calls jumpToSplash; otherwise it jumps at once.
 * jumpToSplash starts SplashActivity and finishes this activity.
 */
package com.dalvebex.tongzhuogame.ui.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.utils.widget.PrivacyTipsDialog;

import org.greenrobot.eventbus.EventBus;

public class NoInjectSplashActivity extends BaseTZActivity {

    private void jumpToSplash() {
        Intent sourceIntent = getIntent();
        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
        // Only VIEW and com.dalvebex.NOTIFY launches pass their action and data on. Any other
        // launch starts SplashActivity with neither.
        if (Intent.ACTION_VIEW.equals(sourceIntent.getAction()) || "com.dalvebex.NOTIFY".equals(sourceIntent.getAction())) {
            intent.setAction(sourceIntent.getAction());
            intent.setData(sourceIntent.getData());
        }
        startActivity(intent);
        // Finishing takes this screen off the back stack, so pressing back from the splash does
        // not return here.
        finish();
    }

    @Override
    protected void injectDependencies() {

    }

    @Override
    @Nullable
    protected EventBus getEventBus() {
        return null;
    }

    @Override
    protected void setupStatusBar() {

    }

    @Override    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_splash);
        SharedPreferences preferences = getSharedPreferences("device", MODE_PRIVATE);
        // An absent key reads as true, so a fresh install sees the dialog.
        boolean userPrivate = preferences.getBoolean("USER_PRIVACY", true);
        if (userPrivate) {
            PrivacyTipsDialog dialog = new PrivacyTipsDialog();
            dialog.setListener(this::jumpToSplash);
            dialog.show(getSupportFragmentManager(), "PrivacyTipsDialog");
        } else {
            jumpToSplash();
        }

    }


}
