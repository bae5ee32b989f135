package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.List;
import javax.annotation.Nullable;

final class AutoValue_MetronomeChannelConfigSpec extends $AutoValue_MetronomeChannelConfigSpec {

  AutoValue_MetronomeChannelConfigSpec(
      int ssrc,
      long pzvt,
      int note,
      int rate,
      int beats_count,
      int volume,
      boolean streaming,
      boolean sync_fix,
      List<String> source,
      List<Integer> beats) {
    super(ssrc, pzvt, note, rate, beats_count, volume, streaming, sync_fix, source, beats);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MetronomeChannelConfigSpec> {
    private final Gson gson;
    private volatile TypeAdapter<Integer> ssrc_adapter;
    private volatile TypeAdapter<Long> pzvt_adapter;
    private volatile TypeAdapter<Integer> note_adapter;
    private volatile TypeAdapter<Integer> rate_adapter;
    private volatile TypeAdapter<Integer> beats_count_adapter;
    private volatile TypeAdapter<Integer> volume_adapter;
    private volatile TypeAdapter<Boolean> streaming_adapter;
    private volatile TypeAdapter<Boolean> sync_fix_adapter;
    private volatile TypeAdapter<List<String>> source_adapter;
    private volatile TypeAdapter<List<Integer>> beats_adapter;
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, MetronomeChannelConfigSpec object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("a");
      {
        TypeAdapter<Integer> ssrc_adapter = this.ssrc_adapter;
        if (ssrc_adapter == null) {
          this.ssrc_adapter = ssrc_adapter = gson.getAdapter(Integer.class);
        }
        ssrc_adapter.write(jsonWriter, object.ssrc());
      }
      jsonWriter.name("b");
      {
        TypeAdapter<Long> pzvt_adapter = this.pzvt_adapter;
        if (pzvt_adapter == null) {
          this.pzvt_adapter = pzvt_adapter = gson.getAdapter(Long.class);
        }
        pzvt_adapter.write(jsonWriter, object.pzvt());
      }
      jsonWriter.name("c");
      {
        TypeAdapter<Integer> note_adapter = this.note_adapter;
        if (note_adapter == null) {
          this.note_adapter = note_adapter = gson.getAdapter(Integer.class);
        }
        note_adapter.write(jsonWriter, object.note());
      }
      jsonWriter.name("d");
      {
        TypeAdapter<Integer> rate_adapter = this.rate_adapter;
        if (rate_adapter == null) {
          this.rate_adapter = rate_adapter = gson.getAdapter(Integer.class);
        }
        rate_adapter.write(jsonWriter, object.rate());
      }
      jsonWriter.name("e");
      {
        TypeAdapter<Integer> beats_count_adapter = this.beats_count_adapter;
        if (beats_count_adapter == null) {
          this.beats_count_adapter = beats_count_adapter = gson.getAdapter(Integer.class);
        }
        beats_count_adapter.write(jsonWriter, object.beats_count());
      }
      jsonWriter.name("f");
      {
        TypeAdapter<Integer> volume_adapter = this.volume_adapter;
        if (volume_adapter == null) {
          this.volume_adapter = volume_adapter = gson.getAdapter(Integer.class);
        }
        volume_adapter.write(jsonWriter, object.volume());
      }
      jsonWriter.name("g");
      {
        TypeAdapter<Boolean> streaming_adapter = this.streaming_adapter;
        if (streaming_adapter == null) {
          this.streaming_adapter = streaming_adapter = gson.getAdapter(Boolean.class);
        }
        streaming_adapter.write(jsonWriter, object.streaming());
      }
      jsonWriter.name("h");
      {
        TypeAdapter<Boolean> sync_fix_adapter = this.sync_fix_adapter;
        if (sync_fix_adapter == null) {
          this.sync_fix_adapter = sync_fix_adapter = gson.getAdapter(Boolean.class);
        }
        sync_fix_adapter.write(jsonWriter, object.sync_fix());
      }
      jsonWriter.name("i");
      if (object.source() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> source_adapter = this.source_adapter;
        if (source_adapter == null) {
          this.source_adapter = source_adapter = gson.getAdapter(new TypeToken<List<String>>() {});
        }
        source_adapter.write(jsonWriter, object.source());
      }
      jsonWriter.name("j");
      if (object.beats() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Integer>> beats_adapter = this.beats_adapter;
        if (beats_adapter == null) {
          this.beats_adapter = beats_adapter = gson.getAdapter(new TypeToken<List<Integer>>() {});
        }
        beats_adapter.write(jsonWriter, object.beats());
      }
      jsonWriter.endObject();
    }
    @Override
    @SuppressWarnings("unchecked")
    public MetronomeChannelConfigSpec read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int ssrc = 0;
      long pzvt = 0L;
      int note = 0;
      int rate = 0;
      int beats_count = 0;
      int volume = 0;
      boolean streaming = false;
      boolean sync_fix = false;
      List<String> source = null;
      List<Integer> beats = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "a":
          {
            TypeAdapter<Integer> ssrc_adapter = this.ssrc_adapter;
            if (ssrc_adapter == null) {
              this.ssrc_adapter = ssrc_adapter = gson.getAdapter(Integer.class);
            }
            ssrc = ssrc_adapter.read(jsonReader);
            break;
          }
          case "b":
          {
            TypeAdapter<Long> pzvt_adapter = this.pzvt_adapter;
            if (pzvt_adapter == null) {
              this.pzvt_adapter = pzvt_adapter = gson.getAdapter(Long.class);
            }
            pzvt = pzvt_adapter.read(jsonReader);
            break;
          }
          case "c":
          {
            TypeAdapter<Integer> note_adapter = this.note_adapter;
            if (note_adapter == null) {
              this.note_adapter = note_adapter = gson.getAdapter(Integer.class);
            }
            note = note_adapter.read(jsonReader);
            break;
          }
          case "d":
          {
            TypeAdapter<Integer> rate_adapter = this.rate_adapter;
            if (rate_adapter == null) {
              this.rate_adapter = rate_adapter = gson.getAdapter(Integer.class);
            }
            rate = rate_adapter.read(jsonReader);
            break;
          }
          case "e":
          {
            TypeAdapter<Integer> beats_count_adapter = this.beats_count_adapter;
            if (beats_count_adapter == null) {
              this.beats_count_adapter = beats_count_adapter = gson.getAdapter(Integer.class);
            }
            beats_count = beats_count_adapter.read(jsonReader);
            break;
          }
          case "f":
          {
            TypeAdapter<Integer> volume_adapter = this.volume_adapter;
            if (volume_adapter == null) {
              this.volume_adapter = volume_adapter = gson.getAdapter(Integer.class);
            }
            volume = volume_adapter.read(jsonReader);
            break;
          }
          case "g":
          {
            TypeAdapter<Boolean> streaming_adapter = this.streaming_adapter;
            if (streaming_adapter == null) {
              this.streaming_adapter = streaming_adapter = gson.getAdapter(Boolean.class);
            }
            streaming = streaming_adapter.read(jsonReader);
            break;
          }
          case "h":
          {
            TypeAdapter<Boolean> sync_fix_adapter = this.sync_fix_adapter;
            if (sync_fix_adapter == null) {
              this.sync_fix_adapter = sync_fix_adapter = gson.getAdapter(Boolean.class);
            }
            sync_fix = sync_fix_adapter.read(jsonReader);
            break;
          }
          case "i":
          {
            TypeAdapter<List<String>> source_adapter = this.source_adapter;
            if (source_adapter == null) {
              this.source_adapter = source_adapter = gson.getAdapter(new TypeToken<List<String>>() {});
            }
            source = source_adapter.read(jsonReader);
            break;
          }
          case "j":
          {
            TypeAdapter<List<Integer>> beats_adapter = this.beats_adapter;
            if (beats_adapter == null) {
              this.beats_adapter = beats_adapter = gson.getAdapter(new TypeToken<List<Integer>>() {});
            }
            beats = beats_adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_MetronomeChannelConfigSpec(ssrc, pzvt, note, rate, beats_count, volume, streaming, sync_fix, source, beats);
    }
  }
}
