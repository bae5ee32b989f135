package com.ixnefen.pi_iroom.api;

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

/**
 * Maps the room data types to and from JSON; a platform supplies the implementation.
 */
public interface JsonConverter {

  String messageToJson(PIiRoomMessage message);

  String changeRefreshRequestToJson(ChangeRefreshRequest request);

  String reportRequestToJson(ReportAliveRequest request);

  String preloadRequestToJson(PreloadRequest request);

  String changeRefreshResultToJson(ChangeRefreshResult result);

  String legacyCmdToJson(LegacyCmd legacyCmd);

  String mergeInfoToJson(MergeInfo mergeInfo);

  String splitInfoToJson(SplitInfo splitInfo);

  ChangeRefreshResult parseChangeRefreshResult(String response);

  List<ChangeRefreshResult> parseChangeRefreshResultList(String response);

  PIiRoomMessage parseMessage(String json);

  ReportAliveResult parseReportAliveResult(String json);

  ConfigResult parseConfigResult(String json);

  LegacyCmd parseLegacyCmd(String legacyCmd);

  AliyunDNSResponse parseAliyunDNSResponse(String aliyunDNSResponse);
}
