/*
 * Generic envelope holding a type string, optional room and receiver ids, a sender id, sender info
 * and a payload of type D. Each constructor fills the fields it takes and sets the rest to null.
 * All fields are final, so a message never changes after construction. equals and hashCode key on
 * type (and on data when present), while compareTo orders chat and gift messages relative to
 * everything else.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.Expose;

/**
 * Ws message
 */

public final class WsMessage<D> implements Comparable<WsMessage> {

    /**
     * Message type
     */
    @Expose
    private final String type;

    /**
     * Room ID
     */
    @Expose
    private final Long room_id;

    /**
     * WsMessage content
     */
    @Expose
    private final D data;

    @Expose
    private final Long sender_uid;

    @Expose
    private final Long receiver_uid;

    /**
     * Only the six-argument constructor sets sender_info; every other constructor leaves it null.
     */
    @Expose
    private final SenderInfo sender_info;

    /**
     * Minimal message where only type and sender are set, so room, data, receiver and sender info
     * are all null.
     */
    public WsMessage(String type, Long sender_uid) {
        this.type = type;
        this.room_id = null;
        this.data = null;
        this.sender_uid = sender_uid;
        this.receiver_uid = null;
        this.sender_info = null;
    }

    public WsMessage(String type, Long room_id, Long sender_uid) {
        this.type = type;
        this.room_id = room_id;
        this.data = null;
        this.sender_uid = sender_uid;
        this.receiver_uid = null;
        this.sender_info = null;
    }

    public WsMessage(String type, D data, Long sender_uid) {
        this.type = type;
        this.room_id = null;
        this.data = data;
        this.sender_uid = sender_uid;
        this.receiver_uid = null;
        this.sender_info = null;
    }

    public WsMessage(String type, Long room_id, D data, Long sender_uid) {
        this.type = type;
        this.room_id = room_id;
        this.data = data;
        this.sender_uid = sender_uid;
        this.receiver_uid = null;
        this.sender_info = null;
    }

    /**
     * Addressed message without a payload, so data and sender_info stay null.
     */
    public WsMessage(String type, Long room_id, Long sender_uid, Long receiver_uid) {
        this.type = type;
        this.room_id = room_id;
        this.data = null;
        this.sender_uid = sender_uid;
        this.receiver_uid = receiver_uid;
        this.sender_info = null;
    }

    public WsMessage(String type, Long room_id, D data, Long sender_uid, Long receiver_uid, SenderInfo sender_info) {
        this.type = type;
        this.room_id = room_id;
        this.data = data;
        this.sender_uid = sender_uid;
        this.receiver_uid = receiver_uid;
        this.sender_info = sender_info;
    }

    /**
     * Uses the fixed type "lucky_gift" with room_id 0L. sender_uid copies room_id after that
     * assignment, so it is 0L too. Receiver and sender info stay null.
     */
    public WsMessage(D gifLucky) {
        this.type = "lucky_gift";
        this.room_id = 0L;
        this.data = gifLucky;
        this.sender_uid = room_id;
        this.receiver_uid = null;
        this.sender_info = null;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Two messages are equal when the other one has the same type and this one has non-null
        // data equal to the other's data. For example, two "gift" messages with equal payloads
        // match even if their senders differ. The other message's getType() is dereferenced, so
        // its type must be non-null here.
        if (obj instanceof WsMessage && ((WsMessage) obj).getType().equals(this.type) && data != null) {
            return data.equals(((WsMessage) obj).getData());
        }
        // Without data, or when the types differ, this falls back to Object's identity comparison.
        return super.equals(obj);
    }

    public D getData() {
        return data;
    }

    public Long getReceiver_uid() {
        return receiver_uid;
    }

    public Long getRoom_id() {
        return room_id;
    }

    public SenderInfo getSender_info() {
        return sender_info;
    }

    public Long getSender_uid() {
        return sender_uid;
    }

    public String getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Hashes only the type, so messages that are equal by type and data share a hash. With a
        // null type it uses the identity hash.
        return this.type != null ? this.type.hashCode() : super.hashCode();
    }

    @Override
    public String toString() {
        // Prints only sender_uid and data, leaving out type, room and receiver.
        return "WsMessage{"
                + "sender_uid=" + sender_uid + ", data='" + data + "'"
                + '}';
    }

    // chat and gift messages sort after all other messages
    @Override
    public int compareTo(@NonNull WsMessage another) {
        // The left message is chat or gift and the right is neither, so the result is positive:
        // "chat" against any other type returns 1.
        if (("chat".equals(getType()) || "gift".equals(getType()))
                && (!"chat".equals(another.getType()) && !"gift".equals(another.getType()))) {
            return 1;
        } else if ((!"chat".equals(getType()) && !"gift".equals(getType()))
                && ("chat".equals(another.getType()) || "gift".equals(another.getType()))) {
            // This mirrors the case above: the right message is chat or gift and the left isn't,
            // so the left one comes first.
            return -1;
        }
        // Messages in the same group compare as equal, such as "chat" against "gift" or two other
        // types. A stable sort such as Collections.sort keeps their existing order.
        return 0;
    }
}
