/*
 * Adapter that hands each session event, with its result delegate, to
 * TRBrokerSession.handleSessionStep; the int constructor ignores its argument.
 */
package com.brivono.fs.trframework;

public final class SessionStateHandler implements TRBrokerSession.SessionStepDelegate {

    public SessionStateHandler() {}

    public SessionStateHandler(int i) {}

    @Override
    public final void onSessionEvent(TRBrokerSession session, TRBrokerSession.ResultDelegate resultDelegate) {
        TRBrokerSession.handleSessionStep(session, resultDelegate);
    }
}
