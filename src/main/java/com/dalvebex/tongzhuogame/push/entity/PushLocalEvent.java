package com.dalvebex.tongzhuogame.push.entity;

/**
 * The incoming call a push or an IM call notice left for the next screen to open: the caller's
 * conversation id, name and avatar. init(true, ...) clears it.
 */
public final class PushLocalEvent {

    private static boolean isEmpty = true;
    private static String conversationId = "";
    private static String toName = "";
    private static String toAvatar = "";

    private PushLocalEvent() {
    }

    public static synchronized void init(boolean empty, String conversationId, String toName, String toAvatar) {
        PushLocalEvent.isEmpty = empty;
        PushLocalEvent.conversationId = conversationId;
        PushLocalEvent.toName = toName;
        PushLocalEvent.toAvatar = toAvatar;
    }

    public static synchronized boolean isEmpty() {
        return isEmpty;
    }

    public static synchronized String getConversationId() {
        return conversationId;
    }

    public static synchronized String getToName() {
        return toName;
    }

    public static synchronized String getToAvatar() {
        return toAvatar;
    }
}
