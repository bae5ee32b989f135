/*
 * Mutable message record whose int type picks one of four kinds: text, payload, link or removal.
 * Each static factory sets the id, the type and only the field that kind uses, such as the sender
 * name for text or the label for link, and leaves the rest null. Readers test the kind with
 * isLink, isPayload and isRemoval, then read the matching getter.
 */
package com.dalvebex.tongzhuogame.ui.group_setting.model;

import org.threeten.bp.ZonedDateTime;

public class GroupMessage {

    private static final int TYPE_TEXT = 0;
    private static final int TYPE_PAYLOAD = 1;
    private static final int TYPE_LINK = 2;
    private static final int TYPE_REMOVAL = 3;


    /**
     * Defaults to 0, which equals TYPE_TEXT. A message built with the public constructor alone
     * therefore returns false from all three is-checks, just as a text message does.
     */
    private int type;
    private String id;
    private String content;
    private String senderName;
    private ZonedDateTime payload;
    private String label;

    public GroupMessage(String id) {
        this.id = id;
    }

    /**
     * This is the only factory that sets both content and payload. A message built here makes
     * isPayload true and getPayload return the given time.
     */
    public static GroupMessage createPayloadEvent(String id, String content, ZonedDateTime now) {
        GroupMessage message = new GroupMessage(id);
        message.setContent(content);
        message.setType(TYPE_PAYLOAD);
        message.setPayload(now);
        return message;
    }

    public static GroupMessage createTextEvent(String id, String senderName) {
        GroupMessage message = new GroupMessage(id);
        message.setSenderName(senderName);
        message.setType(TYPE_TEXT);
        return message;
    }

    public static GroupMessage createRemovalEvent(String id) {
        GroupMessage message = new GroupMessage(id);
        message.setType(TYPE_REMOVAL);
        return message;
    }

    public String getSenderName() {
        return senderName;
    }

    public ZonedDateTime getPayload() {
        return payload;
    }

    public boolean isLink() {
        return type == TYPE_LINK;
    }

    public boolean isPayload() {
        return type == TYPE_PAYLOAD;
    }

    public boolean isRemoval() {
        return type == TYPE_REMOVAL;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }


    public static GroupMessage createLinkEvent(String id, String label) {
        GroupMessage message = new GroupMessage(id);
        message.setLabel(label);
        message.setType(TYPE_LINK);
        return message;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Any int is accepted. A value such as 7 matches none of the constants and makes every
     * is-check false.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setPayload(ZonedDateTime payload) {
        this.payload = payload;
    }
}
