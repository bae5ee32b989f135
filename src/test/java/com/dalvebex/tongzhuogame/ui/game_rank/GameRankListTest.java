package com.dalvebex.tongzhuogame.ui.game_rank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.dalvebex.model.game.types.RankItemData;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.game_rank.adapter.DoubleRankAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStreamReader;
import java.time.Duration;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The rank job: a signed-in player opens a double game's rank, which lists the backend's fight
 * rank of that game, one row a player, the best first.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameRankListTest {

    /** The stored session outlives the test (the prefs stand-in keeps it), so the next test starts signed out. */
    @After
    public void signOut() {
        AppLike.getInstance().logout();
    }

    @Test
    public void aDoubleGamesRankListsItsPlayers() throws Exception {
        ApplicationComponent app = AppLike.getInstance().appComponent();
        Request login = new Request.Builder().url(System.getProperty("app.api_base_url") + "tokens")
                .post(new FormBody.Builder().add("phone", "13800000001").add("password", "xiaoyu-pass").build()).build();
        try (Response response = app.retrofit().callFactory().newCall(login).execute()) {
            AppLike.getInstance().loginSuccess(app.gson().fromJson(new InputStreamReader(response.body().byteStream()), Self.class));
        }

        Intent intent = GameRankActivity.getInstanse(RuntimeEnvironment.getApplication(), "Gomoku", "fight", "gomoku");
        GameRankActivity activity = Robolectric.buildActivity(GameRankActivity.class, intent).setup().get();

        List<RankItemData> rows = null;
        for (long end = System.currentTimeMillis() + 20000; (rows == null || rows.isEmpty()) && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
            RecyclerView list = activity.findViewById(R.id.mRecyclerView);
            rows = list == null || list.getAdapter() == null ? null : ((DoubleRankAdapter) list.getAdapter()).getData();
        }
        assertEquals(3, rows.size());
        assertEquals(10002L, rows.get(0).user().uid());
    }
}
