/*
 * Immutable value holder for a non-null sync payload; its equality and hash depend on that payload
 * alone.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.knockout;

import com.dalvebex.model.knockout.types.KnockoutSyncData;

final class KnockoutSyncEventImpl extends BattleSyncEvent {

    private final KnockoutSyncData syncData;

    KnockoutSyncEventImpl(KnockoutSyncData syncData) {
        if (syncData == null) {
            throw new NullPointerException("Null sync_data");
        }
        this.syncData = syncData;
    }

    @Override
    public KnockoutSyncData getSyncData() {
        return syncData;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equal to any BattleSyncEvent with an equal payload, not only to instances of this class.
        if (o instanceof BattleSyncEvent) {
            BattleSyncEvent that = (BattleSyncEvent) o;
            return this.syncData.equals(that.getSyncData());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: a payload hash of 5 gives 1000003 ^ 5 = 1000006.
        int h = 1;
        h *= 1000003;
        h ^= this.syncData.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "KnockoutSyncEvent{"
                + "sync_data=" + syncData
                + "}";
    }

}
