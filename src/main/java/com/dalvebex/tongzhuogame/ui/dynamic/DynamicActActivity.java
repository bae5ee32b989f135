package com.dalvebex.tongzhuogame.ui.dynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.ActivityMonitor;
import com.dalvebex.common.utils.NavigationUtils;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.dynamic.di.DaggerDynamicActComponent;
import com.dalvebex.tongzhuogame.ui.dynamic.di.DynamicActComponent;
import com.dalvebex.tongzhuogame.ui.live.ScreenLiveEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DynamicActActivity extends BaseTZActivity implements
        HasComponent<DynamicActComponent>, ActivityMonitor.ForegroundListener {

    /**
     * Extra key for the page URL; onCreate finishes at once when this extra is missing or empty,
     * unless a deep link supplied the page.
     */
    private static final String KEY_OPEN_URL = "OPEN_URL";
    /**
     * Extra key for the flag that makes back call finish() instead of NavigationUtils.navigateUp.
     */
    private static final String KEY_NORMAL_RETURL = "NORMAL_RETURL";

    /**
     * Sets normal return on and direct off.
     */
    public static Intent newDecorationIntent(Context context, String url) {
        return newToHomeIntent(context, url, true, false);
    }

    /**
     * Sets no normal-return extra, so it reads as false and back falls through to navigateUp; the
     * direct flag is not used on this path.
     */
    public static Intent newDynamicGameIntent(Context context, String url) {
        Intent intent = new Intent(context, DynamicActActivity.class);
        intent.putExtra("dynamicGame", true);
        intent.putExtra(KEY_OPEN_URL, url);
        return intent;
    }

    public static Intent newIntent(Context context, String url) {
        return newToHomeIntent(context, url, true, true);
    }

    /**
     * An itemId of 0 is left out; the reader defaults the missing extra to 0, so the result is the
     * same either way.
     */
    public static Intent newLetterIntent(Context context, String url, long itemId) {
        Intent intent = newToHomeIntent(context, url, true, false);
        if (itemId != 0) {
            intent.putExtra("item_id", itemId);
        }
        return intent;
    }

    /**
     * This flag makes onDestroy post a ScreenLiveEvent when the screen closes.
     */
    public static Intent newLiveToVipIntent(Context context, String url) {
        Intent intent = newToHomeIntent(context, url, true, false);
        intent.putExtra("needResumeVideo", true);
        return intent;
    }

    public static Intent newOtherCpIntent(Context context, String url, long otherUid) {
        Intent intent = newToHomeIntent(context, url, true, false);
        if (otherUid != 0) {
            intent.putExtra("other_uid", otherUid);
        }
        return intent;
    }

    /**
     * With normal return off, back navigates up rather than only finishing this activity.
     */
    public static Intent newToHomeIntent(Context context, String url) {
        return newToHomeIntent(context, url, false, false);
    }

    /**
     * Set by component.injectDynamicActActivity, so it stays null until injectDependencies has
     * run.
     */
    @Inject
    EventBus eventBus20;

    protected DynamicActComponent component;
    protected boolean normalReturn;
    protected boolean fullScreen;

    private boolean needResumeVideo;
    private boolean dynamicGame;

    @Override
    protected void injectDependencies() {
        // The component is kept in a field so fragments can reach it through getComponent.
        component = DaggerDynamicActComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build();
        component.injectDynamicActActivity(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus20;
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both transitions removes the closing animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public DynamicActComponent getComponent() {
        return component;
    }

    @Override
    public void onBackPressed() {
        // These lookup tags must match the tags used when onCreate adds the fragments. A fragment
        // that returns true has consumed the back press.
        DynamicGameFragment dynamicGameFragment = (DynamicGameFragment) getSupportFragmentManager().findFragmentByTag("DynamicGameFragment");
        if (dynamicGameFragment != null) {
            if (dynamicGameFragment.onBackPressed())
                return;
        }

        DynamicActFragment dynamicActFragment = (DynamicActFragment) getSupportFragmentManager().findFragmentByTag("DynamicActFragment");
        if (dynamicActFragment != null) {
            if (dynamicActFragment.onBackPressed())
                return;
        }

        // When the intent has no normal-return extra, this branch is taken.
        if (!normalReturn) {
            NavigationUtils.navigateUp(this);
        } else {
            finish();
        }
    }

    @Override
    public void onBecameBackground() {
        DynamicActFragment dynamicActFragment = (DynamicActFragment) getSupportFragmentManager().findFragmentByTag("DynamicActFragment");
        if (dynamicActFragment != null) {
            dynamicActFragment.onBecameBackground();
        }
    }

    @Override
    public void onBecameForeground() {
        DynamicActFragment dynamicActFragment = (DynamicActFragment) getSupportFragmentManager().findFragmentByTag("DynamicActFragment");
        if (dynamicActFragment != null) {
            dynamicActFragment.onBecameForeground();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A translucent window format is set before any fragment content is added.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        ActivityMonitor.getInstance(getApplication()).addListener(this);

        // These flags are read before the deep-link check, so they are set on both paths.
        normalReturn = getIntent().getBooleanExtra(KEY_NORMAL_RETURL, false);
        needResumeVideo = getIntent().getBooleanExtra("needResumeVideo", false);
        dynamicGame = getIntent().getBooleanExtra("dynamicGame", false);
        Uri uri = getIntent().getData();
        // Opened through a deep link: the page to show is in the "link" query parameter, shown only when
        // it is a page of the app's own site (a link elsewhere opens nothing)
        if (uri != null && "web".equals(uri.getHost()) && "tongzhuogame".equals(uri.getScheme())
                && DynamicActFragment.isAppPage(uri.getQueryParameter("link"))) {

            safeCommit(getSupportFragmentManager()
                    .beginTransaction()
                    .add(android.R.id.content, DynamicActFragment.newInstanceWithIds(uri.getQueryParameter("link"), false, 0, 0), "DynamicActFragment"));
            return;
        }

        // Only the extras path needs a URL. An empty URL closes the screen before any fragment is
        // created.
        if (TextUtils.isEmpty(getIntent().getStringExtra(KEY_OPEN_URL))) {
            finish();
            return;
        }
        Intent intent = getIntent();
        // Missing ids default to 0, the same value the letter and CP factories use for "no id".
        long other_uid = intent.getLongExtra("other_uid", 0);
        long item_id = intent.getLongExtra("item_id", 0);
        // After recreation, the fragment manager restores the tagged fragment itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            if (dynamicGame) {
                safeCommit(getSupportFragmentManager()
                        .beginTransaction()
                        .add(android.R.id.content, DynamicGameFragment.newInstance(getIntent().getStringExtra(KEY_OPEN_URL)), "DynamicGameFragment"));
            } else {
                safeCommit(getSupportFragmentManager()
                        .beginTransaction()
                        .add(android.R.id.content, DynamicActFragment.newInstanceWithIds(getIntent().getStringExtra(KEY_OPEN_URL),
                                getIntent().getBooleanExtra("direct", false), other_uid, item_id), "DynamicActFragment"));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only intents built by newLiveToVipIntent set this flag.
        if (needResumeVideo) {
            eventBus20.post(new ScreenLiveEvent(12));
        }
        // This pairs with addListener in onCreate, which also runs on the early-finish path, so
        // the listener is removed in every case.
        ActivityMonitor.getInstance(getApplication()).removeListener(this);
    }

    public static Intent newDecorationIntent(Context context, String url, boolean direct) {
        return newToHomeIntent(context, url, true, direct);
    }

    /**
     * The parameter name normalReturl matches the key it fills. Every factory except
     * newDynamicGameIntent builds its intent here.
     */
    public static Intent newToHomeIntent(Context context, String url, boolean normalReturl, boolean direct) {
        Intent intent = new Intent(context, DynamicActActivity.class);
        intent.putExtra(KEY_OPEN_URL, url);
        intent.putExtra(KEY_NORMAL_RETURL, normalReturl);
        intent.putExtra("direct", direct);
        return intent;
    }
}
