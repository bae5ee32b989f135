// Stand-in for JPush (cn.jpush.android.api.JPushInterface, not served by any registry).
// The registration id is made once per process and kept in memory; nothing is delivered from outside.
package cn.jpush.android.api;

import android.content.Context;

import java.security.SecureRandom;

public class JPushInterface {
    private static String registrationId;
    private static boolean stopped;

    public static synchronized String getRegistrationID(Context context) {
        if (registrationId == null) {
            byte[] bytes = new byte[10];
            new SecureRandom().nextBytes(bytes);
            StringBuilder id = new StringBuilder();
            for (byte b : bytes) {
                id.append(String.format("%02x", b));
            }
            registrationId = id.toString();
        }
        return registrationId;
    }

    public static synchronized boolean isPushStopped(Context context) {
        return stopped;
    }

    public static synchronized void resumePush(Context context) {
        stopped = false;
    }
}
