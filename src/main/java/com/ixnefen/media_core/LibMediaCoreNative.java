/*
 * Static native entry points into the media core library, with no Java-side state; each result
 * comes straight back from native code as an int status or value, or as a String.
 */
package com.ixnefen.media_core;

public class LibMediaCoreNative {
  public static native int SetConnNode(String node, int localPort);

  public static native int SetConnID(long uid);

  public static native int CreatePushConn(long connID, String node, String url);

  public static native int CloseConn(
      long connID, long closeReason, int termCode, int rcErrCode);

  /**
   * Takes an instance of the abstract ConnectionCallback, so callers pass a subclass that
   * overrides onConnState.
   */
  public static native int SetConnCallback(ConnectionCallback callback);

  public static native int FeatureParam(String param);

  public static native int SetCallMode(int mode);

  public static native int getLocalPhyPort();

  public static native int startProxy();

  public static native int GetNetworkDeviceAvailable(int type);

  public static native int SetA50KeyIntLimit(int keyIntLimit);

  public static native int SetA50PushEnable(int enable);

  public static native String GetVersion();

  public static native String getLocalIP(String iface, int af);

  public static native String AppKeyEncode(String appkey);
  public static native String AppKeyDecode(String appkey);
}
