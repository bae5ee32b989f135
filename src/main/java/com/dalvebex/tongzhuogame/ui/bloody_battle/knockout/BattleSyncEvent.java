/*
 * Event wrapping one knockout sync payload; of() returns the only shown implementation, which
 * rejects null.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.knockout;

import com.dalvebex.model.knockout.types.KnockoutSyncData;

public abstract class BattleSyncEvent {

    public static BattleSyncEvent of(KnockoutSyncData syncData) {
        return new KnockoutSyncEventImpl(syncData);
    }

    public abstract KnockoutSyncData getSyncData();
}
