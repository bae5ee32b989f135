/*
 * Carries one outgoing WsMessage together with an int socket type and an optional message string,
 * all set once in a constructor and read back through getters.
 */
package com.dalvebex.tongzhuogame.ws.events;

import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

public class SendMessageEvent<D>{

    private final WsMessage<D> message;
    private final int socket_type;

    /**
     * Set to the empty string by the two-argument constructor; the three-argument constructor
     * stores the given text exactly as passed.
     */
    private final String messageStr;

    public SendMessageEvent(WsMessage<D> message,int socket_type) {
        this.message = message;
        this.messageStr="";
        this.socket_type=socket_type;
    }

    public WsMessage<D> getMessage() {
        return message;
    }

    public String getMessageStr() {
        return messageStr;
    }

    public int getSocket_type() {
        return socket_type;
    }

    @Override
    public String toString() {
        return "SendMessageEvent{" +
                ", message=" + message +
                ", messageStr=" + messageStr +
                '}';
    }

    /**
     * Works like the two-argument form but also keeps messageContent, which is not checked and so
     * may be null.
     */
    public SendMessageEvent(WsMessage<D> message,String messageContent,int socket_type) {

        this.message = message;
        this.messageStr=messageContent;
        this.socket_type=socket_type;


    }
}
