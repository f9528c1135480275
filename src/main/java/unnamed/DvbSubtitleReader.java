/*
 * Copies DVB subtitle packet payloads to one TrackOutput per descriptor. createTracks must run
 * first, because it fills the outputs. startPacket arms writing for packets whose flags have bit 4
 * set. consume checks two leading header bytes, then copies the remaining bytes to every output.
 * packetFinished commits what was written as one sample per output, at the packet's time.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

import java.util.Collections;
import java.util.List;

public final class DvbSubtitleReader implements ElementaryStreamReader {
    public int bytesWritten;
    public final List<PayloadReaderInfo.SubtitleInfo> descriptors;

    public long pesTimeUs;
    public int remainingHeaderBytes;
    public boolean writing;
    public final TrackOutput[] outputs;

    public DvbSubtitleReader(List<PayloadReaderInfo.SubtitleInfo> list) {
        this.descriptors = list;
        this.outputs = new TrackOutput[list.size()];
    }

    /**
     * Returns false without decrementing when no byte is left, so the same header byte is checked
     * on the next consume call; a mismatch clears writing for the rest of the packet.
     */
    public final boolean checkHeaderByte(ExpGolombReader expGolombReader, int i) {
        if (expGolombReader.bytesLeft() == 0) {
            return false;
        }
        if (expGolombReader.readUnsignedByte() != i) {
            this.writing = false;
        }
        this.remainingHeaderBytes--;
        return this.writing;
    }

    @Override
    public void consume(ExpGolombReader expGolombReader) {
        if (this.writing) {
            // The first two payload bytes must be 0x20 then 0x00; e.g. with remainingHeaderBytes
            // 2, input 0x20 0x00 0xAB writes the single byte 0xAB to every output.
            if (this.remainingHeaderBytes != 2 || checkHeaderByte(expGolombReader, 32)) {
                if (this.remainingHeaderBytes != 1 || checkHeaderByte(expGolombReader, 0)) {
                    int i2 = expGolombReader.position;
                    int iBytesLeft = expGolombReader.bytesLeft();
                    // Every output reads the same bytes, so the position is reset before each
                    // copy.
                    for (TrackOutput trackOutput : this.outputs) {
                        expGolombReader.setPosition(i2);
                        trackOutput.sampleData(expGolombReader, iBytesLeft);
                    }
                    this.bytesWritten += iBytesLeft;
                }
            }
        }
    }

    /**
     * Creates one subtitle track per descriptor, in list order, with a fresh id for each; consume
     * and packetFinished write through the outputs filled here.
     */
    @Override
    public void createTracks(ExtractorOutput extractorOutput, PayloadReaderInfo.TrackIdGenerator trackIdGenerator) {
        int i = 0;
        while (true) {
            TrackOutput[] trackOutputArr = this.outputs;
            if (i >= trackOutputArr.length) {
                return;
            }
            PayloadReaderInfo.SubtitleInfo subtitleInfo = this.descriptors.get(i);
            trackIdGenerator.startNewTrack();
            trackIdGenerator.generateNewId();
            TrackOutput trackOutputTrack = extractorOutput.track(trackIdGenerator.trackId, 3);
            Format.b bVar = new Format.b();
            bVar.a = trackIdGenerator.idString;
            bVar.k = "application/dvbsubs";
            bVar.m = Collections.singletonList(subtitleInfo.initData);
            bVar.c = subtitleInfo.language;
            trackOutputTrack.format(bVar.E());
            trackOutputArr[i] = trackOutputTrack;
            i++;
        }
    }

    @Override
    public void packetFinished() {
        if (this.writing) {
            for (TrackOutput trackOutput : this.outputs) {
                // Sample size is the total of bytesWritten across all consume calls for the
                // packet; nothing is committed if the header check failed or no packet was armed.
                trackOutput.sampleMetadata(this.pesTimeUs, 1, this.bytesWritten, 0, null);
            }
            this.writing = false;
        }
    }

    @Override
    public void reset() {
        this.writing = false;
    }

    @Override
    public void startPacket(long j, int i) {
        // Packets without bit 4 in their flags are ignored until the next startPacket.
        if ((i & 4) == 0) {
            return;
        }
        this.writing = true;
        this.pesTimeUs = j;
        this.bytesWritten = 0;
        this.remainingHeaderBytes = 2;
    }
}
