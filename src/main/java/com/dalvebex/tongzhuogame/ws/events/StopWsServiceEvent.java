/*
 * Holds only an int socket type, set once in the constructor and never changed.
 */
package com.dalvebex.tongzhuogame.ws.events;

public class StopWsServiceEvent {

    private final int socket_type;


    public StopWsServiceEvent(int socket_type) {

        this.socket_type=socket_type;
    }

    public int getSocket_type() {
        return socket_type;
    }
}
