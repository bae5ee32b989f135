package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import javax.annotation.Nullable;

final class AutoValue_CaptureParam extends $AutoValue_CaptureParam {

  AutoValue_CaptureParam(
      int videoCaptureType,
      int videoCaptureMode,
      int videoCaptureFps,
      int videoCaptureLpc,
      int videoCaptureWidth,
      int videoCaptureHeight,
      @Nullable String ext,
      int cameraCapturePreset,
      int cameraCaptureFormat,
      int audioSampleRate,
      int audioChannelNum,
      float fixedGain,
      int cameraCaptureExternalProcess,
      boolean enableAudioAmplitude) {
    super(videoCaptureType, videoCaptureMode, videoCaptureFps, videoCaptureLpc, videoCaptureWidth, videoCaptureHeight, ext, cameraCapturePreset, cameraCaptureFormat, audioSampleRate, audioChannelNum, fixedGain, cameraCaptureExternalProcess, enableAudioAmplitude);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CaptureParam> {
    private final Gson gson;
    private volatile TypeAdapter<Integer> videoCaptureType_adapter;
    private volatile TypeAdapter<Integer> videoCaptureMode_adapter;
    private volatile TypeAdapter<Integer> videoCaptureFps_adapter;
    private volatile TypeAdapter<Integer> videoCaptureLpc_adapter;
    private volatile TypeAdapter<Integer> videoCaptureWidth_adapter;
    private volatile TypeAdapter<Integer> videoCaptureHeight_adapter;
    private volatile TypeAdapter<String> ext_adapter;
    private volatile TypeAdapter<Integer> cameraCapturePreset_adapter;
    private volatile TypeAdapter<Integer> cameraCaptureFormat_adapter;
    private volatile TypeAdapter<Integer> audioSampleRate_adapter;
    private volatile TypeAdapter<Integer> audioChannelNum_adapter;
    private volatile TypeAdapter<Float> fixedGain_adapter;
    private volatile TypeAdapter<Integer> cameraCaptureExternalProcess_adapter;
    private volatile TypeAdapter<Boolean> enableAudioAmplitude_adapter;
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, CaptureParam object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("video_capture_type");
      {
        TypeAdapter<Integer> videoCaptureType_adapter = this.videoCaptureType_adapter;
        if (videoCaptureType_adapter == null) {
          this.videoCaptureType_adapter = videoCaptureType_adapter = gson.getAdapter(Integer.class);
        }
        videoCaptureType_adapter.write(jsonWriter, object.videoCaptureType());
      }
      jsonWriter.name("video_capture_mode");
      {
        TypeAdapter<Integer> videoCaptureMode_adapter = this.videoCaptureMode_adapter;
        if (videoCaptureMode_adapter == null) {
          this.videoCaptureMode_adapter = videoCaptureMode_adapter = gson.getAdapter(Integer.class);
        }
        videoCaptureMode_adapter.write(jsonWriter, object.videoCaptureMode());
      }
      jsonWriter.name("video_capture_fps");
      {
        TypeAdapter<Integer> videoCaptureFps_adapter = this.videoCaptureFps_adapter;
        if (videoCaptureFps_adapter == null) {
          this.videoCaptureFps_adapter = videoCaptureFps_adapter = gson.getAdapter(Integer.class);
        }
        videoCaptureFps_adapter.write(jsonWriter, object.videoCaptureFps());
      }
      jsonWriter.name("video_capture_lpc");
      {
        TypeAdapter<Integer> videoCaptureLpc_adapter = this.videoCaptureLpc_adapter;
        if (videoCaptureLpc_adapter == null) {
          this.videoCaptureLpc_adapter = videoCaptureLpc_adapter = gson.getAdapter(Integer.class);
        }
        videoCaptureLpc_adapter.write(jsonWriter, object.videoCaptureLpc());
      }
      jsonWriter.name("video_capture_width");
      {
        TypeAdapter<Integer> videoCaptureWidth_adapter = this.videoCaptureWidth_adapter;
        if (videoCaptureWidth_adapter == null) {
          this.videoCaptureWidth_adapter = videoCaptureWidth_adapter = gson.getAdapter(Integer.class);
        }
        videoCaptureWidth_adapter.write(jsonWriter, object.videoCaptureWidth());
      }
      jsonWriter.name("video_capture_height");
      {
        TypeAdapter<Integer> videoCaptureHeight_adapter = this.videoCaptureHeight_adapter;
        if (videoCaptureHeight_adapter == null) {
          this.videoCaptureHeight_adapter = videoCaptureHeight_adapter = gson.getAdapter(Integer.class);
        }
        videoCaptureHeight_adapter.write(jsonWriter, object.videoCaptureHeight());
      }
      jsonWriter.name("ext");
      if (object.ext() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> ext_adapter = this.ext_adapter;
        if (ext_adapter == null) {
          this.ext_adapter = ext_adapter = gson.getAdapter(String.class);
        }
        ext_adapter.write(jsonWriter, object.ext());
      }
      jsonWriter.name("camera_capture_preset");
      {
        TypeAdapter<Integer> cameraCapturePreset_adapter = this.cameraCapturePreset_adapter;
        if (cameraCapturePreset_adapter == null) {
          this.cameraCapturePreset_adapter = cameraCapturePreset_adapter = gson.getAdapter(Integer.class);
        }
        cameraCapturePreset_adapter.write(jsonWriter, object.cameraCapturePreset());
      }
      jsonWriter.name("camera_capture_format");
      {
        TypeAdapter<Integer> cameraCaptureFormat_adapter = this.cameraCaptureFormat_adapter;
        if (cameraCaptureFormat_adapter == null) {
          this.cameraCaptureFormat_adapter = cameraCaptureFormat_adapter = gson.getAdapter(Integer.class);
        }
        cameraCaptureFormat_adapter.write(jsonWriter, object.cameraCaptureFormat());
      }
      jsonWriter.name("audio_sample_rate");
      {
        TypeAdapter<Integer> audioSampleRate_adapter = this.audioSampleRate_adapter;
        if (audioSampleRate_adapter == null) {
          this.audioSampleRate_adapter = audioSampleRate_adapter = gson.getAdapter(Integer.class);
        }
        audioSampleRate_adapter.write(jsonWriter, object.audioSampleRate());
      }
      jsonWriter.name("audio_channel_num");
      {
        TypeAdapter<Integer> audioChannelNum_adapter = this.audioChannelNum_adapter;
        if (audioChannelNum_adapter == null) {
          this.audioChannelNum_adapter = audioChannelNum_adapter = gson.getAdapter(Integer.class);
        }
        audioChannelNum_adapter.write(jsonWriter, object.audioChannelNum());
      }
      jsonWriter.name("fixed_gain");
      {
        TypeAdapter<Float> fixedGain_adapter = this.fixedGain_adapter;
        if (fixedGain_adapter == null) {
          this.fixedGain_adapter = fixedGain_adapter = gson.getAdapter(Float.class);
        }
        fixedGain_adapter.write(jsonWriter, object.fixedGain());
      }
      jsonWriter.name("camera_capture_external_process");
      {
        TypeAdapter<Integer> cameraCaptureExternalProcess_adapter = this.cameraCaptureExternalProcess_adapter;
        if (cameraCaptureExternalProcess_adapter == null) {
          this.cameraCaptureExternalProcess_adapter = cameraCaptureExternalProcess_adapter = gson.getAdapter(Integer.class);
        }
        cameraCaptureExternalProcess_adapter.write(jsonWriter, object.cameraCaptureExternalProcess());
      }
      jsonWriter.name("enable_audio_amplitude");
      {
        TypeAdapter<Boolean> enableAudioAmplitude_adapter = this.enableAudioAmplitude_adapter;
        if (enableAudioAmplitude_adapter == null) {
          this.enableAudioAmplitude_adapter = enableAudioAmplitude_adapter = gson.getAdapter(Boolean.class);
        }
        enableAudioAmplitude_adapter.write(jsonWriter, object.enableAudioAmplitude());
      }
      jsonWriter.endObject();
    }
    @Override
    @SuppressWarnings("unchecked")
    public CaptureParam read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int videoCaptureType = 0;
      int videoCaptureMode = 0;
      int videoCaptureFps = 0;
      int videoCaptureLpc = 0;
      int videoCaptureWidth = 0;
      int videoCaptureHeight = 0;
      String ext = null;
      int cameraCapturePreset = 0;
      int cameraCaptureFormat = 0;
      int audioSampleRate = 0;
      int audioChannelNum = 0;
      float fixedGain = 0f;
      int cameraCaptureExternalProcess = 0;
      boolean enableAudioAmplitude = false;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "video_capture_type":
          {
            TypeAdapter<Integer> videoCaptureType_adapter = this.videoCaptureType_adapter;
            if (videoCaptureType_adapter == null) {
              this.videoCaptureType_adapter = videoCaptureType_adapter = gson.getAdapter(Integer.class);
            }
            videoCaptureType = videoCaptureType_adapter.read(jsonReader);
            break;
          }
          case "video_capture_mode":
          {
            TypeAdapter<Integer> videoCaptureMode_adapter = this.videoCaptureMode_adapter;
            if (videoCaptureMode_adapter == null) {
              this.videoCaptureMode_adapter = videoCaptureMode_adapter = gson.getAdapter(Integer.class);
            }
            videoCaptureMode = videoCaptureMode_adapter.read(jsonReader);
            break;
          }
          case "video_capture_fps":
          {
            TypeAdapter<Integer> videoCaptureFps_adapter = this.videoCaptureFps_adapter;
            if (videoCaptureFps_adapter == null) {
              this.videoCaptureFps_adapter = videoCaptureFps_adapter = gson.getAdapter(Integer.class);
            }
            videoCaptureFps = videoCaptureFps_adapter.read(jsonReader);
            break;
          }
          case "video_capture_lpc":
          {
            TypeAdapter<Integer> videoCaptureLpc_adapter = this.videoCaptureLpc_adapter;
            if (videoCaptureLpc_adapter == null) {
              this.videoCaptureLpc_adapter = videoCaptureLpc_adapter = gson.getAdapter(Integer.class);
            }
            videoCaptureLpc = videoCaptureLpc_adapter.read(jsonReader);
            break;
          }
          case "video_capture_width":
          {
            TypeAdapter<Integer> videoCaptureWidth_adapter = this.videoCaptureWidth_adapter;
            if (videoCaptureWidth_adapter == null) {
              this.videoCaptureWidth_adapter = videoCaptureWidth_adapter = gson.getAdapter(Integer.class);
            }
            videoCaptureWidth = videoCaptureWidth_adapter.read(jsonReader);
            break;
          }
          case "video_capture_height":
          {
            TypeAdapter<Integer> videoCaptureHeight_adapter = this.videoCaptureHeight_adapter;
            if (videoCaptureHeight_adapter == null) {
              this.videoCaptureHeight_adapter = videoCaptureHeight_adapter = gson.getAdapter(Integer.class);
            }
            videoCaptureHeight = videoCaptureHeight_adapter.read(jsonReader);
            break;
          }
          case "ext":
          {
            TypeAdapter<String> ext_adapter = this.ext_adapter;
            if (ext_adapter == null) {
              this.ext_adapter = ext_adapter = gson.getAdapter(String.class);
            }
            ext = ext_adapter.read(jsonReader);
            break;
          }
          case "camera_capture_preset":
          {
            TypeAdapter<Integer> cameraCapturePreset_adapter = this.cameraCapturePreset_adapter;
            if (cameraCapturePreset_adapter == null) {
              this.cameraCapturePreset_adapter = cameraCapturePreset_adapter = gson.getAdapter(Integer.class);
            }
            cameraCapturePreset = cameraCapturePreset_adapter.read(jsonReader);
            break;
          }
          case "camera_capture_format":
          {
            TypeAdapter<Integer> cameraCaptureFormat_adapter = this.cameraCaptureFormat_adapter;
            if (cameraCaptureFormat_adapter == null) {
              this.cameraCaptureFormat_adapter = cameraCaptureFormat_adapter = gson.getAdapter(Integer.class);
            }
            cameraCaptureFormat = cameraCaptureFormat_adapter.read(jsonReader);
            break;
          }
          case "audio_sample_rate":
          {
            TypeAdapter<Integer> audioSampleRate_adapter = this.audioSampleRate_adapter;
            if (audioSampleRate_adapter == null) {
              this.audioSampleRate_adapter = audioSampleRate_adapter = gson.getAdapter(Integer.class);
            }
            audioSampleRate = audioSampleRate_adapter.read(jsonReader);
            break;
          }
          case "audio_channel_num":
          {
            TypeAdapter<Integer> audioChannelNum_adapter = this.audioChannelNum_adapter;
            if (audioChannelNum_adapter == null) {
              this.audioChannelNum_adapter = audioChannelNum_adapter = gson.getAdapter(Integer.class);
            }
            audioChannelNum = audioChannelNum_adapter.read(jsonReader);
            break;
          }
          case "fixed_gain":
          {
            TypeAdapter<Float> fixedGain_adapter = this.fixedGain_adapter;
            if (fixedGain_adapter == null) {
              this.fixedGain_adapter = fixedGain_adapter = gson.getAdapter(Float.class);
            }
            fixedGain = fixedGain_adapter.read(jsonReader);
            break;
          }
          case "camera_capture_external_process":
          {
            TypeAdapter<Integer> cameraCaptureExternalProcess_adapter = this.cameraCaptureExternalProcess_adapter;
            if (cameraCaptureExternalProcess_adapter == null) {
              this.cameraCaptureExternalProcess_adapter = cameraCaptureExternalProcess_adapter = gson.getAdapter(Integer.class);
            }
            cameraCaptureExternalProcess = cameraCaptureExternalProcess_adapter.read(jsonReader);
            break;
          }
          case "enable_audio_amplitude":
          {
            TypeAdapter<Boolean> enableAudioAmplitude_adapter = this.enableAudioAmplitude_adapter;
            if (enableAudioAmplitude_adapter == null) {
              this.enableAudioAmplitude_adapter = enableAudioAmplitude_adapter = gson.getAdapter(Boolean.class);
            }
            enableAudioAmplitude = enableAudioAmplitude_adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CaptureParam(videoCaptureType, videoCaptureMode, videoCaptureFps, videoCaptureLpc, videoCaptureWidth, videoCaptureHeight, ext, cameraCapturePreset, cameraCaptureFormat, audioSampleRate, audioChannelNum, fixedGain, cameraCaptureExternalProcess, enableAudioAmplitude);
    }
  }
}
