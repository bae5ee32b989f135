/*
 * Converts the SDK's message, event, request and result types to and from JSON through one shared
 * Gson instance configured with a custom adapter factory. Callers get the process-wide instance
 * from getInstance, and the first call fixes the logger that every method uses. Each xToJson
 * method serializes against a declared class and each parseX method deserializes to a fixed type.
 * All of them catch only JsonSyntaxException, pass it to the logger (except the AppKey pair) and
 * return a fallback instead of throwing. The fallback is "{}" for most serializers, null for the
 * camera-zoom, metronome and mix-music serializers, and null for every parser.
 */
package com.ixnefen.pi_iroom.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.j2objc.annotations.ObjectiveCName;
import com.ixnefen.pi_iroom.api.Logger;
import com.ixnefen.pi_iroom.core.PIiRoomMessage;
import com.ixnefen.pi_iroom.data.A50RefreshRequest;
import com.ixnefen.pi_iroom.data.A50RefreshResult;
import com.ixnefen.pi_iroom.data.A50StateEvent;
import com.ixnefen.pi_iroom.data.AddSynchronousEventData;
import com.ixnefen.pi_iroom.data.AliyunDNSResponse;
import com.ixnefen.pi_iroom.data.AppKey;
import com.ixnefen.pi_iroom.data.CameraZoom;
import com.ixnefen.pi_iroom.data.CancelSynchronousEventData;
import com.ixnefen.pi_iroom.data.ChangeRefreshRequestSpec;
import com.ixnefen.pi_iroom.data.ChangeRefreshResultSpec;
import com.ixnefen.pi_iroom.data.CheckStreamingRequest;
import com.ixnefen.pi_iroom.data.CheckStreamingResult;
import com.ixnefen.pi_iroom.data.ConfigResult;
import com.ixnefen.pi_iroom.data.FunctionSeqRequest;
import com.ixnefen.pi_iroom.data.FunctionSeqResult;
import com.ixnefen.pi_iroom.data.IAEvent;
import com.ixnefen.pi_iroom.data.LegacyCmdSpec;
import com.ixnefen.pi_iroom.data.MergeInfoSpec;
import com.ixnefen.pi_iroom.data.MetronomeChannelConfigSpec;
import com.ixnefen.pi_iroom.data.MicControlState;
import com.ixnefen.pi_iroom.data.MicState;
import com.ixnefen.pi_iroom.data.MixMusicConfigSpec;
import com.ixnefen.pi_iroom.data.MscControlAEvent;
import com.ixnefen.pi_iroom.data.MscControlMessage;
import com.ixnefen.pi_iroom.data.PeerPushState;
import com.ixnefen.pi_iroom.data.PreloadRequest;
import com.ixnefen.pi_iroom.data.ReportAliveRequest;
import com.ixnefen.pi_iroom.data.ReportAliveResult;
import com.ixnefen.pi_iroom.data.SelfStateEvent;
import com.ixnefen.pi_iroom.data.SigMessage;
import com.ixnefen.pi_iroom.data.SplitInfoSpec;
import com.ixnefen.pi_iroom.data.StateEvent;

import java.lang.reflect.Type;
import java.util.List;

public class JsonConverter {
    /**
     * Tag passed with every logged error, so entries from this class share one label.
     */
    private static final String TAG = "JsonConverter";

    /**
     * Set only by the constructor, which runs once for the whole process.
     */
    private final Logger mLogger;
    /**
     * One Gson instance serves every conversion; Gson keeps no per-call state, so concurrent calls
     * on the singleton need no extra locking.
     */
    private final Gson mGson;

    /**
     * volatile, so a thread that reads a non-null reference also sees a fully built converter; the
     * double-checked locking in getInstance depends on this.
     */
    private static volatile JsonConverter sInstance = null;

