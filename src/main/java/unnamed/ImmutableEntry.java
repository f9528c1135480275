/*
 * An immutable pair of a non-null string value and KeyParams metadata. equals compares both fields
 * against any Entry, not only an ImmutableEntry, and hashCode uses the same two fields.
 */
package unnamed;

public final class ImmutableEntry extends Entry {

  public final String value;

  public final KeyParams metadata;

  public ImmutableEntry(String value, KeyParams metadata) {
    if (value == null) {
      // Null is rejected before the field is assigned, so a constructed entry never holds a null
      // value or null metadata.
      NullPointerHelper.throwNullPointer("Null value");
      throw null;
    }
    this.value = value;
    if (metadata == null) {
      NullPointerHelper.throwNullPointer("Null metadata");
      throw null;
    }
    this.metadata = metadata;
  }

  @Override
  public String getValue() {
    return value;
  }

  @Override
  public KeyParams getMetadata() {
    return metadata;
  }

  @Override
  public String toString() {
    return "ImmutableEntry{"
        + "value=" + value + ", "
        + "metadata=" + metadata
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Entry with an equal value and equal metadata counts as equal.
    if (o instanceof Entry) {
      Entry that = (Entry) o;
      return (this.value.equals(that.getValue()))
           && (this.metadata.equals(that.getMetadata()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Both fields are mixed by multiplying by 1000003 and XORing in each hash, so entries that are
    // equal under equals always get the same hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= value.hashCode();
    h$ *= 1000003;
    h$ ^= metadata.hashCode();
    return h$;
  }

}
