/*
 * Maps type keys to instances with contents fixed at construction, since every put-style method
 * here throws UnsupportedOperationException. Entries come from the Builder, or from of() for an
 * empty map. The Builder validates TypeToken2 keys before storing them, and wraps Class keys in
 * TypeToken2.TypeKey with argument 0. build hands the builder map's result to the constructor.
 * Every read goes to the delegate, and getInstance(Class) wraps its argument the same way
 * putClassInstance does.
 */
package unnamed;

import com.google.common.collect.w;

import java.util.Map;

/**
 * A type-to-instance map backed by an immutable map.
 */
@Immutable
public final class ImmutableTypeToInstanceMap<B> extends w
    implements InstanceMap {

  /**
   * Holds all entries; the getters and n1/o1_2 read or return this field directly.
   */
  public final com.google.common.collect.k0<TypeToken2<? extends B>, B> delegate;

  public ImmutableTypeToInstanceMap(
      com.google.common.collect.k0<TypeToken2<? extends B>, B> delegate) {
    super(0);
    this.delegate = delegate;
  }

  

  public static <B> ImmutableTypeToInstanceMap.Builder<B> builder() {
    return new ImmutableTypeToInstanceMap.Builder<>();
  }

  /**
   * A builder for creating immutable type-to-instance maps.
   */
  public static final class Builder<B> {
    public final com.google.common.collect.k0.b<TypeToken2<? extends B>, B> builderMap =
        com.google.common.collect.k0.b();

    public Builder() {
    }

    @CanIgnoreReturnValue
    public <T extends B> ImmutableTypeToInstanceMap.Builder<B> putInstance(
        TypeToken2<T> key, T value) {

      // Validation runs before the entry is added, so if it throws, the builder is left unchanged.
      key.validate();
      this.builderMap.i(key, value);
      return this;
    }

    @CanIgnoreReturnValue
    public <T extends B> ImmutableTypeToInstanceMap.Builder<B> putClassInstance(
        Class<T> key, T value) {
      // Unlike putInstance, this path skips validate(); the TypeKey form matches what
      // getInstance(Class) builds for lookup.
      this.builderMap.i(new TypeToken2.TypeKey<>(key, 0), value);
      return this;
    }

    /**
     * Returns a newly-created {@code ImmutableTypeToInstanceMap} based on the contents of the
     * {@code Builder}.
     */
    public ImmutableTypeToInstanceMap<B> build() {
      return new ImmutableTypeToInstanceMap<>(this.builderMap.d());
    }
  }

  public static <B> ImmutableTypeToInstanceMap<B> of() {
    return new ImmutableTypeToInstanceMap<>(com.google.common.collect.k0.q());
  }


  @Deprecated
  @NullableObject
  @CanIgnoreReturnValue
  @DoNotCall("Always throws UnsupportedOperationException")
  public B rejectPut(TypeToken2<? extends B> key, B value) {
    throw new UnsupportedOperationException();
  }

  @NullableObject
  public final <T extends B> T getInstance(TypeToken2<T> type) {
    // The cast is unchecked, so a wrongly typed value fails only where the caller uses it, and the
    // key is not validated here as it is in getValidatedInstance.
    return (T) this.delegate.get(type);
  }

  @Override
  @NullableObject
  public Object getInstance(Class type) {
    // Built with the same class and argument 0 as putClassInstance, so lookups use the key shape
    // the builder stored.
    TypeToken2.TypeKey typeKey = new TypeToken2.TypeKey<>(type, 0);
    return this.delegate.get(typeKey);
  }

  @Override
  @Deprecated
  @NullableObject
  @CanIgnoreReturnValue
  @DoNotCall("Always throws UnsupportedOperationException")
  public Object putInstance(TypeToken2 type, Object value) {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated
  @NullableObject
  @CanIgnoreReturnValue
  @DoNotCall("Always throws UnsupportedOperationException")
  public Object putInstance(Class type, Object value) {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated
  @NullableObject
  @CanIgnoreReturnValue
  @DoNotCall("Always throws UnsupportedOperationException")
  public Object put(Object key, Object value) {
    throw new UnsupportedOperationException();
  }

  /**
   * Guaranteed to throw an exception and leave the map unmodified.
   *
   * @throws UnsupportedOperationException always
   */
  @Override
  @Deprecated
  @DoNotCall("Always throws UnsupportedOperationException")
  public void putAll(Map map) {
    throw new UnsupportedOperationException();
  }

  @Override
  @NullableObject
  public Object getValidatedInstance(TypeToken2 type) {
    type.validate();

    return this.delegate.get(type);
  }

  @Override
  public Object n1() {
    // Returns the delegate itself rather than a copy, as o1_2 does too.
    return this.delegate;
  }

  @Override
  public Map<TypeToken2<? extends B>, B> o1_2() {
    return this.delegate;
  }
}
