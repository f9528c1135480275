/*
 * A one-argument function that returns EndpointPair.Entry(first, input, 0), pairing a fixed first
 * value with each input.
 */
package unnamed;

public final class PairMapper implements Function7 {
    public final Object first;

    public PairMapper(Object obj) {
        this.first = obj;
    }

    @Override
    public final Object apply(Object obj) {
        Object obj2 = this.first;
        return new EndpointPair.Entry<>(obj2, obj, 0);
    }
}