    /**
     * Private, so the only way to obtain a converter is getInstance.
     */
    private JsonConverter(Logger logger){
        mLogger = logger;
        // A built Gson cannot take more adapters, so the factory is registered here once; every
        // method below converts through adapters it supplies or, where it supplies none, Gson's
        // built-in ones.
        mGson = new GsonBuilder().registerTypeAdapterFactory(PIGsonAdapterFactory.create()).create();
    }

    /**
     * The ObjectiveCName annotations give j2objc the selectors to use when this class is
     * translated to Objective-C; methods without one get the selector j2objc derives by default.
     */
    @ObjectiveCName("getInstanceWithLogger:")
    public static JsonConverter getInstance(Logger logger) {
        // Fast path: once the instance exists, callers return without taking the lock.
        if (sInstance == null) {
            synchronized (JsonConverter.class) {
                // Checked again under the lock because two threads may both have seen null above;
                // only the first to enter builds the converter, and its logger is the one kept, so
                // a logger passed by any later call is ignored.
                if (sInstance == null) {
                    sInstance = new JsonConverter(logger);
                }
            }
        }
        return sInstance;
    }

    /**
     * Serializes against the declared A50RefreshRequest type; the class literal still names the
     * type although the parameter shares its name. If Gson throws JsonSyntaxException it is logged
     * and "{}" is returned, an empty but valid JSON object.
     */
    @ObjectiveCName("A50RefreshRequestToJson:")
    public String A50RefreshRequestToJson(A50RefreshRequest A50RefreshRequest) {
        try {
            return mGson.toJson(A50RefreshRequest, A50RefreshRequest.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "A50RefreshRequestToJson error: " + ExceptionUtils.getStackTrace(e));
            return "{}";
        }
    }

    /**
     * Writes the same A50StateEvent type that parseA50StateData reads, with the same Gson
     * configuration in both directions.
     */
    @ObjectiveCName("a50StateEventToJson:")
    public String a50StateEventToJson(A50StateEvent a50StateEvent) {
        try {
            return mGson.toJson(a50StateEvent, A50StateEvent.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "a50StateEventToJson error: " + ExceptionUtils.getStackTrace(e));
            return "{}";
        }
    }

    /**
     * Counterpart of parseAddSynchronousEventData; on failure the caller receives "{}" rather than
     * null, so a failed conversion shows up only in the log.
     */
    @ObjectiveCName("addSynchronousEventDataToJson:")
    public String addSynchronousEventDataToJson(AddSynchronousEventData addSynchronousEventData) {
        try {
            return mGson.toJson(addSynchronousEventData, AddSynchronousEventData.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "addSynchronousEventDataToJson error: " + ExceptionUtils.getStackTrace(e));
            return "{}";
        }
    }

    /**
     * The only serializer that logs nothing on failure: the exception is discarded and "{}"
     * returned, so a failed AppKey conversion leaves no trace.
     */
    @ObjectiveCName("appKeyToJson:")
    public String appKeyToJson(AppKey appKey) {
        try {
            return mGson.toJson(appKey, AppKey.class);
        } catch (JsonSyntaxException e) {
            return "{}";
        }
    }

    /**
     * Returns null instead of "{}" on JsonSyntaxException, so unlike most serializers here its
     * result must be null-checked before use.
     */
    @ObjectiveCName("cameraZoomToJson:")
    public String cameraZoomToJson(CameraZoom cameraZoom) {
        try {
            return mGson.toJson(cameraZoom, CameraZoom.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "cameraZoomToJson error: " + ExceptionUtils.getStackTrace(e));
            return null;
        }
    }

    /**
     * Same log-then-"{}" fallback as the add-event serializer; parseCancelSynchronousEventData
     * reads this type back.
     */
    @ObjectiveCName("cancelSynchronousEventDataToJson:")
    public String cancelSynchronousEventDataToJson(CancelSynchronousEventData cancelSynchronousEventData) {
        try {
            return mGson.toJson(cancelSynchronousEventData, CancelSynchronousEventData.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "cancelSynchronousEventDataToJson error: " + ExceptionUtils.getStackTrace(e));
            return "{}";
        }
    }

