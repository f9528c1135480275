/*
 * Abstract request base whose getCheck returns the subclass's getSink result; subclasses supply
 * both the decoder and the sink.
 */
package unnamed;

public abstract class BaseRequest extends KeyProto {
    public BaseRequest() {}

    public abstract Decoder getDecoder();

    public abstract AbstractHelper getSink();

    @Override // unnamed.KeyProto
    public BaseCheck getCheck() {
        return getSink();
    }

    public BaseRequest(int i) {}
}
