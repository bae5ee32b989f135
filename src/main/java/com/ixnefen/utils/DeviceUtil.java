/*
 * Keeps per-device feature switches and audio tuning values in static fields and answers queries
 * about them through static methods. setNdSelect must run first with a Context. It records the
 * context and reads the echo-delay cache, then either restores a saved snapshot younger than the
 * TTL or starts fetchPisConfigAsync, which parses a native response on a worker thread and
 * persists it. Both paths end in applyPisConfig, which applies the affinity policy natively and
 * notifies registered PisResponseCallback listeners. Most queries test one bit of the mask
 * returned by getDeviceCapabilities, which falls back to a fixed default set while the mask is
 * disabled or not yet loaded.
 */
package com.ixnefen.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.ixnefen.libaec.BuildConfig;
import com.ixnefen.libaec.LibAecAndroid;
import com.ixnefen.libaec.LibAecNative;
import com.ixnefen.libaec.Logging;
import com.ixnefen.ps_native.PIiLiveBaseJNI;
import com.ixnefen.uac.LibUAC;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DeviceUtil {
  private static final String TAG = "DeviceUtil";
  private static final String PREFS_NAME = "iLive-sdk-pref";
  private static final String KEY_EC_LAST_DELAY = "PREF_KEY_EC_LAST_DELAY";
  private static final String KEY_AUDIO_LATENCY = "PREF_KEY_AUDIO_LATENCY";
  private static final String KEY_DEVICE_CAPABILITIES = "PREF_KEY_DEVICE_CAPABILITIES";
  private static final String KEY_CONFIG_LAST_TS = "PREF_KEY_CONFIG_LAST_TS";
  private static final String KEY_SCREENCAST_ROTATION = "PREF_KEY_SCREENCAST_ROTATION";
  private static final String KEY_AFFINITY_POLICY = "PREF_KEY_AFFINITY_POLICY";
  // will fetch new configs if previous update is 24h ago
  private static final long CONFIG_TTL_MS = 24 * 3600 * 1000;
  private static final String PROP_MIUI_UI_VERSION_CODE = "ro.miui.ui.version.code";
  private static final String PROP_MIUI_UI_VERSION_NAME = "ro.miui.ui.version.name";
  private static final String PROP_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";

  public static final int LATENCY_NOT_RETRIEVED = -1;
  public static final int LATENCY_RETRIEVING = -2;
  public static final int LATENCY_NOT_RECORDED = 0;
  private static final int DEFAULT_SCREENCAST_ROTATION = 0;
  private static final int DEFAULT_AFFINITY_POLICY = 0;
  private static final int DEFAULT_EC_LAST_DELAY = 0;
  public static final int FALLBACK_LATENCY = 150;

  /**
   * Preference values for setPreferredAudioRwDuration; audioRwDurationUs maps SHORT, MEDIUM and
   * LONG to 5000, 10000 and 20000 microseconds, and AUTO keeps the base value from the capability
   * bits.
   */
  public static final int AUDIO_RW_DURA_AUTO = 0;
  public static final int AUDIO_RW_DURA_SHORT = 1;
  public static final int AUDIO_RW_DURA_MEDIUM = 2;
  public static final int AUDIO_RW_DURA_LONG = 3;

  /**
   * Bit positions in the capability mask; hasCapabilityBit tests 1 << position, and the query
   * methods negate the bits whose names mean "not", "disable" or "unsupported".
   */
  public static final int WB_BIT_GROUP_CHAT = 0;
  public static final int WB_BIT_NOT_MODIFY_AUDIO_SETTING = 1;
  public static final int WB_BIT_USE_16K_AUDIO_CAPTURE = 2;
  public static final int WB_BIT_USE_V16_PREVIEW = 3;
  public static final int WB_BIT_NOT_PUSH_STREAM = 4;
  public static final int WB_BIT_AUDIO_PUSH_STREAM = 5;
  public static final int WB_BIT_AUDIO_GROUP_CHAT = 6;
  public static final int WB_BIT_USE_V19_PREVIEW = 7;
  public static final int WB_BIT_DISABLE_AEC_SWITCH_RESTART_AUDIO_CAPTURE = 8;
  @Deprecated public static final int WB_BIT_USE_CBR = 9;
  public static final int WB_BIT_DISABLE_CBR = 10;
  public static final int WB_BIT_NO_GL = 11;
  public static final int WB_BIT_CODEC_REVERSE_NV21_NV12 = 12;
  public static final int WB_BIT_CODEC_LIMIT_MIN_RESOLUTION_256x192 = 13;
  public static final int WB_BIT_DISABLE_MULTIPLE_VENC_SIMULTANEOUSLY = 14;
  public static final int WB_BIT_DISABLE_STEREO_AUDIO_CAPTURE = 15;
  public static final int WB_BIT_DISABLE_HEVC = 16;
  public static final int WB_BIT_MP_UNSUPPORTED = 17;
  public static final int WB_BIT_SUPPORT_UAC_A50 = 18;
  public static final int WB_BIT_SUPPORT_UAC_A40 = 19;
  public static final int WB_BIT_ENABLE_AVC_HP = 20;
  public static final int WB_BIT_MANUALLY_SET_AVC_BP = 21;
  public static final int WB_BIT_OPEN_SL_UNSUPPORTED = 22;
  public static final int WB_BIT_SUPPORT_BUILT_IN_A50 = 23;
  /**
   * Together these two bits pick the base read/write duration: neither or both give 5000 us, DURA0
   * alone gives 20000 us, DURA1 alone gives 10000 us.
   */
  public static final int WB_BIT_AUDIO_RW_DURA0 = 24;
  public static final int WB_BIT_AUDIO_RW_DURA1 = 25;
  public static final int WB_BIT_DISABLE_AX_ADL_BASE = 26;

  /**
   * Mode codes passed to supportAxMode; only AX_A200, AX_ADL_BASE and AX_A50_BASE can return true
   * there, so every other code here reports false.
   */
  public static final int AX_A50_BASE = 500;
  public static final int AX_A50_HIGH = 550;
  public static final int AX_A40_BASE = 600;
  public static final int AX_A40_HIGH = 650;
  public static final int AX_ADL_BASE = 300;
  public static final int AX_ADL_HIGH = 350;
  public static final int AX_A200 = 100;
  /**
   * Bits 0, 5 and 6 give 1 + 32 + 64 = 97, used whenever no usable mask is loaded.
   */
  private static final int DEFAULT_CAPABILITIES =
      1 << WB_BIT_GROUP_CHAT
          | 1 << WB_BIT_AUDIO_PUSH_STREAM
          | 1 << WB_BIT_AUDIO_GROUP_CHAT;

  /**
   * Set by setNdSelect; the echo-delay methods skip shared preferences while it is null.
   */
  private static Context appContext;
  private static int ecLastDelay = DEFAULT_EC_LAST_DELAY;
  private static int lastAudioLatency = Integer.MIN_VALUE;
  /**
   * When false, getDeviceCapabilities ignores the loaded mask and returns the defaults without
   * discarding it.
   */
  private static boolean wbEnable = true;
  /**
   * Integer.MIN_VALUE marks "not loaded"; any negative value is treated as absent by
   * getDeviceCapabilities and hasCapabilityBit.
   */
  private static int deviceCapabilities = Integer.MIN_VALUE;
  /**
   * Stays Integer.MIN_VALUE until the cache or a "delay" key sets it, and getAudioLatency returns
   * it as is.
   */
  private static int audioLatency = Integer.MIN_VALUE;
  private static int screencastRotation = DEFAULT_SCREENCAST_ROTATION;
  private static int affinityPolicy = DEFAULT_AFFINITY_POLICY;
  private static int preferredAudioRwDuration = AUDIO_RW_DURA_AUTO;
  private static boolean useAlsaFlag = false;

  /**
   * Copy-on-write lets applyPisConfig iterate on the fetch thread while other threads add or
   * remove listeners; each loop sees a snapshot.
   */
  private static final CopyOnWriteArrayList<PisResponseCallback> pisResponseCallbacks =
      new CopyOnWriteArrayList<>();

  private DeviceUtil() {}

  public static boolean supportGroupChat(Context context) {
    return hasCapabilityBit(getDeviceCapabilities(), WB_BIT_GROUP_CHAT);
  }

  public static boolean supportAudioPushStream(Context context) {
    return hasCapabilityBit(getDeviceCapabilities(), WB_BIT_AUDIO_PUSH_STREAM);
  }

  public static boolean supportAudioGroupChat(Context context) {
    return hasCapabilityBit(getDeviceCapabilities(), WB_BIT_AUDIO_GROUP_CHAT);
  }

  public static int getAudioLatency(Context context) {
    return audioLatency;
  }

  /**
   * The base comes from the DURA bits, and a non-AUTO preference can only lengthen it through
   * Math.max. Example: DURA0 set gives 20000, and preference SHORT still returns max(20000, 5000)
   * = 20000; no bits with LONG returns 20000. A preference outside the four constants leaves
   * preferredUs equal to the base.
   */
  public static int audioRwDurationUs() {
    boolean isShort = hasCapabilityBit(getDeviceCapabilities(), WB_BIT_AUDIO_RW_DURA0);
    boolean isMedium = hasCapabilityBit(getDeviceCapabilities(), WB_BIT_AUDIO_RW_DURA1);
    int duraUs = 0;
    if (isShort || isMedium) {
      if (isShort && isMedium) duraUs = 5000;
      else if (isShort) duraUs = 20000;
      else duraUs = 10000;
    } else {
      duraUs = 5000;
    }
    int preferredUs = duraUs;
    switch (preferredAudioRwDuration) {
      case AUDIO_RW_DURA_AUTO:
        return duraUs;
      case AUDIO_RW_DURA_SHORT:
        preferredUs = 5000;
        break;
      case AUDIO_RW_DURA_MEDIUM:
        preferredUs = 10000;
        break;
      case AUDIO_RW_DURA_LONG:
        preferredUs = 20000;
        break;
    }
    return Math.max(duraUs, preferredUs);
  }

  public static boolean use16KAudioRecord(Context context) {
    return hasCapabilityBit(getDeviceCapabilities(), WB_BIT_USE_16K_AUDIO_CAPTURE);
  }

  /**
   * Returns 16, 19 or 21, and the context argument is not read. 16 wins below KitKat or when
   * forced by the V16 bit, no-GL or the test flag; otherwise Lollipop and above gives 21 unless
   * the V19 bit is set. Example: API 23 with the V19 bit gives 19.
   */
  public static int codecApiLevel(Context context) {
    boolean enforcePreview16 =
        hasCapabilityBit(getDeviceCapabilities(), WB_BIT_USE_V16_PREVIEW)
            || noGL()
            || BuildConfig.TEST_FORCE_V16;
    boolean enforcePreview19 =
        hasCapabilityBit(getDeviceCapabilities(), WB_BIT_USE_V19_PREVIEW);
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || enforcePreview16) {
      return 16;
    } else {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !enforcePreview19) {
        return 21;
      }
      return 19;
    }
  }

  public static boolean disableCbr() {
    return hasCapabilityBit(getDeviceCapabilities(), WB_BIT_DISABLE_CBR)
        || BuildConfig.TEST_FORCE_VBR;
  }

  public static boolean supportModifyAudioSetting(Context context) {
    return !hasCapabilityBit(getDeviceCapabilities(), WB_BIT_NOT_MODIFY_AUDIO_SETTING);
  }

  /**
   * Example: with wbEnable true and the mask still Integer.MIN_VALUE this returns 97; a loaded
   * mask of 0 is returned as 0, so even group chat reports false.
   */
  private static int getDeviceCapabilities() {
    return wbEnable && deviceCapabilities >= 0 ? deviceCapabilities : DEFAULT_CAPABILITIES;
  }

  public static boolean supportPushStream(Context context) {
    return !hasCapabilityBit(getDeviceCapabilities(), WB_BIT_NOT_PUSH_STREAM);
  }

  public static boolean supportBeautify(Context context) {
    // True only when codecApiLevel gives 19 or 21, so the V16 bit, no-GL or the V16 test flag turn
    // it off.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && codecApiLevel(context) >= 19;
  }

  public static boolean noGL() {
    return hasCapabilityBit(getDeviceCapabilities(), WB_BIT_NO_GL) || BuildConfig.TEST_FORCE_NGL;
  }

  public static boolean codecReverseNv21Nv12() {
    return hasCapabilityBit(getDeviceCapabilities(), WB_BIT_CODEC_REVERSE_NV21_NV12);
  }

  public static boolean codecLimitMinResolution256x192() {
    return hasCapabilityBit(getDeviceCapabilities(), WB_BIT_CODEC_LIMIT_MIN_RESOLUTION_256x192);
  }

  public static boolean supportOpenSL() {
    return !hasCapabilityBit(getDeviceCapabilities(), WB_BIT_OPEN_SL_UNSUPPORTED);
  }

  public static boolean supportAecSwitchRestartAudioCapture() {
    return !hasCapabilityBit(
            getDeviceCapabilities(), WB_BIT_DISABLE_AEC_SWITCH_RESTART_AUDIO_CAPTURE)
        && !BuildConfig.TEST_AEC_NO_AC_RESTART;
  }

  public static boolean disableMultipleVencSimultaneously() {
    // Passing null works because codecApiLevel never reads its context; level 16 alone disables
    // simultaneous encoders.
    return codecApiLevel(null) < 19
        || hasCapabilityBit(getDeviceCapabilities(), WB_BIT_DISABLE_MULTIPLE_VENC_SIMULTANEOUSLY);
  }

  public static boolean disableStereoAudioCapture() {
    return hasCapabilityBit(getDeviceCapabilities(), WB_BIT_DISABLE_STEREO_AUDIO_CAPTURE);
  }

  public static boolean useAlsa() {
    return useAlsaFlag && LibAecNative.supportAlsa();
  }

  public static boolean disableHevc() {
    return hasCapabilityBit(getDeviceCapabilities(), WB_BIT_DISABLE_HEVC);
  }

  public static boolean supportMp() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        && !hasCapabilityBit(getDeviceCapabilities(), WB_BIT_MP_UNSUPPORTED);
  }

  public static boolean supportOpusEnc() {
    // True only when the duration is 5000 us, that is, a 5000 base combined with preference AUTO
    // or SHORT.
    return audioRwDurationUs() <= 5000;
  }

  public static boolean pisSupportUacA50() {
    return hasCapabilityBit(getDeviceCapabilities(), WB_BIT_SUPPORT_UAC_A50)
        || BuildConfig.TEST_FORCE_SUPPORT_UAC_A50;
  }

  public static boolean supportUacA50() {
    // Requires both the native UAC library to report availability and the bit or test flag from
    // pisSupportUacA50.
    return LibUAC.available() && pisSupportUacA50();
  }

  public static boolean supportBuiltInA50() {
    return hasCapabilityBit(getDeviceCapabilities(), WB_BIT_SUPPORT_BUILT_IN_A50)
        || BuildConfig.TEST_FORCE_SUPPORT_BUILT_IN_A50;
  }

  public static boolean enableAvcHp() {
    return hasCapabilityBit(getDeviceCapabilities(), WB_BIT_ENABLE_AVC_HP)
        || BuildConfig.TEST_FORCE_HP;
  }

  public static boolean manuallySetAvcBp() {
    return hasCapabilityBit(getDeviceCapabilities(), WB_BIT_MANUALLY_SET_AVC_BP);
  }

  /**
   * AX_A200 is accepted unconditionally, ADL base unless its disable bit is set, and A50 base
   * through either the UAC or the built-in path.
   */
  public static boolean supportAxMode(int axMode) {
    switch (axMode) {
      case AX_A200:
        return true;
      case AX_ADL_BASE:
        return !hasCapabilityBit(getDeviceCapabilities(), WB_BIT_DISABLE_AX_ADL_BASE);
      case AX_A50_BASE:
        return supportUacA50() || supportBuiltInA50();
    }
    return false;
  }

  /**
   * Duplicates are kept, so a listener added twice is called twice; remove drops only the first
   * match.
   */
  public static void addPisResponseCallback(PisResponseCallback callback) {
    pisResponseCallbacks.add(callback);
  }

  public static void removePisResponseCallback(PisResponseCallback callback) {
    pisResponseCallbacks.remove(callback);
  }

  /**
   * Called once per applyPisConfig, on whichever thread ran it: the caller of setNdSelect for a
   * cached snapshot, or the fetch thread.
   */
  public interface PisResponseCallback {
    void onPisResponse();
  }

  static void onConfigUpdated(boolean isFallback) {
    applyPisConfig(isFallback);
  }

  /**
   * The affinity policy is applied before listeners run, so they observe it in effect. The player
   * switch is skipped for the cached path (isFallback true) and happens only after a fresh fetch
   * on devices without OpenSL support.
   */
  private static void applyPisConfig(boolean isFallback) {
    applyAffinityPolicy(affinityPolicy);

    if (!isFallback && !supportOpenSL()) {
      LibAecAndroid.changeStandalonePlayer(false, true, 48000, 2);
    }

    for (PisResponseCallback cb : pisResponseCallbacks) {
      cb.onPisResponse();
    }
  }

  /**
   * Each call starts a new thread; the native call blocks that thread, not the caller.
   */
  private static void fetchPisConfigAsync(final Context context, final int uidHash) {
    new Thread(
            new Runnable() {
              @Override
              public void run() {
                final String response = PIiLiveBaseJNI.PI_get_audio_delay2(uidHash, 1000 * 8);
                Logging.d(TAG, "PIS result: " + response);
                // Anything other than a double-quoted string of at least five characters is
                // ignored: no fields change and no listener fires.
                if (TextUtils.isEmpty(response)
                    || response.length() < 5
                    || response.charAt(0) != '"'
                    || response.charAt(response.length() - 1) != '"') {
                  return;
                }
                final String erasedQuota = response.substring(1, response.length() - 1);
                // The regex matches the literal text backslash-r-backslash-n, not CR LF. Example:
                // the text delay=120\r\nenable=97 with real backslashes splits into "delay=120"
                // and "enable=97".
                String[] lines = erasedQuota.split("\\\\r\\\\n");
                Map<String, String> kvMap = new HashMap<>();
                for (String line : lines) {
                  if (TextUtils.isEmpty(line)) {
                    continue;
                  }
                  // Only lines with exactly one '=' and a non-empty value are kept: "a=b=c" gives
                  // three parts and "delay=" gives one, so both are dropped; a repeated key keeps
                  // its last value.
                  String[] kv = line.split("=");
                  if (kv.length == 2) {
                    kvMap.put(kv[0], kv[1]);
                  }
                }
                for (Map.Entry<String, String> entry : kvMap.entrySet()) {
                  // Non-numeric values become Integer.MIN_VALUE and are skipped, so a literal
                  // Integer.MIN_VALUE is skipped too; unknown keys are ignored.
                  int intValue = parseIntSafely(entry.getValue());
                  if (intValue == Integer.MIN_VALUE) {
                    continue;
                  }
                  switch (entry.getKey()) {
                    case "delay":
                      audioLatency = intValue;
                      break;
                    case "enable":
                      deviceCapabilities = intValue;
                      break;
                    case "screencast_rotation":
                      screencastRotation = intValue;
                      // Rotations that are not multiples of 90 fall back to 0: 45 becomes 0, while
                      // 270 and -90 are kept.
                      if (screencastRotation % 90 != 0) {
                        screencastRotation = DEFAULT_SCREENCAST_ROTATION;
                      }
                      break;
                    case "affinity_policy":
                      affinityPolicy = intValue;
                      break;
                    default:
                      break;
                  }
                }

                // Saving and notifying require a non-negative mask. Otherwise parsed values stay
                // in memory only and no timestamp is written, so the next setNdSelect fetches
                // again. The saved timestamp lets calls within the TTL reuse this snapshot.
                if (deviceCapabilities >= 0) {
                  context
                      .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                      .edit()
                      .putInt(KEY_AUDIO_LATENCY, audioLatency)
                      .putInt(KEY_DEVICE_CAPABILITIES, deviceCapabilities)
                      .putInt(KEY_SCREENCAST_ROTATION, screencastRotation)
                      .putInt(KEY_AFFINITY_POLICY, affinityPolicy)
                      .putLong(KEY_CONFIG_LAST_TS, System.currentTimeMillis())
                      .apply();
                  onConfigUpdated(false);
                }
              }
            })
        .start();
  }

  // 1: IPv4 only, 2: IPv6 only, 3: IPv4 and IPv6
  public static int getNetworkType() {
    // Returns 1 for IPv4 only, 2 for IPv6 only and 3 for both.
    if (BuildConfig.TEST_FORCE_IPV6) {
      return 2;
    }
    boolean supportV4 = false;
    boolean supportV6 = false;
    // Any exception while enumerating interfaces, including a null enumeration, is swallowed and
    // leaves the flags as found so far.
    try {
      Enumeration<NetworkInterface> nets = NetworkInterface.getNetworkInterfaces();
      while (nets.hasMoreElements()) {
        NetworkInterface nif = nets.nextElement();
        Enumeration<InetAddress> addressesEnum = nif.getInetAddresses();
        while (addressesEnum.hasMoreElements()) {
          InetAddress inetAddress = addressesEnum.nextElement();
          Logging.d(TAG, "getNetworkType Network: " + inetAddress.toString());
          if (inetAddress instanceof Inet4Address) {
            supportV4 = supportV4 || isUsableIpv4Address((Inet4Address) inetAddress);
          } else if (inetAddress instanceof Inet6Address) {
            supportV6 = supportV6 || isUsableIpv6Address((Inet6Address) inetAddress);
          }
        }
      }
    } catch (Exception ignored) {
    }
    Logging.d(TAG, "getNetworkType supportV4? " + supportV4 + " supportV6? " + supportV6);

    if (supportV4 && supportV6) {
      return 3;
    }

    if (supportV4) {
      return 1;
    }

    if (supportV6) {
      return 2;
    }

    // With no usable address of either family the result is 1, the same as IPv4 only.
    return 1;
  }

  private static boolean isUsableIpv4Address(Inet4Address inetAddress) {
    return !inetAddress.isLoopbackAddress();
  }

  /**
   * Excludes loopback, site-local and link-local addresses, so an interface holding only an fe80::
   * address does not count as IPv6.
   */
  private static boolean isUsableIpv6Address(Inet6Address inetAddress) {
    return !inetAddress.isLoopbackAddress()
        && !inetAddress.isSiteLocalAddress()
        && !inetAddress.isLinkLocalAddress();
  }

  /**
   * Null or non-numeric input throws NumberFormatException inside parseInt and becomes the
   * Integer.MIN_VALUE sentinel that the response parser skips.
   */
  public static int parseIntSafely(String integer) {
    try {
      return Integer.parseInt(integer);
    } catch (NumberFormatException ignored) {
      return Integer.MIN_VALUE;
    }
  }

  /**
   * Must precede the echo-delay methods, which need appContext to reach preferences. A missing
   * timestamp defaults to 0, so the first call always fetches. A cached snapshot with a negative
   * mask is loaded into the fields but not applied, and the next refresh comes only after the TTL.
   */
  public static void setNdSelect(Context context, int uidHash) {
    appContext = context;
    SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    ecLastDelay = prefs.getInt(KEY_EC_LAST_DELAY, DEFAULT_EC_LAST_DELAY);
    long lastTs = prefs.getLong(KEY_CONFIG_LAST_TS, 0);
    // A clock set backwards makes the difference negative, which is below the TTL, so the cache is
    // used.
    if (System.currentTimeMillis() - lastTs < CONFIG_TTL_MS) {
      audioLatency = prefs.getInt(KEY_AUDIO_LATENCY, Integer.MIN_VALUE);
      deviceCapabilities = prefs.getInt(KEY_DEVICE_CAPABILITIES, Integer.MIN_VALUE);
      screencastRotation = prefs.getInt(KEY_SCREENCAST_ROTATION, DEFAULT_SCREENCAST_ROTATION);
      affinityPolicy = prefs.getInt(KEY_AFFINITY_POLICY, DEFAULT_AFFINITY_POLICY);
      if (deviceCapabilities >= 0) {
        // load success
        applyPisConfig(true);
      }
    } else {
      // The application context is passed so the worker thread does not hold the caller's context.
      fetchPisConfigAsync(context.getApplicationContext(), uidHash);
    }
  }

  /**
   * Runs getprop in a child process and returns only the first output line; it returns null on
   * IOException or when there is no output.
   */
  private static String getSystemProperty(String propName) {
    String line;
    BufferedReader input = null;
    try {
      Process p = Runtime.getRuntime().exec("getprop " + propName);
      input = new BufferedReader(new InputStreamReader(p.getInputStream(), "UTF-8"), 1024);
      line = input.readLine();
      input.close();
    } catch (IOException ex) {
      return null;
    } finally {
      if (input != null) {
        try {
          input.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return line;
  }

  /**
   * Short-circuits, so it starts one to three getprop processes; any non-empty property makes it
   * true.
   */
  public static boolean isMiUI() {
    return !TextUtils.isEmpty(getSystemProperty(PROP_MIUI_UI_VERSION_CODE))
        || !TextUtils.isEmpty(getSystemProperty(PROP_MIUI_UI_VERSION_NAME))
        || !TextUtils.isEmpty(getSystemProperty(PROP_MIUI_INTERNAL_STORAGE));
  }

  public static native int applyAffinityPolicy(int policy);

  public static int screencastRotation() {
    return screencastRotation;
  }

  /**
   * A value equal to the default 0 is treated as unknown and reread from preferences, so a stored
   * 0 costs a lookup on every call.
   */
  public static int savedEcLastDelay() {
    if (ecLastDelay == DEFAULT_EC_LAST_DELAY && appContext != null) {
      ecLastDelay =
          appContext
              .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
              .getInt(KEY_EC_LAST_DELAY, DEFAULT_EC_LAST_DELAY);
    }
    return ecLastDelay;
  }

  /**
   * Memory is always updated, but the value is persisted only after setNdSelect has set
   * appContext; apply() writes to disk asynchronously.
   */
  public static void saveEcLastDelay(int delay) {
    Logging.d(TAG, "saveEcLastDelay " + delay);
    ecLastDelay = delay;
    if (appContext != null) {
      appContext
          .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
          .edit()
          .putInt(KEY_EC_LAST_DELAY, delay)
          .apply();
    }
  }

  /**
   * Formats manufacturer and model, then "Android" with the release, followed by build ID and
   * incremental in parentheses; Locale.ENGLISH keeps the formatting independent of the user
   * locale.
   */
  public static String getDeviceId() {
    return String.format(
        Locale.ENGLISH,
        "%s %s Android %s (%s %s)",
        Build.MANUFACTURER,
        Build.MODEL,
        Build.VERSION.RELEASE,
        Build.ID,
        Build.VERSION.INCREMENTAL);
  }

  /**
   * A negative mask has no bits, and bit 31 would make it negative, so only bits 0 to 30 can test
   * true. Example: 97 with bit 5 gives mask 32, and 97 & 32 = 32, so true.
   */
  private static boolean hasCapabilityBit(int capabilities, int bit) {
    int mask = 1 << bit;
    return capabilities >= 0 && (capabilities & mask) == mask;
  }

  // Tests and Debug
  // ========================================================

  /** User this function ONLY when you're clear about all capability combination usage! */
  public static void setDeviceCapabilitiesForDebug(int newCapabilities) {
    // Any value is accepted; a negative one makes getDeviceCapabilities return the defaults.
    deviceCapabilities = newCapabilities;
  }

  // Warning: DON'T call this functions on released version!

  public static void setDeviceCapabilitiesForDebug(int shift, int value /* 0,1 */) {
    // Value 0 clears the bit and any other value ORs value << shift. Starting from
    // Integer.MIN_VALUE the sign bit stays set, so the defaults remain in use.
    if (value == 0) {
      deviceCapabilities = deviceCapabilities & ~(1 << shift);
    } else {
      deviceCapabilities = deviceCapabilities | (value << shift);
    }
  }

  /**
   * useAlsa also requires native ALSA support, so setting true is not enough by itself.
   */
  public static void setUseAlsa(boolean use) {
    useAlsaFlag = use;
  }

  public static void setPreferredAudioRwDuration(int audioRwDuration) {
    preferredAudioRwDuration = audioRwDuration;
  }

  /**
   * Only switches which mask getDeviceCapabilities reports; the loaded mask and other fields stay
   * as they are.
   */
  public static void setWbEnable(boolean wbEnable) {
    DeviceUtil.wbEnable = wbEnable;
  }
}
