/*
 * Fulfils PrimaryConsumerFactory without building consumers: both create overloads return null and
 * the context is not kept. The factory still reports that display rotation is needed and supplies
 * an IdlePreprocessor.
 */
package com.ixnefen.transcoder.consumer;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixnefen.transcoder.preprocessor.FramePreprocessor;
import com.ixnefen.transcoder.preprocessor.IdlePreprocessor;

@Deprecated
public class PreviewConsumerFactory implements PrimaryConsumerFactory {



    /**
     * Created once per factory, so getPreprocessor hands every caller the same instance.
     */
    private final FramePreprocessor mIdlePreprocessor = new IdlePreprocessor();

    @SuppressWarnings("WeakerAccess")
    public PreviewConsumerFactory(Context context) {

    }

    @Override
    public PrimaryFrameConsumer create(
            Object textureLock, int appOrientation, int mFps, ViewGroup mPreviewContainer, FrameLayout rotatedPreviewWrapper) {
        return null;
    }
    @Override
    public PrimaryFrameConsumer create(Object textureLock, int orientation, int fps, ViewGroup previewContainer) {
        return null;
    }



    @Override
    public FramePreprocessor getPreprocessor() {
        return mIdlePreprocessor;
    }

    @Override
    public boolean needRotateDisplay() {
        return true;
    }
}
