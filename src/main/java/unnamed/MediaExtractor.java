/*
 * Contract for a media reader: open takes a DataSource2, a Uri, header lists, two longs and an
 * ExtractorOutput, and both open and read may throw IOException.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface MediaExtractor {
    long getDurationUs();

    void open(DataSource2 dataSourceUri, Uri dataSpec, Map<String, List<String>> list, long j, long j2, ExtractorOutput exoPlayerOutput) throws IOException;

    int read(ReadBuffer positionHolder) throws IOException;

    void release();

    void reset();

    void seek(long j, long currentInput);
}
