/*
 * Serializes the program's requests, results, commands and messages to JSON text and parses
 * response text back into typed objects, all through fastjson's static JSON facade. A single
 * shared instance serves every caller, and it keeps no fields, so each method depends only on its
 * argument. Every to-JSON method passes its argument straight to JSON.toJSONString. All but one of
 * the parse methods turn a JSONException into a null result.
 */
package com.ixnefen.pi_iroom.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.ixnefen.pi_iroom.api.JsonConverter;
import com.ixnefen.pi_iroom.core.PIiRoomMessage;
import com.ixnefen.pi_iroom.data.AliyunDNSResponse;
import com.ixnefen.pi_iroom.data.ChangeRefreshRequest;
import com.ixnefen.pi_iroom.data.ChangeRefreshResult;
import com.ixnefen.pi_iroom.data.ConfigResult;
import com.ixnefen.pi_iroom.data.LegacyCmd;
import com.ixnefen.pi_iroom.data.MergeInfo;
import com.ixnefen.pi_iroom.data.PreloadRequest;
import com.ixnefen.pi_iroom.data.ReportAliveRequest;
import com.ixnefen.pi_iroom.data.ReportAliveResult;
import com.ixnefen.pi_iroom.data.SplitInfo;

import java.util.List;

public class AndroidJsonConverter implements JsonConverter {

    /**
     * Created eagerly when the class loads, and the private constructor keeps it the only
     * instance.
     */
    static final private AndroidJsonConverter INSTANCE = new AndroidJsonConverter();

    private AndroidJsonConverter() {
    }

    public static AndroidJsonConverter getInstance() {
        return INSTANCE;
    }

    @Override
    public String messageToJson(PIiRoomMessage message) {
        return JSON.toJSONString(message);
    }

    @Override
    public String changeRefreshRequestToJson(ChangeRefreshRequest request) {
        return JSON.toJSONString(request);
    }

    @Override
    public String reportRequestToJson(ReportAliveRequest request) {
        return JSON.toJSONString(request);
    }

    @Override
    public String preloadRequestToJson(PreloadRequest request) {
        return JSON.toJSONString(request);
    }

    @Override
    public String changeRefreshResultToJson(ChangeRefreshResult result) {
        return JSON.toJSONString(result);
    }

    @Override
    public String legacyCmdToJson(LegacyCmd legacyCmd) {
        return JSON.toJSONString(legacyCmd);
    }

    @Override
    public String mergeInfoToJson(MergeInfo mergeInfo) {
        return JSON.toJSONString(mergeInfo);
    }

    @Override
    public String splitInfoToJson(SplitInfo splitInfo) {
        return JSON.toJSONString(splitInfo);
    }

    /**
     * Returns null when the text cannot be parsed as a ChangeRefreshResult, so callers must check
     * for null instead of catching. Only JSONException is swallowed; any other runtime exception
     * still propagates.
     */
    @Override
    public ChangeRefreshResult parseChangeRefreshResult(String response) {
        ChangeRefreshResult result = null;
        try {
            result = JSON.parseObject(response, ChangeRefreshResult.class);
        } catch (JSONException ignore) {
        }
        return result;
    }

    @Override
    public List<ChangeRefreshResult> parseChangeRefreshResultList(String response) {
        // Expects a JSON array. Malformed input yields null rather than an empty list, so null and
        // empty mean different things to the caller.
        List<ChangeRefreshResult> result = null;
        try {
            result = JSON.parseArray(response, ChangeRefreshResult.class);
        } catch (JSONException ignore) {
        }
        return result;
    }

    /**
     * Unlike the other parse methods, this one does not catch JSONException, so a malformed
     * message reaches the caller as an exception instead of null.
     */
    @Override
    public PIiRoomMessage parseMessage(String json) {
        return JSON.parseObject(json, PIiRoomMessage.class);
    }

    @Override
    public ReportAliveResult parseReportAliveResult(String json) {
        // Same null-on-JSONException rule as parseChangeRefreshResult, and the same holds for the
        // three parse methods below.
        ReportAliveResult result = null;
        try {
            result = JSON.parseObject(json, ReportAliveResult.class);
        } catch (JSONException ignore) {
        }
        return result;
    }

    @Override
    public ConfigResult parseConfigResult(String json) {
        ConfigResult result = null;
        try {
            result = JSON.parseObject(json, ConfigResult.class);
        } catch (JSONException ignore) {
        }
        return result;
    }

    @Override
    public LegacyCmd parseLegacyCmd(String legacyCmd) {
        LegacyCmd result = null;
        try {
            result = JSON.parseObject(legacyCmd, LegacyCmd.class);
        } catch (JSONException ignore) {
        }
        return result;
    }

    @Override
    public AliyunDNSResponse parseAliyunDNSResponse(String aliyunDNSResponse) {
        AliyunDNSResponse result = null;
        try {
            result = JSON.parseObject(aliyunDNSResponse, AliyunDNSResponse.class);
        } catch (JSONException ignore) {
        }
        return result;
    }
}
