/*
 * Concrete emoji model that the builder creates, plus a Gson TypeAdapter that writes it as a JSON
 * object with "type" and "emoji_code" keys and reads it back.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class EmojiViewModelImpl extends AutoValueEmojiViewModel
{
    EmojiViewModelImpl(String type, int emojiCode)
    {
        super(type, emojiCode);
    }

    public static final class EmojiViewModelTypeAdapter extends TypeAdapter<EmojiViewModel>
    {
        private final TypeAdapter<String> stringAdapter;
        private final TypeAdapter<Integer> integerAdapter;
        /**
         * These defaults are used when a JSON object lacks the key. With the defaults left as null
         * and 0, an object without "type" makes the constructor throw NullPointerException.
         */
        private String defaultType = null;
        private int defaultEmojiCode = 0;

        /**
         * Looks up the String and Integer adapters once from the given Gson, so every read and
         * write delegates to them.
         */
        public EmojiViewModelTypeAdapter(Gson gson)
        {
            this.stringAdapter = gson.getAdapter(String.class);
            this.integerAdapter = gson.getAdapter(Integer.class);
        }

        public EmojiViewModelTypeAdapter setDefaultEmojiCode(int defaultEmojiCode)
        {
            this.defaultEmojiCode = defaultEmojiCode;
            return this;
        }

        public EmojiViewModelTypeAdapter setDefaultType(String defaultType)
        {
            this.defaultType = defaultType;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, EmojiViewModel object) throws IOException
        {
            // A null model is written as JSON null, matching read, which returns null when it
            // meets a JSON null.
            if (object == null)
            {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("type");
            stringAdapter.write(jsonWriter, object.getType());
            jsonWriter.name("emoji_code");
            integerAdapter.write(jsonWriter, object.getEmojiCode());
            jsonWriter.endObject();
        }

        @Override
        public EmojiViewModel read(JsonReader jsonReader) throws IOException
        {
            if (jsonReader.peek() == JsonToken.NULL)
            {
                jsonReader.nextNull();
                return null;
            }
            // Keys may arrive in any order, unknown keys are skipped, and a repeated key keeps its
            // last value. For example, {"emoji_code": 42, "extra": true} read after
            // setDefaultType("emoji") yields type "emoji" and code 42.
            jsonReader.beginObject();
            String type = defaultType;
            int emojiCode = defaultEmojiCode;
            while (jsonReader.hasNext())
            {
                String _name = jsonReader.nextName();
                switch (_name)
                {
                    case "type":
                        type = stringAdapter.read(jsonReader);
                        break;
                    case "emoji_code":
                        emojiCode = integerAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // The null check on type in AutoValueEmojiViewModel runs here, after the whole object
            // has been consumed from the reader.
            return new EmojiViewModelImpl(type, emojiCode);
        }
    }
}
