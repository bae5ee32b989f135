/*
 * Builds image-processing query suffixes for remote image URLs, encodes bitmaps to JPEG or PNG
 * bytes and files, and captures views, activity windows and web views as bitmaps. Every URL helper
 * ends in plain string concatenation; the ones that check for GIF sources switch those to PNG
 * output and the rest to WebP. View captures go through the drawing cache. The Rx variants create
 * the bitmap when subscribed, and captureViewToFile and captureActivityScreenshot then move to the
 * io scheduler to write it with saveBitmapToCache or saveScreenshot before delivering on the main
 * thread. Several methods recycle the bitmaps they are given, so callers hand over ownership.
 */
package com.dalvebex.common.utils.image;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Display;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tencent.smtt.sdk.WebView;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.resource.StoragePaths;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.commons.io.IOUtils;

import timber.log.Timber;

import rx.Emitter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * All members are static: URL helpers come first, then the encoders and file writers, then the
 * capture and overlay helpers.
 */
public final class ImageUtils {

    /**
     * Passed to every PNG compress here; PNG is lossless, and Android ignores the quality value
     * for it.
     */
    public static final int PNG_QUALITY = 85;
    /**
     * Format arguments are height, width and circle radius; limit_0 appears only in this WebP
     * circle variant, not in CIRCLE_PNG_FORMAT.
     */
    private static final String CIRCLE_THUMB_WEBP_FORMAT = "?x-oss-process=image/resize,h_%d,w_%d,limit_0/circle,r_%d/format,webp";
    private static final String AVATAR_120_WEBP_FORMAT = "?x-oss-process=image/resize,h_" + 120 + ",w_" + 120 + "/format,webp";
    private static final String THUMB_300_WEBP_FORMAT = "?x-oss-process=image/resize,h_" + 300 + ",w_" + 300 + "/format,webp";
    private static final String CIRCLE_200_WEBP_FORMAT = "?x-oss-process=image/resize,h_" + 200 + ",w_" + 200 + "/circle,r_" + 100 + "/format,webp";
    private static final String RESIZE_WEBP_FORMAT = "?x-oss-process=image/resize,h_%d,w_%d/format,webp";
    private static final String RESIZE_PNG_FORMAT = "?x-oss-process=image/resize,h_%d,w_%d/format,png";
    private static final String CIRCLE_PNG_FORMAT = "?x-oss-process=image/resize,h_%d,w_%d/circle,r_%d/format,png";
    private static final String CIRCLE_200_PNG_FORMAT = "?x-oss-process=image/resize,h_" + 200 + ",w_" + 200 + "/circle,r_" + 100 + "/format,png";
    private static final String WEBP_FORMAT = "?x-oss-process=image/format,webp";
    private static final String JPG_INTERLACE_FORMAT = "?x-oss-process=image/resize,h_%d,w_%d/format,jpg/interlace,1";
    private static final String SCALE_WEBP_FORMAT = "?x-oss-process=image/resize,s_%d/format,webp";
    private static final String SCALE_PNG_FORMAT = "?x-oss-process=image/resize,s_%d/format,png";

    /**
     * Byte ceiling above which compressByPixelCount halves its pixel budget and retries.
     */
    public static final int MAX_FILE_BYTES = 2 * 1024 * 1024;  // 2MB
    /**
     * Byte ceiling for compressToThumbBytes; any larger output triggers a retry with half the
     * pixel budget.
     */
    public static final int MAX_SMALL_BYTES = 32 * 1024;  // 32KB

    /**
     * Shared by compressToThumbBytes and toJpegBytes; compressByPixelCount uses
     * DEFAULT_JPEG_QUALITY, which has the same value.
     */
    private static final int JPEG_QUALITY = 80;
    private static final int DEFAULT_JPEG_QUALITY = 80;


    /**
     * The private constructor prevents instances of this static helper class.
     */
    private ImageUtils() {
    }

    /**
     * get200Url, get250Url, getThumbUrl and resizeUrl all reach getSizedWebpUrl through
     * getSquareWebpUrl, with equal height and width.
     */
    public static String get200Url(String url) {
        return getSquareWebpUrl(url, 200);
    }

    public static String get120Url(String url) {
        return appendUrlParam(url, AVATAR_120_WEBP_FORMAT);
    }

    public static String get250Url(String url) {
        return getSquareWebpUrl(url, 250);
    }

    public static String getCircle200Url(String url) {
        // GIF sources take the PNG variant and all others WebP; the choice rests only on the URL
        // suffix, as tested by isGifUrl.
        return isGifUrl(url) ? appendUrlParam(url, CIRCLE_200_PNG_FORMAT) : appendUrlParam(url, CIRCLE_200_WEBP_FORMAT);
    }

