/*
 * Abstract KeyObject whose createRequest simply returns the subclass's createType result, and
 * whose final getThumbnailSize always reports null.
 */
package unnamed;

public abstract class BaseRequestFactory extends KeyObject {
    public BaseRequestFactory() {}

    @Override
    @NullableResult
    public final Integer getThumbnailSize() {
        return null;
    }

    @Override
    public Request createRequest() {
        return createType();
    }

    public abstract BaseCheck createType();

    public BaseRequestFactory(int i) {}
}
