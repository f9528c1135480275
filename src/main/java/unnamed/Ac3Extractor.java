/*
 * Recognizes a raw stream by skipping leading tag headers and then requiring four back-to-back
 * frames that each start with AC3_SYNC_WORD. It reads the stream by pushing fixed-size chunks into
 * an Ac3Reader through one shared buffer. setOutput hands the reader the output and declares the
 * track list finished and unseekable. seek clears the started flag and resets the reader, so the
 * next read restarts timestamps at zero.
 */
package unnamed;

import java.io.IOException;

public final class Ac3Extractor implements SampleReader {


    public static final int AC3_SYNC_WORD = 2935;
    public static final int MAX_SCAN_BYTES = 8192;
    /**
     * Upper bound on bytes taken per read call; the shared buffer is allocated with exactly this
     * capacity.
     */
    public static final int READ_BUFFER_SIZE = 2786;

    public static final ExtractorsFactory FACTORY = new Ac3ExtractorsFactory(0);
    public final ExpGolombReader buffer;



    /**
     * Whether read has zeroed the reader's timeUs since construction or the last seek.
     */
    public boolean started;

    public final Ac3Reader reader;

    public Ac3Extractor() {
        this.reader = new Ac3Reader(null);
        this.buffer = new ExpGolombReader(READ_BUFFER_SIZE);
    }

    @Override
    public void seek(long position, long timeUs) {
        this.started = false;
        this.reader.reset();
    }

    public static SampleReader [] createExtractors(){
        return new SampleReader[]{new Ac3Extractor()};
    }

    @Override
    public void setOutput(ExtractorOutput extractorOutput) {
        this.reader.init(extractorOutput, new PayloadReader.TrackIdGenerator(0, 1));
        extractorOutput.endTracks();
        extractorOutput.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
    }


    @Override
    public int read(ExtractorInput extractorInput, ReadBuffer readBuffer) throws IOException {
        int read = extractorInput.read(this.buffer.data, 0, READ_BUFFER_SIZE);
        // Returns -1 only when the input reports its end; any other count, even zero bytes, yields
        // 0.
        if (read == -1) {
         return -1;
        } else {
            this.buffer.setPosition(0);
            // Limiting to the bytes actually read keeps stale data out: a 500-byte read leaves
            // bytes 500 to 2785 beyond the limit.
            this.buffer.setLimit(read);
            if (!this.started) {
                this.reader.timeUs = 0;
                this.started = true;
            }
            this.reader.consume(this.buffer);
            return 0;
        }
    }

    @Override
    public boolean sniff(ExtractorInput extractorInput) throws IOException {

        int position;
        ExpGolombReader expGolombReader = new  ExpGolombReader(10);
        int startPosition = 0;
        // Skip any leading ID3 tags.
        while (true) {
            extractorInput.peekFully(expGolombReader.data, 0, 10);
            expGolombReader.setPosition(0);
            if (expGolombReader.readUnsignedInt24() != 4801587) {
                break;
            }
            // A tag header is 10 bytes and its total length is size plus 10, so a size of 1000
            // moves startPosition by 1010; the peek already sits past the header, so only size is
            // advanced.
            expGolombReader.skipBytes(3);
            int readSynchSafeInt = expGolombReader.readSynchSafeInt();
            startPosition += readSynchSafeInt + 10;
            extractorInput.advancePeekPosition(readSynchSafeInt);
        }
        extractorInput.resetPeekPosition();
        // Restarting the peek from zero lands it exactly at the first byte after the skipped tags.
        extractorInput.advancePeekPosition(startPosition);
        int validFrames = 0;
        position = startPosition;
        while (true) {
            extractorInput.peekFully(expGolombReader.data, 0, 6);
            expGolombReader.setPosition(0);
            if (expGolombReader.readUnsignedShort() != AC3_SYNC_WORD) {
                // On a mismatch the scan restarts one byte later from an absolute offset and drops
                // the frame streak, giving up after 8192 bytes.
                extractorInput.resetPeekPosition();
                position++;
                if (position - startPosition >= MAX_SCAN_BYTES) {
                    return false;
                }
                extractorInput.advancePeekPosition(position);
                validFrames = 0;
            } else {
                validFrames++;
                // The fourth match accepts without parsing that frame's size.
                if (validFrames >= 4) {
                    break;
                }
                int frameSize = Ac3FrameUtil.parseFrameSize(expGolombReader.data);
                if (frameSize == -1) {
                    return false;
                }
                // Six header bytes are already peeked, so a 1536-byte frame at offset 0 puts the
                // next peek at 1536.
                extractorInput.advancePeekPosition(frameSize - 6);
            }
        }
        return true;
    }

    @Override
    public void release() {

    }

}
