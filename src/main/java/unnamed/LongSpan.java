/*
 * An immutable pair of long start and end values, with no ordering check between them.
 */
package unnamed;

public final class LongSpan {
    public final long end;
    public final long start;

    public LongSpan(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
