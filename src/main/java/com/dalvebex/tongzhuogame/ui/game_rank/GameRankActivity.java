/*
 * Hosts the game ranking screen. It reads the game name, type and id from the intent that
 * getInstanse builds, then builds a GameRankComponent that child fragments get through
 * getComponent. On first creation it adds a fragment chosen by type as the whole content. It also
 * serves as the fragments' GameRankNavigator, handling back, the rule page and the share screen.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank.CPGameRankFragment;
import com.dalvebex.tongzhuogame.ui.game_rank.di.DaggerGameRankComponent;
import com.dalvebex.tongzhuogame.ui.game_rank.di.GameRankComponent;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareRankActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GameRankActivity extends BaseTZActivity implements HasComponent<GameRankComponent>, GameRankNavigator {

    @Inject
    EventBus eventBus;

    private GameRankComponent component;


    public static final String TAG_HAVE = "have";

    public static final String TAG_NO = "no";

    String gameName;

    String type;

    String gameId;

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void setupStatusBar() {
        com.jaeger.library.StatusBarUtil.setTransparent(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        gameName = intent.getStringExtra("mGameName");
        type = intent.getStringExtra("mType");
        gameId = intent.getStringExtra("mGameID");

        // After a restore the fragment manager puts the fragment back itself, so adding one again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, restoreBigTopNotify(), "GameRankFragment"));
        }

    }

    /**
     * The extra keys must match those read in onCreate.
     */
    public static Intent getInstanse(Context context, String gameName, String type, String gameId) {
        Intent intent = new Intent(context, GameRankActivity.class);
        intent.putExtra("mGameName", gameName);
        intent.putExtra("mType", type);
        intent.putExtra("mGameID", gameId);
        return intent;
    }

    private Fragment restoreBigTopNotify() {

        // A switch on a String throws NullPointerException when it is null, so the intent must
        // carry a type. "doll" gets GameRankFragment, "collaboration" gets CPGameRankFragment with
        // its arguments in id-then-name order, and every other type gets NewGameRankFragment.
        switch (type) {
            case "doll":
                return GameRankFragment.newInstance(gameName, gameId, type);
            case "collaboration":
                return CPGameRankFragment.newInstance(gameId, gameName);
            default:
                return NewGameRankFragment.newInstance(gameName, gameId, type);
        }

    }

    @Override
    protected void injectDependencies() {
        // Child fragments inject from this component, so it must exist before they call
        // getComponent.
        component = DaggerGameRankComponent.builder().applicationComponent(getAppComponent()).build();
        component.inject(this);
    }


    /**
     * The name argument is ignored. This pops the top back stack entry right away and finishes the
     * activity when there was nothing to pop.
     */
    @Override
    public void popBackStack(String name) {
        boolean popBackStackResult = getSupportFragmentManager().popBackStackImmediate();
        if (!popBackStackResult) {
            finish();
        }
    }


    @Override
    public void rankRule() {
        // "doll" opens the rule page with the doll rule text; other types open it with a bare
        // intent.
        startActivity("doll".equals(type) ? RankRuleActivity.getInstance(getApplicationContext(), R.string
                .doll_rank_rule_content) : new Intent(getApplicationContext(), RankRuleActivity.class));
    }

    @Override
    public GameRankComponent getComponent() {
        return component;
    }

    @Override
    public void showShareFragment(String url, String title) {
        startActivity(ShareRankActivity.getInstanse(this, ShareInnerInfo.createPicture(gameName,
                WebUrls.site("icons_2.0/" + gameId + ".png"),
                "gameapp://games/" + gameId, title, url), false));
        // Zero animation resources turn off the transition to the share screen.
        overridePendingTransition(0, 0);
    }
}
