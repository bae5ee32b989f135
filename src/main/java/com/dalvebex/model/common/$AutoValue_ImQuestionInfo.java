/*
 * Serializes ImQuestionInfo values to and from JSON with Gson, through the nested GsonTypeAdapter,
 * while the constructor passes q_no, content and answers to the superclass unchanged. The adapter
 * fetches one delegate adapter per field from the supplied Gson at construction, and write and
 * read both go through those delegates under the keys q_no, content and answers. Defaults set with
 * the chained setters are adapter state that every later read starts from, so they must be set
 * before the reads they should affect.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

abstract class $AutoValue_ImQuestionInfo extends $$AutoValue_ImQuestionInfo {

    $AutoValue_ImQuestionInfo(
            int q_no,
            String content,
            List<ImAnswerInfo> answers) {
        super(q_no, content, answers);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ImQuestionInfo> {
        private final TypeAdapter<Integer> q_noAdapter;
        private final TypeAdapter<String> contentAdapter;
        private final TypeAdapter<List<ImAnswerInfo>> answersAdapter;
        private int defaultQ_no = 0;
        private String defaultContent = null;
        /**
         * Unlike the other defaults, a missing answers key yields an empty list rather than null,
         * so {"q_no":3} reads as q_no 3, content null and no answers.
         */
        private List<ImAnswerInfo> defaultAnswers = Collections.emptyList();

        public GsonTypeAdapter(Gson gson) {
            this.q_noAdapter = gson.getAdapter(Integer.class);
            this.contentAdapter = gson.getAdapter(String.class);
            this.answersAdapter = gson.getAdapter(new TypeToken<List<ImAnswerInfo>>() {
            });
        }

        public GsonTypeAdapter setDefaultQ_no(int defaultQ_no) {
            this.defaultQ_no = defaultQ_no;
            return this;
        }

        public GsonTypeAdapter setDefaultContent(String defaultContent) {
            this.defaultContent = defaultContent;
            return this;
        }

        public GsonTypeAdapter setDefaultAnswers(List<ImAnswerInfo> defaultAnswers) {
            this.defaultAnswers = defaultAnswers;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, ImQuestionInfo object) throws IOException {
            // A null value is written as a JSON null rather than an empty object, which matches
            // the null branch at the start of read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("q_no");
            q_noAdapter.write(jsonWriter, object.q_no());
            jsonWriter.name("content");
            contentAdapter.write(jsonWriter, object.content());
            jsonWriter.name("answers");
            answersAdapter.write(jsonWriter, object.answers());
            jsonWriter.endObject();
        }

        @Override
        public ImQuestionInfo read(JsonReader jsonReader) throws IOException {
            // A JSON null at this position produces a null ImQuestionInfo, and nextNull consumes
            // the token so the reader stays aligned for whatever the caller reads next.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            int q_no = defaultQ_no;
            String content = defaultContent;
            List<ImAnswerInfo> answers = defaultAnswers;
            // Keys may arrive in any order. A repeated key overwrites the earlier value, and
            // absent keys keep the defaults loaded above.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                int index = -1;
                // The name's hash selects a case and equals then confirms it, because distinct
                // strings can share a hash. A name that matches none of the cases leaves index at
                // -1, which falls to the default branch.
                switch (_name.hashCode()) {
                    case 3461199:
                        if (_name.equals("q_no")) {
                            index = 0;
                        }
                        break;
                    case 951530617:
                        if (_name.equals("content")) {
                            index = 1;
                        }
                        break;
                    case -847398795:
                        if (_name.equals("answers")) {
                            index = 2;
                        }
                        break;
                }
                switch (index) {
                    case 0:
                        // If the Integer delegate yields null, intValue() throws
                        // NullPointerException, so a q_no that is present needs a value that this
                        // adapter turns into a number.
                        q_no = q_noAdapter.read(jsonReader).intValue();
                        break;
                    case 1:
                        content = contentAdapter.read(jsonReader);
                        break;
                    case 2:
                        answers = answersAdapter.read(jsonReader);
                        break;
                    default:
                        // Unknown keys are skipped whole, including any nested objects or arrays,
                        // so extra fields do not break parsing.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return new AutoValue_ImQuestionInfo(
                    q_no,
                    content,
                    answers);
        }
    }
}
