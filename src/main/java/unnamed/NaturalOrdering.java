/*
 * A singleton ordering that compares two non-null Comparables with left.compareTo(right). The
 * nulls-first and nulls-last variants are built on the first request and kept in transient fields.
 * The reverse ordering is the shared ReverseNaturalOrdering.d, and resolveInstance returns the
 * shared INSTANCE.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

@BuildTarget
@GwtCompatible(serializable = true)
public final class NaturalOrdering extends Ordering<Comparable<?>> implements Serializable {

    public static final NaturalOrdering INSTANCE = new NaturalOrdering(0);
    public static final long SERIAL_VERSION_ID = 0L;

    /**
     * Transient, so after deserialization it is null and is built again on the next request.
     */
    @LazyInit
    @NullableObject
    public transient Ordering<Comparable<?>> nullsFirst;

    @LazyInit
    @NullableObject
    public transient Ordering<Comparable<?>> nullsLast;

    public NaturalOrdering() {
    }

    private Object resolveInstance() {
        return INSTANCE;
    }

    @Override
    public <S extends Comparable<?>> Ordering<S> A() {
        // Once the wrapper is cached, later calls return it instead of building another.
        Ordering<S> ordering = (Ordering<S>) this.nullsFirst;
        if (ordering != null) {
            return ordering;
        }
        NullsFirstOrdering nullsFirstOrdering = new NullsFirstOrdering(this);
        this.nullsFirst = nullsFirstOrdering;
        return nullsFirstOrdering;
    }

    @Override
    public <S extends Comparable<?>> Ordering<S> B() {
        Ordering<S> ordering = (Ordering<S>) this.nullsLast;
        if (ordering != null) {
            return ordering;
        }
        NullsLastOrdering nullsLastOrdering = new NullsLastOrdering(this);
        this.nullsLast = nullsLastOrdering;
        return nullsLastOrdering;
    }

    @Override
    public <S extends Comparable<?>> Ordering<S> E() {
        return (Ordering<S>) (Ordering) ReverseNaturalOrdering.d;
    }

    @Override
    public int compare(Comparable<?> left, Comparable<?> right) {
        // Both arguments are checked, so a null throws NullPointerException here even if compareTo
        // would accept it.
        Objects.requireNonNull(left);
        Objects.requireNonNull(right);
        return ((Comparable) left).compareTo(right);
    }

    public String toString() {
        return "Ordering.natural()";
    }

    public NaturalOrdering(int i) {
    }
}
