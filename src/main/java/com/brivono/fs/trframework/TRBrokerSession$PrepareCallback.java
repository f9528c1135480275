package com.brivono.fs.trframework;

import androidx.annotation.Nullable;

/**
 * First stage of a command: preparation, then send, then read. Only a zero status moves on to
 * sending.
 */
class TRBrokerSession$PrepareCallback implements TRBrokerSession.PrepareCommandDelegate {
  final TRBrokerSession.ResultDelegate callback;
  final TRBrokerSession session;

  public TRBrokerSession$PrepareCallback(TRBrokerSession tRBrokerSession, TRBrokerSession.ResultDelegate resultDelegate) {
    this.session = tRBrokerSession;
    this.callback = resultDelegate;
  }

  @Override
  public void onComplete(int i, @Nullable BrokerCommand command) {
    if (i != 0) {
      // A failed preparation reports its status directly, and nothing is sent.
      TRBrokerSession.notifyResult(this.callback, i);
    } else {
      this.session.sendCommand(command, new TRBrokerSession$PrepareCallback$ReadCompleteCallback(this));
    }
  }
}