    /**
     * Serialize-only: this class has no parser for ChangeRefreshRequestSpec, only for the result
     * spec.
     */
    @ObjectiveCName("changeRefreshRequestToJson:")
    public String changeRefreshRequestToJson(ChangeRefreshRequestSpec changeRefreshRequest) {
        try {
            return mGson.toJson(changeRefreshRequest, ChangeRefreshRequestSpec.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "changeRefreshRequestToJson error: " + ExceptionUtils.getStackTrace(e));
            return "{}";
        }
    }

    /**
     * Writes one object, not an array; ChangeRefreshResultSpec is read back either singly by
     * parseChangeRefreshResult or as a JSON array by parseChangeRefreshResultList.
     */
    @ObjectiveCName("changeRefreshResultToJson:")
    public String changeRefreshResultToJson(ChangeRefreshResultSpec changeRefreshResultSpec) {
        try {
            return mGson.toJson(changeRefreshResultSpec, ChangeRefreshResultSpec.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "changeRefreshResultToJson error: " + ExceptionUtils.getStackTrace(e));
            return "{}";
        }
    }

    /**
     * Only the request is serialized; the separate CheckStreamingResult type is read by
     * parseCheckStreamingResult.
     */
    @ObjectiveCName("checkStreamingRequestToJson:")
    public String checkStreamingRequestToJson(CheckStreamingRequest checkStreamingRequest) {
        try {
            return mGson.toJson(checkStreamingRequest, CheckStreamingRequest.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "checkStreamingRequestToJson error: " + ExceptionUtils.getStackTrace(e));
            return "{}";
        }
    }

    /**
     * FunctionSeqRequest is written here, while the distinct FunctionSeqResult type is read by
     * parseFunctionSeqResult.
     */
    @ObjectiveCName("functionSeqRequestToJson:")
    public String functionSeqRequestToJson(FunctionSeqRequest functionSeqRequest) {
        try {
            return mGson.toJson(functionSeqRequest, FunctionSeqRequest.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "functionSeqRequestToJson error: " + ExceptionUtils.getStackTrace(e));
            return "{}";
        }
    }

    /**
     * Handles IAEvent only; MscControlAEvent has its own serializer, mscControlIaEventToJson,
     * which passes that class as the declared type.
     */
    @ObjectiveCName("iaEventToJson:")
    public String iaEventToJson(IAEvent iaEvent) {
        try {
            return mGson.toJson(iaEvent, IAEvent.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "iaEventToJson error: " + ExceptionUtils.getStackTrace(e));
            return "{}";
        }
    }

    /**
     * parseLegacyCmd reads the same LegacyCmdSpec type, so both directions go through the same
     * adapters.
     */
    @ObjectiveCName("legacyCmdToJson:")
    public String legacyCmdToJson(LegacyCmdSpec cmd) {
        try {
            return mGson.toJson(cmd, LegacyCmdSpec.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "legacyCmdToJson error: " + ExceptionUtils.getStackTrace(e));
            return "{}";
        }
    }

    /**
     * Serialize-only here: no parser for MergeInfoSpec exists in this class.
     */
    @ObjectiveCName("mergeInfoToJson:")
    public String mergeInfoToJson(MergeInfoSpec mergeInfoSpec) {
        try {
            return mGson.toJson(mergeInfoSpec, MergeInfoSpec.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "mergeInfoToJson error: " + ExceptionUtils.getStackTrace(e));
            return "{}";
        }
    }

    /**
     * parseMessage restores the same PIiRoomMessage type; each method names itself in its own log
     * message on failure.
     */
    @ObjectiveCName("messageToJson:")
    public String messageToJson(PIiRoomMessage message) {
        try {
            return mGson.toJson(message, PIiRoomMessage.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "messageToJson error: " + ExceptionUtils.getStackTrace(e));
            return "{}";
        }
    }

