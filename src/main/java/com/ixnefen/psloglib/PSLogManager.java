/*
 * Packs the files of a log directory into a zip archive, sends it to a log server over HTTP, and
 * deletes log files on request. Each outcome goes to LogManagerCallback as one of the RESULT_
 * codes. uploadLogs posts the whole archive in one multipart request from a fresh thread.
 * uploadLogsInChunks runs on a single-thread executor, slices the archive into fixed-size pieces
 * and retries each piece until the server accepts it or the stall timeout passes. Both paths share
 * buildArchiveName and zipLogFiles, write the archive next to the log directory and remove it
 * afterwards, and read the fields that the setters change.
 */
package com.ixnefen.psloglib;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 上传或清理日志.
 */
public class PSLogManager {
  static {
    // Loads the native library that provides the getUrl method, which uploadLogs uses to resolve
    // its endpoint; this runs once, when the class is first initialised.
    System.loadLibrary("urlnativelib");
  }

  /**
   * 上传或清理日志结果回调.
   */
  @Keep
  public interface LogManagerCallback {
    /**
     * 上传日志结果回调.
     * @param resultCode 上传日志结果
     */
    void onUploadResult(int resultCode);

    /**
     * 清理日志结果回调.
     * @param resultCode 清理日志结果
     */
    void onCleanResult(int resultCode);
  }

  @Keep
  public interface UploadProgressCallback {
    /**
     * 上传进度回调.
     * @param totalBytes 日志文件大小
     * @param uploadedBytes 已上传的字节
     */
    void onUploadProgress(long totalBytes, long uploadedBytes);
  }

  /**
   * 日志打印接口.
   */
  public interface LogListener {
    /**
     * 日志输出回调.
     * @param log 输出的日志内容
     */
    void onLog(String log);
  }

  /**
   * 上传日志成功.
   */
  public static final int RESULT_SUCCESS = 0;
  /**
   * 无效参数.
   */
  public static final int RESULT_INVALID_PARAM = 1;
  /**
   * 无效的APP_ID.
   */
  public static final int RESULT_INVALID_APP_ID = 2;
  /**
   * 不存在日志目录.
   */
  public static final int RESULT_NO_LOG_DIR = 3;
  /**
   * 不存在日志文件.
   */
  public static final int RESULT_NO_FILES = 4;
  /**
   * 打包日志失败.
   */
  public static final int RESULT_ZIP_FAILED = 5;
  /**
   * 上传日志失败.
   */
  public static final int RESULT_UPLOAD_FAILED = 6;
  /**
   * 上传被取消
   */
  public static final int RESULT_CANCELLED = 7;
  /**
   * 上传请求忙
   */
  public static final int RESULT_BUSY = 8;

  /**
   * 时间戳为GMT+8时区.
   */
  public static final int TIME_ZONE_GMT8 = 0;
  /**
   * 时间戳为Local时区.
   */
  public static final int TIME_ZONE_LOCAL = 1;

  /**
   * Both upload methods and cleanLogs compare the caller's appId against this constant with an
   * exact equals, and reject any other value with RESULT_INVALID_APP_ID.
   */
  private static final String APP_ID = "YOUR_APP_ID";
  private static final String CHUNK_ID_FIELD = "chunk_id";
  private static final String IS_LAST_FIELD = "is_last";
  private static final String LOG_TAG = "PSLogManager";
  /**
   * Number of bytes requested from the file source per read in createFileBody, so progress is
   * reported about once per 2048 bytes sent.
   */
  private static final int COPY_BUFFER_SIZE = 2048;
  /**
   * Size of the read buffer used while copying each log file into the zip.
   */
  private static final int BUFFER_SIZE = 256;

  private final String logDir;
  private final String serverHost;
  private final LogManagerCallback callback;
  /**
   * A single worker thread, so chunked uploads never run in parallel with each other; the
   * uploading flag additionally rejects a second request while one is queued or running.
   */
  private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

