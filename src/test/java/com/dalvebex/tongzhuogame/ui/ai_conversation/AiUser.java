package com.dalvebex.tongzhuogame.ui.ai_conversation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.chat.ext.LoadCallback;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.hyphenate.chat.EMClient;

import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import org.robolectric.android.controller.ActivityController;

/** The signed-in user of the AI companion tests (the AI list, chat, buying and intimacy jobs). */
public final class AiUser {

    private AiUser() {
    }

    /** Signs in with phone and password (POST /tokens) and into IM, as LoginActivity does. */
    public static void signIn(String phone, String password) throws Exception {
        ApplicationComponent component = AppLike.getInstance().appComponent();
        Request request = new Request.Builder().url(System.getProperty("app.api_base_url") + "tokens")
                .post(new FormBody.Builder().add("phone", phone).add("password", password).build()).build();
        try (Response response = component.okHttpClient().newCall(request).execute()) {
            AppLike.getInstance().loginSuccess(component.gson().fromJson(response.body().charStream(), Self.class));
        }
        boolean[] done = new boolean[1];
        component.imProvider().loginIm(new LoadCallback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onError(String errorMessage) {
                throw new AssertionError(errorMessage);
            }
        }, false);
        for (long end = System.currentTimeMillis() + 20000; !done[0] && System.currentTimeMillis() < end; ) {
            idle();
        }
    }

    /** Closes the activity with its windows (its own and its dialogs), as ActivityThread does. */
    public static void close(ActivityController<? extends Activity> controller) throws Exception {
        if (controller != null) {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            global.getMethod("closeAll", IBinder.class, String.class, String.class).invoke(global.getMethod("getInstance").invoke(null),
                    controller.get().getWindow().getAttributes().token, controller.get().getClass().getName(), "Activity");
            controller.pause().stop().destroy();
        }
    }

    /** Signs out of the app and the IM (both outlive the test). */
    public static void signOut() {
        AppLike.getInstance().logout();
        EMClient.getInstance().logout(true);
    }

    public static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(50);
    }

    /** Runs the main looper until the view (or a view in it) shows the text, for up to 20 s. */
    public static boolean waitUntilShown(View view, String text) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !shows(view, text) && System.currentTimeMillis() < end; ) {
            idle();
        }
        return shows(view, text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
