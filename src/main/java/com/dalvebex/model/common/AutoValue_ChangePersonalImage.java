/*
 * Reads and writes ChangePersonalImage values with Gson as a JSON object with the keys m_image_id
 * and m_animation. The class passes its two strings to its superclass, and the nested adapter does
 * all the JSON work. On read, each field starts from the default set through the chained setters,
 * which is null unless set. A matching key then overwrites that default, and any other key is
 * skipped.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ChangePersonalImage extends $AutoValue_ChangePersonalImage {

	AutoValue_ChangePersonalImage(String m_image_id, String m_animation) {
		super(m_image_id, m_animation);
	}

	public static final class GsonTypeAdapter extends TypeAdapter<ChangePersonalImage> {

		private final TypeAdapter<String> m_image_idAdapter;
		private final TypeAdapter<String> m_animationAdapter;
		/**
		 * Used only when the key is absent; it applies to every read after the setter call.
		 */
		private String defaultM_image_id = null;
		private String defaultM_animation = null;

		public GsonTypeAdapter(Gson gson) {
			m_image_idAdapter = gson.getAdapter(String.class);
			m_animationAdapter = gson.getAdapter(String.class);
		}

		public GsonTypeAdapter setDefaultM_image_id(String defaultM_image_id) {
			this.defaultM_image_id = defaultM_image_id;
			return this;
		}

		public GsonTypeAdapter setDefaultM_animation(String defaultM_animation) {
			this.defaultM_animation = defaultM_animation;
			return this;
		}

		@Override
		public void write(JsonWriter jsonWriter, ChangePersonalImage object) throws IOException {
			if (object == null) {
				jsonWriter.nullValue();
				return;
			}
			jsonWriter.beginObject();
			jsonWriter.name("m_image_id");
			m_image_idAdapter.write(jsonWriter, object.m_image_id());
			jsonWriter.name("m_animation");
			m_animationAdapter.write(jsonWriter, object.m_animation());
			jsonWriter.endObject();
		}

		@Override
		public ChangePersonalImage read(JsonReader jsonReader) throws IOException {
			// Checking for a JSON null before beginObject returns null instead of failing on a
			// non-object token.
			if (jsonReader.peek() == JsonToken.NULL) {
				jsonReader.nextNull();
				return null;
			}
			jsonReader.beginObject();
			String m_image_id = this.defaultM_image_id;
			String m_animation = this.defaultM_animation;
			while (jsonReader.hasNext()) {
				String _name = jsonReader.nextName();
				switch(_name) {
					// A duplicate key overwrites the earlier value, so the last one wins.
					case "m_image_id" : {
						m_image_id = m_image_idAdapter.read(jsonReader);
						break;
					}
					case "m_animation" : {
						m_animation = m_animationAdapter.read(jsonReader);
						break;
					}
					default : {
						// Unknown keys are consumed whole, including nested values, which keeps
						// the reader at the next name; {"m_image_id":"a","x":[1]} yields ("a",
						// null).
						jsonReader.skipValue();
					}
				}
			}
			jsonReader.endObject();
			return new AutoValue_ChangePersonalImage(m_image_id, m_animation);
		}
	}
}