  /**
   * Volatile because it is set on the caller's thread in uploadLogsInChunks and cleared on the
   * executor thread in finishUpload.
   */
  private volatile boolean uploading;
  /**
   * Set once at the start of each chunked task, so the stall timeout bounds the whole task,
   * including zipping, rather than the gap between chunks.
   */
  private long uploadStartTime;
  private LogListener logListener;

  private UploadProgressCallback progressCallback;

  private OkHttpClient httpClient = new OkHttpClient.Builder().build();

  private int stallTimeoutSeconds = 300;
  private int chunkSizeKb = 500;
  private int httpTimeoutSeconds = 30;
  /**
   * File names that cleanLogs keeps; the match is exact and case-sensitive against the bare file
   * name.
   */
  private String[] protectedFileNames = new String[] { "hijkplayer_log.txt", "psdemux_log.txt",
      "pslstreaming_log.txt", "ptcp_log.txt", "NATHole_log.txt", "ptcp_stat.txt", };
  /**
   * Only TIME_ZONE_GMT8 triggers the shift in buildArchiveName; every other value formats the
   * archive timestamp in the device's default zone.
   */
  private int timeZoneMode;

  private void notifyUploadResult(int resultCode) {
    if (callback != null) {
      callback.onUploadResult(resultCode);
    }
  }

  private void notifyCleanResult(int resultCode) {
    if (callback != null) {
      callback.onCleanResult(resultCode);
    }
  }

  /**
   * 获取服务器的url
   */
  private native String getUrl(
      int serverId, String defaultServerHost, int serverTag);

  public PSLogManager(String logDir,
      LogManagerCallback callback) {
    // Delegates with a fixed default server host and local-time archive names.
    this(logDir, "log-server.example", callback);
  }

  public PSLogManager(String logDir, String serverHost,
      LogManagerCallback callback) {
    this(logDir, serverHost, callback, TIME_ZONE_LOCAL);
  }

  /**
   * @param timeCodeTimeZone 压缩包名中时间戳的时区: TIME_ZONE_GMT8 或 TIME_ZONE_LOCAL
   */
  public PSLogManager(String logDir, String serverHost,
      LogManagerCallback callback, int timeCodeTimeZone) {
    this.logDir = logDir;
    this.serverHost = serverHost;
    this.callback = callback;
    timeZoneMode = timeCodeTimeZone;
  }

