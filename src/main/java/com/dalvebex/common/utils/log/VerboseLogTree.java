/*
 * Sends each verbose, debug, info, warning and error call, with or without a throwable, to
 * Timber's debug tree, then appends the message to a fixed log file on external storage. Every
 * override calls the superclass first, so logcat output still happens when the file write fails or
 * is skipped. The file is reopened in append mode for each message and closed again afterwards.
 */
package com.dalvebex.common.utils.log;

import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.io.IOUtils;

import timber.log.Timber;

public final class VerboseLogTree extends Timber.DebugTree {

    /**
     * Shared by all calls; it stamps the header line written before each message.
     */
    static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public void v(String message, Object... args) {
        super.v(message, args);
        // Only the message as passed is written: args are not substituted into it, and a throwable
        // is not written.
        writeToFile(message);
    }

    @Override
    public void d(String message, Object... args) {
        super.d(message, args);
        writeToFile(message);
    }

    @Override
    public void i(String message, Object... args) {
        super.i(message, args);
        writeToFile(message);
    }

    @Override
    public void w(String message, Object... args) {
        super.w(message, args);
        writeToFile(message);
    }

    @Override
    public void e(String message, Object... args) {
        super.e(message, args);
        writeToFile(message);
    }

    @Override
    public void v(Throwable t, String message, Object... args) {
        super.v(t, message, args);
        writeToFile(message);
    }

    @Override
    public void d(Throwable t, String message, Object... args) {
        super.d(t, message, args);
        writeToFile(message);
    }

    @Override
    public void i(Throwable t, String message, Object... args) {
        super.i(t, message, args);
        writeToFile(message);
    }

    @Override
    public void w(Throwable t, String message, Object... args) {
        super.w(t, message, args);
        writeToFile(message);
    }

    @Override
    public void e(Throwable t, String message, Object... args) {
        super.e(t, message, args);
        writeToFile(message);
    }


    /**
     * Appends the message with a timestamp to a log file on external storage.
     */
    private void writeToFile(String message) {
        // Null or empty messages, such as throwable-only calls, leave the file untouched.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        String logFilePath = Environment.getExternalStorageDirectory() + File.separator + "tz-15-10-29.log";
        if (TextUtils.isEmpty(logFilePath)) {
            return;
        }
        BufferedWriter bufferedWriter = null;
        try {
            File logFile = new File(logFilePath);
            if (!logFile.exists()) {
                logFile.createNewFile();
            }
            // Each entry is two lines: a Timber header with the time, then the message.
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(logFile, true), "UTF-8"));
            bufferedWriter.append("Timber: " + timeFormat.format(new Date()));
            bufferedWriter.newLine();
            bufferedWriter.append(message);
            bufferedWriter.newLine();
            bufferedWriter.flush();
        } catch (IOException e) {
            // I/O errors are printed and swallowed, so logging never throws to its caller.
            e.printStackTrace();
        } finally {
            // closeQuietly tolerates the null writer that is left when opening the stream failed.
            IOUtils.closeQuietly(bufferedWriter);
        }
    }
}
