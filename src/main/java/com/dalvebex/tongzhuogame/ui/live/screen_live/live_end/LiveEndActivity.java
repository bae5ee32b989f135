/*
 * Hosts the live-end screen. start packs the room id, creator id, mode flags and reward into
 * extras, and onCreate reads them back and adds LiveEndFragment over the content area.
 * injectDependencies builds a ScreenLive Dagger component, which getComponent exposes for the
 * fragment to use.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.live_end;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.model.common.LiveEndReward;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.di.DaggerScreenLiveComponent;
import com.dalvebex.tongzhuogame.ui.live.live_end.LiveEndFragment;

import org.greenrobot.eventbus.EventBus;

public class LiveEndActivity extends BaseTZActivity implements HasComponent<LiveViewerComponent> {

    private LiveViewerComponent component;

    public static void start(Activity activity, long roomId, long createrId,boolean isVoiceMode, boolean isParty, LiveEndReward info) {

        // Built from the application context and started from the given activity; the extra keys
        // here must match the ones read in onCreate.
        Intent intent = new Intent(activity.getApplicationContext(), LiveEndActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("createrId", createrId);
        intent.putExtra("info", info);
        intent.putExtra("isVoiceMode", isVoiceMode);
        intent.putExtra("isParty", isParty);

        activity.startActivity(intent);
    }

    @Override
    protected void injectDependencies() {
        this.component = DaggerScreenLiveComponent.builder()
                .applicationComponent(getAppComponent())
                .build();

        this.component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate, since a window feature must be requested before any
        // content is added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        long roomId = intent.getLongExtra("roomId", -1);
        long createrId = intent.getLongExtra("createrId", -1);
        boolean isParty = intent.getBooleanExtra("isParty", false);
        boolean isVoiceMode = intent.getBooleanExtra("isVoiceMode", false);
        LiveEndReward info = intent.getParcelableExtra("info");

        // A missing roomId reads as -1 and closes the screen at once; createrId has no such check
        // and may stay -1.
        if (roomId == -1) {
            finish();
            return;
        }

        // Only on first creation. After recreation the fragment manager restores the tagged
        // fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, LiveEndFragment.newInstance(roomId,createrId,isVoiceMode, isParty, info), "LiveEndFragment"));
        }

    }

    @Override
    public LiveViewerComponent getComponent() {
        return component;
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return null;
    }
}
