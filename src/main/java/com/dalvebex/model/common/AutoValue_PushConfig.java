/*
 * Defines the concrete PushConfig value type and a Gson TypeAdapter that maps it to a JSON object
 * with seven int members and one string. The constructor passes all eight values straight to the
 * superclass. The adapter takes an Integer or String adapter from the supplied Gson for each
 * member, and keeps a default per member that a setter can change. read seeds locals from those
 * defaults, overwrites the members present in the input, skips unknown ones and builds a new
 * PushConfig. write emits all eight members in a fixed order, with a null PushConfig written as
 * JSON null.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PushConfig extends $AutoValue_PushConfig {

  /**
   * The seven int parameters are positional. Passing two of them in swapped order still compiles,
   * so the order here, in super and in read must stay aligned.
   */
  AutoValue_PushConfig(
      final int bitRate,
      final int bitRateMaxPercent,
      final int bitRateMinPercent,
      final int fps,
      final int fpsMinPercent,
      final int audioSampleRate,
      final int audioEncodeBitRate,
      final String pushUrlParamOverride) {
    super(bitRate, bitRateMaxPercent, bitRateMinPercent, fps, fpsMinPercent,
        audioSampleRate, audioEncodeBitRate, pushUrlParamOverride);
  }

  /**
   * Defaults are per instance, so differently configured adapters can coexist for the same Gson.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<PushConfig> {
    private final TypeAdapter<Integer> bitRateAdapter;
    private final TypeAdapter<Integer> bitRateMaxPercentAdapter;
    private final TypeAdapter<Integer> bitRateMinPercentAdapter;
    private final TypeAdapter<Integer> fpsAdapter;
    private final TypeAdapter<Integer> fpsMinPercentAdapter;
    private final TypeAdapter<Integer> audioSampleRateAdapter;
    private final TypeAdapter<Integer> audioEncodeBitRateAdapter;
    private final TypeAdapter<String> pushUrlParamOverrideAdapter;
    /**
     * The ints default to 0 and the string to null, so an empty JSON object builds a PushConfig of
     * zeros and a null pushUrlParamOverride.
     */
    private int defaultBitRate = 0;
    private int defaultBitRateMaxPercent = 0;
    private int defaultBitRateMinPercent = 0;
    private int defaultFps = 0;
    private int defaultFpsMinPercent = 0;
    private int defaultAudioSampleRate = 0;
    private int defaultAudioEncodeBitRate = 0;
    private String defaultPushUrlParamOverride = null;

    /**
     * Each member has its own adapter field even when the type is shared, which keeps the read and
     * write code uniform per member.
     */
    public GsonTypeAdapter(Gson gson) {
      this.bitRateAdapter = gson.getAdapter(Integer.class);
      this.bitRateMaxPercentAdapter = gson.getAdapter(Integer.class);
      this.bitRateMinPercentAdapter = gson.getAdapter(Integer.class);
      this.fpsAdapter = gson.getAdapter(Integer.class);
      this.fpsMinPercentAdapter = gson.getAdapter(Integer.class);
      this.audioSampleRateAdapter = gson.getAdapter(Integer.class);
      this.audioEncodeBitRateAdapter = gson.getAdapter(Integer.class);
      this.pushUrlParamOverrideAdapter = gson.getAdapter(String.class);
    }

    /**
     * Setters return this for chaining, and they only affect reads that start afterwards.
     */
    public GsonTypeAdapter setDefaultBitRate(int defaultBitRate) {
      this.defaultBitRate = defaultBitRate;
      return this;
    }

    public GsonTypeAdapter setDefaultBitRateMaxPercent(int defaultBitRateMaxPercent) {
      this.defaultBitRateMaxPercent = defaultBitRateMaxPercent;
      return this;
    }

    public GsonTypeAdapter setDefaultBitRateMinPercent(int defaultBitRateMinPercent) {
      this.defaultBitRateMinPercent = defaultBitRateMinPercent;
      return this;
    }

    public GsonTypeAdapter setDefaultFps(int defaultFps) {
      this.defaultFps = defaultFps;
      return this;
    }

    public GsonTypeAdapter setDefaultFpsMinPercent(int defaultFpsMinPercent) {
      this.defaultFpsMinPercent = defaultFpsMinPercent;
      return this;
    }

    public GsonTypeAdapter setDefaultAudioSampleRate(int defaultAudioSampleRate) {
      this.defaultAudioSampleRate = defaultAudioSampleRate;
      return this;
    }

    public GsonTypeAdapter setDefaultAudioEncodeBitRate(int defaultAudioEncodeBitRate) {
      this.defaultAudioEncodeBitRate = defaultAudioEncodeBitRate;
      return this;
    }

    public GsonTypeAdapter setDefaultPushUrlParamOverride(String defaultPushUrlParamOverride) {
      this.defaultPushUrlParamOverride = defaultPushUrlParamOverride;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PushConfig object) throws IOException {
      // A null PushConfig is written as JSON null, which read maps back to null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Keys are written in declaration order. Readers of this adapter's output do not depend on
      // that order, because read matches by name.
      jsonWriter.name("bitRate");
      bitRateAdapter.write(jsonWriter, object.bitRate());
      jsonWriter.name("bitRateMaxPercent");
      bitRateMaxPercentAdapter.write(jsonWriter, object.bitRateMaxPercent());
      jsonWriter.name("bitRateMinPercent");
      bitRateMinPercentAdapter.write(jsonWriter, object.bitRateMinPercent());
      jsonWriter.name("fps");
      fpsAdapter.write(jsonWriter, object.fps());
      jsonWriter.name("fpsMinPercent");
      fpsMinPercentAdapter.write(jsonWriter, object.fpsMinPercent());
      jsonWriter.name("audioSampleRate");
      audioSampleRateAdapter.write(jsonWriter, object.audioSampleRate());
      jsonWriter.name("audioEncodeBitRate");
      audioEncodeBitRateAdapter.write(jsonWriter, object.audioEncodeBitRate());
      jsonWriter.name("pushUrlParamOverride");
      pushUrlParamOverrideAdapter.write(jsonWriter, object.pushUrlParamOverride());
      jsonWriter.endObject();
    }

    @Override
    public PushConfig read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The locals shadow the fields, hence this. Copying here means a read never changes the
      // adapter's stored defaults.
      int defaultBitRate = this.defaultBitRate;
      int defaultBitRateMaxPercent = this.defaultBitRateMaxPercent;
      int defaultBitRateMinPercent = this.defaultBitRateMinPercent;
      int defaultFps = this.defaultFps;
      int defaultFpsMinPercent = this.defaultFpsMinPercent;
      int defaultAudioSampleRate = this.defaultAudioSampleRate;
      int defaultAudioEncodeBitRate = this.defaultAudioEncodeBitRate;
      String defaultPushUrlParamOverride = this.defaultPushUrlParamOverride;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Names must match exactly, and a repeated name keeps its last value. Each int case
        // unboxes an Integer, so an explicit JSON null for any of the seven int members throws
        // NullPointerException with Gson's built-in adapter.
        switch (_name) {
          case "bitRate": {
            defaultBitRate = bitRateAdapter.read(jsonReader);
            break;
          }
          case "bitRateMaxPercent": {
            defaultBitRateMaxPercent = bitRateMaxPercentAdapter.read(jsonReader);
            break;
          }
          case "bitRateMinPercent": {
            defaultBitRateMinPercent = bitRateMinPercentAdapter.read(jsonReader);
            break;
          }
          case "fps": {
            defaultFps = fpsAdapter.read(jsonReader);
            break;
          }
          case "fpsMinPercent": {
            defaultFpsMinPercent = fpsMinPercentAdapter.read(jsonReader);
            break;
          }
          case "audioSampleRate": {
            defaultAudioSampleRate = audioSampleRateAdapter.read(jsonReader);
            break;
          }
          case "audioEncodeBitRate": {
            defaultAudioEncodeBitRate = audioEncodeBitRateAdapter.read(jsonReader);
            break;
          }
          case "pushUrlParamOverride": {
            // The only nullable member. A JSON null here simply yields null.
            defaultPushUrlParamOverride = pushUrlParamOverrideAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown members, objects and arrays included, are consumed whole to keep the loop
            // aligned.
            jsonReader.skipValue();
          }
        }
      }
      // Closing the object leaves the reader positioned for any enclosing parse.
      jsonReader.endObject();
      // For example, {"fps":30,"extra":{"a":1}} after setDefaultBitRate(800) builds bitRate 800
      // and fps 30, all other ints 0, and pushUrlParamOverride null.
      return new AutoValue_PushConfig(
          defaultBitRate,
          defaultBitRateMaxPercent,
          defaultBitRateMinPercent,
          defaultFps,
          defaultFpsMinPercent,
          defaultAudioSampleRate,
          defaultAudioEncodeBitRate,
          defaultPushUrlParamOverride
      );
    }
  }
}