  /**
   * 上传日志文件.
   * @param serverIndex 上传日志服务序号
   * @param serverTag 上传日志服务标识
   */
  public void uploadLogs(final String appId, final String streamUrl, final String userId,
      final int serverIndex, final int serverTag) {
    // Runs on a new thread per call and does not check or set the uploading flag, so several of
    // these uploads can overlap.
    new Thread(new Runnable() {
      @Override
      public void run() {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(streamUrl) || TextUtils.isEmpty(userId)) {
          notifyUploadResult(RESULT_INVALID_PARAM);
          return;
        }

        if (!appId.equals(APP_ID)) {
          notifyUploadResult(RESULT_INVALID_APP_ID);
          return;
        }

        String name = buildArchiveName(streamUrl, userId);
        // The archive goes in the parent of logDir, outside the directory that is zipped and
        // cleaned; if logDir has no parent, the name resolves against the process working
        // directory.
        File zipFile = new File(new File(logDir).getParentFile(), name);
        int zipResult = zipLogFiles(zipFile);

        // A failed zip can leave a partial archive on disk, so it is deleted before returning.
        if (zipResult != RESULT_SUCCESS) {
          notifyUploadResult(zipResult);
          zipFile.delete();
          return;
        }

        if (!zipFile.exists() || !zipFile.isFile()) {
          notifyUploadResult(RESULT_ZIP_FAILED);
          return;
        }

        // createFileBody wraps the file so progressCallback receives progress updates while OkHttp
        // writes the body.
        MultipartBody requestBody = new MultipartBody.Builder().addFormDataPart("file", zipFile.getAbsolutePath(),
            createFileBody(MediaType.parse("Content-Type: multipart/form-data"), zipFile))
            .setType(MultipartBody.FORM).build();

        Request request = new Request.Builder()
            .url(getUrl(serverIndex, serverHost, serverTag))
            .post(requestBody).build();

        Response response;
        try {
          response = httpClient.newCall(request).execute();

          String serverReply = (null == response.body()) ? "" : response.body().string();
          Log.d("LOG_UPLOAD", "uploadLogs response: " + serverReply);
          if (logListener != null) {
            logListener.onLog("uploadLogs response: " + serverReply);
          }

          // Success is judged only by the reply text containing this storage path; any other
          // reply, including an error status with no body, counts as a failed upload.
          if (!serverReply.contains("/storage/upload_file/")) {
            zipFile.delete();
            notifyUploadResult(RESULT_UPLOAD_FAILED);
            return;
          }
        } catch (IOException e) {
          e.printStackTrace();
          if (logListener != null) {
            logListener.onLog("uploadLogs exception: " + e.getMessage());
          }

          zipFile.delete();
          notifyUploadResult(RESULT_UPLOAD_FAILED);
          return;
        }

        zipFile.delete();
        notifyUploadResult(RESULT_SUCCESS);
      }
    }).start();
  }

  /**
   * 设置没有上传进度超时时间. 单位: 秒. 默认5分钟
   * @param seconds 超时秒数
   * @return 是否设置成功
   */
  public boolean setStallTimeout(int seconds) {
    if (seconds <= 0) {
      return false;
    }

    stallTimeoutSeconds = seconds;
    return true;
  }

  /**
   * 设置 单次发送日志分片大小
   * @param sizeKb 大小 单位: KB
   * @return 是否设置成功
   */
  public boolean setChunkSizeKb(int sizeKb) {
    if (sizeKb <= 0) {
      return false;
    }

    chunkSizeKb = sizeKb;
    return true;
  }

  /**
   * 设置上传单个日志分片请求的超时时间时间 单位: 秒.
   * @param seconds 超时秒数
   * @return 是否设置成功
   */
  public boolean setHttpTimeout(int seconds) {
    if (seconds <= 0) {
      return false;
    }
    httpTimeoutSeconds = seconds;
    // Replaces the shared client, so only calls started afterwards use the new call timeout; a
    // request already in flight keeps the old client.
    httpClient = new OkHttpClient()
        .newBuilder().callTimeout(this.httpTimeoutSeconds, TimeUnit.SECONDS).build();
    return true;
  }

  /**
   * 获取当前组件版本信息.
   * @return 版本信息
   */
  public static String getVersion() {
    return "1.4.2";
  }

  /**
   * 以分片方式上传日志文件.
   * @param serverIndex 上传日志服务序号
   * @param serverTag 上传日志服务标识
   */
  public void uploadLogsInChunks(final String appId, final String streamUrl, final String userId,
      final int serverIndex, final int serverTag) {
    // The check and the set are two separate steps on the caller's thread; once set, the flag
    // stays true until finishUpload runs on the executor.
    if (uploading) {
      notifyUploadResult(RESULT_BUSY);
      return;
    } else {
      uploading = true;
    }

    executor.submit(new Runnable() {
      @Override
      public void run() {
        uploadStartTime = SystemClock.elapsedRealtime();
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(streamUrl) || TextUtils.isEmpty(userId)) {
          finishUpload(RESULT_INVALID_PARAM, null);
          return;
        }

        if (!appId.equals(APP_ID)) {
          finishUpload(RESULT_INVALID_APP_ID, null);
          return;
        }

        // 1.Zip the logs
        String name = buildArchiveName(streamUrl, userId);
        File zipFile = new File(new File(logDir).getParentFile(), name);
        int zipResult = zipLogFiles(zipFile);

        if (zipResult != RESULT_SUCCESS) {
          finishUpload(zipResult, zipFile);
          return;
        }

        if (!zipFile.exists() || !zipFile.isFile()) {
          finishUpload(RESULT_ZIP_FAILED, null);
          return;
        }

        // 2. Read the zip chunk by chunk
        String url = buildServerUrl(serverIndex, serverTag);
        // Worked example: with the default 500 KB, chunkSizeByte is 512000; a 1,200,000-byte
        // archive gives 2 full chunks plus a 176000-byte remainder, so totalChunkCount is 3.
        int chunkSizeByte = chunkSizeKb * 1024;
        long zipFileSize = zipFile.length();
        int totalChunkCount = (int) (zipFileSize / (long) chunkSizeByte);
        if (zipFileSize % (long) chunkSizeByte != 0) {
          totalChunkCount += 1;
        }

        // Chunks are read at offsets i * chunkSizeByte, so in the example above they start at 0,
        // 512000 and 1024000, and only index 2 is flagged as last.
        for (int i = 0; i < totalChunkCount; ++i) {
          byte[] chunk = FileUtils.readChunk(
              i * chunkSizeByte, zipFile, chunkSizeByte);

          // A null chunk is treated as a read failure, and the whole upload ends without retrying.
          if (chunk == null) {
            finishUpload(RESULT_UPLOAD_FAILED, zipFile);
            return;
          }

          boolean uploadResult;
          // The same chunk is resent immediately, with no delay, until the server reply contains
          // "success"; the only way out of a failing chunk is the stall timeout, which yields
          // RESULT_CANCELLED.
          do {
            // Must retry until to succeed
            if (isUploadTimedOut()) {
              finishUpload(RESULT_CANCELLED, zipFile);
              return;
            }
            uploadResult = uploadChunk(chunk, url, i, i == totalChunkCount - 1, name);
            Log.d(LOG_TAG, "uploadResult index " + i + " " + uploadResult);
          } while (!uploadResult);
        }

        finishUpload(RESULT_SUCCESS, zipFile);
      }
    });
  }

  /**
   * 判断上传是否超时
   * @return 是否超时
   */
  private boolean isUploadTimedOut() {
    // Example: with the default of 300 seconds, the task is cancelled once more than 300000 ms
    // have passed since uploadStartTime, checked before each attempt.
    return SystemClock.elapsedRealtime() - uploadStartTime
        > stallTimeoutSeconds * 1000;
  }

  /**
   * 完成上传: 删除压缩包, 重置上传状态并回调结果
   */
  private void finishUpload(int resultCode, File zipFile) {
    // A null zipFile means there is no archive to remove, either because validation failed before
    // zipping or because the archive was never created.
    if (zipFile != null) {
      zipFile.delete();
    }
    // The flag must be cleared before the callback runs, so a callback that starts a new chunked
    // upload is not rejected with RESULT_BUSY.
    uploading = false;
    notifyUploadResult(resultCode);
  }

  /**
   * 上传一个日志分段
   * @return 服务器是否返回成功
   */
  private boolean uploadChunk(byte[] chunk, String url, int chunkIndex,
      boolean lastChunk, String name) {
    // Each request carries the chunk bytes under "file_name" with the archive name, plus a
    // chunk_id part holding the zero-based index; the server can rebuild the file from these.
    MultipartBody.Builder bodyBuilder = new MultipartBody.Builder()
        .addFormDataPart("file_name", name, RequestBody.create(
            MediaType.parse("Content-Type: multipart/form-data"), chunk))
        .setType(MultipartBody.FORM)
        .addPart(Headers.of(
            "Content-Disposition", "form-data; name=\"" + CHUNK_ID_FIELD + "\""),
            RequestBody.create(null, String.valueOf(chunkIndex)));
    // Only the final chunk carries is_last=1; earlier chunks omit the field entirely.
    if (lastChunk) {
      bodyBuilder.addPart(Headers.of(
          "Content-Disposition", "form-data; name=\"" + IS_LAST_FIELD + "\""),
          RequestBody.create(null, "1"));
    }
    MultipartBody requestBody = bodyBuilder.build();

    Request request = new Request.Builder()
        .url(url)
        .post(requestBody).build();

    Response response;
    try {
      response = httpClient.newCall(request).execute();

      String serverReply = (null == response.body()) ? "" : response.body().string();
      // Any reply body containing "success" counts as accepted; an IOException or any other reply
      // makes the caller retry.
      if (serverReply.contains("success")) {
        return true;
      }
    } catch (IOException e) {
      e.printStackTrace();
    }

    return false;
  }

  /**
   * 清理日志文件.
   */
  public void cleanLogs(final String appId) {
    new Thread(new Runnable() {
      @Override
      public void run() {
        // An empty appId and a wrong appId both report RESULT_INVALID_APP_ID.
        if (TextUtils.isEmpty(appId) || !appId.equals(APP_ID)) {
          notifyCleanResult(RESULT_INVALID_APP_ID);
          return;
        }

        if (!TextUtils.isEmpty(logDir)) {
          File f = new File(logDir);
          if (f.isDirectory()) {
            File[] files = f.listFiles();
            // Only the top level of logDir is scanned; subdirectories and their contents are left
            // untouched.
            for (int i = 0; files != null && i < files.length; ++i) {
              File item = files[i];
              if (item.isFile() && item.exists() && isDeletableLogFile(item.getName())) {
                item.delete();
              }
            }
            // RESULT_SUCCESS is reported even when an individual delete fails, because the return
            // value of delete is not checked.
            notifyCleanResult(RESULT_SUCCESS);
          } else {
            notifyCleanResult(RESULT_NO_LOG_DIR);
          }
        } else {
          notifyCleanResult(RESULT_NO_LOG_DIR);
        }
      }
    }).start();
  }

  /**
   * 判断一个指定名字的日志文件是否应该被删除
   */
  private boolean isDeletableLogFile(String fileName) {
    // Linear scan of the protected names; a name that matches any of them makes the file
    // undeletable.
    for (String name : protectedFileNames) {
      if (name.equals(fileName)) {
        return false;
      }
    }
    return true;
  }

  /**
   * 构建日志压缩包文件名
   */
  private String buildArchiveName(String streamUrl, String userId) {
    Date now = new Date();
    // GMT+8 mode shifts the instant so that formatting in the device zone shows GMT+8 wall time.
    // Example: on a UTC+0 device, deltaMs is 0 - 28800000, so 8 hours are added. Raw offsets
    // ignore daylight saving, so the shift is off by the DST amount while it is in effect.
    if (timeZoneMode == TIME_ZONE_GMT8) {
      TimeZone deviceTz = TimeZone.getDefault();
      TimeZone gmt8 = TimeZone.getTimeZone("GMT+8");
      int deltaMs = deviceTz.getRawOffset() - gmt8.getRawOffset();
      now = new Date(now.getTime() - deltaMs);
    }
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.ENGLISH);
    String dateString = dateFormat.format(now);
    String name = dateString + "_Android_" + streamUrl + "_" + userId + ".zip";
    // Spaces and slashes from the stream URL or user id become underscores, so the name has no
    // path separators; for example "live/cam 1" becomes "live_cam_1".
    return name.replace(" ", "_").replace("/", "_");
  }

  /**
   * 构建上传日志服务器地址
   */
  private String buildServerUrl(int serverIndex, int serverTag) {
    // Builds the endpoint as "applog" followed by the index, then the host, with serverTag used as
    // the port; for example index 3 and tag 8080 give applog3.<host>:8080.
    return String.format(Locale.ENGLISH, "http://applog%d.%s:%d", serverIndex,
        serverHost, serverTag);
  }

  /**
   * 把多个日志文件压缩成zipFile.
   * @param zipFile 压缩文件位置
   * @return 结果码
   */
  private int zipLogFiles(File zipFile) {
    if (TextUtils.isEmpty(logDir)) {
      return RESULT_NO_LOG_DIR;
    }

    File f = new File(logDir);
    if (!f.isDirectory()) {
      return RESULT_NO_LOG_DIR;
    }

    File[] files = f.listFiles();
    // A directory that contains only subdirectories passes this check, and the result is an empty
    // zip with RESULT_SUCCESS.
    if (files == null || files.length <= 0) {
      return RESULT_NO_FILES;
    }

    try {
      ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(
          new FileOutputStream(zipFile)));
      byte[] buffer = new byte[BUFFER_SIZE];
      for (int i = 0; i < files.length; ++i) {
        File item = files[i];
        if (item.isDirectory()) {
          continue;
        }
        // The path is built by plain concatenation, so logDir needs a trailing separator for
        // fileName to name the listed file.
        String fileName = logDir + item.getName();
        FileInputStream fi = new FileInputStream(fileName);
        BufferedInputStream origin = new BufferedInputStream(fi, BUFFER_SIZE);
        // The entry name is the text after the last "/", so the archive is flat and holds only
        // bare file names.
        out.putNextEntry(new ZipEntry(
            fileName.substring(fileName.lastIndexOf("/") + 1)));
        int count;
        while ((count = origin.read(buffer, 0, BUFFER_SIZE)) != -1) {
          out.write(buffer, 0, count);
        }
        origin.close();
      }
      // Closing the ZipOutputStream writes the central directory; the archive is not readable
      // until this call succeeds.
      out.close();
    } catch (IOException e) {
      e.printStackTrace();
      return RESULT_ZIP_FAILED;
    }

    return RESULT_SUCCESS;
  }

  /**
   * Creates a {@link RequestBody} for the file that reports upload progress while it is written.
   */
  public RequestBody createFileBody(final MediaType contentType, final File file) {
    return new RequestBody() {
      @Override
      public MediaType contentType() {
        return contentType;
      }

      @Override
      public long contentLength() {
        // Reports the current file length, so the total given to reportProgress matches the
        // archive size at write time.
        return file.length();
      }

      @Override
      public void writeTo(BufferedSink sink) throws IOException {
        Source source = null;
        try {
          source = Okio.source(file);
          Buffer buf = new Buffer();
          long totalRead = 0;
          // Each read moves up to COPY_BUFFER_SIZE bytes into buf, and sink.write drains exactly
          // those bytes, so totalRead counts the bytes handed to OkHttp.
          for (long readCount; (readCount = source.read(buf, COPY_BUFFER_SIZE)) != -1;) {
            sink.write(buf, readCount);
            totalRead += readCount;
            reportProgress(contentLength(), totalRead);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    };
  }

  /**
   * 上传进度回调.
   * @param totalSize 日志文件大小
   * @param uploadedSize 已经上传大小
   */
  private void reportProgress(long totalSize, long uploadedSize) {
    final long total = totalSize;
    final long uploaded = uploadedSize;

    // Progress is delivered on the main thread. progressCallback is read when each posted task
    // runs, not when it is queued.
    runOnMainThread(new Runnable() {
      @Override
      public void run() {
        if (progressCallback != null) {
          progressCallback.onUploadProgress(total, uploaded);
        }
      }
    });
  }

  public void setLogListener(LogListener logListener) {
    this.logListener = logListener;
  }

  public void setProgressCallback(UploadProgressCallback progressCallback) {
    this.progressCallback = progressCallback;
  }

  public void runOnMainThread(Runnable run) {
    // On the main thread the task runs at once and in order; from any other thread it is queued on
    // the main looper through a new Handler.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      run.run();
    } else {
      Handler handler = new Handler(Looper.getMainLooper());
      handler.post(run);
    }
  }
}
