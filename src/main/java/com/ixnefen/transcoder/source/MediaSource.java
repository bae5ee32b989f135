/*
 * Base for media sources. It holds the mode, type, id and capture parameters and the list of
 * encoders that this source feeds. addEncoder and removeEncoder lock the list itself, so they may
 * be called from different threads. removeEncoder's result tells the caller when the last encoder
 * is gone. The id can be replaced once by assignOfficialId, and subclasses supply start, stop and
 * destroy.
 */
package com.ixnefen.transcoder.source;

import android.support.annotation.CallSuper;

import com.ixnefen.transcoder.CaptureParam;
import com.ixnefen.transcoder.encoder.MediaEncoder;
import com.ixnefen.transcoder.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class MediaSource {
  protected final CaptureParam mCaptureParam;

  protected final List<MediaEncoder> mEncoders = new ArrayList<>();

  protected final int mType;
  protected final int mMode;
  protected int mId;

  /**
   * Set by assignOfficialId and never cleared, so it stays true after the first assignment.
   */
  private boolean mAssignedOfficialId;

  public MediaSource(int mode, int type, int id, CaptureParam param) {
    mType = type;
    mMode = mode;
    mId = id;
    mCaptureParam = param;
  }

  /**
   * Subclasses overriding this must call super, or the encoder never reaches mEncoders.
   */
  @CallSuper
  public void addEncoder(MediaEncoder encoder) {
    synchronized (mEncoders) {
      mEncoders.add(encoder);
    }
  }

  /**
   * @return true if the source has no encoder left
   */
  public boolean removeEncoder(MediaEncoder encoder) {
    synchronized (mEncoders) {
      // Removing an encoder that is not in the list changes nothing, but the emptiness check still
      // runs, so this can still return true.
      mEncoders.remove(encoder);
      return mEncoders.isEmpty();
    }
  }

  public void assignOfficialId(int newId) {
    mId = newId;
    mAssignedOfficialId = true;
  }

  public boolean assignedOfficialId() {
    return mAssignedOfficialId;
  }

  public CaptureParam getCaptureParam() {
    return mCaptureParam;
  }

  public int getId() {
    return mId;
  }

  public int getMode() {
    return mMode;
  }

  public int getType() {
    return mType;
  }

  public abstract int start();

  public abstract void stop();

  public abstract void destroy();

  @Override
  public String toString() {
    return "MediaSource{" +
        "mMode=" + LogUtil.tcsMode(mMode) +
        ", mType=" + LogUtil.mediaType(mType) +
        ", mId=" + mId +
        '}';
  }

  public interface Listener {
    void onDataAvailable(byte[] data, int flag, long timestampMs, long extraTs, boolean isChange);

    void onConfigChanged(int width, int height, int mcuSize);
  }
}
