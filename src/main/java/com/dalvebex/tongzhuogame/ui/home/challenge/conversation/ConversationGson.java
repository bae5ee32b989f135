/*
 * Turns a Conversation into a JSON object with ten fixed keys and reads such an object back into a
 * ConversationGson. ConversationGson only passes its ten arguments to ConversationImpl. The nested
 * adapter keeps one fallback value per key in mutable fields, set through chainable setters. Each
 * read copies these fallbacks first, so a key missing from the JSON takes the fallback. The
 * fallbacks belong to the adapter instance, so a setter call changes every later read through that
 * adapter. Keys the adapter does not know are skipped.
 */
package com.dalvebex.tongzhuogame.ui.home.challenge.conversation;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.challenge.WinLoseRecord;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

/**
 * The concrete type that every read returns. Its constructor passes its arguments unchanged, in
 * the same order, to ConversationImpl.
 */
final class ConversationGson extends ConversationImpl {

    ConversationGson(String id, int unread,
                     ZonedDateTime lastActiveTime,
                     WinLoseRecord winLoseRecord,
                     String lastMessage,
                     int greetCount,
                     boolean isGroup,
                     boolean isTop,
                     boolean isAI,
                     ZonedDateTime msgTime
    ) {
        super(id, unread, lastActiveTime, winLoseRecord, lastMessage, greetCount, isGroup, isTop, isAI, msgTime);
    }

    public static final class ConversationTypeAdapter extends TypeAdapter<com.dalvebex.tongzhuogame.ui.home.challenge.conversation.Conversation> {
        /**
         * One delegate per JSON key. The two String, two Integer, two ZonedDateTime and three
         * Boolean delegates come from the same lookups but are kept separate for each key.
         */
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<Integer> unreadAdapter;
        private final TypeAdapter<ZonedDateTime> lastActiveTimeAdapter;
        private final TypeAdapter<WinLoseRecord> winLoseRecordAdapter;
        private final TypeAdapter<String> lastMessageAdapter;
        private final TypeAdapter<Integer> greetCountAdapter;
        private final TypeAdapter<Boolean> isGroupAdapter;
        private final TypeAdapter<Boolean> isTopAdapter;
        private final TypeAdapter<Boolean> isAIAdapter;
        private final TypeAdapter<ZonedDateTime> msgTimeAdapter;

        /**
         * Fallbacks start at null, 0 or false. The setters change them, and read copies them into
         * locals, so a key missing from the JSON keeps its fallback.
         */
        private String id = null;
        private int unread = 0;
        private ZonedDateTime lastActiveTime = null;
        private WinLoseRecord winLoseRecord = null;
        private String lastMessage = null;
        private int greetCount = 0;
        private boolean isGroup = false;
        private boolean isTop = false;
        private boolean isAI = false;
        private ZonedDateTime msgTime = null;

        /**
         * Each delegate is looked up once from the given Gson, so ZonedDateTime and WinLoseRecord
         * conversion depends on whatever adapters that Gson instance provides.
         */
        public ConversationTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(String.class);
            this.unreadAdapter = gson.getAdapter(Integer.class);
            this.lastActiveTimeAdapter = gson.getAdapter(ZonedDateTime.class);
            this.winLoseRecordAdapter = gson.getAdapter(WinLoseRecord.class);
            this.lastMessageAdapter = gson.getAdapter(String.class);
            this.greetCountAdapter = gson.getAdapter(Integer.class);
            this.isGroupAdapter = gson.getAdapter(Boolean.class);
            this.isTopAdapter = gson.getAdapter(Boolean.class);
            this.isAIAdapter = gson.getAdapter(Boolean.class);
            this.msgTimeAdapter = gson.getAdapter(ZonedDateTime.class);
        }

        /**
         * Each of the ten fallbacks has one chainable setter. setDefaultId sets the id fallback
         * the same way, despite its different name. Call the setters before the reads they should
         * affect.
         */
        public ConversationGson.ConversationTypeAdapter setLastActiveTime(ZonedDateTime lastActiveTime) {
            this.lastActiveTime = lastActiveTime;
            return this;
        }

        public ConversationGson.ConversationTypeAdapter setUnread(int unread) {
            this.unread = unread;
            return this;
        }

        public ConversationGson.ConversationTypeAdapter setIsTop(boolean isTop) {
            this.isTop = isTop;
            return this;
        }

        public ConversationGson.ConversationTypeAdapter setDefaultId(String id) {
            this.id = id;
            return this;
        }

        public ConversationGson.ConversationTypeAdapter setWinLoseRecord(WinLoseRecord winLoseRecord) {
            this.winLoseRecord = winLoseRecord;
            return this;
        }

