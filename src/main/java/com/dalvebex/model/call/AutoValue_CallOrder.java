package com.dalvebex.model.call;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import org.threeten.bp.ZonedDateTime;

final class AutoValue_CallOrder extends $AutoValue_CallOrder {

    AutoValue_CallOrder(int id, int status, ZonedDateTime start_at, ZonedDateTime end_at, int initiator_consume_coin, int acceptor_income_point, Long end_uid) {
        super(id, status, start_at, end_at, initiator_consume_coin, acceptor_income_point, end_uid);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CallOrder> {
        private final TypeAdapter<Integer> idAdapter;
        private final TypeAdapter<Integer> statusAdapter;
        private final TypeAdapter<ZonedDateTime> start_atAdapter;
        private final TypeAdapter<ZonedDateTime> end_atAdapter;
        private final TypeAdapter<Integer> initiator_consume_coinAdapter;
        private final TypeAdapter<Integer> acceptor_income_pointAdapter;
        private final TypeAdapter<Long> end_uidAdapter;

        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Integer.class);
            this.statusAdapter = gson.getAdapter(Integer.class);
            this.start_atAdapter = gson.getAdapter(ZonedDateTime.class);
            this.end_atAdapter = gson.getAdapter(ZonedDateTime.class);
            this.initiator_consume_coinAdapter = gson.getAdapter(Integer.class);
            this.acceptor_income_pointAdapter = gson.getAdapter(Integer.class);
            this.end_uidAdapter = gson.getAdapter(Long.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, CallOrder object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("status");
            statusAdapter.write(jsonWriter, object.status());
            jsonWriter.name("start_at");
            start_atAdapter.write(jsonWriter, object.start_at());
            jsonWriter.name("end_at");
            end_atAdapter.write(jsonWriter, object.end_at());
            jsonWriter.name("initiator_consume_coin");
            initiator_consume_coinAdapter.write(jsonWriter, object.initiator_consume_coin());
            jsonWriter.name("acceptor_income_point");
            acceptor_income_pointAdapter.write(jsonWriter, object.acceptor_income_point());
            jsonWriter.name("end_uid");
            end_uidAdapter.write(jsonWriter, object.end_uid());
            jsonWriter.endObject();
        }

        @Override
        public CallOrder read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            int id = 0;
            int status = 0;
            ZonedDateTime start_at = null;
            ZonedDateTime end_at = null;
            int initiator_consume_coin = 0;
            int acceptor_income_point = 0;
            Long end_uid = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "id":
                        id = idAdapter.read(jsonReader);
                        break;
                    case "status":
                        status = statusAdapter.read(jsonReader);
                        break;
                    case "start_at":
                        start_at = start_atAdapter.read(jsonReader);
                        break;
                    case "end_at":
                        end_at = end_atAdapter.read(jsonReader);
                        break;
                    case "initiator_consume_coin":
                        initiator_consume_coin = initiator_consume_coinAdapter.read(jsonReader);
                        break;
                    case "acceptor_income_point":
                        acceptor_income_point = acceptor_income_pointAdapter.read(jsonReader);
                        break;
                    case "end_uid":
                        end_uid = end_uidAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_CallOrder(id, status, start_at, end_at, initiator_consume_coin, acceptor_income_point, end_uid);
        }
    }
}
