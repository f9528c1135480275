package com.brivono.fs.trframework;

/**
 * Stand-in for the TR lock SDK (com.brivono.fs.trframework), which is not served: which lock
 * beacons a discovery logs — none, the first one seen, or all.
 */
public enum TRBeaconLoggingMode {
    Off,
    First,
    All
}
