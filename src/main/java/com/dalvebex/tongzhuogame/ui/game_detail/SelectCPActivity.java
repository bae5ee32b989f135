/*
 * Hosts the partner-selection flow in one container. onCreate reads the mode from the intent and,
 * on a fresh start, adds SelectCPFragment built from either the game or a content string.
 * selectFriend stacks SelectCPFriendFragment on top with a back-stack entry, and popBack removes
 * it. injectDependencies builds a GameDetailComponent, which hosted fragments can reach through
 * getComponent.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.model.game.GameData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.component.DaggerGameDetailComponent;
import com.dalvebex.tongzhuogame.ui.game_detail.component.GameDetailComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SelectCPActivity extends BaseTZActivity implements HasComponent<GameDetailComponent>, GameDetailRouter {

    /**
     * Only MODE_CP is tested by value: it carries a GameData, while MODE_DIALOG and MODE_RETUNR
     * both take the content-string path with the mode passed through.
     */
    public static final int MODE_CP = 0;
    public static final int MODE_DIALOG = 1;
    public static final int MODE_RETUNR = 2;

    public static final String MODE = "mode";

    /**
     * Puts no mode extra, so onCreate falls back to MODE_CP and reads the game from "GAME_INFO".
     */
    public static Intent getIntent(Context context, GameData gameData) {
        Intent intent = new Intent(context.getApplicationContext(), SelectCPActivity.class);
        intent.putExtra("GAME_INFO", gameData);
        return intent;
    }

    /**
     * This intent carries no "GAME_INFO", so with MODE_CP passed here, onCreate would read a null
     * game.
     */
    public static Intent getIntent(Context context, int mode, String content) {
        Intent intent = new Intent(context.getApplicationContext(), SelectCPActivity.class);
        intent.putExtra(MODE, mode);
        intent.putExtra("content", content);
        return intent;
    }

    @Inject
    EventBus eventBus;

    private GameDetailComponent component;
    private GameData gameData;
    private String content;
    private int mode;

    /**
     * Keeps the component in a field so getComponent can hand it to fragments; it stays null until
     * this runs.
     */
    @Override
    protected void injectDependencies() {
        component = DaggerGameDetailComponent.builder().setApplicationComponent(getAppComponent()).build();
        component.injectSelectCPActivity(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.content_view);
        Intent intent = getIntent();
        // gameData and content are read from the intent on every creation, so selectFriend still
        // has them after recreation.
        mode = intent.getIntExtra(MODE, MODE_CP);
        SelectCPFragment fragment;
        if (mode == MODE_CP) {
            gameData = intent.getParcelableExtra("GAME_INFO");
            fragment = SelectCPFragment.newInstance(gameData);
        } else {
            content = intent.getStringExtra("content");
            fragment = SelectCPFragment.newInstance(content, mode);
        }
        // After recreation the fragment manager restores the earlier fragment, so the one built
        // above is added only on a fresh start.
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_view, fragment, SelectCPFragment.class.getSimpleName()));
        }
    }

    /**
     * Pops at once rather than scheduling the pop; with only the first fragment shown, the back
     * stack is empty and nothing changes.
     */
    @Override
    public void popBack() {
        getSupportFragmentManager().popBackStackImmediate();
    }

    /**
     * Builds the friend list for the same mode and data as the first screen. It adds rather than
     * replaces, so the first fragment stays underneath and comes back on pop.
     */
    @Override
    public void selectFriend() {
        SelectCPFriendFragment fragment;
        if (mode == MODE_CP) {
            fragment = SelectCPFriendFragment.newInstance(gameData);
        } else {
            fragment = SelectCPFriendFragment.newInstance(content, mode);
        }
        safeCommit(getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.content_view, fragment, SelectCPFriendFragment.class.getSimpleName())
                .addToBackStack(SelectCPFragment.class.getSimpleName()));
    }

    @Override
    public GameDetailComponent getComponent() {
        return component;
    }
}
