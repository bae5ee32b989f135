/*
 * Converts PushTargetConfigSpec values to and from JSON objects with snake_case keys, using Gson's
 * streaming API. The concrete value class holds twelve int settings and two nullable EncParam
 * lists, and hands all of them to its superclass. The nested GsonTypeAdapter builds instances in
 * read() and walks the accessors in write(). It keeps one Gson instance and caches the delegate
 * adapters it asks that instance for. Each delegate is fetched lazily on first use and then
 * reused, so one GsonTypeAdapter can serve many reads and writes.
 */
package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The constructor is package-private, so only code in com.ixnefen.pi_iroom.data can build
 * instances directly; read() below is the caller shown here.
 */
final class AutoValue_PushTargetConfigSpec extends $AutoValue_PushTargetConfigSpec {

  /**
   * Twelve of the fourteen parameters are ints, so swapping two of them at a call site still
   * compiles but mislabels the values. read() passes them in exactly this order, and only the two
   * lists may be null.
   */
  AutoValue_PushTargetConfigSpec(
      int previewWidth,
      int previewHeight,
      int fps,
      int minFps,
      int width,
      int height,
      int bitrate,
      int maxBr,
      int minBr,
      int videoCodec,
      int delayMs,
      int fpsReportInterval,
      @javax.annotation.Nullable java.util.List<EncParam> audioEncParam,
      @javax.annotation.Nullable java.util.List<EncParam> videoEncParam) {
    super(previewWidth, previewHeight, fps, minFps, width, height, bitrate, maxBr, minBr, videoCodec, delayMs, fpsReportInterval, audioEncParam, videoEncParam);
  }

