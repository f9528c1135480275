/*
 * Contract for a media reader that sniffs the input, receives an ExtractorOutput, and reads into a
 * ReadBuffer, returning an int. It can also be seeked or released. The three RESULT constants are
 * the read return codes, and ReadResult is a source-only annotation for marking them.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface SampleReader {
    int RESULT_CONTINUE = 0;
    int RESULT_SEEK = 1;
    int RESULT_END_OF_INPUT = -1;

    void release();

    int read(ExtractorInput extractorInput, ReadBuffer readBuffer) throws IOException;

    void seek(long guaranteedDurationUs, long seekTimeUs);

    void setOutput(ExtractorOutput output);

    boolean sniff(ExtractorInput input) throws IOException;

    @Documented
    @Retention(RetentionPolicy.SOURCE)
    public @interface ReadResult {
    }

}
