package com.brivono.fs.trframework;

/**
 * Runs once the connection has been resumed. The interrupt flag is checked again here because the
 * session can be interrupted while the resume is in progress.
 */
class TRBrokerSession$ConnectionListener$ResumeCallback implements TRBrokerSession.VoidDelegate {
  final TRBrokerSession$ConnectionListener connectionListener;

  public TRBrokerSession$ConnectionListener$ResumeCallback(TRBrokerSession$ConnectionListener connectionListener) {
    this.connectionListener = connectionListener;
  }

  @Override
  public void onComplete() {
    if (TRBrokerSession.isInterrupted(this.connectionListener.session)) {
      TRBrokerSession.log("onConnected", "Session has been interrupted after setting up connection, aborting connection", new Object[0]);
      this.connectionListener.session.endSession();
      return;
    }
    TRBrokerSession$ConnectionListener connectionListener = this.connectionListener;
    // Only reached when the session is still live. The delay passed on is the listener's
    // charDelay, not its post-connect sleep.
    TRBrokerSession.startCharNotification(connectionListener.session, connectionListener.charDelay);
  }
}
