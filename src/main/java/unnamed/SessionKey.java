/*
 * Value type for a credential that pairs an encrypted session key string with its key parameters.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
@ValueType
public abstract class SessionKey implements Credential {
  public static SessionKey create(String encryptedSessionKey, KeyParams keyParams) {
    return new SessionKeyImpl(encryptedSessionKey, keyParams);
  }
}
