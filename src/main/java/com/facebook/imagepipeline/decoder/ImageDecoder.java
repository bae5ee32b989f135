package com.facebook.imagepipeline.decoder;

import android.graphics.Bitmap;

import com.facebook.common.internal.Closeables;
import com.facebook.common.references.CloseableReference;
import com.facebook.imageformat.DefaultImageFormats;
import com.facebook.imageformat.GifFormatChecker;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imageformat.ImageFormatChecker;
import com.facebook.imagepipeline.animated.factory.AnimatedImageFactory;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.facebook.imagepipeline.platform.PlatformDecoder;

import java.io.InputStream;

/** A decoder for image decoding. */
public class ImageDecoder {
    private final AnimatedImageFactory a;
    private final PlatformDecoder c;
    private final Bitmap.Config b;

    public ImageDecoder(
            AnimatedImageFactory animatedImageFactory,
            PlatformDecoder platformDecoder,
            Bitmap.Config bitmapConfig) {
        this.a = animatedImageFactory;
        this.b = bitmapConfig;
        this.c = platformDecoder;
    }

    /**
     * Decodes animated gif to Closeable Image.
     *
     * @param encodedImage encoded image (native byte array holding the encoded bytes and meta data)
     * @param options options that can influence how and if the bitmap gets created
     * @return decoded image
     */
    public CloseableImage a(EncodedImage encodedImage, ImageDecodeOptions options) {
        // The stream is closed in the finally block on every path, including when the animated
        // factory throws.
        final InputStream inputStream = encodedImage.d();
        // With no readable stream there is nothing to decode, so null is returned instead of
        // throwing.
        if (inputStream == null) {
            return null;
        }

        try {
            // The GIF path is taken only when options.e is false, a factory exists and the stream
            // passes the GIF check; otherwise it falls through to a static decode.
            if (!options.e && a != null && GifFormatChecker.a(inputStream)) {
                return a.a(encodedImage, options, b);
            }

            return a(encodedImage);
        } finally {
            Closeables.a(inputStream);
        }
    }

    /**
     * Decodes normal Bitmap to Static Bitmap.
     *
     * @param encodedImage encoded image (native byte array holding the encoded bytes and meta data)
     * @return decoded image
     */
    public CloseableStaticBitmap a(EncodedImage encodedImage) {
        // The returned reference is closed in finally after the CloseableStaticBitmap is built, so
        // that object has to hold its own reference for the bitmap to stay alive.
        final CloseableReference<Bitmap> bitmapReference =
                c.a(encodedImage, b);
        try {
            return new CloseableStaticBitmap(
                    bitmapReference, ImmutableQualityInfo.a, encodedImage.f());
        } finally {
            bitmapReference.close();
        }
    }

    /**
     * Decodes normal Bitmap to Static Sampled Bitmap.
     *
     * @param encodedImage encoded image (native byte array holding the encoded bytes and meta data)
     * @return decoded image
     */
    public CloseableStaticBitmap a(
            EncodedImage encodedImage, int sample, QualityInfo info) {
        // Same ownership rule as the unsampled decode: the local reference is always closed once
        // it has been wrapped.
        final CloseableReference<Bitmap> bitmapReference =
                c.a(encodedImage, b, sample);
        try {
            return new CloseableStaticBitmap(bitmapReference, info, encodedImage.f());
        } finally {
            bitmapReference.close();
        }
    }

    /**
     * Decodes an image, choosing the decoder by its image format.
     *
     * @param encodedImage encoded image (native byte array holding the encoded bytes and meta data)
     * @param sample Sample factor for scaling image
     * @param info Quality information of image
     * @param options options that can influence how and if the bitmap gets created
     * @return decoded image
     */
    public CloseableImage a(
            EncodedImage encodedImage, int sample, QualityInfo info, ImageDecodeOptions options) {
        ImageFormat imageFormat = encodedImage.e();
        // A missing or ImageFormat.a format is detected again from the stream and written back, so
        // later calls on the same image skip the check.
        if (imageFormat == null || imageFormat == ImageFormat.a) {
            imageFormat = ImageFormatChecker.b(encodedImage.d());
            encodedImage.a(imageFormat);
        }

        // Only DefaultImageFormats.a uses the sample factor and caller-supplied quality; the other
        // formats ignore both.
        if (imageFormat == DefaultImageFormats.a) {
            return a(encodedImage, sample, info);
        }

        if (imageFormat == DefaultImageFormats.c) {
            return a(encodedImage, options);
        }

        if (imageFormat == DefaultImageFormats.i) {
            return b(encodedImage, options);
        }

        // Reached only when detection still gives ImageFormat.a; any other unmatched format is
        // decoded as a static bitmap.
        if (imageFormat == ImageFormat.a) {
            throw new IllegalArgumentException("unknown image format");
        }

        return a(encodedImage);
    }

    /**
     * Decodes animated to Closeable Image.
     *
     * @param encodedImage encoded image (native byte array holding the encoded bytes and meta data)
     * @return decoded image
     */
    public CloseableImage b(EncodedImage encodedImage, ImageDecodeOptions options) {
        // Unlike the GIF path, there is no null check on the factory and no options.e check, so a
        // missing factory throws here.
        return a.b(encodedImage, options, b);
    }
}
