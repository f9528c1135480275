/*
 * Base class for stream operators that wrap a single upstream ReactiveStream. It rejects a null
 * source when constructed and exposes the source through source().
 */
package unnamed;

public abstract class UpstreamOperator<T, R> extends ReactiveStream<R> implements HasSource<T> {

    public final ReactiveStream<T> upstream;

    public UpstreamOperator(ReactiveStream<T> source) {
        NullChecks.requireNonNull(source, "source is null");
        this.upstream = source;
    }

    @Override
    public final Observable2<T> source() {
        return upstream;
    }

}
