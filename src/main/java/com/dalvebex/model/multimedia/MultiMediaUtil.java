/*
 * Helpers that turn local files into multipart uploads through MultiMediaApi. Images are first
 * shrunk with Luban; if that throws IOException, the advancedluban compressor is used instead. The
 * result is then sent as a multipart/form-data part named pic. Voice and audio files are sent
 * without compression. The public Func1 factories bind the API and Context and return a function
 * from path to upload Observable, for use in flatMap. The flash image and emoticon helpers instead
 * block until the first reply and return a pair of remote URL and local absolute path.
 */
package com.dalvebex.model.multimedia;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import java.io.File;
import java.io.IOException;


import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

import top.zibin.luban.Luban;

public final class MultiMediaUtil {
    private MultiMediaUtil() {
    }

    /**
     * Makes no request and returns the pair ("", "") when the file is missing or zero bytes long.
     * Otherwise toBlocking().first() blocks the calling thread until the first reply. It rethrows
     * an upload error and throws if the Observable completes empty. For example, an existing
     * relative path a.jpg yields (returned img_url, a.jpg resolved to an absolute path).
     */
    public static Pair<String, String> uploadFlashImage(String path, Func1<MultipartBody.Part, Observable<FlashImageUrl>> apiCall) {
        File file = new File(path);
        if (file.exists() && file.length() != 0) {
            // The whole file becomes the body, with the generic multipart/form-data type rather
            // than the image's own MIME type.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part pic = MultipartBody.Part.createFormData("pic", file.getName(), requestFile);

            FlashImageUrl url = apiCall.call(pic).toBlocking().first();
            return Pair.create(url.getImageUrl(), file.getAbsolutePath());
        }
        return Pair.create("", "");
    }

