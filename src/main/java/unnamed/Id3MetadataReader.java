/*
 * Writes each chunk it is given to one output track as a single sample, and keeps the track's
 * format in step with the timestamp adjuster's offset. initTracks must run before consume: it
 * stores the adjuster, opens the track and sends the starting format built in the constructor.
 * consume rebuilds the format and sends it to the output only when the offset differs from the
 * format's subsampleOffsetUs, so the output hears of each change once.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

public final class Id3MetadataReader
implements SampleReader {
    public TimestampAdjuster timestampAdjuster;
    public TrackOutput output;
    public Format format;

    public Id3MetadataReader(String mimeType) {
        Format.Builder builder = new Format.Builder();
        builder.k = mimeType;
        this.format = builder.build();
    }

    @Override
    public void consume(ParsableByteArray data) {
        this.assertInitialized();
        long offsetUs = this.timestampAdjuster.getTimestampOffsetUs();
        // the timestamp offset is not known yet
        if (offsetUs == -9223372036854775807L) {
            return;
        }
        Format current = this.format;
        // The rebuilt format replaces the field and reaches the output before the sample data, so
        // the data that follows is read under it.
        if (offsetUs != current.subsampleOffsetUs) {
            Format.Builder builder = current.buildUpon();
            builder.o = offsetUs;
            Format updated = this.format = builder.build();
            this.output.format(updated);
        }
        // All remaining bytes become one sample. Its data is written before sampleMetadata, and
        // the metadata gives the adjuster's last adjusted timestamp, the size bytesLeft and offset
        // 0.
        int bytesLeft = data.bytesLeft();
        this.output.sampleData(data, bytesLeft);
        this.output.sampleMetadata(this.timestampAdjuster.getLastAdjustedTimestampUs(), 1, bytesLeft, 0, null);
    }

    @Override
    public void initTracks(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, TsReader.TrackIdGenerator trackIdGenerator) {
        this.timestampAdjuster = timestampAdjuster;
        trackIdGenerator.generateNewId();
        trackIdGenerator.checkInitialized();
        this.output = extractorOutput.track(trackIdGenerator.trackId, 4);
        this.output.format(this.format);
    }

    @RequiresNonNull({"timestampAdjuster", "output"})
    public final void assertInitialized() {
        Preconditions4.checkNotNull(this.timestampAdjuster);
        Util.castNonNull(this.output);
    }
}
