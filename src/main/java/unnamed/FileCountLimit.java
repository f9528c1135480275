/*
 * A cache limit that accepts a state while the count is at most maxCount, ignoring the file and
 * size. A non-positive limit is rejected at construction.
 */
package unnamed;

import java.io.File;

public class FileCountLimit extends CacheLimitPolicy {
    public final int maxCount;

    public FileCountLimit(int count) {
        if (count <= 0) {
            ErrorUtils.fail("Max count must be positive number!");
            throw null;
        }
        this.maxCount = count;
    }

    @Override
    public boolean isWithinCountLimit(File file, long size, int count) {
        return count <= this.maxCount;
    }
}
