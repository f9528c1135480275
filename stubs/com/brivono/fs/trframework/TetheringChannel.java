// The lock SDK's tethering channel, which its sources lack: the UUIDs under which the phone relays a
// lock session for a tethered host - the service it advertises, and the GATT service and
// characteristic through which the host hands it the lock's frames.
package com.brivono.fs.trframework;

import java.util.UUID;

final class TetheringChannel {
    /** Advertised, with the tethering key as its service data. */
    static final UUID ADVERTISEMENT = ServiceUuids.primaryUuid;
    /** The GATT service the phone offers. */
    static final UUID SERVICE = ServiceUuids.secondaryUuid;
    /** The characteristic the host writes the lock's frames to. */
    static final UUID CHARACTERISTIC = ServiceUuids.tertiaryUuid;

    private TetheringChannel() {
    }
}
