/*
 * Starts the native room engine once per process and exposes static setters for shared room-server
 * settings, along with a layout configuration type. The initialize overloads fill in defaults and
 * all lead to one full overload. That overload records group and timeout values in PIiRoomShared
 * and runs initCore to start the base, transcoder and player native layers in a fixed order. If
 * linking fails, it extracts and loads the libraries through LibraryExtractor and runs initCore
 * again. On success it marks the engine initialized and calls PIiRoomShared.getRxConfig with
 * applyOverPtcpFlag as callback. RS_CACHE_MANAGER backs that request as well as the preload and
 * cache-tuning methods.
 */
package com.ixnefen.pi_iroom;

import android.app.Activity;
import android.content.Context;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.google.auto.value.AutoValue;
import com.ixnefen.media_core.LibMediaCoreNative;
import com.ixnefen.phttp.PHttpGlobalConfig;
import com.ixnefen.pi_iroom.core.RoomServerClient;
import com.ixnefen.pi_iroom.core.RsCacheManager;
import com.ixnefen.pi_iroom.data.AppKey;
import com.ixnefen.pi_iroom.data.ChangeRefreshRequestSpec;
import com.ixnefen.pi_iroom.data.ChangeRefreshResultSpec;
import com.ixnefen.pi_iroom.data.CmdSpec;
import com.ixnefen.pi_iroom.impl.AndroidPIiLiveBase;
import com.ixnefen.pi_iroom.impl.AndroidPSLogger;
import com.ixnefen.pi_iroom.impl.AndroidPlatform;
import com.ixnefen.pi_iroom.utils.DefaultWindows;
import com.ixnefen.pi_iroom.utils.IdGenerator;
import com.ixnefen.pi_iroom.utils.JsonConverter;
import com.ixnefen.pi_iroom.utils.LayoutController;
import com.ixnefen.pi_iroom.window.UserWindow;
import com.ixnefen.pi_iroom.window.UserWindowUpdateListener;
import com.ixnefen.ps_native.PIiLiveBaseJNI;
import com.ixnefen.transcoder.PSLog;
import com.ixnefen.transcoder.Transcoder;
import com.ixnefen.utils.DeviceUtil;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import net.ixnefen.player.PIMediaPlayer;

public class PIiRoom extends PIiRoomShared {
    /**
     * Built at class load from the shared base, platform, JSON and logger singletons, the device
     * id and the version string that initCore also uses. The RoomServerClient made in initialize
     * and every preload and cache setter below share this one instance.
     */
    public static final RsCacheManager RS_CACHE_MANAGER = new RsCacheManager(
            AndroidPIiLiveBase.getInstance(),
            AndroidPlatform.get(),
            JsonConverter.getInstance(AndroidPSLogger.getInstance()),
            AndroidPSLogger.getInstance(),
            DeviceUtil.getDeviceId(),
            "1.9.2.0-20200924-1000R-130-fix");

    /**
     * Set to true only after initCore has completed on one of the two paths. Nothing shown resets
     * it, so any later initialize call logs an error and returns -1.
     */
    private static boolean initialized = false;

