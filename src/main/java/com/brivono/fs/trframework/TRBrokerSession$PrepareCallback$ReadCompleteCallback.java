package com.brivono.fs.trframework;

import androidx.annotation.Nullable;

/**
 * Forwards the outcome of the sent command to the original ResultDelegate. Each call delivers
 * exactly one result.
 */
class TRBrokerSession$PrepareCallback$ReadCompleteCallback implements TRBrokerSession.ReadResultCallback {
  final TRBrokerSession$PrepareCallback prepareCallback;

  public TRBrokerSession$PrepareCallback$ReadCompleteCallback(TRBrokerSession$PrepareCallback prepareCallback) {
    this.prepareCallback = prepareCallback;
  }

  @Override
  public void onResult(int i, @Nullable byte[] bArr) {
    // A non-zero status is passed through unchanged, and the returned bytes are not parsed.
    if (i != 0) {
      TRBrokerSession.notifyResult(this.prepareCallback.callback, i);
      return;
    }
    TRBrokerSession$PrepareCallback prepareCallback = this.prepareCallback;
    // The result passed on is whatever parseReadResult returns for the bytes, not the zero status.
    TRBrokerSession.notifyResult(prepareCallback.callback, TRBrokerSession.parseReadResult(prepareCallback.session, bArr));
  }
}
