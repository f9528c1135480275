/*
 * Maps playback time to byte offsets in evenly spaced audio data, treating the data as a run of
 * whole blocks of header.blockSize bytes starting at dataStart. Block n starts at byte dataStart +
 * n * blockSize, and its time comes from blocksToUs. The map is always seekable, and its duration
 * is the time of the last whole block boundary.
 */
package unnamed;

public final class LinearSeekMap
implements SeekMap {
    public final WavHeader header;
    public final int bytesPerFrame;
    public final long dataStart;
    public final long numBlocks;
    public final long outputUsDuration;

    public LinearSeekMap(WavHeader wavHeader, int bytesPerFrame, long dataStart, long dataEnd) {
        this.header = wavHeader;
        this.bytesPerFrame = bytesPerFrame;
        this.dataStart = dataStart;
        // Integer division drops any trailing partial block.
        this.numBlocks = (dataEnd - dataStart) / wavHeader.blockSize;
        this.outputUsDuration = this.blocksToUs(this.numBlocks);
    }

    public final long blocksToUs(long blocks) {
        // Computes blocks * bytesPerFrame * 1000000 / frameRateHz. For example, 2 blocks with
        // bytesPerFrame 160 at 8000 Hz give 40000 us.
        return Util.scaleLargeTimestamp(blocks * this.bytesPerFrame, 1000000L, this.header.frameRateHz);
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // Example: frameRateHz 8000, bytesPerFrame 160, blockSize 320, dataStart 44, timeUs 30000.
        // The block is 240000000 / 160000000, which is 1, giving position 364 and time 20000.
        // Because 20000 < 30000, block 2 at 40000 us and position 684 is returned as the second
        // point. The block index is clamped to the range 0 to numBlocks - 1.
        long block = Util.constrainValue(this.header.frameRateHz * timeUs / (this.bytesPerFrame * 1000000L), 0L, this.numBlocks - 1L);
        long position = this.header.blockSize * block + this.dataStart;
        long blockTimeUs = this.blocksToUs(block);
        SeekPoint seekPoint = new SeekPoint(blockTimeUs, position);
        // A second point is offered only when the chosen block starts before the target and is not
        // the last block. Otherwise both points are the same.
        if (blockTimeUs < timeUs && block != this.numBlocks - 1L) {
            long nextBlock = block + 1L;
            long nextPosition = this.header.blockSize * nextBlock + this.dataStart;
            long nextTimeUs = this.blocksToUs(nextBlock);
            SeekPoint nextSeekPoint = new SeekPoint(nextTimeUs, nextPosition);
            return new SeekMap.SeekPoints(seekPoint, nextSeekPoint);
        }
        return new SeekMap.SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return this.outputUsDuration;
    }
}
