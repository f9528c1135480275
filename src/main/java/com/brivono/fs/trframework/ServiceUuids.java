package com.brivono.fs.trframework;

import java.util.UUID;

import androidx.annotation.NonNull;

class ServiceUuids
{
    /** The primary service UUID. */
    static final @NonNull UUID primaryUuid;

    /** The secondary service UUID. */
    static final @NonNull UUID secondaryUuid;

    /** The tertiary service UUID. */
    static final @NonNull UUID tertiaryUuid;


    static {
        primaryUuid = UUID.fromString("0000FEA7-0000-1000-8000-00805F9B34FB");
        secondaryUuid = UUID.fromString("30E3A361-87BE-46DB-B76B-FDD4925200EB");
        tertiaryUuid = UUID.fromString("7C9772E1-B768-4154-A6FC-5D39EF87156D");
    }
}
