/*
 * An abstract optional value: it is either present, wrapped in PresentOptional, or absent,
 * supplied by AbsentOptional.instance(). of throws on null, while fromNullable maps null to
 * absent. Subclasses implement the querying, defaulting, transforming and equality members.
 * presentInstances gives a lazy view of an iterable of optionals that yields only the present
 * values.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

@TypeCompatibility(serializable = true)
@UsageAdvice("Use Optional.of(value) or Optional.absent()")
@CompatibleAnnotation
public abstract class Optional2<T> implements Serializable {
    public static final long SERIAL_VERSION_UID = 0;

    public static <T> Optional2<T> absent() {
        return AbsentOptional.instance();
    }

    public static <T> Optional2<T> fromNullable(@NullableObject T t) {
        return t == null ? absent() : new PresentOptional(t);
    }

    public static <T> Iterable<T> presentInstances(final Iterable<? extends Optional2<? extends T>> iterable) {
        // A null iterable fails here, immediately, rather than when iteration starts.
        Objects.requireNonNull(iterable);
        return new Iterable<T>() {
            @Override // java.lang.Iterable
            public Iterator<T> iterator() {
                // Every iterator() call opens a new source iterator, so the view can be traversed
                // again as long as the source allows it. For [of(1), absent(), of(3)] it yields 1
                // and then 3.
                return new LazyIterator<T>() {
                    private final Iterator<? extends Optional2<? extends T>> source;

                    {
                        this.source = (Iterator) Objects.requireNonNull(iterable.iterator());
                    }

                    @Override // unnamed.LazyIterator
                    @NullableObject
                    public T computeNext() {
                        while (this.source.hasNext()) {
                            Optional2<? extends T> next = this.source.next();
                            // A null element in the source throws NullPointerException here.
                            if (next.isPresent()) {
                                return next.get();
                            }
                        }
                        // Reached only after the source is exhausted, which marks the end of
                        // iteration.
                        endOfData();
                        return null;
                    }
                };
            }
        };
    }

    public Optional2() {
    }

    public abstract Set<T> asSet();

    @Override // java.lang.Object
    public abstract boolean equals(@NullableObject Object obj);

    public abstract T get();

    @Override // java.lang.Object
    public abstract int hashCode();

    public abstract boolean isPresent();

    public abstract T or(T t);

    public abstract Optional2<T> orOptional(Optional2<? extends T> optional2);

    public abstract T orSupplier(Factory2<? extends T> supplier);

    @NullableObject
    public abstract T orNull();

    public abstract <V> Optional2<V> transform(Function7<? super T, V> function);

    @Override // java.lang.Object
    public abstract String toString();

    public static <T> Optional2<T> of(T t) {
        return new PresentOptional(Objects.requireNonNull(t));
    }
}