    public static String getScaledUrl(String url, int s) {
        // The single value s fills the s_ slot; GIF URLs get PNG output, others WebP.
        return isGifUrl(url) ? appendUrlParam(url, String.format(SCALE_PNG_FORMAT, s)) : appendUrlParam(url, String.format(SCALE_WEBP_FORMAT, s));
    }

    public static String getSquareWebpUrl(String url, int size) {
        return getSizedWebpUrl(url, size, size);
    }

    /**
     * Parameters are height then width, matching the h_ and w_ slots; for example (url, 400, 300)
     * appends resize,h_400,w_300/format,webp.
     */
    public static String getSizedWebpUrl(String url, int h, int w) {
        return appendUrlParam(url, String.format(RESIZE_WEBP_FORMAT, h, w));
    }

    public static String getSizedPngUrl(String url, int h, int w) {
        return appendUrlParam(url, String.format(RESIZE_PNG_FORMAT, h, w));
    }

    /**
     * The radius is half the size by integer division: size 80 gives r_40, and size 81 also gives
     * r_40.
     */
    public static String getCircleThumbUrl(String url, int size) {
        return isGifUrl(url) ?
                appendUrlParam(url, String.format(CIRCLE_PNG_FORMAT, size, size, size / 2)) :
                appendUrlParam(url, String.format(CIRCLE_THUMB_WEBP_FORMAT, size, size, size / 2));
    }

    public static String getThumbUrl300(String url) {
        // Null or empty input returns null; the other helpers have no such check, and those
        // calling endsWith need a non-null URL.
        if (TextUtils.isEmpty(url)) return null;
        return appendUrlParam(url, THUMB_300_WEBP_FORMAT);
    }

    public static String thumbnailUrl(String url) {
        return getThumbUrl300(url);
    }

    public static String formatImageUrl(String url) {
        return toWebpUrl(url);
    }

    /**
     * resizeAvatarUrl and getAvatarUri are both aliases of getCircleThumbUrl.
     */
    public static String resizeAvatarUrl(String url, int size) {
        return getCircleThumbUrl(url, size);
    }

    public static String getThumbUrl(String url, int size) {
        return getSquareWebpUrl(url, size);
    }

    public static String resizeUrl(String url, int size) {
        return getSquareWebpUrl(url, size);
    }

    public static String getAvatarUri(String url, int size) {
        return getCircleThumbUrl(url, size);
    }

    public static String toWebpUrl(String url) {
        // URLs already ending in .webp are returned unchanged, so no second conversion suffix is
        // added.
        return url.endsWith(".webp") ? url : appendUrlParam(url, WEBP_FORMAT);
    }

    public static String toPngIfGif(String url) {
        // Only the exact suffixes .gif and .GIF match; a mixed-case suffix such as .Gif is
        // returned unchanged.
        return (url.endsWith(".gif") || url.endsWith(".GIF")) ? appendUrlParam(url, "?x-oss-process=image/format,png") : url;
    }

    public static String getInterlacedJpgUrl(String url, int size) {
        return appendUrlParam(url, String.format(JPG_INTERLACE_FORMAT, size, size));
    }

    public static boolean isDefaultAvatar(String avatarUrl) {
        // A null or empty URL also counts as the default avatar, so a missing URL is treated like
        // the stock image.
        return TextUtils.isEmpty(avatarUrl) || TextUtils.equals("https://static.media-host.example/default/avatar.png", avatarUrl);
    }

    public static boolean isStaticHostUrl(String avatarUrl) {
        // Prefix test against the two static hosts; a null argument throws, because startsWith is
        // called on it.
        return avatarUrl.startsWith("https://static.media-host.example") || avatarUrl.startsWith("https://static.media-mirror.example");
    }

    public static boolean isGifUrl(String url) {
        return url.endsWith(".gif") || url.endsWith(".GIF");
    }

    /**
     * Plain concatenation with no separator handling, so the suffix's leading ? is appended as-is
     * to whatever url holds.
     */
    private static String appendUrlParam(String url, String param) {
        return url + param;
    }

