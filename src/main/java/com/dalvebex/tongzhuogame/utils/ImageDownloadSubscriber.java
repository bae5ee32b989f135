/*
 * Fresco data subscriber that saves a downloaded encoded image to a uniquely named file under the
 * external cache's image_download_dir. It reports progress, completion and errors through three
 * abstract callbacks that subclasses implement. Progress is forwarded as a whole percentage while
 * the volatile done flag is false. The flag is set on a download failure and after a successful
 * copy, so progress reports that arrive later are dropped.
 */
package com.dalvebex.tongzhuogame.utils;

import android.content.Context;
import android.support.annotation.WorkerThread;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.dalvebex.common.utils.resource.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import org.apache.commons.io.IOUtils;

public abstract class ImageDownloadSubscriber extends BaseDataSubscriber<CloseableReference<PooledByteBuffer>> {

    private final File file;
    private volatile boolean done;

    public ImageDownloadSubscriber(Context context) {
        // The target path is fixed at construction with a random UUID name, so each subscriber
        // instance writes its own file.
        file = new File(StoragePaths.externalCacheDir(context, "image_download_dir"), UUID.randomUUID().toString());
    }

    @Override
    public void onProgressUpdate(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
        if (!done) {
            // Fresco's progress is a float from 0 to 1; the cast truncates, so 0.457 becomes 45.
            onProgress((int) (dataSource.getProgress() * 100));
        }
    }

    @Override
    protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
        done = true;
        onError(new RuntimeException("onFailureImpl"));
    }

    @Override
    protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
        // Intermediate results are ignored, and only the finished result is written to disk.
        if (!dataSource.isFinished()) {
            return;
        }
        CloseableReference<PooledByteBuffer> result = dataSource.getResult();
        // A finished source with no result returns without calling any callback.
        if (result == null) {
            return;
        }

        PooledByteBufferInputStream is = null;
        FileOutputStream outputStream = null;
        try {
            is = new PooledByteBufferInputStream(result.get());
            outputStream = new FileOutputStream(file);
            IOUtils.copy(is, outputStream);

            // done is set before onDownloaded, so a progress update that arrives afterwards is not
            // forwarded.
            done = true;
            onDownloaded(file);
        } catch (IOException ioe) {
            // Open and copy failures go to onError; the finally block still releases the reference
            // and both streams.
            onError(ioe);
        } finally {
            // The reference from getResult belongs to this subscriber and must be closed. The
            // quiet closes tolerate a null stream if construction failed before it was assigned.
            CloseableReference.closeSafely(result);
            IOUtils.closeQuietly(is);
            IOUtils.closeQuietly(outputStream);
        }
    }

    @WorkerThread
    protected abstract void onProgress(int percent);

    @WorkerThread
    protected abstract void onDownloaded(File file);

    @WorkerThread
    protected abstract void onError(Throwable throwable);
}