  /**
   * Maps a PushTargetConfigSpec to one JSON object and back, with the key for each property fixed
   * in read() and write(); for example, maxBr is stored under max_br and fpsReportInterval under
   * fps_report_interval.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<PushTargetConfigSpec> {
    /**
     * Every delegate lookup goes through this instance, so its configuration decides how integers
     * and EncParam elements are encoded and decoded.
     */
    private final Gson gson;
    /**
     * Filled on first use and reused afterwards. Volatile makes a value stored by one thread
     * visible to others, and if two threads race, each stores the result of the same lookup on the
     * same Gson.
     */
    private volatile TypeAdapter<Integer> intAdapter;
    private volatile TypeAdapter<java.util.List<EncParam>> listEncParamAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public PushTargetConfigSpec read(JsonReader reader) throws IOException {
      // A JSON null for the whole value yields a null PushTargetConfigSpec, not an instance full
      // of zeros.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      // These are the defaults kept when a key is missing or null: 0 for every int and null for
      // both lists, so {} produces an all-zero config with no encoder parameters.
      java.util.List<EncParam> audioEncParam = null;
      java.util.List<EncParam> videoEncParam = null;
      int previewWidth = 0;
      int previewHeight = 0;
      int fps = 0;
      int minFps = 0;
      int width = 0;
      int height = 0;
      int bitrate = 0;
      int maxBr = 0;
      int minBr = 0;
      int videoCodec = 0;
      int delayMs = 0;
      int fpsReportInterval = 0;
      // Keys may arrive in any order. If a key repeats, the later value overwrites the earlier
      // one.
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // Explicit nulls are consumed and skipped, so the field keeps its default; without this, a
        // null Integer would be unboxed into an int and throw. Example: {"fps":30,"min_fps":null}
        // gives fps 30 and minFps 0.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "preview_width": {
            // Each case copies the volatile field into a local once, so the null check and the
            // read below use the same reference.
            TypeAdapter<Integer> intAdapter_ = this.intAdapter;
            if (intAdapter_ == null) {
              this.intAdapter = intAdapter_ = gson.getAdapter(Integer.class);
            }
            previewWidth = intAdapter_.read(reader);
            break;
          }
          case "preview_height": {
            TypeAdapter<Integer> intAdapter_ = this.intAdapter;
            if (intAdapter_ == null) {
              this.intAdapter = intAdapter_ = gson.getAdapter(Integer.class);
            }
            previewHeight = intAdapter_.read(reader);
            break;
          }
          case "fps": {
            TypeAdapter<Integer> intAdapter_ = this.intAdapter;
            if (intAdapter_ == null) {
              this.intAdapter = intAdapter_ = gson.getAdapter(Integer.class);
            }
            fps = intAdapter_.read(reader);
            break;
          }
          case "min_fps": {
            TypeAdapter<Integer> intAdapter_ = this.intAdapter;
            if (intAdapter_ == null) {
              this.intAdapter = intAdapter_ = gson.getAdapter(Integer.class);
            }
            minFps = intAdapter_.read(reader);
            break;
          }
          case "width": {
            TypeAdapter<Integer> intAdapter_ = this.intAdapter;
            if (intAdapter_ == null) {
              this.intAdapter = intAdapter_ = gson.getAdapter(Integer.class);
            }
            width = intAdapter_.read(reader);
            break;
          }
          case "height": {
            TypeAdapter<Integer> intAdapter_ = this.intAdapter;
            if (intAdapter_ == null) {
              this.intAdapter = intAdapter_ = gson.getAdapter(Integer.class);
            }
            height = intAdapter_.read(reader);
            break;
          }
          case "bitrate": {
            TypeAdapter<Integer> intAdapter_ = this.intAdapter;
            if (intAdapter_ == null) {
              this.intAdapter = intAdapter_ = gson.getAdapter(Integer.class);
            }
            bitrate = intAdapter_.read(reader);
            break;
          }
          case "max_br": {
            TypeAdapter<Integer> intAdapter_ = this.intAdapter;
            if (intAdapter_ == null) {
              this.intAdapter = intAdapter_ = gson.getAdapter(Integer.class);
            }
            maxBr = intAdapter_.read(reader);
            break;
          }
          case "min_br": {
            TypeAdapter<Integer> intAdapter_ = this.intAdapter;
            if (intAdapter_ == null) {
              this.intAdapter = intAdapter_ = gson.getAdapter(Integer.class);
            }
            minBr = intAdapter_.read(reader);
            break;
          }
          case "video_codec": {
            TypeAdapter<Integer> intAdapter_ = this.intAdapter;
            if (intAdapter_ == null) {
              this.intAdapter = intAdapter_ = gson.getAdapter(Integer.class);
            }
            videoCodec = intAdapter_.read(reader);
            break;
          }
          case "delay_ms": {
            TypeAdapter<Integer> intAdapter_ = this.intAdapter;
            if (intAdapter_ == null) {
              this.intAdapter = intAdapter_ = gson.getAdapter(Integer.class);
            }
            delayMs = intAdapter_.read(reader);
            break;
          }
          case "fps_report_interval": {
            TypeAdapter<Integer> intAdapter_ = this.intAdapter;
            if (intAdapter_ == null) {
              this.intAdapter = intAdapter_ = gson.getAdapter(Integer.class);
            }
            fpsReportInterval = intAdapter_.read(reader);
            break;
          }
          case "audio_enc_param": {
            TypeAdapter<java.util.List<EncParam>> listEncParamAdapter_ = this.listEncParamAdapter;
            if (listEncParamAdapter_ == null) {
              // getAdapter with a parameterized TypeToken returns TypeAdapter<?>, hence the
              // unchecked cast. The audio and video cases share this one cached list adapter.
              this.listEncParamAdapter = listEncParamAdapter_ = (TypeAdapter<java.util.List<EncParam>>) gson.getAdapter(TypeToken.getParameterized(java.util.List.class, EncParam.class));
            }
            audioEncParam = listEncParamAdapter_.read(reader);
            break;
          }
          case "video_enc_param": {
            TypeAdapter<java.util.List<EncParam>> listEncParamAdapter_ = this.listEncParamAdapter;
            if (listEncParamAdapter_ == null) {
              this.listEncParamAdapter = listEncParamAdapter_ = (TypeAdapter<java.util.List<EncParam>>) gson.getAdapter(TypeToken.getParameterized(java.util.List.class, EncParam.class));
            }
            videoEncParam = listEncParamAdapter_.read(reader);
            break;
          }
          default: {
            // Unknown keys are consumed whole, including any nested object or array, so extra
            // fields do not break parsing or shift later keys.
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      // The instance is built only after the closing brace is consumed, so malformed input throws
      // before any object is created.
      return new AutoValue_PushTargetConfigSpec(previewWidth, previewHeight, fps, minFps, width, height, bitrate, maxBr, minBr, videoCodec, delayMs, fpsReportInterval, audioEncParam, videoEncParam);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter writer, PushTargetConfigSpec object) throws IOException {
      // A null value is written as JSON null rather than an empty object, which read() turns back
      // into null.
      if (object == null) {
        writer.nullValue();
        return;
      }
      // The name is always set before its value. All twelve ints are written every time, even when
      // 0, because a primitive has no absent state.
      writer.beginObject();
      writer.name("preview_width");
      // This local is reused for every int field. Each step reloads the cached field and does a
      // lookup only if the field is still unset.
      TypeAdapter<Integer> intAdapter_ = this.intAdapter;
      if (intAdapter_ == null) {
        this.intAdapter = intAdapter_ = gson.getAdapter(Integer.class);
      }
      intAdapter_.write(writer, object.previewWidth());
      writer.name("preview_height");
      intAdapter_ = this.intAdapter;
      if (intAdapter_ == null) {
        this.intAdapter = intAdapter_ = gson.getAdapter(Integer.class);
      }
      intAdapter_.write(writer, object.previewHeight());
      writer.name("fps");
      intAdapter_ = this.intAdapter;
      if (intAdapter_ == null) {
        this.intAdapter = intAdapter_ = gson.getAdapter(Integer.class);
      }
      intAdapter_.write(writer, object.fps());
      writer.name("min_fps");
      intAdapter_ = this.intAdapter;
      if (intAdapter_ == null) {
        this.intAdapter = intAdapter_ = gson.getAdapter(Integer.class);
      }
      intAdapter_.write(writer, object.minFps());
      writer.name("width");
      intAdapter_ = this.intAdapter;
      if (intAdapter_ == null) {
        this.intAdapter = intAdapter_ = gson.getAdapter(Integer.class);
      }
      intAdapter_.write(writer, object.width());
      writer.name("height");
      intAdapter_ = this.intAdapter;
      if (intAdapter_ == null) {
        this.intAdapter = intAdapter_ = gson.getAdapter(Integer.class);
      }
      intAdapter_.write(writer, object.height());
      writer.name("bitrate");
      intAdapter_ = this.intAdapter;
      if (intAdapter_ == null) {
        this.intAdapter = intAdapter_ = gson.getAdapter(Integer.class);
      }
      intAdapter_.write(writer, object.bitrate());
      writer.name("max_br");
      intAdapter_ = this.intAdapter;
      if (intAdapter_ == null) {
        this.intAdapter = intAdapter_ = gson.getAdapter(Integer.class);
      }
      intAdapter_.write(writer, object.maxBr());
      writer.name("min_br");
      intAdapter_ = this.intAdapter;
      if (intAdapter_ == null) {
        this.intAdapter = intAdapter_ = gson.getAdapter(Integer.class);
      }
      intAdapter_.write(writer, object.minBr());
      writer.name("video_codec");
      intAdapter_ = this.intAdapter;
      if (intAdapter_ == null) {
        this.intAdapter = intAdapter_ = gson.getAdapter(Integer.class);
      }
      intAdapter_.write(writer, object.videoCodec());
      writer.name("delay_ms");
      intAdapter_ = this.intAdapter;
      if (intAdapter_ == null) {
        this.intAdapter = intAdapter_ = gson.getAdapter(Integer.class);
      }
      intAdapter_.write(writer, object.delayMs());
      writer.name("fps_report_interval");
      intAdapter_ = this.intAdapter;
      if (intAdapter_ == null) {
        this.intAdapter = intAdapter_ = gson.getAdapter(Integer.class);
      }
      intAdapter_.write(writer, object.fpsReportInterval());
      writer.name("audio_enc_param");
      // A null list is written as nullValue after its name. JsonWriter drops that name/value pair
      // when serializeNulls is off, and read() treats either form as null.
      java.util.List<EncParam> audioEncParam = object.audioEncParam();
      if (audioEncParam == null) {
        writer.nullValue();
      } else {
        TypeAdapter<java.util.List<EncParam>> listEncParamAdapter_ = this.listEncParamAdapter;
        if (listEncParamAdapter_ == null) {
          this.listEncParamAdapter = listEncParamAdapter_ = (TypeAdapter<java.util.List<EncParam>>) gson.getAdapter(TypeToken.getParameterized(java.util.List.class, EncParam.class));
        }
        listEncParamAdapter_.write(writer, object.audioEncParam());
      }
      writer.name("video_enc_param");
      java.util.List<EncParam> videoEncParam = object.videoEncParam();
      if (videoEncParam == null) {
        writer.nullValue();
      } else {
        TypeAdapter<java.util.List<EncParam>> listEncParamAdapter_ = this.listEncParamAdapter;
        if (listEncParamAdapter_ == null) {
          this.listEncParamAdapter = listEncParamAdapter_ = (TypeAdapter<java.util.List<EncParam>>) gson.getAdapter(TypeToken.getParameterized(java.util.List.class, EncParam.class));
        }
        listEncParamAdapter_.write(writer, object.videoEncParam());
      }
      // Keys leave in the order written above; read() does not depend on that order.
      writer.endObject();
    }
  }
}
