package com.dalvebex.tongzhuogame.ui.bloody_battle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.bloody_battle.dialog.BloodyBattleInputInviteCodeDialog;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The invite-code job: in the knockout, a code nobody owns shows the code's own error, and a
 * friend's code (Haoran's, "7PU") gives the player a second revive card.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KnockoutInviteCodeTest {

    @After
    public void signOut() {
        AppLike.getInstance().logout();
    }

    @Test
    public void aFriendsCodeGivesARevivePlaysAWrongOneSaysSo() throws Exception {
        Self self = SignedIn.as("13800000001");
        BloodyBattleActivity activity = Robolectric.buildActivity(BloodyBattleActivity.class,
                BloodyBattleActivity.getInstanse(RuntimeEnvironment.getApplication(), false)).setup().get();
        for (long end = System.currentTimeMillis() + 20000; activity.findViewById(R.id.mBtStart) == null && System.currentTimeMillis() < end; ) {
            idle(100);
        }

        enter(activity, "ZZZZZZ");
        assertEquals(activity.getString(R.string.invite_code_toast_error),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        enter(activity, "7PU");
        try (Response r = new OkHttpClient().newCall(new Request.Builder()
                .url(System.getProperty("app.api_base_url") + "knockout/resurgence_card_count")
                .header("Authorization", okhttp3.Credentials.basic(String.valueOf(self.uid()), self.token())).build()).execute()) {
            assertEquals(2, new JsonParser().parse(r.body().string()).getAsJsonObject().get("count").getAsInt());
        }
    }

    private static void enter(BloodyBattleActivity activity, String code) throws Exception {
        BloodyBattleInputInviteCodeDialog dialog = new BloodyBattleInputInviteCodeDialog();
        dialog.show(activity.getSupportFragmentManager().findFragmentByTag(BloodyBattleFragment.class.getName())
                .getChildFragmentManager(), "invite");
        idle(300);
        ((EditText) dialog.getDialog().findViewById(R.id.mEditText)).setText(code);
        dialog.getDialog().findViewById(R.id.mSend).performClick();
        for (long end = System.currentTimeMillis() + 20000; dialog.isAdded() && System.currentTimeMillis() < end; ) {
            idle(100);  // the dialog goes once the backend has answered
        }
    }

    private static void idle(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(30);
    }
}
