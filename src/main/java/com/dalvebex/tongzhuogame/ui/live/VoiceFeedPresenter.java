/*
 * Turns a recorded voice clip into a checked transcript, and plays, stops and uploads voice feed
 * audio for the attached RecordView. decodeAndRecognize decodes the clip to raw PCM with
 * MediaExtractor and MediaCodec, then passes the PCM file to recognizeVoice. recognizeVoice
 * uploads it for speech recognition, compares the transcript with the expected text, and sends
 * matching text to a verification call. Failures are reported as statistics. Play and stop run on
 * one shared single-thread executor, so they never overlap. Each Rx chain is registered through
 * addSubscription.
 */
package com.dalvebex.tongzhuogame.ui.live;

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
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.model.VerifyResult;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.model.feed.FeedVoiceRecognizeResult;
import com.dalvebex.model.feed.VoiceCardInfo;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.utils.StringSimilarity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

import rx.schedulers.Schedulers;

public class VoiceFeedPresenter extends BasePresenter<RecordView> implements LiveRewardPresenter {

    private final EventBus eventBus;
    private final FeedApi feedApi;
    private final Context context;
    /**
     * Created in the constructor as a single thread and shared by playVoice and checkPlaying, so a
     * stop request queues behind a play request rather than racing it.
     */
    private final Executor executor;
    private final CommonApi commonApi;
    private final MultiMediaApi multiMediaApi;
    private final StatisticRepo statisticRepo;