    /**
     * The base layer's globalInit runs first, taking loadLibrary and overHttp as 1 or 0, followed
     * by the domain, transcoder, player and network steps. The four transport values are stored in
     * PIiRoomShared before setOverPtcpFlag, which reads rsTransport and httpOverPtcpThreshold back
     * from those fields. timeoutThreshold is only logged here.
     */
    private static void initCore(Context ctx, String groupId, int ndSelect, int rxPort, int ppxPort, String domain,
                                 int timeoutThreshold, String logDir, int logLoc, boolean loadLibrary,
                                 boolean overHttp, int rsTransport, int httpOverPtcpThreshold,
                                 int wsOverPtcpThreshold, int wsOverPtcpHb) {
        PIiLiveBaseJNI.globalInit(loadLibrary, ndSelect, rxPort, ppxPort, overHttp ? 1 : 0);
        PIiLiveBaseJNI.Base_Set_Domain(domain);

        Transcoder.globalInit(ctx, groupId, ndSelect, "1.9.2.0-20200924-1000R-130-fix", logDir, logLoc, 0, loadLibrary);

        PIMediaPlayer.native_profileBegin("libijkplayer.so");
        PIMediaPlayer.psglobal_init(com.ixnefen.transcoder.utils.DeviceUtil.getLogDir(ctx, logLoc, logDir));
        PIMediaPlayer.psglobal_pdpinit(0);

        PIiLiveBaseJNI.initPzvt(ndSelect);
        PIiLiveBaseJNI.Add_RS_Domain(ndSelect);
        PIiLiveBaseJNI.setNetworkIpvx(DeviceUtil.getNetworkType());
        PIiRoomShared.httpOverPtcpThreshold = httpOverPtcpThreshold;
        PIiRoomShared.wsOverPtcpThreshold = wsOverPtcpThreshold;
        PIiRoomShared.wsOverPtcpHb = wsOverPtcpHb;
        PIiRoomShared.rsTransport = rsTransport;

        PHttpGlobalConfig.init();
        PHttpGlobalConfig.setTopoNO(ndSelect);
        PHttpGlobalConfig.setOverPtcpFlag(PIiRoomShared.rsTransport, PIiRoomShared.httpOverPtcpThreshold);
        AndroidPSLogger.logSevere("PIiRoom", "iRoom initialize: version 1.9.2.0-20200924-1000R-130-fix, ndSelect "
                + ndSelect + ", groupId " + groupId + ", rsPort " + rxPort + ", pisPort " + ppxPort
                + ", domain " + domain + ", rsTimeoutThreshold " + timeoutThreshold + ", logDirName " + logDir
                + ", logDirLocation " + logLocationName(logLoc) + ", loadLibrary " + loadLibrary
                + ", enableHttps " + overHttp + ", rsTransport " + rsTransport);
    }

    /**
     * Pushes the current PIiRoomShared.rsTransport and httpOverPtcpThreshold into
     * PHttpGlobalConfig again. initialize passes this method to getRxConfig, so the HTTP layer
     * takes those fields as they stand when it runs.
     */
    private static void applyOverPtcpFlag() {
        AndroidPSLogger.logSevere("PIiRoom", "setOverPtcpFlag " + rsTransport
                + ", threshold " + httpOverPtcpThreshold);
        PHttpGlobalConfig.setOverPtcpFlag(rsTransport, httpOverPtcpThreshold);
    }

    /**
     * Native code 0 means available; every other code, including negative ones, yields false.
     */
    public static boolean getNetworkDeviceAvailable(int deviceType) {
        int result = LibMediaCoreNative.GetNetworkDeviceAvailable(deviceType);
        PSLog.s("PIiRoom", "getNetworkDeviceAvailable deviceType " + deviceType + ", " + "result " + result);
        return result == 0;
    }

    /**
     * Initialize the iRoom engine
     *
     * @param context       A Context instance
     * @param groupId       Group id
     * @param ndSelect      Cdn selection
     * @param rxPort        RS port
     * @param ppxPort       PIS port
     */
    public static synchronized int initialize(
            Context context,
            String groupId,
            int ndSelect,
            int rxPort,
            int ppxPort
    ) {
        // This is the shortest form: it uses an empty domain and log directory and a 5000 ms
        // timeout. The next overload then adds logLoc 3 and init true.
        return initialize(context,
                groupId,
                ndSelect,
                rxPort,
                ppxPort,
                "", 5000, "");
    }

    public static synchronized int initialize(
            Context context,
            String groupId,
            int ndSelect,
            int rxPort,
            int ppxPort,
            String domain,
            int timeoutThreshold,
            String logDir
    ) {
        return initialize(context, groupId, ndSelect, rxPort, ppxPort, domain, timeoutThreshold,
                logDir, 3, true);
    }

    /**
     * The name is mapped with System.mapLibraryName, for example "AEC" becomes "libAEC.so" on
     * Android. Any old file in dir is deleted so a stale copy cannot be loaded, the extractor
     * writes a fresh one, and the file is loaded by absolute path only if it exists afterwards. A
     * false result means extraction left no file.
     */
    private static boolean loadLibrary(Context context, String[] abis, String libName,
                                       File dir, LibraryExtractor libraryExtractor, ExtractionListener listener) {
        String libFileName = System.mapLibraryName(libName);
        File libFile = new File(dir, libFileName);
        libFile.delete();
        libraryExtractor.extract(context, abis, libFileName, libFile, listener);
        if (libFile.exists()) {
            System.load(libFile.getAbsolutePath());
            return true;
        } else {
            return false;
        }
    }

