/*
 * Hosts the rank-sharing dialogs. injectDependencies builds a ShareInnerComponent from the
 * application component, and getComponent hands it out to fragments. onCreate reads the share info
 * and the isOutside flag from the intent, then shows either ShareRankFragment or
 * SharePicOutsideFragment as a dialog on top of a plain content view. When no share info is
 * passed, the activity finishes at once.
 */
package com.dalvebex.tongzhuogame.ui.share_inner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.game_rank.SharePicOutsideFragment;
import com.dalvebex.tongzhuogame.ui.game_rank.ShareRankFragment;
import com.dalvebex.tongzhuogame.ui.share_inner.di.DaggerShareInnerComponent;
import com.dalvebex.tongzhuogame.ui.share_inner.di.ShareInnerComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ShareRankActivity extends BaseTZActivity implements HasComponent<ShareInnerComponent> {

    /**
     * Puts the extras under "mInfo" and "isOutside", the keys onCreate reads back; isOutside picks
     * which of the two dialogs is shown.
     */
    public static Intent getInstanse(Context context, ShareInnerInfo shareInnerInfo, boolean isOutside) {
        Intent intent = new Intent(context, ShareRankActivity.class);
        intent.putExtra("mInfo", shareInnerInfo);
        intent.putExtra("isOutside", isOutside);
        return intent;
    }

    ShareInnerInfo mInfo;
    boolean isOutside;

    @Inject
    EventBus eventBus;

    /**
     * Built in injectDependencies and returned by getComponent; fragments that look it up get null
     * if that step has not run yet.
     */
    ShareInnerComponent component;

    @Override
    protected void injectDependencies() {
        component = DaggerShareInnerComponent.builder()
                .applicationComponent(getAppComponent())
                .build();
        component.inject(this);
    }

    @Override
    protected void setupStatusBar() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.live_title_bg), 0);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity directly instead of using the default back handling.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_view);
        Intent intent = getIntent();
        mInfo = intent.getParcelableExtra("mInfo");
        isOutside = intent.getBooleanExtra("isOutside", false);
        // Without share info no dialog can be built, so the activity closes before showing
        // anything.
        if (mInfo == null) {
            finish();
            return;
        }
        if (!isOutside) {
            ShareRankFragment.newInstance(mInfo).show(getSupportFragmentManager(), "ShareRankFragment");
        } else {
            SharePicOutsideFragment.newInstance(mInfo).show(getSupportFragmentManager(), "SharePicOutsideFragment");
        }
    }

    @Override
    protected void onPause() {
        // Turns off the transition animation whenever the activity is paused, including when it is
        // closing.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    public ShareInnerComponent getComponent() {
        return component;
    }
}
