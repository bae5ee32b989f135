/*
 * Wraps a non-null list of WsMessage records, with an accessor, list-based equals and hashCode,
 * and a toString. An empty list is accepted. The list is stored as passed, not copied.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import java.util.List;

abstract class $AutoValue_ChatHistory extends ChatHistory {

    private final List<WsMessage> records;

    $AutoValue_ChatHistory(
            List<WsMessage> records) {
        if (records == null) {
            throw new NullPointerException("Null records");
        }
        this.records = records;
    }

    @Override
    public List<WsMessage> records() {
        return records;
    }

    @Override
    public String toString() {
        return "ChatHistory{"
                + "records=" + records
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ChatHistory) {
            ChatHistory that = (ChatHistory) o;
            // Compares the records in order, so equality also depends on how each WsMessage
            // implements equals.
            return (this.records.equals(that.records()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= records.hashCode();
        return h;
    }

}
