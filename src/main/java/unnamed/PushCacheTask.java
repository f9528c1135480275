/*
 * Runnable that checks whether the store obtained from the cache contains the key and, only then,
 * records a push_cache_sp event with that key through the shared AnalyticsLogger.
 */
package unnamed;

//推送缓存任务
public final class PushCacheTask implements Runnable {
    public final PushCacheStore cache;
    public final String key;

    public PushCacheTask(final PushCacheStore sessionStore, final String pushKey) {
        cache = sessionStore;
        key = pushKey;
    }
    @Override
    public final void run() {
        if (PushCacheStore.storeOf(cache).contains(key)) {
            AnalyticsLogger.getInstance().record("push_cache_sp", key);
        }
    }
}
