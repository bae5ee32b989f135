package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import static org.junit.Assert.assertTrue;

import android.widget.TextSwitcher;
import android.widget.TextView;

import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The match card's heart: in a chat opened from a match, Haoran taps the heart (POST
 * /users/match_heart), which reaches Lin as the IM command "send_heart"; Lin's heart back reaches
 * Haoran's open chat, whose card then tells that both sent one.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MatchHeartJobTest {

    private ActivityController<IMConversationMessagesActivity> chat;

    @After
    public void closeAndSignOut() throws Exception {
        if (chat != null) {
            SignIn.close(chat);
        }
        SignIn.out();
    }

    @Test
    public void heartsSentBothWaysShowOnTheMatchCard() throws Exception {
        // The match card's time runs 30 s: frames run only as the test moves the clock, so the
        // heart is tapped while the card still offers it.
        ShadowChoreographer.setPaused(true);
        SignIn.as("13800000002", "haoran-pass");
        chat = Robolectric.buildActivity(IMConversationMessagesActivity.class,
                IMConversationMessagesActivity.getInstanse(RuntimeEnvironment.getApplication(), "10003", "Lin", "", "match", false))
                .setup();
        IMConversationMessagesActivity activity = chat.get();
        for (int i = 0; i < 5; i++) {
            SignIn.idle();
        }
        Start.tap(activity.findViewById(R.id.mMatchFollow));
        SignIn.idle();

        heartFromLin();
        TextSwitcher card = activity.findViewById(R.id.mMatchSwitcher);
        String both = activity.getString(R.string.im_match_receive_sended);
        for (long end = System.currentTimeMillis() + 20000; !holds(card, both) && System.currentTimeMillis() < end; ) {
            SignIn.idle();
        }
        assertTrue(holds(card, both));

        SignIn.close(chat);
        chat = null;
        SignIn.out();
        List<EMMessage> commands = new ArrayList<>();
        EMClient.getInstance().chatManager().addMessageListener(new Commands(commands));
        SignIn.as("13800000003", "lin-pass");
        boolean heart = false;
        for (EMMessage command : commands) {
            heart |= "10002".equals(command.getFrom()) && "send_heart".equals(((EMCmdMessageBody) command.getBody()).action());
        }
        assertTrue(heart);
    }

    /** Whether the card's text switcher was given the text (its latest text, on either of its views). */
    private static boolean holds(TextSwitcher card, String text) {
        for (int i = 0; i < card.getChildCount(); i++) {
            if (text.equals(((TextView) card.getChildAt(i)).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    /** Lin's app sends her heart to Haoran with her own session. */
    private static void heartFromLin() throws Exception {
        String base = System.getProperty("app.api_base_url");
        OkHttpClient http = new OkHttpClient();
        Self lin;
        try (Response response = http.newCall(new Request.Builder().url(base + "tokens")
                .post(new FormBody.Builder().add("phone", "13800000003").add("password", "lin-pass").build()).build()).execute()) {
            lin = AppLike.getInstance().appComponent().gson().fromJson(response.body().charStream(), Self.class);
        }
        try (Response response = http.newCall(new Request.Builder().url(base + "users/match_heart")
                .header("Authorization", Credentials.basic(String.valueOf(lin.uid()), lin.token()))
                .post(new FormBody.Builder().add("uid", "10002").build()).build()).execute()) {
            assertTrue(response.isSuccessful());
        }
    }

    private static final class Commands implements EMMessageListener {
        private final List<EMMessage> into;

        Commands(List<EMMessage> into) {
            this.into = into;
        }

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            into.addAll(messages);
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    }
}
