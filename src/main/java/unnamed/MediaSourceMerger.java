/*
 * Function type that takes a varargs array of s and returns one s.
 */
package unnamed;

import com.google.android.exoplayer2.source.s;

public interface MediaSourceMerger {
    s merge(s... sources);
}
