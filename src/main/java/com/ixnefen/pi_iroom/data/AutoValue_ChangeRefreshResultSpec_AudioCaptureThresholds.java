package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import javax.annotation.Nullable;

final class AutoValue_ChangeRefreshResultSpec_AudioCaptureThresholds extends $AutoValue_ChangeRefreshResultSpec_AudioCaptureThresholds {

  AutoValue_ChangeRefreshResultSpec_AudioCaptureThresholds(
      int chty,
      int mtry,
      int cint,
      int clci,
      int died,
      int lcif) {
    super(chty, mtry, cint, clci, died, lcif);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChangeRefreshResultSpec.AudioCaptureThresholds> {
    private final Gson gson;
    private volatile TypeAdapter<Integer> chty_adapter;
    private volatile TypeAdapter<Integer> mtry_adapter;
    private volatile TypeAdapter<Integer> cint_adapter;
    private volatile TypeAdapter<Integer> clci_adapter;
    private volatile TypeAdapter<Integer> died_adapter;
    private volatile TypeAdapter<Integer> lcif_adapter;
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, ChangeRefreshResultSpec.AudioCaptureThresholds object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("chty");
      {
        TypeAdapter<Integer> chty_adapter = this.chty_adapter;
        if (chty_adapter == null) {
          this.chty_adapter = chty_adapter = gson.getAdapter(Integer.class);
        }
        chty_adapter.write(jsonWriter, object.chty());
      }
      jsonWriter.name("mtry");
      {
        TypeAdapter<Integer> mtry_adapter = this.mtry_adapter;
        if (mtry_adapter == null) {
          this.mtry_adapter = mtry_adapter = gson.getAdapter(Integer.class);
        }
        mtry_adapter.write(jsonWriter, object.mtry());
      }
      jsonWriter.name("cint");
      {
        TypeAdapter<Integer> cint_adapter = this.cint_adapter;
        if (cint_adapter == null) {
          this.cint_adapter = cint_adapter = gson.getAdapter(Integer.class);
        }
        cint_adapter.write(jsonWriter, object.cint());
      }
      jsonWriter.name("clci");
      {
        TypeAdapter<Integer> clci_adapter = this.clci_adapter;
        if (clci_adapter == null) {
          this.clci_adapter = clci_adapter = gson.getAdapter(Integer.class);
        }
        clci_adapter.write(jsonWriter, object.clci());
      }
      jsonWriter.name("died");
      {
        TypeAdapter<Integer> died_adapter = this.died_adapter;
        if (died_adapter == null) {
          this.died_adapter = died_adapter = gson.getAdapter(Integer.class);
        }
        died_adapter.write(jsonWriter, object.died());
      }
      jsonWriter.name("lcif");
      {
        TypeAdapter<Integer> lcif_adapter = this.lcif_adapter;
        if (lcif_adapter == null) {
          this.lcif_adapter = lcif_adapter = gson.getAdapter(Integer.class);
        }
        lcif_adapter.write(jsonWriter, object.lcif());
      }
      jsonWriter.endObject();
    }
    @Override
    @SuppressWarnings("unchecked")
    public ChangeRefreshResultSpec.AudioCaptureThresholds read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int chty = 0;
      int mtry = 0;
      int cint = 0;
      int clci = 0;
      int died = 0;
      int lcif = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "chty":
          {
            TypeAdapter<Integer> chty_adapter = this.chty_adapter;
            if (chty_adapter == null) {
              this.chty_adapter = chty_adapter = gson.getAdapter(Integer.class);
            }
            chty = chty_adapter.read(jsonReader);
            break;
          }
          case "mtry":
          {
            TypeAdapter<Integer> mtry_adapter = this.mtry_adapter;
            if (mtry_adapter == null) {
              this.mtry_adapter = mtry_adapter = gson.getAdapter(Integer.class);
            }
            mtry = mtry_adapter.read(jsonReader);
            break;
          }
          case "cint":
          {
            TypeAdapter<Integer> cint_adapter = this.cint_adapter;
            if (cint_adapter == null) {
              this.cint_adapter = cint_adapter = gson.getAdapter(Integer.class);
            }
            cint = cint_adapter.read(jsonReader);
            break;
          }
          case "clci":
          {
            TypeAdapter<Integer> clci_adapter = this.clci_adapter;
            if (clci_adapter == null) {
              this.clci_adapter = clci_adapter = gson.getAdapter(Integer.class);
            }
            clci = clci_adapter.read(jsonReader);
            break;
          }
          case "died":
          {
            TypeAdapter<Integer> died_adapter = this.died_adapter;
            if (died_adapter == null) {
              this.died_adapter = died_adapter = gson.getAdapter(Integer.class);
            }
            died = died_adapter.read(jsonReader);
            break;
          }
          case "lcif":
          {
            TypeAdapter<Integer> lcif_adapter = this.lcif_adapter;
            if (lcif_adapter == null) {
              this.lcif_adapter = lcif_adapter = gson.getAdapter(Integer.class);
            }
            lcif = lcif_adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ChangeRefreshResultSpec_AudioCaptureThresholds(chty, mtry, cint, clci, died, lcif);
    }
  }
}
