/*
 * Expands an HLS playlist into the list of segments that SegmentDownloader fetches or removes.
 * getSegments first collects one data spec per media playlist: each variant URI of a multivariant
 * playlist, or otherwise the playlist's own base URI. It records each media playlist file as a
 * segment at time 0, loads that playlist, and passes every media segment to addSegments. An
 * initialization segment is inserted whenever it changes, and an encryption key URI is added only
 * the first time it appears. Constructors that receive no parser or executor supply a default
 * parser and a DefaultExecutor.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.offline.StreamKey;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A downloader for HLS playlists.
 */
public final class HlsPlaylistDownloader extends SegmentDownloader<HlsPlaylist> {

  /**
   * @param uri The URI of the playlist to be downloaded.
   * @param keys Keys defining which renditions to download.
   * @param dataSourceFactory A {@link com.google.android.exoplayer2.upstream.cache.a.d} for
   *     creating {@link com.google.android.exoplayer2.upstream.a} instances for downloading the
   *     media data.
   * @param executor An {@link Executor} used to make requests for the media being downloaded.
   */
  @Deprecated
  public HlsPlaylistDownloader(Uri uri, List<StreamKey> keys, com.google.android.exoplayer2.upstream.cache.a.d dataSourceFactory,
      Executor executor) {
    // Turns the URI and stream keys into a DataSpecHolder, then continues as the holder-based
    // constructor.
    this(buildDataSpecHolder(uri, keys), dataSourceFactory, executor);
  }

  /**
   * @param dataSpec Defines the data to be downloaded.
   * @param dataSourceFactory A {@link com.google.android.exoplayer2.upstream.cache.a.d} for
   *     creating {@link com.google.android.exoplayer2.upstream.a} instances for downloading the
   *     media data.
   * @param executor An {@link Executor} used to make requests for the media being downloaded.
   */
  public HlsPlaylistDownloader(DataSpecHolder dataSpec, com.google.android.exoplayer2.upstream.cache.a.d dataSourceFactory,
      Executor executor) {
    super(dataSpec, new com.google.android.exoplayer2.source.hls.playlist.d(), dataSourceFactory, executor);
  }

  public HlsPlaylistDownloader(DataSpecHolder dataSpec, com.google.android.exoplayer2.upstream.cache.a.d dataSourceFactory) {
    this(dataSpec, dataSourceFactory, new DefaultExecutor(0));
  }

  @Deprecated
  public HlsPlaylistDownloader(Uri uri, List<StreamKey> keys, com.google.android.exoplayer2.upstream.cache.a.d dataSourceFactory) {
    this(uri, keys, dataSourceFactory, new DefaultExecutor(0));
  }

  public HlsPlaylistDownloader(DataSpecHolder dataSpec,
      com.google.android.exoplayer2.upstream.k.a<HlsPlaylist> playlistParser,
      com.google.android.exoplayer2.upstream.cache.a.d dataSourceFactory, Executor executor) {
    super(dataSpec, playlistParser, dataSourceFactory, executor);
  }

  @Override
  public List<Segment> getSegments(com.google.android.exoplayer2.upstream.a dataSource, HlsPlaylist playlist,
      boolean removing) throws IOException, InterruptedException {
    ArrayList<com.google.android.exoplayer2.upstream.b> mediaPlaylistDataSpecs = new ArrayList<>();
    // A multivariant playlist lists its media playlist URIs in field d; any other playlist is
    // treated as a single media playlist found at its base URI.
    if (playlist instanceof com.google.android.exoplayer2.source.hls.playlist.b) {
      com.google.android.exoplayer2.source.hls.playlist.b multivariantPlaylist = (com.google.android.exoplayer2.source.hls.playlist.b) playlist;
      addDataSpecs(multivariantPlaylist.d, mediaPlaylistDataSpecs);
    } else {
      mediaPlaylistDataSpecs.add(SegmentDownloader.createDataSpec(Uri.parse(playlist.baseUri)));
    }

    ArrayList<Segment> segments = new ArrayList<>();
    // Shared across all media playlists in one call, so a key URI used by several renditions is
    // queued only once.
    HashSet<Uri> addedUris = new HashSet<>();
    for (com.google.android.exoplayer2.upstream.b mediaPlaylistDataSpec : mediaPlaylistDataSpecs) {
      // The playlist file is added before it is loaded, so it stays in the list even when loading
      // then fails during removal.
      segments.add(new Segment(0, mediaPlaylistDataSpec));
      com.google.android.exoplayer2.source.hls.playlist.c mediaPlaylist;
      try {
        mediaPlaylist = (com.google.android.exoplayer2.source.hls.playlist.c) loadPlaylist(dataSource, mediaPlaylistDataSpec, removing);
      } catch (IOException e) {
        // When removing, an unreadable media playlist is skipped so the rest can still be cleaned
        // up; when downloading, the IOException propagates.
        if (removing) {
          continue;
        }
        throw e;
      }

      com.google.android.exoplayer2.source.hls.playlist.c.b lastInitSegment = null;
      List<com.google.android.exoplayer2.source.hls.playlist.c.b> hlsSegments = mediaPlaylist.o;
      for (int i = 0; i < hlsSegments.size(); i++) {
        com.google.android.exoplayer2.source.hls.playlist.c.b segment = hlsSegments.get(i);
        com.google.android.exoplayer2.source.hls.playlist.c.b initSegment = segment.c;
        // Reference comparison, so consecutive segments sharing one init segment add it once; e.g.
        // init A, A, B gives A, s1, s2, B, s3.
        if (initSegment != null && initSegment != lastInitSegment) {
          lastInitSegment = initSegment;
          addSegments(mediaPlaylist, initSegment, addedUris, segments);
        }
        addSegments(mediaPlaylist, segment, addedUris, segments);
      }
    }

    return segments;
  }

  /**
   * Appends one data spec per URI, keeping list order.
   */
  public final void addDataSpecs(List<Uri> uris, List<com.google.android.exoplayer2.upstream.b> out) {
    for (int i = 0; i < uris.size(); i++) {
      out.add(SegmentDownloader.createDataSpec(uris.get(i)));
    }
  }

  private static DataSpecHolder buildDataSpecHolder(Uri uri, List<StreamKey> keys) {
    DataSpecHolder.Builder builder = new DataSpecHolder.Builder();
    builder.uri = uri;

    builder.setStreamKeys(keys);
    return builder.build();
  }

  public final void addSegments(
      com.google.android.exoplayer2.source.hls.playlist.c playlist,
      com.google.android.exoplayer2.source.hls.playlist.c.b segment,
      HashSet<Uri> addedUris,
      ArrayList<Segment> out) {
    String baseUri = playlist.a;
    // Start time is the playlist offset in field f plus the segment's offset in g; e.g. 10000000 +
    // 4000000 gives 14000000.
    long startUs = playlist.f + segment.g;
    String keyUri = segment.i;
    if (keyUri != null) {
      Uri keyUri2 = UriUtil.resolveToUri(baseUri, keyUri);
      // HashSet.add returns false for a URI already seen, so a key is queued only ahead of the
      // first segment that uses it.
      if (addedUris.add(keyUri2)) {
        out.add(new Segment(startUs, SegmentDownloader.createDataSpec(keyUri2)));
      }
    }
    // Segment URIs in field b are resolved against the playlist base URI in field a.
    Uri segmentUri = UriUtil.resolveToUri(baseUri, segment.b);
    com.google.android.exoplayer2.upstream.b dataSpec = new com.google.android.exoplayer2.upstream.b(segmentUri, segment.k, segment.l);
    out.add(new Segment(startUs, dataSpec));
  }
}
