package com.ixnefen.pi_iroom.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class PIGsonTypeAdapterFactory extends PIGsonAdapterFactory {
  @Override
  @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    Class<?> rawType = type.getRawType();
    if (com.ixnefen.pi_iroom.core.PIiRoomMessage.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.core.PIiRoomMessage.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.A50RefreshRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.A50RefreshRequest.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.A50RefreshResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.A50RefreshResult.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.A50StateEvent.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.A50StateEvent.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.AddSynchronousEventData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.AddSynchronousEventData.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.AliyunDNSResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.AliyunDNSResponse.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.AliyunDNSResponse.DnsResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.AliyunDNSResponse.DnsResult.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.AliyunDNSResponse.IPAddress.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.AliyunDNSResponse.IPAddress.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.AppKey.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.AppKey.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.CameraZoom.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.CameraZoom.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.CancelSynchronousEventData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.CancelSynchronousEventData.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.Cap.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.Cap.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.CaptureParam.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.CaptureParam.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.ChangeRefreshRequestSpec.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.ChangeRefreshRequestSpec.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.ChangeRefreshResultSpec.AudioCaptureThresholds.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.ChangeRefreshResultSpec.AudioCaptureThresholds.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.ChangeRefreshResultSpec.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.ChangeRefreshResultSpec.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.ChangeRefreshResultSpec.Sig.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.ChangeRefreshResultSpec.Sig.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.CheckStreamingRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.CheckStreamingRequest.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.CheckStreamingResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.CheckStreamingResult.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.CheckedUser.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.CheckedUser.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.CmdSpec.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.CmdSpec.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.CmdTargetSpec.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.CmdTargetSpec.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.ConfigResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.ConfigResult.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.EncParam.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.EncParam.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.ExtraFeatures.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.ExtraFeatures.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.FunctionSeqRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.FunctionSeqRequest.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.FunctionSeqResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.FunctionSeqResult.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.FunctionState.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.FunctionState.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.IAEvent.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.IAEvent.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.LegacyCmdSpec.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.LegacyCmdSpec.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.MergeInfoSpec.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.MergeInfoSpec.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.MetronomeChannelConfigSpec.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.MetronomeChannelConfigSpec.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.MicControlState.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.MicControlState.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.MicState.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.MicState.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.MixMusicConfigSpec.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.MixMusicConfigSpec.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.MscControlAEvent.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.MscControlAEvent.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.MscControlMessage.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.MscControlMessage.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.MscPeer.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.MscPeer.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.PIiRoomConfig.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.PIiRoomConfig.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.PeerPushState.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.PeerPushState.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.PlayTargetSpec.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.PlayTargetSpec.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.PlayerStatusInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.PlayerStatusInfo.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.PlayerVolumeDetectConfig.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.PlayerVolumeDetectConfig.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.PreloadRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.PreloadRequest.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.PushTargetConfigSpec.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.PushTargetConfigSpec.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.PushTargetSpec.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.PushTargetSpec.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.ReportAliveRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.ReportAliveRequest.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.ReportAliveResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.ReportAliveResult.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.RxConfigSpec.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.RxConfigSpec.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.SelfStateEvent.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.SelfStateEvent.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.SigCmd.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.SigCmd.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.SigDst.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.SigDst.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.SigMessage.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.SigMessage.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.SigUc.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.SigUc.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.SplitInfoSpec.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.SplitInfoSpec.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.StateEvent.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.StateEvent.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.StreamEventCmd.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.StreamEventCmd.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.StreamEventSpec.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.StreamEventSpec.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.UsAct.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.UsAct.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.UsCapSpec.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.UsCapSpec.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.User.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.User.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.UserAxMode.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.UserAxMode.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.UserCap.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.UserCap.typeAdapter(gson);
    } else if (com.ixnefen.pi_iroom.data.UserPushProfile.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.ixnefen.pi_iroom.data.UserPushProfile.typeAdapter(gson);
    } else {
      return null;
    }
  }
}
