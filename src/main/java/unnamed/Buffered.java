/*
 * Adds loaded, ready, metadata and state queries on top of Loadable.
 */
package unnamed;

public interface Buffered extends Loadable {
  boolean isLoaded();

  HmacKeyFormat getMetadata();

  boolean isReady();

  KeyFormat4 getState();
}
