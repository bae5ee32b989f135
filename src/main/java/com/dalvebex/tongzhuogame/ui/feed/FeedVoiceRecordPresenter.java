/*
 * Presenter for a voice-card recording screen. It uploads a recorded audio file to a
 * speech-recognition call on FeedApi and compares the returned text with the expected card text.
 * If they match, it runs a text check through CommonApi, and only then tells the view the
 * recording succeeded. Album files are first decoded to raw PCM on disk with MediaExtractor and
 * MediaCodec, and the PCM file then goes through the same recognizeVoice path. Audio stop and play
 * calls run on one private single-thread executor. Subscriptions are registered with
 * addSubscription, and most results are dropped once the view is no longer attached.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.github.piasy.rxandroidaudio.PlayConfig;
import com.github.piasy.rxandroidaudio.RxAudioPlayer;
import com.ishumei.smantifraud.SmAntiFraud;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.VerifyResult;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.model.feed.FeedVoiceRecognizeResult;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedVoicePresenter;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedVoiceView;
import com.dalvebex.tongzhuogame.utils.StringSimilarity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;

import timber.log.Timber;

import rx.schedulers.Schedulers;

public class FeedVoiceRecordPresenter extends BasePresenter<FeedVoiceView> implements FeedVoicePresenter {

    private final EventBus eventBus;
    private final FeedApi feedApi;
    private final Context context;
    /**
     * Single-thread executor shared by checkCanRecord and playVoice, so stopPlay and play calls
     * run one at a time in the order they are subscribed.
     */
    private final Executor executor;
    private final CommonApi commonApi;
    private final MultiMediaApi multiMediaApi;
    private final StatisticRepo statisticRepo;

    @Inject
    FeedVoiceRecordPresenter(EventBus eventBus, FeedApi feedApi, Context context, CommonApi commonApi, MultiMediaApi multiMediaApi, StatisticRepo statisticRepo) {
        this.eventBus = eventBus;
        this.feedApi = feedApi;
        this.context = context;
        executor = Executors.newSingleThreadExecutor();
        this.commonApi = commonApi;
        this.multiMediaApi = multiMediaApi;
        this.statisticRepo = statisticRepo;
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Scores the expected card text against the recognized text with StringSimilarity and treats
     * 0.6 or higher as a match: 0.6 passes, 0.59 fails. A score of exactly 0 is also sent as a
     * tracking event, and it still counts as a mismatch.
     */
    private boolean isVoiceMatch(String card, FeedVoiceRecognizeResult recognizeResult) {
        double similary = StringSimilarity.similarity(card, recognizeResult.result());
        boolean result = similary >= 0.6;
        if (similary == 0) AppLike.getTrackManager().trackEvent("voice_match_zero");
        return result;
    }

    @Override
    public void recognizeVoice(File recordAacFile, String card, String appKey, String token) {
        // Sends the whole file as an octet-stream body, and passes the file's byte length as a
        // separate argument.
        RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse("application/octet-stream"), recordAacFile);
        addSubscription(feedApi.recognize(appKey, true, token, recordAacFile.length(), requestBody)
                .map(recognizeResult -> {
                    boolean isMatch = false;
                    boolean isShuMeiVerify = false;
                    // Only this exact status value leads to a similarity check. Any other status
                    // leaves isMatch false, so a failure is reported with the verification flag
                    // false.
                    if (recognizeResult.status() == 20000000) {
                        isMatch = isVoiceMatch(card, recognizeResult);
                    }

                    // A matching text is additionally checked by the anti-fraud text verification
                    if (isMatch) {
                        // The flag is set before verification runs, so a failure report with the
                        // flag true means the transcript matched but was rejected by the text
                        // check.
                        isShuMeiVerify = true;
                        // Blocks the current stream thread until the verification call returns. An
                        // error from that call becomes VerifyResult(false), so a failed
                        // verification request counts as a mismatch instead of a stream error.
                        VerifyResult textVerifyResult = commonApi.verifyText(SmAntiFraud.getDeviceId(), recognizeResult.result(), "feed").onErrorReturn(throwable -> new VerifyResult(false)).toBlocking().first();
                        isMatch = textVerifyResult.isPass();
                    }

                    if (!isMatch) {
                        // Reports both kinds of failure, a low similarity score and a rejected
                        // text check, together with the card and the recognized text.
                        reportMatchFailure(isShuMeiVerify, card, recognizeResult.result());
                    }
                    return new Pair<>(recognizeResult, isMatch);
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(pair -> isViewAttached())
                .subscribe(pair -> {
                    if (pair.second) {
                        getView().onRecognizeSuccess(pair.first.result());
                    } else {
                        Timber.d("recognize error:" + pair.first.message() + " -- status:" + pair.first.status());
                        getView().onRecognizeFailed();
                    }
                }, throwable -> {
                    // Network errors are passed to the shared processor before the view is told
                    // that recognition failed.
                    RxUtils.NetErrorProcessor.call(throwable);
                    getView().onRecognizeFailed();
                }));
    }

    @Override
    public void getToken() {
        // Fetches a recognition token and hands it to the attached view, and sends errors to the
        // shared network error processor.
        addSubscription(commonApi.getToken()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(tokenInfo -> isViewAttached())
                .subscribe(tokenInfo -> {
                    getView().onTokenLoaded(tokenInfo);
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void checkCanRecord() {
        // defer makes stopPlay run at subscription time on the executor rather than when the
        // observable is built. The returned boolean is discarded by idleAction, and errors are
        // ignored.
        addSubscription(Observable.defer((Func0<Observable<Boolean>>) () -> Observable.just(RxAudioPlayer.getInstance().stopPlay()))
                .subscribeOn(Schedulers.from(executor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Decodes the album file into a PCM file off the main thread, then calls recognizeVoice with
     * that file and the same card, app key and token.
     */
    @Override
    public void convertAndRecognize(File albumFile, String card, String appKey, String token) {
        addSubscription(Observable.just(albumFile)
                .map(inputFile -> {
                    // The output path is the input path with ".pcm" appended, for example
                    // "/x/a.m4a" becomes "/x/a.m4a.pcm". It is marked for deletion when the VM
                    // exits.
                    File outputFile = new File(inputFile.getAbsolutePath() + ".pcm");
                    outputFile.deleteOnExit();

                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(outputFile.getAbsoluteFile());
                    } catch (FileNotFoundException e) {
                        // Checked exceptions are wrapped as RuntimeException so they reach the
                        // subscriber's error handler, which marks recognition as failed.
                        throw new RuntimeException(e);
                    }

                    MediaExtractor mediaExtractor = new MediaExtractor();
                    MediaCodec mediaCodec = null;
                    MediaFormat format;
                    try {
                        mediaExtractor.setDataSource(inputFile.getAbsolutePath());
                        // Picks the first audio track. If there is none this returns null, and the
                        // getString call on the next line then throws, which also ends in the
                        // error handler.
                        format = selectAudioTrack(mediaExtractor);
                        mediaCodec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
                        mediaCodec.configure(format, null, null, 0);
                        mediaCodec.start();
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }

                    // Decode the audio track and write the raw PCM output to the file
                    MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                    boolean sawInputEOS = false;
                    boolean sawOutputEOS = false;
                    while (!sawOutputEOS) {
                        if (!sawInputEOS) {
                            // A timeout of -1 blocks until the codec frees an input buffer.
                            int inputBufferId = mediaCodec.dequeueInputBuffer(-1);
                            if (inputBufferId >= 0) {
                                ByteBuffer inputBuffer;
                                // API 21 and later fetch one buffer by index; older versions index
                                // into the buffer array.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    inputBuffer = mediaCodec.getInputBuffer(inputBufferId);
                                } else {
                                    inputBuffer = mediaCodec.getInputBuffers()[inputBufferId];
                                }

                                // Clearing resets the buffer so readSampleData writes from
                                // position 0.
                                inputBuffer.clear();
                                int sampleSize = mediaExtractor.readSampleData(inputBuffer, 0);
                                // A non-positive sample size means the extractor has no more data.
                                // An empty buffer carrying the end-of-stream flag is queued once,
                                // and from then on the loop only drains output.
                                if (sampleSize <= 0) {
                                    mediaCodec.queueInputBuffer(inputBufferId, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                    sawInputEOS = true;
                                } else {
                                    // Each sample is queued with the extractor's presentation time
                                    // before the extractor moves to the next sample.
                                    mediaCodec.queueInputBuffer(inputBufferId, 0, sampleSize, mediaExtractor.getSampleTime(), 0);
                                    mediaExtractor.advance();
                                }

                            }
                        }

                        // Waits up to 10000 microseconds for decoded output. Negative ids, such as
                        // a timeout or a format change, are skipped and the loop tries again.
                        int outputBufferId = mediaCodec.dequeueOutputBuffer(info, 10000);
                        if (outputBufferId >= 0) {
                            // Codec-config buffers hold no PCM, so they are released without being
                            // written.
                            if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                                mediaCodec.releaseOutputBuffer(outputBufferId, false);
                                continue;
                            }

                            if (info.size > 0) {
                                ByteBuffer outBuffer;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    outBuffer = mediaCodec.getOutputBuffer(outputBufferId);
                                } else {
                                    outBuffer = mediaCodec.getOutputBuffers()[outputBufferId];
                                }

                                // Limiting the buffer to offset through offset plus size makes get
                                // copy exactly info.size bytes; for example, offset 0 and size
                                // 4096 copy 4096 bytes.
                                outBuffer.position(info.offset);
                                outBuffer.limit(info.offset + info.size);
                                byte[] data = new byte[info.size];
                                outBuffer.get(data);

                                try {
                                    // A write error is only printed, and decoding goes on, so the
                                    // PCM file can end up shorter than the decoded audio.
                                    fos.write(data);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Each output buffer must be handed back to the codec, or the codec
                            // runs out of output buffers and decoding stalls.
                            mediaCodec.releaseOutputBuffer(outputBufferId, false);

                            // The loop ends only when the end-of-stream flag comes out of the
                            // codec, after the input end-of-stream has passed through it.
                            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                                sawOutputEOS = true;
                            }
                        }
                    }

                    // All cleanup shares one try block, so an exception in an early step skips the
                    // later releases.
                    try {
                        fos.flush();
                        fos.close();
                        mediaCodec.stop();
                        mediaCodec.release();
                        mediaExtractor.release();
                    } catch (Exception e) {
                        Timber.e("error");
                    }
                    return outputFile;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(file -> {
                    // Starts a separate recognition subscription, which reports its own success or
                    // failure to the view.
                    recognizeVoice(file, card, appKey, token);
                }, throwable -> {
                    RxUtils.NetErrorProcessor.call(throwable);
                    getView().onRecognizeFailed();
                }));
    }

    private void reportMatchFailure(boolean shumeiResult, String card, String recognizeResult) {
        // Builds a JSON payload with the card text, the recognized text, and whether the text
        // check ran. JSON errors are ignored, so some keys may be missing from the payload.
        JSONObject json = new JSONObject();
        try {
            json.put("card", card);
            json.put("recognize", recognizeResult);
            json.put("shumei", shumeiResult);
        } catch (JSONException ignore) {
        }

        // Sent together with the current user's uid and the stored context.
        statisticRepo.matchVoiceFailed(AppLike.selfUid(), context, json.toString());
    }

    @Override
    public void playVoice(File voice) {
        // Playback runs on the shared executor, so it waits for any pending stopPlay call. Results
        // are delivered on the main thread.
        addSubscription(RxAudioPlayer.getInstance().play(PlayConfig.file(voice)
                .streamType(3)
                .build())
                .subscribeOn(Schedulers.from(executor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // On completion the animation is stopped only while the view is attached; the
                    // error path stops it and also reports a play error.
                    if (isViewAttached()) {
                        getView().stopPlaybackAnimation();
                    }
                }, throwable -> {
                    getView().stopPlaybackAnimation();
                    getView().onPlayError();
                }));
    }

    /**
     * Fetches a token, hands it to the view, and then starts recognition with the app_key and
     * token taken from it.
     */
    private void recognizeWithToken(File recordAacFile, String card) {
        addSubscription(commonApi.getToken()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(tokenInfo -> isViewAttached())
                .subscribe(tokenInfo -> {
                    getView().onTokenLoaded(tokenInfo);
                    recognizeVoice(recordAacFile, card, tokenInfo.app_key(), tokenInfo.token());
                }, RxUtils.NetErrorProcessor));
    }

    /**
     * Returns the format of the first track whose MIME type contains "audio/" and selects that
     * track, so readSampleData reads only from it. Returns null when no track matches.
     */
    private MediaFormat selectAudioTrack(MediaExtractor extractor) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime.contains("audio/")) {
                extractor.selectTrack(i);
                return format;
            }
        }
        return null;
    }
}
