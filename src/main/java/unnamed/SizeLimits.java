/*
 * Holds size limits: a maximum depth, minimum and maximum width and height, and a maximum size.
 * Instances come from create, from a ConfigBuilder obtained through newBuilder or toBuilder, or
 * from the shared DEFAULT.
 */
package unnamed;

import com.google.auto.value.AutoValue;

public abstract class SizeLimits {
  public static final int UNLIMITED = Integer.MAX_VALUE;

  /**
   * Built once, when the class loads, from a fresh builder, so it carries whatever values the
   * builder starts with.
   */
  public static final SizeLimits DEFAULT = newBuilder().build();

  @Deprecated
  public SizeLimits() {}

  public abstract int getMaxDepth();

  public int getMaxSize() {
    // The base class reports no size cap; AutoValueSizeLimits redeclares this getter abstract so
    // that AutoValue stores it as a property.
    return UNLIMITED;
  }

  public abstract int getMaxWidth();
  public abstract int getMaxHeight();
  public abstract int getMinWidth();
  public abstract int getMinHeight();

  public static ConfigBuilder newBuilder() {
    return new ConfigBuilder();
  }

  public ConfigBuilder toBuilder() {
    ConfigBuilder builder = new ConfigBuilder();
    builder.setMaxDepth(getMaxDepth());
    builder.setMinWidth(getMinWidth());
    builder.setMinHeight(getMinHeight());
    builder.setMaxWidth(getMaxWidth());
    builder.setMaxHeight(getMaxHeight());
    builder.setMaxSize(getMaxSize());
    return builder;
  }

  /**
   * Creates a new {@link SizeLimits} object using the specified limits values.
   */
  public static SizeLimits create(
      int maxWidth, int minWidth, int minHeight, int maxHeight, int maxDepth, int maxSize) {
    // All six arguments are ints, so their order matters; they reach ConfigImpl in the same order
    // as create's parameters.
    return new ConfigImpl(
        maxWidth,
        minWidth,
        minHeight,
        maxHeight,
        maxDepth,
        maxSize);
  }

  public static SizeLimits getDefault() {
    return DEFAULT;
  }

  @AutoValue
  @TypeAnnotation6
  public abstract static class AutoValueSizeLimits extends SizeLimits {
    @Override
    public abstract int getMaxSize();
  }
}
