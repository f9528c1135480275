/*
 * A subtitle output buffer that forwards every FrameIndex call to a delegate set by initialize,
 * shifting times by offsetUs. Offsets the delegate returns get offsetUs added, and times passed in
 * get it subtracted. clear drops the delegate, so FrameIndex calls need initialize first.
 */
package unnamed;

import java.util.List;
import androidx.annotation.Nullable;

public abstract class SubtitleBufferWrapper extends SubtitleOutputBuffer implements FrameIndex {
    @Nullable
    public FrameIndex delegate;
    public long offsetUs;

    @Override // unnamed.FrameIndex
    public long getOffset(int i) {
        FrameIndex frameIndex = this.delegate;
        // getClass() acts as the null check; an uninitialized or cleared buffer throws
        // NullPointerException here.
        frameIndex.getClass();
        return frameIndex.getOffset(i) + this.offsetUs;
    }

    @Override // unnamed.FrameIndex
    public int size() {
        FrameIndex frameIndex = this.delegate;
        frameIndex.getClass();
        return frameIndex.size();
    }

    @Override // unnamed.FrameIndex
    public int indexOf(long j) {
        FrameIndex frameIndex = this.delegate;
        frameIndex.getClass();
        // Converts the caller's time into the delegate's timeline, e.g. offsetUs 5000 and j 7000
        // look up 2000.
        return frameIndex.indexOf(j - this.offsetUs);
    }

    @Override
    public void clear() {
        super.clear();
        this.delegate = null;
    }

    @Override // unnamed.FrameIndex
    public List<SubtitleCue> getEntries(long j) {
        FrameIndex frameIndex = this.delegate;
        frameIndex.getClass();
        return frameIndex.getEntries(j - this.offsetUs);
    }

    public void initialize(long j, FrameIndex frameIndex, long j2) {
        this.timeUs = j;
        this.delegate = frameIndex;
        // Long.MAX_VALUE for j2 means no separate offset, so the buffer's own time j is used as
        // offsetUs.
        this.offsetUs = j2 != Long.MAX_VALUE ? j2 : j;
    }
}
