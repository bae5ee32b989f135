/*
 * Static bridge to the native libraries: a set of native entry points plus Java helpers that load
 * the libraries once and run global initialization. The globalInit variants load a library set,
 * Android or Windows, guarded by one shared flag, then call Base_Global_Init or Base_Global_Init2,
 * so library loading comes before the native init call. Results of HTTPS work started in
 * HttpsUtils return to native code through PI_HttpsCallback.
 */
package com.ixnefen.ps_native;

public final class PIiLiveBaseJNI {

  /** Global init, optionally loading the native libraries first. */
  public static void globalInit(
      boolean loadNativeLibraries, int cpu_find, int deployZone, int useMini, int useEnvReporter) {
    // Passing false skips loading, for callers whose libraries are already loaded, and goes
    // straight to Base_Global_Init2 with the extra useEnvReporter argument.
    if (loadNativeLibraries) {
      loadNativeLibraries();
    }
    Base_Global_Init2(cpu_find, deployZone, useMini, useEnvReporter);
  }

  /** Loads the native libraries, then runs global init. */
  public static void globalInit(int cpu_find, int usr_selected_deploy_zone, int useMini) {
    loadNativeLibraries();
    Base_Global_Init(cpu_find, usr_selected_deploy_zone, useMini);
  }

  /** Global init that loads the Windows libraries. */
  public static void globalInitWin(int cpu_find, int usr_selected_deploy_zone, int useMini) {
    loadNativeLibrariesWin();
    Base_Global_Init(cpu_find, usr_selected_deploy_zone, useMini);
  }

  public static final int NETWORKTYPE_ONLY_IPV4 = 1;
  public static final int NETWORKTYPE_ONLY_IPV6 = 2;
  public static final int NETWORKTYPE_BOTH_IPV4_IPV6 = 3;

  public static final int PZBDATA_SOURCE_ROOMSERVER = 0;
  public static final int PZBDATA_SOURCE_LONGCONNECTION = 1;

  public static final int PZVT_FREQ_HIGH = 0;
  public static final int PZVT_FREQ_LOW = 1;
  public static final int PZVT_FREQ_STOP = 2;


  public static native int Add_RS_Domain(int shouldInsert);

  public static native int Base_Global_Init(int cpu_find, int deployZone, int useMini);

  public static native int Base_Global_Init2(
      int cpu_find, int usr_selected_deploy_zone, int useMini, int useEnvReporter);

  public static native void Base_Set_Domain(String domain);

  /** Set foreground status. */
  public static native void Base_Set_Foreground_Status(int nStatus);

  public static native String Get_Base_Version();

  public static native NSTestResult PI_GetNSTestResult();

  public static native int PI_refreshPzvt(int queryCount, PzvtRefreshCallback callback);

  public static native int PI_resumePzvt();

  public static native void PI_StartNSTest();

  public static native void PI_StopNSTest();

  public static native String PI_get_audio_delay2(int master, int slave);

  public static native String PI_get_device_info();

  public static native int PI_set_device_info(String model, String osVersion, String cpu);

  public static native int PI_set_device_info2(
      String model, String osVersion, String cpu, int numOfCPUs);

  public static native long PI_pzvtGlobalInit(int frequency);

  public static native double[] PI_getPzvtData();

  public static native void PI_stopPzvt();

  public static native void PI_hibernatePzvt();


  /**
   * Shared by the Android and Windows loaders, so after either one has run, both skip loading;
   * markNativeLibrariesLoaded sets it without loading anything.
   */
  private static boolean sNativeLibrariesLoaded = false;

  /**
   * Loads the Android list without checking or setting sNativeLibrariesLoaded, so a later
   * loadNativeLibraries call still walks the list.
   */
  public static void doLoadNativeLibraries() {
    System.loadLibrary("c++_shared");
    System.loadLibrary("FraunhoferAAC");
    System.loadLibrary("PI_iLiveBase");
    System.loadLibrary("PI_MediaCore");
    System.loadLibrary("UAC");
    System.loadLibrary("PIAudioProcessing");
    System.loadLibrary("pslstreaming");
    System.loadLibrary("pscocosengine");
    System.loadLibrary("PI_MediaPlayer");
    System.loadLibrary("ac");
  }

  /**
   * Synchronized around the flag check, so concurrent callers load the list once; if a load
   * throws, the flag stays false and the next call starts over from the first library.
   */
  public static synchronized void loadNativeLibraries() {
    if (!sNativeLibrariesLoaded) {
      System.loadLibrary("c++_shared");
      System.loadLibrary("FraunhoferAAC");
      System.loadLibrary("PI_iLiveBase");
      System.loadLibrary("PI_MediaCore");
      System.loadLibrary("UAC");
      System.loadLibrary("PIAudioProcessing");
      System.loadLibrary("pslstreaming");
      System.loadLibrary("pscocosengine");
      System.loadLibrary("PI_MediaPlayer");
      System.loadLibrary("ac");
      sNativeLibrariesLoaded = true;
    }
  }

  private static synchronized void loadNativeLibrariesWin() {
    if (!sNativeLibrariesLoaded) {
      System.loadLibrary("base_win");
      System.loadLibrary("pi_mediacore");
      System.loadLibrary("pslstreaming");
      System.loadLibrary("win_transcoder");
      System.loadLibrary("sijk-win");
      System.loadLibrary("PI_iRoom");
      sNativeLibrariesLoaded = true;
    }
  }

 /**
  * Lets a caller that loaded the libraries by other means stop later globalInit calls from loading
  * them again.
  */
 public static synchronized void markNativeLibrariesLoaded(){
   sNativeLibrariesLoaded = true;
 }

  /**
   * Runs the native init on a new thread so the caller does not wait; its long return value is
   * dropped.
   */
  public static void initPzvt(final int frequency) {
    new Thread() {
      @Override
      public void run() {
        PI_pzvtGlobalInit(frequency);
      }
    }.start();
  }

  public static long getPzvt() {
    double[] data = PI_getPzvtData();

    if (data == null) {
      return -1;
    }

    // Adds the sum of the first two values, taken as seconds, to the current time in milliseconds;
    // for example data {0.5, 0.25} at time T returns T + 750. The array needs at least two values,
    // and a null array gives -1 above.
    return (long) (System.currentTimeMillis() + (data[0] + data[1]) * 1000);
  }

  public static void togglePzvtFrequency(int frequency) {
    PI_togglePzvtFrequency(frequency);
  }

  public static native void PI_togglePzvtFrequency(int frequency);

  /**
   * Native side of HttpsUtils.request; the opaque passed into httpsRequest comes back here
   * unchanged with the result.
   */
  public static native void PI_HttpsCallback(com.ixnefen.ps_native.HttpsResult result, long opaque);

  public static native int psTimerInit();
  public static native void psTimerRelease();
  public static native int psAddTask(PsTimerCallback callback, long interval, String tag);
  public static native int psRemoveTask(int handler);

  public static native void setNetworkIpvx(int ipvx);

  public static native void forceNetworkIpv6(int force);

  public static native int checkPZBDataAvailability(String rsRecords, int rsRecordsSize);

  public static native String Room_Server_Post(
      int taskId, String reply, String host, int isFastPost);

  public static native String Room_Server_Post_With_Header(
      int taskId, String host, String method, String body, int isFastPost);

  public static native int latencyReport(
      String ip,
      String key,
      String version,
      int latency,
      int isPub,
      int error);

  public static native int checkSoundCardSupport(String brand, String hardware, int apiLevel, int channel);

  public static native int[] PI_get_audio_delay(int channel_num, int player_buffer_ms);

  private PIiLiveBaseJNI() {}
}