    /**
     * 1 and 2 have their own names; 3 and any other value, including 0 or a negative one, are
     * logged as EXTERNAL_PUBLIC.
     */
    private static String logLocationName(int logLoc) {
        if (logLoc == 1) {
            return "INTERNAL_PRIVATE";
        } else if (logLoc == 2) {
            return "EXTERNAL_PRIVATE";
        } else {
            return "EXTERNAL_PUBLIC";
        }
    }

    @Deprecated
    public static synchronized int initialize(
            Context context,
            String groupId,
            int ndSelect,
            int rxPort,
            int ppxPort,
            String domain,
            int timeoutThreshold,
            String logDir,
            boolean enableEGLModuleCaptureLocal
    ) {
        // true maps to location 1 (INTERNAL_PRIVATE) and false to 3, which is the default used by
        // the newer overloads.
        int logLoc = enableEGLModuleCaptureLocal ? 1 : 3;
        return initialize(context, groupId, ndSelect, rxPort, ppxPort, domain, timeoutThreshold, logDir,
                logLoc, true);
    }

    @Deprecated
    public static synchronized int initialize(
            Context context,
            String groupId,
            int ndSelect,
            int rxPort,
            int ppxPort,
            String domain,
            int timeoutThreshold,
            String logDir,
            boolean enableEGLModuleCaptureLocal,
            boolean init
    ) {
        int logLoc = enableEGLModuleCaptureLocal ? 1 : 3;
        return initialize(context, groupId, ndSelect, rxPort, ppxPort, domain, timeoutThreshold, logDir,
                logLoc, init);
    }

    public static synchronized int initialize(
            Context context,
            String appKey,
            int timeoutThreshold,
            String logDir,
            int logLoc,
            boolean init
    ) {
        // Native libraries are loaded first because the app key is decoded by a native call. The
        // decoded text is parsed as JSON into an AppKey, whose group id, nd_select, ports and
        // domain replace the separate arguments taken by the other overloads.
        PIiLiveBaseJNI.loadNativeLibraries();
        AppKey k = JsonConverter.getInstance(AndroidPSLogger.getInstance()).parseAppKey(LibMediaCoreNative.AppKeyDecode(appKey));
        return initialize(context, k.group_id(), k.nd_select(), k.rs_port(), k.pis_port(), k.domain(),
                timeoutThreshold, logDir, logLoc, init);
    }

    public static synchronized int initialize(
            Context context,
            String groupId,
            int ndSelect,
            int rxPort,
            int ppxPort,
            String domain,
            int timeoutThreshold,
            String logDir,
            int logLoc,
            boolean init
    ) {
        // The newer options default to overHttp false, rsTransport 0 and all three over-ptcp
        // values 0.
        return initialize(context, groupId, ndSelect, rxPort, ppxPort, domain, timeoutThreshold, logDir,
                logLoc, init, false, 0, 0, 0, 0);
    }

    public static synchronized int initialize(
            Context context,
            String groupId,
            int ndSelect,
            int rxPort,
            int ppxPort,
            String domain,
            int timeoutThreshold,
            String logDir,
            int logLoc,
            boolean init,
            int rsTransport
    ) {
        return initialize(context, groupId, ndSelect, rxPort, ppxPort, domain, timeoutThreshold, logDir,
                logLoc, init, false, rsTransport, 0, 0, 0);
    }

