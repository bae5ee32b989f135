package com.dalvebex.tongzhuogame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a launcher would: Robolectric creates the Application named in the manifest,
 * then this opens the launcher activity (or the one named by -Dstart.activity, with -Dstart.extras
 * and -Dstart.data), follows the activities it starts, runs the main looper and writes
 * target/screens/NN-step.png and target/screens/log.txt.
 *
 * mvn -B -ntp test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 *   -Dstart.activity=com.dalvebex.tongzhuogame.ui.login.LoginActivity
 *   -Dstart.extras=key=value,count:int=2      (types: int, long, boolean; string by default)
 *   -Dstart.data=scheme://host/path          (opened with ACTION_VIEW)
 *   -Dstart.steps="tap:view_id;type:view_id=text;back;wait"
 *   -Dstart.wait=3000                         (ms the looper runs after each step)
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * Robolectric runs no started service by itself: waits (up to 20 s, as background work delivers)
     * for the app to start one of the given class, so that the test runs it as the system would.
     */
    public static Intent startedService(Class<?> service) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            for (Intent next = shadowOf(app).getNextStartedService(); next != null; next = shadowOf(app).getNextStartedService()) {
                if (service.getName().equals(next.getComponent().getClassName())) {
                    return next;
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        throw new AssertionError("nothing started " + service.getSimpleName());
    }

    /**
     * Starts the backend stand-in inside the test's sandbox (where the app and the IM stand-in see
     * it) and points app.api_base_url and app.ws_host at it before Robolectric creates the
     * Application.
     */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            Class<?> backend = sandbox.bootstrappedClass(com.dalvebex.backend.BackendStandIn.class);
            backend.getMethod("stop").invoke(null); // each test meets the servers as seeded
            Class<?> imServer = sandbox.bootstrappedClass(com.hyphenate.chat.EMStore.class);
            Field instance = imServer.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            for (String name : new String[] {"accounts", "groups"}) {
                Field kept = imServer.getDeclaredField(name);
                kept.setAccessible(true);
                ((java.util.Map<?, ?>) kept.get(instance.get(null))).clear();
            }
            System.setProperty("app.api_base_url", (String) backend.getMethod("start").invoke(null));
            System.setProperty("app.ws_host", (String) backend.getMethod("wsHost").invoke(null));
            forgetPreferences(sandbox);
            super.beforeTest(sandbox, method, bootstrappedMethod);
            sandbox.bootstrappedClass(Start.class).getMethod("bindDownloader").invoke(null);
            sandbox.bootstrappedClass(Start.class).getMethod("checkClicks", String.class)
                    .invoke(null, method.getDeclaringClass().getSimpleName() + "." + method.getName());
        }

        /**
         * The app keeps the SharedPreferences it reads first in statics (one process, one
         * Application); each test has its own Application, so these start empty again, as in a
         * freshly started process (else one test's sign-in or privacy answer leaks into the next).
         */
        private static void forgetPreferences(Sandbox sandbox) throws ReflectiveOperationException {
            for (Class<?> c : new Class<?>[] {com.dalvebex.common.utils.prefs.PreferenceHelper.class,
                    com.dalvebex.common.utils.prefs.PreferenceUtils.class}) {
                Field prefs = sandbox.bootstrappedClass(c).getDeclaredField("prefs");
                prefs.setAccessible(true);
                prefs.set(null, null);
            }
            // the IM client is one per process too: a fresh process has no one signed in
            Class<?> im = sandbox.bootstrappedClass(com.hyphenate.chat.EMClient.class);
            im.getMethod("logout", boolean.class).invoke(im.getMethod("getInstance").invoke(null), false);
            // FileProvider keeps each authority's roots, which lie in the test's own temporary folders
            Field roots = sandbox.bootstrappedClass(android.support.v4.content.FileProvider.class).getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
            // the activity monitor is one per process: it starts with no activity and unregistered
            Class<?> monitorClass = sandbox.bootstrappedClass(com.dalvebex.common.utils.ActivityMonitor.class);
            Field monitorField = monitorClass.getDeclaredField("INSTANCE");
            monitorField.setAccessible(true);
            Object monitor = monitorField.get(null);
            for (String name : new String[] {"activities", "listeners"}) {
                Field list = monitorClass.getDeclaredField(name);
                list.setAccessible(true);
                ((java.util.List<?>) list.get(monitor)).clear();
            }
            Field registered = monitorClass.getDeclaredField("registered");
            registered.setAccessible(true);
            registered.set(monitor, false);
            Field started = monitorClass.getDeclaredField("startedCount");
            started.setAccessible(true);
            started.set(monitor, 0);
            // teenager mode is kept in HomeConfig, one per process: a fresh process starts without it
            sandbox.bootstrappedClass(com.dalvebex.tongzhuogame.ui.home.HomeConfig.class)
                    .getMethod("setTipsShown", boolean.class).invoke(null, false);
            // so is the lucky tab's flag, set from the start config at splash or sign-in
            sandbox.bootstrappedClass(com.dalvebex.tongzhuogame.ui.home.HomeConfig.class)
                    .getMethod("setBannerVisible", boolean.class).invoke(null, false);
            // and the room guide's delay, set from the start config on home
            Class<?> guide = sandbox.bootstrappedClass(com.dalvebex.model.common.RoomGuideConfig.class);
            sandbox.bootstrappedClass(com.dalvebex.tongzhuogame.ui.home.HomeConfig.class)
                    .getMethod("setRoomGuide", guide).invoke(null, (Object) null);
            // RxJava's scheduler hooks are set by tests that run the app on their own clock
            sandbox.bootstrappedClass(rx.plugins.RxJavaHooks.class).getMethod("reset").invoke(null);
            // an earlier test's screens outlive it with their RxJava timers (a home page starts its
            // danmu socket every 30 s), and a service they start lands in this test's started
            // services; a fresh process runs no timer of an earlier Application
            Object timers = sandbox.bootstrappedClass(rx.schedulers.Schedulers.class).getMethod("computation").invoke(null);
            Class<?> lifecycle = sandbox.bootstrappedClass(rx.internal.schedulers.SchedulerLifecycle.class);
            lifecycle.getMethod("shutdown").invoke(timers);
            lifecycle.getMethod("start").invoke(timers);
            // the voice-room manager is one per process: a fresh one holds no room, engine or room
            // socket listener (else a viewer of room 1 counts as back in an earlier test's room 1)
            Class<?> rooms = sandbox.bootstrappedClass(com.dalvebex.tongzhuogame.ui.home.LiveRoomManager.class);
            Object manager = rooms.getMethod("getInstance").invoke(null);
            Method cancel = rooms.getDeclaredMethod("cancelMessageSubscription");
            cancel.setAccessible(true);
            cancel.invoke(manager);
            for (String name : new String[] {"roomInfo", "rtcEngine"}) {
                Field kept = rooms.getDeclaredField(name);
                kept.setAccessible(true);
                kept.set(manager, null);
            }
            // ButterKnife's click guard turns itself on again on the next main-looper turn, which
            // a test that ends right after a click never has
            Field clicks = sandbox.bootstrappedClass(butterknife.internal.DebouncingOnClickListener.class).getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
            // FileDownloader is one per process too (it holds nothing until a test has used it): a fresh
            // one is bound to no service, has no task waiting and no database open (the last test's
            // lies in that test's temporary folders)
            if (sandbox.bootstrappedClass(com.liulishuo.filedownloader.util.FileDownloadHelper.class).getMethod("getAppContext").invoke(null) != null) {
                Object proxy = sandbox.bootstrappedClass(com.liulishuo.filedownloader.FileDownloadServiceProxy.class).getMethod("getImpl").invoke(null);
                Field handler = proxy.getClass().getDeclaredField("handler");
                handler.setAccessible(true);
                Class<?> guard = sandbox.bootstrappedClass(com.liulishuo.filedownloader.services.BaseFileServiceUIGuard.class);
                Field service = guard.getDeclaredField("service");
                service.setAccessible(true);
                service.set(handler.get(proxy), null);
                for (String name : new String[] {"bindContexts", "connectedRunnableList"}) {
                    Field list = guard.getDeclaredField(name);
                    list.setAccessible(true);
                    ((java.util.List<?>) list.get(handler.get(proxy))).clear();
                }
                Class<?> downloader = sandbox.bootstrappedClass(com.liulishuo.filedownloader.FileDownloader.class);
                for (String name : new String[] {"mQueuesHandler", "mLostConnectedHandler"}) {
                    Field kept = downloader.getDeclaredField(name);
                    kept.setAccessible(true);
                    kept.set(downloader.getMethod("getImpl").invoke(null), null);
                }
                Object tasks = sandbox.bootstrappedClass(com.liulishuo.filedownloader.FileDownloadList.class).getMethod("getImpl").invoke(null);
                Field list = tasks.getClass().getDeclaredField("mList");
                list.setAccessible(true);
                ((java.util.List<?>) list.get(tasks)).clear();
                Object listeners = sandbox.bootstrappedClass(com.liulishuo.filedownloader.FileDownloadEventPool.class).getMethod("getImpl").invoke(null);
                Field map = listeners.getClass().getSuperclass().getDeclaredField("listenersMap");
                map.setAccessible(true);
                ((java.util.Map<?, ?>) map.get(listeners)).clear();
                Class<?> components = sandbox.bootstrappedClass(com.liulishuo.filedownloader.download.CustomComponentHolder.class);
                components.getMethod("setInitCustomMaker", sandbox.bootstrappedClass(com.liulishuo.filedownloader.services.DownloadMgrInitialParams.InitCustomMaker.class))
                        .invoke(components.getMethod("getImpl").invoke(null), (Object) null);
            }
        }
    }

    private static org.robolectric.android.controller.ServiceController<FileDownloadService.SeparateProcessService> downloader;

    /**
     * Binds FileDownloader's service (its own process on a device) for this test's application, as the system would;
     * the last test's service is destroyed first (its looper thread would keep that test's application alive).
     */
    public static void bindDownloader() {
        if (downloader != null) {
            downloader.destroy();
            // destroy leaves its database's looper thread (FileDownloader-RemitHandoverToDB) running; Robolectric
            // wakes every live looper at each tick of the test clock, so one left per test slows all looping late in a run
            Object manager = ReflectionHelpers.getField(ReflectionHelpers.getField(downloader.get(), "handler"), "downloadManager");
            ((Handler) ReflectionHelpers.getField(ReflectionHelpers.getField(manager, "mDatabase"), "handler")).getLooper().quit();
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        downloader = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class),
                downloader.get().onBind(bind));
        // the service's side takes the message flow for itself (its own process on a device): here the
        // app's side, sharing it, hears the download's messages again, as it did before the service was made
        com.liulishuo.filedownloader.message.MessageSnapshotFlow.getImpl().setReceiver(new com.liulishuo.filedownloader.MessageSnapshotGate());
    }

    private final File out = new File("target/screens");
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private Application app;
    private int shot;

    @Test
    public void start() throws Exception {
        out.mkdirs();
        OutputStream logFile = new FileOutputStream(new File(out, "log.txt"));
        ShadowLog.stream = new PrintStream(new TeeStream(logFile, System.out), true);
        app = RuntimeEnvironment.getApplication();
        log("application " + app.getClass().getName());
        log("backend " + System.getProperty("app.api_base_url") + " ws " + System.getProperty("app.ws_host"));

        launch(launchIntent());
        screenshot("start");

        String steps = prop("start.steps");
        if (steps != null) {
            for (String step : steps.split(";")) {
                step = step.trim();
                if (!step.isEmpty()) {
                    step(step);
                    screenshot(step.replaceAll("[^A-Za-z0-9_]+", "_"));
                }
            }
        }
        ShadowLog.stream.flush();
        logFile.close();
    }

    private Intent launchIntent() {
        String activity = prop("start.activity");
        Intent intent;
        if (activity != null) {
            intent = new Intent().setClassName(app, activity);
        } else {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        }
        String data = prop("start.data");
        if (data != null) {
            intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(data));
        }
        String extras = prop("start.extras");
        if (extras != null) {
            for (String pair : extras.split(",")) {
                int eq = pair.indexOf('=');
                String key = pair.substring(0, eq).trim();
                String value = pair.substring(eq + 1);
                String type = "string";
                if (key.contains(":")) {
                    type = key.substring(key.indexOf(':') + 1);
                    key = key.substring(0, key.indexOf(':'));
                }
                switch (type) {
                    case "int": intent.putExtra(key, Integer.parseInt(value)); break;
                    case "long": intent.putExtra(key, Long.parseLong(value)); break;
                    case "boolean": intent.putExtra(key, Boolean.parseBoolean(value)); break;
                    default: intent.putExtra(key, value);
                }
            }
        }
        return intent;
    }

    /** Builds the activity of the intent, runs it up to resumed and lets the looper run. */
    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        log("launch " + name + " " + intent.getExtras());
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.add(controller);
        controller.setup();
        settle();
    }

    /** Runs the main looper for start.wait ms, then follows started and finished activities. */
    private void settle() throws Exception {
        long wait = Long.parseLong(prop("start.wait") != null ? prop("start.wait") : "2000");
        for (long t = 0; t < wait; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            // an intent for the system (a permission request, a share sheet): no app screen to open
            log("not followed " + next);
            next = shadowOf(app).getNextStartedActivity();
        }
        if (next != null) {
            dropFinished();
            launch(next);
            return;
        }
        if (dropFinished() && !stack.isEmpty()) {
            stack.get(stack.size() - 1).resume();
            settle();
        }
    }

    private boolean dropFinished() {
        boolean dropped = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                log("finished " + c.get().getClass().getName());
                closeWindows(c.get());
                c.pause().stop().destroy();
                stack.remove(i);
                dropped = true;
            }
        }
        return dropped;
    }

    private void step(String step) throws Exception {
        log("step " + step);
        String[] kv = step.split(":", 2);
        switch (kv[0]) {
            case "tap": {
                View v = find(app, kv[1]);
                // a control below the fold: its scrolling parents bring it on screen, as a swipe would
                v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                v.performClick();
                break;
            }
            case "type": {
                String[] idText = kv[1].split("=", 2);
                View v = find(app, idText[0]);
                // a container (such as a code entry) takes the text in its first edit field
                ((TextView) (v instanceof TextView ? v : firstEditText(v))).setText(idText[1]);
                break;
            }
            case "back": {
                View top = roots().get(roots().size() - 1);
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            }
            case "wait":
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
        settle();
    }

    private static View firstEditText(View v) {
        if (v instanceof android.widget.EditText) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = firstEditText(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A shown view by id name, looked up from the topmost window down. */
    static View find(Application app, String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) {
            id = app.getResources().getIdentifier(idName, "id", "android");
        }
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        throw new IllegalStateException("no view shown with id " + idName);
    }

    /** Removes the windows of a finished activity (its own and its dialogs), as ActivityThread does. */
    private static void closeWindows(Activity activity) {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            global.getMethod("closeAll", android.os.IBinder.class, String.class, String.class)
                    .invoke(instance, activity.getWindow().getAttributes().token, activity.getClass().getName(), "Activity");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The window root views in z-order (activities below their dialogs), from WindowManagerGlobal. */
    @SuppressWarnings("unchecked")
    static List<View> roots() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> list = new ArrayList<>();
            for (View v : (List<View>) views.get(instance)) {
                if (v.getVisibility() == View.VISIBLE && v.getWidth() > 0) {
                    list.add(v);
                }
            }
            list.sort((a, b) -> Integer.compare(type(a), type(b)));
            return list;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int type(View root) {
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        return lp instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) lp).type : 0;
    }

    /** Draws every window, the activity's first and dialogs above it, into NN-name.png. */
    private void screenshot(String name) throws Exception {
        List<View> roots = roots();
        if (roots.isEmpty()) {
            log("nothing shown for " + name);
            return;
        }
        File file = new File(out, String.format("%02d-%s.png", shot++, name));
        draw(roots, file);
        String top = stack.isEmpty() ? "-" : stack.get(stack.size() - 1).get().getClass().getName();
        log("screenshot " + file + " (" + top + ", " + roots.size() + " window(s))");
    }

    /** A test's screenshot: every window shown now, drawn into target/screens/name.png. */
    public static File saveScreen(String name) throws Exception {
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        draw(roots(), file);
        return file;
    }

    /**
     * Taps a view where a user sees it: a touch at its centre, handed to its window, which must show
     * that point of the view (inside the screen, not cut off by a parent).
     */
    public static void tap(View v) {
        Rect shown = new Rect();
        if (!v.isShown() || !v.getGlobalVisibleRect(shown) || shown.isEmpty()) {
            throw new AssertionError("not on the screen: " + v);
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        View root = v.getRootView();
        if (!shown.contains((int) x, (int) y) || x >= root.getWidth() || y >= root.getHeight()) {
            throw new AssertionError("its centre is off the screen: " + v + " at " + shown);
        }
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Fails the test on a click (performClick) on a view that no user could see and tap on the
     * 320x470 dp screen: not shown, nothing of it on the screen, its centre outside what shows of it
     * or outside its window, under 12 px either way, or showing nothing (no background, text or
     * hint, picture, nor a child that shows one).
     */
    public static void checkClicks(String test) {
        org.robolectric.shadows.ShadowView.addGlobalPerformClickListener(v -> {
            Rect shown = new Rect();
            int[] at = new int[2];
            v.getLocationInWindow(at);
            float x = at[0] + v.getWidth() / 2f;
            float y = at[1] + v.getHeight() / 2f;
            View root = v.getRootView();
            String why = !v.isShown() ? "not shown (it or a parent is hidden)"
                    : !v.getGlobalVisibleRect(shown) || shown.isEmpty() ? "nothing of it is on the screen"
                    : !shown.contains((int) x, (int) y) || x >= root.getWidth() || y >= root.getHeight()
                    ? "its centre is not on what shows of it or not in its window"
                    : v.getWidth() < 12 || v.getHeight() < 12 ? "under 12 px"
                    : !showsSomething(v) ? "it shows nothing (no background, text, hint or picture)" : null;
            if (why != null) {
                throw new AssertionError(test + " clicks " + (v.getId() == View.NO_ID ? v.getClass().getSimpleName()
                        : v.getResources().getResourceEntryName(v.getId())) + ", " + v.getWidth() + "x" + v.getHeight()
                        + " at " + at[0] + "," + at[1] + " in " + v.getContext().getClass().getSimpleName()
                        + ", which no user can tap: " + why);
            }
        });
    }

    private static boolean showsSomething(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v.getBackground() != null || v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() != null) {
            return true;
        }
        if (v instanceof TextView) {
            TextView text = (TextView) v;
            for (Drawable d : text.getCompoundDrawables()) {
                if (d != null) {
                    return true;
                }
            }
            if (text.getText().length() > 0 || text.getHint() != null && text.getHint().length() > 0) {
                return true;
            }
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (showsSomething(((ViewGroup) v).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    private static void draw(List<View> roots, File file) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int w = app.getResources().getDisplayMetrics().widthPixels;
        int h = app.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : roots) {
            ViewGroup.LayoutParams lp = root.getLayoutParams();
            int x = 0;
            int y = 0;
            if (lp instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams wlp = (WindowManager.LayoutParams) lp;
                if ((wlp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb((int) (wlp.dimAmount * 255), 0, 0, 0));
                }
                int hg = wlp.gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
                int vg = wlp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
                x = hg == Gravity.RIGHT ? w - root.getWidth()
                        : hg == Gravity.CENTER_HORIZONTAL || wlp.gravity == 0 && root.getWidth() < w
                        ? (w - root.getWidth()) / 2 : 0;
                y = vg == Gravity.BOTTOM ? h - root.getHeight()
                        : vg == Gravity.CENTER_VERTICAL || wlp.gravity == 0 && root.getHeight() < h
                        ? (h - root.getHeight()) / 2 : 0;
                x += wlp.x;
                y += wlp.y;
            }
            canvas.save();
            canvas.translate(x, y);
            root.draw(canvas);
            canvas.restore();
        }
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }

    private static String prop(String key) {
        String v = System.getProperty(key);
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    private static void log(String msg) {
        ShadowLog.stream.println("Start: " + msg);
    }

    /** Writes the log to the file and to the console. */
    private static final class TeeStream extends OutputStream {
        private final OutputStream a;
        private final OutputStream b;

        TeeStream(OutputStream a, OutputStream b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public void write(int c) throws java.io.IOException {
            a.write(c);
            b.write(c);
        }

        @Override
        public void write(byte[] buf, int off, int len) throws java.io.IOException {
            a.write(buf, off, len);
            b.write(buf, off, len);
        }

        @Override
        public void flush() throws java.io.IOException {
            a.flush();
            b.flush();
        }
    }
}
