package com.ixnefen.transcoder.consumer;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixnefen.transcoder.preprocessor.FramePreprocessor;

/**
 * Makes the primary frame consumer of a capture, and says how its frames are prepared.
 */
@Deprecated
public interface PrimaryConsumerFactory {
  PrimaryFrameConsumer create(Object textureLock, int appOrientation, int fps,
      ViewGroup previewContainer, FrameLayout rotatedPreviewWrapper);

  PrimaryFrameConsumer create(Object textureLock, int orientation, int fps,
      ViewGroup previewContainer);

  FramePreprocessor getPreprocessor();

  boolean needRotateDisplay();
}
