package unnamed;

/**
 * Marker annotation with no members: a JSR-305 type qualifier, applied by default through InternalApi.
 */
@javax.annotation.meta.TypeQualifier
public @interface Internal {}
