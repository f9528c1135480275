/*
 * Supplies an ExoPlayer data source for the given integer index.
 */
package unnamed;

public interface DataSourceProvider {
    com.google.android.exoplayer2.upstream.a createDataSource(int index);
}
