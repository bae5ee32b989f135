package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.chat.ext.LoadCallback;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.hyphenate.chat.EMClient;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

/** What the chat tests share: signing in as the login screen does, and running the main looper. */
public final class SignIn {

    private SignIn() {
    }

    /** Signs in with the phone and password (POST /tokens), then logs in to IM as LoginActivity does. */
    public static void as(String phone, String password) throws Exception {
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
        assertTrue(done[0]);
    }

    /**
     * Signs out of the app and the IM, and lets PreferenceHelper open the next test's preferences
     * (it keeps the first ones it opened in a static field, which outlives this test's application).
     */
    public static void out() throws ReflectiveOperationException {
        AppLike.getInstance().logout();
        EMClient.getInstance().logout(true);
        Field prefs = PreferenceHelper.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(null, null);
    }

    /** Closes the activity and removes its windows (its own and its dialogs), as ActivityThread does. */
    public static void close(ActivityController<? extends Activity> controller) throws ReflectiveOperationException {
        Activity activity = controller.get();
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        global.getMethod("closeAll", IBinder.class, String.class, String.class)
                .invoke(instance, activity.getWindow().getAttributes().token, activity.getClass().getName(), "Activity");
        controller.pause().stop().destroy();
    }

    public static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(50);
    }

    /** Whether the view or one of its descendants is a text view showing the text. */
    public static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    /** The view or descendant that is a text view showing the text, or null. */
    public static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the main looper until the view shows the text, for up to 20 s. */
    public static boolean waitUntilShown(View view, String text) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !shows(view, text) && System.currentTimeMillis() < end; ) {
            idle();
        }
        return shows(view, text);
    }
}
