/*
 * Serializes ImpressionCoinsConfig as a JSON object of three integers (solid_color, gradient and
 * effect) through the nested Gson adapter, and parses it back into an
 * AutoValue_ImpressionCoinsConfig. read seeds each field from a settable default, overwrites it
 * for each matching key and skips any other key. write emits all three keys for every non-null
 * value.
 */
package com.dalvebex.model.user_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ImpressionCoinsConfig extends $$AutoValue_ImpressionCoinsConfig {
  $AutoValue_ImpressionCoinsConfig(
      int solid_color,
      int gradient,
      int effect) {
    super(solid_color, gradient, effect);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ImpressionCoinsConfig> {
    private final TypeAdapter<Integer> solid_colorAdapter;
    private final TypeAdapter<Integer> gradientAdapter;
    private final TypeAdapter<Integer> effectAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.solid_colorAdapter = gson.getAdapter(Integer.class);
      this.gradientAdapter = gson.getAdapter(Integer.class);
      this.effectAdapter = gson.getAdapter(Integer.class);
    }

    /**
     * Primitive defaults start at 0, so {} reads as solid_color 0, gradient 0 and effect 0 unless
     * a setter chose other values.
     */
    private int defaultSolid_color = 0;
    private int defaultGradient = 0;
    private int defaultEffect = 0;

    public GsonTypeAdapter setDefaultEffect(int defaultEffect) {
      this.defaultEffect = defaultEffect;
      return this;
    }

    public GsonTypeAdapter setDefaultGradient(int defaultGradient) {
      this.defaultGradient = defaultGradient;
      return this;
    }

    public GsonTypeAdapter setDefaultSolid_color(int defaultSolid_color) {
      this.defaultSolid_color = defaultSolid_color;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, ImpressionCoinsConfig object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("solid_color");
      // The int from the accessor is boxed to Integer for the delegate, so it is always written as
      // a JSON number, never null.
      solid_colorAdapter.write(jsonWriter, object.solid_color());
      jsonWriter.name("gradient");
      gradientAdapter.write(jsonWriter, object.gradient());
      jsonWriter.name("effect");
      effectAdapter.write(jsonWriter, object.effect());
      jsonWriter.endObject();
    }

    @Override
    public ImpressionCoinsConfig read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int solid_color = defaultSolid_color;
      int gradient = defaultGradient;
      int effect = defaultEffect;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "solid_color":
            // The delegate returns an Integer that is unboxed into the int local. A JSON null for
            // any of these three keys therefore throws a NullPointerException instead of falling
            // back to the default.
            solid_color = solid_colorAdapter.read(jsonReader);
            continue;
          case "gradient":
            gradient = gradientAdapter.read(jsonReader);
            continue;
          case "effect":
            effect = effectAdapter.read(jsonReader);
            continue;
          default:
            // Unknown keys are skipped whole. For example, {"effect":2,"foo":[1]} gives
            // solid_color 0, gradient 0 and effect 2.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_ImpressionCoinsConfig(solid_color, gradient, effect);
    }
  }

}