    public static synchronized int initialize(
            Context context,
            String groupId,
            int ndSelect,
            int rxPort,
            int ppxPort,
            String domain,
            int timeoutThreshold,
            String logDir,
            int logLoc,
            boolean init,
            boolean overHttp,
            int rsTransport,
            int httpOverPtcpThreshold,
            int wsOverPtcpThreshold,
            int wsOverPtcpHb
    ) {
        // A repeat call is refused before any shared field is written, so the earlier settings
        // stay in effect.
        if (initialized) {
            AndroidPSLogger.logError("PIiRoom", "iRoom initialize: already initialized!");
            return -1;
        }
        Context applicationContext = context.getApplicationContext();
        IdGenerator.setPlatform("Android");
        PIiRoomShared.groupId = groupId;
        PIiRoomShared.ndSelect = ndSelect;
        // Only a positive threshold replaces rxTimeout. 0 or a negative value keeps the existing
        // one, so the 5000 from the shortest overload is applied.
        if (timeoutThreshold > 0) {
            PIiRoomShared.rxTimeout = timeoutThreshold;
        }
        try {
            initCore(applicationContext, groupId, ndSelect, rxPort, ppxPort, domain, timeoutThreshold, logDir,
                    logLoc, init, overHttp, rsTransport, httpOverPtcpThreshold, wsOverPtcpThreshold, wsOverPtcpHb);
        } catch (UnsatisfiedLinkError e) {
            // native libraries could not be loaded the usual way: extract them from the APK and load them directly
            ExtractionListener listener = new ExtractionListener();
            LibraryExtractor libraryExtractor = new LibraryExtractor();
            // These are extracted and loaded one at a time in this order, starting with
            // c++_shared, and loading stops at the first failure.
            List<String> libraries = Arrays.asList(
                    "c++_shared",
                    "FraunhoferAAC",
                    "PI_iLiveBase",
                    "PI_MediaCore",
                    "UAC",
                    "PIUtility",
                    "AEC",
                    "pslstreaming",
                    "pscocosengine",
                    "PI_MediaPlayer",
                    "ac",
                    "transcoder_jni"
            );
            LibraryAbiProvider abiProvider = new LibraryAbiProvider();
            String[] abis = abiProvider.supportedAbis();
            File libDir = applicationContext.getDir("lib", Context.MODE_PRIVATE);
            for (String library : libraries) {
                // A false return and any Throwable from extraction or System.load both rethrow the
                // original UnsatisfiedLinkError. The caller therefore sees the first link failure,
                // and initialized stays false.
                try {
                    if (!loadLibrary(applicationContext, abis, library, libDir, libraryExtractor, listener)) {
                        throw e;
                    }
                } catch (Throwable ex) {
                    throw e;
                }
            }
            // Reruns the whole start-up sequence, this time with loadLibrary false because the
            // libraries were just loaded by path. markNativeLibrariesLoaded is reached only if
            // this second pass returns normally.
            initCore(applicationContext, groupId, ndSelect, rxPort, ppxPort, domain, timeoutThreshold, logDir,
                    logLoc, false, overHttp, rsTransport, httpOverPtcpThreshold, wsOverPtcpThreshold, wsOverPtcpHb);
            PIiLiveBaseJNI.markNativeLibrariesLoaded();
        }
        // This is set before getRxConfig is called, so an exception from that call would still
        // leave the engine marked initialized and block a retry.
        initialized = true;
        // The config request for groupId goes through a RoomServerClient that shares
        // RS_CACHE_MANAGER.
        PIiRoomShared.getRxConfig(groupId, new RoomServerClient("1.9.2.0-20200924-1000R-130-fix",
                DeviceUtil.getDeviceId(), RS_CACHE_MANAGER, JsonConverter.getInstance(AndroidPSLogger.getInstance()),
                AndroidPSLogger.getInstance(), "iRoomInitializer"), PIiRoom::applyOverPtcpFlag);
        return 0;
    }

    /**
     * The preload forms without a capacity argument pass 0 as the cache capacity.
     */
    public static void preload(int ndSelect, String groupId, ChangeRefreshRequestSpec request, ChangeRefreshResultSpec rx, boolean overHttp) {
        RS_CACHE_MANAGER.preload(ndSelect, groupId, request, rx, overHttp, 0);
    }

    public static void preload(int ndSelect, String groupId, ChangeRefreshRequestSpec request, ChangeRefreshResultSpec rx, boolean overHttp,
                               int cacheCapacity) {
        RS_CACHE_MANAGER.preload(ndSelect, groupId, request, rx, overHttp, cacheCapacity);
    }

    public static void preload(int ndSelect, String groupId, String path, List<CmdSpec> cmdList) {
        RS_CACHE_MANAGER.preload(ndSelect, groupId, path, cmdList, 0);
    }

