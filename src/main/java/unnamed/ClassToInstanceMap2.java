package unnamed;

import com.google.common.collect.w;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A {@link ClassToInstanceMap} that performs runtime type checking.
 *
 * @param <B> the common supertype that all entries must share
 */
@ClassMapMarker
@PlatformSpecific
@NonnullElementsByDefault
public final class ClassToInstanceMap2<B> extends w<Class<? extends B>, B>
        implements ClassToInstanceMap<B>, Serializable {

    public final Map<Class<? extends B>, B> backingMap;

    // constructor
    public ClassToInstanceMap2(Map<Class<? extends B>, B> delegate) {
        super(0);
        // A null delegate is rejected before it is stored.
        Objects.requireNonNull(delegate);
        this.backingMap = delegate;
    }

    /**
     * Returns a new, empty {@code ClassToInstanceMap2} instance backed by a {@link HashMap}.
     *
     * @param <B> the common supertype that will be managed, like {@link Number} or {@link Object}
     * @return an empty {@code ClassToInstanceMap2} instance
     */
    public static <B> ClassToInstanceMap2<B> newInstance() {
        return new ClassToInstanceMap2<>(new HashMap<>());
    }

    /**
     * Returns a new {@code ClassToInstanceMap2} instance. Modifications to {@code backingHashMap}
     * will continue to be reflected.
     */
    public static <B> ClassToInstanceMap2<B> of(Map<Class<? extends B>, B> backingHashMap) {
        // No copy is made: entries already in the map are not checked, and writes made directly to
        // it bypass checkedCast.
        return new ClassToInstanceMap2<>(backingHashMap);
    }

    private void rejectDeserialization(ObjectInputStream stream) throws InvalidObjectException {
        throw new InvalidObjectException("Use SerializedForm");
    }

    private Object toSerializedForm() {
        return new SerializedForm<>(this.backingMap);
    }

    @CanIgnoreReturnValue
    @Override
    @CheckForNull
    public <T extends B> T putInstance(Class<T> type, @ParametricNullness T value) {
        // put checks the new value first; the previous value it returns is then cast to the same
        // type.
        return Types.wrap(type).cast(put(type, value));
    }

    @Override
    @CheckForNull
    public <T extends B> T getInstance(Class<T> type) {
        // The stored value is cast to the requested type before it is returned.
        return checkedCast(type, get(type));
    }

    @Override
    public Set<Map.Entry<Class<? extends B>, B>> entrySet() {
        // A new view on each call; its iterator wraps every entry, so setValue through it is
        // checked too.
        return new EntrySet(this);
    }

    @Override
    public Map<Class<? extends B>, B> o1_2() {
        return this.backingMap;
    }

    @Override
    public Object n1() {
        return this.backingMap;
    }

    @CanIgnoreReturnValue
    @Override
    @CheckForNull
    public B put(Class<? extends B> key, @ParametricNullness B value) {
        // Checked before the write, so a value that fails the cast never reaches the map.
        checkedCast(key, value);
        return super.put(key, value);
    }

    @Override
    public void putAll(Map<? extends Class<? extends B>, ? extends B> map) {
        // can't blindly delegate; if one fails, only some might be registered
        LinkedHashMap<Class<? extends B>, B> copy = new LinkedHashMap<>(map);
        for (Map.Entry<Class<? extends B>, B> entry : copy.entrySet()) {
            // this will throw an exception on the first invalid entry
            checkedCast(entry.getKey(), entry.getValue());
        }
        super.putAll(copy);
    }

    /**
     * Casts the value and validates that it is an instance of the given type.
     */
    @CheckForNull
    @CanIgnoreReturnValue
    public static <T> T checkedCast(Class<T> type, @CheckForNull Object value) {
        // Returns the value unchanged when the cast succeeds; static so entries and views can
        // reuse it.
        return Types.wrap(type).cast(value);
    }

    public static final class SerializedForm<B> implements Serializable {
        /**
         * Holds only the backing map; restore wraps it through of, so no entry is checked again.
         */
        public final Map<Class<? extends B>, B> backingMap;
        public static final long VERSION = 0L;

        public SerializedForm(Map<Class<? extends B>, B> backingMap) {
            this.backingMap = backingMap;
        }

        public Object restore() {
            return of(this.backingMap);
        }
    }

    public static Map.Entry wrapEntryRaw(Map.Entry entry) {
        return new WrappedEntry(entry);
    }

    /**
     * Raw-typed overloads behave the same as the typed ones.
     */
    public static Object checkedCastRaw(Class clazz, Object obj) {
        return checkedCast(clazz, obj);
    }

    public static <B> Map.Entry<Class<? extends B>, B> wrapEntry(final Map.Entry<Class<? extends B>, B> entry) {
        return new WrappedEntry(entry);
    }
}
