package com.brivono.fs.trframework;

/**
 * Delegate that hands a session to TRBrokerSession once its interrupt completes
 */
public final class SessionCallback implements TRBrokerSession.InterruptCompleteDelegate {
    public SessionCallback() {
    }

    /**
     * Forwards to the static handler on TRBrokerSession.
     */
    @Override
    public final void dispatchSession(TRBrokerSession session) {
        TRBrokerSession.handleInterruptComplete(session);
    }

    /**
     * The int argument is ignored.
     */
    public SessionCallback(int i) {
    }
}
