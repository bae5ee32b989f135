/*
 * Immutable set of transcoder status values. It has ten public final fields, each set once by the
 * constructor and never changed, and TranscoderApi.getStatus returns it in a list.
 */
package com.ixnefen.pi_iroom.api;

import com.google.j2objc.annotations.ObjectiveCName;

public class TranscoderStatus {
  public final int dataBr;
  public final int netBr;
  public final int delayMs;
  public final int pushStatus;
  public final double measuredFrameRate;
  public final int expectBr;
  public final int totalSendFrames;
  public final int droppedFrames;
  public final long totalSentBytes;
  public final double plr;

  /**
   * Arguments map to fields in order, and the selector labels measuredFrameRate as fps. Only
   * totalSentBytes is a long; the frame rate and plr are doubles, and the rest are ints.
   */
  @ObjectiveCName("init:netBr:delayMs:pushStatus:fps:expectBr:totalSendFrames:droppedFrames:totalSentBytes:plr:")
  public TranscoderStatus(int dataBr, int netBr, int delayMs, int pushStatus,
                          double measuredFrameRate, int expectBr, int totalSendFrames,
                          int droppedFrames, long totalSentBytes, double plr) {
    this.dataBr = dataBr;
    this.netBr = netBr;
    this.delayMs = delayMs;
    this.pushStatus = pushStatus;
    this.measuredFrameRate = measuredFrameRate;
    this.expectBr = expectBr;
    this.totalSendFrames = totalSendFrames;
    this.droppedFrames = droppedFrames;
    this.totalSentBytes = totalSentBytes;
    this.plr = plr;
  }

}
