package com.dalvebex.model.call;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class AutoValue_CallTimeInfo extends $AutoValue_CallTimeInfo {

    AutoValue_CallTimeInfo(String call_time, int call_duration, int call_initiator_consume_coin, int call_acceptor_income_point, long end_uid) {
        super(call_time, call_duration, call_initiator_consume_coin, call_acceptor_income_point, end_uid);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CallTimeInfo> {
        private final TypeAdapter<String> call_timeAdapter;
        private final TypeAdapter<Integer> call_durationAdapter;
        private final TypeAdapter<Integer> call_initiator_consume_coinAdapter;
        private final TypeAdapter<Integer> call_acceptor_income_pointAdapter;
        private final TypeAdapter<Long> end_uidAdapter;

        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(Gson gson) {
            this.call_timeAdapter = gson.getAdapter(String.class);
            this.call_durationAdapter = gson.getAdapter(Integer.class);
            this.call_initiator_consume_coinAdapter = gson.getAdapter(Integer.class);
            this.call_acceptor_income_pointAdapter = gson.getAdapter(Integer.class);
            this.end_uidAdapter = gson.getAdapter(Long.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, CallTimeInfo object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("call_time");
            call_timeAdapter.write(jsonWriter, object.call_time());
            jsonWriter.name("call_duration");
            call_durationAdapter.write(jsonWriter, object.call_duration());
            jsonWriter.name("call_initiator_consume_coin");
            call_initiator_consume_coinAdapter.write(jsonWriter, object.call_initiator_consume_coin());
            jsonWriter.name("call_acceptor_income_point");
            call_acceptor_income_pointAdapter.write(jsonWriter, object.call_acceptor_income_point());
            jsonWriter.name("end_uid");
            end_uidAdapter.write(jsonWriter, object.end_uid());
            jsonWriter.endObject();
        }

        @Override
        public CallTimeInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String call_time = null;
            int call_duration = 0;
            int call_initiator_consume_coin = 0;
            int call_acceptor_income_point = 0;
            long end_uid = 0L;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "call_time":
                        call_time = call_timeAdapter.read(jsonReader);
                        break;
                    case "call_duration":
                        call_duration = call_durationAdapter.read(jsonReader);
                        break;
                    case "call_initiator_consume_coin":
                        call_initiator_consume_coin = call_initiator_consume_coinAdapter.read(jsonReader);
                        break;
                    case "call_acceptor_income_point":
                        call_acceptor_income_point = call_acceptor_income_pointAdapter.read(jsonReader);
                        break;
                    case "end_uid":
                        end_uid = end_uidAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_CallTimeInfo(call_time, call_duration, call_initiator_consume_coin, call_acceptor_income_point, end_uid);
        }
    }
}
