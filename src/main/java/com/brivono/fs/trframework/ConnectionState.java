/*
 * Lists the stages of a connection's lifecycle, each with an int code equal to its declaration
 * position (0 to 11), and fromCode maps a code back to its state.
 */
package com.brivono.fs.trframework;

enum ConnectionState {
    Disconnected(0),
    Connecting(1),
    ServiceDiscovery(2),
    CharNotificationSetup(3),
    Connected(4),
    Authenticating(5),
    Authenticated(6),
    ClosingConnection(7),
    CharNotificationTeardown(8),
    Disconnecting(9),
    WaitForRestart(10),
    Tethered(11);

    int code;

    ConnectionState(int code) {
        this.code = code;
    }

    /**
     * Returns the connection state with the given code, or null if none matches
     */
    public static ConnectionState fromCode(int code) {
        // Linear scan: 4 gives Connected, while 12 or -1 gives null.
        for (ConnectionState state: values() ) {
            if (state.code == code) {
                return state;
            }
        }

        return null;
    }
}
