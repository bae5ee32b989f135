/*
 * Fresco postprocessor that fills a targetWidth × targetHeight bitmap from the source. It scales
 * the source to the target width, keeps only the top part whose aspect ratio matches the target,
 * then stretches that part to the destination size. The factory overload allocates the destination
 * at the target size and hands it to the bitmap overload; the no-argument constructor targets the
 * screen size.
 */
package com.dalvebex.tongzhuogame.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.dalvebex.common.utils.dimen.DisplayUtils;

public class FixedSizePostprocessor extends BasePostprocessor {

    private int targetWidth;

    private int targetHeight;

    /**
     * 指定Post处理Bitmap的宽度、高度
     *
     * @param targetWidth  需要处理的Bitmap的宽度
     * @param targetHeight 需要处理的Bitmap的高度
     */
    public FixedSizePostprocessor(int targetWidth, int targetHeight) {
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    public FixedSizePostprocessor() {
        this.targetHeight = DisplayUtils.getScreenHeight();
        this.targetWidth = DisplayUtils.getDeviceWidth();
    }


    @Override
    public void process(Bitmap destBitmap, Bitmap sourceBitmap) {
        // A zero-width source is skipped, which leaves destBitmap as allocated and avoids dividing
        // by zero.
        if (sourceBitmap.getWidth() != 0) {
            //第一步 缩放到宽度和目标相同大小
            float widthScale = targetWidth / (float) sourceBitmap.getWidth();
            // The crop height in source pixels is the target aspect applied to the source width,
            // capped at the source height. For example, target 1080×1920 and source 540×2000 give
            // scale 2 and crop min(2000, 960) = 960, which scales to 1080×1920.
            Matrix matrix = new Matrix();
            matrix.postScale(widthScale, widthScale);// 长和宽放大缩小的比例

            //第二步 根据目标高度 设置比原图 较小 的高度
            Bitmap resizeBmpTemp = Bitmap.createBitmap(sourceBitmap, 0, 0,
                    sourceBitmap.getWidth(), Math.min(sourceBitmap.getHeight(), (int) (sourceBitmap.getWidth() * 1f  * targetHeight / targetWidth)), matrix, true);

            //第三步 将截取的图片放大到准确的目标大小
            Bitmap resizeBmp = Bitmap.createScaledBitmap(resizeBmpTemp, destBitmap.getWidth(),
                    destBitmap.getHeight(), true);

            // The intermediate bitmap is freed once the final scaled copy exists; super.process
            // then copies resizeBmp into destBitmap.
            resizeBmpTemp.recycle();
            super.process(destBitmap, resizeBmp);
        }
    }

    @Override
    public CloseableReference<Bitmap> process(
            Bitmap sourceBitmap,
            PlatformBitmapFactory bitmapFactory) {
        Bitmap.Config config = sourceBitmap.getConfig();  // 获取原始图片的格式
        CloseableReference<Bitmap> bitmapRef =
                bitmapFactory.createBitmap(targetWidth, targetHeight, config != null ? config : BasePostprocessor.FALLBACK_BITMAP_CONFIGURATION);
        try {
            // destBitmap here is targetWidth × targetHeight, so step three scales to exactly the
            // target size.
            process(bitmapRef.get(), sourceBitmap);
            // The caller gets its own clone, and the finally block closes the local reference, so
            // the bitmap stays alive only through that clone.
            return CloseableReference.cloneOrNull(bitmapRef);
        } finally {
            CloseableReference.closeSafely(bitmapRef);
        }
    }
}