    /**
     * 按像素数缩小后压缩为 JPEG，结果超过大小限制时将 maxSize 减半重试
     */
    public static byte[] compressToThumbBytes(@NonNull Bitmap bitmap, @NonNull int maxSize) {

        // Starts at full size and raises the divisor by one until the pixel count fits. For
        // example, 1000x800 with maxSize 200000: divisor 1 gives 800000, divisor 2 gives 500x400 =
        // 200000, which is not greater, so the loop stops at 500x400.
        int initSampleSize = 1;

        int sampleSize = initSampleSize;
        int h = bitmap.getHeight() / sampleSize;
        int w = bitmap.getWidth() / sampleSize;

        while (h * w > maxSize) {
            sampleSize++;
            h = bitmap.getHeight() / sampleSize;
            w = bitmap.getWidth() / sampleSize;
        }

        // createScaledBitmap returns the source itself when the size is unchanged; copying it
        // keeps compressJpegBytes, which recycles its argument, from recycling the caller's
        // bitmap.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
        if (scaledBitmap == bitmap) scaledBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        byte[] bytes = compressJpegBytes(scaledBitmap, JPEG_QUALITY);
        // compressJpegBytes has already recycled scaledBitmap, so this check normally skips the
        // call.
        if (!scaledBitmap.isRecycled()) {
            scaledBitmap.recycle();
        }
        // Each retry starts again from the original bitmap with half the pixel budget, for example
        // 200000 then 100000, until the JPEG is at most MAX_SMALL_BYTES.
        if (bytes.length > MAX_SMALL_BYTES) {
            return compressToThumbBytes(bitmap, maxSize / 2);
        }
        return bytes;
    }


    /**
     * 按像素数缩小后压缩为 JPEG，结果超过大小限制时将 maxSize 减半重试
     */
    public static byte[] compressByPixelCount(@NonNull Bitmap bitmap, @NonNull int maxSize) {

        // Same stepping as compressToThumbBytes, but the retry threshold is MAX_FILE_BYTES, so
        // much larger outputs are accepted.
        int initSampleSize = 1;

        int sampleSize = initSampleSize;
        int h = bitmap.getHeight() / sampleSize;
        int w = bitmap.getWidth() / sampleSize;

        while (h * w > maxSize) {
            sampleSize++;
            h = bitmap.getHeight() / sampleSize;
            w = bitmap.getWidth() / sampleSize;
        }

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
        if (scaledBitmap == bitmap) scaledBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        byte[] bytes = compressJpegBytes(scaledBitmap, DEFAULT_JPEG_QUALITY);
        if (!scaledBitmap.isRecycled()) {
            scaledBitmap.recycle();
        }
        // Retries from the untouched source with half the budget; the source is never recycled
        // here, so it stays valid across every round.
        if (bytes.length > MAX_FILE_BYTES) {
            return compressByPixelCount(bitmap, maxSize / 2);
        }
        return bytes;
    }

