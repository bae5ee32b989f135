/*
 * Converts a LiveConfig between its Java form and a JSON object with fourteen keys: three ints,
 * two strings, two booleans and seven nested objects. The nested objects are handled by whatever
 * adapters the Gson instance supplies for their types. Each key has a TypeAdapter looked up once
 * in the constructor. write emits every key in a fixed order. read starts every field from a
 * configurable default and overwrites it only for keys present in the input, then builds the value
 * through the package-private constructor.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LiveConfig extends $AutoValue_LiveConfig {

    AutoValue_LiveConfig(
            int ndselect,
            String groupid,
            String audio_groupid,
            int rsport,
            int pisport,
            PushConfig push,
            PullConfig pull,
            AudioConfig audio,
            LogConfig log,
            PartyConfig party_room_config,
            boolean secret_room_open,
            boolean lucky_gift_open,
            LiveRewardType room_reward,
            LiveDanmuIcon room_danmu) {
        super(ndselect, groupid, audio_groupid, rsport, pisport, push, pull, audio, log, party_room_config, secret_room_open, lucky_gift_open, room_reward, room_danmu);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<LiveConfig> {

        /**
         * Boxed Integer and Boolean adapters serve the primitive fields because Gson adapters work
         * on object types. Values are boxed on write and unboxed on read.
         */
        private final TypeAdapter<Integer> ndselectAdapter;
        private final TypeAdapter<String> groupidAdapter;
        private final TypeAdapter<String> audio_groupidAdapter;
        private final TypeAdapter<Integer> rsportAdapter;
        private final TypeAdapter<Integer> pisportAdapter;
        private final TypeAdapter<PushConfig> pushAdapter;
        private final TypeAdapter<PullConfig> pullAdapter;
        private final TypeAdapter<AudioConfig> audioAdapter;
        private final TypeAdapter<LogConfig> logAdapter;
        private final TypeAdapter<PartyConfig> party_room_configAdapter;
        private final TypeAdapter<Boolean> secret_room_openAdapter;
        private final TypeAdapter<Boolean> lucky_gift_openAdapter;
        private final TypeAdapter<LiveRewardType> room_rewardAdapter;
        private final TypeAdapter<LiveDanmuIcon> room_danmuAdapter;
        /**
         * These defaults are used when a key is absent. They are zero, false or null, the same as
         * Java field defaults, unless a setter changes them.
         */
        private int defaultNdselect = 0;
        private String defaultGroupid = null;
        private String defaultAudio_groupid = null;
        private int defaultRsport = 0;
        private int defaultPisport = 0;
        private PushConfig defaultPush = null;
        private PullConfig defaultPull = null;
        private AudioConfig defaultAudio = null;
        private LogConfig defaultLog = null;
        private PartyConfig defaultParty_room_config = null;
        private boolean defaultSecret_room_open = false;
        private boolean defaultLucky_gift_open = false;
        private LiveRewardType defaultRoom_reward = null;
        private LiveDanmuIcon defaultRoom_danmu = null;

        /**
         * Nested types such as PushConfig resolve through gson.getAdapter, so the Gson instance
         * decides how those sub-objects are read and written. The lookups happen once here, not on
         * every call.
         */
        public GsonTypeAdapter(Gson gson) {
            this.ndselectAdapter = gson.getAdapter(Integer.class);
            this.groupidAdapter = gson.getAdapter(String.class);
            this.audio_groupidAdapter = gson.getAdapter(String.class);
            this.rsportAdapter = gson.getAdapter(Integer.class);
            this.pisportAdapter = gson.getAdapter(Integer.class);
            this.pushAdapter = gson.getAdapter(PushConfig.class);
            this.pullAdapter = gson.getAdapter(PullConfig.class);
            this.audioAdapter = gson.getAdapter(AudioConfig.class);
            this.logAdapter = gson.getAdapter(LogConfig.class);
            this.party_room_configAdapter = gson.getAdapter(PartyConfig.class);
            this.secret_room_openAdapter = gson.getAdapter(Boolean.class);
            this.lucky_gift_openAdapter = gson.getAdapter(Boolean.class);
            this.room_rewardAdapter = gson.getAdapter(LiveRewardType.class);
            this.room_danmuAdapter = gson.getAdapter(LiveDanmuIcon.class);
        }

        /**
         * Each setDefault method returns this so calls can be chained, for example new
         * GsonTypeAdapter(gson).setDefaultRsport(80).setDefaultGroupid("g"). The values apply to
         * reads that begin after the call.
         */
        public GsonTypeAdapter setDefaultNdselect(int defaultNdselect) {
            this.defaultNdselect = defaultNdselect;
            return this;
        }

        public GsonTypeAdapter setDefaultGroupid(String defaultGroupid) {
            this.defaultGroupid = defaultGroupid;
            return this;
        }

        public GsonTypeAdapter setDefaultAudio_groupid(String defaultAudio_groupid) {
            this.defaultAudio_groupid = defaultAudio_groupid;
            return this;
        }

        public GsonTypeAdapter setDefaultRsport(int defaultRsport) {
            this.defaultRsport = defaultRsport;
            return this;
        }

        public GsonTypeAdapter setDefaultPisport(int defaultPisport) {
            this.defaultPisport = defaultPisport;
            return this;
        }

        public GsonTypeAdapter setDefaultPush(PushConfig defaultPush) {
            this.defaultPush = defaultPush;
            return this;
        }

        public GsonTypeAdapter setDefaultPull(PullConfig defaultPull) {
            this.defaultPull = defaultPull;
            return this;
        }

        public GsonTypeAdapter setDefaultAudio(AudioConfig defaultAudio) {
            this.defaultAudio = defaultAudio;
            return this;
        }

        public GsonTypeAdapter setDefaultLog(LogConfig defaultLog) {
            this.defaultLog = defaultLog;
            return this;
        }

        public GsonTypeAdapter setDefaultParty_room_config(PartyConfig defaultParty_room_config) {
            this.defaultParty_room_config = defaultParty_room_config;
            return this;
        }

        public GsonTypeAdapter setDefaultSecret_room_open(boolean defaultSecret_room_open) {
            this.defaultSecret_room_open = defaultSecret_room_open;
            return this;
        }

        public GsonTypeAdapter setDefaultLucky_gift_open(boolean defaultLucky_gift_open) {
            this.defaultLucky_gift_open = defaultLucky_gift_open;
            return this;
        }

        public GsonTypeAdapter setDefaultRoom_reward(LiveRewardType defaultRoom_reward) {
            this.defaultRoom_reward = defaultRoom_reward;
            return this;
        }

        public GsonTypeAdapter setDefaultRoom_danmu(LiveDanmuIcon defaultRoom_danmu) {
            this.defaultRoom_danmu = defaultRoom_danmu;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, LiveConfig object) throws IOException {
            // Null writes JSON null and returns early, matching the NULL check at the top of read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Keys are written in the same order as the constructor parameters. Read accepts keys
            // in any order, so this order only shapes the output.
            jsonWriter.beginObject();
            jsonWriter.name("ndselect");
            // The int accessor is boxed to a non-null Integer for the adapter, so ndselect, rsport
            // and pisport are always written as numbers.
            ndselectAdapter.write(jsonWriter, object.ndselect());
            jsonWriter.name("groupid");
            groupidAdapter.write(jsonWriter, object.groupid());
            jsonWriter.name("audio_groupid");
            audio_groupidAdapter.write(jsonWriter, object.audio_groupid());
            jsonWriter.name("rsport");
            rsportAdapter.write(jsonWriter, object.rsport());
            jsonWriter.name("pisport");
            pisportAdapter.write(jsonWriter, object.pisport());
            jsonWriter.name("push");
            pushAdapter.write(jsonWriter, object.push());
            jsonWriter.name("pull");
            pullAdapter.write(jsonWriter, object.pull());
            jsonWriter.name("audio");
            audioAdapter.write(jsonWriter, object.audio());
            jsonWriter.name("log");
            logAdapter.write(jsonWriter, object.log());
            jsonWriter.name("party_room_config");
            party_room_configAdapter.write(jsonWriter, object.party_room_config());
            jsonWriter.name("secret_room_open");
            // The boolean accessors are boxed the same way, so secret_room_open and
            // lucky_gift_open are written as true or false.
            secret_room_openAdapter.write(jsonWriter, object.secret_room_open());
            jsonWriter.name("lucky_gift_open");
            lucky_gift_openAdapter.write(jsonWriter, object.lucky_gift_open());
            jsonWriter.name("room_reward");
            room_rewardAdapter.write(jsonWriter, object.room_reward());
            jsonWriter.name("room_danmu");
            room_danmuAdapter.write(jsonWriter, object.room_danmu());
            jsonWriter.endObject();
        }

        @Override
        public LiveConfig read(JsonReader jsonReader) throws IOException {
            // A JSON null for the whole object yields a null LiveConfig. nextNull consumes the
            // token so the reader stays positioned for the caller.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start at the defaults. For input {"rsport":5}, rsport becomes 5 and the other
            // thirteen fields keep their defaults, for example ndselect 0 and groupid null when no
            // setter ran.
            int ndselect = defaultNdselect;
            String groupid = defaultGroupid;
            String audio_groupid = defaultAudio_groupid;
            int rsport = defaultRsport;
            int pisport = defaultPisport;
            PushConfig push = defaultPush;
            PullConfig pull = defaultPull;
            AudioConfig audio = defaultAudio;
            LogConfig log = defaultLog;
            PartyConfig party_room_config = defaultParty_room_config;
            boolean secret_room_open = defaultSecret_room_open;
            boolean lucky_gift_open = defaultLucky_gift_open;
            LiveRewardType room_reward = defaultRoom_reward;
            LiveDanmuIcon room_danmu = defaultRoom_danmu;
            // hasNext turns false at the closing brace, which endObject then consumes. Each pass
            // must consume exactly one name and its value, or the reader falls out of step with
            // the input.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "ndselect": {
                        // The Integer read is unboxed into an int, so a present ndselect key needs
                        // a numeric value; a JSON null here would throw a NullPointerException
                        // during unboxing. The same holds for rsport, pisport, secret_room_open
                        // and lucky_gift_open.
                        ndselect = ndselectAdapter.read(jsonReader);
                        break;
                    }
                    case "groupid": {
                        groupid = groupidAdapter.read(jsonReader);
                        break;
                    }
                    case "audio_groupid": {
                        audio_groupid = audio_groupidAdapter.read(jsonReader);
                        break;
                    }
                    case "rsport": {
                        rsport = rsportAdapter.read(jsonReader);
                        break;
                    }
                    case "pisport": {
                        pisport = pisportAdapter.read(jsonReader);
                        break;
                    }
                    case "push": {
                        // Nested objects are delegated whole: the nested adapter consumes the
                        // complete value, braces included, before control returns to this loop.
                        push = pushAdapter.read(jsonReader);
                        break;
                    }
                    case "pull": {
                        pull = pullAdapter.read(jsonReader);
                        break;
                    }
                    case "audio": {
                        audio = audioAdapter.read(jsonReader);
                        break;
                    }
                    case "log": {
                        log = logAdapter.read(jsonReader);
                        break;
                    }
                    case "party_room_config": {
                        party_room_config = party_room_configAdapter.read(jsonReader);
                        break;
                    }
                    case "secret_room_open": {
                        secret_room_open = secret_room_openAdapter.read(jsonReader);
                        break;
                    }
                    case "lucky_gift_open": {
                        lucky_gift_open = lucky_gift_openAdapter.read(jsonReader);
                        break;
                    }
                    case "room_reward": {
                        room_reward = room_rewardAdapter.read(jsonReader);
                        break;
                    }
                    case "room_danmu": {
                        room_danmu = room_danmuAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // An unrecognized key has its value skipped, nested structure included, so
                        // extra keys in the input do not break parsing. A repeated known key
                        // overwrites the earlier value, so the last occurrence wins.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Arguments must follow the constructor's parameter order. Neighbours that share a
            // type, such as groupid and audio_groupid or rsport and pisport, would still compile
            // if swapped and would silently exchange values.
            return new AutoValue_LiveConfig(ndselect, groupid, audio_groupid, rsport, pisport, push, pull, audio, log, party_room_config, secret_room_open, lucky_gift_open, room_reward, room_danmu);
        }
    }
}
