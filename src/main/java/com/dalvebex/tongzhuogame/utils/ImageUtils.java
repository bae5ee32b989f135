/*
 * Loads, caches and saves images through the Fresco pipeline. The view helpers build a resized,
 * auto-rotating ImageRequest and set a new controller on a drawee view. The file, bitmap and save
 * helpers wrap the work in RxJava Observables. They look up the encoded bytes on disk through
 * getCachedFile and, on a miss, fetch them from the pipeline, with every DataSource callback run
 * on the shared background executor. saveImage drives prepareImageFile and reports the outcome
 * with toasts.
 */
package com.dalvebex.tongzhuogame.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Pair;

import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.disk.FileCache;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.core.DefaultExecutorSupplier;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.github.piasy.fresco.draweeview.shaped.ShapedDraweeView;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.IOUtils;

import rx.Emitter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

import rx.schedulers.Schedulers;

public final class ImageUtils {

    /**
     * Fallback resize bounds in pixels, used by loadShapedImage when a passed width or height is
     * zero or negative.
     */
    public static final int maxWidth = 458;
    public static final int maxHeight = 300;

    private ImageUtils() {
    }

    /**
     * Pool sized to the processor count; its background executor runs every DataSource subscriber
     * in this class, so these callbacks arrive off the main thread.
     */
    private static final DefaultExecutorSupplier executorSupplier =
            new DefaultExecutorSupplier(Runtime.getRuntime().availableProcessors());

