/*
 * Cuts runs of equally sized samples into chunks that fit within MAX_CHUNK_BYTES and returns them
 * as parallel arrays in a ChunkTable. buildChunks first counts the chunks so every array is
 * allocated once at its final length. It then walks the runs in order, filling one array slot per
 * chunk and carrying a running sample total that sets each chunk's start time and the table's
 * total duration.
 */
package unnamed;

public final class ChunkPlanner {
    public static final int MAX_CHUNK_BYTES = 8192;

    /**
     * Index k of chunkOffsets, chunkSizes, startTimesUs and sampleCounts all describe chunk k, and
     * maxChunkSize holds the largest value in chunkSizes. The constructor takes start times before
     * sample counts, the reverse of the field order.
     */
    public static final class ChunkTable {
        public final long[] chunkOffsets;
        public final int[] chunkSizes;
        public final int maxChunkSize;
        public final int[] sampleCounts;
        public final long[] startTimesUs;
        public final long totalDurationUs;

        public ChunkTable(long[] jArr, int[] iArr, int i, long[] jArr2, int[] iArr2, long j) {
            this.chunkOffsets = jArr;
            this.chunkSizes = iArr;
            this.maxChunkSize = i;
            this.startTimesUs = jArr2;
            this.sampleCounts = iArr2;
            this.totalDurationUs = j;
        }
    }

    // Splits each run of fixed-size samples into chunks of at most MAX_CHUNK_BYTES bytes.
    public static ChunkTable buildChunks(int i, long[] jArr, int[] iArr, long j) {
        // This is how many samples fit in one chunk, rounded down: a 4-byte sample gives 8192 / 4
        // = 2048, and a 3-byte sample gives 2730.
        int i2 = (MAX_CHUNK_BYTES / i) * 1;
        int i3 = 0;
        // Each run needs ceil(count / samplesPerChunk) chunks, so a run of 5000 samples at 2048
        // per chunk needs 3.
        for (int count : iArr) {
            i3 += Util.ceilDivide(count, i2);
        }
        long[] jArr2 = new long[i3];
        int[] iArr2 = new int[i3];
        long[] jArr3 = new long[i3];
        int[] iArr3 = new int[i3];
        int i4 = 0;
        int i5 = 0;
        int j2 = 0;
        int i6 = 0;
        for (int i7 = 0; i7 < iArr.length; i7++) {
            int i8 = iArr[i7];
            long j3 = jArr[i7];
            // Each chunk takes up to i2 samples from the current run, and the byte offset advances
            // by the chunk's size. So 5000 four-byte samples starting at offset 0 give chunks at
            // 0, 8192 and 16384 with sizes 8192, 8192 and 3616.
            while (i8 > 0) {
                int min = Math.min(i2, i8);
                jArr2[i4] = j3;
                iArr2[i4] = min * i;
                i6 = Math.max(i6, iArr2[i4]);
                // j2 counts the samples emitted in all earlier chunks, so the start time is the
                // per-sample duration times that count; with 23 µs per sample, the third chunk
                // above starts at 23 × 4096 = 94208 µs.
                jArr3[i4] = j * j2;
                iArr3[i4] = 1;
                j3 += (long) iArr2[i4];
                j2 += min;
                i8 -= min;
                i4++;
            }
        }
        // After the loop j2 equals the total sample count, so the total duration is that count
        // times the per-sample duration.
        return new ChunkTable(jArr2, iArr2, i6, jArr3, iArr3, j * j2);
    }
}