    /**
     * Recycles the bitmap after encoding, so the caller must not draw or reuse it afterwards.
     */
    public static byte[] compressJpegBytes(@NonNull Bitmap bitmap, @NonNull int quality) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        if (!bitmap.isRecycled()) bitmap.recycle();
        return baos.toByteArray();
    }


    /**
     * Same as compressJpegBytes at JPEG_QUALITY, including recycling the argument.
     */
    public static byte[] toJpegBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, baos);
        if (!bitmap.isRecycled()) bitmap.recycle();
        return baos.toByteArray();
    }

    /**
     * Returns null for a null view, and for any exception or out-of-memory error during capture.
     */
    public static Bitmap captureViewBitmap(View v) {
        if (v == null) return null;
        Bitmap bitmap;
        try {
            v.setDrawingCacheEnabled(true);
            v.buildDrawingCache(true);
            // createBitmap copies the cache, so the result stays valid after the finally block
            // disables the drawing cache.
            bitmap = Bitmap.createBitmap(v.getDrawingCache());
        } catch (Exception e) {
            return null;
        } catch (OutOfMemoryError e) {
            return null;
        } finally {
            v.setDrawingCacheEnabled(false);
        }
        return bitmap;
    }


    /**
     * The output takes v's size: bg's background drawable is painted first and v's cache over it
     * at the origin. Any exception, including a null bg or a missing background, yields null.
     */
    public static Bitmap captureViewWithBackground(View v, View bg) {
        if (v == null) return null;
        Bitmap bitmap;
        try {
            v.setDrawingCacheEnabled(true);
            v.buildDrawingCache(true);
            bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            final Drawable background = bg.getBackground();
            background.draw(canvas);
            canvas.drawBitmap(v.getDrawingCache(), 0, 0, null);
        } catch (Exception e) {
            return null;
        } catch (OutOfMemoryError e) {
            return null;
        } finally {
            v.setDrawingCacheEnabled(false);
        }
        return bitmap;
    }

    /**
     * Async version: capture view to file
     */
    public static Observable<File> captureViewToFile(final View v) {
        // Drawing-cache work on a view belongs on the main thread, hence subscribeOn the main
        // scheduler for this creation step.
        return Observable.create((Emitter<Bitmap> subscriber) -> {
            v.setDrawingCacheEnabled(true);
            v.buildDrawingCache(true);
            Bitmap bitmap;
            try {
                bitmap = Bitmap.createBitmap(v.getDrawingCache());
            } catch (OutOfMemoryError e) {
                subscriber.onError(e);
                return;
            } finally {
                v.setDrawingCacheEnabled(false);
            }
            // A null copy is reported as an error, so subscribers never receive null.
            if (bitmap == null) {
                subscriber.onError(new NullPointerException("dumped bitmap is null"));
            } else {
                subscriber.onNext(bitmap);
                subscriber.onCompleted();
            }
        }, Emitter.BackpressureMode.BUFFER)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .flatMap(bitmap -> {
                    // saveBitmapToCache encodes synchronously before returning its Observable, so
                    // the recycle in finally comes after the PNG is written.
                    try {
                        return saveBitmapToCache(v.getContext(), bitmap);
                    } finally {
                        bitmap.recycle();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * No schedulers are applied, so everything runs on the subscribing thread, which has to be
     * allowed to touch the view.
     */
    public static Observable<String> saveViewToGallery(final ContentResolver resolver, final View v) {
        return Observable.create((Emitter<String> subscriber) -> {
            v.setDrawingCacheEnabled(true);
            // For an INVISIBLE view, measuring with UNSPECIFIED specs and laying it out at its
            // measured size gives the drawing cache dimensions to render into.
            if (v.getVisibility() == View.INVISIBLE) {
                v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            }
            v.buildDrawingCache(true);
            Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
            v.setDrawingCacheEnabled(false);  // release
            String title = "tz_" + System.currentTimeMillis();
            if (bitmap == null) {
                subscriber.onError(new NullPointerException("dumped image is null"));
            } else {
                // insertImage returns the new image's URL as a string, or null when storing fails;
                // that value is emitted unchanged.
                String resultUrl = MediaStore.Images.Media.insertImage(
                        resolver, bitmap, title, "");
                bitmap.recycle();  // release
                subscriber.onNext(resultUrl);
                subscriber.onCompleted();
            }
        }, Emitter.BackpressureMode.BUFFER);
    }

    /**
     * 将图片保存为 PNG 文件
     */
    public static Observable<File> saveBitmapToCache(final Context context, final Bitmap image) {
        // Runs at call time, not on subscription: the file is written before the Observable is
        // returned, which only replays the outcome. The name is tz_ plus the current milliseconds,
        // so two calls within the same millisecond target the same file.
        long current = System.currentTimeMillis();
        String fileName = "tz_" + current + ".png";
        FileOutputStream outputStream = null;
        File internal = new File(StoragePaths.externalFilesDir(context, "image"));
        if (!internal.exists()) {
            internal.mkdirs();
        }
        final File file = new File(internal.getPath(), fileName);
        try {
            outputStream = new FileOutputStream(file);
            // closeQuietly in finally releases the stream on both paths; an IOException becomes an
            // error Observable rather than being thrown.
            image.compress(Bitmap.CompressFormat.PNG, PNG_QUALITY, outputStream);
            outputStream.flush();
            return Observable.just(file);
        } catch (IOException e) {
            return Observable.error(e);
        } finally {
            IOUtils.closeQuietly(outputStream);
        }
    }


    /**
     * Writes into a per-uid directory. Both branches encode PNG at 85, so the bytes are PNG
     * whatever suffix fileName has. Like saveBitmapToCache, the work happens during the call.
     */
    public static Observable<File> saveBitmapToUserDir(Context context, long uid, Bitmap img, String fileName) {
        File dailyDir = new File(StoragePaths.customEmoticonDir(context, uid));
        if (!dailyDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            dailyDir.mkdirs();
        }
        final File file = new File(dailyDir.getPath(), fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            if (fileName.endsWith("gif")) {
                img.compress(Bitmap.CompressFormat.PNG, 85, fos);
            } else {
                img.compress(Bitmap.CompressFormat.PNG, 85, fos);
            }
            fos.flush();
            fos.close();
            return Observable.just(file);
        } catch (IOException e) {
            return Observable.error(e);
        }
    }


    /**
     * Re-encodes as JPEG at falling quality until the size fits, then decodes the last bytes into
     * a new bitmap; bit itself is neither changed nor recycled. Any exception or out-of-memory
     * error, including a null bit, returns null.
     */
    public static Bitmap compressToKb(Bitmap bit, int kb) {
        Bitmap bitmap = null;
        ByteArrayOutputStream baos = null;
        ByteArrayInputStream isBm = null;
        try {
            baos = new ByteArrayOutputStream();
            bit.compress(Bitmap.CompressFormat.JPEG, 100, baos); // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
            int option = 90;
            // Size is compared in whole kilobytes by integer division, so with kb 300 anything
            // below 301 KiB passes. Qualities tried are 90, 80 … 20, 10, 8, 6, 4, 2, 0; after 0
            // the option turns negative and the loop ends even if the result is still too large.
            while (baos.toByteArray().length / 1024 > kb && option >= 0) { // 循环判断如果压缩后图片是否大于指定大小,大于继续压缩
                baos.reset(); // 重置baos即清空baos
                bit.compress(Bitmap.CompressFormat.JPEG, option, baos);// 这里压缩option%，把压缩后的数据存放到baos中
                option -= option > 10 ? 10 : 2;// 每次减少10，不高于10时减少2
                Timber.e("option = " + option);
            }

            isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
            bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片

        } catch (final Exception e) {
            return null;
        } catch (final OutOfMemoryError e) {
            return null;
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
            if (isBm != null) {
                try {
                    isBm.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }


    /**
     * As in saveBitmapToCache, the file is written eagerly during the call, here into the
     * screen_shot cache directory.
     */
    private static Observable<File> saveScreenshot(final Context context, final Bitmap image) {
        File cacheDir = new File(StoragePaths.cacheDir(context, "screen_shot"));
        if (cacheDir.exists()) {
            cacheDir.delete();
        }

        cacheDir.mkdirs();

        long current = System.currentTimeMillis();
        String fileName = "tz_" + current + ".png";

        // Records the newest file name under the preference key screen_shot; saveBitmapToImageDir
        // writes the same key, so it holds the name from whichever of the two ran last.
        PreferenceUtils.put("screen_shot", fileName);

        final File file = new File(cacheDir.getPath(), fileName);

        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            image.compress(Bitmap.CompressFormat.PNG, PNG_QUALITY, outputStream);
            outputStream.flush();
            return Observable.just(file);
        } catch (IOException e) {
            return Observable.error(e);
        } finally {
            IOUtils.closeQuietly(outputStream);
        }
    }

    /**
     * 将图片保存为 PNG 文件
     */
    public static File saveBitmapToImageDir(final Bitmap image) {
        // Synchronous variant: returns the written file, or null on an IOException.
        File fileDir = new File(StoragePaths.externalDalveBexDir() + "/image");
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        long current = System.currentTimeMillis();
        String fileName = "tz_" + current + ".png";
        PreferenceUtils.put("screen_shot", fileName);
        FileOutputStream outputStream = null;
        final File file = new File(fileDir.getPath(), fileName);

        try {
            outputStream = new FileOutputStream(file);
            image.compress(Bitmap.CompressFormat.PNG, PNG_QUALITY, outputStream);
            outputStream.flush();
        } catch (final IOException e) {
            return null;
        } finally {
            IOUtils.closeQuietly(outputStream);
        }
        return file;
    }

    /**
     * 合并顶部和底部 Bitmap
     */
    public static Bitmap mergeBitmapsVertically(Bitmap topBitmap, Bitmap bottomBitmap, boolean widthLarger) {
        // Null or recycled inputs yield null instead of throwing.
        if (topBitmap == null || topBitmap.isRecycled() || bottomBitmap == null || bottomBitmap.isRecycled())
            return null;
        int mergedWidth;
        // widthLarger picks the wider of the two widths, otherwise the narrower. Because
        // mergedWidth equals one of the widths, at most one bitmap needs rescaling, hence the
        // else-if below.
        if (widthLarger) {
            mergedWidth = topBitmap.getWidth() > bottomBitmap.getWidth() ? topBitmap.getWidth() : bottomBitmap.getWidth();
        } else {
            mergedWidth = topBitmap.getWidth() < bottomBitmap.getWidth() ? topBitmap.getWidth() : bottomBitmap.getWidth();
        }

        if (topBitmap.getWidth() != mergedWidth) {
            float times = topBitmap.getHeight() * 1.0f / topBitmap.getWidth();
            topBitmap = Bitmap.createScaledBitmap(topBitmap, mergedWidth, (int) (times * mergedWidth), false);
        } else if (bottomBitmap.getWidth() != mergedWidth) {
            // Keeps the aspect ratio. For example, top 1080x400 and bottom 720x1280 with
            // widthLarger true give width 1080; the bottom is scaled by 1280/720 to 1080x1920, so
            // the merged height is 2320.
            float times = bottomBitmap.getHeight() * 1.0f / bottomBitmap.getWidth();
            bottomBitmap = Bitmap.createScaledBitmap(bottomBitmap, mergedWidth, (int) (times * mergedWidth), false);
        }

        int mergedHeight = topBitmap.getHeight() + bottomBitmap.getHeight();

        Bitmap result = Bitmap.createBitmap(mergedWidth, mergedHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        Rect topRectDst = new Rect(0, 0, topBitmap.getWidth(), topBitmap.getHeight());
        Rect topRectSrc = new Rect(0, 0, topBitmap.getWidth(), topBitmap.getHeight());
        // The bottom image is drawn from its full source into the strip below the top, spanning
        // mergedWidth.
        Rect bottomRectDst = new Rect(0, topBitmap.getHeight(), mergedWidth, mergedHeight);
        canvas.drawBitmap(topBitmap, topRectSrc, topRectDst, null);
        canvas.drawBitmap(bottomBitmap, new Rect(0, 0, bottomBitmap.getWidth(), bottomBitmap.getHeight()), bottomRectDst, null);
        return result;
    }

    /**
     * 异步截取 Activity 窗口（去掉状态栏）并保存为文件
     */
    public static Observable<File> captureActivityScreenshot(Activity context) {
        // Capture runs on the main thread via subscribeOn; saveScreenshot then writes on the io
        // scheduler, and the file is delivered on the main thread.
        return Observable.create((Emitter<Bitmap> subscriber) -> {
            View dView = context.getWindow().getDecorView();
            dView.buildDrawingCache();
            Rect dRect = new Rect();
            dView.getWindowVisibleDisplayFrame(dRect);
            // The top edge of the visible frame gives the status bar height, and the crop starts
            // at that row. For example, a 1080x1920 display with top 63 yields a 1080x1857 bitmap.
            int statusBarHeight = dRect.top;
            Display dDisplay = context.getWindowManager().getDefaultDisplay();
            final int winWidth = dDisplay.getWidth();
            final int winHeight = dDisplay.getHeight();
            dView.setDrawingCacheEnabled(true);
            // 去掉状态栏
            Bitmap bitmap = Bitmap.createBitmap(dView.getDrawingCache(), 0, statusBarHeight, winWidth, winHeight - statusBarHeight);
            // The crop is a new bitmap, so the cache can be destroyed before emitting.
            dView.destroyDrawingCache();
            subscriber.onNext(bitmap);
            subscriber.onCompleted();
        }, Emitter.BackpressureMode.BUFFER)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .flatMap(bitmap -> {
                    try {
                        // saveScreenshot writes the PNG before it returns, so the recycle in
                        // finally comes after the write.
                        return saveScreenshot(context, bitmap);
                    } finally {
                        bitmap.recycle();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 异步捕获截图
     */
    public static Observable<Bitmap> captureViewAsync(View v) {
        // Emits a copy of the drawing cache on the subscribing thread; an out-of-memory error is
        // sent as an error, and only onNext or onError is signalled.
        return Observable.create((Emitter<Bitmap> subscriber) -> {
            v.setDrawingCacheEnabled(true);
            v.buildDrawingCache(true);
            try {
                subscriber.onNext(Bitmap.createBitmap(v.getDrawingCache()));
            } catch (OutOfMemoryError e) {
                subscriber.onError(e);
            } finally {
                v.setDrawingCacheEnabled(false);
            }

        }, Emitter.BackpressureMode.BUFFER);
    }

    /**
     * 捕获WebView截图
     */
    public static Bitmap captureWebView(WebView v) {
        // Zero width or height, any exception and any out-of-memory error all return null.
        try {
            final Picture snapshot = v.capturePicture();
            final int webViewWidth = snapshot.getWidth();
            final int webViewHeight = snapshot.getHeight();
            if (webViewWidth > 0 && webViewHeight > 0) {
                // RGB_565 uses two bytes per pixel and has no alpha channel, half the memory of
                // ARGB_8888.
                Bitmap bmp = Bitmap.createBitmap(webViewWidth, webViewHeight, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bmp);
                snapshot.draw(canvas);
                return bmp;
            }
        } catch (final Exception | OutOfMemoryError ignored) {
        }
        return null;
    }

    public static Bitmap makeCircleBitmap(final Bitmap bitmap, final int size, final Paint paint, final int borderSize) {
        // White-border wrapper around makeCircleWithBorderColor.
        return makeCircleWithBorderColor(bitmap, size, paint, borderSize, Color.WHITE);
    }

    public static Bitmap makeCircleWithBorder(final Bitmap bitmap, final int size, final Paint paint, final int borderSize) {
        // Same wrapper with a fixed border colour.
        return makeCircleWithBorderColor(bitmap, size, paint, borderSize, Color.parseColor("#FF52A3"));
    }

    public static Bitmap makeCircleWithBorderColor(final Bitmap bitmap, final int size, final Paint paint, final int borderSize, final int color) {
        // The output is size plus the border on each side. For example, size 100 and border 3 give
        // 106x106, with a filled circle of radius 53 behind the image.
        final Bitmap rtn = Bitmap.createBitmap(size + borderSize * 2, size + borderSize * 2, bitmap.getConfig());
        final Canvas canvas = new Canvas(rtn);
        // Draw border circle
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle((rtn.getWidth()) / 2,
                (rtn.getHeight()) / 2, rtn.getWidth() / 2, paint);
        // The half-width is integer-divided before doubling, so with an odd side such as 107 (size
        // 101, border 3) the inset rect runs from 3 to 103, one pixel narrower than size. The
        // image is drawn as a square into this rect; only the border is round.
        canvas.drawBitmap(bitmap, null,
                new Rect(borderSize, borderSize, (int) (rtn.getWidth() / 2 * 2.0f - borderSize), (int) (rtn.getHeight() / 2 * 2.0f - borderSize)), paint);
        // The source bitmap is recycled, so callers must not use it afterwards.
        bitmap.recycle();
        return rtn;
    }

    /**
     * Captures both views once, then retries each capture that is still null up to five times,
     * sleeping 200 ms after each attempt, and emits the vertical merge at the wider width. If
     * either capture stays null, the merge emits null. Runs on the subscribing thread, which the
     * sleeps block.
     */
    public static Observable<Bitmap> captureMergedAsync(final View huaui, final View image) {
        return Observable.create((Emitter<Bitmap> subscriber) -> {
            Bitmap huauiBitmap = null;
            Bitmap imageBitmap = null;

            huauiBitmap = captureViewBitmap(huaui);
            imageBitmap = captureViewBitmap(image);
            // try again if image not captured
            for (int i = 0; huauiBitmap == null && i < 5; i++) {
                huauiBitmap = captureViewBitmap(huaui);
                try {
                    Thread.sleep(200);
                } catch (final InterruptedException ignored) {

                }
            }
            for (int i = 0; imageBitmap == null && i < 5; i++) {
                imageBitmap = captureViewBitmap(image);
                try {
                    Thread.sleep(200);
                } catch (final InterruptedException ignored) {
                }
            }

            try {
                subscriber.onNext(mergeBitmapsVertically(huauiBitmap, imageBitmap, true));
            } catch (OutOfMemoryError e) {
                subscriber.onError(e);
            }
        }, Emitter.BackpressureMode.BUFFER);
    }

    /**
     * The names cross: imageViewBitmap comes from wdView, and wdViewBitmap from imageViewBack.
     */
    public static Observable<Bitmap> captureOverlayAsync(final View wdView, final View imageViewBack) {
        return Observable.create((Emitter<Bitmap> subscriber) -> {
            Bitmap wdViewBitmap = null;
            Bitmap imageViewBitmap = null;

            imageViewBitmap = captureViewBitmap(wdView);
            // try again if image not captured
            for (int i = 0; imageViewBitmap == null && i < 5; i++) {
                imageViewBitmap = captureViewBitmap(wdView);
                try {
                    Thread.sleep(200);
                } catch (final InterruptedException ignored) {

                }
            }
            wdViewBitmap = captureViewBitmap(imageViewBack);
            for (int i = 0; wdViewBitmap == null && i < 5; i++) {
                wdViewBitmap = captureViewBitmap(imageViewBack);
                try {
                    Thread.sleep(200);
                } catch (final InterruptedException ignored) {
                }
            }

            // A mutable copy of the wdView capture receives the bottom rows of the other capture,
            // scaled into its full area. For example, 1080x600 over 1080x1920 gives offset 1320,
            // so rows 1320 to 1920 are drawn into rows 0 to 600.
            Bitmap top = null;
            try {
                top = imageViewBitmap.copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(top);
                int topBitmapHeight = imageViewBitmap.getHeight();
                int bottomBitmapHeight = wdViewBitmap.getHeight();
                int offset = bottomBitmapHeight - topBitmapHeight;
                Rect topRectDst = new Rect(0, 0, imageViewBitmap.getWidth(), imageViewBitmap.getHeight());
                Rect topRectSrc = new Rect(0, offset, wdViewBitmap.getWidth(), wdViewBitmap.getHeight());
                canvas.drawBitmap(wdViewBitmap, topRectSrc, topRectDst, null);
            } catch (Exception e) {
                // Any failure above, such as a capture that stayed null, leaves top null;
                // compressToKb then returns null, so subscribers receive null.
                top = null;
            }
            try {
                // compressToKb returns a freshly decoded bitmap, so recycling top and both
                // captures in finally does not affect what was emitted.
                subscriber.onNext(compressToKb(top, 300));
            } catch (OutOfMemoryError e) {
                subscriber.onNext(null);
            } finally {
                if (top != null) {
                    top.recycle();
                }
                if (imageViewBitmap != null) {
                    imageViewBitmap.recycle();
                }
                if (wdViewBitmap != null) {
                    wdViewBitmap.recycle();
                }
            }
        }, Emitter.BackpressureMode.BUFFER);
    }

    /**
     * Same overlay as captureOverlayAsync, but the top image is the given bitmap, which is
     * recycled in finally, so the caller hands it over. A null or recycled input emits null at
     * once.
     */
    public static Observable<Bitmap> captureOverlayOnBitmap(final Bitmap wdViewBitmap, final View imageViewBack) {

        return Observable.create((Emitter<Bitmap> subscriber) -> {
            if (wdViewBitmap == null || wdViewBitmap.isRecycled()) {
                subscriber.onNext(null);
                return;
            }
            Bitmap imageViewBitmap = null;
            imageViewBitmap = captureViewBitmap(imageViewBack);
            for (int i = 0; imageViewBitmap == null && i < 5; i++) {
                imageViewBitmap = captureViewBitmap(imageViewBack);
                try {
                    Thread.sleep(200);
                } catch (final InterruptedException ignored) {
                }
            }

            Bitmap top = null;
            try {
                top = wdViewBitmap.copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(top);
                int topBitmapHeight = wdViewBitmap.getHeight();
                int bottomBitmapHeight = imageViewBitmap.getHeight();
                int offset = bottomBitmapHeight - topBitmapHeight;
                Rect topRectDst = new Rect(0, 0, wdViewBitmap.getWidth(), wdViewBitmap.getHeight());
                Rect topRectSrc = new Rect(0, offset, imageViewBitmap.getWidth(), imageViewBitmap.getHeight());
                canvas.drawBitmap(imageViewBitmap, topRectSrc, topRectDst, null);
            } catch (Exception e) {
                top = null;
            }
            try {
                subscriber.onNext(compressToKb(top, 300));
            } catch (OutOfMemoryError e) {
                subscriber.onNext(null);
            } finally {
                if (top != null) {
                    top.recycle();
                }
                if (wdViewBitmap != null) {
                    wdViewBitmap.recycle();
                }
                if (imageViewBitmap != null) {
                    imageViewBitmap.recycle();
                }
            }
        }, Emitter.BackpressureMode.BUFFER);
    }

    /**
     * Reads only the header via inJustDecodeBounds, so no pixels are allocated; returns {width,
     * height}.
     */
    public static int[] getImageSize(String filename) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        opts.inSampleSize = 1;
        BitmapFactory.decodeFile(filename, opts);
        return new int[]{opts.outWidth, opts.outHeight};
    }

    /**
     * Expects a data-URL form: without a comma, indexOf returns -1, substring throws, and the
     * catch returns null.
     */
    public static Bitmap decodeBase64Bitmap(String dataUrl) {
        try {
            int i = dataUrl.indexOf(',');
            String base64Data = dataUrl.substring(i);
            byte[] imageAsBytes = Base64.decode(base64Data, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
            // Width and height are scaled independently to the screen, so the aspect ratio is not
            // kept: 540x960 on a 1080x1920 screen scales by 2 and 2, but a 500x500 image is
            // stretched to the full screen shape.
            float scaleWidth = DisplayUtils.screenWidth() / (float) bitmap.getWidth();
            float scaleHeight = DisplayUtils.screenHeight() / (float) bitmap.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (Exception e) {
            Timber.e(e, dataUrl);
            return null;
        }
    }

    /**
     * A width x height PNG of the QR code of text, in the cache folder.
     */
    public static Observable<File> createQrCode(Context context, String text, int width, int height) {
        // fromCallable defers all work to subscription; a WriterException is wrapped in
        // IOException so it reaches subscribers as onError.
        return Observable.fromCallable(() -> {
            BitMatrix matrix;
            try {
                matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
            } catch (WriterException e) {
                throw new IOException(e);
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            // Fills the bitmap one setPixel call at a time over width by height; matrix.get(x, y)
            // true paints black.
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            // The name is the hex hash of text, so the same text overwrites the same cache file;
            // PNG quality 100 is ignored by the encoder.
            File file = new File(context.getCacheDir(), "qr_" + Integer.toHexString(text.hashCode()) + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file;
        });
    }
}