    /**
     * Like cameraZoomToJson and mixMusicConfigToJson, this falls back to null rather than "{}"
     * after logging, so callers must handle a null result.
     */
    @ObjectiveCName("metronomeChannelConfigToJson:")
    public String metronomeChannelConfigToJson(MetronomeChannelConfigSpec metronomeChannelConfigSpec) {
        try {
            return mGson.toJson(metronomeChannelConfigSpec, MetronomeChannelConfigSpec.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "metronomeChannelConfigToJson error: " + ExceptionUtils.getStackTrace(e));
            return null;
        }
    }

    /**
     * No ObjectiveCName here, so j2objc derives this method's selector itself; the fallback is
     * "{}" as with most serializers.
     */
    public String micControlStateToJson(MicControlState micControlState) {
        try {
            return mGson.toJson(micControlState, MicControlState.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "micControlStateToJson error: " + ExceptionUtils.getStackTrace(e));
            return "{}";
        }
    }

    /**
     * Also lacks an ObjectiveCName annotation; parseMicState reads MicState back and returns null
     * on failure.
     */
    public String micStateToJson(MicState micState) {
        try {
            return mGson.toJson(micState, MicState.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "micStateToJson error: " + ExceptionUtils.getStackTrace(e));
            return "{}";
        }
    }

    /**
     * Third null-returning serializer, alongside cameraZoomToJson and
     * metronomeChannelConfigToJson; every other serializer returns "{}" on failure.
     */
    @ObjectiveCName("mixMusicConfigToJson:")
    public String mixMusicConfigToJson(MixMusicConfigSpec mixMusicConfigSpec) {
        try {
            return mGson.toJson(mixMusicConfigSpec, MixMusicConfigSpec.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "mixMusicConfigToJson error: " + ExceptionUtils.getStackTrace(e));
            return null;
        }
    }

    /**
     * Gson picks the adapter from the MscControlAEvent class passed here; this class has no parser
     * for that type.
     */
    @ObjectiveCName("mscControlIaEventToJson:")
    public String mscControlIaEventToJson(MscControlAEvent mscControlIaEvent) {
        try {
            return mGson.toJson(mscControlIaEvent, MscControlAEvent.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "mscControlIaEventToJson error: " + ExceptionUtils.getStackTrace(e));
            return "{}";
        }
    }

    /**
     * MscControlMessage is serialize-only in this class; failures are logged and replaced by "{}".
     */
    @ObjectiveCName("mscControlMessageToJson:")
    public String mscControlMessageToJson(MscControlMessage mscControlMessage) {
        try {
            return mGson.toJson(mscControlMessage, MscControlMessage.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "mscControlMessageToJson error: " + ExceptionUtils.getStackTrace(e));
            return "{}";
        }
    }

    /**
     * A null or empty string yields null without any log entry, because Gson returns null for that
     * input instead of throwing. Only malformed or mismatched JSON reaches the catch, where it is
     * logged and also yields null. Exceptions other than JsonSyntaxException, such as
     * JsonIOException, are not caught and reach the caller.
     */
    @ObjectiveCName("parseA50RefreshResult:")
    public A50RefreshResult parseA50RefreshResult(String json) {
        try {
            return mGson.fromJson(json, A50RefreshResult.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "parseA50RefreshResult error: " + ExceptionUtils.getStackTrace(e));
            return null;
        }
    }

    /**
     * Reads the A50StateEvent type that a50StateEventToJson writes; a null result means either
     * absent input or a logged parse failure.
     */
    @ObjectiveCName("parseA50StateData:")
    public A50StateEvent parseA50StateData(String s) {
        try {
            return mGson.fromJson(s, A50StateEvent.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "parseA50StateData error: " + ExceptionUtils.getStackTrace(e));
            return null;
        }
    }

    /**
     * Returns null both for null or empty input and for malformed JSON; only the latter is logged.
     */
    @ObjectiveCName("parseAddSynchronousEventData:")
    public AddSynchronousEventData parseAddSynchronousEventData(String json) {
        try {
            return mGson.fromJson(json, AddSynchronousEventData.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "parseAddSynchronousEventData error: " + ExceptionUtils.getStackTrace(e));
            return null;
        }
    }

