// The lock SDK's optional framework features, which its sources lack: whether each one is on
// depends on the server's API version (see TRFramework.hasFeature).
package com.brivono.fs.trframework;

public enum TRFeature {
    /** Discovered beacons are logged and uploaded. */
    BeaconLogging,
    /** A sync reports where the phone is. */
    GeolocationSync,
    /** The server hands out the lock environments' public keys. */
    PublicKeys,
    /** Firmware sets come as binary images. */
    BinaryFirmwareSets
}
