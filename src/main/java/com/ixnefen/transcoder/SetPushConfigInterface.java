/*
 * Java handle to a native push-configuration service that registers, resets, pauses and removes
 * push targets per connection and tracker. The static native create() returns an instance, which
 * is a CppProxy holding a native pointer. Every CppProxy method forwards its arguments, with that
 * pointer prepended, to a matching private native method. Native memory is released through
 * destroy(), either called directly or from finalize(), and a flag makes sure it is released only
 * once.
 */
package com.ixnefen.transcoder;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SetPushConfigInterface {
  public static final int DISABLED = 0;
  public static final int ENABLED = 1;
  public static final int MORE_OPS = 1;
  public static final int NO_MORE_OPS = 0;

  /**
   * Native factory; the object it returns is the one whose methods reach the native layer, since
   * this class itself is abstract.
   */
  public static native SetPushConfigInterface create();

  /**
   * Takes a PushConfig as built by StreamingParam.toPushConfig; reset takes the same arguments.
   */
  public abstract void add(int connectId, PushConfig psConfig, int nbTrackers);

  public abstract void enableVideo(int connectId, int tracker_id, int enable);

  public abstract void pause(int connectId, int flags, int trackId);

  public abstract void remove(int connectId, int tracker_id);

  public abstract void reset(int connectId, PushConfig psConfig, int nbTrackers);

  public abstract void resetTargetDelay(int connectId, int tracker_id, int delayMs);

  public abstract void usEnablePush(int connectId, int tracker_id, int enable);

  public abstract int usGetState(int connectId);

  private static final class CppProxy extends SetPushConfigInterface {
    /**
     * Set to true by the first destroy() call; later calls see true and skip the native release.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    /**
     * Address of the native object; it is passed first to every native call and never changes.
     */
    private final long nativeRef;

    private CppProxy(long nativeRef) {
      // Rejecting 0 at construction means every proxy holds a non-zero native handle.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    public void destroy() {
      // getAndSet is atomic, so when two threads call destroy() at once, or an explicit destroy()
      // is followed by finalize(), only the first call gets false and frees the native object.
      boolean destroyed = this.destroyed.getAndSet(true);
      if (!destroyed) nativeDestroy(this.nativeRef);
    }

    @Override
    protected void finalize() throws java.lang.Throwable {
      // Frees the native side when the proxy is garbage-collected without an explicit destroy();
      // the flag makes this a no-op if destroy() already ran.
      destroy();
      super.finalize();
    }

    @Override
    public void add(int connectId, PushConfig psConfig, int nbTrackers) {
      // Each override below follows the same pattern: a one-line forward to its native_
      // counterpart, with nativeRef added as the first argument and the other arguments passed
      // through unchanged.
      native_add(this.nativeRef, connectId, psConfig, nbTrackers);
    }
    private native void native_add(long _nativeRef, int connectId, PushConfig psConfig, int nbTrackers);

    @Override
    public void enableVideo(int connectId, int tracker_id, int enable) {
      native_enableVideo(this.nativeRef, connectId, tracker_id, enable);
    }
    private native void native_enableVideo(long _nativeRef, int connectId, int tracker_id, int enable);

    @Override
    public void pause(int connectId, int flags, int trackId) {
      native_pause(this.nativeRef, connectId, flags, trackId);
    }
    private native void native_pause(long _nativeRef, int connectId, int flags, int trackId);

    @Override
    public void remove(int connectId, int tracker_id) {
      native_remove(this.nativeRef, connectId, tracker_id);
    }
    private native void native_remove(long _nativeRef, int connectId, int tracker_id);

    @Override
    public void reset(int connectId, PushConfig psConfig, int nbTrackers) {
      native_reset(this.nativeRef, connectId, psConfig, nbTrackers);
    }
    private native void native_reset(long _nativeRef, int connectId, PushConfig psConfig, int nbTrackers);

    @Override
    public void resetTargetDelay(int connectId, int tracker_id, int delayMs) {
      native_resetTargetDelay(this.nativeRef, connectId, tracker_id, delayMs);
    }
    private native void native_resetTargetDelay(long _nativeRef, int connectId, int tracker_id, int delayMs);

    @Override
    public void usEnablePush(int connectId, int tracker_id, int enable) {
      native_usEnablePush(this.nativeRef, connectId, tracker_id, enable);
    }
    private native void native_usEnablePush(long _nativeRef, int connectId, int tracker_id, int enable);

    @Override
    public int usGetState(int connectId) {
      // The state code comes straight back from native code with no translation on the Java side.
      return native_usGetState(this.nativeRef, connectId);
    }
    private native int native_usGetState(long _nativeRef, int connectId);
  }
}
