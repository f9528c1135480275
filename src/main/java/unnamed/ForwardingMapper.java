/*
 * k76 function whose apply passes its argument straight to gma.c and returns that result.
 */
package unnamed;

public final class ForwardingMapper implements k76 {
    public ForwardingMapper() {
    }

    public ForwardingMapper(int ignored) {
    }

    @Override
    public final Object apply(Object obj) {
        return gma.c(obj);
    }
}
