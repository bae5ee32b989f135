/*
 * Hosts the rank screen. It reads the coin flag from the launch intent and builds a Dagger
 * component whose module carries that flag. On a fresh start it adds BloodyBattleRankFragment to
 * the content area. The component is exposed through getComponent() so the fragments can inject
 * themselves from the same graph and see the same flag.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle_rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.di.DaggerBloodyBattleRankComponent;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.di.BloodyBattleRankComponent;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.di.BloodyBattleRankModule;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class BloodyBattleRankActivity extends BaseTZActivity implements HasComponent<BloodyBattleRankComponent> {

    private BloodyBattleRankComponent component;
    boolean isCoin;
    @Inject EventBus eventBus14;

    /**
     * Builds the launch intent; the "mIsCoin" key must match the one read in onCreate, or the flag
     * falls back to false.
     */
    public static Intent getInstanse(Context context, boolean isCoin) {
        Intent intent = new Intent(context, BloodyBattleRankActivity.class);
        intent.putExtra("mIsCoin", isCoin);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        // isCoin is passed into BloodyBattleRankModule here, so it must already hold the intent
        // value when this runs.
        component = DaggerBloodyBattleRankComponent.builder()
                .applicationComponent(getAppComponent())
                .bloodyBattleRankModule(new BloodyBattleRankModule(isCoin))
                .build();

        component.inject(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus14;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Assigned before super.onCreate, so isCoin holds the intent value by the time the base
        // class setup runs.
        isCoin = getIntent().getBooleanExtra("mIsCoin", false);

        super.onCreate(savedInstanceState);

        // Only on a fresh start; after recreation the fragment manager restores the tagged
        // fragment, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager()
                    .beginTransaction()
                    .add(android.R.id.content, new BloodyBattleRankFragment(),"BloodyBattleRankFragment"));
        }
    }

    @Override
    public BloodyBattleRankComponent getComponent() {
        return component;
    }
}
