package com.brivono.fs.trframework;

import unnamed.StringFormatter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Drives one connection attempt. It may pause after connecting, then resumes the connection, and
 * on disconnect it either reconnects or ends the session. Every interrupted path ends the session
 * rather than just returning.
 */
class TRBrokerSession$ConnectionListener implements PeripheralListener {
  final long charDelay;
  final long sleepMillis;
  final TRBrokerSession session;

  public TRBrokerSession$ConnectionListener(TRBrokerSession session, long sleepMillis, long charDelay) {
    this.session = session;
    this.sleepMillis = sleepMillis;
    this.charDelay = charDelay;
  }

  @Override
  public void onPeripheral(@NonNull UUPeripheral peripheral) {
    // An interrupt that arrives before any work is done aborts here, so no sleep or resume
    // happens.
    if (TRBrokerSession.isInterrupted(this.session)) {
      TRBrokerSession.log("onConnected", "Session has been interrupted, aborting connection", new Object[0]);
      this.session.endSession();
      return;
    }
    // A zero or negative sleepMillis skips the pause altogether.
    if (sleepMillis > 0) {
      TRBrokerSession.log("onConnected", StringFormatter.appendValue(new StringBuilder("Sleeping for "), sleepMillis, " after a successful connect."), new Object[0]);
      MainThreadExecutor.sleep("onServicesDiscovered", sleepMillis);
      // The interrupt is checked again after the sleep because the session can be interrupted
      // while this thread is blocked.
      if (TRBrokerSession.isInterrupted(this.session)) {
        TRBrokerSession.log("onConnected", "Session has been interrupted after post connect sleep, aborting connection", new Object[0]);
        this.session.endSession();
        return;
      }
    }
    TRBrokerSession.resumeConnection(this.session, true, new TRBrokerSession$ConnectionListener$ResumeCallback(this));
  }

  @Override
  public void onPeripheralResult(@NonNull UUPeripheral peripheral, @Nullable ErrorResult error) {
    TRBrokerSession.log("doStartSession.onDisconnected", "Peripheral %s was disconnected, error: %s, currentState: %s",
        new Object[]{peripheral.g(), StringChecks.toStringOrEmpty(error), this.session.state});
    // The disconnect error is stored before the exit code is computed, because computeExitCode
    // reads the same summary. Metrics are finished before the reconnect decision.
    BrokerSummary summary = this.session.sessionSummary;
    summary.disconnectError = error;
    summary.exitCode = TRBrokerSession.computeExitCode(this.session, summary);
    this.session.sessionSummary.metrics.finish();
    // Exactly one of reconnect or end runs for each disconnect.
    if (TRBrokerSession.shouldReconnect(this.session, "doStartSession.onDisconnected")) {
      TRBrokerSession.reconnectAfterDisconnect(this.session, "doStartSession.onDisconnected");
      return;
    }
    TRBrokerSession.endAfterDisconnect(this.session, "doStartSession.onDisconnected");
  }
}