    /**
     * AliyunDNSResponse is parse-only in this class; there is no serializer for it.
     */
    @ObjectiveCName("parseAliyunDNSResponse:")
    public AliyunDNSResponse parseAliyunDNSResponse(String s) {
        try {
            return mGson.fromJson(s, AliyunDNSResponse.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "parseAliyunDNSResponse error: " + ExceptionUtils.getStackTrace(e));
            return null;
        }
    }

    /**
     * Like appKeyToJson it logs nothing: a JsonSyntaxException is dropped and null returned, which
     * a caller cannot tell apart from null or empty input.
     */
    @ObjectiveCName("parseAppKey:")
    public AppKey parseAppKey(String s) {
        try {
            return mGson.fromJson(s, AppKey.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * cameraZoomToJson can itself return null, and feeding that null back in here simply yields
     * null.
     */
    @ObjectiveCName("parseCameraZoom:")
    public CameraZoom parseCameraZoom(String s) {
        try {
            return mGson.fromJson(s, CameraZoom.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "parseCameraZoom error: " + ExceptionUtils.getStackTrace(e));
            return null;
        }
    }

    /**
     * Same null-on-failure contract as the other parsers, reading CancelSynchronousEventData.
     */
    @ObjectiveCName("parseCancelSynchronousEventData:")
    public CancelSynchronousEventData parseCancelSynchronousEventData(String json) {
        try {
        return mGson.fromJson(json, CancelSynchronousEventData.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "parseCancelSynchronousEventData error: " + ExceptionUtils.getStackTrace(e));
            return null;
        }
    }

    /**
     * Reads a single ChangeRefreshResultSpec object; a JSON array must go through
     * parseChangeRefreshResultList instead.
     */
    @ObjectiveCName("parseChangeRefreshResult:")
    public ChangeRefreshResultSpec parseChangeRefreshResult(String json) {
        try {
            return mGson.fromJson(json, ChangeRefreshResultSpec.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "parseChangeRefreshResult error: " + ExceptionUtils.getStackTrace(e));
            return null;
        }
    }

    /**
     * Parses a JSON array into a list. "[]" gives an empty list and an empty or null string gives
     * null. A JSON object where the array is expected makes Gson raise JsonSyntaxException, which
     * is logged and turned into null.
     */
    @ObjectiveCName("parseChangeRefreshResultList:")
    public List<ChangeRefreshResultSpec> parseChangeRefreshResultList(String json) {
        try {
            // The anonymous TypeToken subclass keeps the List element type that erasure would
            // drop, so Gson builds ChangeRefreshResultSpec elements instead of generic maps.
            Type listType = new TypeToken<List<ChangeRefreshResultSpec>>(){}.getType();
            return mGson.fromJson(json, listType);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "parseChangeRefreshResultList error: " + ExceptionUtils.getStackTrace(e));
            return null;
        }
    }

    /**
     * Reads CheckStreamingResult, a different type from the CheckStreamingRequest that
     * checkStreamingRequestToJson writes.
     */
    @ObjectiveCName("parseCheckStreamingResult:")
    public CheckStreamingResult parseCheckStreamingResult(String json) {
        try {
            return mGson.fromJson(json, CheckStreamingResult.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "parseCheckStreamingResult error: " + ExceptionUtils.getStackTrace(e));
            return null;
        }
    }

    /**
     * ConfigResult is parse-only in this class; on malformed JSON the log entry and the null
     * result are the caller's only signals.
     */
    @ObjectiveCName("parseConfigResult:")
    public ConfigResult parseConfigResult(String json) {
        try {
            return mGson.fromJson(json, ConfigResult.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "parseConfigResult error: " + ExceptionUtils.getStackTrace(e));
            return null;
        }
    }

    /**
     * Reads FunctionSeqResult; null means either empty input or a logged failure.
     */
    @ObjectiveCName("parseFunctionSeqResult:")
    public FunctionSeqResult parseFunctionSeqResult(String json) {
        try {
            return mGson.fromJson(json, FunctionSeqResult.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "parseFunctionSeqResult error: " + ExceptionUtils.getStackTrace(e));
            return null;
        }
    }

    /**
     * Reads an IAEvent; MscControlAEvent has no parser here, only mscControlIaEventToJson.
     */
    @ObjectiveCName("parseIAEvent:")
    public IAEvent parseIAEvent(String json) {
        try {
            return mGson.fromJson(json, IAEvent.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "parseIAEvent error: " + ExceptionUtils.getStackTrace(e));
            return null;
        }
    }

    /**
     * Any adapter that PIGsonAdapterFactory supplies for LegacyCmdSpec applies here just as it
     * does in legacyCmdToJson.
     */
    @ObjectiveCName("parseLegacyCmd:")
    public LegacyCmdSpec parseLegacyCmd(String s) {
        try {
            return mGson.fromJson(s, LegacyCmdSpec.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "parseLegacyCmd error: " + ExceptionUtils.getStackTrace(e));
            return null;
        }
    }

    /**
     * The reverse of messageToJson; callers need a null check because both empty input and parse
     * errors return null.
     */
    @ObjectiveCName("parseMessage:")
    public PIiRoomMessage parseMessage(String json) {
        try {
            return mGson.fromJson(json, PIiRoomMessage.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "parseMessage error: " + ExceptionUtils.getStackTrace(e));
            return null;
        }
    }

    /**
     * A null from metronomeChannelConfigToJson passed straight in here comes back as null, not as
     * an exception.
     */
    @ObjectiveCName("parseMetronomeChannelConfig:")
    public MetronomeChannelConfigSpec parseMetronomeChannelConfig(String json) {
        try {
            return mGson.fromJson(json, MetronomeChannelConfigSpec.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "parseMetronomeChannelConfig error: " + ExceptionUtils.getStackTrace(e));
            return null;
        }
    }

    /**
     * No ObjectiveCName, so j2objc derives its selector; reads the MicControlState type that
     * micControlStateToJson writes.
     */
    public MicControlState parseMicMicControlState(String json) {
        try {
            return mGson.fromJson(json, MicControlState.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "parseMicMicControlState error: " + ExceptionUtils.getStackTrace(e));
            return null;
        }
    }

    /**
     * Reads MicState with the usual null-on-failure contract.
     */
    public MicState parseMicState(String json) {
        try {
            return mGson.fromJson(json, MicState.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "parseMicState error: " + ExceptionUtils.getStackTrace(e));
            return null;
        }
    }

    /**
     * Reads MixMusicConfigSpec; a null input yields null without a log entry.
     */
    @ObjectiveCName("parseMixMusicConfig:")
    public MixMusicConfigSpec parseMixMusicConfig(String json) {
        try {
            return mGson.fromJson(json, MixMusicConfigSpec.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "parseMixMusicConfig error: " + ExceptionUtils.getStackTrace(e));
            return null;
        }
    }

    /**
     * Has no ObjectiveCName, like the mic methods; reads the PeerPushState type that
     * peerPushStateToJson writes.
     */
    public PeerPushState parsePeerPushState(String s) {
        try {
            return mGson.fromJson(s, PeerPushState.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "parsePeerPushState error: " + ExceptionUtils.getStackTrace(e));
            return null;
        }
    }

    /**
     * Reads ReportAliveResult, distinct from the ReportAliveRequest that reportRequestToJson
     * writes.
     */
    @ObjectiveCName("parseReportAliveResult:")
    public ReportAliveResult parseReportAliveResult(String json) {
        try {
            return mGson.fromJson(json, ReportAliveResult.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "parseReportAliveResult error: " + ExceptionUtils.getStackTrace(e));
            return null;
        }
    }

    /**
     * StateEvent and A50StateEvent each have their own parser, so the caller must choose the one
     * that matches the payload.
     */
    @ObjectiveCName("parseSelfStateEventData:")
    public SelfStateEvent parseSelfStateEventData(String s) {
        try {
            return mGson.fromJson(s, SelfStateEvent.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "parseSelfStateEventData error: " + ExceptionUtils.getStackTrace(e));
            return null;
        }
    }

    /**
     * JSON that fails Gson's syntax or type checks is logged and yields null rather than a partly
     * filled SigMessage.
     */
    @ObjectiveCName("parseSigMessage:")
    public SigMessage parseSigMessage(String json) {
        try {
            return mGson.fromJson(json, SigMessage.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "parseSigMessage error: " + ExceptionUtils.getStackTrace(e));
            return null;
        }
    }

    /**
     * Reads StateEvent, the type stateEventToJson writes.
     */
    @ObjectiveCName("parseStateEventData:")
    public StateEvent parseStateEventData(String s) {
        try {
            return mGson.fromJson(s, StateEvent.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "parseStateEventData error: " + ExceptionUtils.getStackTrace(e));
            return null;
        }
    }

    /**
     * Follows the same "{}" fallback as most serializers and, like parsePeerPushState, has no
     * ObjectiveCName.
     */
    public String peerPushStateToJson(PeerPushState peerPushState) {
        try {
            return mGson.toJson(peerPushState, PeerPushState.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "peerPushStateToJson error: " + ExceptionUtils.getStackTrace(e));
            return "{}";
        }
    }

    /**
     * PreloadRequest is serialize-only in this class; a failure yields "{}" after logging.
     */
    @ObjectiveCName("preloadRequestToJson:")
    public String preloadRequestToJson(PreloadRequest preloadRequest) {
        try {
            return mGson.toJson(preloadRequest, PreloadRequest.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "preloadRequestToJson error: " + ExceptionUtils.getStackTrace(e));
            return "{}";
        }
    }

    /**
     * Writes ReportAliveRequest; the result type comes back through parseReportAliveResult.
     */
    @ObjectiveCName("reportRequestToJson:")
    public String reportRequestToJson(ReportAliveRequest ReportRequest) {
        try {
            return mGson.toJson(ReportRequest, ReportAliveRequest.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "reportRequestToJson error: " + ExceptionUtils.getStackTrace(e));
            return "{}";
        }
    }

    /**
     * Writes SelfStateEvent, which parseSelfStateEventData reads back.
     */
    @ObjectiveCName("selfStateEventToJson:")
    public String selfStateEventToJson(SelfStateEvent selfStateEvent) {
        try {
            return mGson.toJson(selfStateEvent, SelfStateEvent.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "selfStateEventToJson error: " + ExceptionUtils.getStackTrace(e));
            return "{}";
        }
    }

    /**
     * parseSigMessage reads this type back; on failure the caller gets "{}" instead of null.
     */
    @ObjectiveCName("sigMessageToJson:")
    public String sigMessageToJson(SigMessage sigMessage) {
        try {
            return mGson.toJson(sigMessage, SigMessage.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "sigMessageToJson error: " + ExceptionUtils.getStackTrace(e));
            return "{}";
        }
    }

    /**
     * SplitInfoSpec is serialize-only in this class, like MergeInfoSpec.
     */
    @ObjectiveCName("splitInfoToJson:")
    public String splitInfoToJson(SplitInfoSpec splitInfoSpec) {
        try {
            return mGson.toJson(splitInfoSpec, SplitInfoSpec.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "splitInfoToJson error: " + ExceptionUtils.getStackTrace(e));
            return "{}";
        }
    }

    /**
     * Writes StateEvent, the type parseStateEventData reads; the fallback is "{}" after logging.
     */
    @ObjectiveCName("stateEventToJson:")
    public String stateEventToJson(StateEvent stateEvent) {
        try {
            return mGson.toJson(stateEvent, StateEvent.class);
        } catch (JsonSyntaxException e) {
            mLogger.e(TAG, "stateEventToJson error: " + ExceptionUtils.getStackTrace(e));
            return "{}";
        }
    }
}
