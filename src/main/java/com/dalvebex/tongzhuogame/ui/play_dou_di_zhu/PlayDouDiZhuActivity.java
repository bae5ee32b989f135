/*
 * Hosts a Dou Di Zhu game screen. It builds its Dagger component, reads the game info and match
 * data from the launching intent, and places PlayDouDiZhuFragment, which runs the game itself,
 * over the whole content area. The component it holds reaches that fragment through getComponent.
 * The activity ends with RESULT_CANCELED after a double back press or a GameFinishEvent from the
 * injected EventBus, and it restarts itself when a new intent arrives.
 */
package com.dalvebex.tongzhuogame.ui.play_dou_di_zhu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;
import android.view.WindowManager;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BasePlayGameActivity;
import com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.di.DaggerPlayDouDiZhuActivityComponent;
import com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.di.PlayDouDiZhuActivityComponent;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameFinishEvent;
import com.dalvebex.tongzhuogame.ws.messages.DouDiZhuData;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlayDouDiZhuActivity extends BasePlayGameActivity implements HasComponent<PlayDouDiZhuActivityComponent> {

    /**
     * Built in injectDependencies and null until then; the fragment reads it through getComponent
     * to inject itself.
     */
    private PlayDouDiZhuActivityComponent component;
    GameInfo gameInfo;
    DouDiZhuData douDiZhuData;
    /**
     * Time in ms of the last back press that showed the exit toast. It starts at 0, so the first
     * press only warns.
     */
    long lastBackPressTime;

    @Inject
    EventBus eventBus;

    /**
     * Builds the launch intent; the extra keys "gameInfo" and "mDouDiZhuData" must match the keys
     * onCreate reads.
     */
    public static Intent getInstanse(Context context, GameInfo gameInfo, DouDiZhuData douDiZhuData) {
        Intent intent =
                new Intent(context, PlayDouDiZhuActivity.class).putExtra("gameInfo", gameInfo).
                        putExtra("mDouDiZhuData", douDiZhuData);
        return intent;
    }

    /**
     * Empty override, so no status bar setup runs for this screen.
     */
    @Override
    protected void setupStatusBar() {
    }

    @Override
    protected void injectDependencies() {
        // Builds the component on top of the app component, then injects eventBus into this
        // activity.
        component = DaggerPlayDouDiZhuActivityComponent.builder()
                .setApplicationComponent(getAppComponent())
                .build();
        component.injectActivity(this);
    }

    @Override
    @Nullable
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void onBackPressed() {
        // Exit needs two presses within 2000 ms. A press at 10000 followed by one at 11500 (gap
        // 1500) finishes the activity. A second press at 12500 (gap 2500) only toasts again and
        // resets the mark.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.showInfoToast(R.string.press_again_to_exit_game);
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this call comes ahead
        // of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow()
                .addFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent intent = getIntent();
        gameInfo = intent.getParcelableExtra("gameInfo");
        douDiZhuData = intent.getParcelableExtra("mDouDiZhuData");

        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // it, and adding it again would stack a second game fragment.
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, PlayDouDiZhuFragment.create(gameInfo, douDiZhuData), "PlayDouDiZhuFragment")
            );
        }
    }

    /**
     * Runs for each GameFinishEvent posted on the bus this activity exposes through getEventBus,
     * and closes the game as cancelled.
     */
    @Subscribe
    public void onFinishEvent(GameFinishEvent event) {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Finishes this instance and starts afresh with the new intent, so a new game launch replaces
     * the running one instead of reusing it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        finish();
        startActivity(intent);
    }

    @Override
    public PlayDouDiZhuActivityComponent getComponent() {
        return component;
    }
}
