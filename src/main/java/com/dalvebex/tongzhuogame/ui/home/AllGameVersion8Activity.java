/*
 * Game list screen. The "isAll" intent extra chooses what fills content_view:
 * GameTabForNewFragment plus a help link when true, PartGameVersion8Fragment otherwise. It builds
 * a FeedComponent in injectDependencies and exposes it through getComponent for the fragments it
 * hosts. The right header button appears only when HomeFragment holds an operational game
 * activity. Resuming starts the game danmu socket server, and pausing posts StopWsServiceEvent on
 * the injected EventBus, so the socket runs only while the screen is in front.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.home.injection.DaggerGreetConversationComponent;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.ui.web_view.WebPageActivity;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.ws.events.StopWsServiceEvent;
import com.dalvebex.tongzhuogame.ws.utils.SocketUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AllGameVersion8Activity extends BaseTZActivity implements HasComponent<FeedComponent> {
    private FeedComponent component;

    @Inject
    EventBus eventBus44;

    boolean isAll = false;

    @Inject
    DeepLinkRouter urlOpener;

    /**
     * The extra key must match the one read in onCreate, where a missing extra means false.
     */
    public static Intent getIntent(Context context, boolean isAll) {
        Intent intent = new Intent(context, AllGameVersion8Activity.class);
        intent.putExtra("isAll", isAll);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        // getComponent returns null until this has run.
        component = DaggerGreetConversationComponent.builder().applicationComponent(getAppComponent()).build();
        component.inject(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus44;
    }


    @Override
    public void finish() {
        super.finish();
        // Zero enter and exit animations, so closing the screen has no transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_games_version8);

        isAll = getIntent().getBooleanExtra("isAll", false);


        SimpleDraweeView iconView = (SimpleDraweeView) findViewById(R.id.mRightButton);

        findViewById(R.id.mLeftButton).setOnClickListener((view) -> {
            finish();
        });

        // The click handler looks up game_activity() again instead of keeping the first result.
        // The URL opened is whatever HomeFragment holds at click time.
        if (HomeFragment.getOperationalActivities() != null && HomeFragment.getOperationalActivities().game_activity() != null) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageURI(HomeFragment.getOperationalActivities().game_activity().icon());
            iconView.setOnClickListener((view) -> {
                urlOpener.routeUri(this, HomeFragment.getOperationalActivities().game_activity().url());
            });
        }

        // Fragments are added only on first creation. After recreation the fragment manager
        // restores the existing one, and adding again would stack a duplicate in content_view.
        if (savedInstanceState == null) {
            if (isAll) {
                View tipsView = findViewById(R.id.mTipsTv);
                tipsView.setVisibility(View.VISIBLE);
                tipsView.setOnClickListener((v) -> {
                    startActivity(WebPageActivity.getInstanse(this, "https://web.app.example/manual.html"));
                });


                safeCommit(getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.content_view, new GameTabForNewFragment(), "GameTabForNewFragment"));
            } else {
                safeCommit(getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.content_view, new PartGameVersion8Fragment(), "PartGameVersion8Fragment"));
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Posted on every pause, pairing with the server start in onResume.
        eventBus44.post(new StopWsServiceEvent(12));
    }

    @Override
    protected void onResume() {
        super.onResume();
        SocketUtils.startMatchGameDanmuServer(getApplicationContext());
    }


    @Override
    public FeedComponent getComponent() {
        return component;
    }
}
