/*
 * Records one millisecond timestamp per connection milestone, keyed by the event constants 0 to 6,
 * and logs the gaps between selected pairs as one line at severe level. Calling put with only an
 * event stamps it with the current wall-clock time.
 */
package com.ixnefen.pi_iroom.data;

import com.google.j2objc.annotations.ObjectiveCName;
import com.ixnefen.pi_iroom.aosp.SparseLongArray;
import com.ixnefen.pi_iroom.api.Logger;

import java.util.Locale;

@ObjectiveCName("PIStatisticsInternal")
public class Statistics {
  public static final int START_JOIN = 0;
  public static final int RS_REQUEST = 1;
  public static final int RS_RESPONSE = 2;
  public static final int PUSH_SUCCESS = 3;
  public static final int FIRST_RECEIVE_SUCCESS = 4;
  public static final int SIG_CONN_START = 5;
  public static final int SIG_CONN_SUCCESS = 6;
  public static final String TAG = "Statistics";

  private final Logger mLogger;

  private SparseLongArray statisticsArray;

  public Statistics(Logger logger) {
    // The initial capacity of 7 matches the seven event constants.
    statisticsArray = new SparseLongArray(7);
    mLogger = logger;
  }

  @ObjectiveCName("putWithEvent:")
  public void put(int event) {
    put(System.currentTimeMillis(), event);
  }

  @ObjectiveCName("putWithTs:withEvent:")
  public void put(long ts, int event) {
    // Putting the same event again replaces its stored time.
    statisticsArray.put(event, ts);
  }

  @ObjectiveCName("getWithEvent:")
  public long get(int event) {
    return statisticsArray.get(event);
  }

  @ObjectiveCName("logInternal")
  public void log() {
    // Each logged duration is a later stamp minus an earlier one; for example, START_JOIN at 1000
    // and PUSH_SUCCESS at 1450 log 450. An event that was never put contributes whatever get
    // returns for a missing key.
    Long startJoin = statisticsArray.get(START_JOIN);
    Long rsRequest = statisticsArray.get(RS_REQUEST);
    Long rsResponse = statisticsArray.get(RS_RESPONSE);
    Long pushSuccess = statisticsArray.get(PUSH_SUCCESS);
    Long firstSuccess = statisticsArray.get(FIRST_RECEIVE_SUCCESS);
    Long sigConnStart = statisticsArray.get(SIG_CONN_START);
    Long sigConnSuccess = statisticsArray.get(SIG_CONN_SUCCESS);
    String log =
        String.format(Locale.ENGLISH,
            "PUSH_SUCCESS - START_JOIN : %d, FIRST_RECEIVE_SUCCESS - START_JOIN : %d, RS_RESPONSE - RS_REQUEST : %d, RS_REQUEST - START_JOIN : %d, SIG_CONN_SUCCESS - SIG_CONN_START : %d",
            pushSuccess - startJoin, firstSuccess - startJoin, rsResponse - rsRequest, rsRequest - startJoin, sigConnSuccess - sigConnStart);
    mLogger.s(TAG, log);
  }
}
