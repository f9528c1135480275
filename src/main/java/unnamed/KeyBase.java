/*
 * Read-only accessors for a key: version, optional params and two key values.
 */
package unnamed;

public interface KeyBase extends si9 {
  int getVersion();

  boolean hasParams();

  f4d getParams();

  com.google.crypto.tink.shaded.protobuf.k getKeyValue();

  com.google.crypto.tink.shaded.protobuf.k getSecondKeyValue();
}
