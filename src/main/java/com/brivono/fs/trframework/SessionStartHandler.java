/*
 * Adapter that passes each authenticated session to TRBrokerSession.handleSessionStart; the int
 * constructor ignores its argument.
 */
package com.brivono.fs.trframework;

public final class SessionStartHandler implements TRBrokerSession.SessionAuthenticatedDelegate {

    public SessionStartHandler() {}

    public SessionStartHandler(int i) {}

    @Override
    public final void onSessionStart(TRBrokerSession session) {
        TRBrokerSession.handleSessionStart(session);
    }
}
