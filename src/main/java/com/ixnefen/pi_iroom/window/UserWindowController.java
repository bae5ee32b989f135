package com.ixnefen.pi_iroom.window;

import com.ixnefen.pi_iroom.api.IWindowProvider;
import com.ixnefen.pi_iroom.utils.DefaultWindows;
import com.ixnefen.pi_iroom.utils.LayoutController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Hands out the windows of a room layout to its users: a user keeps its window until released; when
 * the layout's windows are all taken, the provider adds one. Window events reach the listener on
 * the executor.
 */
public class UserWindowController {
    private final Executor executor;
    private final UserWindowUpdateListener listener;
    private final IWindowProvider windowProvider;
    private final LayoutController layoutController;
    private final List<UserWindow> windows = new ArrayList<>();
    private MediaLayout mediaLayout;

    public UserWindowController(Executor executor, UserWindowUpdateListener listener,
                                IWindowProvider windowProvider, LayoutController layoutController) {
        this.executor = executor;
        this.listener = listener;
        this.windowProvider = windowProvider;
        this.layoutController = layoutController;
    }

    public void setMediaLayout(MediaLayout mediaLayout) {
        this.mediaLayout = mediaLayout;
    }

    public UserWindowUpdateListener getListener() {
        return listener;
    }

    /**
     * The layout's windows; users bound to the old windows keep their place in the same order.
     * Null gives the default layout.
     */
    public synchronized void setWindows(List<UserWindow> newWindows) {
        List<UserWindow> bound = getUsedWindows();
        windows.clear();
        windows.addAll(newWindows == null ? DefaultWindows.create() : newWindows);
        for (UserWindow old : bound) {
            UserWindow window = freeWindow();
            window.bind(old.getRid(), old.getUid(), old.getVeName());
        }
    }

    /**
     * The window of uid, bound to it now if it has none yet.
     *
     * @param hidden a window bound now starts hidden (it shows once its user's video is up)
     */
    public synchronized UserWindow obtainWindow(String uid, boolean hidden) {
        UserWindow window = findWindow(uid);
        if (window != null) {
            return window;
        }
        window = freeWindow();
        window.bind("", uid, null);
        window.setShow(!hidden);
        if (layoutController != null) {
            layoutController.createWindowContainer("", uid, null);
        }
        final UserWindow added = window.copy();
        notifyListener(new Runnable() {
            @Override
            public void run() {
                listener.onWindowAdded(added);
            }
        });
        return window;
    }

    public synchronized void releaseWindow(String uid) {
        UserWindow window = findWindow(uid);
        if (window == null) {
            return;
        }
        final UserWindow removed = window.copy();
        window.unbind();
        notifyListener(new Runnable() {
            @Override
            public void run() {
                listener.onWindowRemoved(removed);
            }
        });
    }

    public synchronized UserWindow findWindow(String uid) {
        for (UserWindow window : windows) {
            if (window.userPresent() && window.isBoundTo(uid, null)) {
                return window;
            }
        }
        return null;
    }

    /** The layout's fullscreen window (with a user or free), or null. */
    public synchronized UserWindow findFullscreenWindow() {
        for (UserWindow window : windows) {
            if (windowProvider.isFullscreen(window)) {
                return window;
            }
        }
        return null;
    }

    /** Swaps the places of two users' windows. */
    public synchronized void swap(UserWindow first, UserWindow second) {
        final UserWindow before = first.copy();
        first.swap(second);
        final UserWindow after = first.copy();
        notifyListener(new Runnable() {
            @Override
            public void run() {
                listener.onWindowMoved(before, after);
            }
        });
    }

    public synchronized List<UserWindow> getUsedWindows() {
        List<UserWindow> used = new ArrayList<>();
        for (UserWindow window : windows) {
            if (window.userPresent()) {
                used.add(window);
            }
        }
        return used;
    }

    private UserWindow freeWindow() {
        for (UserWindow window : windows) {
            if (!window.userPresent()) {
                return window;
            }
        }
        UserWindow window = windowProvider.createWindow(windows.size());
        windows.add(window);
        return window;
    }

    private void notifyListener(Runnable event) {
        if (listener != null) {
            executor.execute(event);
        }
    }
}
