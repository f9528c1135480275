/*
 * Wraps the Aead built for a keyset alias. When an encrypt or decrypt call fails, it logs the
 * error, waits a random short delay and tries exactly once more. Whatever the second attempt
 * returns or throws goes straight to the caller.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.ProviderException;

import javax.crypto.BadPaddingException;

/**
 * Special Aead that is wrapping encryption with retry helpful for working with KeyStore that might be occasionally
 * busy.
 */
public final class RetryingAead implements Aead {
  public static final String TAG = "h40";
  public static final int MAX_RETRY_DELAY = 100;

  public final Aead delegate;

  public RetryingAead(String keysetAlias) throws GeneralSecurityException, IOException {
    // Exceptions from building the keyset's Aead propagate out of the constructor, so no
    // half-built wrapper exists.
    this.delegate = AeadKeysets.getAead(keysetAlias);
  }

  public static void sleepRandomly() {
    // Math.random() is below 1, and the cast truncates, so the delay is 0 to 99 ms; for example,
    // 0.999 times 100 gives 99.9, which becomes 99.
    long delay = (int) (Math.random() * MAX_RETRY_DELAY);
    try {
      // An interrupt just ends the wait early, and the caller still goes on to retry.
      Thread.sleep(delay);
    } catch (InterruptedException ignored) {
    }
  }

  @Override
  public byte[] encrypt(final byte[] plaintext, final byte[] associatedData) throws GeneralSecurityException {
    try {
      return delegate.encrypt(plaintext, associatedData);
    } catch (ProviderException | GeneralSecurityException e) {
      Log.w(TAG, "encountered a potentially transient KeyStore error, will wait and retry", e);
      sleepRandomly();
      // This is the only retry, and a second failure is thrown to the caller unchanged.
      return delegate.encrypt(plaintext, associatedData);
    }
  }

  @Override
  public byte[] decrypt(final byte[] ciphertext, final byte[] associatedData) throws GeneralSecurityException {
    try {
      return delegate.decrypt(ciphertext, associatedData);
    } catch (BadPaddingException e) {
      throw e;
    } catch (ProviderException | GeneralSecurityException e) {
      Log.w(TAG, "encountered a potentially transient KeyStore error, will wait and retry", e);
      sleepRandomly();
      return delegate.decrypt(ciphertext, associatedData);
    }
  }
}