    @Inject
    VoiceFeedPresenter(EventBus eventBus, FeedApi feedApi, Context context, CommonApi commonApi,
                       MultiMediaApi multiMediaApi, StatisticRepo statisticRepo) {
        this.eventBus = eventBus;
        this.feedApi = feedApi;
        this.context = context;
        this.executor = Executors.newSingleThreadExecutor();
        this.commonApi = commonApi;
        this.multiMediaApi = multiMediaApi;
        this.statisticRepo = statisticRepo;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void recognizeVoice(File file, String expectText, String appKey, String accessToken) {
        // The whole file is sent as a raw octet-stream body, and its length is passed separately
        // as file.length().
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);

        // The map step waits synchronously for the verification call, so the stream emits exactly
        // one (result, passed) pair per recognition.
        addSubscription(feedApi.recognize(appKey, true, accessToken, file.length(), requestBody)
                .map(feedVoiceRecognizeResult -> {

                    boolean textMatch = false, isPassed = false;

                    // Only a response with this status has its transcript compared; any other
                    // status leaves both flags false, so it is reported and shown as a failure.
                    if (feedVoiceRecognizeResult.status() == 20000000) {
                        textMatch = isTextMatch(expectText, feedVoiceRecognizeResult);
                    }

                    if (textMatch) {
                        // A failed verification call is replaced by a fresh VerifyResult instead
                        // of erroring the stream, so the pass flag then comes from that default
                        // object.
                        isPassed = commonApi.verifyText(SmAntiFraud.getDeviceId(), feedVoiceRecognizeResult.result(), "feed")
                                .onErrorReturn(throwable -> new VerifyResult())
                                .toBlocking()
                                .first()
                                .isPass();
                    }

                    if (!isPassed) {  // failed

                        // Reached both when the text did not match and when verification rejected
                        // matching text; textMatch is sent along so the two cases can be told
                        // apart.
                        reportVoiceFailed(textMatch, expectText, feedVoiceRecognizeResult.result());
                    }

                    return new Pair<>(feedVoiceRecognizeResult, isPassed);
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(feedVoiceRecognizeResultBooleanPair -> isViewAttached())
                .subscribe(feedVoiceRecognizeResultBooleanPair -> {
                    // The second element is the combined pass flag built in the map step above.
                    if (feedVoiceRecognizeResultBooleanPair.second) {
                        getView().onRecognizeSuccess(feedVoiceRecognizeResultBooleanPair.first.result());
                    } else {

                        Timber.d("recognize error:" + feedVoiceRecognizeResultBooleanPair.first.message() + " -- status:" + feedVoiceRecognizeResultBooleanPair.first.status(), new Object[0]);
                        getView().onRecognizeFailed();
                    }
                }, throwable -> {
                    // Network or mapping errors are logged by NetErrorProcessor and shown to the
                    // view as a failed recognition.
                    RxUtils.NetErrorProcessor.call(throwable);
                    getView().onRecognizeFailed();
                }));

    }

    @Override
    public void getToken() {
        addSubscription(commonApi.getToken()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(tokenInfo -> isViewAttached())
                .subscribe(tokenInfo -> {
                    getView().onTokenReceived(tokenInfo);
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void checkPlaying() {
        // defer makes stopPlay run at subscription time on the executor rather than while the
        // chain is being built on the caller's thread.
        addSubscription(Observable.defer(() -> Observable.just(RxAudioPlayer.getInstance().stopPlay()))
                .subscribeOn(Schedulers.from(executor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }

    /**
     * textMatch :实际的语音识别结果和服务器下发的sentence语句相似度达到60%判定为识别成功
     */
    private boolean isTextMatch(String sentence, FeedVoiceRecognizeResult recognizeResult) {
        // With the 0.6 threshold, a similarity of 0.59 fails and 0.6 passes.
        return StringSimilarity.similarity(sentence, recognizeResult.result()) >= 0.6;
    }

    @Override
    public void decodeAndRecognize(File file, String expectText, String appKey, String accessToken) {
        // The whole decode runs synchronously inside this map. Output goes next to the input with
        // ".pcm" appended, so "clip.aac" becomes "clip.aac.pcm".
        addSubscription(Observable.just(file).map(voiceFile -> {

            File decodedFile = new File(voiceFile.getAbsolutePath() + ".pcm");
            // deleteOnExit only schedules removal when the VM exits, so the file stays on disk
            // while recognizeVoice uploads it.
            decodedFile.deleteOnExit();

            FileOutputStream outputStream = null;
            try {
                // The checked exception is wrapped so it reaches the subscriber's error handler.
                outputStream = new FileOutputStream(decodedFile.getAbsoluteFile());
            } catch (FileNotFoundException e) {
                throw new RuntimeException(e);
            }

            /*Creates an extractor that provides data from the media. */
            MediaExtractor extractor = new MediaExtractor();
            MediaCodec codec = null;

            /*Sets the data source file path.*/
            try {
                extractor.setDataSource(file.getAbsolutePath());

                // selectAudioTrack also selects the track on the extractor; without that,
                // readSampleData returns no samples.
                MediaFormat format = selectAudioTrack(extractor);

                // The decoder is picked from the track's MIME type and configured with no surface,
                // no crypto and flags 0, which makes it a decoder.
                codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
                // 解码器配置
                codec.configure(format, null, null, 0);
                // 启动编解码
                codec.start();

            } catch (IOException e) {
                throw new RuntimeException(e);
            }

            /*提供有关ByteBuffer的信息及其在编解码器中的对应关系。*/
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            // isInput turns true once end-of-stream has been queued. The loop ends only when the
            // decoder emits an output buffer flagged end-of-stream.
            boolean isInput = false, isOuput = false;

            while (!isOuput) {
                if (!isInput) {

                    /*获取要存储要流式处理到组件中的输入数据的输入缓冲区符号。*/
                    int inputBufferId = codec.dequeueInputBuffer(-1);
                    if (inputBufferId >= 0) {
                        ByteBuffer inputBuffer;
                        // API 21 and later get the buffer by index; older versions index into the
                        // buffer array.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            inputBuffer = codec.getInputBuffer(inputBufferId);
                        } else {
                            inputBuffer = codec.getInputBuffers()[inputBufferId];
                        }

                        // fill inputBuffer with valid data
                        inputBuffer.clear();

                        // Read the sample data into the ByteBuffer.
                        int sampleSize = extractor.readSampleData(inputBuffer, 0);

                        // readSampleData returns -1 once the track is exhausted, so any
                        // non-positive size queues an empty buffer flagged end-of-stream.
                        if (sampleSize > 0) {
                            //Returns the current sample's presentation time in microseconds.
                            codec.queueInputBuffer(inputBufferId, 0, sampleSize, extractor.getSampleTime(), 0); // 编解码器处理数据
                            // Advance to the next sample. 后续继续处理
                            extractor.advance();
                        } else {
                            codec.queueInputBuffer(inputBufferId, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            isInput = true;
                        }
                    }
                }

                // getOutputBuffer/ReleaseOutputBuffer
                int outputBufferId = codec.dequeueOutputBuffer(bufferInfo, 10000);
                if (outputBufferId >= 0) {
                    // Codec-config buffers carry decoder setup data, not PCM samples, so they are
                    // released without being written.
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        codec.releaseOutputBuffer(outputBufferId, false);
                    } else {
                        if (bufferInfo.size > 0) {
                            ByteBuffer outBuffer;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                outBuffer = codec.getOutputBuffer(outputBufferId);
                            } else {
                                outBuffer = codec.getOutputBuffers()[outputBufferId];
                            }

                            // Position and limit restrict the buffer to its valid region, so get
                            // copies exactly bufferInfo.size bytes.
                            outBuffer.position(bufferInfo.offset);
                            outBuffer.limit(bufferInfo.offset + bufferInfo.size);

                            byte[] data = new byte[bufferInfo.size];
                            outBuffer.get(data);

                            try {
                                outputStream.write(data);
                            } catch (Exception e) {
                                // A failed write is only printed, and decoding carries on.
                                e.printStackTrace();
                            }
                        }
                        // Each output buffer must go back to the codec; otherwise
                        // dequeueOutputBuffer would run out of buffers.
                        codec.releaseOutputBuffer(outputBufferId, false);
                        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) { // isEOS?
                            isOuput = true;
                        }
                    }
                }
            }

            // Exceptions during cleanup are only logged, and the decoded file is still returned.
            try {
                outputStream.flush();
                outputStream.close();

                codec.stop();
                codec.release();
                extractor.release();
            } catch (Exception e) {
                Timber.i("error");
            }

            return decodedFile;
        })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(decodedFile -> recognizeVoice(decodedFile, expectText, appKey, accessToken)
                        , throwable -> {
                            RxUtils.NetErrorProcessor.call(throwable);
                            getView().onRecognizeFailed();
                        }));
    }

    private void reportVoiceFailed(boolean textMatch, String expectText, String result) {
        // Builds the report payload: card holds the expected text, recognize holds the transcript,
        // and shumei holds the text-match flag. A JSONException is swallowed, so a partial object
        // can be sent.
        JSONObject object = new JSONObject();
        try {
            object.put("card", expectText);
            object.put("recognize", result);
            object.put("shumei", textMatch);
        } catch (JSONException ignored) {
        }
        statisticRepo.matchVoiceFailed(AppLike.selfUid(), context, object.toString());
    }

    @Override
    public void playVoice(File file) {

        // The player runs on the shared executor, so it is ordered with checkPlaying's stopPlay.
        addSubscription(RxAudioPlayer.getInstance()
                .play(PlayConfig.file(file).streamType(3).build())
                .subscribeOn(Schedulers.from(executor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // On completion the animation is stopped only if a view is attached; the error
                    // path stops it and also reports a play error.
                    if (isViewAttached()) {
                        getView().stopPlayAnimation();
                    }
                }, throwable -> {
                    getView().stopPlayAnimation();
                    getView().onPlayError();
                }));
    }

    @Override
    public void uploadVoiceFeed(long uid, String song_id, VoiceCardInfo voiceCardInfo, boolean isRobot) {
        Map<String, RequestBody> mapRequestBody = new HashMap<>();

        // The upload always uses the fixed voice_feed.aac in the voice directory, whatever was
        // recorded or decoded elsewhere.
        File uploadAudioFile = new File(StoragePaths.voiceDir(context) + File.separator + "voice_feed.aac");
        RequestBody voiceRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), uploadAudioFile);
        // The map key carries the filename inside the part name, so the multipart header sends
        // "voice_file" together with a filename.
        mapRequestBody.put("voice_file\"; filename=\"" + uploadAudioFile.getName(), voiceRequestBody);

        // The robot flag is sent as 1 or 0.
        addSubscription(feedApi.liveVoiceFeed(uid, song_id, mapRequestBody, voiceCardInfo.id(), voiceCardInfo.song_card_voice_text(), isRobot ? 1 : 0)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(feed -> isViewAttached())
                .subscribe(feed -> getView().onCloseRecord(), throwable -> {
                    getView().onStopProgress();
                    // Only this error code shows a toast; every other error just stops the
                    // progress indicator.
                    if (RetrofitUtils.getErrorCode(throwable) == 40001) {
                        ToastUtils.show("每个设备只可一个账号领取在线奖励");
                    }
                }));
    }

    private void recognizeWithToken(File file, String expectText) {
        // Unlike getToken, this chains token retrieval directly into recognizeVoice, using the
        // returned app_key and token.
        addSubscription(commonApi.getToken()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(tokenInfo -> isViewAttached())
                .subscribe(tokenInfo -> {
                    getView().onTokenReceived(tokenInfo);
                    recognizeVoice(file, expectText, tokenInfo.app_key(), tokenInfo.token());
                }, RxUtils.NetErrorProcessor));
    }


    /**
     * Selects the first audio track and returns its format, or null if there is none.
     */
    private MediaFormat selectAudioTrack(MediaExtractor extractor) {
        int numTracks = extractor.getTrackCount();
        // The first track whose MIME contains "audio/" wins. For example, with tracks [video/avc,
        // audio/mp4a-latm], track 1 is selected and its format returned.
        for (int i = 0; i < numTracks; i++) {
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
