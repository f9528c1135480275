/*
 * Lists three beacon logging modes: Off, First and All.
 */
package com.syvizo.lockframework.core.adapter.trframework.wrapper

internal enum class TRBeaconLoggingModeWrapper {
    Off,
    First,
    All,
}
