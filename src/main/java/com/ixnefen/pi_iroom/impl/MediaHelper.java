package com.ixnefen.pi_iroom.impl;

import android.content.Context;
import android.view.ViewGroup;

import com.ixnefen.pi_iroom.DefaultWindowProvider;
import com.ixnefen.pi_iroom.PIiRoom;
import com.ixnefen.pi_iroom.PIiRoomShared;
import com.ixnefen.pi_iroom.api.Logger;
import com.ixnefen.pi_iroom.utils.CallbackHandler;
import com.ixnefen.pi_iroom.window.MediaLayout;
import com.ixnefen.pi_iroom.window.UserWindowController;
import com.ixnefen.transcoder.source.ExternalVideoSource;

/**
 * The room's windows for a layout config: a window manager over the config's windows and, for
 * layout type 1, a MediaLayout behind the root layout's other children that also holds the
 * preview.
 */
public class MediaHelper {
  private final UserWindowController windowManager;

  public MediaHelper(Logger logger, PIiRoom.LayoutConfig layoutConfig, AndroidTranscoder transcoder,
                     CallbackHandler roomCallback, PIiRoomShared.PeerCallback peerCallback,
                     ExternalVideoSource source, Context context) {
    windowManager = new UserWindowController(ExecutorProvider.get(), layoutConfig.userWindowUpdateListener(),
        new DefaultWindowProvider(), layoutConfig.layoutController());
    Integer layoutType = layoutConfig.layoutType();
    if (layoutType != null && layoutType == 1) {
      ViewGroup root = layoutConfig.rootLayout();
      MediaLayout mediaLayout = new MediaLayout(root.getContext(), windowManager,
          layoutConfig.dragDistanceThreshold(), (int) layoutConfig.pressTimeThreshold(), false);
      windowManager.setMediaLayout(mediaLayout);
      root.addView(mediaLayout, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT));
      transcoder.setPreviewRenderer(mediaLayout);
    }
    windowManager.setWindows(layoutConfig.initWindows());
  }

  public UserWindowController getWindowManager() {
    return windowManager;
  }
}
