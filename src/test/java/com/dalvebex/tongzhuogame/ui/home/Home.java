package com.dalvebex.tongzhuogame.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.chat.ext.LoadCallback;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ws.WebSocketService;
import com.dalvebex.tongzhuogame.ws.type.SocketUrlParam;

import org.robolectric.Robolectric;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** What the home tests share: signing in as the login screen does, running the looper, finding text. */
public final class Home {

    private Home() {
    }

    /** Signs in with the phone and password (POST /tokens), then logs in to IM as LoginActivity does. */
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
        idle(100 * 10);
    }

    /**
     * Waits for home's centre tab to start its danmu socket (it does so 10 s after it shows) and
     * runs the socket's service as the system would (Robolectric runs no started service itself).
     */
    public static void runDanmuSocket(Application app) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            idle(100);
            for (Intent next = shadowOf(app).getNextStartedService(); next != null; next = shadowOf(app).getNextStartedService()) {
                SocketUrlParam param = next.getParcelableExtra("socket_url_param");
                if (WebSocketService.class.getName().equals(next.getComponent().getClassName()) && param.socket_type() == 13) {
                    Robolectric.buildService(WebSocketService.class, next).create().startCommand(0, 1);
                    return;
                }
            }
        }
        throw new AssertionError("no danmu socket");
    }

    public static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    /**
     * Runs the looper for ms as idle does and draws the activity's window after each step, as a
     * phone's display draws its frames (the host draws none by itself): a pager's change of page,
     * which moves on in its draws, comes to the page.
     */
    public static void frames(Activity activity, long ms) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (long t = 0; t < ms; t += 100) {
            idle(100);
            root.draw(canvas);
        }
    }

    /**
     * The next screen the app asked for, past those home asks for as the backend's answers come
     * (its upgrade screen, a permission request), or null.
     */
    public static Intent nextStarted(Application app) {
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            if (next.getComponent() != null && !UpgradeDialogActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** The shown text view under the view whose text is the text, or null. */
    public static TextView shown(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown text view with the text in any window (dialogs above their activity), or null. */
    @SuppressWarnings("unchecked")
    public static TextView inWindows(String text) throws ReflectiveOperationException {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = (List<View>) views.get(global.getMethod("getInstance").invoke(null));
        for (int i = roots.size() - 1; i >= 0; i--) {
            TextView found = shown(roots.get(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown view with the id in the topmost window that has one (a dialog above its activity), or null. */
    @SuppressWarnings("unchecked")
    public static View inWindows(int id) throws ReflectiveOperationException {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = (List<View>) views.get(global.getMethod("getInstance").invoke(null));
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = roots.get(i).findViewById(id);
            if (found != null && found.isShown()) {
                return found;
            }
        }
        return null;
    }

    /** Runs the looper until the text shows under the view (up to 20 s). */
    public static TextView waitShown(View view, String text) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            TextView found = shown(view, text);
            if (found != null) {
                return found;
            }
            idle(100);
        }
        return null;
    }
}
