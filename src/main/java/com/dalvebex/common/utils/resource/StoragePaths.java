/*
 * Builds absolute paths for the app's files in internal and app-specific external storage, and in
 * shared external storage. Most dir getters create the dir when missing and ignore whether mkdirs
 * worked. externalFilesDir and externalCacheDir fall back to the internal dirs when the external
 * one is unavailable, so callers get a usable path either way. Downloaded resources are named by a
 * lowercased FileNameHasher hash of their URL, so the same URL always maps to the same file.
 * Several short methods at the end only forward to others under older names.
 */
package com.dalvebex.common.utils.resource;

import android.content.Context;
import android.os.Environment;

import com.dalvebex.common.utils.prefs.FileNameHasher;

import java.io.File;

public final class StoragePaths {
    private StoragePaths() {
    }

    private static final String ROOT_DIR_NAME = "DalveBex";

    private static final String EMOTICON_DIR = "custom_emoticon";
    private static final String EMOTICON_CONFIG_FILE = "custom_emoticon.json";

    public static final String APP_START_DIR = "app_start";
    private static final String APP_START_CONFIG_FILE = "app_start_config.json";

    private static final String VOICE_DIR = "voice";

    private static final String ASR_DIR = "asr";

    private static final String PERSONAL_IMAGE_DIR = "personal_image";
    private static final String PERSONAL_IMAGE_CONFIG_FILE = "person_image_config.json";

    private static final String RIBBON_DIR = "ribbon";

    public static final String IMAGE_DOWNLOAD_DIR = "image_download_dir";

    private static final String DANMU_STYLE_DIR = "danmu_style";
    private static final String DANMU_STYLE_CONFIG_FILE = "danmu_style_config.json";

    /**
     * Gift gifs once lived under the DalveBex folder at the root of external storage;
     * clearLegacyGiftGif removes that place.
     */
    private static final String GIFT_GIF_EXTERNAL_PATH = ROOT_DIR_NAME + File.separator + "gift_gif";
    private static final String GIFT_GIF_DIR = "gift_gif";

    private static final String LIVE_GIFT_RES_DIR = "live_gift_res";

    private static final String QR_CODE_DIR = "qr_code";

    private static final String EM_VOICE_DIR = "em_voice";

    public static final String GAME_DATA_CACHE_DIR = "game_data_cache";

    private static final String LIVE_FESTIVAL_RES_DIR = "live_festival_res";

    public static final String APP_DIR_NAME = ROOT_DIR_NAME;

    public static final String FILE_SCHEME = "file://";
    /**
     * 保存本地弹幕文件的文件名
     */
    public static final String LOCAL_DANMU_FILE = "local_operation_danmu.txt";

    /**
     * 截屏图片保存的路径
     */
    public static final String SCREEN_SHOT_DIR = "screen_shot";

    public static final String INDEX_HTML_PATH = "/index.html";

    public static final String JSB_DATA_DIR = "jsb_data";

    public static final String HOME_GAME_DIR = "home_game";

    public static final String PARTY_GAME_DIR = "party_game";

    public static final String PARTY_DIR = "party";

    public static final String MEET_DIR = "meet";

    public static final String LIVE_GIFTS_DIR = "live_gifts";

    private static final String LIVE_GIFTS_CONFIG_SUFFIX = "_live_gifts_config.json";

    private static final String CHARM_GIFTS_CONFIG_SUFFIX = "_charm_gifts_config.json";

    private static final String PROPS_CONFIG_SUFFIX = "_props_config.json";

