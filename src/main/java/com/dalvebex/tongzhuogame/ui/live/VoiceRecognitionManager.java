/*
 * A singleton that feeds captured audio to the native speech recognizer and posts
 * VoiceRecognizeEvent on the event bus when the recognized text matches a target phrase. init
 * fetches a token in the background and initializes the recognizer, and startDialog begins
 * listening. onAudioData shrinks and queues incoming audio, and the recognizer pulls from that
 * queue through onNuiNeedAudioData. Sentence results are checked by handleResult, and errors
 * during recognition restart it. stop ends listening and clears the target and queue, while
 * release also frees the recognizer and drops the bus and API.
 */
package com.dalvebex.tongzhuogame.ui.live;

import android.text.TextUtils;

import com.alibaba.idst.nui.AsrResult;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeNuiCallback;
import com.alibaba.idst.nui.KwsResult;
import com.alibaba.idst.nui.NativeNui;
import com.ishumei.smantifraud.SmAntiFraud;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.TokenInfo;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;

import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import rx.schedulers.Schedulers;

/**
 * 语音识别Manager
 */
public final class VoiceRecognitionManager implements INativeNuiCallback {

    private String targetText;
    private int maxBufferedChunks = 5000;   // 缓冲最大允许的音频数据
    /**
     * Queue of downsampled chunks. onAudioData appends at the end and onNuiNeedAudioData takes
     * from the front; the copy-on-write list is the hand-off between the two.
     */
    private CopyOnWriteArrayList<byte[]> audioBuffer = new CopyOnWriteArrayList<>();
    private CompositeSubscription subscriptions;
    /**
     * Set by startDialog and cleared by stop. Error callbacks restart recognition only while this
     * is true.
     */
    private boolean recognizing = false;
    private boolean partialMatch;

    private EventBus eventBus;
    private CommonApi commonApi;

    /**
     * Returns the string of an empty JSON object, "{}", so the dialog starts with no extra
     * options.
     */
    private String buildStartParams() {
        String startParamsStr = "";
        try {
            JSONObject startParams = new JSONObject();
            startParamsStr = startParams.toString();
        } catch (Exception e) {
        }
        return startParamsStr;
    }

    /**
     * Sets the recognizer to return intermediate results and to expect 16000 Hz PCM input. A JSON
     * error returns the empty string.
     */
    private String buildNlsParams() {
        String nlsConfig = "";
        try {
            JSONObject nlsConfigJosn = new JSONObject();
            nlsConfigJosn.put("enable_intermediate_result", true);
            nlsConfigJosn.put("sample_rate", 16000);
            nlsConfigJosn.put("sr_format", "pcm");

            JSONObject params = new JSONObject();
            params.put("nls_config", nlsConfigJosn);
            params.put("service_type", 4);
            nlsConfig = params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return nlsConfig;
    }

    private static VoiceRecognitionManager instance;

    public static synchronized VoiceRecognitionManager getInstance() {
        if (instance == null) {
            instance = new VoiceRecognitionManager();
        }
        return instance;
    }

    private VoiceRecognitionManager() {
        subscriptions = new CompositeSubscription();
    }

    /**
     * Gets a new token and reinitializes the recognizer with verbose logging. It starts a dialog
     * only if initialization returned 0, and token errors are ignored.
     */
    private void restartRecognition() {
        if (commonApi != null) {
            addSubscription(commonApi.getToken()
                    .subscribeOn(Schedulers.io())
                    .subscribe(tokenInfo -> {
                        String genTokenParams = buildInitParams(CommonUtils.getModelPath(AppLike.getContext()), tokenInfo);
                        int ret = NativeNui.GetInstance().initialize(this, genTokenParams, Constants.LogLevel.LOG_LEVEL_VERBOSE, AppConfigModule.IS_DEBUG);
                        NativeNui.GetInstance().setParams(buildNlsParams());
                        if (ret == 0) {
                            startDialog();
                        }
                    }, RxUtils.IgnoreErrorProcessor));
        }
    }

    /**
     * Cancels pending token requests. addSubscription builds a new composite on its next use, so
     * the manager can be initialized again.
     */
    private void releaseSubscriptions() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        subscriptions = null;
    }

