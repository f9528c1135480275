/*
 * Generic contract that produces a value of type T from StreamKey lists.
 */
package unnamed;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.List;

public interface StreamKeyResolver<T> {
  T resolve(List<StreamKey> streamKeys);
}
