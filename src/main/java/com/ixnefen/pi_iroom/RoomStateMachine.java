package com.ixnefen.pi_iroom;

/**
 * The creator's room states: created (11), pushing (12), paused (13), push warning (14) and
 * destroyed (15). Entering pushing from created or paused starts the creator, entering paused
 * pauses it.
 */
class RoomStateMachine {
    static final int CREATED = 11;
    static final int PUSHING = 12;
    static final int PAUSED = 13;
    static final int WARNING = 14;
    static final int DESTROYED = 15;

    private final PSiRoomCreator creator;
    private int state = CREATED;

    RoomStateMachine(PSiRoomCreator creator) {
        this.creator = creator;
    }

    synchronized int getState() {
        return state;
    }

    /**
     * @return false when the room is not in state from
     */
    boolean switchTo(int from, int to) {
        synchronized (this) {
            if (state != from || state == DESTROYED) {
                return false;
            }
            state = to;
        }
        if (to == PUSHING && from != WARNING) {
            creator.start();
        } else if (to == PAUSED) {
            creator.pause();
        }
        return true;
    }

    void destroy(boolean isCreator) {
        synchronized (this) {
            if (state == DESTROYED) {
                return;
            }
            state = DESTROYED;
        }
        creator.destroyRoom(isCreator);
    }

    synchronized String dumpState() {
        return stateName(state);
    }

    static String stateName(int state) {
        switch (state) {
            case CREATED:
                return "CREATED";
            case PUSHING:
                return "PUSHING";
            case PAUSED:
                return "PAUSED";
            case WARNING:
                return "WARNING";
            case DESTROYED:
                return "DESTROYED";
            default:
                return "UNKNOWN(" + state + ")";
        }
    }
}