    public void init(CommonApi commonApi, EventBus eventBus) {
        this.eventBus = eventBus;
        this.commonApi = commonApi;

        // The token arrives on an io thread. There the model assets are copied, the recognizer is
        // initialized with the token and model path, and the settings are applied. Listening does
        // not begin until startDialog is called.
        addSubscription(commonApi.getToken()
                .subscribeOn(Schedulers.io())
                .subscribe(tokenInfo -> {
                    boolean result = CommonUtils.copyAssetsData(AppLike.getContext());
                    String genTokenParams = buildInitParams(CommonUtils.getModelPath(AppLike.getContext()), tokenInfo);
                    int ret = NativeNui.GetInstance().initialize(this, genTokenParams, Constants.LogLevel.LOG_LEVEL_DEBUG, AppConfigModule.IS_DEBUG);
                    NativeNui.GetInstance().setParams(buildNlsParams());
                    timber.log.Timber.d("init: result = " + ret + "--- copy result:" + result, new Object[0]);
                }, RxUtils.IgnoreErrorProcessor));
    }

    public void stop() {
        // The flag is cleared first so that error callbacks following stopDialog no longer restart
        // recognition.
        recognizing = false;
        NativeNui.GetInstance().stopDialog();
        targetText = null;
        audioBuffer.clear();
        releaseSubscriptions();
    }

//----------------------------------------------------------------接入sdk回调 start-------------------------------------------------------------------------------

    @Override
    public void onNuiEventCallback(Constants.NuiEvent nuiEvent, final int resultCode, int arg2, KwsResult kwsResult, AsrResult asrResult) {
        timber.log.Timber.d("onNuiEventCallback:" + nuiEvent + " --- i :" + resultCode, new Object[0]);

        // A finished sentence's result JSON goes to handleResult. On a recognition error while
        // still recognizing, code 240068 goes through a token refresh and reinitialization, and
        // any other code just starts a new dialog.
        if (nuiEvent == Constants.NuiEvent.EVENT_SENTENCE_END) {
            String recognizeResult = asrResult.asrResult;
            handleResult(recognizeResult);
        } else if (nuiEvent == Constants.NuiEvent.EVENT_ASR_ERROR) {
            if (recognizing) {
                if (resultCode == 240068) {
                    restartRecognition();
                } else {
                    startDialog();
                }
            }
        }
    }

    @Override
    public int onNuiNeedAudioData(byte[] buffer, int len) {
        // Fills the recognizer's buffer from the front of the queue and splits any chunk that does
        // not fit. For example, len 4 with queued chunks of 3 and 3 bytes copies all 3 bytes of
        // the first chunk. It then copies 1 byte of the second and puts its last 2 bytes back at
        // the front, returning 4. An empty queue returns 0.
        int sum = 0;
        int left = len;

        while (audioBuffer.size() > 0 && left > 0) {
            byte[] data = audioBuffer.remove(0);
            int audioLength = data.length;
            if (audioLength > left) {
                byte[] tmp = new byte[data.length - left];
                System.arraycopy(data, left, tmp, 0, tmp.length);
                audioBuffer.add(0, tmp);
                audioLength = left;
            }
            System.arraycopy(data, 0, buffer, len - left, audioLength);
            sum = sum + audioLength;
            left = len - sum;
        }

        byte[] bytes = new byte[sum];
        System.arraycopy(buffer, 0, bytes, 0, sum);

        return sum;
    }

    @Override
    public void onNuiAudioStateChanged(Constants.AudioState audioState) {
    }

    @Override
    public void onNuiAudioRMSChanged(float v) {
    }

    @Override
    public void onNuiVprEventCallback(Constants.NuiVprEvent nuiVprEvent) {
    }
//----------------------------------------------------------------接入sdk回调 end-------------------------------------------------------------------------------

