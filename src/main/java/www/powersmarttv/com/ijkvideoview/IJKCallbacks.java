/*
 * Callback for a scheduled screenshot: success with the file path, cancel, or failure, each tied
 * to its requestId.
 */
package www.powersmarttv.com.ijkvideoview;

import android.support.annotation.Keep;

@Keep
public interface IJKCallbacks {
    @Keep
    interface ScheduledScreenshotCallback {
        void onSuccess(int requestId, String fileFullPath);

        void onCancel(int requestId);

        void onFail(int requestId, Throwable cause);
    }
}
