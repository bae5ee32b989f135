/*
 * IaEventBase stores the two immutable IaEvent values and gives them value semantics: equality,
 * hash and string form all come from the event type and the volume alone.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.events;

import android.support.annotation.Nullable;

abstract class IaEventBase extends IaEvent {
    private final int eventType;
    private final String volume;

    IaEventBase(final int eventtype, @Nullable final String volume) {
        this.eventType = eventtype;
        this.volume = volume;
    }

    @Override
    public int getEventType() {
        return eventType;
    }

    @Nullable
    @Override
    public String getVolume() {
        return volume;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any IaEvent, not only this class, and compares the getter results; two
        // null volumes count as equal.
        if (o instanceof IaEvent) {
            IaEvent that = (IaEvent) o;
            return (this.getEventType() == that.getEventType())
                    && ((this.getVolume() == null) ? (that.getVolume() == null) : this.getVolume().equals(that.getVolume()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash mixes the same two values that equals compares, multiplying by 1000003 before
        // each XOR, so equal events always hash alike; with eventType 2 the first steps give
        // 1000003 ^ 2 = 1000001. A null volume contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= this.getEventType();
        h *= 1000003;
        h ^= (this.getVolume() == null) ? 0 : this.getVolume().hashCode();
        return h;
    }

    @Override
    public String toString() {
        // The key is spelled eventtype, the same name the Gson adapter uses for the JSON field.
        return "IAEvent{" +
                "eventtype=" + eventType + ", " +
                "volume=" + volume +
                "}";
    }
}
