/*
 * Implements the session-started delegate by passing each ready session straight to
 * TRBrokerSession.notifySessionStarted; neither constructor stores anything.
 */
package com.brivono.fs.trframework;

/**
 * Forwards a ready broker session to TRBrokerSession.
 */
public final class SessionReadyHandler implements TRBrokerSession.SessionStartedDelegate {
    public SessionReadyHandler() {
    }

    @Override
    public final void onSessionReady(TRBrokerSession param) {
        TRBrokerSession.notifySessionStarted(param);
    }

    public SessionReadyHandler(int i) {
    }
}
