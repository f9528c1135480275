/*
 * Forwards each session-start event it receives to TRBrokerSession.handleSessionStart; it keeps no
 * state of its own.
 */
package com.brivono.fs.trframework;

public final class SessionCallbackAdapter implements TRBrokerSession.SessionStartListener {

    public SessionCallbackAdapter() {}

    @Override
    public final void onSessionEvent(TRBrokerSession trBrokerSession) {
        TRBrokerSession.handleSessionStart(trBrokerSession);
    }

    public SessionCallbackAdapter(int unused) {}
}
