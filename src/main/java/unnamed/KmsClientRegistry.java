package unnamed;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ServiceLoader;
import java.util.concurrent.CopyOnWriteArrayList;

/** A registry for KMS client implementations. */
public final class KmsClientRegistry {
  /**
   * Copy-on-write lets lookups iterate a snapshot while other threads register or clear without
   * locking.
   */
  public static final CopyOnWriteArrayList<l58> registeredClients =
      new CopyOnWriteArrayList<>();

  public static List<l58> loadedClients;

  /**
   * Adds library specific KMS key clients here.
   *
   * @param client either an standard implementation of the KMS client interface, or a user defined
   *     implementation. It is STRONGLY advised that client implementations securely handle
   *     credentials.
   */
  public static void registerClient(l58 client) {
    registeredClients.add(client);
  }

  /**
   * @param keyUri URI denoting which KMS needs to be used in a client
   * @return An appropriate KMS client for the provided keyUri or an exception is thrown
   */
  public static l58 getSupportedClient(String keyUri) throws GeneralSecurityException {
    // The first registered client that accepts the URI wins, so registration order matters.
    for (l58 client : registeredClients) {
      if (client.a(keyUri)) {
        return client;
      }
    }
    throw new GeneralSecurityException(ConcatTwo.concat("No KMS client does support: ", keyUri));
  }

  /**
   * Loads known (external) client implementations
   *
   * @param keyUri URI denoting which KMS needs to be used in a client
   * @return An appropriate KMS client for the provided keyUri or an exception is thrown
   */
  @Deprecated
  public static synchronized l58 getLegacySupportedClient(String keyUri)
      throws GeneralSecurityException {
    // Loads once under the class lock and caches the result. Later ServiceLoader providers and
    // registerClient calls are never seen here.
    if (loadedClients == null) {
      loadedClients = loadServiceClients();
    }
    for (l58 client : loadedClients) {
      if (client.a(keyUri)) {
        return client;
      }
    }
    throw new GeneralSecurityException("No KMS client does support: " + keyUri);
  }

  public static List<l58> loadServiceClients() {
    List<l58> output = new ArrayList<>();
    for (l58 client : ServiceLoader.load(l58.class)) {
      output.add(client);
    }
    // Callers cannot modify the cached list.
    return Collections.unmodifiableList(output);
  }

  /**
   * Clears previously registered KMS clients.
   */
  public static void clearRegisteredClients() {
    // Does not touch loadedClients.
    registeredClients.clear();
  }
}
