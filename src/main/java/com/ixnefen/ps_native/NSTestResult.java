/*
 * Plain holder with public fields and a readable toString; PI_GetNSTestResult in PIiLiveBaseJNI
 * returns an instance of it from native code.
 */
package com.ixnefen.ps_native;

public class NSTestResult {

  public String targetAddr;
  public double lossRate;
  public double rttMin;
  public double rttMax;
  public double rttAvg;
  public double rttStd;

  @Override
  public String toString() {
    return "NSTestResult{"
        + "targetAddr='"
        + targetAddr
        + '\''
        + ", lossRate="
        + lossRate
        + ", rttMin="
        + rttMin
        + ", rttMax="
        + rttMax
        + ", rttAvg="
        + rttAvg
        + ", rttStd="
        + rttStd
        + '}';
  }
}
