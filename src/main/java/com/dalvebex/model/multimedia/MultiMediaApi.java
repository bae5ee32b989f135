/*
 * A Retrofit interface that declares the multipart upload endpoints. Each method posts one file
 * part and emits the server's JSON reply as an RxJava 1 Observable, parsed into one of the small
 * URL holder classes. The part's form name is not fixed here: callers build the part with
 * MultipartBody.Part.createFormData, as MultiMediaUtil does with names such as pic, voice and
 * audio. Several endpoints share a reply type, so that type says nothing about which endpoint
 * answered.
 */
package com.dalvebex.model.multimedia;

import okhttp3.MultipartBody;

import rx.Observable;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface MultiMediaApi {

    /**
     * The leading slash makes Retrofit resolve each path against the host root of the base URL, so
     * any path segment in the base URL is dropped.
     */
    @Multipart
    @POST("/multimedia/headimgs")
    Observable<MediaUrl> uploadHeadingImg(@Part MultipartBody.Part head);

    @Multipart
    @POST("/multimedia/bcimgs")
    Observable<MediaUrl> uploadBcImg(@Part MultipartBody.Part bc);

    @Multipart
    @POST("/multimedia/bcbackgroundimgs")
    Observable<MediaUrl> uploadBcBackgroundImgs(@Part MultipartBody.Part bc);

    @Multipart
    @POST("/multimedia/idimgs")
    Observable<MediaUrl> uploadIdImg(@Part MultipartBody.Part picFile);

    @Multipart
    @POST("/multimedia/voices")
    Observable<VoiceUrl> uploadVoice(@Part MultipartBody.Part voice);

    @Multipart
    @POST("/multimedia/audios")
    Observable<AudioUrl> uploadAudio(@Part MultipartBody.Part voice);

    /**
     * The snap and party image uploads both parse into FlashImageUrl, which reads img_url, not
     * pic_url.
     */
    @Multipart
    @POST("/multimedia/snap_imgs")
    Observable<FlashImageUrl> uploadFlashImage(@Part MultipartBody.Part photo);

    @Multipart
    @POST("/multimedia/custom_emoticons")
    Observable<CustomEmotionUrl> uploadCustomEmoticons(@Part MultipartBody.Part photo);

    @Multipart
    @POST("/multimedia/user_feature_imgs")
    Observable<MediaUrl> uploadFeatureImage(@Part MultipartBody.Part pic);

    @Multipart
    @POST("/multimedia/group_template_bg_imgs")
    Observable<MediaUrl> uploadGroupPosterBg(@Part MultipartBody.Part pic);

    /**
     * This path lies outside /multimedia, yet it returns the same VoiceUrl shape as the other
     * voice uploads.
     */
    @Multipart
    @POST("/meet/voice")
    Observable<VoiceUrl> uploadStreetVoice(@Part MultipartBody.Part voiceFile);

    @Multipart
    @POST("/multimedia/danmu_imgs")
    Observable<ImageUrl> uploadDanmuImage(@Part MultipartBody.Part image);

    @Multipart
    @POST("/multimedia/danmu_voices")
    Observable<VoiceUrl> uploadDanmuVoice(@Part MultipartBody.Part voice);

    @Multipart
    @POST("/multimedia/party_imgs")
    Observable<FlashImageUrl> uploadPartyImage(@Part MultipartBody.Part photo);

}
