package com.ixnefen.pi_iroom;

/**
 * A participant's states: waiting for the join result (31), pushing (33), paused (34), push
 * warning (35) and left (36). Entering pushing from waiting starts the push, from paused resumes
 * the players; entering paused pauses them. A requested transition leaves the room with its
 * cause (PSiRoom.ParticipantCallback.LEFT_IROOM_*), once.
 */
class PSiRoomState {
    static final int WAITING = 31;
    static final int PUSHING = 33;
    static final int PAUSED = 34;
    static final int WARNING = 35;
    static final int LEFT = 36;

    private final PSiRoomParticipant participant;
    private int state = WAITING;

    PSiRoomState(PSiRoomParticipant participant) {
        this.participant = participant;
    }

    synchronized int getState() {
        return state;
    }

    boolean tryTransition(int from, int to) {
        synchronized (this) {
            if (state != from || state == LEFT) {
                return false;
            }
            state = to;
        }
        if (to == PUSHING && from == WAITING) {
            participant.startPush();
        } else if (to == PUSHING && from == PAUSED) {
            participant.resumePlayers();
        } else if (to == PAUSED) {
            participant.pausePlayers();
        }
        return true;
    }

    void requestTransition(int cause) {
        synchronized (this) {
            if (state == LEFT) {
                return;
            }
            state = LEFT;
        }
        participant.leave(cause);
    }

    synchronized String describe() {
        return stateName(state);
    }

    static String stateName(int state) {
        switch (state) {
            case WAITING:
                return "WAITING";
            case PUSHING:
                return "PUSHING";
            case PAUSED:
                return "PAUSED";
            case WARNING:
                return "WARNING";
            case LEFT:
                return "LEFT";
            default:
                return "UNKNOWN(" + state + ")";
        }
    }
}
