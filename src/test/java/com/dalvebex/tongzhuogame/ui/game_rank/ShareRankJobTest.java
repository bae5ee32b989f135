package com.dalvebex.tongzhuogame.ui.game_rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareRankActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Sharing a rank: the rank's picture (as the rank page's screenshot saves it) opens the rank's share
 * sheet, whose WeChat and QQ buttons say the app is not installed (no share service here); a
 * picture that can't be read ends the sheet with the code's own share-failed message.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareRankJobTest {

    @After
    public void signOut() {
        AppLike.getInstance().logout();
    }

    @Test
    public void theRanksPictureSharesOnlyWhereAServiceIs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.as("13800000001");
        File picture = new File(app.getCacheDir(), "rank.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        for (int button : new int[] {R.id.mBtWechat, R.id.mBtQQ}) {
            ShareRankActivity sheet = share(picture.getPath());
            DialogFragment menu = (DialogFragment) sheet.getSupportFragmentManager().findFragmentByTag("ShareRankFragment");
            idle(1600); // the share panel slides up after a second
            Start.tap(menu.getDialog().findViewById(button));
            idle(300);
            assertEquals(app.getString(R.string.share_app_not_install), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        }

        ShareRankActivity broken = share(new File(app.getCacheDir(), "missing.png").getPath());
        assertTrue(broken.isFinishing());
        assertEquals(app.getString(R.string.share_fail), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    /** The rank page hands its saved pictures (with and without the overlay) to the share screen, as RankDetailPresenterImpl.shareView does. */
    private static ShareRankActivity share(String picture) throws Exception {
        GameRankActivity rank = Robolectric.buildActivity(GameRankActivity.class, GameRankActivity.getInstanse(
                RuntimeEnvironment.getApplication(), "Gomoku", "fight", "gomoku")).setup().get();
        idle(500);
        rank.showShareFragment(picture, picture);
        Intent intent = shadowOf(rank).getNextStartedActivity();
        assertNotNull(intent);
        ShareRankActivity sheet = Robolectric.buildActivity(ShareRankActivity.class, intent).setup().get();
        idle(500);
        return sheet;
    }

    private static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }
}
