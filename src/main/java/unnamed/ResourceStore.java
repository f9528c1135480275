/*
 * Contract for keeping ResourceHandle values under string keys, reading them back, and releasing
 * the store.
 */
package unnamed;

public interface ResourceStore {
    void put(String str, ResourceHandle handle);

    ResourceHandle get(String str);

    void release();
}
