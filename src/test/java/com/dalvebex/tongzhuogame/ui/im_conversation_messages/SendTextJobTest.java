package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.chat.ext.LoadCallback;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMTextMessageBody;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The send-text job: Xiaoyu (10001), signed in and logged in to IM as the app does after login,
 * opens the conversation with Haoran (10002), types a text and taps send; the text shows in the
 * message list, and Haoran's conversation holds it, unread.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SendTextJobTest {

    @Test
    public void sentTextIsListedAndLandsUnreadInTheReceiversConversation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationComponent component = AppLike.getInstance().appComponent();
        signIn(component, "13800000001", "xiaoyu-pass");

        IMConversationMessagesActivity activity = Robolectric.buildActivity(IMConversationMessagesActivity.class,
                IMConversationMessagesActivity.getInstanse(app, "10002", "Haoran", "", 0)).setup().get();
        idle();
        TextView input = activity.findViewById(R.id.opInput);
        input.setText("hello Haoran");
        activity.findViewById(R.id.opSend).performClick();
        for (int i = 0; i < 50 && input.length() > 0; i++) {
            idle();
        }

        assertEquals("", input.getText().toString());
        View list = activity.findViewById(R.id.rvMessages);
        for (int i = 0; i < 50 && !shows(list, "hello Haoran"); i++) {
            idle();
        }
        assertTrue(shows(list, "hello Haoran"));

        EMClient.getInstance().logout(true);
        signIn(component, "13800000002", "haoran-pass");
        EMConversation received = EMClient.getInstance().chatManager().getConversation("10001");
        assertEquals("hello Haoran", ((EMTextMessageBody) received.getLastMessage().getBody()).getMessage());
        assertEquals(1, received.getUnreadMsgCount());
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Signs in with the phone and password as the login screen does, then logs in to IM. */
    private static void signIn(ApplicationComponent component, String phone, String password) throws Exception {
        Request request = new Request.Builder().url(System.getProperty("app.api_base_url") + "tokens")
                .post(new FormBody.Builder().add("phone", phone).add("password", password).build()).build();
        try (Response response = component.okHttpClient().newCall(request).execute()) {
            AppLike.getInstance().loginSuccess(component.gson().fromJson(response.body().charStream(), Self.class));
        }
        boolean[] done = new boolean[1];
        component.imProvider().handleMessageBatch(new LoadCallback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onError(String errorMessage) {
                throw new AssertionError(errorMessage);
            }
        }, false);
        for (int i = 0; i < 100 && !done[0]; i++) {
            idle();
        }
        assertTrue(done[0]);
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(50);
    }
}
