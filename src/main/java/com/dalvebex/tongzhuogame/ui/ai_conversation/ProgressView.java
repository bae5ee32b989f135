/*
 * Contract for a view that starts a progress indicator and stops it with an outcome.
 */
package com.dalvebex.tongzhuogame.ui.ai_conversation;

public interface ProgressView {
    void showProgress();

    /**
     * The success flag tells the view whether the work succeeded.
     */
    void stopProgress(boolean success);
}
