/*
 * Downloads one media item into a cache and reports progress. The constructor builds a data spec
 * from the holder's local source uri and custom cache key, gets a cache from the factory, and
 * creates a cache writer that calls back into onProgress. a wraps the writer in a cancellable task
 * and reruns it on the executor until it completes, the download is cancelled, or an error it does
 * not retry is thrown. cancel can stop this from another thread through the volatile cancelled
 * flag and task field.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.util.PriorityTaskManager;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * A downloader that writes a single media item into a cache.
 */
public final class CacheDownloader implements zz3 {
  public final Executor executor;
  public final com.google.android.exoplayer2.upstream.b dataSpec;
  public final com.google.android.exoplayer2.upstream.cache.a cache;
  public final ik1 cacheWriter;
  @sha public final PriorityTaskManager priorityTaskManager;

  @sha public zz3.a progressListener;
  /**
   * Stays null until a runs; volatile because cancel may read it from another thread while a is
   * looping.
   */
  public volatile CancellableTask<Void, IOException> downloadThread;
  public volatile boolean cancelled;

  /**
   * @param dataSpecHolder      A {@link DataSpecHolder} describing the media to be downloaded.
   * @param cacheFactory A {@link com.google.android.exoplayer2.upstream.cache.a.d} that is used to access the cache.
   */
  public CacheDownloader(
      DataSpecHolder dataSpecHolder,
      com.google.android.exoplayer2.upstream.cache.a.d cacheFactory) {
    this(dataSpecHolder, cacheFactory, new DefaultExecutor(0));
  }

  /**
   * @param dataSpecHolder      A {@link DataSpecHolder} describing the media to be downloaded.
   * @param cacheFactory A {@link com.google.android.exoplayer2.upstream.cache.a.d} that is used to access the cache.
   * @param executor     An {@link Executor} used to make requests for the media being downloaded.
   */
  public CacheDownloader(
      DataSpecHolder dataSpecHolder,
      com.google.android.exoplayer2.upstream.cache.a.d cacheFactory,
      Executor executor) {
    this.executor = Objects.requireNonNull(executor);
    // The holder must carry a local source; a null one fails here with NullPointerException.
    DataSpecHolder.LocalSource localSource = Objects.requireNonNull(dataSpecHolder.localSource);
    com.google.android.exoplayer2.upstream.b.b_2 builder =
        new com.google.android.exoplayer2.upstream.b.b_2();
    builder.a = localSource.uri;
    builder.h = localSource.customCacheKey;
    builder.i = 4;
    this.dataSpec = builder.a();
    cache = cacheFactory.g();
    // Passing this::onProgress means writer progress reaches whichever listener a has stored.
    cacheWriter = new ik1(cache, dataSpec, /* allowShortContent= */ false, null, this::onProgress);
    // May be null; every use in a checks for null first.
    priorityTaskManager = cacheFactory.g;
  }

  @Override
  public void a(@sha zz3.a listener)
      throws IOException, InterruptedException {
    this.progressListener = listener;
    downloadThread = new CancellableTask<Void, IOException>() {
      @Override
      public void cancelWork() {
        cacheWriter.l = true;
      }

      @Override
      public Void doWork() throws IOException {
        cacheWriter.a();
        return null;
      }
    };

    // -1000 is the priority used for downloads
    if (priorityTaskManager != null) {
      // The same -1000 goes to a here, to b before every attempt and to e in the finally block, so
      // e runs on every exit, including thrown exceptions.
      priorityTaskManager.a(-1000);
    }
    boolean finished = false;
    try {
      // Loops because a PriorityTooLowException ends an attempt without finishing; the next pass
      // resubmits the same task. Checking cancelled stops the retries once cancel has run.
      while (!finished && !cancelled) {
        if (priorityTaskManager != null) {
          priorityTaskManager.b(-1000);
        }
        executor.execute(downloadThread);
        try {
          downloadThread.get();
          finished = true;
        } catch (ExecutionException e) {
          // An ExecutionException without a cause raises NullPointerException here.
          Throwable cause = Objects.requireNonNull(e.getCause());
          if (cause instanceof PriorityTaskManager.PriorityTooLowException) {
            // Ignore. We'll try again after the priority is lower.
          } else if (cause instanceof IOException) {
            throw (IOException) cause;
          } else {
            // Rethrows any other cause unchanged; throw null only ends the branch for Java's
            // reachability rules.
            ThrowableUtil.sneakyThrow(cause);
            throw null;
          }
        }
      }
    } finally {
      downloadThread.blockUntilFinished();
      if (priorityTaskManager != null) {
        priorityTaskManager.e(-1000);
      }
    }
  }

  @Override
  public void cancel() {
    // Set before the task is cancelled so the loop in a starts no further attempt; the field is
    // read once into a local, and it is null if a has not run yet.
    cancelled = true;
    CancellableTask<Void, IOException> downloadThread = this.downloadThread;
    if (downloadThread != null) {
      downloadThread.cancel(true);
    }
  }

  @Override
  public void remove() {
    com.google.android.exoplayer2.upstream.cache.a cache = this.cache;
    cache.b.d(cache.f.a(dataSpec));
  }

  // Progress notification.

  public final void onProgress(long contentLength, long bytesCached, long newBytesCached) {
    // Read once so the null check and the call use the same listener; with no listener, progress
    // is dropped.
    zz3.a progressListener = this.progressListener;
    if (progressListener == null) {
      return;
    }
    float downloadPercentage;
    if (contentLength == -1L || contentLength == 0) {
      // Unknown length; also avoids division by zero.
      downloadPercentage = -1.0F;
    } else {
      // Example: contentLength 2000 and bytesCached 500 give 500 * 100 / 2000 = 25.0.
      downloadPercentage = (bytesCached * 100f) / contentLength;
    }
    progressListener.a(contentLength, bytesCached, downloadPercentage);
  }

  @Deprecated
  public CacheDownloader(
      Uri uri,
      @sha String cacheKey,
      com.google.android.exoplayer2.upstream.cache.a.d cacheFactory,
      Executor executor) {
    // Wraps uri and cacheKey in a DataSpecHolder through the builder below, then continues with
    // the main constructor.
    this(createDataSpecHolder(uri, cacheKey), cacheFactory, executor);
  }

  @Deprecated
  public CacheDownloader(Uri uri, @sha String cacheKey, com.google.android.exoplayer2.upstream.cache.a.d cacheFactory) {
    this(uri, cacheKey, cacheFactory, new DefaultExecutor(0));
  }

  private static DataSpecHolder createDataSpecHolder(Uri uri, @sha String cacheKey) {
    DataSpecHolder.Builder builder = new DataSpecHolder.Builder();
    builder.uri = uri;
    builder.customCacheKey = cacheKey;
    return builder.build();
  }
}
