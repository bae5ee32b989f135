package com.ixnefen.pi_iroom.window;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.ixnefen.pi_iroom.api.IWindowProvider;
import com.ixnefen.transcoder.Transcoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Moves a user's video into the fullscreen window of a room layout (the user there takes the
 * other's window) and lays the videos out again from their windows.
 */
public final class FullscreenSwitcher {
    private FullscreenSwitcher() {
    }

    /**
     * @param selfUid the local user, whose video is the transcoder's preview
     * @return false when the user has no window, or is the local user without a preview
     */
    public static boolean switchFullscreen(IWindowProvider windowProvider, UserWindowController controller,
                                           MediaLayout layout, String selfUid, Transcoder transcoder,
                                           String newFullscreenUid) {
        if (TextUtils.equals(selfUid, newFullscreenUid) && transcoder == null) {
            return false;
        }
        UserWindow target = controller.findWindow(newFullscreenUid);
        if (target == null) {
            return false;
        }
        if (!windowProvider.isFullscreen(target)) {
            UserWindow fullscreen = controller.findFullscreenWindow();
            if (fullscreen == null) {
                return false;
            }
            controller.swap(target, fullscreen);
        }
        refreshLayout(layout, false);
        return true;
    }

    /**
     * Sets each video's place from its window, stacked by the windows' z-index.
     *
     * @param deferred lay out on the layout's next frame instead of now
     */
    public static void refreshLayout(final MediaLayout layout, boolean deferred) {
        if (deferred) {
            layout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout(layout, false);
                }
            });
            return;
        }
        List<View> videos = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child.getTag() instanceof UserWindow) {
                videos.add(child);
            }
        }
        Collections.sort(videos, new Comparator<View>() {
            @Override
            public int compare(View a, View b) {
                return ((UserWindow) a.getTag()).getZIndex() - ((UserWindow) b.getTag()).getZIndex();
            }
        });
        for (View video : videos) {
            UserWindow window = (UserWindow) video.getTag();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(window.getWidth(), window.getHeight());
            params.topMargin = window.getTop();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                params.setMarginStart(window.getLeft());
            } else {
                params.leftMargin = window.getLeft();
            }
            video.setLayoutParams(params);
            video.bringToFront();
        }
    }
}
