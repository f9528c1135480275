/*
 * Passes each session step event, with its session, straight to TRBrokerSession.dispatchEvent.
 */
package com.brivono.fs.trframework;

/**
 * Event delegate for handling TRBrokerSession events.
 */
public final class BrokerEventForwarder implements TRBrokerSession.SessionStepDelegate {

    public BrokerEventForwarder() {
    }

    /**
     * The int argument is ignored; this builds the same object as the no-argument constructor.
     */
    public BrokerEventForwarder(int i) {
    }

    @Override
    public final void onSessionEvent(TRBrokerSession session, TRBrokerSession.ResultDelegate event) {
        TRBrokerSession.dispatchEvent(session, event);
    }
}
