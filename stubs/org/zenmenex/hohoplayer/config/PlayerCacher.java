// Stand-in for the hohoplayer video player library (not served): the video cache. Caching is done by
// media3's SimpleCache inside the player's data source, so the address itself serves as the proxy address.
package org.zenmenex.hohoplayer.config;

import android.content.Context;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import java.io.File;

public final class PlayerCacher {
    private static SimpleCache cache;

    private PlayerCacher() {
    }

    public static String getProxyUrl(String url) {
        return url;
    }

    /** Reads through the cache when PlayerConfig.init turned it on. */
    public static synchronized DataSource.Factory dataSourceFactory(Context context) {
        DataSource.Factory upstream = new DefaultDataSource.Factory(context);
        if (!PlayerConfig.getUseCache()) return upstream;
        if (cache == null) {
            cache = new SimpleCache(new File(context.getCacheDir(), "video-cache"),
                    new LeastRecentlyUsedCacheEvictor(PlayerConfig.getCacheSize()), new StandaloneDatabaseProvider(context));
        }
        return new CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(upstream);
    }
}
