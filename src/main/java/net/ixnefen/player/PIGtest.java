/*
 * Declares a native runGtest; the public runTest simply returns 0.
 */
package net.ixnefen.player;

public class PIGtest {
  private static native int runGtest();

  public static int runTest() {
    return 0;
  }
}