    /**
     * The resize options make Fresco decode to roughly width x height instead of full size.
     * Progressive rendering shows partial JPEG scans as they arrive, and animated images start
     * playing once loaded.
     */
    public static void loadResizedImage(SimpleDraweeView draweeView, Uri uri, int width, int height) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(width, height))
                .setProgressiveRenderingEnabled(true)
                .setRotationOptions(RotationOptions.autoRotate()).build();

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .build();

        draweeView.setController(controller);
    }

    /**
     * Builds the same request as loadResizedImage, but animated images stay paused until something
     * starts them.
     */
    public static void loadResizedImageNoAutoPlay(SimpleDraweeView draweeView, Uri uri, int width, int height) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(width, height))
                .setProgressiveRenderingEnabled(true)
                .setRotationOptions(RotationOptions.autoRotate()).build();

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .build();

        draweeView.setController(controller);
    }

    /**
     * Reads the file path stored in the MediaStore DATA column for a content URI.
     * getColumnIndexOrThrow throws if the column is absent, and a null cursor from the query fails
     * there too. The finally block closes the cursor whether the lookup succeeds or throws.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, projection, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(columnIndex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Emits a File once the image at imageUrl has been written to shared storage. The Observable
     * only starts the work; the bytes arrive later through a pipeline subscriber, which ends the
     * stream with onNext plus onCompleted, or with onError.
     */
    private static Observable<File> prepareImageFile(String imageUrl) {
        return Observable.create(emitter -> {
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(imageUrl))
                    .setCacheChoice(ImageRequest.CacheChoice.DEFAULT)
                    .build();
            File cacheFile = getCachedFile(imageRequest, false);
            Boolean needDecode = true;
            // On Android 11 and later the cached file is not consulted. The bytes are always
            // requested from the pipeline and streamed into a new MediaStore row under
            // DCIM/tz_image.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                String targetFileName = "tz_" + System.currentTimeMillis() + (com.dalvebex.common.utils.image.ImageUtils.isGifUrl(imageUrl) ? ".gif" : ".png");
                final ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "tz_image");
                values.put(MediaStore.Images.Media.DISPLAY_NAME, targetFileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
                // IS_PENDING 1 keeps the new row hidden from other apps until the bytes are
                // written and the flag is cleared below.
                values.put(MediaStore.Images.Media.IS_PENDING, 1);
                ContentResolver contentResolver = AppLike.getContext().getContentResolver();
                Uri fileUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                DataSource<CloseableReference<PooledByteBuffer>> dataSource = Fresco
                        .getImagePipeline().fetchEncodedImage(imageRequest, needDecode);
                dataSource.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
                    @Override
                    protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                        // On failure the error is logged and passed on to subscribers.
                        Timber.d("save gif failed");
                        emitter.onError(dataSource.getFailureCause());
                    }

                    @Override
                    protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                        // Only a finished data source yields a result; intermediate results are
                        // skipped, so the emitter is driven by the final result alone.
                        CloseableReference<PooledByteBuffer> result = dataSource.isFinished() ? dataSource.getResult() : null;
                        if (result != null) {
                            PooledByteBufferInputStream inputStream = null;
                            OutputStream outputStream = null;
                            try {
                                inputStream = new PooledByteBufferInputStream(result.get());
                                outputStream = contentResolver.openOutputStream(fileUri);
                                IOUtils.copy(inputStream, outputStream);
                                // Reuses the same values object: clearing IS_PENDING publishes the
                                // row, and DATE_EXPIRES is set to null in the same update.
                                values.clear();
                                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                                values.putNull(MediaStore.Images.Media.DATE_EXPIRES);
                                contentResolver.update(fileUri, values, null, null);
                                // The emitted File is not read on this path, because saveImage
                                // only inspects the file below Android 11.
                                emitter.onNext(new File(""));
                                emitter.onCompleted();
                            } catch (Exception | OutOfMemoryError ex) {
                                emitter.onError(ex);
                            } finally {
                                // The pooled buffer, both streams and the data source are released
                                // on success and failure alike, so the buffer returns to Fresco's
                                // pool.
                                CloseableReference.closeSafely(result);
                                IOUtils.closeQuietly(outputStream);
                                IOUtils.closeQuietly(inputStream);
                                dataSource.close();
                            }
                        }
                    }
                }, executorSupplier.forBackgroundTasks());
            } else {
                // Below Android 11 the image goes into an image folder under the app's external
                // directory, which is created on first use.
                File destDir = new File(StoragePaths.externalDalveBexDir() + "/image");
                if (!destDir.exists()) { // mkdir
                    destDir.mkdirs();
                }
                File file = new File(StoragePaths.externalDalveBexDir() + "/image/tz_"
                        + System.currentTimeMillis() + (com.dalvebex.common.utils.image.ImageUtils.isGifUrl(imageUrl) ? ".gif" : ".png"));
                // A cached encoded copy is copied straight to the destination without asking the
                // pipeline.
                if (cacheFile.exists()) {
                    FileDownloader.copyFile(cacheFile, file);
                    emitter.onNext(file);
                    emitter.onCompleted();
                } else {
                    DataSource<CloseableReference<PooledByteBuffer>> dataSource = Fresco
                            .getImagePipeline().fetchEncodedImage(imageRequest, needDecode);
                    dataSource.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
                        @Override
                        protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                            Timber.d("save gif failed");
                            emitter.onError(dataSource.getFailureCause());
                        }

                        @Override
                        protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                            CloseableReference<PooledByteBuffer> result = dataSource.isFinished() ? dataSource.getResult() : null;
                            if (result != null) {
                                PooledByteBufferInputStream inputStream = null;
                                FileOutputStream outputStream = null;
                                try {
                                    inputStream = new PooledByteBufferInputStream(result.get());
                                    outputStream = new FileOutputStream(file);
                                    IOUtils.copy(inputStream, outputStream);
                                    emitter.onNext(file);
                                    emitter.onCompleted();
                                } catch (Exception | OutOfMemoryError ex) {
                                    emitter.onError(ex);
                                } finally {
                                    CloseableReference.closeSafely(result);
                                    IOUtils.closeQuietly(outputStream);
                                    IOUtils.closeQuietly(inputStream);
                                    dataSource.close();
                                }
                            }
                        }
                    }, executorSupplier.forBackgroundTasks());
                }
            }
        }, Emitter.BackpressureMode.DROP);
    }

    /**
     * Any side that is not positive falls back to the class bounds; e.g. width 0 and height 200
     * request a resize to 458 x 200.
     */
    public static void loadShapedImage(ShapedDraweeView draweeView, Uri uri, int width, int height) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(width > 0 ? width : maxWidth, height > 0 ? height : maxHeight))
                .setProgressiveRenderingEnabled(true)
                .setRotationOptions(RotationOptions.autoRotate()).build();

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .build();

        draweeView.setController(controller);
    }

    /**
     * Emits the absolute path of a copy named with the current millis and .jpg under Pictures/TZ.
     * The bytes come from the disk cache or, on a miss, from the file handed to onDownloaded. A
     * failed copy ends the stream with a bare RuntimeException.
     */
    public static Observable<String> saveImageToAlbum(Context context, Uri uri) {
        return Observable.create(emitter -> {
            ImageRequest imageRequest = ImageRequest.fromUri(uri);
            File cacheFile = getCachedFile(imageRequest, false);
            if (cacheFile.exists()) {
                File output = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                        "TZ/" + System.currentTimeMillis() + ".jpg");
                if (FileDownloader.copyFile(cacheFile, output)) {
                    emitter.onNext(output.getAbsolutePath());
                    emitter.onCompleted();
                } else {
                    emitter.onError(new RuntimeException());
                }
            } else {
                DataSource<CloseableReference<PooledByteBuffer>> dataSource = Fresco
                        .getImagePipeline()
                        .fetchEncodedImage(imageRequest, true);
                // Only onDownloaded and onError drive the emitter; progress updates are ignored.
                dataSource.subscribe(new ImageDownloadSubscriber(context) {
                    @Override
                    protected void onDownloaded(File imageFile) {
                        File output = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                                "TZ/" + System.currentTimeMillis() + ".jpg");
                        if (FileDownloader.copyFile(imageFile, output)) {
                            emitter.onNext(output.getAbsolutePath());
                            emitter.onCompleted();
                        } else {
                            emitter.onError(new RuntimeException());
                        }
                    }

                    @Override
                    protected void onError(Throwable error) {
                        emitter.onError(error);
                    }

                    @Override
                    protected void onProgress(int progress) {

                    }
                }, executorSupplier.forBackgroundTasks());
            }
        }, Emitter.BackpressureMode.BUFFER);
    }

    /**
     * Fire-and-forget: the file is prepared on the io scheduler and the toast is shown on the main
     * thread. Below Android 11 the new file is registered with MediaStore by path and by a gif or
     * png MIME type; a missing or empty file shows the failure toast instead. From Android 11 the
     * row was published during the write, so success is shown directly.
     */
    public static void saveImage(Context context, String downloadPath) {
        ImageUtils.prepareImageFile(downloadPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                                if (file != null && file.exists() && file.length() != 0) {
                                    ContentValues values = new ContentValues();
                                    values.put(MediaStore.Images.Media.MIME_TYPE,
                                            com.dalvebex.common.utils.image.ImageUtils.isGifUrl(downloadPath) ? "image/gif" : "image/png");
                                    values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                                    context.getContentResolver()
                                            .insert(MediaStore.Files.getContentUri("external"), values);
                                } else {
                                    ToastUtils.show(R.string.pic_save_fail);
                                    return;
                                }
                            }
                            ToastUtils.show(R.string.pic_save_success);
                        },
                        error -> {
                            ToastUtils.show(R.string.pic_save_fail);
                        });
    }

    /**
     * Copies file into the per-user custom emoticon directory, named by the hex MD5 of its
     * contents so identical images share one entry. Emits false with an empty path for a null,
     * missing or empty file. An existing non-empty entry gives true with its path, a fresh copy
     * gives false with its path, and an exception gives a null pair. All work runs at call time on
     * the caller's thread; Observable.just only wraps the finished result.
     */
    public static Observable<Pair<Boolean, String>> copyFileToCache(Context context, long uid, File file) {
        if (file == null || !file.exists() || file.length() == 0) {
            return Observable.just(Pair.create(false, ""));
        }
        String fileName = file.getName();
        FileInputStream fileStream = null;
        try {
            fileStream = new FileInputStream(file);
            // The whole file is read into memory for hashing; it is opened again below for the
            // copy.
            fileName = String.valueOf(Hex.encodeHex(DigestUtils.md5(IOUtils.toByteArray(fileStream))));
        } catch (Exception e) {
            //just ignore it, use filename instead of md5 value
        } finally {
            IOUtils.closeQuietly(fileStream);
        }
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        boolean useCache = false;
        try {
            inputStream = new FileInputStream(file);
            File cacheFile = new File(StoragePaths.customEmoticonDir(context, uid), fileName);
            useCache = cacheFile.exists();
            // A zero-length existing entry counts as absent, so it is deleted and written again.
            if (useCache && cacheFile.length() == 0) {
                cacheFile.delete();
                useCache = false;
            }

            if (!useCache) {
                outputStream = new FileOutputStream(cacheFile);
                IOUtils.copy(inputStream, outputStream);
            }
            return Observable.just(Pair.create(useCache, cacheFile.getAbsolutePath()));
        } catch (Exception e) {
            return Observable.just((Pair<Boolean, String>) null);
        } finally {
            IOUtils.closeQuietly(inputStream);
            IOUtils.closeQuietly(outputStream);
        }
    }

    /**
     * Emits the disk-cache file for uri when it exists, otherwise the file handed to onDownloaded.
     * Because getCachedFile falls back to the source file, a local file URI with no cache entry
     * emits that file itself.
     */
    public static Observable<File> getImageFile(Context context, Uri uri) {
        return Observable.create(emitter -> {
            ImageRequest imageRequest = ImageRequest.fromUri(uri);
            File cacheFile = getCachedFile(imageRequest, false);
            if (cacheFile.exists()) {
                emitter.onNext(cacheFile);
                emitter.onCompleted();
            } else {
                DataSource<CloseableReference<PooledByteBuffer>> dataSource = Fresco
                        .getImagePipeline()
                        .fetchEncodedImage(imageRequest, true);
                dataSource.subscribe(new ImageDownloadSubscriber(context) {
                    @Override
                    protected void onDownloaded(File imageFile) {
                        emitter.onNext(imageFile);
                        emitter.onCompleted();
                    }

                    @Override
                    protected void onError(Throwable error) {
                        emitter.onError(error);
                    }

                    @Override
                    protected void onProgress(int progress) {
                    }
                }, executorSupplier.forBackgroundTasks());
            }
        }, Emitter.BackpressureMode.BUFFER);
    }

    /**
     * Decodes a full-size Bitmap from the chosen disk cache (small or main) or, on a miss, from
     * the fetched encoded bytes. A cached file that decodeBitmap cannot decode, or that runs out
     * of memory, is emitted as null.
     */
    public static Observable<Bitmap> loadBitmap(Uri uri, boolean isSmallCache) {
        return Observable.create(emitter -> {
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(uri)
                    .setCacheChoice(isSmallCache ? ImageRequest.CacheChoice.SMALL : ImageRequest.CacheChoice.DEFAULT)
                    .build();
            File cacheFile = getCachedFile(imageRequest, isSmallCache);
            if (cacheFile.exists()) {
                Bitmap bitmap = decodeBitmap(cacheFile.getAbsolutePath());
                emitter.onNext(bitmap);
                emitter.onCompleted();
            } else {
                DataSource<CloseableReference<PooledByteBuffer>> dataSource = Fresco
                        .getImagePipeline()
                        .fetchEncodedImage(imageRequest, true);
                dataSource.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
                    @Override
                    protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                        // Emits a Throwable with a fixed message rather than the data source's
                        // failure cause.
                        emitter.onError(new Throwable("onFailureImpl"));
                    }

                    @Override
                    protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                        CloseableReference<PooledByteBuffer> result = dataSource.isFinished() ? dataSource.getResult() : null;
                        if (result != null) {
                            PooledByteBufferInputStream inputStream = null;
                            try {
                                inputStream = new PooledByteBufferInputStream(result.get());
                                // decodeStream returns null for bytes it cannot decode, and that
                                // null is emitted as is.
                                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                                emitter.onNext(bitmap);
                                emitter.onCompleted();
                            } catch (Exception | OutOfMemoryError ex) {
                                emitter.onError(ex);
                            } finally {
                                CloseableReference.closeSafely(result);
                                IOUtils.closeQuietly(inputStream);
                                dataSource.close();
                            }
                        }
                    }
                }, executorSupplier.forBackgroundTasks());
            }
        }, Emitter.BackpressureMode.DROP);
    }

    /**
     * Maps a request to the file holding its encoded bytes in Fresco's main or small disk cache,
     * using the same key factory the pipeline uses for encoded images. On a miss, or if the cache
     * hands back no resource, the result is imageRequest.getSourceFile(), so callers check
     * exists() before using it.
     */
    public static File getCachedFile(ImageRequest imageRequest, boolean isSmallCache) {
        FileCache cache = isSmallCache ? ImagePipelineFactory.getInstance().getSmallImageFileCache() : ImagePipelineFactory.getInstance().getMainFileCache();
        FileBinaryResource file;
        CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(imageRequest, false);
        File result = imageRequest.getSourceFile();
        if (cache.hasKey(cacheKey)) {
            file = (FileBinaryResource) cache.getResource(cacheKey);
            if (file != null) {
                result = file.getFile();
            }
        }
        return result;
    }

    public static Uri buildResourceUri(int resId, String resourcePackageName) {
        return Uri.parse("res://" + resourcePackageName + "/" + resId);
    }

    /**
     * Clears the pipeline's memory caches only; files in the disk caches stay in place.
     */
    public static void clearMemoryCache() {
        Fresco.getImagePipeline().clearMemoryCaches();
    }

    public static Bitmap decodeBitmap(String path) {
        return decodeBitmap(path, null);
    }

    /**
     * Returns null instead of letting OutOfMemoryError propagate; decodeFile also returns null
     * when the file is missing or cannot be decoded.
     */
    public static Bitmap decodeBitmap(String path, BitmapFactory.Options options) {
        try {
            return BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
