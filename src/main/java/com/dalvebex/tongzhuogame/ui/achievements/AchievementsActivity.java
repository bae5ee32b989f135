/*
 * Hosts the achievements screen in a single content view. It builds its Dagger component, reads
 * the user id, referer and isAll flag from the launch intent, then adds either an
 * AllAchievementsFragment for that user or an AchievementsTabFragment. Fragments reach the
 * component through getComponent.
 */
package com.dalvebex.tongzhuogame.ui.achievements;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.achievements.di.AchievementComponent;
import com.dalvebex.tongzhuogame.ui.achievements.di.DaggerAchievementComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AchievementsActivity extends BaseTZActivity implements HasComponent<AchievementComponent> {

    private AchievementComponent component;

    @Inject
    EventBus eventBus2;

    long uid;
    String refer;
    boolean isAll;

    /**
     * Builds the launch intent; the three extra keys must match the ones read back in onCreate.
     */
    public static Intent getInstanse(Context context, long userId, String referer, boolean isAll) {
        Intent intent = new Intent(context, AchievementsActivity.class);
        intent.putExtra("uid", userId);
        intent.putExtra("refer", referer);
        intent.putExtra("isAll", isAll);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        // The component is kept in a field so getComponent hands this activity's fragments the
        // same instance; inject fills eventBus2, which getEventBus returns.
        component = DaggerAchievementComponent.builder()
                .applicationComponent(getAppComponent())
                .build();
        component.inject(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_view);

        Intent i = getIntent();
        // Missing extras default to uid 0, a null refer and isAll false, so an intent not built by
        // getInstanse opens the tab view.
        uid = i.getLongExtra("uid", 0);
        refer = i.getStringExtra("refer");
        isAll = i.getBooleanExtra("isAll", false);

        // On recreation the fragment manager restores the fragment already added, so adding one
        // only on a fresh start avoids a second copy in the same container.
        if (savedInstanceState == null) {
            if (isAll) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                safeCommit(transaction.add(R.id.content_view,
                        AllAchievementsFragment.newInstance(uid),
                        "AllAchievementsFragment"));
            } else {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                safeCommit(transaction.add(R.id.content_view,
                        new AchievementsTabFragment(),
                        "AchievementsTabFragment"));
            }
        }
    }

    @Override
    public AchievementComponent getComponent() {
        return component;
    }
}
