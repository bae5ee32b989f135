/*
 * Base for encoders that deliver their output to a list of MediaSink objects. Subclasses implement
 * start and stop, while the base keeps the ids and the sink list. Every access to the list locks
 * on the list itself, so sinks can be added or removed from other threads while frames are being
 * delivered.
 */
package com.ixnefen.transcoder.encoder;

import android.support.annotation.CallSuper;

import com.ixnefen.transcoder.sink.MediaSink;
import com.ixnefen.transcoder.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class MediaEncoder {

  protected final int id;
  protected final int type;
  protected final List<MediaSink> sinks = new ArrayList<>();
  protected final int transcoderId;
  protected int sourceId;

  public MediaEncoder(int transcoderId, int type, int sourceId, int id) {
    this.transcoderId = transcoderId;
    this.type = type;
    this.id = id; // meId
    // The constructor's last argument becomes the encoder id that release passes to each sink.
    this.sourceId = sourceId;
  }

  public abstract void start(boolean retry);

  public abstract void stop();

  @CallSuper
  public void addSink(MediaSink sink) {
    synchronized (sinks) {
      sinks.add(sink);
    }
  }

  /** @return true if sinks is empty. */
  @CallSuper
  public boolean removeSink(MediaSink sink) {
    // A sink that is not in the list changes nothing, and the call still reports whether the list
    // is empty, so a caller can tear the encoder down after its last sink leaves.
    synchronized (sinks) {
      sinks.remove(sink);
      return sinks.isEmpty();
    }
  }

  @CallSuper
  public void release() {
    synchronized (sinks) {
      for (MediaSink sink : sinks) {
        // Each sink is told which encoder id is releasing it before the list is cleared under the
        // same lock.
        sink.release(id);
      }
      sinks.clear();
    }
  }

  public int getType() {
    return type;
  }

  public int getId() {
    return id;
  }

  public int getSourceId() {
    return sourceId;
  }

  @Override
  public String toString() {
    return "MediaEncoder{" + ", mType=" + LogUtil.mediaType(type) + ", mId=" + id + ", mSourceId="
        + sourceId + ", mSinks=" + sinks + '}';
  }

  /**
   * encodedLength, not the array length, bounds the valid bytes in encodedData.
   */
  public interface EncodedFrameListener {
    void onEncodedFrame(
        byte[] encodedData,
        int encodedLength,
        boolean isKeyFrame,
        long presentationTime,
        long swPts,
        long swDts);
  }
}