    /**
     * Same blocking pattern as uploadFlashImage, but the part is named custom_emoticon and no
     * compression happens here. Compression is available separately through
     * compressCustomEmoticon.
     */
    public static Pair<String, String> uploadEmotion(String path, Func1<MultipartBody.Part, Observable<CustomEmotionUrl>> apiCall) {
        File file = new File(path);
        if (file.exists() && file.length() != 0) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part pic = MultipartBody.Part.createFormData("custom_emoticon", file.getName(), requestFile);

            CustomEmotionUrl url = apiCall.call(pic).toBlocking().first();
            return Pair.create(url.getCustom_emoticon_url(), file.getAbsolutePath());
        }
        return Pair.create("", "");
    }

    /**
     * The Observable is returned without being subscribed, so the caller picks the threads. There
     * is no existence check: the file is only opened when OkHttp writes the body, so a missing
     * file shows up as an error from the request.
     */
    public static Observable<VoiceUrl> uploadVoice(MultiMediaApi multiMediaApi, File file) {
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        MultipartBody.Part voiceBody =
                MultipartBody.Part.createFormData("voice", file.getName(), requestFile);
        return multiMediaApi.uploadVoice(voiceBody);
    }

    /**
     * Produces the path of the file to upload rather than uploading it. A null or empty path, a
     * missing file and a zero-length file all become error Observables with the same message.
     * Compression runs now, when this method is called, not when the result is subscribed. The GIF
     * test looks only at the exact suffixes .gif and .GIF, so a.Gif goes through Luban.
     */
    private static Observable<String> compressCustomEmoticon(final Context context, final String path) {
        if (TextUtils.isEmpty(path)) {
            return Observable.error(new RuntimeException("File does not exist"));
        }

        File file = new File(path);
        if (file.exists() && file.length() != 0) {
            File compressed;
            try {
                if (!path.endsWith(".gif") && !path.endsWith(".GIF")) {
                    // ignoreBy(50) is Luban's size floor in kilobytes: a 30 KB image comes back as
                    // the same file, while a 400 KB one is recompressed. get(0) takes the single
                    // output for the one loaded file.
                    compressed = Luban.with(context).load(file).ignoreBy(50).get().get(0);
                } else {
                    compressed = file;
                }
            } catch (IOException e) {
                // The fallback blocks for its single output. If it fails as well, the failure
                // escapes as a thrown exception rather than an error Observable.
                compressed = me.shaohui.advancedluban.Luban.compress(context, file).asObservable().toBlocking().first();
            }
            return Observable.just(compressed.getAbsolutePath());
        } else {
            return Observable.error(new RuntimeException("File does not exist"));
        }
    }


    /**
     * Only a null or empty path gives an error Observable. Unlike compressCustomEmoticon, the file
     * is handed to Luban without checking that it exists or has data. This is the ImageUrl twin of
     * compressAndUploadImage.
     */
    private static Observable<ImageUrl> compressAndUpload(final Context context,
                                                          final String path,
                                                          final Func1<MultipartBody.Part, Observable<ImageUrl>> apiCall) {
        if (TextUtils.isEmpty(path)) {
            return Observable.error(new RuntimeException("File does not exist"));
        }

        File file = new File(path);
        File compressed;
        try {
            compressed = Luban.with(context).load(file).ignoreBy(50).get().get(0);
        } catch (IOException e) {
            compressed = me.shaohui.advancedluban.Luban.compress(context, file).asObservable().toBlocking().first();
        }
        // The compressed file and its name are sent, so the uploaded filename can differ from the
        // name in the original path.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), compressed);

        MultipartBody.Part pic =
                MultipartBody.Part.createFormData("pic", compressed.getName(), requestFile);

        return apiCall.call(pic);
    }

    private static Observable<MediaUrl> compressAndUploadImage(final Context context,
                                                          final String path,
                                                          final Func1<MultipartBody.Part, Observable<MediaUrl>> apiCall) {
        if (TextUtils.isEmpty(path)) {
            return Observable.error(new RuntimeException("File does not exist"));
        }

        File file = new File(path);
        File compressed;
        try {
            compressed = Luban.with(context).load(file).ignoreBy(50).get().get(0);
        } catch (IOException e) {
            compressed = me.shaohui.advancedluban.Luban.compress(context, file).asObservable().toBlocking().first();
        }
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), compressed);

        MultipartBody.Part pic =
                MultipartBody.Part.createFormData("pic", compressed.getName(), requestFile);

        return apiCall.call(pic);
    }

    /**
     * Takes the same steps as compressAndUploadImage; only uploadFeatureImg calls it.
     */
    private static Observable<MediaUrl> compressWithLubanAndUploadImage(final Context context,
                                                          final String path,
                                                          final Func1<MultipartBody.Part, Observable<MediaUrl>> apiCall) {
        if (TextUtils.isEmpty(path)) {
            return Observable.error(new RuntimeException("File does not exist"));
        }

        File file = new File(path);
        File compressed;
        try {
            compressed = Luban.with(context).load(file).ignoreBy(50).get().get(0);
        } catch (IOException e) {
            compressed = me.shaohui.advancedluban.Luban.compress(context, file).asObservable().toBlocking().first();
        }
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), compressed);

        MultipartBody.Part pic =
                MultipartBody.Part.createFormData("pic", compressed.getName(), requestFile);

        return apiCall.call(pic);
    }

    /**
     * Each call of the returned function compresses the image at the given path right away, on the
     * calling thread, then returns the head image upload Observable.
     */
    public static Func1<String, Observable<MediaUrl>> uploadHeadImg(MultiMediaApi multiMediaApi, Context context) {
        return s -> compressAndUploadImage(context, s, multiMediaApi::uploadHeadingImg);
    }

    public static Func1<String, Observable<MediaUrl>> uploadIdImg(MultiMediaApi multiMediaApi, Context context) {
        return s -> compressAndUploadImage(context, s, multiMediaApi::uploadIdImg);
    }

    public static Func1<String, Observable<MediaUrl>> uploadBcImg(MultiMediaApi multiMediaApi, Context context) {
        return s -> compressAndUploadImage(context, s, multiMediaApi::uploadBcImg);
    }

    /**
     * Takes a File, not a path, and sends it unchanged as the part audio, without checking that it
     * exists.
     */
    public static Func1<File, Observable<AudioUrl>> uploadAudio(MultiMediaApi multiMediaApi) {
        return file -> {
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);

            MultipartBody.Part audio =
                    MultipartBody.Part.createFormData("audio", file.getName(), requestFile);
            return multiMediaApi.uploadAudio(audio);
        };
    }

    /**
     * Uses compressAndUpload because the danmu image endpoint replies with ImageUrl rather than
     * MediaUrl.
     */
    public static Func1<String, Observable<ImageUrl>> uploadDanmuImg(MultiMediaApi multiMediaApi, Context context) {
        return s -> compressAndUpload(context, s, multiMediaApi::uploadDanmuImage);
    }

    public static Func1<String, Observable<MediaUrl>> uploadFeatureImg(MultiMediaApi multiMediaApi, Context context) {
        return s -> compressWithLubanAndUploadImage(context, s, multiMediaApi::uploadFeatureImage);

    }

    public static Func1<String, Observable<MediaUrl>> uploadGroupPosterBg(MultiMediaApi multiMediaApi, Context context) {
        return s -> compressAndUploadImage(context, s, multiMediaApi::uploadGroupPosterBg);
    }

    /**
     * The output is a compressed local path, not a URL, ready to be passed to uploadEmotion in a
     * later step.
     */
    public static Func1<String, Observable<String>> compressCustomEmoticon(Context context) {
        return s -> compressCustomEmoticon(context, s);
    }
}
