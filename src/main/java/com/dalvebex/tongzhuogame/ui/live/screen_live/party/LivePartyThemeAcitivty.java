package com.dalvebex.tongzhuogame.ui.live.screen_live.party;

import android.content.Intent;
import android.os.Bundle;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.model.game_live.LivePartyThemeInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.live.di.DaggerScreenLiveComponent;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

/**
 * Picks the theme of a party room: the owned themes above, all themes below. The pick is posted
 * on the EventBus by the lists; this screen closes on it.
 */
public class LivePartyThemeAcitivty extends BaseTZActivity implements HasComponent<LiveViewerComponent> {

    @Inject
    EventBus mEventBus;

    private LiveViewerComponent component;

    public static Intent newIntent() {
        Intent intent = new Intent(AppLike.getContext(), LivePartyThemeAcitivty.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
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
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_party_theme);
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager().beginTransaction()
                    .add(R.id.mExclusiveThemeContainer, new ExclusivePartyThemeListFragment())
                    .add(R.id.mThemeContainer, new LivePartyThemeListFragment()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThemeSelected(LivePartyThemeInfo info) {
        finish();
    }

    @Override
    public LiveViewerComponent getComponent() {
        return component;
    }

    @Override
    protected EventBus getEventBus() {
        return mEventBus;
    }
}
