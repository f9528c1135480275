package unnamed;

/**
 * Passes the value on to {@link ValueConverter2#convert}.
 */
public final class DelegatingFunction implements Function5 {

    public DelegatingFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ValueConverter2.convert(obj);
    }

    /**
     * The int argument is ignored; both constructors build the same function.
     */
    public DelegatingFunction(int i) {}
}