        public ConversationGson.ConversationTypeAdapter setIsGroup(boolean isGroup) {
            this.isGroup = isGroup;
            return this;
        }

        /**
         * A null Conversation becomes a JSON null. Otherwise the ten values go out under fixed
         * names in a fixed order, with int and boolean values boxed for their delegates. The read
         * flag is not written.
         */
        @Override
        public void write(JsonWriter out, Conversation value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("id");
            this.idAdapter.write(out, value.getId());
            out.name("unread");
            this.unreadAdapter.write(out, value.getUnread());
            out.name("lastActiveTime");
            this.lastActiveTimeAdapter.write(out, value.getLastActiveTime());
            out.name("winLoseRecord");
            this.winLoseRecordAdapter.write(out, value.getWinLoseRecord());
            out.name("lastMessage");
            this.lastMessageAdapter.write(out, value.getLastMessage());
            out.name("greetCount");
            this.greetCountAdapter.write(out, value.getGreetCount());
            out.name("isGroup");
            this.isGroupAdapter.write(out, value.isGroup());
            out.name("isTop");
            this.isTopAdapter.write(out, value.isTop());
            out.name("isAI");
            this.isAIAdapter.write(out, value.isAI());
            out.name("msgTime");
            this.msgTimeAdapter.write(out, value.getMsgTime());
            out.endObject();
        }

        /**
         * Mirrors write. A JSON null gives null; otherwise the object's keys may arrive in any
         * order, and a repeated key keeps its last value.
         */
        @Override
        public Conversation read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Parsing goes into locals so that reading never changes the instance fallbacks, and
            // one read cannot leak values into the next.
            String id = this.id;
            int unread = this.unread;
            ZonedDateTime lastActiveTime = this.lastActiveTime;
            WinLoseRecord winLoseRecord = this.winLoseRecord;
            String lastMessage = this.lastMessage;
            int greetCount = this.greetCount;
            boolean isGroup = this.isGroup;
            boolean isTop = this.isTop;
            boolean isAI = this.isAI;
            ZonedDateTime msgTime = this.msgTime;
            while (in.hasNext()) {
                switch (in.nextName()) {
                    case "id":
                        id = this.idAdapter.read(in);
                        break;
                    case "unread":
                        // The Integer and Boolean results are unboxed on assignment. If a delegate
                        // returns null, as Gson's built-in adapters do for a JSON null, a
                        // NullPointerException is thrown here and in the greetCount, isGroup,
                        // isTop and isAI cases.
                        unread = this.unreadAdapter.read(in);
                        break;
                    case "lastActiveTime":
                        lastActiveTime = this.lastActiveTimeAdapter.read(in);
                        break;
                    // A nested object is handed whole to the WinLoseRecord delegate, which must
                    // consume exactly its own value.
                    case "winLoseRecord":
                        winLoseRecord = this.winLoseRecordAdapter.read(in);
                        break;
                    case "lastMessage":
                        lastMessage = this.lastMessageAdapter.read(in);
                        break;
                    case "greetCount":
                        greetCount = this.greetCountAdapter.read(in);
                        break;
                    case "isGroup":
                        isGroup = this.isGroupAdapter.read(in);
                        break;
                    case "isTop":
                        isTop = this.isTopAdapter.read(in);
                        break;
                    case "isAI":
                        isAI = this.isAIAdapter.read(in);
                        break;
                    case "msgTime":
                        msgTime = this.msgTimeAdapter.read(in);
                        break;
                    // An unknown key is skipped together with its whole value, including nested
                    // objects or arrays, so extra fields do not break parsing.
                    default:
                        in.skipValue();
                        break;
                }
            }
            // Can only follow the loop once every value has been consumed; otherwise the reader
            // rejects the object end.
            in.endObject();
            // The result is always a ConversationGson, whichever factory built the object that was
            // written. Because the read flag is not in the JSON, a round trip does not keep it.
            return new ConversationGson(
                    id, unread,
                    lastActiveTime,
                    winLoseRecord,
                    lastMessage,
                    greetCount,
                    isGroup,
                    isTop,
                    isAI,
                    msgTime
            );
        }

        public ConversationTypeAdapter setLastMessage(String lastMessage) {
            this.lastMessage = lastMessage;
            return this;
        }

        public ConversationTypeAdapter setMsgTime(ZonedDateTime msgTime) {
            this.msgTime = msgTime;
            return this;
        }

        public ConversationTypeAdapter setGreetCount(int greetCount) {
            this.greetCount = greetCount;
            return this;
        }

        public ConversationTypeAdapter setIsAI(boolean isAI) {
            this.isAI = isAI;
            return this;
        }
    }
}