    private void handleResult(String recognizeResult) {
        try {
            JSONObject obj = new JSONObject(recognizeResult);
            String result = obj.optJSONObject("payload").optString("result");
            timber.log.Timber.d("recognizeResult:" + recognizeResult, new Object[0]);
            // Nothing happens without a target, a non-empty result and a bus. Malformed JSON or a
            // missing payload ends in the swallowed exception.
            if (TextUtils.isEmpty(targetText) || TextUtils.isEmpty(result) || eventBus == null) {
                return;
            }
            // A result that contains the whole target posts a match flagged true and clears the
            // target.
            if (result.contains(targetText)) {
                eventBus.post(new VoiceRecognizeEvent(targetText, true));
                targetText = null;
            }
            // With partialMatch off, sharing any single character is enough: target "ab" with
            // result "xb" posts an event for "ab" and clears the target.
            if (!partialMatch) {
                for (char c : targetText.toCharArray()) {
                    if (result.contains(String.valueOf(c))) {
                        eventBus.post(new VoiceRecognizeEvent(targetText));
                        targetText = null;
                        break;
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    private String buildInitParams(String workspace, TokenInfo tokenInfo) {
        String initParamsStr = "";
        String loggedParamsStr = "";
        try {
            JSONObject initParams = new JSONObject();
            initParams.put("app_key", tokenInfo.app_key());
            initParams.put("token", tokenInfo.token());
            initParams.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
            initParams.put("workspace", workspace);
            initParams.put("debug_path", StoragePaths.asrDir(AppLike.getContext()) + "/debug" + "_" + System.currentTimeMillis());
            initParams.put("device_id", SmAntiFraud.getDeviceId());
            initParams.put("format", "pcm");
            initParams.put("save_wav", AppConfigModule.IS_DEBUG);
            // The returned string keeps the token, while the logged copy has it removed. A JSON
            // error leaves both strings empty.
            initParamsStr = initParams.toString();
            // 日志中不输出token
            initParams.remove("token");
            loggedParamsStr = initParams.toString();
        } catch (JSONException ignored) {
        }
        timber.log.Timber.d("init params: " + loggedParamsStr, new Object[0]);
        return initParamsStr;
    }

    public void startDialog() {
        recognizing = true;
        // Starts push-to-talk VAD mode with the empty start options. The flag is set before the
        // native call.
        NativeNui.GetInstance().startDialog(Constants.VadMode.TYPE_P2T, buildStartParams());
    }

    private void addSubscription(Subscription subscription) {
        // Recreates the composite if releaseSubscriptions nulled it or it was unsubscribed,
        // because an unsubscribed CompositeSubscription unsubscribes anything added to it.
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    public void setTargetText(String word) {
        targetText = word;
    }

    public void onAudioData(byte[] audioData, int len) {
        // Copies only the first len bytes, so the queued chunk no longer depends on the caller's
        // array, then downsamples it before queuing.
        byte[] audioBuff = new byte[len];
        System.arraycopy(audioData, 0, audioBuff, 0, len);
        audioBuff = downsample(audioBuff);
        audioBuffer.add(audioBuff);

        // Once there are more than 5000 chunks, the whole queue is dropped rather than trimmed, so
        // later reads see only audio that arrives afterwards.
        if (audioBuffer.size() > maxBufferedChunks) {
            audioBuffer.clear();
        }
    }

    /**
     * 每6个字节保留前2个字节，数据量降为原来的三分之一
     */
    private byte[] downsample(byte[] audioData) {
        // For example, 12 input bytes give 4, taken from indexes 0, 1, 6 and 7. With 10 input
        // bytes the output holds 3, and the loop breaks once it is full, so index 7 is dropped.
        byte[] audio = new byte[audioData.length / 3];
        int j = 0;

        for (int i = 0; i < audioData.length; i++) {
            int mode = i % 6;
            if (mode == 0 || mode == 1) {
                if (j < audio.length) {
                    audio[j] = audioData[i];
                    j++;
                } else {
                    break;
                }
            }
        }
        return audio;
    }


    public void release() {
        // stop runs first so the dialog ends and the queue empties before the native recognizer is
        // released. Afterwards, init must be called again before events are posted or restarts can
        // fetch a token.
        stop();
        NativeNui.GetInstance().release();
        partialMatch = false;
        eventBus = null;
        commonApi = null;
    }

    public void setPartialMatch(boolean partialMatch) {
        this.partialMatch = partialMatch;
    }
}