    /**
     * Each user gets a subdir named by the numeric id, e.g. user 42 maps to custom_emoticon/42
     * under the external files dir, created on demand.
     */
    public static String customEmoticonDir(Context context, long userId) {
        String emoticonDir = externalFilesDir(context, EMOTICON_DIR);
        File file = new File(emoticonDir + File.separator + userId);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * With childDir "" the result is the cache dir itself, as File drops the trailing separator.
     * The fallback means the path can point into internal storage, which clearing code must allow
     * for.
     */
    public static String externalCacheDir(Context context, String childDir) {
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir == null) {
            externalCacheDir = context.getCacheDir();
        }
        String path = externalCacheDir.getAbsolutePath();

        File file = new File(path + File.separator + childDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * {@link Context#getExternalFilesDir(String)}
     */
    public static String externalFilesDir(Context context, String childDir) {
        // Passing null asks for the root of the app's external files dir, not a typed subdir;
        // childDir is then appended by hand.
        File filesDir = context.getExternalFilesDir(null);
        if (filesDir == null) {
            filesDir = context.getFilesDir();
        }
        String path = filesDir.getAbsolutePath();

        File file = new File(path + File.separator + childDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Only the MEDIA_MOUNTED state counts; read-only or removed storage returns false.
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Unlike externalCacheDir there is no fallback: the path is always under the internal cache
     * dir.
     */
    public static String cacheDir(Context context, String dir) {
        String path = context.getCacheDir().getAbsolutePath();

        File file = new File(path + File.separator + dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Always internal storage, so game and party data stay private to the app and need no storage
     * permission.
     */
    public static String filesDir(Context context, String childDir) {
        String path = context.getFilesDir().getAbsolutePath();

        File file = new File(path + File.separator + childDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public static String danmuStyleDir(Context context) {
        return externalFilesDir(context, DANMU_STYLE_DIR);
    }

    /**
     * The name is the hashed URL plus the URL text from its last '.' to the end, both lowercased,
     * e.g. a URL ending in /Star.PNG gives the hash followed by .png. A URL with no '.' makes
     * substring(-1) throw. getExternalFilesDir(type) creates the typed dir itself.
     */
    public static String liveGiftResPath(Context context, String fileUrl) {
        String name = FileNameHasher.hash(fileUrl).toLowerCase() +
                fileUrl.substring(fileUrl.lastIndexOf('.')).toLowerCase();
        return context.getExternalFilesDir(LIVE_GIFT_RES_DIR) + File.separator + name;
    }

    /**
     * Same naming as liveGiftResPath, but in the festival resource dir, so the two caches never
     * collide.
     */
    public static String liveFestivalResPath(Context context, String fileUrl) {
        String name = FileNameHasher.hash(fileUrl).toLowerCase() +
                fileUrl.substring(fileUrl.lastIndexOf('.')).toLowerCase();
        return context.getExternalFilesDir(LIVE_FESTIVAL_RES_DIR) + File.separator + name;
    }

    public static String inComingLogPath(Context context) {
        String path = externalFilesDir(context, "");
        return path + File.separator + "in_coming.log";
    }

    public static String minicardLogPath(Context context) {
        String path = externalFilesDir(context, "");
        return path + File.separator + "minicard.log";
    }

    public static String liveGiftsDir(Context context) {
        return externalFilesDir(context, LIVE_GIFTS_DIR);
    }

    /**
     * Each room gets its own config file, named by the room id plus a fixed suffix; the gifts,
     * charm gifts and props configs share the live_gifts dir.
     */
    public static String liveGiftsConfigPath(Context context, String roomId) {
        return liveGiftsDir(context) + File.separator + roomId + LIVE_GIFTS_CONFIG_SUFFIX;
    }

    public static String charmGiftsConfigPath(Context context, String roomId) {
        return liveGiftsDir(context) + File.separator + roomId + CHARM_GIFTS_CONFIG_SUFFIX;
    }

    public static String propsConfigPath(Context context, String roomId) {
        return liveGiftsDir(context) + File.separator + roomId + PROPS_CONFIG_SUFFIX;
    }

    /**
     * for mp3 voice file
     */
    public static String voiceMp3Path(Context context, String url) {
        // The parameter is overwritten with its hash, so only the hash, never the URL, appears in
        // the path; mp3 and aac versions of one URL differ only by extension.
        url = FileNameHasher.hash(url).toLowerCase();
        return voiceDir(context) + File.separator + url + ".mp3";
    }

    /**
     * for aac voice file
     */
    public static String voiceAacPath(Context context, String url) {
        url = FileNameHasher.hash(url).toLowerCase();
        return voiceDir(context) + File.separator + url + ".aac";
    }

    /**
     * The argument is hashed as if it were the URL, so callers must pass the same string they
     * downloaded with.
     */
    public static boolean isGiftGifDownloaded(Context context, String id) {
        return (new File(giftGifPath(context, id))).exists();
    }

    public static String giftGifPath(Context context, String url) {
        String name = FileNameHasher.hash(url).toLowerCase();
        return context.getExternalFilesDir(GIFT_GIF_DIR) + File.separator + name;
    }

    /**
     * The uid is passed as the file URL, so it must contain a '.' for liveGiftResPath to build a
     * name.
     */
    public static boolean isLiveGiftResCached(Context context, String uid) {
        return (new File(liveGiftResPath(context, uid))).exists();
    }

    public static boolean isLiveFestivalResCached(Context context, String uid) {
        return (new File(liveFestivalResPath(context, uid))).exists();
    }

    public static String qrCodePath(Context context, String url) {
        // String.valueOf turns a null URL into the text null, so a null URL hashes to a fixed name
        // instead of throwing.
        String name = FileNameHasher.hash(String.valueOf(url)).toLowerCase();
        return context.getExternalFilesDir(QR_CODE_DIR) + File.separator + name;
    }

    /**
     * Only the em_voice base dir is created here; the uid subdir and the file are not.
     */
    public static String emVoicePath(Context context, long uid, String fileName) {
        return externalFilesDir(context, EM_VOICE_DIR) + File.separator + uid + File.separator + fileName;
    }

    public static String voiceDir(Context context) {
        return externalFilesDir(context, VOICE_DIR);
    }

    public static String asrDir(Context context) {
        return externalFilesDir(context, ASR_DIR);
    }

    public static String partyGameDir(Context context) {
        return filesDir(context, PARTY_GAME_DIR);
    }

    /**
     * The party dir sits inside the party game dir; only the parent is created, not party itself.
     */
    public static String partyDir(Context context) {
        return partyGameDir(context) + File.separator + PARTY_DIR;
    }

    /**
     * meet lives under the home game dir, not under party_game, and is not created here.
     */
    public static String meetDir(Context context) {
        return homeGameDir(context) + File.separator + MEET_DIR;
    }

    public static String homeGameDir(Context context) {
        return filesDir(context, HOME_GAME_DIR);
    }

    /**
     * The returned name is a hash of the current millisecond, so two calls within the same
     * millisecond give the same path. The dir is em_voice/uid/oldFileName, and it is created here.
     */
    public static String newEmoticonFilePath(Context context, long uid, String oldFileName) {
        String name = FileNameHasher.hash(String.valueOf(System.currentTimeMillis())).toLowerCase();
        String dir = emVoicePath(context, uid, oldFileName);
        File d = new File(dir);
        if (!d.exists()) {
            d.mkdirs();
        }
        return dir + File.separator + name;
    }

    public static String avatarPath(Context context) {
        return externalCacheDir(context, "") + File.separator + "avatar.jpeg";
    }

    public static String personalImageDir(Context context) {
        return externalFilesDir(context, PERSONAL_IMAGE_DIR);
    }

    public static String personalImageConfigPath(Context context) {
        return personalImageDir(context) + File.separator + PERSONAL_IMAGE_CONFIG_FILE;
    }

    public static String danmuStyleConfigPath(Context context) {
        return danmuStyleDir(context) + File.separator + DANMU_STYLE_CONFIG_FILE;
    }

    public static String customEmoticonConfigPath(Context context, long uid) {
        return customEmoticonDir(context, uid) + File.separator + EMOTICON_CONFIG_FILE;
    }

    public static String appStartDir(Context context) {
        return externalFilesDir(context, APP_START_DIR);
    }

    public static String appStartConfigPath(Context context) {
        return appStartDir(context) + File.separator + APP_START_CONFIG_FILE;
    }

    public static String ribbonDir(Context context) {
        return externalFilesDir(context, RIBBON_DIR);
    }

    /**
     * Works on the root of shared external storage, so it needs access to it. A missing folder is
     * skipped, and a failed delete is ignored.
     */
    public static void clearLegacyGiftGif() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        File fileGift = new File(path + File.separator + GIFT_GIF_EXTERNAL_PATH);
        if (fileGift.exists()) {
            deleteRecursively(fileGift);
        }
    }

    /**
     * Creates the DalveBex folder at the root of shared external storage and returns the same path
     * it built, whether or not mkdirs worked.
     */
    public static String externalDalveBexDir() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();

        File file = new File(path + File.separator + APP_DIR_NAME);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path + File.separator + APP_DIR_NAME;
    }

    public static String downloadsDir() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Depth-first delete that stops at the first failure, leaving the remaining entries and parent
     * dirs.
     */
    private static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    /**
     * Kept alias: a generic file path here is a festival resource path.
     */
    public static String filePath(Context context, String url) {
        return liveFestivalResPath(context, url);
    }

    public static boolean isDownloaded(Context context, String url) {
        return isLiveFestivalResCached(context, url);
    }

    public static String getQrCodeFilePath(Context context, String url) {
        return qrCodePath(context, url);
    }

    public static String getIncomingLogPath(Context context) {
        return inComingLogPath(context);
    }

    public static String getDownloadDir() {
        return downloadsDir();
    }
}
