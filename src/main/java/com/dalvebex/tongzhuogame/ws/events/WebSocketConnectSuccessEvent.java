/*
 * Holds an int socket type; here the field is package-visible and can be changed later through the
 * setter.
 */
package com.dalvebex.tongzhuogame.ws.events;

public class WebSocketConnectSuccessEvent {


    int socket_type;

    public WebSocketConnectSuccessEvent(int socket_type) {
        this.socket_type = socket_type;
    }

    public int getSocket_type() {
        return socket_type;
    }

    public void setSocket_type(int socket_type) {
        this.socket_type = socket_type;
    }
}
