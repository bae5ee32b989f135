/*
 * Holds callback interfaces; a scheduled screenshot ends in success, cancel or failure, each
 * tagged by nid.
 */
package net.ixnefen.videoview;

public interface PICallbacks {
  interface ScheduledScreenshotCallback {
    void onSuccess(final int nid, String fileName);

    void onCancel(final int nid);

    void onFail(final int nid, final Throwable t);
  }
}
