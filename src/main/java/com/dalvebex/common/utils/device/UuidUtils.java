package com.dalvebex.common.utils.device;

import java.util.UUID;

public final class UuidUtils {

    private UuidUtils() {
    }

    /**
     * This installation's id (see Installation) as a UUID.
     */
    public static UUID getUuid() {
        return UUID.fromString(Installation.getId());
    }
}
