package unnamed;

public enum AttributeType {
  STRING,
  BOOLEAN,
  LONG,
  DOUBLE,
  ARRAY,
  KEY_VALUE_LIST,
  BYTES,
  EMPTY;

  /** Returns a new array containing all constants. */
  public static AttributeType[] allValues() {
    // Builds a fresh array on each call, in declaration order, so callers may modify it.
    return new AttributeType[]{STRING, BOOLEAN, LONG, DOUBLE, ARRAY, KEY_VALUE_LIST, BYTES, EMPTY};
  }

}
