/*
 * Interface for base live services: adding and removing pzvt-based timer tasks, reading and
 * refreshing the pzvt, posting to the room server, and setting foreground status.
 */
package com.ixnefen.pi_iroom.api;

import com.google.j2objc.annotations.ObjectiveCName;

@ObjectiveCName("PIiLiveBaseApi")
public interface PIiLiveBaseApi {
  /**
   * Constants grouped by prefix: two STATUS values, and three PZVT_FREQ values numbered from 0.
   */
  int STATUS_BACKGROUND = 0;
  int STATUS_FOREGROUND = 1;
  int PZVT_FREQ_HIGH = 0;
  int PZVT_FREQ_LOW = 1;
  int PZVT_FREQ_STOP = 2;

  @ObjectiveCName("psAddTask:pzvt:data:")
  int psAddTask(PsTimerCallbackApi callback, long pzvt, String data);

  @ObjectiveCName("psRemoveTask:")
  int psRemoveTask(int cookie);

  long getPzvt();

  /**
   * The selector labels path as url and extraKV as header.
   */
  @ObjectiveCName("postRoomServer:url:header:body:timeoutMs:")
  String postRoomServer(int service, String path, String extraKV,
                        String body, int timeout);

  @ObjectiveCName("togglePzvtFrequency:")
  void togglePzvtFrequency(int freq);

  @ObjectiveCName("refreshPzvt:callback:")
  void refreshPzvt(int delayMs, PzvtRefreshCallback callback);

  @ObjectiveCName("setForegroundStatus:")
  void setForegroundStatus(int foregroundStatus);
}