    public static void preload(int ndSelect, String groupId, String path, List<CmdSpec> cmdList, int cacheCapacity) {
        RS_CACHE_MANAGER.preload(ndSelect, groupId, path, cmdList, cacheCapacity);
    }

    /**
     * These act on the shared RS_CACHE_MANAGER, so they affect every client using it, including
     * the one made in initialize.
     */
    public static void setRsCacheCapacity(int cacheCapacity) {
        RS_CACHE_MANAGER.setCapacity(cacheCapacity);
    }

    public static void setRsCacheTTL(long cacheTTL) {
        RS_CACHE_MANAGER.setTtl(cacheTTL);
    }

    /**
     * Only PIiRoomShared.groupId is overwritten; no native init or config request is run again.
     */
    public static void setGroupId(String groupId) {
        AndroidPSLogger.logSevere("PIiRoom", "setGroupId : " + groupId);
        PIiRoomShared.groupId = groupId;
    }

    /**
     * Unlike initialize, this also stores 0 and negative values.
     */
    public static void setRSTimeout(int timeoutThreshold) {
        AndroidPSLogger.logSevere("PIiRoom", "timeoutThreshold : " + timeoutThreshold);
        PIiRoomShared.rxTimeout = timeoutThreshold;
    }

    public static void setRsPostMaxTimes(int time) {
        AndroidPSLogger.logSevere("PIiRoom", "rsPostMaxTimes : " + time);
        PIiRoomShared.rxRetry = time;
    }

    @AutoValue
    public static abstract class LayoutConfig {
        /**
         * Defaults are dragging on, a 15 drag-distance threshold, the system long-press timeout
         * and DefaultWindows.create() as the initial windows. Callers can override each one.
         */
        public static Builder builder() {
            return new AutoValue_PIiRoom_LayoutConfig.Builder()
                    .draggable(true)
                    .dragDistanceThreshold(15)
                    .pressTimeThreshold(ViewConfiguration.getLongPressTimeout())
                    .initWindows(DefaultWindows.create())
                    ;
        }

        @AutoValue.Builder
        public static abstract class Builder {
            @Deprecated
            public abstract Builder layoutController(LayoutController layoutController);

            @Deprecated
            public abstract Builder activity(Activity activity);

            @Deprecated
            abstract LayoutController layoutController();

            public abstract Builder rootLayout(ViewGroup rootLayout);

            abstract ViewGroup rootLayout();

            public abstract Builder layoutType(@Nullable Integer layoutType);

            abstract Integer layoutType();

            public abstract Builder userWindowUpdateListener(UserWindowUpdateListener userWindowUpdateListener);

            public abstract Builder initWindows(List<UserWindow> initWindows);

            public abstract Builder draggable(boolean draggable);

            public abstract Builder dragDistanceThreshold(int dragDistanceThreshold);

            public abstract Builder pressTimeThreshold(long pressTimeThreshold);

            public abstract LayoutConfig autoBuild();

            /**
             * Settles layoutType before autoBuild. When it is unset, a layoutController gives 2,
             * otherwise a rootLayout gives 1, and with neither it stays null. When it is set, any
             * value other than 1 or 2 becomes null, and 1 without a rootLayout becomes null. A
             * value of 2 is kept even without a controller. For example, layoutType(1) with no
             * rootLayout builds with layoutType null.
             */
            public LayoutConfig build() {
                if (layoutType() == null) {
                    if (layoutController() != null) {
                        layoutType(2);
                    } else if (rootLayout() != null) {
                        layoutType(1);
                    }
                } else {
                    if (layoutType() != 2 && layoutType() != 1) {
                        layoutType(null);
                    } else if (layoutType() == 1) {
                        if (rootLayout() == null) {
                            layoutType(null);
                        }
                    }
                }
                return autoBuild();
            }
        }

        @Deprecated
        @Nullable
        public abstract LayoutController layoutController();

        @Nullable
        public abstract Integer layoutType();

        @Deprecated
        @Nullable
        public abstract Activity activity();

        @Nullable
        public abstract ViewGroup rootLayout();

        @Nullable
        public abstract UserWindowUpdateListener userWindowUpdateListener();

        @Nullable
        public abstract List<UserWindow> initWindows();

        public abstract boolean draggable();

        public abstract int dragDistanceThreshold();

        public abstract long pressTimeThreshold();
    }
}
