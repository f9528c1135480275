/*
 * Lists the steps of a device pairing flow; requiresAuth reports which steps need prior
 * authentication.
 */
package com.brivono.fs.trframework;

enum PairingMode {
    None,
    Connect,
    Authenticate,
    RequestOpen,
    UpdateRtc,
    HostSession,
    WriteRtc,
    ReadBrokerConfig,
    ReadAllVersions,
    ReadOneVersion,
    WriteBrokerConfig,
    RemoteProgram,
    VerifyAuthPermission,
    ProgramBroker,
    FlashFirmware,
    ReadAuditLog,
    SecondaryOpen,
    RequestTether;

    /**
     * Only None, Connect, UpdateRtc and HostSession skip authentication, so any new constant
     * requires it unless added to that list.
     */
    public boolean requiresAuth() {
        switch (this) {
            case None:
            case Connect:
            case UpdateRtc:
            case HostSession:
                return false;
            default:
                return true;
        }
    }
}
