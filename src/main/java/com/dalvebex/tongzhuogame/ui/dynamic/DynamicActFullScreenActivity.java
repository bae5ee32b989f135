/*
 * A full-screen variant of the dynamic page that reuses all of the parent's intent parsing,
 * fragment and back-press logic. onCreate applies the fullscreen theme and the no-title feature
 * before calling the parent's onCreate. Its factories target this class but write the same extra
 * keys, so the parent's code reads them unchanged. The parent's other factories, such as
 * newLetterIntent, still launch DynamicActActivity even when called through this class.
 */
package com.dalvebex.tongzhuogame.ui.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.system.ProcessUtils;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.dynamic.di.DynamicActComponent;

import org.greenrobot.eventbus.EventBus;

public class DynamicActFullScreenActivity extends DynamicActActivity implements HasComponent<DynamicActComponent> {

    /**
     * These hold the same strings as the parent's keys, which keeps the parent's onCreate able to
     * find the values.
     */
    private static final String KEY_OPEN_URL2 = "OPEN_URL";
    private static final String KEY_NORMAL_RETURL2 = "NORMAL_RETURL";

    public static Intent newDecorationIntent(Context context, String url) {
        return newToHomeIntent(context, url, true, false);
    }

    public static Intent newIntent(Context context, String url) {
        return newToHomeIntent(context, url, true, true);
    }

    public static Intent newToHomeIntent(Context context, String url) {
        return newToHomeIntent(context, url, false, false);
    }

    @Override
    protected void setupStatusBar() {
        // fullScreen is true only when applyFullscreenTheme succeeded in onCreate; otherwise the
        // status bar keeps its default color.
        if (fullScreen) {
            StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.black), 0);
        }
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus20;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        fullScreen = ProcessUtils.applyFullscreenTheme(this, R.style.AppTheme_Fullscreen);
        // Window features have to be requested before content is added, which is why this comes
        // before the parent's onCreate adds fragments.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    /**
     * This hides the parent's static method of the same signature. Static calls made inside
     * DynamicActActivity still resolve to the parent version.
     */
    public static Intent newToHomeIntent(Context context, String url, boolean normalReturl, boolean direct) {
        Intent intent = new Intent(context, DynamicActFullScreenActivity.class);
        intent.putExtra(KEY_OPEN_URL2, url);
        intent.putExtra(KEY_NORMAL_RETURL2, normalReturl);
        intent.putExtra("direct", direct);
        return intent;
    }
}
