/*
 * Pipeline transformer that casts each incoming key to a KeyRecord and converts it with
 * KeyRecords.convert.
 */
package unnamed;

public final class PipelineMapper implements Pipeline.Transformer {
    public PipelineMapper() {
    }

    @Override
    public final Schedulers0 apply(PKCS8Key p0) {
        return KeyRecords.convert((KeyRecord) p0);
    }

    public PipelineMapper(int unused) {
    }
}
